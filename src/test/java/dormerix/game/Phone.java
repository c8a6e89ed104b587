package dormerix.game;

import dormerix.system.Application;
import dormerix.ui.Screen;
import dormerix.ui.ScreenManager;

import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/**
 * Starts the game in MicroEmulator's headless host, in this JVM, and presses keys on its canvas.
 */
public final class Phone {

    /**
     * Key codes the canvas receives for the soft and navigation keys.
     */
    public static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

    public static void start() throws Exception
    {
        start(new String[0]);
    }

    /** Starts the game, with the host's options given before the MIDlet. */
    public static void start(String[] options) throws Exception
    {
        // The host's options go first; the fixed host arguments and the MIDlet class always come
        // last.
        final String[] args = new String[options.length + 5];
        System.arraycopy(options, 0, args, 0, options.length);
        // The game's classes come from the system class loader, so the statics this class reads
        // are the ones the game sets.
        System.arraycopy(new String[] {"--appclassloader", "system", "--rms", "memory", "dormerix.system.Application"}, 0,
                args, options.length, 5);
        Thread host = new Thread(new Runnable() {
            public void run()
            {
                Headless.main(args);
            }
        });
        // Daemon, so a host still running does not keep the JVM alive after the tests.
        host.setDaemon(true);
        host.start();
    }

    /** Starts the game, answers the sound prompt with the given key and waits for the main menu. */
    public static void startToMainMenu(int answer) throws Exception
    {
        start();
        waitFor(dormerix.screens.SoundToggle.class);
        press(answer);
        waitFor(dormerix.screens.MainMenu.class);
    }

    public static void press(int keyCode)
    {
        // Both calls run on the caller's thread with no frame between them.
        hold(keyCode);
        release(keyCode);
    }

    public static void hold(int keyCode)
    {
        Application.engine.keyPressed(keyCode);
    }

    public static void release(int keyCode)
    {
        Application.engine.keyReleased(keyCode);
    }

    /** Presses the keys one by one, a frame apart. */
    public static void press(int[] keyCodes) throws Exception
    {
        for (int i = 0; i < keyCodes.length; i++)
        {
            press(keyCodes[i]);
            // 100 ms between keys lets the frame loop take each key before the next.
            Thread.sleep(100);
        }
    }

    /** A field of the object, however declared. */
    public static Object get(Object object, String name) throws Exception
    {
        // getDeclaredField sees only a class's own fields, so the superclasses are searched too;
        // items is declared in MenuScreen, not in its subclasses.
        for (Class type = object.getClass(); type != null; type = type.getSuperclass())
        {
            try
            {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            }
            catch (NoSuchFieldException e)
            {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The labels of a menu's items. */
    public static java.util.Vector labels(Screen menu) throws Exception
    {
        java.util.Vector items = (java.util.Vector) get(menu, "items");
        java.util.Vector labels = new java.util.Vector();
        for (int i = 0; i < items.size(); i++)
            labels.addElement(get(items.elementAt(i), "label"));
        return labels;
    }

    public static String text(String id)
    {
        return GameGraphics.texts.getText(0, id);
    }

    public static Screen waitFor(Class type) throws Exception
    {
        // 300 tries 50 ms apart: gives up after about 15 seconds.
        for (int i = 0; i < 300; i++)
        {
            Screen screen = ScreenManager.current();
            if (type.isInstance(screen))
                return screen;
            Thread.sleep(50);
        }
        fail("no " + type.getName() + " on show, but " + ScreenManager.current());
        // Not reached, as fail throws.
        return null;
    }
}
