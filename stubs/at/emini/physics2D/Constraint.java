// Stand-in for the Emini physics engine (at.emini.physics2D), run by JBox2D.
package at.emini.physics2D;

public class Constraint {
    org.jbox2d.dynamics.joints.Joint j;

    Constraint(org.jbox2d.dynamics.joints.Joint j) {
        this.j = j;
    }
}
