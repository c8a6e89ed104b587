/*
 * Holds a level's world, level and stage numbers and supplies the geometry and layout data for one
 * level as a freshly built gameplay LevelData. The constructor only stores the three numbers,
 * while the static builder neither reads nor changes them, so an instance and the built data are
 * independent of each other. Every call to the builder allocates new arrays, segments, rectangles
 * and points, so whatever a caller does to one returned LevelData cannot reach the next one. Vec2
 * comes from this package; LevelData, Segment and Rect are written with their full
 * dormerix.gameplay names because that package is not imported.
 */
package dormerix.game;

/**
 * Instances are plain mutable records with no checks, so any int, including zero or negatives, is
 * accepted for each number; nothing in this class ties an instance to the data that buildLevel
 * returns, so pairing the two is left to callers.
 */
public class LevelInfo {
	

	/**
	 * Public and non-final: any code holding the reference can reassign these after construction,
	 * and nothing here revalidates or reacts to such changes.
	 */
	public int world, level, stage;
	
	/**
	 * Arguments are stored in declaration order, world first, then level, then stage; since all
	 * three are plain ints, passing them in another order compiles and silently swaps their roles.
	 */
	public LevelInfo(int world, int level, int stage) {
		this.world = world;
		this.level = level;
		this.stage = stage;
	}
	
	/**
	 * Takes no arguments and reads no state, so every call yields equal but separate objects. The
	 * arguments go, in order, as three byte tables, the segment array, one Rect, one Vec2 and two
	 * Rect arrays; position is their only label, so swapping two of the same type still compiles.
	 * The single Rect starts at (45, 9.95) with width 10.16, lining up with the segment from
	 * (44.99, 9.97) to (55.09, 10.07); the Vec2 (55, 90.42) lies just above the segment from (40,
	 * 90) to (80, 90); all but one entry of the last Rect array have a side of 1.875.
	 */
	public static dormerix.gameplay.LevelData buildLevel() {
		// Consecutive segments chain end to start. The first six run from (180.10, 54.90) through
		// (170, 30) and (190, 30) back to (180.00, 54.95), nearly closing. The long chain from
		// (100.01, 94.99) passes (200, 0.00005), (0, 0.00005), (20, 120) and (200, 120) and ends
		// at (100, 95.00005), spanning about 0 to 200 in x and 0 to 120 in y. Four more close a 10
		// by 10 square at x 190 to 200, y 80 to 90. The last seven are loose pieces, five lying
		// just below the chain edges between (0, 10), (10, 20) and (45, 19).
		return new dormerix.gameplay.LevelData (
				
				new byte[] {-128, -70, -72, -72, -107, -98, -113, -104, -88, -88, -88, -82, -98, -98,
						-113, -105, -90, -99, -72, -71, -128, -128, -69, -72, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -72, -72, -128, -128, -128, -128, -101,
						-111, -110, -100, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -72, -72, -124, -124,
						-124, -124, -93, -72, -72, -92, -116, -128, -128, -128, -128, -128, -128, -72, -128, -128, -75, -72,
						-106, -91, -107, -113, -105, -91, -72, -72, -108, -116, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -69, -72, -72, -108, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -69, -72, -73, -97, -128, -128, -128, -128,
						-110, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -70, -72, -72, -128, -128, -128, -128,
						-128, -117, -72, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -69, -72, -67, -128,
						-128, -128, -128, -109, -72, -128, -128, -128, -128, -128, -128, -128, -101, -111, -95, -124, -72, -71,
						-128, -128, -128, -128, -128, -128, -128, -128, -117, -124, -124, -124, -65, -64, -93, -72, -72, -72,
						-72, -72, -128, -128, -117, -124, -128, -101, -100, -128, -109, -72, -72, -72, -72, -72, -72, -72, -72,
						-72, -72, -72, -124, -124, -109, -72, -124, -93, -92, -124},
		
				new byte[] {-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-57, -56, -128, -128, -128, -128, -128, -128, -31, -30, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -49, -48, -128, -128, -128, -128, -128, -128, -23, -22, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-57, -56, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -49, -48, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -59, -58, -128, -128,
						-128, -31, -30, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -51, -50,
						-128, -128, -128, -23, -22, -128, -128, -128, -128, -128, -63, -62, -15, -14, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -55, -128, -7, -6, -5, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128},
				
				new byte[] {-128, -128, -128, -128, -128, -128, -128, -128, 14, -128, 14, -128, 13, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, 11, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, 10, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, 16, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, 11, -128,
						-128, -128, 11, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, 15, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, 15, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, 15, -128, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, 10, -128, 11, 11, -128, -128, -128, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, 10, -128, -128, 10, -128, -128, 10, -128, -128, -128,
						-128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128, -128},
				
				new dormerix.gameplay.Segment[] {
					
					new dormerix.gameplay.Segment(new Vec2(180.10469f, 54.895832f), new Vec2(180.00052f, 50)),
					new dormerix.gameplay.Segment(new Vec2(180.00052f, 50), new Vec2(170.00052f, 40)),
					new dormerix.gameplay.Segment(new Vec2(170.00052f, 40), new Vec2(170.00052f, 30)),
					new dormerix.gameplay.Segment(new Vec2(170.00052f, 30), new Vec2(190.00052f, 30)),
					new dormerix.gameplay.Segment(new Vec2(190.00052f, 30), new Vec2(190.00052f, 52.604168f)),
					new dormerix.gameplay.Segment(new Vec2(190.00052f, 52.604168f), new Vec2(180.00052f, 54.947918f)),
					
					new dormerix.gameplay.Segment(new Vec2(100.01125f, 94.99333f), new Vec2(120, 90.000046f)),
					new dormerix.gameplay.Segment(new Vec2(120, 90.000046f), new Vec2(140, 70.000046f)),
					new dormerix.gameplay.Segment(new Vec2(140, 70.000046f), new Vec2(140, 70.000046f)),
					new dormerix.gameplay.Segment(new Vec2(140, 70.000046f), new Vec2(140.00954f, 55.028328f)),
					new dormerix.gameplay.Segment(new Vec2(140.00954f, 55.028328f), new Vec2(130, 60.000046f)),
					new dormerix.gameplay.Segment(new Vec2(130, 60.000046f), new Vec2(120.02841f, 52.528328f)),
					new dormerix.gameplay.Segment(new Vec2(120.02841f, 52.528328f), new Vec2(120, 40.000046f)),
					new dormerix.gameplay.Segment(new Vec2(120, 40.000046f), new Vec2(127.102264f, 34.990517f)),
					new dormerix.gameplay.Segment(new Vec2(127.102264f, 34.990517f), new Vec2(120, 29.952703f)),
					new dormerix.gameplay.Segment(new Vec2(120, 29.952703f), new Vec2(115.18939f, 25.104109f)),
					new dormerix.gameplay.Segment(new Vec2(115.18939f, 25.104109f), new Vec2(120, 20.000048f)),
					new dormerix.gameplay.Segment(new Vec2(120, 20.000048f), new Vec2(120, 10.000047f)),
					new dormerix.gameplay.Segment(new Vec2(120, 10.000047f), new Vec2(130, 10.000047f)),
					new dormerix.gameplay.Segment(new Vec2(130, 10.000047f), new Vec2(139.89578f, 9.895828f)),
					new dormerix.gameplay.Segment(new Vec2(139.89578f, 9.895828f), new Vec2(150, 20.000048f)),
					new dormerix.gameplay.Segment(new Vec2(150, 20.000048f), new Vec2(160, 20.000048f)),
					new dormerix.gameplay.Segment(new Vec2(160, 20.000048f), new Vec2(160, 10.000047f)),
					new dormerix.gameplay.Segment(new Vec2(160, 10.000047f), new Vec2(169.84375f, 9.765672f)),
					new dormerix.gameplay.Segment(new Vec2(169.84375f, 9.765672f), new Vec2(180.3125f, 12.656297f)),
					new dormerix.gameplay.Segment(new Vec2(180.3125f, 12.656297f), new Vec2(190, 10.000047f)),
					new dormerix.gameplay.Segment(new Vec2(190, 10.000047f), new Vec2(200, 10.000047f)),
					new dormerix.gameplay.Segment(new Vec2(200, 10.000047f), new Vec2(200, 4.6875e-05f)),
					new dormerix.gameplay.Segment(new Vec2(200, 4.6875e-05f), new Vec2(120, 4.6875e-05f)),
					new dormerix.gameplay.Segment(new Vec2(120, 4.6875e-05f), new Vec2(0, 4.6875e-05f)),
					
					new dormerix.gameplay.Segment(new Vec2(0, 4.6875e-05f), new Vec2(0, 10.000047f)),
					new dormerix.gameplay.Segment(new Vec2(0, 10.000047f), new Vec2(10, 20.000048f)),
					new dormerix.gameplay.Segment(new Vec2(10, 20.000048f), new Vec2(40, 20.000048f)),
					new dormerix.gameplay.Segment(new Vec2(40, 20.000048f), new Vec2(44.98703f, 19.114578f)),
					new dormerix.gameplay.Segment(new Vec2(44.98703f, 19.114578f), new Vec2(44.98703f, 9.973953f)),
					new dormerix.gameplay.Segment(new Vec2(44.98703f, 9.973953f), new Vec2(55.091095f, 10.065047f)),
					new dormerix.gameplay.Segment(new Vec2(55.091095f, 10.065047f), new Vec2(55.065155f, 19.296923f)),
					new dormerix.gameplay.Segment(new Vec2(55.065155f, 19.296923f), new Vec2(60, 20.000048f)),
					new dormerix.gameplay.Segment(new Vec2(60, 20.000048f), new Vec2(69.84375f, 22.500048f)),
					new dormerix.gameplay.Segment(new Vec2(69.84375f, 22.500048f), new Vec2(80.10422f, 25.03911f)),
					new dormerix.gameplay.Segment(new Vec2(80.10422f, 25.03911f), new Vec2(90, 30.000048f)),
					new dormerix.gameplay.Segment(new Vec2(90, 30.000048f), new Vec2(100, 30.000048f)),
					new dormerix.gameplay.Segment(new Vec2(100, 30.000048f), new Vec2(105.03906f, 35.10411f)),
					new dormerix.gameplay.Segment(new Vec2(105.03906f, 35.10411f), new Vec2(94.88281f, 44.92192f)),
					new dormerix.gameplay.Segment(new Vec2(94.88281f, 44.92192f), new Vec2(104.85672f, 54.94786f)),
					new dormerix.gameplay.Segment(new Vec2(104.85672f, 54.94786f), new Vec2(100, 60.000046f)),
					new dormerix.gameplay.Segment(new Vec2(100, 60.000046f), new Vec2(105.03906f, 65.09114f)),
					new dormerix.gameplay.Segment(new Vec2(105.03906f, 65.09114f), new Vec2(100, 70.000046f)),
					new dormerix.gameplay.Segment(new Vec2(100, 70.000046f), new Vec2(89.88281f, 74.98692f)),
					new dormerix.gameplay.Segment(new Vec2(89.88281f, 74.98692f), new Vec2(79.94797f, 74.96098f)),
					new dormerix.gameplay.Segment(new Vec2(79.94797f, 74.96098f), new Vec2(60, 70.000046f)),
					new dormerix.gameplay.Segment(new Vec2(60, 70.000046f), new Vec2(50, 75.03911f)),
					
					new dormerix.gameplay.Segment(new Vec2(50, 75.03911f), new Vec2(40, 70.000046f)),
					new dormerix.gameplay.Segment(new Vec2(40, 70.000046f), new Vec2(30, 70.000046f)),
					new dormerix.gameplay.Segment(new Vec2(30, 70.000046f), new Vec2(20, 80.000046f)),
					new dormerix.gameplay.Segment(new Vec2(20, 80.000046f), new Vec2(20, 100.000046f)),
					new dormerix.gameplay.Segment(new Vec2(20, 100.000046f), new Vec2(25.039062f, 105.065094f)),
					new dormerix.gameplay.Segment(new Vec2(25.039062f, 105.065094f), new Vec2(14.987031f, 115.05208f)),
					new dormerix.gameplay.Segment(new Vec2(14.987031f, 115.05208f), new Vec2(20, 120)),
					new dormerix.gameplay.Segment(new Vec2(20, 120), new Vec2(40, 120)),
					new dormerix.gameplay.Segment(new Vec2(40, 120), new Vec2(200, 120)),
					new dormerix.gameplay.Segment(new Vec2(200, 120), new Vec2(194.6875f, 115)),
					new dormerix.gameplay.Segment(new Vec2(194.6875f, 115), new Vec2(200, 110)),
					new dormerix.gameplay.Segment(new Vec2(200, 110), new Vec2(180, 110)),
					new dormerix.gameplay.Segment(new Vec2(180, 110), new Vec2(159.84375f, 115.20833f)),
					new dormerix.gameplay.Segment(new Vec2(159.84375f, 115.20833f), new Vec2(149.94797f, 115.10417f)),
					new dormerix.gameplay.Segment(new Vec2(149.94797f, 115.10417f), new Vec2(139.89578f, 112.44792f)),
					new dormerix.gameplay.Segment(new Vec2(139.89578f, 112.44792f),  new Vec2(120, 112.500015f)),
					new dormerix.gameplay.Segment(new Vec2(120, 112.500015f),  new Vec2(110.15625f, 117.50002f)),
					new dormerix.gameplay.Segment(new Vec2(110.15625f, 117.50002f), new Vec2(80.3125f, 117.81253f)),
					new dormerix.gameplay.Segment(new Vec2(80.3125f, 117.81253f), new Vec2(59.973907f, 112.31773f)),
					new dormerix.gameplay.Segment(new Vec2(59.973907f, 112.31773f), new Vec2(49.53125f, 112.39584f)),
					new dormerix.gameplay.Segment(new Vec2(49.53125f, 112.39584f), new Vec2(40, 110)),
					new dormerix.gameplay.Segment(new Vec2(40, 110), new Vec2(40, 90.000046f)),
					new dormerix.gameplay.Segment(new Vec2(40, 90.000046f), new Vec2(80, 90.000046f)),
					new dormerix.gameplay.Segment(new Vec2(80, 90.000046f), new Vec2(100, 95.000046f)),
					
					new dormerix.gameplay.Segment(new Vec2(190.00052f, 90.00005f), new Vec2(190.00052f, 80.000046f)),
					new dormerix.gameplay.Segment(new Vec2(190.00052f, 80.000046f), new Vec2(200.00052f, 80.000046f)),
					new dormerix.gameplay.Segment(new Vec2(200.00052f, 80.000046f), new Vec2(200.00052f, 90.00005f)),
					new dormerix.gameplay.Segment(new Vec2(200.00052f, 90.00005f), new Vec2(190.00052f, 90.00005f)),
					
					new dormerix.gameplay.Segment(new Vec2(97.75562f, 94.375f), new Vec2(101.90336f, 94.545456f)),
					new dormerix.gameplay.Segment(new Vec2(104.58328f, 38.229218f), new Vec2(104.99995f, 31.770891f)),
					
					new dormerix.gameplay.Segment(new Vec2(8.046875f, 17.8125f), new Vec2(10.9375f, 20f)),
					new dormerix.gameplay.Segment(new Vec2(9.84375f, 19.6875f), new Vec2(40.15625f, 19.6875f)),
					new dormerix.gameplay.Segment(new Vec2(40.15625f, 19.6875f), new Vec2(44.765625f, 18.75f)),
					
					new dormerix.gameplay.Segment(new Vec2(7.5994377f, 17.556875f), new Vec2(12.798297f, 19.971642f)),
					new dormerix.gameplay.Segment(new Vec2(9.943188f, 19.872187f), new Vec2(19.517046f, 19.815369f)),
					
					
				},
				
				new dormerix.gameplay.Rect(45,
						9.9479685f, 10.15625f, 1.875f), 
						
				new Vec2(55, 90.41672f), 
				
				
				
				new dormerix.gameplay.Rect[] {
						new dormerix.gameplay.Rect(173.95938f, 63.48969f, 6, 6),
						new dormerix.gameplay.Rect(122.155624f, 99.87515f, 6, 6),
				},
				
				new dormerix.gameplay.Rect[] {
				
					new dormerix.gameplay.Rect(150.00656f, 19.993437f, 10, 1.875f),
					new dormerix.gameplay.Rect(188.75313f, 89.95156f, 11.2890625f, 1.875f),
					new dormerix.gameplay.Rect(188.75781f, 78.06985f, 1.875f, 13.75f),
					new dormerix.gameplay.Rect(188.74687f, 78.070465f, 11.3671875f, 1.875f),
					new dormerix.gameplay.Rect(29.971563f, 68.153435f, 10, 1.875f),
					new dormerix.gameplay.Rect(140, 60.014217f, 1.875f, 10),
					new dormerix.gameplay.Rect(190.05f, 28.143906f, 1.875f, 21.846563f),
					new dormerix.gameplay.Rect(170.04532f, 28.125f, 21.796875f, 1.875f),
					
					new dormerix.gameplay.Rect(0, 0, 24.375f, 11.09375f),
					
					new dormerix.gameplay.Rect(180.41719f, 108.22917f, 10, 1.875f),
					new dormerix.gameplay.Rect(80.20828f, 115.52083f, 10, 1.875f),
					
					new dormerix.gameplay.Rect(99.16672f, 116.14583f, 10, 1.875f),
					
					new dormerix.gameplay.Rect(120.20828f, 110.52083f, 10, 1.875f),
					
					new dormerix.gameplay.Rect(129.58328f, 10.1042185f, 10, 1.875f),
					
					new dormerix.gameplay.Rect(159.79219f, 9.8957815f, 10, 1.875f),
					
					new dormerix.gameplay.Rect(190.20781f, 9.6875f, 10, 1.875f),
					
					
					
			}	
		);
	}

	
}
