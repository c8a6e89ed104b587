/*
 * Mutable 2D float vector whose instance methods change this and return it for chaining, while
 * static helpers write into a caller-supplied out vector so callers can reuse objects instead of
 * allocating.
 */
package dormerix.game;

public final class Vec2 {

	  
	  public float posX, posY;
		
	  public Vec2 () {
			posX = 0;
			posY = 0;
		}

	  public Vec2 (float x, float y) {
			posX = x;
			posY = y;
		}

	  public final Vec2 set(Vec2 other) {
			posX = other.posX;
			posY = other.posY;
			return this;
		}

		public final float lengthSquared() {
			return posX * posX + posY * posY;
		}

		public final float length() {
			return (float)Math.sqrt(lengthSquared());
		}

		public final Vec2 setZero() {
			posX = 0;
			posY = 0;
			return this;
		}

		public final Vec2 setDownward(float x, float y) {
			posX = 0;
			posY = -10;
			return this;
		}

		/**
		 * The angle is in radians measured from +Y: angle π/2 with length 2 gives (2, 0).
		 */
		public static void setPolar(float angle, float length, Vec2 out) {
			out.posX = length * (float) Math.sin(angle);
			out.posY = length * (float) Math.cos(angle);
		}

		public final Vec2 add(Vec2 other) {
			posX += other.posX;
			posY += other.posY;
			return this;
		}

		/**
		 * Results are held in locals before storing, so out may be the same object as lhs or rhs.
		 */
		public static void subtract(Vec2 lhs, Vec2 rhs, Vec2 out) {
			float x = lhs.posX - rhs.posX;
			float y = lhs.posY - rhs.posY;
			out.posX = x;
			out.posY = y;
		}

		public final Vec2 scale(float f) {
			posX *= f;
			posY *= f;
			return this;
		}

		/**
		 * Divides by the current length, so a zero vector gets NaN components; (3, 4) with val 10
		 * becomes (6, 8).
		 */
		public final Vec2 setLength(float val) {
			float len = length();
			posX *= 1/len;
			posY *= 1/len;
			scale(val);
			return this;
		}

		public final Vec2 negate() {
			posX = -posX;
			posY = -posY;
			return this;
		}

		/**
		 * Z component of the 3D cross product: positive when v2 turns counterclockwise from v1,
		 * e.g. (1, 0) with (0, 1) gives 1.
		 */
		public static float cross(Vec2 v1, Vec2 v2) {
			return v1.posX * v2.posY - v1.posY * v2.posX;
		}

		public final Vec2 normalize() {
			float inv = 1 / length();
			posX *= inv;
			posY *= inv;
			return this;
		}

		/**
		 * n must be unit length: v (1, -1) with n (0, 1) gives c = -1 and out (1, 1).
		 */
		public static void reflect(Vec2 v, Vec2 n, Vec2 out) {
			float c = v.posX * n.posX + v.posY * n.posY;
			out.posX = v.posX - 2 * c * n.posX;
			out.posY = v.posY - 2 * c * n.posY;
		}

		public static float distance(Vec2 v1, Vec2 v2) {
			float dx = v2.posX - v1.posX;
			float dy = v2.posY - v1.posY;
			return (float)Math.sqrt(dx * dx + dy * dy);
		}

		/**
		 * Rotates a quarter turn counterclockwise, (1, 0) to (0, 1); perpendicularRight turns (1,
		 * 0) into (0, -1).
		 */
		public static void perpendicular(Vec2 vec, Vec2 out) {
			float x = -vec.posY;
			float y =  vec.posX;
			out.posX = x;
			out.posY = y;
		}

		public static void perpendicularRight(Vec2 vec, Vec2 out) {
			float x =  vec.posY;
			float y = -vec.posX;
			out.posX = x;
			out.posY = y;
		}

		/**
		 * Each axis is raised to min and then capped at max, so if min exceeds max the result is
		 * max.
		 */
		public final Vec2 clamp(Vec2 min, Vec2 max) {
			posX = Math.min(Math.max(posX, min.posX), max.posX);
			posY = Math.min(Math.max(posY, min.posY), max.posY);
			return this;
		}

		/**
		 * Returns true if the lines through (pa1-pa2) and (pb1-pb2) intersect,
		 * and {@code out} is set to the intersection point. {@code hit}, if not null,
		 * gets the position of that point along pa1-pa2 as a fraction of its length.
		 */
		public static boolean intersectSegments(Vec2 pa1, Vec2 pa2, Vec2 pb1, Vec2 pb2, Vec2 out, Hit hit) {
			float dax = pa2.posX - pa1.posX;
			float day = pa2.posY - pa1.posY;
			float dbx = pb2.posX - pb1.posX;
			float dby = pb2.posY - pb1.posY;
			float s   = pa1.posX - pb1.posX;
			float t   = pa1.posY - pb1.posY;
			// u is the cross product of the two directions and is zero for parallel lines. For pa
			// (0,0)-(2,0) and pb (1,-1)-(1,1): u = 4, v = 2, fraction 0.5, out (1, 0). The
			// fraction is not limited to 0..1, so crossings beyond the segment ends also return
			// true.
			float u = dax*dby - day*dbx;

			if(u != 0) {
				float v = dbx*t - dby*s;
				if(v != 0) {
					v /= u;
					if(hit != null) hit.fraction = v;
					out.posX = pa1.posX + v*dax;
					out.posY = pa1.posY + v*day;
					return true;
				}
			}
			return false; //parallel, or crossing exactly at pa1
		}

		public final String toString() {
			return "(x: " + posX + ", y: " + posY + ") = |" + length() + "|";
		}
}
