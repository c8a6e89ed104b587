/*
 * Static wrappers that pass colour, rectangle, line and image drawing on to Renderer.graphics, so
 * Renderer.init must have run before any call.
 */
package dormerix.gfx;

import dormerix.graphics.Renderer;

/**
 * Draws on the graphics context that Renderer.init was given. Anchors are MIDP's.
 */
public final class Painter {

    public static void setColor(int rgb)
    {
        Renderer.graphics.setColor(rgb);
    }

    public static void fillRect(int x, int y, int w, int h)
    {
        Renderer.graphics.fillRect(x, y, w, h);
    }

    public static void fillColorRect(int rgb, int x, int y, int w, int h)
    {
        // The colour is set first and stays set, so later fills and lines keep it.
        setColor(rgb);
        fillRect(x, y, w, h);
    }

    public static void drawLine(int x1, int y1, int x2, int y2)
    {
        Renderer.graphics.drawLine(x1, y1, x2, y2);
    }

    public static void drawImage(Image image, int x, int y, int anchor)
    {
        Renderer.graphics.drawImage(image.image, x, y, anchor);
    }
}
