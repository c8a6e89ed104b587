/*
 * Startup prompt asking whether to turn on sound, drawn as a sound icon and a prompt text over a
 * bottom image strip. OK enables the sound manager and, when the volume is 0, raises it to
 * maxVolume. Back disables the sound manager and forces the volume to 0. Either answer updates
 * soundOn and then shows a SplashScreen2.
 */
package dormerix.screens;

import dormerix.game.TextUtil;
import dormerix.gfx.Image;
import dormerix.gfx.ImageCache;
import dormerix.gfx.Painter;
import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;
import dormerix.system.SoundManager;
import dormerix.ui.Screen;

public final class SoundToggle extends MessageScreen {
  private Image soundIcon = null;
  
  public SoundToggle(String title, String message, int kind, String caption, int mode, long delay) {
    super(title, message, kind, caption, 1);
    // The flag stays false until the player answers.
    OptionsScreen.soundOn = false;
    this.soundIcon = ImageCache.load("/menu/sound_ico_1.png");
  }
  
  public final boolean onOk() {
    dormerix.game.GameGraphics.soundManager.enable();
    if (SoundManager.volume == 0)
      SoundManager.volume = SoundManager.maxVolume; 
    OptionsScreen.soundOn = true;
    showNextMenu();
    return true;
  }
  
  public final boolean onBack() {
    dormerix.game.GameGraphics.soundManager.disable();
    if (SoundManager.volume != 0)
      SoundManager.volume = 0; 
    OptionsScreen.soundOn = false;
    showNextMenu();
    return true;
  }
  
  public final boolean onFire() { return fireDefault(); }
  
  /**
   * The back key counts as OK, so it turns sound on rather than off.
   */
  public final boolean onKeyBack() { return onOk(); }
  
  private static void showNextMenu() {
    Screen.show(new SplashScreen2());
  }
  
  public final void paint() {
    if (MenuImages.menuTopAlt != null) {
      int x = 0;
      while (x < dormerix.game.GameGraphics.screenWidth) {
        Painter.drawImage(MenuImages.menuTopAlt, x, dormerix.game.GameGraphics.screenHeight, 36);
        x += MenuImages.menuTopAlt.getWidth();
      } 
    } 
    if (this.soundIcon != null)
      Painter.drawImage(this.soundIcon, dormerix.game.GameGraphics.screenWidth / 2, dormerix.game.GameGraphics.screenHeight / 2, 3); 
    // The prompt sits below the centre by the icon height plus 5 pixels, or by just 5 when no icon
    // was loaded.
    int iconHeight = (this.soundIcon != null) ? this.soundIcon.getHeight() : 0;
    TextUtil.drawString(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_ENABLESOUND"), dormerix.game.GameGraphics.screenWidth / 2, dormerix.game.GameGraphics.screenHeight / 2 + iconHeight + 5, 3, 0);
  }
}
