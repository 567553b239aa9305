/*
 * Runs one physics level on a full-screen canvas and draws whichever state the static screen field
 * selects: help, play, game over, level complete, congratulations or a full-screen ad. showNotify
 * starts a thread that, while LoadLavel reports running, steps WorldInfo.world and repaints about
 * every 90 ms. paint follows the tracked body with a camera offset, draws background, landscape
 * and world, advances the timer and score, and keeps a best score in Configuration. Key presses,
 * and touch regions mapped onto the same key codes, set player forces or start, pause, advance or
 * leave the level. Most state sits in public static fields, so the order in which methods set them
 * matters.
 */
package Class;

import at.emini.physics2D.Landscape;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class GameCanvas extends Canvas implements Runnable,
        AdvertisementsListner, CommandListener {

    public GraphicsWorld world;
    /**
     * Target frame period in milliseconds; run subtracts the time spent in tick from it before
     * sleeping.
     */
    private int millis = 90;
    public Collisi collisi;
    private Thread thread;
    private GameMidlet gameMidlet;
    public static int screenH, screenW, score = 0;
    public static Advertisements advertisements;
    public static MIDlet Midlet;
    /**
     * screen is 0 for help, gameScreen for play, or one of the codes declared below; lavelConter
     * is the level number put into the path "/Lavel/N.phy".
     */
    public static int screen = 0, lavelConter = 1;
    public static Image bg, Game_Over, level_comp, Congrats, coin_1, pause,
            tryAgain, nextLevel, play, ok, UPbatten, Dwanbatten, left, Right;
    public static byte gameScreen = 1;
    public static boolean rungame = false;
    private ScrollableTextFieldExt fieldExt;
    /**
     * Screen codes compared against screen: 2 full-screen ad, 3 game over, 4 level complete, 5
     * congratulations.
     */
    public static int lavelCapletScreen = 4, Game_OverScreen = 3,
            CongerulationScreen = 5, Full_Add_Screen = 2;
    /**
     * Counts down once per game-screen paint, not per second; when it reaches -1 the screen
     * switches to game over.
     */
    public static int MaxTime = 2000;
    /**
     * Left and right stay true from key press to release so that every game-screen paint applies
     * the force again.
     */
    public static boolean applyeForceLift = false, applyeForceRight = false,
            GameOverboolean = false;
    SoundHandler soundHandler;
    private Command backCommand;

    public GameCanvas() {
        // Full-screen mode is set first so the getWidth and getHeight calls below report the full
        // canvas size.
        setFullScreenMode(true);
        // Runs before screenW and screenH are assigned on the next lines, so it receives their
        // current static values, which are zero on the first construction.
        advertisements = Advertisements.getInstanse(MenuCanvas.midlet, screenW,
                screenH, this, this, GameMidlet.isRFWP);
        screenH = getHeight();
        screenW = getWidth();
        collisi = new Collisi();
        soundHandler = new SoundHandler();
        soundHandler.loadSound("/sound/1up.mid");
        // Must follow the size assignments because image scaling and text-field layout read
        // screenW and screenH.
        loodimage();
    }

    /**
     * Switches to the play screen and restarts the countdown at 2000 frames.
     */
    private void setGame() {
        screen = gameScreen;
        MaxTime = 2000;
        GraphicsWorld.SetClass();
    }

    /**
     * Reloads the level numbered by lavelConter. After game over the counter is unchanged, so the
     * same level is retried; after level complete the paint code has already raised it, so
     * finishing level 2 loads "/Lavel/3.phy". The held-force flags are cleared so a key held in
     * the previous level keeps no effect.
     */
    private void GoNExtLavel() {
        applyeForceLift = false;
        applyeForceRight = false;
        GameOverboolean = false;
        LoadLavel
                .loadLevel(("/Lavel/" + lavelConter + ".phy"));
        LoadLavel.StartGame();
        LoadLavel.DisplayGame();
        soundHandler.playSound(-1);
        setGame();
        GraphicsWorld.SetClass();
        Player.setClass();
    }

    /**
     * Pauses play, resets score, flags and player, and hands control back to MenuCanvas on its
     * screen 1. The menu world is picked by canvas width: 240 or wider loads menu.phy, so a
     * 176-wide screen gets menu1.phy.
     */
    private void Go_on_Menu() {
        LoadLavel.pauseGame();
        rungame = false;
        MenuCanvas.runybal = true;
        LoadLavel.Displayed = false;
        LoadLavel.running = false;
        MenuCanvas.lavelSectionScreen = false;
        MenuCanvas.screen = 1;
        MenuCanvas.is_need_traslete = true;
        score = 0;
        MenuCanvas.lavelSectionScreen = false;
        Player.setClass();
        applyeForceLift = false;
        applyeForceRight = false;
        GameOverboolean = false;
        setGame();
        MenuCanvas.screen = 1;
        if (getWidth() >= 240) {
            WorldInfo
                    .createWorld("/Lavel/menu.phy");
        } else if (getWidth() < 240) {
            WorldInfo
                    .createWorld("/Lavel/menu1.phy");
        }
        LoadLavel.DisplayGameMenuCanva();
    }

    private void loodimage() {
        try {
            bg = Image.createImage("/res/game/bg.png");
            // The background is stretched to one screen width and three screen heights; paint
            // tiles it sideways and centres it vertically, so it spans from one height above the
            // top to two heights below.
            bg = CommanFunctions.scale(bg, getWidth(), getHeight() * 3);
            Game_Over = Image.createImage("/res/game/Game-Over.png");
            Congrats = Image.createImage("/res/game/Congrats.png");
            level_comp = Image.createImage("/res/game/level-comp.png");
            pause = Image.createImage("/res/menu/pause.png");
            pause = CommanFunctions.scale(pause,
                    CommanFunctions.getPercentage(screenW, 20),
                    CommanFunctions.getPercentage(screenH, 10));
            nextLevel = Image.createImage("/res/game/nextLevel.png");
            nextLevel = CommanFunctions.scale(nextLevel,
                    CommanFunctions.getPercentage(screenW, 20),
                    CommanFunctions.getPercentage(screenH, 10));
            play = Image.createImage("/res/game/paly.png");
            play = CommanFunctions.scale(play,
                    CommanFunctions.getPercentage(screenW, 20),
                    CommanFunctions.getPercentage(screenH, 10));
            tryAgain = Image.createImage("/res/game/tryAgain.png");
            tryAgain = CommanFunctions.scale(tryAgain,
                    CommanFunctions.getPercentage(screenW, 20),
                    CommanFunctions.getPercentage(screenH, 10));
            ok = Image.createImage("/res/game/ok.png");
            ok = CommanFunctions.scale(ok,
                    CommanFunctions.getPercentage(screenW, 20),
                    CommanFunctions.getPercentage(screenH, 10));
            UPbatten = Image.createImage("/res/game/UP.png");
            Dwanbatten = Image.createImage("/res/game/Down.png");
            left = Image.createImage("/res/game/left.png");
            Right = Image.createImage("/res/game/right.png");
            // Help text scroller, moved by UP and DOWN while screen is 0.
            fieldExt = new ScrollableTextFieldExt();
            fieldExt.setWidthHeight(
                    CommanFunctions.getPercentage(screenW, 70), screenW - 50);
            fieldExt.setXYCordinate(
                    CommanFunctions.getPercentage(screenW, 10),
                    MenuCanvas.topaddHight);
            fieldExt
                    .setText(Constants.help);
            // Narrow screens rescale the three result banners through getPercentage with 100 and
            // 50 so they fit.
            if (getWidth() < 240) {
                level_comp = CommanFunctions.scale(level_comp,
                        CommanFunctions.getPercentage(screenW, 100),
                        CommanFunctions.getPercentage(screenH, 50));
                Congrats = CommanFunctions.scale(Congrats,
                        CommanFunctions.getPercentage(screenW, 100),
                        CommanFunctions.getPercentage(screenH, 50));
                Game_Over = CommanFunctions.scale(Game_Over,
                        CommanFunctions.getPercentage(screenW, 100),
                        CommanFunctions.getPercentage(screenH, 50));
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Devices flagged by GameMidlet get a BACK command handled in commandAction, and paint
        // omits the drawn back button for them.
        if (GameMidlet.isNokiaAsha501()) {
            backCommand = new Command("BACK", Command.BACK, 1);
            addCommand(backCommand);
            setCommandListener(this);
        }
    }

    // Moves the view so the tracked body stays centred, clamped at the bottom.
    public void traslet(Graphics g) {
        // The offset is minus the body's y plus half the clip height, so the body lands
        // mid-screen. With the body at y 500 and clip height 320 it is -340.
        int trans = -WorldInfo.world
                .findBodyById(GraphicsWorld.StaticBobyID)
                .positionFX().yAsInt()
                + g.getClipHeight() / 2;
        int transx = -WorldInfo.world
                .findBodyById(GraphicsWorld.StaticBobyID)
                .positionFX().xAsInt()
                + g.getClipWidth() / 2;
        // Floor of -(2 × screen height − clip height): with both heights 320 the -340 above
        // becomes -320, so the view never shows below world y 640. The x offset has no clamp.
        if (trans < -((getHeight() * 2) - g.getClipHeight())) {
            trans = -((getHeight() * 2) - g.getClipHeight());
        }
        g.translate(transx, trans);
    }

    // Undoes the translation applied by traslet.
    public void trasletBack(Graphics g) {
        // Recomputes the same offset from the body's current position and negates it, so it must
        // be called on the same Graphics, with the same clip, as traslet.
        int trans = -WorldInfo.world
                .findBodyById(GraphicsWorld.StaticBobyID)
                .positionFX().yAsInt()
                + g.getClipHeight() / 2;
        int transx = -WorldInfo.world
                .findBodyById(GraphicsWorld.StaticBobyID)
                .positionFX().xAsInt()
                + g.getClipWidth() / 2;
        if (trans < -((getHeight() * 2) - g.getClipHeight())) {
            trans = -((getHeight() * 2) - g.getClipHeight());
        }
        g.translate(-transx, -trans);
    }

    /**
     * Draws in world coordinates, so paint calls it between traslet and trasletBack. For a segment
     * from (0,100) to (50,120) on a 320-high screen, the two mud triangles form a quad reaching
     * down to y 580 and 600.
     */
    public void drawScalledLandScape(Graphics g) {
        Landscape landscape = WorldInfo.world.getLandscape();
        // The first pass fills all the deep fill before any surface band is drawn, so the bands
        // from the second pass lie on top.
        for (int i = 0; i < landscape.segmentCount(); i++) {
            g.setColor(0x8F9664);// this is mud color.
            g.fillTriangle(landscape.startPoint(i).xAsInt(), landscape
                    .startPoint(i).yAsInt(), landscape.endPoint(i)
                    .xAsInt(), landscape.endPoint(i).yAsInt(), landscape
                    .startPoint(i).xAsInt(), landscape.startPoint(
                    i).yAsInt()
                    + getHeight() + getHeight() / 2);
            g.fillTriangle(landscape.endPoint(i).xAsInt(), landscape
                    .endPoint(i).yAsInt(), landscape.endPoint(i)
                    .xAsInt(), landscape.endPoint(i).yAsInt() + getHeight()
                    + getHeight() / 2, landscape.startPoint(i).xAsInt(),
                    landscape.startPoint(i).yAsInt() + getHeight()
                            + getHeight() / 2);
        }

        for (int i = 0; i < landscape.segmentCount(); i++) {
            g.setColor(0xC0C0C0);// this is ground color.
            // Light band runs from 10 above the segment to 20 below it, built from two triangles
            // as a quad.
            g.fillTriangle(landscape.startPoint(i).xAsInt(), landscape
                    .startPoint(i).yAsInt()
                    - 10,
                    landscape.endPoint(i).xAsInt(), landscape.endPoint(i)
                            .yAsInt() - 10,
                    landscape.startPoint(i).xAsInt(), landscape
                            .startPoint(i).yAsInt() + 20);
            g.fillTriangle(landscape.endPoint(i).xAsInt(), landscape
                    .endPoint(i).yAsInt()
                    - 10, landscape.endPoint(i).xAsInt(),
                    landscape.endPoint(i).yAsInt() + 20,
                    landscape.startPoint(i).xAsInt(), landscape
                            .startPoint(i).yAsInt() + 20);
            // Darker band from 10 to 25 below, drawn over the lower part of the light band.
            g.setColor(0x808080);
            g.fillTriangle(landscape.startPoint(i).xAsInt(), landscape
                    .startPoint(i).yAsInt()
                    + 10,
                    landscape.endPoint(i).xAsInt(), landscape.endPoint(i)
                            .yAsInt() + 10,
                    landscape.startPoint(i).xAsInt(), landscape
                            .startPoint(i).yAsInt() + 25);
            g.fillTriangle(landscape.endPoint(i).xAsInt(), landscape
                    .endPoint(i).yAsInt()
                    + 10,
                    landscape.endPoint(i).xAsInt(), landscape.endPoint(i)
                            .yAsInt() + 25,
                    landscape.startPoint(i).xAsInt(), landscape
                            .startPoint(i).yAsInt() + 25);
        }
    }

    /**
     * The screen checks are separate ifs, so one paint can draw several layers in order: world,
     * touch controls, HUD, bottom ad, then overlays. When the countdown hits -1 the game-over
     * block later in the same call already draws.
     */
    protected void paint(Graphics g) {
        g.setColor(0x50A2DC);// this is upper background color.
        g.fillRect(0, 0, screenW, screenH);
        // The ad listener is registered again on every paint.
        advertisements.setAdvertisementsListner(this);
        if (screen == 0) {
            g.drawImage(MenuCanvas.Help, screenW / 2, screenH / 2,
                    Graphics.HCENTER | Graphics.VCENTER);
        }
        if (screen == gameScreen) {
            // Collision checks run once per game-screen paint, before drawing, so their rate
            // follows the repaint rate.
            collisi.Collision();
            traslet(g);
            // Tiles start at j 0 and step by the width up to 4000 plus the width. With width 240
            // the centres are -120, 120, … 3960, covering x from -240 to 4080.
            for (int j = 0; j <= 4000 + getWidth(); j += getWidth()) {
                g.drawImage(bg, -(getWidth() / 2) + j, getHeight() / 2,
                        Graphics.HCENTER | Graphics.VCENTER);
            }
            drawScalledLandScape(g);
            world.draw(g);
            trasletBack(g);
            // Held-direction forces are applied after the frame is drawn, once per paint.
            if (applyeForceLift) {
                Player.applyForceLfet();
            } else if (applyeForceRight) {
                Player.applyForceRight();
            }
        }

        // Touch buttons are drawn after trasletBack, so they use screen coordinates.
        if (LoadingCanvas.isTouchSupport && screen == gameScreen) {
            g.drawImage(UPbatten, screenW / 4,
                    screenH - (MenuCanvas.topaddHight + UPbatten.getHeight() / 2),
                    Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(Dwanbatten, screenW - (screenW / 4),
                    screenH - (MenuCanvas.topaddHight + UPbatten.getHeight() / 2),
                    Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(left, 0, screenH / 2, Graphics.TOP | Graphics.LEFT);
            g.drawImage(Right, screenW, screenH / 2, Graphics.TOP | Graphics.RIGHT);
        }

        if (screen == gameScreen) {
            g.setColor(0xffffff);
            if (lavelConter > 3 && lavelConter <= 6) {
                g.setColor(0xffffff);
            }
            g.drawString("score:" + score, screenW - 100,
                    advertisements.getTopAddHeight(), 0);
            g.drawString("Time:" + MaxTime, screenW - 100,
                    advertisements.getTopAddHeight() + 15, 0);
            // Time and score move by one per game-screen paint. Starting at 2000, the timer
            // reaches -1 on the 2001st such paint.
            MaxTime--;
            score++;
            if (MaxTime == -1) {
                screen = Game_OverScreen;
            }
            // The best score is stored as a decimal string under "score"; an empty string counts
            // as 0, and it is overwritten on every paint where the current score is higher.
            String str = Configuration.Get("score");
            int savedScore = 0;
            if (str.length() > 0) {
                savedScore = Integer.parseInt(str);
            }
            if (savedScore < score) {
                Configuration.Set("score", "" + score);
            }
        }
        if (screen != Full_Add_Screen) {
            // The clip is reset to the whole canvas before the bottom ad is drawn.
            g.setClip(0, 0, screenW, screenH);
            advertisements.setShowFullScreenAdd(false);
            advertisements.setShowBottomAdd(true);
            advertisements.drawAdds(g, 0, screenH);
        }
        if (screen == 0) {
            g.drawImage(ok, 0, screenH, Graphics.BOTTOM | Graphics.LEFT);
        }

        // Clearing LoadLavel.running makes run stop calling tick, so the world freezes under this
        // overlay.
        if (screen == Game_OverScreen) {
            score = 0;
            soundHandler.stopSound();
            LoadLavel.running = false;
            g.drawImage(Game_Over, screenW / 2, screenH / 2,
                    Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(tryAgain, 0, screenH, Graphics.BOTTOM | Graphics.LEFT);
            if (!GameMidlet.isNokiaAsha501()) {
                g.drawImage(MenuCanvas.backButton, screenW, screenH, Graphics.BOTTOM | Graphics.RIGHT);
            }

        }
        // The left soft-key image shows play while the level is not running and pause while it
        // runs with rungame set.
        if (screen == gameScreen) {
            if (!LoadLavel.running) {
                g.drawImage(play, 0, screenH, Graphics.BOTTOM | Graphics.LEFT);
                if (!GameMidlet.isNokiaAsha501()) {
                    g.drawImage(MenuCanvas.backButton, screenW, screenH, Graphics.BOTTOM | Graphics.RIGHT);
                }
            } else if (LoadLavel.running && rungame) {
                g.drawImage(pause, 0, screenH, Graphics.BOTTOM | Graphics.LEFT);
                if (!GameMidlet.isNokiaAsha501()) {
                    g.drawImage(MenuCanvas.backButton, screenW, screenH, Graphics.BOTTOM | Graphics.RIGHT);
                }
            }
        }
        if (screen == lavelCapletScreen) {
            soundHandler.stopSound();
            // The level counter rises only while running is still true, and running is cleared
            // right after, so repaints of this screen add one only once.
            if (LoadLavel.running) {
                lavelConter++;
            }
            LoadLavel.running = false;
            g.drawImage(level_comp, screenW / 2, screenH / 2,
                    Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(nextLevel, 0, screenH, Graphics.BOTTOM | Graphics.LEFT);
            if (!GameMidlet.isNokiaAsha501()) {
                g.drawImage(MenuCanvas.backButton, screenW, screenH, Graphics.BOTTOM | Graphics.RIGHT);
            }
        }
        if (screen == CongerulationScreen) {
            soundHandler.stopSound();
            g.drawImage(Congrats, screenW / 2, screenH / 2, Graphics.HCENTER
                    | Graphics.VCENTER);
            if (!GameMidlet.isNokiaAsha501()) {
                g.drawImage(MenuCanvas.backButton, screenW, screenH, Graphics.BOTTOM | Graphics.RIGHT);
            }
            LoadLavel.running = false;
        } else if (screen == Full_Add_Screen) {
            soundHandler.stopSound();
            advertisements.setShowFullScreenAdd(true);
            boolean drawn = advertisements.drawFullScreenAdd(g);
            if (!drawn) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }
    }

    public void setWorld(GraphicsWorld world) {
        this.world = world;
    }

    /**
     * A new thread is started each time the canvas is shown; the loop in run exits at once if
     * rungame is false or no world is set.
     */
    protected void showNotify() {
        thread = new Thread(this);
        thread.start();
    }

    protected void hideNotify() {
        // Nulling the field makes the running loop's thread check fail, so it ends after its
        // current sleep.
        thread = null;
    }

    public void run() {
        long sleep = 0;
        long start = 0;
        while (world != null && rungame && thread == Thread.currentThread()) {
            start = System.currentTimeMillis();
            if (LoadLavel.IsRunning()) {
                tick();
            }
            // Sleep is the frame period minus the work time: a 30 ms tick sleeps 60 ms, and a 120
            // ms tick clamps to 0 and the next frame starts at once.
            sleep = millis - (System.currentTimeMillis() - start);
            sleep = Math.max(sleep, 0);
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Steps WorldInfo.world, while the guard checks this canvas's own world field; repaint is
     * asked for even when no step was made.
     */
    public void tick() {
        if (world != null) {
            WorldInfo.world.tick();
        }
        repaint();
    }

    /**
     * Releasing UP or DOWN during play calls Player.applyForceUp once; releasing LEFT or RIGHT
     * clears the held flag that paint reapplies.
     */
    protected void keyReleased(int i) {
        switch (i) {
            case Constants.UP_KEY:

                if (LoadLavel.running && screen == gameScreen) {
                    Player.applyForceUp();
                }
                break;
            case Constants.DOWN_KEY:

                if (LoadLavel.running && screen == gameScreen) {
                    Player.applyForceUp();
                }
                break;

            case Constants.LEFT_KEY:

                if (LoadLavel.running && screen == gameScreen) {
                    applyeForceLift = false;
                }
                break;
            case Constants.RIGHT_KEY:

                if (LoadLavel.running && screen == gameScreen) {
                    applyeForceRight = false;
                }

                break;
        }
    }

    protected void keyPressed(int i) {
        // The ad component sees every key before the game handles it.
        advertisements.keyPressed(i);
        switch (i) {
            case Constants.UP_KEY:

                if (LoadLavel.running && screen == gameScreen) {
                    Player.applyForceUp();
                } else if (screen == 0) {
                    fieldExt.scrollUp();
                }
                advertisements.selectAdds(true, false);
                break;
            case Constants.DOWN_KEY:

                if (LoadLavel.running && screen == gameScreen) {
                    Player.applyForceDown();
                } else if (screen == 0) {
                    fieldExt.scrollDown();
                }
                advertisements.selectAdds(false, true);
                break;

            case Constants.LEFT_KEY:

                // LEFT and RIGHT check only running, not the screen, and apply one force now plus
                // set the held flag.
                if (LoadLavel.running) {
                    Player.applyForceLfet();
                    applyeForceLift = true;
                    repaint();
                }
                break;
            case Constants.RIGHT_KEY:

                if (LoadLavel.running) {
                    Player.applyForceRight();
                    applyeForceRight = true;
                    repaint();
                }
                break;

            case Constants.LEFT_SOFT_KEY:

                // From game over or level complete, the unlocked level is raised to the current
                // counter if lower, then the level loads. After finishing level 3 the counter is
                // 4, so level 4 is unlocked.
                if (screen == Game_OverScreen || screen == lavelCapletScreen) {
                    if (LevelSelection.getUnlockedLevel() < lavelConter) {
                        LevelSelection.setUnlockedLevel(lavelConter);
                    }
                    GoNExtLavel();
                } else if (screen == 0) {
                    // From help, the level chosen in LevelSelection starts; selectIndex is
                    // 0-based, so index 0 loads "/Lavel/1.phy".
                    int lavel = LevelSelection.selectIndex + 1;
                    GameMidlet.menuCanvas.startGame("/Lavel/" + lavel + ".phy");
                    soundHandler.playSound(-1);
                    screen = gameScreen;
                    LoadLavel.StartGame();

                } else if (screen == gameScreen && LoadLavel.running) {
                    soundHandler.stopSound();
                    LoadLavel.pauseGame();
                } else if (screen == gameScreen && !LoadLavel.running) {
                    LoadLavel.StartGame();
                    soundHandler.playSound(-1);

                }
                break;

            case Constants.RIGHT_SOFT_KEY:

                // The right soft key leaves to the menu from every screen except the full-screen
                // ad and help; on help it returns before the final repaint.
                if (screen != Full_Add_Screen) {
                    if (screen == 0) {
                        return;
                    }
                    soundHandler.stopSound();
                    advertisements.selectAdds(false, false);
                    Go_on_Menu();
                }
                break;

            default:
                break;
        }
        repaint();
    }

    /**
     * The code argument is not read; reaching LoadLavel.Maxlavel goes to congratulations, any
     * other level goes to level complete.
     */
    public void advertisementsCallBack(int code) {

        if (lavelConter == LoadLavel.Maxlavel) {
            screen = CongerulationScreen;
        } else {
            screen = lavelCapletScreen;
        }
        repaint();
    }

    /**
     * Required by the listener interface; it has no body.
     */
    public void doRepaint() {
    }

    /**
     * Taps are tested in order: the bottom-right back button, the bottom-left soft button (sized
     * by the back button image, on any screen), then the four game-screen control zones, and
     * anything else goes to the ads.
     */
    protected void pointerPressed(int i, int j) {
        if (screen != Full_Add_Screen && !GameMidlet.isNokiaAsha501()) {
            if (i > screenW - MenuCanvas.backButton.getWidth()
                    && i < screenW
                    && j > screenH - MenuCanvas.backButton.getHeight()
                    && j < screenH && screen != Full_Add_Screen) {
                keyPressed(Constants.RIGHT_SOFT_KEY);
                return;
            }
        }
        if (i < MenuCanvas.backButton.getWidth()
                && j > screenH - MenuCanvas.backButton.getHeight()
                && j < screenH) {
            keyPressed(Constants.LEFT_SOFT_KEY);
            return;
        }

        if (screen == gameScreen) {

            // Side zones are the outer quarters of the width, between the top ad height and two
            // pause-image heights above the bottom; on a 240-wide screen the left zone is x 1 to
            // 59.
            if (i > 0 && i < screenW / 4 && j > MenuCanvas.topaddHight
                    && j < screenH - pause.getHeight() * 2) {
                keyPressed(Constants.LEFT_KEY);
                return;
            } else if (i > screenW - (screenW / 4) && i < screenW
                    && j > MenuCanvas.topaddHight
                    && j < screenH - pause.getHeight() * 2) {
                keyPressed(Constants.RIGHT_KEY);
                return;
            } else if (i > pause.getWidth() && i < screenW - (screenW / 2)
                    && j > screenH - (MenuCanvas.topaddHight + pause.getHeight() * 2)
                    && j < screenH - (MenuCanvas.topaddHight)) {
                keyPressed(Constants.UP_KEY);
                return;
            } else if (i > screenW / 2
                    && i < screenW - pause.getWidth()
                    && j > screenH - (MenuCanvas.topaddHight + pause.getHeight() * 2)
                    && j < screenH - (MenuCanvas.topaddHight)) {
                keyPressed(Constants.DOWN_KEY);
                return;
            }
        }
        advertisements.pointerPressed(i, j);
        repaint();
    }

    /**
     * Release zones differ from press zones: the sides reach down to the top ad height above the
     * bottom, and UP and DOWN use the UP image's height with edges at a quarter of the width. A
     * release outside the side zones leaves a held flag set until a level change or menu exit
     * clears it.
     */
    protected void pointerReleased(int i, int j) {
        if (screen == gameScreen) {
            if (i > 0 && i < screenW / 4 && j > MenuCanvas.topaddHight
                    && j < screenH - MenuCanvas.topaddHight) {
                keyReleased(Constants.LEFT_KEY);
            } else if (i > screenW - (screenW / 4) && i < screenW
                    && j > MenuCanvas.topaddHight && j < screenH - MenuCanvas.topaddHight) {
                keyReleased(Constants.RIGHT_KEY);
            } else if (i > screenW / 4
                    && i < screenW - (screenW / 2)
                    && j > screenH - (MenuCanvas.topaddHight + UPbatten.getHeight())
                    && j < screenH - (MenuCanvas.topaddHight)) {
                keyReleased(Constants.UP_KEY);
            } else if (i > screenW / 2
                    && i < screenW - (screenW / 4)
                    && j > screenH - (MenuCanvas.topaddHight + UPbatten.getHeight())
                    && j < screenH - (MenuCanvas.topaddHight)) {
                keyReleased(Constants.DOWN_KEY);
            }
        }
    }

    /**
     * The BACK command acts as the right soft key, returning to the menu.
     */
    public void commandAction(Command command, Displayable dis) {
        if (command == backCommand) {
            if (screen < 0) {
                return;
            }
            keyPressed(Constants.RIGHT_SOFT_KEY);
        }
    }
}
