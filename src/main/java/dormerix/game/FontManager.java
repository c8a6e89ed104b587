package dormerix.game;

import javax.microedition.lcdui.Font;

/**
 * The fonts of the game: one system font, which every font id gives.
 */
public final class FontManager {

    public static GameFont defaultFont = new GameFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));

    public static GameFont getFont(int id)
    {
        return defaultFont;
    }
}
