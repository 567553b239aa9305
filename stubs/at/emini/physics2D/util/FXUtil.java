// Stand-in for the Emini physics engine (at.emini.physics2D), run by JBox2D.
package at.emini.physics2D.util;

public class FXUtil {
    /** Radians with 24 fraction bits to whole degrees. */
    public static int angleInDegrees2FX(int a) {
        return (int) (a * 180.0 / Math.PI / (1 << 24));
    }
}
