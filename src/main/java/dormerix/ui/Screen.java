package dormerix.ui;

import dormerix.game.GameGraphics;
import dormerix.gfx.Image;
import dormerix.gfx.Painter;
import dormerix.system.Application;

import java.util.Vector;

/**
 * Base of every screen: its hooks are called by ScreenManager on the frame thread, and the key
 * presses reach it through the engine.
 */
public class Screen {

    /**
     * Set by a screen to leave; the queued next screen, else the parent, else
     * GameGraphics.openNextScreen() follows.
     */
    public boolean finished = false;
    /**
     * Shown again when this screen finishes and no next screen is queued.
     */
    public Screen parent = null;

    public int width;
    public int height;
    public int left = 0;
    public int top = 0;
    public int panelHeight = 0;

    /**
     * Set by ScreenManager before onLoad runs, so onLoad runs once per screen object however often
     * it is shown.
     */
    boolean loaded = false;

    /**
     * One slot shared by all screens; a second setNext before the switch replaces the first.
     */
    private static Screen next = null;

    private Vector widgets = new Vector();

    private Image okKey = null;
    private Image backKey = null;

    public Screen()
    {
        width = GameGraphics.screenWidth;
        height = GameGraphics.screenHeight;
    }

    public static void setNext(Screen screen)
    {
        next = screen;
    }

    public static Screen getNext()
    {
        return next;
    }

    /**
     * Switches to the given screen at once; null leaves no screen on show.
     */
    public static void show(Screen screen)
    {
        ScreenManager.show(screen);
    }

    public void setParent(Screen screen)
    {
        parent = screen;
    }

    /** Background, drawn when the whole screen is drawn again. */
    public void draw() {}

    /** Drawn last, over widgets, menu items and soft keys. */
    public void paint() {}

    /** Menu items or a dialog box, drawn each frame between the widgets and the soft keys. */
    void drawContent() {}

    public void update(float dt) {}

    public void onLoad() {}

    public void onShow() {}

    public void onHide() {}

    public boolean onOk()
    {
        return false;
    }

    public boolean onBack()
    {
        return false;
    }

    /**
     * Activates the highlighted menu item or the selected widget, else acts as OK.
     */
    public boolean onFire()
    {
        // A highlighted menu item wins over widgets; only when there is none is the first selected
        // widget, in the order added, used.
        int id = highlightedId();
        for (int i = 0; id < 0 && i < widgets.size(); i++)
            if (((Widget) widgets.elementAt(i)).selected)
                id = ((Widget) widgets.elementAt(i)).id;
        // Only ids of 0 or more are treated as found, so a widget with a negative id falls through
        // to onOk.
        if (id >= 0)
            return onKey(id, false);
        return onOk();
    }

    /** The key id of the highlighted menu item, -1 when there is none. */
    int highlightedId()
    {
        return -1;
    }

    public boolean onKeyBack()
    {
        return onBack();
    }

    public boolean onKey(int id, boolean repeat)
    {
        return false;
    }

    public boolean selectNext()
    {
        return false;
    }

    public boolean selectPrevious()
    {
        return false;
    }

    public boolean onLeft()
    {
        return false;
    }

    public boolean onRight()
    {
        return false;
    }

    public void addWidget(Widget widget)
    {
        widgets.addElement(widget);
    }

    public Widget getWidget(int id)
    {
        for (int i = 0; i < widgets.size(); i++)
            if (((Widget) widgets.elementAt(i)).id == id)
                return (Widget) widgets.elementAt(i);
        return null;
    }

    public void clearFocus()
    {
        for (int i = 0; i < widgets.size(); i++)
            ((Widget) widgets.elementAt(i)).setSelected(false);
    }

    /** The whole screen is drawn again at the next frame. */
    public void repaint()
    {
        // Clearing ready makes render call draw() at the next frame before anything else.
        GameGraphics.ready = false;
    }

    /**
     * The left soft key shows ok, the right one back; the selected forms are not shown.
     */
    public void setSoftKeys(Image ok, Image okSelected, Image back, Image backSelected)
    {
        okKey = ok;
        backKey = back;
    }

    final void render()
    {
        // draw() runs only after repaint or a screen switch; widgets, content and soft keys are
        // drawn every frame over the last background.
        if (!GameGraphics.ready)
        {
            draw();
            GameGraphics.ready = true;
        }
        for (int i = 0; i < widgets.size(); i++)
            ((Widget) widgets.elementAt(i)).draw();
        drawContent();
        // the soft keys are shown over the phone's keys, at the canvas's own corners
        if (okKey != null)
            Painter.drawImage(okKey, 0, Application.engine.getHeight(), 36);
        if (backKey != null)
            Painter.drawImage(backKey, Application.engine.getWidth(), Application.engine.getHeight(), 40);
        paint();
    }
}
