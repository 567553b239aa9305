// Stand-in for the Emini physics engine (at.emini.physics2D), run by JBox2D.
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;
import org.jbox2d.common.Vec2;

public class Landscape {
    Vec2[] p;

    Landscape(java.util.List<Vec2> p) {
        this.p = p.toArray(new Vec2[0]);
    }

    public int segmentCount() {
        return Math.max(p.length - 1, 0);
    }

    public FXVector startPoint(int i) {
        return Body.fx(p[i]);
    }

    public FXVector endPoint(int i) {
        return Body.fx(p[i + 1]);
    }
}
