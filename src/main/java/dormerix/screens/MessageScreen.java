package dormerix.screens;

import dormerix.game.TextUtil;
import dormerix.gfx.Painter;
import dormerix.ui.Screen;

import java.util.Vector;

/**
 * A question shown before the menu images are loaded: its title at the top, its message in the
 * middle and the soft keys' caption at the bottom, as text.
 */
public class MessageScreen extends Screen {
  private String title;
  
  private Vector lines;
  
  private String caption;
  
  /** 1: FIRE answers as OK does; else as back does. */
  private int defaultAnswer;
  
  public MessageScreen(String title, String message, int kind, String caption, int defaultAnswer) {
    this.title = title;
    this.lines = (message == null) ? new Vector() : TextUtil.wrapText(message, "+", this.width - 8);
    this.caption = caption;
    this.defaultAnswer = defaultAnswer;
  }
  
  public boolean fireDefault() {
    return (this.defaultAnswer == 1) ? onOk() : onBack();
  }
  
  public void draw() {
    Painter.fillColorRect(11589863, 0, 0, this.width, this.height);
    if (this.title != null)
      TextUtil.drawString(this.title, this.width / 2, 4, 17, 0); 
    TextUtil.drawLines(this.lines, this.width / 2, this.height / 2);
    if (this.caption != null)
      TextUtil.drawString(this.caption, this.width / 2, this.height - 2, 33, 0); 
  }
}
