package dormerix.ui;

import dormerix.gfx.Image;
import dormerix.gfx.Painter;

/**
 * A button drawn from an image, with its selected form while selected, and its label over it.
 */
public class ImageButton extends Widget {

    private Image image;
    private Image selectedImage;

    public ImageButton(int x, int y, Image image, Image selectedImage, Image pressedImage, int id)
    {
        super(x, y, id);
        this.image = image;
        this.selectedImage = selectedImage;
    }

    public void draw()
    {
        // The label is centred on whichever image is shown, so it follows the selected form when
        // that differs in size from the plain one.
        Image shown = selected ? selectedImage : image;
        Painter.drawImage(shown, x, y, 20);
        drawLabel(x + shown.getWidth() / 2, y + shown.getHeight() / 2);
    }
}
