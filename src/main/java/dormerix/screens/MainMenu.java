/*
 * Title menu with three items, Play, Options and Exit, whose positions 0, 1 and 2 serve as their
 * action ids. Play and Options queue the next screen with this menu as its parent and mark this
 * menu finished. Exit shows an exit dialog without finishing the menu.
 */
package dormerix.screens;

import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;
import dormerix.ui.MenuItem;
import dormerix.ui.Screen;

public final class MainMenu extends BaseMenu {
  private int playIndex = 0;
  
  private int optionsIndex = 1;
  
  private int exitIndex = 2;
  
  public MainMenu() {
    this.showLogo = true;
    // Must match the three addItem calls below, because syncSelection walks exactly this many
    // items.
    this.itemCount = 3;
    addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_PLAY"));
    addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_OPTIONS"));
    addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_EXIT"));
    setSoftKeys(MenuImages.ok, MenuImages.okSelected, null, null);
    syncSelection();
  }
  
  /**
   * Every paint refreshes the first item and reapplies the highlights, so the highlight follows
   * selectedIndex on each frame.
   */
  public final void paint() {
    if (this.items.size() > 0) {
      MenuItem firstItem = (MenuItem)this.items.elementAt(0);
      firstItem.refresh();
      syncSelection();
    } 
  }
  
  public final void onShow() {
    super.onShow();
    this.selectedIndex = 0;
    syncSelection();
  }
  
  public final void onAction(int id) {
    // These are separate ifs rather than else-ifs, but the three index fields hold 0, 1 and 2 and
    // never change, so at most one of them fires.
    if (id == this.playIndex) {
      Screen.setNext(new LevelSelectScreen());
      Screen.getNext().setParent(this);
      this.finished = true;
    } 
    if (id == this.optionsIndex) {
      Screen.setNext(new OptionsScreen());
      Screen.getNext().setParent(this);
      this.finished = true;
    } 
    if (id == this.exitIndex)
      Screen.show(new ExitDialog()); 
  }
  
  public final boolean onKey(int key, boolean repeat) {
    if (repeat)
      return super.onKey(key, repeat); 
    if (key >= ITEM_ID) {
      onAction(key - ITEM_ID);
      return true;
    } 
    return super.onKey(key, repeat);
  }
  
  /**
   * OK acts on the highlighted item the same way its direct key code would.
   */
  public final boolean onOk() {
    onAction(this.selectedIndex);
    return true;
  }
}
