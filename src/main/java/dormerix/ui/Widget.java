package dormerix.ui;

import dormerix.game.TextUtil;

/**
 * A labelled control of a screen, found by its id; FIRE activates the selected one.
 */
public abstract class Widget {

    protected int x;
    protected int y;
    protected String label = null;
    protected int style = 0;
    /**
     * Read by Screen.onFire to find the widget to activate.
     */
    boolean selected = false;
    /**
     * Screen.getWidget and onFire find the widget by this; onFire treats a negative id as no
     * widget.
     */
    final int id;

    public Widget(int x, int y, int id)
    {
        this.x = x;
        this.y = y;
        this.id = id;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    /**
     * Style 0 turns the label a quarter turn, as the rotated buttons are; any other draws it flat.
     */
    public void setStyle(int style)
    {
        this.style = style;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    protected void drawLabel(int centreX, int centreY)
    {
        if (label == null)
            return;
        if (style == 0)
            TextUtil.drawStringStyled(label, centreX, centreY, 3, 0);
        else
            TextUtil.drawString(label, centreX, centreY, 3, 0);
    }

    public abstract void draw();
}
