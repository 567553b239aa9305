// Stand-in for the Emini physics engine (at.emini.physics2D), run by JBox2D.
package at.emini.physics2D.util;

/**
 * Reads a world file from the class path. Plain text, one item a line: a key letter and
 * numbers; pixels, y down; '#' starts a comment line. Shapes and bodies count from 0 in
 * file order (a shape's id, a body's id).
 * <pre>
 * g gx gy       gravity, px/s^2
 * t dt          time step, FX seconds (4096 = 1 s; default 204 = 1/20 s)
 * d lin ang     linear, angular damping of the bodies after it
 * l x y x y ..  landscape points, a chain (more l lines go on with it)
 * c r f d       circle shape: radius, friction, density
 * b w h f d     box shape: width, height, friction, density
 * o s x y m     body of shape s at x y; m 1 dynamic, 0 static
 * p a b x y     pin joint of bodies a and b at x y (they turn about it)
 * w a b         weld joint of bodies a and b (fixed)
 * </pre>
 */
public class PhysicsFileReader {
    String[][] t;

    public PhysicsFileReader(String path) {
        StringBuffer s = new StringBuffer();
        try {
            java.io.InputStream in = PhysicsFileReader.class.getResourceAsStream(path);
            for (int c; (c = in.read()) >= 0; ) s.append((char) c);
            in.close();
        } catch (Exception e) {
            throw new RuntimeException("cannot read " + path);
        }
        String[] l = s.toString().trim().split("\\s*\n\\s*");
        t = new String[l.length][];
        for (int i = 0; i < l.length; i++) t[i] = l[i].startsWith("#") ? new String[] {"#"} : l[i].split("\\s+");
    }

    public int lines() {
        return t.length;
    }

    public char key(int i) {
        return t[i][0].charAt(0);
    }

    public float[] args(int i) {
        float[] a = new float[t[i].length - 1];
        for (int j = 0; j < a.length; j++) a[j] = Float.parseFloat(t[i][j + 1]);
        return a;
    }
}
