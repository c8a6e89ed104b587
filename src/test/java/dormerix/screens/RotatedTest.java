/*
 * Drives the emulated phone on a 320 by 240 resizable device from the sound prompt, through the
 * main menu and title screen, into a level, checking on the way that the canvas is laid out
 * rotated. It then pauses the level with the left soft key and checks several things: the settings
 * menu sits over that level, the session is paused, three widgets carry the expected labels, and
 * back leaves the menu in place. Fire and the '7' key each return to the same level instance.
 */
package dormerix.screens;

import dormerix.game.GameGraphics;
import dormerix.game.Phone;
import dormerix.gameplay.GameSession;
import dormerix.ui.Screen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class RotatedTest {

    @Test
    public void pauseOnAWideCanvasOpensTheSettingsWhichOnlyClose() throws Exception
    {
        Phone.start(new String[] {"--resizableDevice", "320", "240"});
        Phone.waitFor(SoundToggle.class);
        assertTrue(GameGraphics.isRotated());
        // A device 320 wide and 240 high is turned, so the laid-out width is the device's 240
        // height.
        assertEquals("laid out turned", 240, GameGraphics.screenWidth);
        Phone.press(Phone.RIGHT_SOFT);
        Phone.waitFor(MainMenu.class);
        Phone.press(new int[] {Phone.FIRE, Phone.FIRE});
        Screen title = Phone.waitFor(TitleScreen.class);
        // Polls every 20 ms, up to 100 times (about 2 s), until the title screen's progress field
        // passes 11; on timeout the loop just ends and the key is sent anyway.
        for (int i = 0; i < 100 && ((Integer) Phone.get(title, "progress")).intValue() <= 11; i++)
            Thread.sleep(20);
        Phone.press('5');
        LevelScreen level = (LevelScreen) Phone.waitFor(LevelScreen.class);

        Phone.press(Phone.LEFT_SOFT);
        Screen settings = Phone.waitFor(SettingsMenu.class);
        assertSame(level, settings.parent);
        assertTrue(GameSession.paused);
        // Widgets 9 to 11 are looked up by index, so reordering the settings menu's widgets breaks
        // these checks.
        assertEquals(Phone.text("TID_CREDITS"), Phone.get(settings.getWidget(11), "label"));
        assertEquals(Phone.text("TID_HELP"), Phone.get(settings.getWidget(10), "label"));
        assertEquals(Phone.text("TID_OPTIONS_SOUND_OFF"), Phone.get(settings.getWidget(9), "label"));

        Phone.press(Phone.RIGHT_SOFT);
        // Gives the right soft key time to take effect before checking that the same settings menu
        // is still current.
        Thread.sleep(200);
        assertSame("back does nothing in game", settings, Phone.waitFor(SettingsMenu.class));
        Phone.press(Phone.FIRE);
        assertSame(level, Phone.waitFor(LevelScreen.class));
        assertFalse(GameSession.paused);
        Phone.press(Phone.LEFT_SOFT);
        Phone.waitFor(SettingsMenu.class);
        Phone.press('7');
        assertSame(level, Phone.waitFor(LevelScreen.class));
    }
}
