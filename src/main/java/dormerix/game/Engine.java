package dormerix.game;

import dormerix.system.GameScreen;
import dormerix.ui.Screen;
import dormerix.ui.ScreenManager;

import java.util.Vector;

/**
 * The game's canvas: keeps the key presses and hands them to the screen on show on the frame
 * thread, and keeps the up and down key states from presses and releases.
 */
public final class Engine extends GameScreen {

    private static final int LEFT_SOFT_KEY = -6;
    private static final int RIGHT_SOFT_KEY = -7;

    private Vector keys = new Vector();

    protected void keyPressed(int keyCode)
    {
        setHeld(keyCode, true);
        keys.addElement(new Integer(keyCode));
    }

    protected void keyReleased(int keyCode)
    {
        setHeld(keyCode, false);
    }

    private void setHeld(int keyCode, boolean held)
    {
        int action = action(keyCode);
        if (action == UP)
            upPressed = held;
        else if (action == DOWN)
            downPressed = held;
    }

    private int action(int keyCode)
    {
        if (keyCode == LEFT_SOFT_KEY || keyCode == RIGHT_SOFT_KEY)
            return 0;
        try
        {
            return getGameAction(keyCode);
        }
        catch (IllegalArgumentException e)
        {
            return 0;
        }
    }

    /**
     * Left soft key: onOk, right soft key: onBack, FIRE: onFire, up and down: selectPrevious and
     * selectNext, left and right: onLeft and onRight, any other key: onKeyBack.
     */
    void handleKeys()
    {
        while (!keys.isEmpty())
        {
            int keyCode = ((Integer) keys.elementAt(0)).intValue();
            keys.removeElementAt(0);
            Screen screen = ScreenManager.current();
            if (screen == null)
                continue;
            int action = action(keyCode);
            if (keyCode == LEFT_SOFT_KEY)
                screen.onOk();
            else if (keyCode == RIGHT_SOFT_KEY)
                screen.onBack();
            else if (action == FIRE)
                screen.onFire();
            else if (action == UP)
                screen.selectPrevious();
            else if (action == DOWN)
                screen.selectNext();
            else if (action == LEFT)
                screen.onLeft();
            else if (action == RIGHT)
                screen.onRight();
            else
                screen.onKeyBack();
        }
    }
}
