/*
 * Confirmation dialog for retrying. OK queues a new TitleScreen as the next screen, and back
 * queues nothing. Either choice finishes the dialog only when it has a parent.
 */
package dormerix.screens;

import dormerix.system.Layout;
import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;
import dormerix.ui.Screen;

public final class RetryConfirm extends DialogScreen {
  public RetryConfirm() {
    super(Layout.dialogX, Layout.dialogY, dormerix.game.GameGraphics.screenWidth - 2 * Layout.dialogX, Layout.dialogHeight, false);
    this.showLogo = false;
    build();
    this.showLogo = true;
    setMessage(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_SURE_RETRY"));
    setSoftKeys(MenuImages.ok, MenuImages.okSelected, MenuImages.cancel, MenuImages.cancelSelected);
  }
  
  public final boolean onBack() {
    if (this.parent != null) {
      this.finished = true;
      return true;
    } 
    return false;
  }
  
  public final boolean onOk() {
    // The TitleScreen is queued even when there is no parent and OK returns false.
    Screen.setNext(new TitleScreen());
    if (this.parent != null) {
      this.finished = true;
      return true;
    } 
    return false;
  }
}
