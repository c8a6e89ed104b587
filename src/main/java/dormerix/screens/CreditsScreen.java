package dormerix.screens;

import dormerix.ui.Screen;

/**
 * The credits page, returning to the given parent; the first three arguments choose nothing here.
 */
public final class CreditsScreen extends HelpScreen {
  public CreditsScreen(boolean fromMenu, int page, boolean scrolling, Screen parent) {
    super("TID_CREDITS_TEXT");
    setParent(parent);
  }
}
