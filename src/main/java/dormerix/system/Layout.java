package dormerix.system;

import dormerix.game.GameGraphics;

/**
 * The place of the dialogs, from the screen size.
 */
public final class Layout {

    public static int dialogX;
    public static int dialogY;
    public static int dialogHeight;

    public static void init()
    {
        dialogX = GameGraphics.screenWidth / 10;
        dialogHeight = GameGraphics.screenHeight / 3;
        dialogY = (GameGraphics.screenHeight - dialogHeight) / 2;
    }
}
