/*
 * Plays through level select, loading, playing, pause, retry and leaving the level, on a game
 * started once with sound off. It also calls GameSession.readLevels and load directly. The list in
 * /level.lrs holds four world-level-stage entries, and both the menu indices and the expected
 * LevelInfo values follow from it.
 */
package dormerix.screens;

import dormerix.game.GameGraphics;
import dormerix.game.LevelInfo;
import dormerix.game.Phone;
import dormerix.gameplay.GameSession;
import dormerix.ui.Screen;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PlayTest {

    /**
     * MIDP reports a number key by its character code, so '5' is the code of key 5.
     */
    private static final int KEY_5 = '5';

    @BeforeClass
    public static void toMainMenu() throws Exception
    {
        Phone.startToMainMenu(Phone.RIGHT_SOFT);
    }

    /** Waits on the loading screen until it takes a key, and presses one. */
    private static LevelScreen startWhenLoaded(int key) throws Exception
    {
        Screen title = Phone.waitFor(TitleScreen.class);
        // Polls up to 100 times 20 ms for progress above 11; the key is pressed either way, and
        // waitFor fails if no level follows.
        for (int i = 0; i < 100 && ((Integer) Phone.get(title, "progress")).intValue() <= 11; i++)
            Thread.sleep(20);
        Phone.press(key);
        return (LevelScreen) Phone.waitFor(LevelScreen.class);
    }

    @Test
    public void levelSelectListsTheLevelsOpensOnTheCareerLevelAndGoesBack() throws Exception
    {
        // A saved career level of 2 makes level select open on its third entry.
        GameGraphics.session().level = 2;
        GameGraphics.session().save();
        MainMenu menu = (MainMenu) Phone.waitFor(MainMenu.class);
        Phone.press(Phone.FIRE);
        Screen select = Phone.waitFor(LevelSelectScreen.class);
        assertEquals(4, Phone.labels(select).size());
        // Index 2 is the third triple, world 1, level 2, stage 1.
        assertEquals(Phone.text("TID_LEVEL") + " 1-2-1", Phone.labels(select).elementAt(2));
        assertEquals(new Integer(2), Phone.get(select, "selectedIndex"));
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(menu, Phone.waitFor(MainMenu.class));
    }

    @Test
    public void loadPlayPauseRetryAndLeave() throws Exception
    {
        GameGraphics.session().level = 0;
        GameGraphics.session().save();
        Phone.waitFor(MainMenu.class);
        // FIRE on Play opens level select on index 0 after the saved 0; DOWN moves to 1, the entry
        // 1, 1, 2 checked below.
        Phone.press(new int[] {Phone.FIRE, Phone.DOWN});
        Phone.waitFor(LevelSelectScreen.class);
        Phone.press(Phone.LEFT_SOFT);
        Screen title = Phone.waitFor(TitleScreen.class);
        Thread.sleep(100);
        assertEquals(3, GameGraphics.state);
        // A key pressed right after the title screen appears must not start the level.
        Phone.press(KEY_5);
        Thread.sleep(100);
        assertSame("no start before loading is done", title, Phone.waitFor(TitleScreen.class));

        LevelScreen level = startWhenLoaded(KEY_5);
        assertEquals(4, GameGraphics.state);
        assertTrue(GameGraphics.inGame);
        assertTrue(GameSession.running);
        assertFalse(GameSession.paused);
        LevelInfo info = GameGraphics.session().info;
        assertEquals(1, info.world);
        assertEquals(1, info.level);
        assertEquals(2, info.stage);
        // The screen must draw the very LevelData the session built.
        assertSame("the level drawn is the one built", GameGraphics.session().data, Phone.get(level, "level"));
        // Starting index 1 saves the career level as 1.
        assertEquals("the career keeps the level started", 1, GameSession.savedLevel());

        Phone.press(Phone.LEFT_SOFT);
        // The left soft key pauses; the pause menu has three items, and the second opens help.
        Screen pause = Phone.waitFor(OptionsMenu.class);
        assertSame(level, pause.parent);
        assertTrue(GameSession.paused);
        assertEquals(3, Phone.labels(pause).size());
        Phone.press(new int[] {Phone.DOWN, Phone.FIRE});
        assertSame(pause, Phone.waitFor(HelpScreen.class).parent);
        Phone.press(Phone.RIGHT_SOFT);
        Phone.waitFor(OptionsMenu.class);
        // Back from the pause menu returns to the same LevelScreen and clears paused.
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(level, Phone.waitFor(LevelScreen.class));
        assertFalse(GameSession.paused);

        // The right soft key in play asks to retry; right soft cancels back to the same level,
        // while left soft confirms and a new LevelScreen is loaded.
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(level, Phone.waitFor(RetryConfirm.class).parent);
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(level, Phone.waitFor(LevelScreen.class));
        Phone.press(Phone.RIGHT_SOFT);
        Phone.waitFor(RetryConfirm.class);
        Phone.press(Phone.LEFT_SOFT);
        assertNotSame("the level is loaded and started anew", level, startWhenLoaded(Phone.FIRE));

        // Key '0' leaves the level for the main menu and stops the session.
        Phone.press('0');
        Phone.waitFor(MainMenu.class);
        assertFalse(GameGraphics.inGame);
        assertFalse(GameSession.running);
    }

    @Test
    public void levelListIsReadAsWorldLevelStageTriples() throws Exception
    {
        Vector levels = GameSession.readLevels("/level.lrs");
        // Entries come back as LevelInfo objects in file order; a missing resource gives an empty
        // list rather than an exception.
        int[][] expected = {{1, 1, 1}, {1, 1, 2}, {1, 2, 1}, {2, 1, 1}};
        assertEquals(expected.length, levels.size());
        for (int i = 0; i < expected.length; i++)
        {
            LevelInfo info = (LevelInfo) levels.elementAt(i);
            assertEquals(expected[i][0], info.world);
            assertEquals(expected[i][1], info.level);
            assertEquals(expected[i][2], info.stage);
        }
        assertEquals(0, GameSession.readLevels("/absent.lrs").size());
    }

    @Test
    public void sessionBuildsOnlyALevelTheListHolds() throws Exception
    {
        GameSession session = new GameSession();
        // Index 3 is the last of the four entries, world 2; index 4 is past the end, so load
        // leaves info and data null.
        session.level = 3;
        session.load("/level.lrs");
        assertEquals(2, session.info.world);
        assertNotNull(session.data);
        session.clear();
        session.level = 4;
        session.load("/level.lrs");
        assertNull(session.info);
        assertNull(session.data);
    }
}
