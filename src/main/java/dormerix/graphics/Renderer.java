package dormerix.graphics;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the canvas's graphics context that the Painter and the fonts draw on.
 */
public final class Renderer {

    public static Graphics graphics = null;

    public static void init(Graphics g)
    {
        graphics = g;
    }
}
