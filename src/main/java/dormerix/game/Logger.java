package dormerix.game;

/**
 * Writes a message with its level to the console.
 */
public final class Logger {

    public static void log(int level, String message)
    {
        System.out.println("[" + level + "] " + message);
    }
}
