/*
 * Stand-in for the publisher's ad SDK (smapps): it shows no ad and keeps no
 * screen space. Only the members the game calls are here.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

    /** Code handed to advertisementsCallBack when no ad was shown. */
    public static int skipAddCode = 0;
    /** The address the game asks whether ads are on: this machine. */
    public static String ReadisRFWPValue = "http://localhost:8642/isRFWP";

    private static Advertisements instanse;
    private AdvertisementsListner listner;

    public static Advertisements getInstanse(MIDlet midlet, int width, int height,
            Canvas canvas, AdvertisementsListner listner, String isRFWP) {
        if (instanse == null) {
            instanse = new Advertisements();
        }
        instanse.listner = listner;
        return instanse;
    }

    public void setAdvertisementsListner(AdvertisementsListner listner) {
        this.listner = listner;
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    public void setShowBottomAdd(boolean show) {
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    public int getTopAddHeight() {
        return 0;
    }

    public int getBottomAddHeight() {
        return 0;
    }

    /** No ad to draw: the caller goes on through advertisementsCallBack(skipAddCode). */
    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public void keyPressed(int keyCode) {
    }

    public void selectAdds(boolean top, boolean bottom) {
    }

    public void pointerPressed(int x, int y) {
    }
}
