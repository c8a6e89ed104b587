package dormerix.game;

import dormerix.graphics.Renderer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws text in black with a system font, flat or turned a quarter turn clockwise.
 */
public final class GameFont {

    private final Font font;

    GameFont(Font font)
    {
        this.font = font;
    }

    /** A system font needs no encoding: the text as given. */
    public String encode(String text)
    {
        return text;
    }

    public int getHeight()
    {
        return font.getHeight();
    }

    public int getLineHeight()
    {
        return font.getHeight() + 2;
    }

    public int stringWidth(String text)
    {
        return font.stringWidth(text);
    }

    /**
     * MIDP refuses VCENTER for text, so anchor 3 is drawn as top centre raised by half the height.
     */
    public void drawString(String text, int x, int y, int anchor)
    {
        Graphics g = Renderer.graphics;
        g.setFont(font);
        g.setColor(0);
        if (anchor == 3)
            g.drawString(text, x, y - font.getHeight() / 2, 17);
        else
            g.drawString(text, x, y, anchor);
    }

    /**
     * Draws the text turned a quarter turn clockwise, anchored as an image is.
     */
    public void drawStringStyled(String text, int x, int y, int anchor)
    {
        int w = Math.max(1, font.stringWidth(text));
        int h = font.getHeight();
        Image flat = Image.createImage(w, h);
        Graphics g = flat.getGraphics();
        g.setFont(font);
        g.setColor(0);
        g.drawString(text, 0, 0, 20);
        int[] rgb = new int[w * h];
        flat.getRGB(rgb, 0, w, 0, 0, w, h);
        // the white of the mutable image becomes transparent
        for (int i = 0; i < rgb.length; i++)
            rgb[i] = (rgb[i] & 0xFF) < 128 ? 0xFF000000 : 0;
        Image glyphs = Image.createRGBImage(rgb, w, h, true);
        Renderer.graphics.drawRegion(glyphs, 0, 0, w, h, Sprite.TRANS_ROT90, x, y, anchor);
    }
}
