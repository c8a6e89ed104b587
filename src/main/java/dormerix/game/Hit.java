package dormerix.game;

/**
 * Where Vec2.intersectSegments met the first line, as a fraction of its length.
 */
public final class Hit {

    public float fraction;
}
