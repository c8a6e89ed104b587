package dormerix.gameplay;

import dormerix.game.Vec2;

/**
 * A level as LevelInfo.buildLevel gives it: three tile layers, its segments, the start rect and
 * point, and two lists of rects.
 */
public final class LevelData {

    public final byte[] tiles;
    public final byte[] overlayTiles;
    public final byte[] objects;
    public final Segment[] segments;
    public final Rect startRect;
    public final Vec2 startPoint;
    public final Rect[] targets;
    public final Rect[] blocks;

    public LevelData(byte[] tiles, byte[] overlayTiles, byte[] objects, Segment[] segments, Rect startRect,
            Vec2 startPoint, Rect[] targets, Rect[] blocks)
    {
        this.tiles = tiles;
        this.overlayTiles = overlayTiles;
        this.objects = objects;
        this.segments = segments;
        this.startRect = startRect;
        this.startPoint = startPoint;
        this.targets = targets;
        this.blocks = blocks;
    }
}
