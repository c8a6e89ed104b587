package dormerix.gameplay;

/**
 * A rectangle of the level: its corner and size.
 */
public final class Rect {

    public final float x, y, w, h;

    public Rect(float x, float y, float w, float h)
    {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
