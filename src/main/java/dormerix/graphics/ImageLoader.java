package dormerix.graphics;

import java.io.IOException;

/**
 * Loads images from the jar; throws when the file is absent.
 */
public final class ImageLoader {

    /**
     * The flag asks nothing more of the platform's loader; the image is loaded as by load(path).
     */
    public static GameImage load(String path, boolean flag) throws IOException
    {
        return load(path);
    }

    public static GameImage load(String path) throws IOException
    {
        return new GameImage(javax.microedition.lcdui.Image.createImage(path));
    }
}
