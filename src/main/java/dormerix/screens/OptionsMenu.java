/*
 * Options list with a sound toggle, Help and Credits, laid out as a full-width panel above the
 * bottom of the screen; building it pauses the game session. Actions toggle sound, restarting the
 * menu or in-game track when sound turns on, or queue the Help or Credits screen with this menu as
 * parent. After every action the item list is rebuilt, so the first label matches the sound state.
 * Back finishes the menu only when it has a parent.
 */
package dormerix.screens;

import dormerix.game.TextLoader;
import dormerix.gameplay.GameSession;
import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;
import dormerix.system.SoundManager;
import dormerix.ui.Screen;

public final class OptionsMenu extends BaseMenu {
  private static int counter = 0;
  
  public final void onLoad() {
    this.panelHeight = 180;
    this.left = 0;
    // The panel is 180 pixels high, with its bottom edge 35 pixels above the screen's bottom. On a
    // 320-high screen, top is 320 - 35 - 180 = 105.
    this.top = dormerix.game.GameGraphics.screenHeight - 35 - this.panelHeight;
    this.width = dormerix.game.GameGraphics.screenWidth;
    this.height = this.panelHeight;
  }
  
  public OptionsMenu() {
    this.showLogo = false;
    // This runs in the constructor, so merely creating the menu pauses the session, before it is
    // shown.
    GameSession.paused = true;
    clearItems();
    // With sound enabled, the first branch adds the sound-on label; with sound disabled, the
    // sound-off label is added. Help and Credits follow, giving action ids 0, 1 and 2.
    if (dormerix.game.GameGraphics.soundManager.isEnabled()) {
      if (dormerix.game.GameGraphics.soundManager.isEnabled()) {
        addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_OPTIONS_SOUND_ON"));
      } else if (SoundManager.volume == SoundManager.maxVolume) {
        addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_OPTIONS_SOUND_ON"));
      } else if (SoundManager.volume == SoundManager.midVolume) {
        addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_OPTIONS_SOUND_ON"));
      } 
    } else {
      addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_OPTIONS_SOUND_OFF"));
    } 
    addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_HELP"));
    addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_CREDITS"));
    setSoftKeys(MenuImages.ok, MenuImages.okSelected, MenuImages.back, MenuImages.backSelected);
  }
  
  public final void onShow() {
    super.onShow();
    this.selectedIndex = 0;
  }
  
  public final void onAction(int id) {
    switch (id) {
      case 0:
        // The state is read before toggling, so music starts only on an off-to-on change.
        boolean wasEnabled = dormerix.game.GameGraphics.soundManager.isEnabled();
        dormerix.game.GameGraphics.soundManager.toggleVolume(19);
        if (dormerix.game.GameGraphics.soundManager.isEnabled()) {
          OptionsScreen.soundOn = true;
          if (!wasEnabled)
            if (dormerix.game.GameGraphics.isMenuMusic()) {
              // GameGraphics.isMenuMusic picks the track: the menu theme or the in-game one.
              dormerix.game.GameGraphics.soundManager.playMidi("/mainmenu.mid");
            } else {
              dormerix.game.GameGraphics.soundManager.playMidi("/galaxy_3.mid");
            }  
          break;
        } 
        // Reached when the toggle leaves sound disabled. The shared soundOn flag follows isEnabled
        // in both outcomes.
        OptionsScreen.soundOn = false;
        break;
      case 1:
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
    // rebuild the item list so the sound label reflects the new state
    clearItems();
    // When texts are flagged as loaded, the text table is reloaded from the resource file before
    // any label is fetched, and the soft keys are set again.
    if (TextLoader.textsLoaded != 0) {
      dormerix.game.GameGraphics.texts = TextLoader.load("/gameTexts.EEE", 0);
      dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_MAIN_MENU_OPTIONS");
      setSoftKeys(MenuImages.ok, MenuImages.okSelected, MenuImages.back, MenuImages.backSelected);
    } 
    if (dormerix.game.GameGraphics.soundManager.isEnabled()) {
      // In this rebuild an enabled sound adds a label only when the volume equals musicVolume,
      // maxVolume or midVolume. With any other volume no first item is added, and the list holds
      // two entries.
      if (SoundManager.volume == SoundManager.musicVolume) {
        addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_OPTIONS_SOUND_ON"));
      } else if (SoundManager.volume == SoundManager.maxVolume) {
        addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_OPTIONS_SOUND_ON"));
      } else if (SoundManager.volume == SoundManager.midVolume) {
        addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_OPTIONS_SOUND_ON"));
      } 
    } else {
      addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_OPTIONS_SOUND_OFF"));
    } 
    addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_HELP"));
    addItem(dormerix.game.GameGraphics.texts.getText(OptionsScreen.language, "TID_CREDITS"));
  }
  
  public final boolean onKey(int key, boolean repeat) {
    if (repeat)
      return super.onKey(key, repeat); 
    // Every non-repeat key is treated as an item id offset by ITEM_ID, with no lower bound check.
    onAction(key - ITEM_ID);
    // Every non-repeat key is reported as handled, so the superclass never receives it.
    return true;
  }
  
  public final boolean onOk() {
    onAction(this.selectedIndex);
    return true;
  }
  
  /**
   * Back finishes the menu only when there is a parent. Without one it returns false and leaves
   * the key unhandled.
   */
  public final boolean onBack() {
    if (this.parent != null) {
      this.finished = true;
      return true;
    } 
    return false;
  }
}
