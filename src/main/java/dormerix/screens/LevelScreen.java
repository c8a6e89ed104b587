/*
 * Draws the level the session built as a flat map: blocks in grey, targets in yellow, the start
 * rect in green, segments as white lines and the start point as a red square. The constructor
 * finds the segments' bounds and one scale for both axes, and x and y map level coordinates
 * through them. The soft keys hand over to a menu or the retry question with this screen as
 * parent. FIRE and other keys leave for the main menu.
 */
package dormerix.screens;

import dormerix.gameplay.GameSession;
import dormerix.gameplay.LevelData;
import dormerix.gameplay.Rect;
import dormerix.gameplay.Segment;
import dormerix.gfx.Painter;
import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;
import dormerix.ui.Screen;

/**
 * The level being played, drawn from the level the session built, scaled to the screen. The left
 * soft key pauses, the right one asks to retry, any other key leaves to the main menu.
 */
public final class LevelScreen extends Screen {
  /**
   * This is read when the screen is constructed, so the session must already hold a built level.
   */
  private LevelData level = dormerix.game.GameGraphics.session().data;
  
  /**
   * minX and maxY become the drawing's left and top edges. They start at the opposite extremes so
   * the first segment replaces them.
   */
  private float minX = Float.MAX_VALUE, maxY = -Float.MAX_VALUE, scale = 1.0F;
  
  public LevelScreen() {
    float maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE;
    for (int i = 0; i < this.level.segments.length; i++) {
      Segment s = this.level.segments[i];
      this.minX = Math.min(this.minX, Math.min(s.start.posX, s.end.posX));
      maxX = Math.max(maxX, Math.max(s.start.posX, s.end.posX));
      minY = Math.min(minY, Math.min(s.start.posY, s.end.posY));
      this.maxY = Math.max(this.maxY, Math.max(s.start.posY, s.end.posY));
    } 
    // the level's y grows upwards, the screen's downwards
    this.scale = Math.min((this.width - 8) / (maxX - this.minX), (this.height - 8 - MenuImages.pause.getHeight()) / (this.maxY - minY));
    setSoftKeys(MenuImages.pause, MenuImages.pause, MenuImages.retry, MenuImages.retrySelected);
  }
  
  private int x(float x) {
    return 4 + (int)((x - this.minX) * this.scale);
  }
  
  private int y(float y) {
    // Flips y so that maxY lands 4 pixels from the top. For example, with maxY 10 and scale 2, a y
    // of 7 gives 4 + 6 = 10.
    return 4 + (int)((this.maxY - y) * this.scale);
  }
  
  private void fill(int rgb, Rect r) {
    // Because y is flipped, a rect's top edge on screen is its y plus its height. Width and height
    // are at least one pixel.
    Painter.fillColorRect(rgb, x(r.x), y(r.y + r.h), Math.max(1, (int)(r.w * this.scale)), Math.max(1, (int)(r.h * this.scale)));
  }
  
  public final void draw() {
    Painter.fillColorRect(0x102030, 0, 0, this.width, this.height);
    for (int i = 0; i < this.level.blocks.length; i++)
      fill(0x808080, this.level.blocks[i]); 
    for (int i = 0; i < this.level.targets.length; i++)
      fill(0xFFD000, this.level.targets[i]); 
    fill(0x00C000, this.level.startRect);
    Painter.setColor(0xFFFFFF);
    for (int i = 0; i < this.level.segments.length; i++) {
      Segment s = this.level.segments[i];
      Painter.drawLine(x(s.start.posX), y(s.start.posY), x(s.end.posX), y(s.end.posY));
    } 
    Painter.fillColorRect(0xFF0000, x(this.level.startPoint.posX) - 2, y(this.level.startPoint.posY) - 2, 5, 5);
  }
  
  public final void onShow() {
    dormerix.game.GameGraphics.inGame = true;
    GameSession.running = true;
    GameSession.paused = false;
    if (OptionsScreen.soundOn)
      dormerix.game.GameGraphics.soundManager.playMidi("/galaxy_3.mid"); 
  }
  
  /** The pause menu, or the settings when the canvas is rotated. */
  public final boolean onOk() {
    Screen.setNext(dormerix.game.GameGraphics.isRotated() ? new SettingsMenu() : new OptionsMenu());
    Screen.getNext().setParent(this);
    this.finished = true;
    return true;
  }
  
  public final boolean onBack() {
    Screen.setNext(new RetryConfirm());
    Screen.getNext().setParent(this);
    this.finished = true;
    return true;
  }
  
  public final boolean onFire() {
    return onKeyBack();
  }
  
  public final boolean onKeyBack() {
    dormerix.game.GameGraphics.inGame = false;
    GameSession.running = false;
    dormerix.game.GameGraphics.nextState = 0;
    if (OptionsScreen.soundOn)
      dormerix.game.GameGraphics.soundManager.playMidi("/mainmenu.mid"); 
    this.finished = true;
    return true;
  }
}
