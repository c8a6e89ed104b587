/*
 * Lists the levels from /level.lrs by world, level and stage, and preselects the career's saved
 * level, clamped to the list. Choosing one stores its index in the session and moves on to the
 * TitleScreen.
 */
package dormerix.screens;

import dormerix.game.LevelInfo;
import dormerix.gameplay.GameSession;
import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;
import dormerix.ui.Screen;

import java.util.Vector;

/**
 * The levels of the level list, opening on the one the career started last; the chosen one is
 * loaded by the TitleScreen.
 */
public final class LevelSelectScreen extends BaseMenu {
  public LevelSelectScreen() {
    this.showLogo = true;
    Vector levels = GameSession.readLevels("/level.lrs");
    String name = dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_LEVEL");
    for (int i = 0; i < levels.size(); i++) {
      LevelInfo info = (LevelInfo)levels.elementAt(i);
      addItem(name + " " + info.world + "-" + info.level + "-" + info.stage);
    } 
    this.itemCount = levels.size();
    // Clamps the saved index to the last item, and to 0 when the list is empty.
    this.selectedIndex = Math.min(GameSession.savedLevel(), Math.max(0, levels.size() - 1));
    setSoftKeys(MenuImages.ok, MenuImages.okSelected, MenuImages.back, MenuImages.backSelected);
  }
  
  public final void onAction(int id) {
    // The id is the list index, which GameSession.load later uses to pick the level.
    dormerix.game.GameGraphics.session().level = id;
    Screen.setNext(new TitleScreen());
    this.finished = true;
  }
  
  public final boolean onOk() {
    onAction(this.selectedIndex);
    return true;
  }
  
  public final boolean onBack() {
    this.finished = true;
    return true;
  }
}
