/*
 * Base screen that paints a full-screen solid fill, then an image at the top-left when one menu
 * image is loaded, then the logo at half the width and a twentieth of the height unless a subclass
 * clears showLogo.
 */
package dormerix.screens;

import dormerix.gfx.Painter;
import dormerix.system.MenuImages;
import dormerix.ui.Screen;

public class BackdropScreen extends Screen {
  protected boolean active = true;
  
  protected boolean showLogo = true;
  
  public void draw() {
    Painter.fillColorRect(11184810, 0, 0, dormerix.game.GameGraphics.screenWidth, dormerix.game.GameGraphics.screenHeight);
    if (MenuImages.menuTopAlt != null)
      Painter.drawImage(MenuImages.menuTopRot90, 0, 0, 20); 
    if (this.showLogo && MenuImages.logo != null)
      Painter.drawImage(MenuImages.logo, dormerix.game.GameGraphics.screenWidth / 2, dormerix.game.GameGraphics.screenHeight / 20, 17); 
  }
  
  public void paint() {}
}
