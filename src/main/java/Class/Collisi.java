/*
 * Checks the player's head and rear-wheel physics contacts and updates static game state in
 * Player, WorldInfo and GameCanvas. Collision() runs the head check first, then the wheel check. A
 * head contact with a shape of id -1 removes the world's constraints, sets the game-over flag and
 * pushes the two wheels in opposite directions. A rear-wheel contact with id -1 sets
 * Player.isPlayer_Need_Apply_Force.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.Collision;
import at.emini.physics2D.Contact;
import at.emini.physics2D.util.FXVector;

public class Collisi extends Collision {

    public Collisi() {
    }

    public void Collision() {
        CollisionWithHade();
        Contact[] con = Player.playerBweel.getContacts();

        for (int i = 0; con != null && i < con.length; i++) {
            Contact c1 = con[i];
            if (c1 != null) {
                Body b = c1.body1();
                Body b2 = c1.body2();
                // Takes the other body when body1's shape id is 3; for example body1 id 3 and
                // body2 id -1 gives b1 = body2, so the flag is set.
                Body b1 = b.shape().getId() == 3 ? b2 : b;
                if (b1 != null) {
                    if (b1.shape().getId() == -1) {
                        Player.isPlayer_Need_Apply_Force = true;
                    }
                    // Stops at the first non-null contact whose chosen body is non-null, so later
                    // contacts are never inspected.
                    return;
                }
            } else {
                Player.isPlayer_Need_Apply_Force = false;
            }
        }
    }

    // A head contact with a body of shape id -1 ends the game and pushes the wheels apart.
    public void CollisionWithHade() {
        Contact[] con = Player.plyerHade.getContacts();
        for (int i = 0; con != null && i < con.length; i++) {
            Contact c1 = con[i];
            if (c1 != null) {
                Body b = c1.body1();
                Body b2 = c1.body2();
                // Same other-body selection as the wheel check, but keyed on shape id 0.
                Body b1 = b.shape().getId() == 0 ? b2 : b;
                if (b1 != null) {
                    if (b1.shape().getId() == -1) {
                        // Walks from the last index down and re-reads the constraint array each
                        // time, so removals never shift an index still to be visited.
                        for (int j = WorldInfo.world.getConstraintCount() - 1; j >= 0; j--) {
                            WorldInfo.world.removeConstraint(WorldInfo.world.getConstraints()[j]);
                        }
                            GameCanvas.GameOverboolean = true;
                           
                                // Rear wheel gets +20 on x and front wheel -20, each scaled by the
                                // world's timestep, so they move apart.
                                Player.playerBweel.applyAcceleration(FXVector.newVector(20, 0), WorldInfo.world.getTimestepFX());
                                Player.playerFweel.applyAcceleration(FXVector.newVector(-20, 0), WorldInfo.world.getTimestepFX());
                             
                    }
                    return;
                }
            }
        }

    }
}
