package dormerix.ui;

import java.util.Vector;

/**
 * A screen listing menu items one under another, centred in its area, the one at selectedIndex
 * highlighted; up and down move the highlight, wrapping at the ends.
 */
public class MenuScreen extends Screen {

    /** Menu item ids handed to onKey are 1000 + the item's index. */
    protected static final int ITEM_ID = 1000;

    protected Vector items = new Vector();
    protected int selectedIndex = 0;

    public void addItem(String label)
    {
        items.addElement(new MenuItem(label));
    }

    public void clearItems()
    {
        items.removeAllElements();
    }

    int highlightedId()
    {
        // clearItems leaves selectedIndex as it is, so an index past the end gives -1 rather than
        // an id.
        return selectedIndex < items.size() ? ITEM_ID + selectedIndex : -1;
    }

    public boolean selectNext()
    {
        if (items.size() > 0)
            selectedIndex = (selectedIndex + 1) % items.size();
        // Returns true even with no items, so the key still counts as handled.
        return true;
    }

    public boolean selectPrevious()
    {
        if (items.size() > 0)
            selectedIndex = (selectedIndex + items.size() - 1) % items.size();
        return true;
    }

    void drawContent()
    {
        int step = MenuItem.height() + 4;
        // Each item takes its height plus a 4-pixel gap; with height 200 and three items of step
        // 24, the first starts 64 below top.
        int y = top + (height - items.size() * step) / 2;
        for (int i = 0; i < items.size(); i++, y += step)
        {
            MenuItem item = (MenuItem) items.elementAt(i);
            item.setHighlighted(i == selectedIndex);
            item.draw(left + width / 2, y);
        }
    }
}
