/*
 * Loading splash that draws an image and a loading text and starts the game on its second paint.
 * Once update has seen more than 4 seconds and more than two frames have been painted, it closes
 * itself, starts or stops music, and opens the next screen. The frame counter links the two paths:
 * startGame runs once at frame 2, and the exit waits for frame 3 or later, so at least one more
 * paint follows the start.
 */
package dormerix.screens;

import dormerix.game.TextUtil;
import dormerix.gfx.Image;
import dormerix.gfx.ImageCache;
import dormerix.gfx.Painter;
import dormerix.gameplay.GameSession;
import dormerix.system.Application;
import dormerix.system.OptionsScreen;
import dormerix.ui.Screen;

public final class SplashScreen2 extends Screen {
  private Image splashImage = null;
  
  private float elapsed = 0.0F;
  
  private int frames = 0;
  
  public SplashScreen2() {
    this.splashImage = ImageCache.load("/menu/splash.png");
    this.elapsed = 0.0F;
  }
  
  public final void draw() {}
  
  public final void paint() {
    if (this.splashImage != null)
      Painter.drawImage(this.splashImage, dormerix.game.GameGraphics.screenWidth / 2, dormerix.game.GameGraphics.screenHeight / 2, 3); 
    int h = dormerix.game.FontManager.defaultFont.getHeight();
    TextUtil.drawString(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_LOADING"), this.width >> 1, dormerix.game.GameGraphics.screenHeight - 3 * h / 2, 17, 0);
    if (dormerix.game.GameGraphics.freeTrial)
      TextUtil.drawString(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "ID_FREE_TRIAL"), this.width >> 1, h * 5, 17, 0); 
    // The first paint only draws. On the second, startGame runs after the text is drawn.
    this.frames++;
    if (this.frames == 2) {
      dormerix.game.GameGraphics.startGame();
      GameSession.running = false;
    } 
  }
  
  public final void update(float dt) {
    this.elapsed += dt;
    if (this.elapsed > 4.0F && this.frames > 2) {
      Screen.show(null);
      // If the engine is inactive, all sounds stop; otherwise music starts only when soundOn is
      // set.
      if (!Application.engine.active) {
        dormerix.game.GameGraphics.soundManager.stopAllSounds(); 
      } else if (OptionsScreen.soundOn) {
        if (dormerix.game.GameGraphics.isMenuMusic()) {
          dormerix.game.GameGraphics.soundManager.playMidi("/mainmenu.mid");
        } else {
          dormerix.game.GameGraphics.soundManager.playMidi("/galaxy_3.mid");
        } 
      } 
      dormerix.game.GameGraphics.openNextScreen();
    } 
  }
}
