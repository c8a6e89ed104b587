package dormerix.gameplay;

import dormerix.game.LevelInfo;
import dormerix.game.Logger;
import dormerix.system.Storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * The level being played: chosen from the level list, built, and kept in the career.
 */
public final class GameSession {

    public static boolean paused = false;
    public static boolean running = false;

    /** Index of the chosen level in the level list. */
    public int level = 0;
    public LevelInfo info = null;
    public LevelData data = null;

    public void clear()
    {
        info = null;
        data = null;
    }

    /** Reads the level list at path and builds the chosen level. */
    public void load(String path)
    {
        Vector levels = readLevels(path);
        if (level >= levels.size())
            return;
        info = (LevelInfo) levels.elementAt(level);
        data = LevelInfo.buildLevel();
    }

    /** Keeps the level being started in the career's record store. */
    public void save()
    {
        Storage file = Storage.create(CareerData.STORE);
        try
        {
            DataOutputStream out = file.openOutput();
            out.writeInt(level);
            file.close();
        }
        catch (IOException e)
        {
            Logger.log(2, "Saving the career failed");
        }
    }

    /** The level the career started last; 0 when it holds none. */
    public static int savedLevel()
    {
        try
        {
            DataInputStream in = Storage.open(CareerData.STORE).openInput();
            if (in != null && in.available() > 0)
                return in.readInt();
        }
        catch (IOException e)
        {
        }
        return 0;
    }

    /**
     * Reads a list of levels, each three numbers: world, level and stage.
     */
    public static Vector readLevels(String path)
    {
        Vector levels = new Vector();
        int[] numbers = new int[3];
        int count = 0;
        int value = -1;
        try
        {
            InputStream in = GameSession.class.getResourceAsStream(path);
            for (int c = in.read(); ; c = in.read())
            {
                if (c >= '0' && c <= '9')
                    value = (value < 0 ? 0 : value * 10) + c - '0';
                else if (value >= 0)
                {
                    numbers[count++] = value;
                    value = -1;
                    if (count == 3)
                    {
                        levels.addElement(new LevelInfo(numbers[0], numbers[1], numbers[2]));
                        count = 0;
                    }
                }
                if (c == -1)
                    break;
            }
            in.close();
        }
        catch (Exception e)
        {
            Logger.log(2, "Reading " + path + " failed");
        }
        return levels;
    }
}
