// Stand-in for the Emini physics engine (at.emini.physics2D), run by JBox2D.
package at.emini.physics2D;

import at.emini.physics2D.util.PhysicsFileReader;
import org.jbox2d.collision.shapes.*;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.*;
import org.jbox2d.dynamics.joints.*;

public class World {
    static final float S = 30; // pixels per metre
    org.jbox2d.dynamics.World w;
    Body[] bodies;
    Body ground;
    Landscape land;
    Constraint[] joints; // a removed joint moves those after it forward
    int dt = 4096 / 20;

    World() {
    }

    /** A view of the same simulation: shares the JBox2D world, bodies and landscape. */
    public World(World o) {
        w = o.w; bodies = o.bodies; ground = o.ground; land = o.land; joints = o.joints; dt = o.dt;
    }

    static Vec2 v(float x, float y) {
        return new Vec2(x / S, y / S);
    }

    public static World loadWorld(PhysicsFileReader r) {
        World o = new World();
        java.util.List<Shape> sh = new java.util.ArrayList<Shape>();
        java.util.List<Body> bs = new java.util.ArrayList<Body>();
        java.util.List<Vec2> pts = new java.util.ArrayList<Vec2>();
        java.util.List<Constraint> js = new java.util.ArrayList<Constraint>();
        float ld = 0, ad = 0;
        o.w = new org.jbox2d.dynamics.World(new Vec2());
        for (int i = 0; i < r.lines(); i++) {
            char k = r.key(i);
            float[] a = r.args(i);
            if (k == 'g') o.w.setGravity(v(a[0], a[1]));
            else if (k == 't') o.dt = (int) a[0];
            else if (k == 'd') { ld = a[0]; ad = a[1]; }
            else if (k == 'l') for (int j = 0; j + 1 < a.length; j += 2) pts.add(v(a[j], a[j + 1]));
            else if (k == 'c') sh.add(new Shape(sh.size(), a[0] * 2, 0, a[1], a[2]));
            else if (k == 'b') sh.add(new Shape(sh.size(), a[0], a[1], a[2], a[3]));
            else if (k == 'o') {
                Shape s = sh.get((int) a[0]);
                BodyDef d = new BodyDef();
                d.type = a[3] != 0 ? BodyType.DYNAMIC : BodyType.STATIC;
                d.position = v(a[1], a[2]);
                d.linearDamping = ld;
                d.angularDamping = ad;
                org.jbox2d.dynamics.Body b = o.w.createBody(d);
                FixtureDef f = new FixtureDef();
                if (s.h == 0) {
                    f.shape = new CircleShape();
                    f.shape.m_radius = s.w / 2 / S;
                } else {
                    PolygonShape p = new PolygonShape();
                    p.setAsBox(s.w / 2 / S, s.h / 2 / S);
                    f.shape = p;
                }
                f.friction = s.f;
                f.density = s.d;
                b.createFixture(f);
                bs.add(new Body(bs.size(), s, b));
            } else if (k == 'p' || k == 'w') {
                org.jbox2d.dynamics.Body b1 = bs.get((int) a[0]).b, b2 = bs.get((int) a[1]).b;
                JointDef jd;
                if (k == 'p') {
                    RevoluteJointDef p = new RevoluteJointDef();
                    p.initialize(b1, b2, v(a[2], a[3]));
                    jd = p;
                } else {
                    WeldJointDef p = new WeldJointDef();
                    p.initialize(b1, b2, b2.getPosition());
                    jd = p;
                }
                js.add(new Constraint(o.w.createJoint(jd)));
            }
        }
        org.jbox2d.dynamics.Body g = o.w.createBody(new BodyDef());
        if (pts.size() > 1) {
            ChainShape c = new ChainShape();
            c.createChain(pts.toArray(new Vec2[0]), pts.size());
            g.createFixture(c, 0).setFriction(1);
        }
        o.ground = new Body(-1, new Shape(-1, 0, 0, 0, 0), g);
        o.land = new Landscape(pts);
        o.bodies = bs.toArray(new Body[0]);
        o.joints = js.toArray(new Constraint[0]);
        return o;
    }

    public void tick() {
        synchronized (w) {
            for (int i = 0; i < 4; i++) w.step(dt / 4096f / 4, 8, 3);
        }
    }

    public Landscape getLandscape() {
        return land;
    }

    public Body findBodyById(int id) {
        for (int i = 0; i < bodies.length; i++) if (bodies[i].id == id) return bodies[i];
        return id == -1 ? ground : null;
    }

    public Body[] getBodies() {
        return bodies;
    }

    public int getBodyCount() {
        return bodies.length;
    }

    public int getContactCount() {
        int n = 0;
        synchronized (w) {
            for (org.jbox2d.dynamics.contacts.Contact c = w.getContactList(); c != null; c = c.getNext())
                if (c.isTouching()) n++;
        }
        return n;
    }

    /** The joints still in place, at the front of the engine's own array; nulls follow them. */
    public Constraint[] getConstraints() {
        return joints;
    }

    public int getConstraintCount() {
        int n = 0;
        while (n < joints.length && joints[n] != null) n++;
        return n;
    }

    public void removeConstraint(Constraint c) {
        synchronized (w) {
            for (int i = 0; c != null && i < joints.length; i++)
                if (joints[i] == c) {
                    System.arraycopy(joints, i + 1, joints, i, joints.length - i - 1);
                    joints[joints.length - 1] = null;
                    w.destroyJoint(c.j);
                }
        }
    }

    public int getTimestepFX() {
        return dt;
    }
}
