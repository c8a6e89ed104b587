package dormerix.gfx;

/**
 * An image of the game, holding the platform image it draws.
 */
public class Image {

    final javax.microedition.lcdui.Image image;

    public Image(javax.microedition.lcdui.Image image)
    {
        this.image = image;
    }

    public int getWidth()
    {
        return image.getWidth();
    }

    public int getHeight()
    {
        return image.getHeight();
    }
}
