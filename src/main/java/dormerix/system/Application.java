package dormerix.system;

import dormerix.game.Engine;
import dormerix.game.GameGraphics;
import dormerix.graphics.Renderer;
import dormerix.ui.ScreenManager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * This class is the main class of the MIDlet. It is called by the
 * MIDP environment and it controls the most basic application
 * events (startApp, pauseApp, destroyApp).
 */
public class Application extends MIDlet implements Runnable {
    
    /**
     * A static reference to the Application instance
     */    
    private static Application instance = null;
    
    /**
     * Application's engine instantiation
     */
    public static Engine engine = null;
    
    
    /**
     * The constructor. Initializes the Application instance and the Engine instance.
     * Reads the version of the application from the manifest.
     * NOTE: The initialization is not done here. Instead, it is done when GameGraphics's 
     * init() method is invoked.
     */
    public Application() {
        // The static reference is set before anything else so getInstance() works as soon as the
        // platform has built the MIDlet.
        instance = this;
        engine = new Engine();
        // The result is discarded; when the manifest has no MIDlet-Version entry the call falls
        // back to "1.0.5".
        getAttribute("MIDlet-Version", "1.0.5");
    }
    
    /**
     * Accessor for this this application instance.
     */
    public static Application getInstance()
    {
        return instance;
    }
    
    /**
     * This is called by the application management software when the application
     * is started. 
     * 
     * It initializes the graphics, and creates and starts the update thread.
     */
    public void startApp() {
    	
    	// A restart after pauseApp() or hideNotify() only clears GameGraphics.ready and returns,
    	// so the graphics are not set up again and no second update thread is started.
    	if (GameScreen.paused)
        {
            GameGraphics.ready = false;
            return;
        }
        
        // Any exception here is swallowed, so a failed start leaves the update thread unstarted
        // with no report.
        try
        {
            // Both dimensions come from the engine canvas; in rotated mode they are swapped, so a
            // 240x320 canvas is laid out as 320x240.
            GameGraphics.screenWidth = engine.getScreenWidth();
            GameGraphics.screenHeight = engine.getScreenHeight();
            if (GameGraphics.isRotated())
            {
                GameGraphics.screenHeight = engine.getScreenWidth();
                GameGraphics.screenWidth = engine.getScreenHeight();
            }

            // The renderer is bound to the canvas graphics context before the canvas becomes
            // current and before GameGraphics.init() runs.
            Renderer.init(engine.getGraphicsContext());
            
            Display.getDisplay(this).setCurrent(engine);
            
            GameGraphics.init();
            
            /* Try to create and start the update thread */
            new Thread(this).start();
        }
        catch (Exception e)
        {
        }
        
    }
    
    /**
     * This is called by the application management software when the application is paused.
     */
    public void pauseApp() {
        System.out.println("Application.pauseApp() ");
    	// The paused flag is raised first so that a startApp() call arriving during this teardown
    	// returns early instead of reinitialising.
    	GameScreen.paused = true;
        try
        {
            System.out.println("               !!!!!!11pauseApp() ");
            GameGraphics.pause();
        }
        catch (Exception e)
        {
        }
        
        engine.active = false;
        
        // onHide() is skipped while GameGraphics.state is 3 or when no screen is on the
        // ScreenManager stack.
        if (GameGraphics.state != 3 && ScreenManager.current() != null){
            ScreenManager.current().onHide();
        }
        
        // All input and update flags are cleared so that no held key or update in progress carries
        // over when the game resumes.
        engine.downPressed = engine.upPressed = engine.interactive = engine.updating = false;
        
        if (GameGraphics.sound != null){
            GameGraphics.sound.stopPlayback();
        }
        
        GameScreen.paused = true;
        
    }
    
    /**
     * This is called by the application management software when the application is destroyed.
     */
    public void destroyApp(boolean unconditional) {
        try
        {
            GameGraphics.shutdown();
        }
        catch(Exception e){}
    }
    
    
    /**
     * This reads a boolean attribute from the manifest file.
     * 
     * @param attributeName [String] name of the attribute to be read
     * @param defaultValue [boolean] default value of the attribute
     * @return value of the attribute specified by the name
     */
    public final boolean getBooleanAttribute(String attributeName, boolean defaultValue)
    {
        // Only the exact lowercase string "true" gives true; any other present value, such as
        // "TRUE" or "yes", gives false.
        String result = readProperty(attributeName);
        if (result != null)
            return (result.compareTo("true") == 0);
        else
            return defaultValue;
    }
    
    /**
     * This reads a String attribute from the manifest file.
     * 
     * @param attributeName [String] name of the attribute to be read
     * @param defaultValue [String] default value of the attribute
     * @return value of the attribute specified by the name
     */
    public final String getAttribute(String attributeName, String defaultValue)
    {
        String result = readProperty(attributeName);
        return result != null ? result : defaultValue;
    }
    
    /**
     * The main attribute reader method.
     * 
     * @param propertyName [String] name of the attribute to be read
     * @return value of the attribute specified by the name
     */
    private String readProperty(String propertyName)
    {
        try
        {
            // Any exception from getAppProperty() is turned into null, so callers fall back to
            // their default value.
            return getAppProperty(propertyName);
        }
        catch (Exception e)
        {
            return null;
        }
    }
    
    /**
     * This is started as a separate thread and is responsible
     * for the main game loop.
     */
    public void run()
    {
        try
        {
            // The loop keeps calling updateFrame() until GameGraphics.running becomes false, then
            // shuts down and asks the platform to destroy the MIDlet.
            while (GameGraphics.running)
            {
                GameGraphics.updateFrame();
            }
            
            GameGraphics.shutdown();
            instance.notifyDestroyed();
            // The static instance is cleared only after notifyDestroyed(); getInstance() returns
            // null from then on.
            instance = null;
            
        }
        catch (Exception e)
        {
            // When an exception ends the loop, shutdown() and notifyDestroyed() are skipped, and
            // the MIDlet stays alive without an update thread.
            System.out.println("run: Exception on update thread! " + e.getMessage());
            e.printStackTrace();
            return;
        }
    }
    
}
