// Stand-in for the Emini physics engine (at.emini.physics2D), run by JBox2D.
package at.emini.physics2D;

public class Collision {
    public Collision() {
    }
}
