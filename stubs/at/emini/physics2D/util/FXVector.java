// Stand-in for the Emini physics engine (at.emini.physics2D), run by JBox2D.
package at.emini.physics2D.util;

/** A vector in fixed point, 12 fraction bits. */
public class FXVector {
    public int x, y;

    public FXVector(int xFX, int yFX) {
        x = xFX; y = yFX;
    }

    public static FXVector newVector(int x, int y) {
        return new FXVector(x << 12, y << 12);
    }

    public int xAsInt() {
        return x >> 12;
    }

    public int yAsInt() {
        return y >> 12;
    }
}
