/*
 * Exercises the application's platform lifecycle, sound, key and menu image handling on the
 * emulated phone, which is brought to the main menu once before all tests. A counting screen
 * records draw and onHide calls, so a test can see the screen hidden on pause and redrawn after
 * resume. Helpers count threads inside Application.run and poll for a fresh draw. Tests share
 * static state such as GameSession.paused, GameGraphics flags and SoundManager.volume, setting it
 * around the call under test and resetting it afterwards.
 */
package dormerix.system;

import dormerix.game.GameGraphics;
import dormerix.game.Phone;
import dormerix.gameplay.GameSession;
import dormerix.graphics.GameImage;
import dormerix.ui.Screen;
import dormerix.ui.ScreenManager;

import java.lang.reflect.Field;
import java.util.Iterator;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PlatformTest {

    /**
     * The counters are volatile so the polling test thread sees increments made on any other
     * thread.
     */
    static class Recorder extends Screen {
        volatile int draws, hides;

        public void draw() { draws++; }

        public void onHide() { hides++; }
    }

    @BeforeClass
    public static void toMainMenu() throws Exception
    {
        Phone.startToMainMenu(Phone.LEFT_SOFT);
    }

    /**
     * Counts, over every live thread's stack, the frames of Application.run; it is used to check
     * that startApp after pauseApp leaves one such loop running, not two.
     */
    private static int updateThreads()
    {
        int count = 0;
        for (Iterator i = Thread.getAllStackTraces().values().iterator(); i.hasNext();)
        {
            StackTraceElement[] stack = (StackTraceElement[]) i.next();
            for (int j = 0; j < stack.length; j++)
                if (stack[j].getClassName().equals(Application.class.getName()) && stack[j].getMethodName().equals("run"))
                    count++;
        }
        return count;
    }

    private static void waitForDraw(Recorder screen, int draws) throws Exception
    {
        // Polls every 20 ms, up to 100 times (about 2 s), until the count exceeds the value taken
        // before the resume, then asserts that it did.
        for (int i = 0; i < 100 && screen.draws <= draws; i++)
            Thread.sleep(20);
        assertTrue("the whole screen is drawn again", screen.draws > draws);
    }

    @Test
    public void pauseResumeAndDestroyAsThePlatformCallsThem() throws Exception
    {
        Recorder screen = new Recorder();
        Screen.show(screen);
        Application app = Application.getInstance();
        Phone.hold(Phone.UP);
        assertTrue(Application.engine.isUpPressed());

        app.pauseApp();
        assertEquals(1, screen.hides);
        // Pausing drops the key held down before it.
        assertFalse(Application.engine.isUpPressed());
        assertTrue(GameScreen.paused);
        // The count is taken before startApp so that waitForDraw only passes on a redraw that
        // follows the resume.
        int draws = screen.draws;
        app.startApp();
        assertSame("nothing is set up twice", screen, ScreenManager.current());
        assertEquals(1, updateThreads());
        waitForDraw(screen, draws);

        // inGame is true only around hideNotify, so this hide counts as happening during play; it
        // is reset so later steps and tests start outside a level.
        GameGraphics.inGame = true;
        Application.engine.hideNotify();
        GameGraphics.inGame = false;
        assertTrue("a level being played is paused", GameSession.paused);
        assertEquals(2, screen.hides);
        draws = screen.draws;
        Application.engine.showNotify();
        waitForDraw(screen, draws);

        // With nextState set to 3 and time given to take effect, hideNotify must not call onHide,
        // so the hide count stays at 2.
        GameGraphics.nextState = 3;
        Thread.sleep(200);
        Application.engine.hideNotify();
        GameGraphics.nextState = 0;
        assertEquals("no onHide while a level loads", 2, screen.hides);

        // The volume is saved by destroyApp and then zeroed, so reading back 37 through loadConfig
        // shows it came from the stored settings and not from the field.
        SoundManager.volume = 37;
        app.destroyApp(true);
        SoundManager.volume = 0;
        OptionsScreen.loadConfig();
        assertEquals("the settings are saved", 37, SoundManager.volume);
    }

    @Test
    public void volumeTogglesBetweenOffAndMaxAndTracksAreReplacedAndClosed() throws Exception
    {
        SoundManager sound = new SoundManager();
        SoundManager.volume = 0;
        // From 0 the toggle goes to maxVolume and from maxVolume back to 0; later, at 50, it
        // leaves the volume unchanged and sound stays disabled.
        sound.toggleVolume(19);
        assertTrue(sound.isEnabled());
        assertEquals(SoundManager.maxVolume, SoundManager.volume);
        sound.playMidi("/mainmenu.mid");
        Player first = (Player) Phone.get(sound, "midiPlayer");
        sound.playMidi("/galaxy_3.mid");
        Player second = (Player) Phone.get(sound, "midiPlayer");
        assertNotSame("the track playing is replaced", first, second);
        // Starting a second track closes the player of the first, and stopAllSounds closes the
        // current one and clears the field.
        assertEquals(Player.CLOSED, first.getState());
        sound.stopAllSounds();
        assertNull(Phone.get(sound, "midiPlayer"));
        assertEquals(Player.CLOSED, second.getState());
        sound.toggleVolume(19);
        assertFalse(sound.isEnabled());
        assertEquals(0, SoundManager.volume);
        SoundManager.volume = 50;
        sound.toggleVolume(19);
        assertEquals("other volumes stay", 50, SoundManager.volume);
        assertFalse(sound.isEnabled());
    }

    @Test
    public void upAndDownAreHeldFromPressToRelease() throws Exception
    {
        Phone.hold(Phone.DOWN);
        assertTrue(Application.engine.isDownPressed());
        assertFalse(Application.engine.isUpPressed());
        Phone.release(Phone.DOWN);
        assertFalse(Application.engine.isDownPressed());
        // A plain press leaves the key not held once it returns, unlike hold.
        Phone.press(Phone.UP);
        assertFalse(Application.engine.isUpPressed());
    }

    @Test
    public void everyMenuImageIsLoaded() throws Exception
    {
        assertTrue(MenuImages.loadImages());
        // Reflection covers every public GameImage field; each must be non-null after loading, and
        // a failure names the field.
        Field[] fields = MenuImages.class.getFields();
        for (int i = 0; i < fields.length; i++)
            if (fields[i].getType() == GameImage.class)
                assertNotNull(fields[i].getName(), fields[i].get(null));
    }
}
