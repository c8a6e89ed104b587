/*
 * Loading screen shown before play. It stops the MIDI music, clears the image cache and sets
 * nextState to 3, then raises progress by one on every update. At progress 5 it clears the session
 * and loads the level file. paint draws a vertical track with a bar that grows by a tenth of the
 * screen height per step, plus the loading text, and from step 11 on the start prompt. OK works
 * only in portrait once progress passes 11: it saves the session, sets nextState to 4 and finishes
 * the screen.
 */
package dormerix.screens;

import dormerix.gameplay.LevelData;
import dormerix.game.TextUtil;
import dormerix.gfx.ImageCache;
import dormerix.gfx.Painter;
import dormerix.system.OptionsScreen;
import java.util.Vector;

public final class TitleScreen extends BackdropScreen {
  private int trackColor = -16777216;
  
  private int trackWidth = 30;
  
  private int barColor = -418221;
  
  private int barWidth = 22;
  
  private int progress = 0;
  
  private int spare = 0;
  
  private Vector lines = new Vector();
  
  private String loadingText;
  
  private Vector startLines;
  
  public TitleScreen() {
    this.active = false;
    this.showLogo = false;
    dormerix.game.GameGraphics.soundManager.stopMidi();
    ImageCache.clear();
    dormerix.game.GameGraphics.nextState = 3;
    this.loadingText = dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_LOADING");
    // The start prompt is wrapped once here to the screen width, so paint only has to draw the
    // lines.
    this.startLines = TextUtil.wrapText(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_PRESS_5_TO_START"), "+", dormerix.game.GameGraphics.screenWidth, 0);
  }
  
  public final void onLoad() {}
  
  public final void draw() {
    super.draw();
  }
  
  public final void paint() {
    int h = dormerix.game.FontManager.getFont(0).getHeight();
    int offset = dormerix.system.MenuImages.ok.getHeight() / 2;
    Painter.setColor(this.trackColor);
    Painter.fillRect(offset, 0, this.trackWidth, dormerix.game.GameGraphics.screenHeight);
    Painter.setColor(this.barColor);
    // progress bar grows in tenths of the screen height
    int barX = offset + (this.trackWidth - this.barWidth) / 2;
    // Progress 5 on a 320-high screen gives a bar 160 pixels tall. From progress 10 on, the bar
    // reaches or passes the full height.
    Painter.fillRect(barX, 0, this.barWidth, this.progress * dormerix.game.GameGraphics.screenHeight / 10);
    if (dormerix.game.GameGraphics.screenWidth < dormerix.game.GameGraphics.screenHeight) {
      int n = this.lines.size();
      int y = dormerix.game.GameGraphics.screenHeight / 2;
      // Centres the block by lifting it half its total height. Screens narrower than 176 pixels
      // lift it one more line.
      y -= n * h / 2;
      if (dormerix.game.GameGraphics.screenWidth < 176)
        y -= h; 
      for (int i = 0; i < n; ) {
        TextUtil.drawString((String)this.lines.elementAt(i), dormerix.game.GameGraphics.screenWidth / 2, y, 17, 0);
        i++;
        y += h;
      } 
    } 
    TextUtil.drawStringStyled(this.loadingText, barX + this.barWidth / 2, dormerix.game.GameGraphics.screenHeight / 2, 3, 0);
    if (this.progress >= 11)
      TextUtil.drawLinesReversed(this.startLines, dormerix.game.GameGraphics.screenWidth / 2 + h, dormerix.game.GameGraphics.screenHeight / 2); 
  }
  
  public final void update(float dt) {
    // The check comes before the increment, so progress equals 5 only once, on the sixth update,
    // and the load runs a single time.
    if (this.progress == 5) {
      String path = "/level.lrs";
      dormerix.game.GameGraphics.session().clear();
      dormerix.game.GameGraphics.session().load(path);
      dormerix.game.GameGraphics.session().load(path);
      dormerix.game.GameGraphics.session().load(path);
      dormerix.game.GameGraphics.session().load(path);
    } 
    this.progress++;
  }
  
  public final boolean onOk() {
    if (dormerix.game.GameGraphics.screenWidth >= dormerix.game.GameGraphics.screenHeight)
      return false; 
    // The prompt appears at progress 11, but OK needs 12 or more.
    if (this.progress > 11) {
      dormerix.game.GameGraphics.session().save();
      this.finished = true;
      dormerix.game.GameGraphics.nextState = 4;
      return true;
    } 
    return false;
  }
  
  public final boolean onKeyBack() {
    onOk();
    return true;
  }
  
  /**
   * Whatever level data is passed, this only forwards to onOk and always reports the key as
   * handled.
   */
  public final boolean onKey(LevelData levelData) {
    onOk();
    return true;
  }
}
