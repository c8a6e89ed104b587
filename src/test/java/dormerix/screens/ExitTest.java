/*
 * Starts with the sound prompt answered with the right soft key and checks that sound is off. It
 * then opens the exit dialog from the main menu, cancels back to the same menu, and confirms to
 * end the MIDlet. Finally it loads the stored configuration to confirm the zero volume was kept.
 */
package dormerix.screens;

import dormerix.game.GameGraphics;
import dormerix.game.Phone;
import dormerix.system.Application;
import dormerix.system.OptionsScreen;
import dormerix.system.SoundManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ExitTest {

    @Test
    public void soundLeftOffThenExitAsksAndEndsTheMidletKeepingTheSettings() throws Exception
    {
        // The right soft key answers the prompt with sound off: disabled and volume 0.
        Phone.startToMainMenu(Phone.RIGHT_SOFT);
        assertFalse(OptionsScreen.soundOn);
        assertFalse(GameGraphics.sound.isEnabled());
        assertEquals(0, SoundManager.volume);

        MainMenu menu = (MainMenu) Phone.waitFor(MainMenu.class);
        // UP from Play wraps to the last item, Exit; FIRE opens the dialog with the menu as its
        // parent.
        Phone.press(new int[] {Phone.UP, Phone.FIRE});
        assertSame(menu, Phone.waitFor(ExitDialog.class).parent);
        // The right soft key cancels, and the finished dialog gives way to its parent, the very
        // same MainMenu.
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(menu, Phone.waitFor(MainMenu.class));

        Phone.press(new int[] {Phone.UP, Phone.FIRE});
        Phone.waitFor(ExitDialog.class);
        Phone.press(Phone.LEFT_SOFT);
        // Waits up to 5 s for the MIDlet instance to be cleared.
        for (int i = 0; i < 100 && Application.getInstance() != null; i++)
            Thread.sleep(50);
        assertFalse(GameGraphics.running);
        assertNull("the MIDlet is destroyed", Application.getInstance());

        // the next start reads the settings saved on the way out
        SoundManager.volume = 55;
        // Setting 55 first shows that the 0 read back comes from the store.
        OptionsScreen.loadConfig();
        assertEquals(0, SoundManager.volume);
    }
}
