/*
 * Base menu screen that paints a solid background, tiles one image strip along the top edge and
 * another along the bottom, and draws the logo when showLogo is set. It keeps MenuItem highlights
 * in step with selectedIndex and turns item key codes into onAction calls. Subclasses set
 * itemCount and override onAction.
 */
package dormerix.screens;

import dormerix.gfx.Image;
import dormerix.gfx.Painter;
import dormerix.system.MenuImages;
import dormerix.ui.MenuItem;
import dormerix.ui.MenuScreen;

public class BaseMenu extends MenuScreen {
  protected boolean showLogo = true;
  
  protected int itemCount = 0;
  
  public void draw() {
    Painter.fillColorRect(11589863, 0, 0, dormerix.game.GameGraphics.screenWidth, dormerix.game.GameGraphics.screenHeight);
    // Both strips step by menuTop's width: with screenWidth 240 and a 64-wide image, x runs 0, 64,
    // 128, 192. A zero width would keep the loop from ending.
    if (MenuImages.menuTop != null && MenuImages.menuTopAlt != null)
      for (int x = 0; x < dormerix.game.GameGraphics.screenWidth; x += MenuImages.menuTop.getWidth()) {
        Painter.drawImage(MenuImages.menuTop, x, 0, 20);
        Painter.drawImage(MenuImages.menuTopAlt, x, dormerix.game.GameGraphics.screenHeight, 36);
      }  
    if (this.showLogo && MenuImages.logo != null)
      Painter.drawImage(MenuImages.logo, dormerix.game.GameGraphics.screenWidth / 2, dormerix.game.GameGraphics.screenHeight / 20, 17); 
  }
  
  /**
   * Walks only the first itemCount entries, so itemCount must not exceed the item count or
   * elementAt throws. The item at selectedIndex is highlighted and every other one is cleared.
   */
  protected final void syncSelection() {
    int i = 0;
    while (i < this.itemCount) {
      if (this.selectedIndex == i) {
        ((MenuItem)this.items.elementAt(i)).setHighlighted(true);
      } else {
        ((MenuItem)this.items.elementAt(i)).setHighlighted(false);
      } 
      i++;
    } 
  }
  
  public final void setSoftKeys(Image ok, Image okSelected, Image back, Image backSelected) {
    super.setSoftKeys(ok, okSelected, back, backSelected);
  }
  
  /**
   * Passes straight to the superclass, exactly as setSoftKeys does.
   */
  public final void replaceSoftKeys(Image ok, Image okSelected, Image back, Image backSelected) {
    super.setSoftKeys(ok, okSelected, back, backSelected);
  }
  
  public boolean onKey(int key, boolean repeat) {
    if (repeat)
      return super.onKey(key, repeat); 
    // ids from 1000 on are menu items
    if (key >= ITEM_ID) {
      // A key of ITEM_ID + 2 becomes action id 2. Repeat keys skip this step and go to the
      // superclass.
      onAction(key - ITEM_ID);
      return true;
    } 
    return super.onKey(key, repeat);
  }
  
  public void onAction(int id) {}
}
