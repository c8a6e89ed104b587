package dormerix.gameplay;

import dormerix.system.Storage;

/**
 * The career: the level started last, in its record store.
 */
public final class CareerData {

    public static final String STORE = "Career";

    public static void reset()
    {
        Storage.delete(STORE);
    }
}
