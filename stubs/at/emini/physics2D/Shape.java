// Stand-in for the Emini physics engine (at.emini.physics2D), run by JBox2D.
package at.emini.physics2D;

public class Shape {
    int id;
    float w, h, f, d; // width (circle: diameter), height (circle: 0) in pixels, friction, density

    Shape(int id, float w, float h, float f, float d) {
        this.id = id; this.w = w; this.h = h; this.f = f; this.d = d;
    }

    public int getId() {
        return id;
    }

    public int getBoundingRadiusSquare() {
        return (int) ((w * w + h * h) / 4);
    }
}
