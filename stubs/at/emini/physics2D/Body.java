// Stand-in for the Emini physics engine (at.emini.physics2D), run by JBox2D.
package at.emini.physics2D;

import at.emini.physics2D.util.FXVector;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.contacts.ContactEdge;

public class Body {
    int id;
    Shape s;
    org.jbox2d.dynamics.Body b;

    Body(int id, Shape s, org.jbox2d.dynamics.Body b) {
        this.id = id; this.s = s; this.b = b;
        b.setUserData(this);
    }

    static FXVector fx(Vec2 p) {
        return new FXVector((int) (p.x * World.S * 4096), (int) (p.y * World.S * 4096));
    }

    public int getId() {
        return id;
    }

    public Shape shape() {
        return s;
    }

    public FXVector positionFX() {
        return fx(b.getPosition());
    }

    public FXVector[] getVertices() {
        if (s.h == 0) return new FXVector[] {positionFX()};
        PolygonShape p = (PolygonShape) b.getFixtureList().getShape();
        FXVector[] r = new FXVector[p.m_count];
        for (int i = 0; i < r.length; i++) r[i] = fx(b.getWorldPoint(p.m_vertices[i]));
        return r;
    }

    /** Angle in radians, 0 to 2 pi, with 24 fraction bits; clockwise on screen. */
    public int rotation2FX() {
        double a = b.getAngle() % (2 * Math.PI);
        return (int) ((a < 0 ? a + 2 * Math.PI : a) * (1 << 24));
    }

    public void applyAcceleration(FXVector a, int dt) {
        synchronized (b.getWorld()) {
            float k = dt / 4096f / 4096 / World.S;
            b.setLinearVelocity(b.getLinearVelocity().add(new Vec2(a.x * k, a.y * k)));
            b.setAwake(true);
        }
    }

    public void setDynamic(boolean d) {
        synchronized (b.getWorld()) {
            b.setType(d ? BodyType.DYNAMIC : BodyType.STATIC);
            b.setAwake(true);
        }
    }

    public Contact[] getContacts() {
        synchronized (b.getWorld()) {
            java.util.List<Contact> l = new java.util.ArrayList<Contact>();
            for (ContactEdge e = b.getContactList(); e != null; e = e.next)
                if (e.contact.isTouching())
                    l.add(new Contact((Body) e.contact.getFixtureA().getBody().getUserData(),
                            (Body) e.contact.getFixtureB().getBody().getUserData()));
            return l.toArray(new Contact[l.size() + 1]);
        }
    }
}
