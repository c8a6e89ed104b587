package dormerix.ui;

import dormerix.game.GameGraphics;

/**
 * Keeps the screen on show and switches screens between frames.
 */
public final class ScreenManager {

    private static Screen current = null;

    public static Screen current()
    {
        return current;
    }

    static void show(Screen screen)
    {
        // The old screen hears onHide before current changes, so it is still current during its
        // own onHide.
        if (current != null)
            current.onHide();
        current = screen;
        // Any switch, even to null, forces the new screen's background to be drawn.
        GameGraphics.ready = false;
        if (screen == null)
            return;
        if (!screen.loaded)
        {
            screen.loaded = true;
            screen.onLoad();
        }
        screen.onShow();
    }

    /**
     * A finished screen gives way to the queued next screen; with none, its parent is shown again;
     * with neither, GameGraphics.openNextScreen() decides.
     */
    public static void switchScreens()
    {
        if (current == null || !current.finished)
            return;
        Screen next = Screen.getNext();
        // Emptied before the switch, so a screen queued during the next screen's onLoad or onShow
        // stays queued.
        Screen.setNext(null);
        if (next != null)
            show(next);
        else if (current.parent != null)
        {
            // Cleared first, or the parent would be left again at the next call.
            current.parent.finished = false;
            show(current.parent);
        }
        else
            GameGraphics.openNextScreen();
    }

    public static void frame(float dt)
    {
        Screen screen = current;
        if (screen == null)
            return;
        screen.update(dt);
        // If update switched screens, the old screen is not drawn; the new one is first drawn at
        // the next frame.
        if (screen == current)
            screen.render();
    }
}
