package Class;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/** Starts the game from its app descriptor inside MicroEmulator, without a display. */
class Boot {

    static final String JAD = "src/main/resources/CrazyHillCarDrive.jad";

    /** Starts the game with the JAD (its IOF set to iof when not null) and the device arguments. */
    static void start(String iof, String... device) throws Exception {
        String jad = JAD;
        if (iof != null) {
            File f = File.createTempFile("game", ".jad");
            f.deleteOnExit();
            // Only the exact text "IOF: Yes" is replaced; otherwise the copy matches the original.
            Files.write(f.toPath(), new String(Files.readAllBytes(new File(JAD).toPath()), "UTF-8")
                    .replace("IOF: Yes", "IOF: " + iof).getBytes("UTF-8"));
            jad = f.getPath();
        }
        // Five more than the device arguments: two loader options, the JAD option and its path,
        // and the class name. Three device arguments give eight.
        String[] args = new String[device.length + 5];
        args[0] = "--appclassloader";
        args[1] = "system";
        System.arraycopy(device, 0, args, 2, device.length);
        args[device.length + 2] = "--propertiesjad";
        args[device.length + 3] = jad;
        args[device.length + 4] = "Class.GameMidlet";
        Headless.main(args);
    }

    static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for at most 30 seconds.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Checks once more, so a condition that becomes true at the deadline still passes.
        assertTrue(what, done.getAsBoolean());
    }

    /** Another screen comes in front of the canvas, as an incoming call does, and goes again. */
    static void hideAndShow(javax.microedition.lcdui.Displayable canvas) throws InterruptedException {
        javax.microedition.lcdui.Form call = new javax.microedition.lcdui.Form("Call");
        GameMidlet.display.setCurrent(call);
        waitUntil("the call shown", () -> GameMidlet.display.getCurrent() == call);
        GameMidlet.display.setCurrent(canvas);
        waitUntil("the canvas shown again", () -> GameMidlet.display.getCurrent() == canvas);
    }

    /** How many live threads run the loop of the given class. */
    static int loops(String className) {
        int n = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) {
                // Counts frames named run in that class, which is one per live loop thread.
                n += e.getClassName().equals(className) && e.getMethodName().equals("run") ? 1 : 0;
            }
        }
        return n;
    }

    /** Where the body of the given shape is now, as {x, y}. */
    static int[] at(int shapeId) {
        // Gives null when no body has that shape, and callers that index the result then throw
        // NullPointerException.
        for (int i = 0; i < WorldInfo.BodyCount; i++) {
            if (WorldInfo.body[i].shape().getId() == shapeId) {
                return new int[] {WorldInfo.body[i].positionFX().xAsInt(), WorldInfo.body[i].positionFX().yAsInt()};
            }
        }
        return null;
    }
}
