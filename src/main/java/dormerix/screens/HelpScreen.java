/*
 * Shows a help or credits text in a box that fills the screen except for a 4-pixel margin and the
 * back key's height. Back leaves only when a parent is set.
 */
package dormerix.screens;

import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;

/**
 * A page of wrapped text with a back key that returns to the parent.
 */
public class HelpScreen extends DialogScreen {
  public HelpScreen() {
    this("TID_HELP_TEXT");
  }
  
  protected HelpScreen(String textId) {
    super(4, 4, dormerix.game.GameGraphics.screenWidth - 8, dormerix.game.GameGraphics.screenHeight - 8 - MenuImages.back.getHeight(), false);
    this.showLogo = false;
    setMessage(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, textId));
    setSoftKeys(null, null, MenuImages.back, MenuImages.backSelected);
  }
  
  public final boolean onBack() {
    if (this.parent != null) {
      this.finished = true;
      return true;
    } 
    // Without a parent, the back key is reported as not handled.
    return false;
  }
}
