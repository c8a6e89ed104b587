/*
 * Confirmation dialog for resetting progress. OK reloads the texts and clears career and
 * achievement data; back does nothing else. Either choice finishes the dialog only when it has a
 * parent.
 */
package dormerix.screens;

import dormerix.gameplay.AchievementStorage;
import dormerix.gameplay.CareerData;
import dormerix.system.Layout;
import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;

public final class ResetConfirm extends DialogScreen {
  public ResetConfirm() {
    super(Layout.dialogX, Layout.dialogY, dormerix.game.GameGraphics.screenWidth - 2 * Layout.dialogX, Layout.dialogHeight, false);
    // build runs with showLogo off, and the flag is turned back on before the dialog is ever
    // drawn.
    this.showLogo = false;
    build();
    this.showLogo = true;
    setMessage(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_SURE_RESETGAME"));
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
    // The reset happens before the parent check, so data is cleared even when there is no parent
    // and OK returns false.
    OptionsScreen.reloadTexts();
    CareerData.reset();
    AchievementStorage.reset();
    if (this.parent != null) {
      this.finished = true;
      return true;
    } 
    return false;
  }
}
