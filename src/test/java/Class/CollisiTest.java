/*
 * Loads level files without booting the MIDlet and calls Collisi.Collision by hand between physics
 * ticks. It checks the drive flag, the game-over flag and how many joints remain.
 */
package Class;

import org.junit.Test;

import static org.junit.Assert.*;

/** The ground rules of a level: the back wheel on the landscape drives, the head on it crashes. */
public class CollisiTest {

    /**
     * Player state and the game-over flag are static, so each test resets them before building its
     * Collisi.
     */
    static Collisi load(String path) {
        WorldInfo.createWorld(path);
        Player.setPlayer();
        Player.setClass();
        GameCanvas.GameOverboolean = false;
        return new Collisi();
    }

    @Test
    public void backWheelOnTheGroundAllowsDriving() {
        Collisi collisi = load("/Lavel/1.phy");
        // Twenty ticks let the car settle onto the ground before contacts are read.
        for (int i = 0; i < 20; i++) {
            WorldInfo.world.tick();
        }
        collisi.Collision();
        assertTrue(Player.isPlayer_Need_Apply_Force);
        assertFalse(GameCanvas.GameOverboolean);
        assertEquals(3, WorldInfo.world.getConstraintCount());
    }

    @Test
    public void headOnTheGroundCrashesAndWheelsInTheAirDoNotDrive() {
        Collisi collisi = load("/Lavel/crash.phy");
        // Set to true first, so that the assertion shows the collision check cleared it.
        Player.isPlayer_Need_Apply_Force = true;
        for (int i = 0; i < 5; i++) {
            WorldInfo.world.tick();
        }
        // At most three frames; the loop stops at the first frame whose collision check sets game
        // over.
        for (int frame = 0; frame < 3 && !GameCanvas.GameOverboolean; frame++) {
            collisi.Collision();
            WorldInfo.world.tick();
        }
        assertTrue(GameCanvas.GameOverboolean);
        assertFalse(Player.isPlayer_Need_Apply_Force);
        assertEquals(0, WorldInfo.world.getConstraintCount());
    }
}
