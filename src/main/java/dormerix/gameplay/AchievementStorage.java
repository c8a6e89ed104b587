/*
 * Names the achievements' record store, and deletes it with all its records on reset.
 */
package dormerix.gameplay;

import dormerix.system.Storage;

/**
 * The achievements' record store.
 */
public final class AchievementStorage {

    public static final String STORE = "Achievements";

    public static void reset()
    {
        Storage.delete(STORE);
    }
}
