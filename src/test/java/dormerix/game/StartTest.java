/*
 * Runs the game from launch in the headless host, answers the sound prompt with the left soft key,
 * and waits through the splash for the main menu. It then checks the sound settings, the loaded
 * menu images and the wrap-around of the menu highlight.
 */
package dormerix.game;

import dormerix.screens.MainMenu;
import dormerix.screens.SoundToggle;
import dormerix.system.OptionsScreen;
import dormerix.system.SoundManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest {

    @Test
    public void soundPromptThenSplashThenMainMenuWithWrappingHighlight() throws Exception
    {
        Phone.start();
        Phone.waitFor(SoundToggle.class);
        Phone.press(Phone.LEFT_SOFT);
        // The clock starts after the answer, so the 4000 ms check covers only what follows the
        // prompt.
        long asked = System.currentTimeMillis();
        MainMenu menu = (MainMenu) Phone.waitFor(MainMenu.class);
        assertTrue("the splash shows for four seconds", System.currentTimeMillis() - asked >= 4000);
        assertTrue(OptionsScreen.soundOn);
        assertEquals(SoundManager.maxVolume, SoundManager.volume);
        assertNotNull("startGame loaded the menu images", dormerix.system.MenuImages.logo);

        // From Play at index 0 with three items, UP gives (0 + 3 - 1) % 3 = 2.
        Phone.press(Phone.UP);
        Thread.sleep(200);
        assertEquals("up from Play wraps to Exit", new Integer(2), Phone.get(menu, "selectedIndex"));
        // Two DOWNs go from 2 to 0, then to 1; the sleep lets the frame thread handle the keys
        // before the field is read.
        Phone.press(new int[] {Phone.DOWN, Phone.DOWN});
        Thread.sleep(200);
        assertEquals(new Integer(1), Phone.get(menu, "selectedIndex"));
    }
}
