package dormerix.system;

import dormerix.game.GameGraphics;
import dormerix.ui.ScreenManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Full screen game canvas. Tracks its visibility, pauses and resumes the
 * game when it is hidden or shown, and reports the up and down key states.
 */
public class GameScreen extends GameCanvas {
    
    /**
     * The variable "needsInit" is true until the screen has been shown once.
     * If the active variable is true then the screen is active.
     */
    public boolean needsInit = true;
    public boolean active = true;
    
    /**
     * The variables upPressed and downPressed determine if the up or down button 
     * of the screen are pressed.
     */
    protected boolean upPressed = false;
    protected boolean downPressed = false;
    protected boolean interactive;
    public static boolean paused = false;
    protected boolean updating;
    
    /**
     * Basic constructor. The GameCanvas is created with key events enabled
     * and the screen is switched to fullscreen mode.
     */
    public GameScreen()
    {
        // Passing false to the GameCanvas constructor keeps the normal key event delivery on,
        // alongside getKeyStates() polling.
        super(false);
        
        // Full screen mode is switched off and then on, so the change is requested again even when
        // the mode was already set.
        setFullScreenMode(false);
        setFullScreenMode(true);
        
        GameGraphics.pointerEnabled = hasPointerEvents();
        
        // Pointer input is always disabled here, whatever hasPointerEvents() reported on the line
        // above.
        GameGraphics.pointerEnabled = false;
    }
    
    /**
     * Called when the canvas leaves the display. It pauses the game, releases the held arrow keys,
     * stops the music and raises the static paused flag.
     */
    protected void hideNotify()
    {
        active = false;
        
        // As in pauseApp(), onHide() is skipped while GameGraphics.state is 3.
        if (GameGraphics.state != 3 && ScreenManager.current() != null)
            ScreenManager.current().onHide();
        
        GameGraphics.pause();
        
        downPressed = upPressed = false;
        
        if (GameGraphics.sound != null)
            GameGraphics.sound.stopPlayback();
        
        paused = true;
        
    }
    
    /**
     * Called when the canvas is shown. It resumes the game and clears needsInit after the first
     * showing.
     */
    protected void showNotify()
    {
        active = true;
        
        if (GameGraphics.sound != null && needsInit)
        {
            
        }
        
        GameGraphics.resume();
        
        needsInit = false;
    }
    
    public final int getScreenHeight()
    {
        return getHeight();
    }
    
    public final int getScreenWidth()
    {
        return getWidth();
    }
    
    public final Graphics getGraphicsContext()
    {
        return getGraphics();
    }
    
    public final void flushBuffer()
    {
        flushGraphics();
    }
    
    public final boolean isUpPressed()
    {
        // A key counts as pressed if either the stored flag or the GameCanvas key state polled at
        // this moment says so.
        if (upPressed || (getKeyStates() & GameCanvas.UP_PRESSED) != 0)
            return true;
        else
            return false;
    }
    
    public final boolean isDownPressed()
    {
        if (downPressed || (getKeyStates() & GameCanvas.DOWN_PRESSED) != 0)
            return true;
        else
            return false;
    }
    
    public int getGameAction(int param)
    {
        return super.getGameAction(param);
    }
    
    public boolean isShown()
    {
        return super.isShown();
    }
    
}
