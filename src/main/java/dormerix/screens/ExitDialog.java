package dormerix.screens;

import dormerix.system.Layout;
import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;
import dormerix.ui.ScreenManager;

/**
 * Asks whether to quit: OK ends the game, back returns to the screen it was opened from.
 */
public final class ExitDialog extends DialogScreen {
  public ExitDialog() {
    super(Layout.dialogX, Layout.dialogY, dormerix.game.GameGraphics.screenWidth - 2 * Layout.dialogX, Layout.dialogHeight, false, 0, true, ScreenManager.current());
    build();
    setMessage(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_SURE_EXIT"));
    setSoftKeys(MenuImages.ok, MenuImages.okSelected, MenuImages.cancel, MenuImages.cancelSelected);
  }
  
  public final boolean onBack() {
    this.finished = true;
    return true;
  }
  
  public final boolean onOk() {
    dormerix.game.GameGraphics.running = false;
    return true;
  }
}
