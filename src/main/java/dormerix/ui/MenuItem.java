/*
 * Keeps one menu entry's label plus a copy encoded by the default font, and draws it either on the
 * button image or, with no menu images loaded, on a grey or white band across the whole screen
 * width. MenuScreen sets the highlight just before each draw and spaces entries by height().
 */
package dormerix.ui;

import dormerix.game.FontManager;
import dormerix.game.TextUtil;
import dormerix.gfx.Image;
import dormerix.gfx.Painter;
import dormerix.system.MenuImages;

/**
 * One entry of a menu: a button with its label, in its selected form while highlighted.
 */
public class MenuItem {

    private final String label;
    /**
     * The encoded form is what gets drawn; after the default font changes, refresh() must run
     * again or the old encoding is shown.
     */
    private String shownLabel;
    private boolean highlighted = false;

    public MenuItem(String label)
    {
        this.label = label;
        refresh();
    }

    public void setHighlighted(boolean highlighted)
    {
        this.highlighted = highlighted;
    }

    /** Encodes the label again for the current font. */
    public void refresh()
    {
        shownLabel = FontManager.defaultFont.encode(label);
    }

    static int height()
    {
        // With no button image the height falls back to the font height plus 6, so a 12-pixel font
        // gives 18.
        return MenuImages.button != null ? MenuImages.button.getHeight() : FontManager.defaultFont.getHeight() + 6;
    }

    void draw(int centreX, int y)
    {
        Image image = highlighted ? MenuImages.buttonSelected : MenuImages.button;
        if (image != null)
            Painter.drawImage(image, centreX, y, 17);
        else
            Painter.fillColorRect(highlighted ? 0xFFFFFF : 0x808080, 0, y, dormerix.game.GameGraphics.screenWidth, height());
        // The label goes at the item's vertical middle: with y 40 and height 18 it is placed at y
        // 49.
        TextUtil.drawString(shownLabel, centreX, y + height() / 2, 3, 0);
    }
}
