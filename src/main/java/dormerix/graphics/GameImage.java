package dormerix.graphics;

import dormerix.gfx.Image;

/**
 * An image loaded from the jar by ImageLoader.
 */
public class GameImage extends Image {

    public GameImage(javax.microedition.lcdui.Image image)
    {
        super(image);
    }
}
