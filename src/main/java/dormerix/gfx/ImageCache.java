package dormerix.gfx;

import dormerix.graphics.ImageLoader;

import java.util.Hashtable;

/**
 * Keeps the images loaded by path until cleared.
 */
public final class ImageCache {

    private static Hashtable images = new Hashtable();

    /**
     * @return the image, or null when the file is absent
     */
    public static Image load(String path)
    {
        Image image = (Image) images.get(path);
        if (image == null)
        {
            try
            {
                image = ImageLoader.load(path);
                images.put(path, image);
            }
            catch (Exception e)
            {
                return null;
            }
        }
        return image;
    }

    public static void clear()
    {
        images.clear();
    }
}
