package dormerix.gameplay;

import dormerix.game.Vec2;

/**
 * A line of the level from start to end.
 */
public final class Segment {

    public final Vec2 start;
    public final Vec2 end;

    public Segment(Vec2 start, Vec2 end)
    {
        this.start = start;
        this.end = end;
    }
}
