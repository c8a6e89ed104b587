/*
 * Checks the level built by LevelInfo.buildLevel against fixed values, and the static Vec2 helpers
 * against small hand-worked cases. Floats are compared within 1e-5 through assertVec, or exactly
 * with a delta of 0.
 */
package dormerix.game;

import dormerix.gameplay.LevelData;
import dormerix.gameplay.Segment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class GeometryTest {

    /**
     * Allows a 1e-5 tolerance on each coordinate so float rounding does not fail a check.
     */
    private static void assertVec(float x, float y, Vec2 v)
    {
        assertEquals(x, v.posX, 1e-5f);
        assertEquals(y, v.posY, 1e-5f);
    }

    @Test
    public void buildLevelHoldsTheLevelAsWritten()
    {
        LevelData level = LevelInfo.buildLevel();
        // Tiles, overlay tiles and objects are each 240 long; the spot values at chosen indices
        // pin down the layout read in.
        assertEquals(240, level.tiles.length);
        assertEquals(240, level.overlayTiles.length);
        assertEquals(240, level.objects.length);
        assertEquals(-70, level.tiles[1]);
        assertEquals(14, level.objects[8]);
        assertEquals(87, level.segments.length);
        Segment first = level.segments[0];
        assertVec(180.10469f, 54.895832f, first.start);
        assertVec(180.00052f, 50, first.end);
        assertVec(19.517046f, 19.815369f, level.segments[86].end);
        assertEquals(45, level.startRect.x, 0);
        assertEquals(1.875f, level.startRect.h, 0);
        assertVec(55, 90.41672f, level.startPoint);
        assertEquals(2, level.targets.length);
        assertEquals(122.155624f, level.targets[1].x, 0);
        assertEquals(16, level.blocks.length);
        assertEquals(9.6875f, level.blocks[15].y, 0);
        // Each build must return a new segments array, so changing one built level leaves later
        // builds as written.
        assertNotSame("every call builds anew", level.segments, LevelInfo.buildLevel().segments);
    }

    @Test
    public void linesIntersectUnboundedAndNotWhenParallelOrAtTheFirstPoint()
    {
        // The first call crosses y=0 with x=1 at (1,0), half way along the segment from (0,0) to
        // (2,0), so the fraction is 0.5.
        Vec2 out = new Vec2(7, 7);
        Hit hit = new Hit();
        assertTrue(Vec2.intersectSegments(new Vec2(0, 0), new Vec2(2, 0), new Vec2(1, -1), new Vec2(1, 1), out, hit));
        assertVec(1, 0, out);
        assertEquals(0.5f, hit.fraction, 0);
        // The crossing at x=4 lies past the first segment's end yet true comes back, so the lines
        // count as unbounded; a null hit is accepted.
        assertTrue(Vec2.intersectSegments(new Vec2(0, 0), new Vec2(2, 0), new Vec2(4, -1), new Vec2(4, 1), out, null));
        assertVec(4, 0, out);

        // Sentinels 7 and 9 show that a false result leaves out and hit untouched.
        out.posX = out.posY = 7;
        hit.fraction = 9;
        assertFalse(Vec2.intersectSegments(new Vec2(0, 0), new Vec2(2, 0), new Vec2(0, 1), new Vec2(2, 1), out, hit));
        // The second line passes through (0,0), the first point, which gives false like the
        // parallel case above.
        assertFalse(Vec2.intersectSegments(new Vec2(0, 0), new Vec2(2, 0), new Vec2(0, -1), new Vec2(0, 1), out, hit));
        assertVec(7, 7, out);
        assertEquals(9, hit.fraction, 0);
    }

    @Test
    public void vectorRules()
    {
        Vec2 out = new Vec2();
        // Reflecting (1,-1) on the normal (0,1) flips the y part, giving (1,1).
        Vec2.reflect(new Vec2(1, -1), new Vec2(0, 1), out);
        assertVec(1, 1, out);
        // The angle is taken from the y axis: pi/2 with length 2 gives (2,0), and 0 with length 3
        // gives (0,3).
        Vec2.setPolar((float) (Math.PI / 2), 2, out);
        assertVec(2, 0, out);
        Vec2.setPolar(0, 3, out);
        assertVec(0, 3, out);

        Vec2 v = new Vec2(1, 2);
        // The output may be the input vector itself; (1,2) turns to (-2,1), and perpendicularRight
        // gives (2,-1).
        Vec2.perpendicular(v, v);
        assertVec(-2, 1, v);
        Vec2.perpendicularRight(new Vec2(1, 2), out);
        assertVec(2, -1, out);

        assertVec(0, 5, new Vec2(-3, 9).clamp(new Vec2(0, 0), new Vec2(5, 5)));
        // With min (2,2) above max (1,1), the result is (1,1), so the max bound is applied last.
        assertVec(1, 1, new Vec2(3, 3).clamp(new Vec2(2, 2), new Vec2(1, 1)));

        assertVec(6, 8, new Vec2(3, 4).setLength(10));
        // Setting the length of a zero vector yields NaN, not an exception.
        assertTrue(Float.isNaN(new Vec2().setLength(1).posX));
        assertVec(0.6f, 0.8f, new Vec2(3, 4).normalize());
        // cross((1,2),(3,4)) is 1*4 - 2*3 = -2; the distance from (1,1) to (4,5) is a 3-4-5
        // triangle.
        assertEquals(-2, Vec2.cross(new Vec2(1, 2), new Vec2(3, 4)), 0);
        assertEquals(5, Vec2.distance(new Vec2(1, 1), new Vec2(4, 5)), 0);
        assertVec(0, -10, new Vec2().setDownward(3, 4));
    }
}
