package Class;

import javax.microedition.media.Manager;

/**
 * The game's music: plays only while the menu's sound item is on; where the
 * machine has no sound device the game goes on without it.
 */
public class SoundHandler {

    javax.microedition.media.Player player;

    public void loadSound(String path) {
        try {
            player = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/midi");
            player.realize();
        } catch (Exception e) {
            player = null;
        }
    }

    public void playSound(int loopCount) {
        if (player == null || !MenuCanvas.isSaundActivate) {
            return;
        }
        try {
            player.stop();
            player.setLoopCount(loopCount);
            player.start();
        } catch (Exception e) {
        }
    }

    public void stopSound() {
        if (player == null) {
            return;
        }
        try {
            player.stop();
        } catch (Exception e) {
        }
    }
}
