package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;
import at.emini.physics2D.util.PhysicsFileReader;

/**
 * The current world: everything that ticks, collides and draws reads it.
 */
public class WorldInfo {

    public static World world;
    public static Body[] body;
    public static int BodyCount;

    public static void createWorld(String path) {
        world = World.loadWorld(new PhysicsFileReader(path));
        body = world.getBodies();
        BodyCount = world.getBodyCount();
    }
}
