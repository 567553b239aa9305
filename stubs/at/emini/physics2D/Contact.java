// Stand-in for the Emini physics engine (at.emini.physics2D), run by JBox2D.
package at.emini.physics2D;

public class Contact {
    Body b1, b2;

    Contact(Body b1, Body b2) {
        this.b1 = b1; this.b2 = b2;
    }

    public Body body1() {
        return b1;
    }

    public Body body2() {
        return b2;
    }
}
