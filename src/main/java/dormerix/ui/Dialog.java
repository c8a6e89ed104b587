package dormerix.ui;

import dormerix.game.TextUtil;
import dormerix.gfx.Painter;

import java.util.Vector;

/**
 * A screen showing its message wrapped in a box at x, y, w, h.
 */
public class Dialog extends Screen {

    private String message = null;
    private Vector lines = new Vector();

    public Dialog(int x, int y, int w, int h, boolean repaintBehind, int flags, boolean isModal, Screen parent)
    {
        this(x, y, w, h, repaintBehind);
        this.parent = parent;
    }

    public Dialog(int x, int y, int w, int h, boolean repaintBehind)
    {
        left = x;
        top = y;
        width = w;
        height = h;
    }

    /** Wraps the message to the width of the box. */
    public void build()
    {
        lines = message == null ? new Vector() : TextUtil.wrapText(message, "+", width - 8);
    }

    public void setMessage(String message)
    {
        this.message = message;
        build();
    }

    void drawContent()
    {
        Painter.fillColorRect(0x404040, left, top, width, height);
        Painter.fillColorRect(0xFFFFFF, left + 1, top + 1, width - 2, height - 2);
        TextUtil.drawLines(lines, left + width / 2, top + height / 2);
    }
}
