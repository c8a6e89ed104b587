/*
 * Dialog base that paints the same backdrop as BaseMenu: a solid fill, top and bottom image strips
 * tiled at menuTop's width, and the logo when showLogo is set. Both constructors hand their
 * geometry to Dialog; the shorter one uses Dialog's five-argument form.
 */
package dormerix.screens;

import dormerix.gfx.Painter;
import dormerix.system.MenuImages;
import dormerix.ui.Dialog;
import dormerix.ui.Screen;

public class DialogScreen extends Dialog {
  protected boolean showLogo = true;
  
  public DialogScreen(int x, int y, int w, int h, boolean repaintBehind, int flags, boolean isModal, Screen parent) { super(x, y, w, h, repaintBehind, flags, isModal, parent); }
  
  public DialogScreen(int x, int y, int w, int h, boolean repaintBehind) { super(x, y, w, h, false); }
  
  public void draw() {
    Painter.fillColorRect(11589863, 0, 0, dormerix.game.GameGraphics.screenWidth, dormerix.game.GameGraphics.screenHeight);
    if (MenuImages.menuTop != null && MenuImages.menuTopAlt != null)
      for (int x = 0; x < dormerix.game.GameGraphics.screenWidth; x += MenuImages.menuTop.getWidth()) {
        Painter.drawImage(MenuImages.menuTop, x, 0, 20);
        Painter.drawImage(MenuImages.menuTopAlt, x, dormerix.game.GameGraphics.screenHeight, 36);
      }  
    if (this.showLogo && MenuImages.logo != null)
      Painter.drawImage(MenuImages.logo, dormerix.game.GameGraphics.screenWidth / 2, dormerix.game.GameGraphics.screenHeight / 20, 17); 
  }
}
