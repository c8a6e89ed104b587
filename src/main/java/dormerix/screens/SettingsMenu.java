/*
 * Settings screen with three image buttons in a row, credits, help and sound (widget ids 11, 10,
 * 9), drawn over the backdrop without the logo; constructing it pauses the session. A private
 * selected index from 0 to 2 maps onto sound, help and credits. selectNext and selectPrevious move
 * it with wrap-around, and outside a game updateSelection mirrors it into the widget highlights.
 * OK acts on the selected entry, or in game closes the screen. Non-repeat keys act on their widget
 * id minus 9.
 */
package dormerix.screens;

import dormerix.gameplay.GameSession;
import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;
import dormerix.system.SoundManager;
import dormerix.ui.ImageButton;
import dormerix.ui.Screen;
import dormerix.ui.Widget;

public final class SettingsMenu extends BackdropScreen {
  private int selected;
  
  /**
   * Same panel geometry as OptionsMenu: 180 pixels high, with its bottom edge 35 pixels above the
   * screen's bottom.
   */
  public final void onLoad() {
    this.panelHeight = 180;
    this.left = 0;
    this.top = dormerix.game.GameGraphics.screenHeight - 35 - this.panelHeight;
    this.width = dormerix.game.GameGraphics.screenWidth;
    this.height = this.panelHeight;
  }
  
  public SettingsMenu() {
    this.active = false;
    this.showLogo = false;
    GameSession.paused = true;
    this.selected = 0;
    // The row is centred vertically on the button height. It starts half the width minus two
    // button widths in; a 240-wide screen with 60-wide buttons gives x = 0.
    int y = dormerix.game.GameGraphics.screenHeight / 2 - MenuImages.buttonRot90.getHeight() / 2;
    int x = dormerix.game.GameGraphics.screenWidth / 2 - 2 * MenuImages.buttonRot90.getWidth();
    // button ids: 11 credits, 10 help, 9 sound
    Widget menuButton;
    (menuButton = new ImageButton(x, y, MenuImages.buttonRot90, MenuImages.buttonRot90Selected, MenuImages.buttonRot90, 11)).setLabel(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_CREDITS"));
    menuButton.setStyle(0);
    addWidget(menuButton);
    (menuButton = new ImageButton(x + 1 * (11 + MenuImages.buttonRot90.getWidth()), y, MenuImages.buttonRot90, MenuImages.buttonRot90Selected, MenuImages.buttonRot90, 10)).setLabel(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_HELP"));
    menuButton.setStyle(0);
    addWidget(menuButton);
    (menuButton = new ImageButton(x + 2 * (11 + MenuImages.buttonRot90.getWidth()), y, MenuImages.buttonRot90, MenuImages.buttonRot90Selected, MenuImages.buttonRot90, 9)).setLabel(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, (SoundManager.volume == 0) ? "TID_OPTIONS_SOUND_OFF" : "TID_OPTIONS_SOUND_ON"));
    menuButton.setStyle(0);
    addWidget(menuButton);
    // Runs only after all three widgets are added, because updateSelection looks up ids 9, 10 and
    // 11.
    updateSelection();
    // In game only one soft-key pair is set, and onOk then just closes the screen.
    if (dormerix.game.GameGraphics.inGame) {
      setSoftKeys(MenuImages.backRot90, MenuImages.backRot90Selected, null, null);
    } else {
      setSoftKeys(MenuImages.okRot90, MenuImages.okRot90Selected, MenuImages.backRot90, MenuImages.backRot90Selected);
    } 
  }
  
  /**
   * Selection index 0 is the sound button (id 9), 1 help (10), 2 credits (11); in game no
   * highlight is changed.
   */
  private void updateSelection() {
    if (!dormerix.game.GameGraphics.inGame) {
      if (this.selected == 0) {
        getWidget(9).setSelected(true);
        getWidget(10).setSelected(false);
        getWidget(11).setSelected(false);
        return;
      } 
      if (this.selected == 1) {
        getWidget(9).setSelected(false);
        getWidget(10).setSelected(true);
        getWidget(11).setSelected(false);
        return;
      } 
      // A selected value outside 0 to 2 leaves every highlight unchanged.
      if (this.selected == 2) {
        getWidget(9).setSelected(false);
        getWidget(10).setSelected(false);
        getWidget(11).setSelected(true);
        return;
      } 
    } else {
      return;
    } 
  }
  
  public final void onShow() {
    super.onShow();
    // Each time the screen is shown, the selection starts back on the sound button.
    this.selected = 0;
    updateSelection();
  }
  
  private void activateItem(int id) {
    switch (id) {
      case 0:
        // Read before toggling, so music starts only when sound goes from off to on.
        boolean wasEnabled = dormerix.game.GameGraphics.soundManager.isEnabled();
        dormerix.game.GameGraphics.soundManager.toggleVolume(19);
        if (dormerix.game.GameGraphics.soundManager.isEnabled()) {
          OptionsScreen.soundOn = true;
          if (!wasEnabled)
            if (dormerix.game.GameGraphics.isMenuMusic()) {
              dormerix.game.GameGraphics.soundManager.playMidi("/mainmenu.mid");
            } else {
              dormerix.game.GameGraphics.soundManager.playMidi("/galaxy_3.mid");
            }  
        } else {
          OptionsScreen.soundOn = false;
        } 
        // The sound label is refreshed in place from the new volume, whereas OptionsMenu rebuilds
        // its whole item list.
        getWidget(9).setLabel(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, (SoundManager.volume == 0) ? "TID_OPTIONS_SOUND_OFF" : "TID_OPTIONS_SOUND_ON"));
        break;
      case 1:
        // Help and Credits queue the next screen with this one as parent, then mark this screen
        // finished.
        Screen.setNext(new HelpScreen());
        Screen.getNext().setParent(this);
        this.finished = true;
        break;
      case 2:
        Screen.setNext(new CreditsScreen(true, 0, false, this));
        Screen.getNext().setParent(this);
        this.finished = true;
        break;
    } 
  }
  
  public final boolean onKey(int key, boolean repeat) {
    if (repeat) {
      // A repeat key carrying a button id moves the selection to that button, then falls through
      // to the superclass.
      clearFocus();
      if (key == 9) {
        repaint();
        this.selected = 0;
      } else if (key == 10) {
        repaint();
        this.selected = 1;
      } else if (key == 11) {
        repaint();
        this.selected = 2;
      } 
      return super.onKey(key, repeat);
    } 
    // A non-repeat key maps id 9 to action 0 (sound), 10 to 1 (help) and 11 to 2 (credits). Any
    // other key matches no case and only repaints, but is still reported as handled.
    activateItem(key - 9);
    repaint();
    return true;
  }
  
  public final boolean onBack() {
    // In game, back returns false without finishing the screen.
    if (dormerix.game.GameGraphics.inGame)
      return false; 
    if (this.parent != null) {
      this.finished = true;
      return true;
    } 
    return false;
  }
  
  public final boolean onOk() {
    // In game, OK closes the screen when it has a parent instead of acting on the selection.
    if (dormerix.game.GameGraphics.inGame) {
      if (this.parent != null) {
        this.finished = true;
        return true;
      } 
      return false;
    } 
    activateItem(this.selected);
    return true;
  }
  
  public final boolean selectNext() {
    this.selected++;
    // The selection wraps over the three buttons, 0 to 2.
    if (this.selected > 2)
      this.selected = 0; 
    updateSelection();
    return true;
  }
  
  public final boolean selectPrevious() {
    this.selected--;
    // Stepping back from 0 wraps round to 2, the credits button.
    if (this.selected < 0)
      this.selected = 2; 
    updateSelection();
    return true;
  }
  
  /**
   * Left and right are both reported as unhandled.
   */
  public final boolean onRight() {
    return false;
  }
  
  public final boolean onLeft() {
    return false;
  }
  
  /**
   * The back key behaves as OK: it activates the selection, or closes the screen in game.
   */
  public final boolean onKeyBack() { return onOk(); }
}
