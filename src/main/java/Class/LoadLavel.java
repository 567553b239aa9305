/*
 * Static game state and screen switches: it loads a physics world through WorldInfo, holds the
 * running flag that start and pause toggle, and hands the current world to the game or menu canvas
 * before showing it. The constructor must run before either display method, since both read
 * midlet.
 */
package Class;

public class LoadLavel {

    public static GameMidlet midlet;
    public static int Maxlavel = 10;
    public static boolean Displayed = false, running = false;

    public LoadLavel(GameMidlet m) {
        midlet = m;
    }

    public static void loadLevel(String path) {
        WorldInfo.createWorld(path);
    }

    public static void StartGame() {
        running = true;
    }

    public static void pauseGame() {
        running = false;
    }

    public static boolean IsRunning() {
        return running;
    }

    public static boolean IsDisplayed() {
        return Displayed;
    }

    public static void DisplayGame() {
        // A new GraphicsWorld wraps whatever WorldInfo.world now holds, so the level must be
        // loaded before this call.
        midlet.gameCanvas.setWorld(new GraphicsWorld(WorldInfo.world));
        GameCanvas.rungame = true;
        MenuCanvas.runmenu = false;
        // shown anew it would be hidden after it is shown, which ends its loop
        if (GameMidlet.display.getCurrent() != midlet.gameCanvas) {
            GameMidlet.display.setCurrent(midlet.gameCanvas);
        }
    }

    public static void DisplayGameMenuCanva() {
        GameMidlet.menuCanvas.setWorld(new GraphicsWorld(WorldInfo.world));
        MenuCanvas.runmenu = true;
        // Unlike DisplayGame, the switch goes through the midlet's callMainCanvas rather than a
        // direct setCurrent.
        if (GameMidlet.display.getCurrent() != GameMidlet.menuCanvas) {
            midlet.callMainCanvas();
        }
    }
}
