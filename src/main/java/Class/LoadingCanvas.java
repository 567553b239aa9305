/*
 * A loading screen that paints a scaled splash and a progress bar, driven by a thread started each
 * time the canvas is shown. The thread raises progress by 5 every 50 ms. Once progress reaches 100
 * and flag is true, it loads the menu world chosen by screen width and switches to the menu.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The loading screen: shows its progress, then, once flag is set, makes the
 * menu world and shows the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    public boolean flag;
    public static boolean isTouchSupport;
    private Image splash;
    private int progress = 0;
    private Thread thread;

    public LoadingCanvas(GameMidlet midlet, boolean flag) {
        this.flag = flag;
        setFullScreenMode(true);
        isTouchSupport = hasPointerEvents();
        try {
            splash = CommanFunctions.scale(Image.createImage("/res/splash/splash.png"), getWidth(), getHeight());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void paint(Graphics g) {
        // The bar is three quarters of the width, centred, 30 pixels above the bottom; on a
        // 240-wide screen it is 180 wide and starts at x 30.
        int w = getWidth() * 3 / 4;
        int x = (getWidth() - w) / 2;
        int y = getHeight() - 30;
        g.drawImage(splash, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0xffffff);
        g.drawString("Loading " + progress + "%", getWidth() / 2, y - 2, Graphics.BOTTOM | Graphics.HCENTER);
        g.drawRect(x, y, w, 8);
        g.fillRect(x, y, w * progress / 100, 8);
    }

    protected void showNotify() {
        thread = new Thread(this);
        thread.start();
    }

    protected void hideNotify() {
        // Clearing the reference makes the running loop fail its thread check, so it stops without
        // loading the menu.
        thread = null;
    }

    public void run() {
        // Twenty steps of 5 reach 100 after about a second; after that the loop only repaints
        // until flag is set.
        while (thread == Thread.currentThread() && (progress < 100 || !flag)) {
            if (progress < 100) {
                progress += 5;
            }
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
        // A loop that stopped because the canvas was hidden skips the world load and the menu
        // switch.
        if (thread == Thread.currentThread()) {
            // Screens 240 or more wide get menu.phy; narrower ones, such as 176, get menu1.phy.
            if (getWidth() >= 240) {
                WorldInfo.createWorld("/Lavel/menu.phy");
            } else {
                WorldInfo.createWorld("/Lavel/menu1.phy");
            }
            LoadLavel.DisplayGameMenuCanva();
        }
    }
}
