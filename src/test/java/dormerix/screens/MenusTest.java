/*
 * Drives the options screen and the stored data of a game started once with sound on, shared by
 * every method here. The navigating methods begin from the main menu and end back there so that
 * the others find it. The record stores are the in-memory ones Phone starts the host with.
 */
package dormerix.screens;

import dormerix.game.GameGraphics;
import dormerix.game.Phone;
import dormerix.gameplay.AchievementStorage;
import dormerix.gameplay.CareerData;
import dormerix.gameplay.GameSession;
import dormerix.system.OptionsScreen;
import dormerix.system.SoundManager;
import dormerix.ui.Screen;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MenusTest {

    @BeforeClass
    public static void toMainMenu() throws Exception
    {
        Phone.startToMainMenu(Phone.LEFT_SOFT);
    }

    private static Screen openOptions() throws Exception
    {
        MainMenu menu = (MainMenu) Phone.waitFor(MainMenu.class);
        // DOWN from Play at index 0 reaches Options at index 1.
        Phone.press(new int[] {Phone.DOWN, Phone.FIRE});
        Screen options = Phone.waitFor(OptionsScreen.class);
        assertSame(menu, options.parent);
        return options;
    }

    @Test
    public void optionsToggleSoundOpenHelpCreditsAndResetAndReturn() throws Exception
    {
        Screen options = openOptions();
        // The first item's label tracks the sound state, reading sound-on while sound is on.
        assertEquals(Arrays.asList(new String[] {Phone.text("TID_OPTIONS_SOUND_ON"), Phone.text("TID_HELP"),
                Phone.text("TID_CREDITS"), Phone.text("TID_RESETGAME")}), Phone.labels(options));

        // FIRE on the first item turns sound off, volume 0, and relabels the item; a second FIRE
        // restores maxVolume.
        Phone.press(Phone.FIRE);
        Thread.sleep(200);
        assertEquals(0, SoundManager.volume);
        assertFalse(GameGraphics.sound.isEnabled());
        assertEquals(Phone.text("TID_OPTIONS_SOUND_OFF"), Phone.labels(options).elementAt(0));
        Phone.press(Phone.FIRE);
        Thread.sleep(200);
        assertEquals(SoundManager.maxVolume, SoundManager.volume);
        assertTrue(OptionsScreen.soundOn);

        // each item opens its screen with the options as parent, and back returns to them
        Class[] opened = {HelpScreen.class, CreditsScreen.class, ResetConfirm.class};
        for (int i = 0; i < opened.length; i++)
        {
            // i+1 DOWNs from the first item reach Help, Credits and Reset in turn, so the options
            // are expected to come back with the first item highlighted.
            for (int down = 0; down <= i; down++)
                Phone.press(Phone.DOWN);
            Phone.press(Phone.FIRE);
            assertSame(options, Phone.waitFor(opened[i]).parent);
            Phone.press(Phone.RIGHT_SOFT);
            assertSame(options, Phone.waitFor(OptionsScreen.class));
        }
        Phone.press(Phone.RIGHT_SOFT);
        Phone.waitFor(MainMenu.class);
    }

    @Test
    public void resetDeletesCareerAndAchievementsOnlyOnOk() throws Exception
    {
        // Saves level 2 and creates the achievements store so that reset has something to delete.
        GameGraphics.session().level = 2;
        GameGraphics.session().save();
        RecordStore.openRecordStore(AchievementStorage.STORE, true).closeRecordStore();

        openOptions();
        // UP from the first item wraps to Reset, the last of four.
        Phone.press(new int[] {Phone.UP, Phone.FIRE});
        Phone.waitFor(ResetConfirm.class);
        // Cancelling keeps both the saved level and the store.
        Phone.press(Phone.RIGHT_SOFT);
        Phone.waitFor(OptionsScreen.class);
        assertEquals(2, GameSession.savedLevel());
        assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains(AchievementStorage.STORE));

        Phone.press(new int[] {Phone.UP, Phone.FIRE});
        Phone.waitFor(ResetConfirm.class);
        Phone.press(Phone.LEFT_SOFT);
        Phone.waitFor(OptionsScreen.class);
        String[] stores = RecordStore.listRecordStores();
        // MIDP's listRecordStores returns null when no store exists, hence the null check.
        assertFalse(stores != null && Arrays.asList(stores).contains(CareerData.STORE));
        assertFalse(stores != null && Arrays.asList(stores).contains(AchievementStorage.STORE));

        Phone.press(Phone.RIGHT_SOFT);
        Phone.waitFor(MainMenu.class);
        Phone.press(Phone.FIRE);
        // After reset, level select opens on index 0.
        assertEquals(new Integer(0), Phone.get(Phone.waitFor(LevelSelectScreen.class), "selectedIndex"));
        Phone.press(Phone.RIGHT_SOFT);
        Phone.waitFor(MainMenu.class);
    }

    @Test
    public void settingsRoundTripAndEmptyStoreKeepsValues() throws Exception
    {
        // Save, overwrite the fields, then load: each saved value must come back.
        SoundManager.volume = 0;
        GameGraphics.difficulty = 2;
        GameGraphics.speed = 3;
        OptionsScreen.saveConfig();
        SoundManager.volume = 100;
        GameGraphics.difficulty = GameGraphics.speed = 9;
        assertTrue(OptionsScreen.loadConfig());
        assertEquals(0, SoundManager.volume);
        assertEquals(2, GameGraphics.difficulty);
        assertEquals(3, GameGraphics.speed);

        // With the Configuration store gone, loadConfig still returns true and leaves the fields
        // as they are.
        RecordStore.deleteRecordStore("Configuration");
        SoundManager.volume = 100;
        assertTrue(OptionsScreen.loadConfig());
        assertEquals(100, SoundManager.volume);
        assertEquals(2, GameGraphics.difficulty);
    }
}
