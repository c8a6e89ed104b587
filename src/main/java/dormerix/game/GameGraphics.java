package dormerix.game;

import dormerix.gameplay.GameSession;
import dormerix.screens.LevelScreen;
import dormerix.screens.MainMenu;
import dormerix.screens.SoundToggle;
import dormerix.system.Application;
import dormerix.system.Layout;
import dormerix.system.MenuImages;
import dormerix.system.OptionsScreen;
import dormerix.system.SoundManager;
import dormerix.ui.Screen;
import dormerix.ui.ScreenManager;

/**
 * The game's shared state and its frame: update, draw, flush and switch screens.
 */
public final class GameGraphics {

    /** A frame lasts at least this many milliseconds. */
    private static final int FRAME_TIME = 40;

    public static int screenWidth;
    public static int screenHeight;

    public static TextLoader texts;
    /** sound and soundManager hold the same SoundManager. */
    public static SoundManager sound;
    public static SoundManager soundManager;

    /** 3 while a level loads, 4 while it is played; takes nextState's value at the next frame. */
    public static int state = 0;
    public static int nextState = 0;

    public static int difficulty = 0;
    public static int speed = 0;

    public static boolean inGame = false;
    public static boolean running = true;
    /** False until the whole screen has been drawn again. */
    public static boolean ready = false;
    public static boolean pointerEnabled = false;
    public static boolean freeTrial = false;
    public static boolean canCycleLanguage = false;

    private static GameSession session = new GameSession();
    private static long lastFrame = 0;

    /** The canvas is wider than tall. */
    public static boolean isRotated()
    {
        return Application.engine.getWidth() > Application.engine.getHeight();
    }

    public static boolean isMenuMusic()
    {
        return !inGame;
    }

    public static GameSession session()
    {
        return session;
    }

    public static void init()
    {
        sound = soundManager = new SoundManager();
        OptionsScreen.loadConfig();
        texts = TextLoader.load("/gameTexts.EEE", OptionsScreen.language);
        canCycleLanguage = texts.count() > 1;
        freeTrial = Application.getInstance().getBooleanAttribute("Free-Trial", false);
        Layout.init();
        Screen.show(new SoundToggle(null, null, 0, texts.getText(OptionsScreen.language, "TID_YES_NO"), 1, 0));
    }

    public static void startGame()
    {
        MenuImages.loadImages();
    }

    /** State 4 opens the level; any other state the main menu. */
    public static void openNextScreen()
    {
        if (state == 4)
            Screen.show(new LevelScreen());
        else
            Screen.show(new MainMenu());
    }

    public static void updateFrame()
    {
        long now = System.currentTimeMillis();
        float dt = lastFrame == 0 ? 0 : (now - lastFrame) / 1000.0F;
        lastFrame = now;

        state = nextState;
        ScreenManager.switchScreens();
        Application.engine.handleKeys();
        ScreenManager.frame(dt);
        Application.engine.flushBuffer();

        try
        {
            Thread.sleep(Math.max(5, FRAME_TIME - (System.currentTimeMillis() - now)));
        }
        catch (InterruptedException e)
        {
        }
    }

    /** A level being played is paused. */
    public static void pause()
    {
        if (inGame)
            GameSession.paused = true;
    }

    public static void resume()
    {
        ready = false;
    }

    public static void shutdown()
    {
        OptionsScreen.saveConfig();
        if (sound != null)
            sound.stopAllSounds();
    }
}
