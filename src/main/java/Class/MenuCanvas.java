/*
 * Runs the game's main menu as a full-screen canvas. A thread made in showNotify ticks
 * WorldInfo.world and repaints about every millis ms. paint branches on the static screen code (1
 * physics menu, 2 help or high score, 3 full-screen ad, aboutScreen for about) and on
 * lavelSectionScreen, which takes precedence. Pressing OK or tapping an item makes the menu bodies
 * dynamic so they fall. Once body[0] reaches y 240, openSelected freezes them and changes state.
 * The ad screen's callback then moves on to the content screen. Most state is public static so
 * other classes can read and set it.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MenuCanvas extends Canvas implements Runnable,
        AdvertisementsListner, CommandListener {

    GraphicsWorld world;
    /**
     * Target frame period in milliseconds for run; the time spent in tick is subtracted from it
     * before sleeping.
     */
    public static int millis = 10;
    /**
     * State codes used by paint and the input handlers: 1 menu world, 2 help or high score, 3
     * full-screen ad, 4 (aboutScreen) about.
     */
    public static int screen = 1;
    public static int aboutScreen = 4;
    int screenW, screenH;
    int ppYcord = 0;
    public static Image[] menuImage = new Image[7];
    public static Image pPolicy, pPolicy_sel, splash, selected, unselected,
            backButton, transparentImg, Help;
    private Thread thread;
    /**
     * When false the run loop keeps spinning but skips tick, so physics and repainting pause.
     */
    public static boolean runybal = true;
    /**
     * Menu item as used by openSelected: 0 play, 1 high score, 2 about, 3 help, 4 sound toggle, 5
     * exit; up and down keys keep it within 0..5.
     */
    public static int selectedIndex = 0;
    public static Advertisements advertisements;
    private ScrollableTextFieldExt fieldExt;
    /**
     * Toggled by up and down on the about screen; chooses the highlighted policy image and makes
     * OK open the privacy URL.
     */
    private boolean iPPolicySel = false;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    /**
     * Read from getBottomAddHeight; offsets the scrollable text field's y by this plus 30.
     */
    public static int topaddHight;
    public static GameMidlet midlet;
    /**
     * When true, level selection is painted and gets keys and taps, whatever the value of screen.
     */
    public static boolean lavelSectionScreen = false;
    public LevelSelection levelSelection;
    public static int unlockedLavel = 1;
    /**
     * run exits as soon as this is false, so it must be set before the canvas is shown for the
     * menu to animate.
     */
    public static boolean runmenu = false;
    public static boolean isSaundActivate = false;

    /**
     * advertisements must exist before its heights are read below. One IOException aborts the rest
     * of the loading, so images after the failing one stay null.
     */
    public MenuCanvas(GameMidlet m) {
        midlet = m;
        setFullScreenMode(true);
        screenW = getWidth();
        screenH = getHeight();
        advertisements = Advertisements.getInstanse(midlet,
                screenW, screenH, this, this, GameMidlet.isRFWP);
        topaddHight = advertisements.getBottomAddHeight();
        fieldExt = new ScrollableTextFieldExt();
        fieldExt.setWidthHeight(CommanFunctions.getPercentage(screenW, 70),
                screenW - 50);
        fieldExt.setXYCordinate(CommanFunctions.getPercentage(screenW, 10),
                topaddHight + 30);
        levelSelection = new LevelSelection(screenW, screenH, LoadLavel.Maxlavel, this);
        try {

            topAddHeight = advertisements.getTopAddHeight();
            bottomAddHeight = advertisements.getBottomAddHeight();
            aboutImage = Image.createImage("/res/splash/main.png");
            aboutImage = CommanFunctions.scale(aboutImage, CommanFunctions.getPercentage(screenW, 66),
                    CommanFunctions.getPercentage(screenH, 50));
            pPolicy = Image.createImage("/res/menu/privacyPolicy.png");
            pPolicy_sel = Image.createImage("/res/menu/privacyPolicy_sel.png");
            splash = Image.createImage("/res/splash/splash.png");
            splash = CommanFunctions.scale(splash, getWidth(), getHeight());
            Help = Image.createImage("/res/game/Help.png");
            Help = CommanFunctions.scale(Help, getWidth(), getHeight());
            transparentImg = getTransparentImg();
            // Screens at least 240 px wide use the larger assets; narrower ones use the files with
            // a 1 suffix.
            if (getWidth() >= 240) {
                selected = Image.createImage("/res/menu/select.png");
                unselected = Image.createImage("/res/menu/unselect.png");
            } else {
                selected = Image.createImage("/res/menu/select1.png");
                unselected = Image.createImage("/res/menu/unselect1.png");
            }
            backButton = Image.createImage("/res/menu/back.png");
            backButton = CommanFunctions.scale(backButton, CommanFunctions.getPercentage(screenW, 20), CommanFunctions.getPercentage(screenH, 10));
            if (getWidth() >= 240) {
                menuImage[0] = Image.createImage("/res/menu/play.png");
                menuImage[1] = Image.createImage("/res/menu/high_score.png");
                menuImage[2] = Image.createImage("/res/menu/about.png");
                menuImage[3] = Image.createImage("/res/menu/help.png");
                menuImage[4] = Image.createImage("/res/menu/exit.png");
                menuImage[5] = Image.createImage("/res/menu/M3.png");
                menuImage[6] = Image.createImage("/res/menu/soundOn.png");
            } else {
                menuImage[0] = Image.createImage("/res/menu/play1.png");
                menuImage[1] = Image.createImage("/res/menu/high_score1.png");
                menuImage[2] = Image.createImage("/res/menu/about1.png");
                menuImage[3] = Image.createImage("/res/menu/help1.png");
                menuImage[4] = Image.createImage("/res/menu/exit1.png");
                menuImage[5] = Image.createImage("/res/menu/M31.png");
                menuImage[6] = Image.createImage("/res/menu/soundOn1.png");
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Only when GameMidlet's device check is true is a BACK command added. Otherwise paint
        // draws an on-screen back image and pointerPressed hit-tests it.
        if (GameMidlet.isNokiaAsha501()) {
            backCommand = new Command("BACK", Command.BACK, 1);
            addCommand(backCommand);
            setCommandListener(this);
        }
    }
    /**
     * Opening-curtain offsets in pixels. Both start at 0 and are only increased here, by 3 per
     * menu frame.
     */
    int curtainTop = 0;
    int curtainBottom = 0;

    /**
     * Centres the view on the menu static body: offset = half the clip size minus the body
     * position. Example: body at (100, 400) with a 240x320 clip gives transx 20 and trans -240.
     * The offsets are kept for pointerPressed's hit test.
     */
    public void traslet(Graphics g) {
        trans = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).
                positionFX().yAsInt() + g.getClipHeight() / 2;
        transx = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).
                positionFX().xAsInt() + g.getClipWidth() / 2;
        g.translate(transx, trans);
    }

    /**
     * Recomputes the offsets from the current body position and translates by their negatives,
     * returning the origin so later drawing uses screen coordinates.
     */
    public void trasletBack(Graphics g) {
        trans = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).
                positionFX().yAsInt() + g.getClipHeight() / 2;
        transx = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).
                positionFX().xAsInt() + g.getClipWidth() / 2;
        g.translate(-transx, -trans);
    }

    /**
     * Draw order matters: background, help or score content, bottom ad, then the active screen,
     * and the back button last so it sits on top.
     */
    protected void paint(Graphics g) {
        System.out.println("value of screeeeeeeeeeeeen" + screen);
        System.out.println("slectedinddexxxxxxxxx" + selectedIndex);
        advertisements.setAdvertisementsListner(this);
        g.drawImage(GameCanvas.bg, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (screen == 2) {
            if (selectedIndex != 1) {
                g.drawImage(Help, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
            } else {
                // An empty stored score is left unparsed; the raw string is drawn either way.
                String str = Configuration.Get("score");
                int s = 0;
                if (str.length() > 0) {
                    s = Integer.parseInt(str);
                }
                g.setColor(0xffffff);
                g.drawString("HighScore="+str, getWidth() / 2,
                        getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
            }
        }
        // Every screen but the ad screen resets the clip to the whole screen before drawing the
        // bottom ad, so earlier clipping can't cut it.
        if (screen != 3) {
            g.setClip(0, 0, screenW, screenH);
            advertisements.setShowFullScreenAdd(false);
            advertisements.setShowBottomAdd(true);
            advertisements.drawAdds(g, 0, screenH);
        }
        if (lavelSectionScreen) {
            levelSelection.paint(g);

            advertisements.drawAdds(g, 0, screenH);
        } else if (screen == 1) {
            // Called every menu frame so the selection fires once the falling body crosses the
            // threshold.
            openSelected();
            // The world is centred only while is_need_traslete holds; OK clears it so the falling
            // bodies are drawn untranslated.
            if (is_need_traslete) {
                traslet(g);
            }
            world.draw(g);
            if (is_need_traslete) {
                trasletBack(g);
            }
            // The black top band shrinks by 3 px per frame. With screenH 320 it is 160 px tall at
            // first and gone after 54 frames, when curtainTop reaches 162.
            if (curtainTop < screenH / 2) {
                g.setColor(0x000000);
                g.fillRect(0, 0, screenW, screenH / 2 - curtainTop);
                curtainTop += 3;
            }
            if (curtainBottom < screenH / 2) {
                g.setColor(0xffffff);
                // Height screenH - curtainBottom runs past the bottom edge; the clip cuts it off.
                g.fillRect(0, screenH / 2 + curtainBottom, screenW, screenH - curtainBottom);
                curtainBottom += 3;
            }
        } else if (screen == aboutScreen) {
            g.setColor(0x808080);
            // Grey panel behind the about image, sized to the scaled image's percentages plus the
            // policy image height.
            g.fillRect(screenW / 2 - aboutImage.getWidth() / 2,
                    topAddHeight + 10,
                    CommanFunctions.getPercentage(screenW, 66),
                    CommanFunctions.getPercentage(screenH, 50)
                    + pPolicy.getHeight());
            if (pPolicy != null) {
                g.drawImage(aboutImage, screenW / 2, (topAddHeight + 10),
                        Graphics.TOP | Graphics.HCENTER);
                g.setColor(0x000000);
                // Four text lines spaced font height + 5 apart. Example: screenH 320, font height
                // 14, policy image 30 tall gives abtYcord 102 and lines at 102, 121, 140 and 159.
                int abtYcord = (screenH / 2)
                        - (font.getHeight() * 2 + pPolicy.getHeight());
                g.drawString(ConfigValue.AppNAme, screenW / 2, abtYcord,
                        Graphics.HCENTER | Graphics.TOP);
                g.drawString(ConfigValue.AppVer, screenW / 2, abtYcord
                        + font.getHeight() + 5,
                        Graphics.HCENTER | Graphics.TOP);
                g.drawString("Developed By", screenW / 2, abtYcord
                        + 2 * (font.getHeight() + 5),
                        Graphics.HCENTER | Graphics.TOP);
                g.drawString(ConfigValue.VenderName, screenW / 2, abtYcord
                        + 3 * (font.getHeight() + 5),
                        Graphics.HCENTER | Graphics.TOP);
                ppYcord = abtYcord + 4 * (font.getHeight() + 5);
                if (iPPolicySel) {
                    g.drawImage(pPolicy_sel, screenW / 2,
                            (topAddHeight + 10 + aboutImage.getHeight()),
                            Graphics.TOP | Graphics.HCENTER);
                } else {
                    g.drawImage(pPolicy, screenW / 2,
                            (topAddHeight + 10 + aboutImage.getHeight()),
                            Graphics.TOP | Graphics.HCENTER);
                }
            } else {
                // Without a policy image the text block starts only two font heights above the
                // centre.
                g.setColor(0x000000);
                int abtYcord = (screenH / 2) - font.getHeight() * 2;
                g.drawString(ConfigValue.AppNAme, screenW / 2, abtYcord,
                        Graphics.HCENTER | Graphics.TOP);
                g.drawString(ConfigValue.AppVer, screenW / 2, abtYcord
                        + font.getHeight() + 5,
                        Graphics.HCENTER | Graphics.TOP);
                g.drawString("Developed By", screenW / 2, abtYcord
                        + 2 * (font.getHeight() + 5),
                        Graphics.HCENTER | Graphics.TOP);
                g.drawString(ConfigValue.VenderName, screenW / 2, abtYcord
                        + 3 * (font.getHeight() + 5),
                        Graphics.HCENTER | Graphics.TOP);

                g.drawImage(aboutImage, screenW / 2, (topAddHeight + 10),
                        Graphics.TOP | Graphics.HCENTER);
            }
        } else if (screen == 3) {//add screen
            // If drawFullScreenAdd reports false, the skip code is passed to the callback at once,
            // moving on to the content screen.
            advertisements.setShowFullScreenAdd(true);
            boolean b = advertisements.drawFullScreenAdd(g);
            if (!b) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }
        // Screens with a back action get the on-screen button only when no BACK command was added.
        if ((screen == 2 || screen == aboutScreen || lavelSectionScreen)
                && !GameMidlet.isNokiaAsha501()) {
            g.drawImage(backButton, screenW, screenH, Graphics.RIGHT
                    | Graphics.BOTTOM);
        }
    }

    /**
     * run stops while world is null, so this must be called before the canvas is shown.
     */
    public void setWorld(GraphicsWorld world) {
        this.world = world;
    }

    /**
     * Each show starts a fresh thread. run checks thread == currentThread, so any earlier loop
     * ends on its next pass.
     */
    protected void showNotify() {
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Clearing the reference makes the running loop exit on its next check.
     */
    protected void hideNotify() {
        thread = null;
    }

    /**
     * Frame pacing: sleep = millis minus the time the tick took, never below 0. Example: a 4 ms
     * tick sleeps 6 ms; a 15 ms tick sleeps 0.
     */
    public void run() {

        long sleep = 0, start = 0;

        while (world != null && runmenu && thread == Thread.currentThread()) {
            start = System.currentTimeMillis();
            if (runybal) {
                tick();
            }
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
     * Checks this.world but steps the shared WorldInfo.world; repaint is requested either way.
     */
    public void tick() {

        if (world != null) {
            WorldInfo.world.tick();
        }
        repaint();
    }

    /**
     * Bodies are frozen so the menu stops moving. Play switches paint to level selection, and high
     * score, about and help go through the ad screen. Exit stops the midlet. WorldInfo.body[0]
     * must be non-null.
     */
    private void openSelected() {

        if (screen == 1
                && WorldInfo.body[0].positionFX().yAsInt() >= 240) {
            for (int i = 0; i < WorldInfo.BodyCount; i++) {
                WorldInfo.body[i].setDynamic(false);
            }
            if (selectedIndex == 0) {//play
                lavelSectionScreen = true;
            } else if (selectedIndex == 1) {//high score
                screen = 3;
            } else if (selectedIndex == 2) {//about

                screen = 3;
            } else if (selectedIndex == 3) {//help
                screen = 3;
            } else if (selectedIndex == 4) {//sound on or off

                if (isSaundActivate) {
                    isSaundActivate = false;

                } else if (!isSaundActivate) {
                    isSaundActivate = true;

                }
            } else if (selectedIndex == 5) {//exit
                midlet.midpStop();

            }
        }
    }
public static int slectionIndex = 0;
    /**
     * Level selection sees the key first; the switch below still runs for the same key.
     */
    public void keyPressed(int key) {
        if (lavelSectionScreen) {                        
                LevelSelection.keyPressed(key);
        }
        switch (key) {
            // From screens other than help, score or about, back acts only in level selection. It
            // rebuilds the width-specific menu world, shows the menu canvas and resets the
            // translation and screen.
            case Constants.RIGHT_SOFT_KEY: // back
                if (screen != 2 && screen != aboutScreen) {
                    if (lavelSectionScreen) {
                        if (getWidth() >= 240) {
                            WorldInfo.createWorld("/Lavel/menu.phy");
                        } else if (getWidth() < 240) {
                            WorldInfo.createWorld("/Lavel/menu1.phy");
                        }
                        LoadLavel.DisplayGameMenuCanva();
                        lavelSectionScreen = false;
                        is_need_traslete = true;
                        screen = 1;

                        advertisements.selectAdds(false, false);
                    }
                    break;
                }
                // From help, score or about, back rebuilds the menu world the same way and returns
                // to screen 1.
                if (getWidth() >= 240) {
                    WorldInfo.createWorld("/Lavel/menu.phy");
                } else if (getWidth() < 240) {
                    WorldInfo.createWorld("/Lavel/menu1.phy");
                }
                LoadLavel.DisplayGameMenuCanva();
                is_need_traslete = true;
                screen = 1;

                advertisements.selectAdds(false, false);
                break;
            case Constants.OK_KEY: // fire / select
                // The sound item toggles at once and returns, skipping the ad key forwarding and
                // the repaint at the end.
                if (selectedIndex == 4) {
                    if (isSaundActivate) {
                        isSaundActivate = false;

                    } else if (!isSaundActivate) {
                        isSaundActivate = true;

                    }
                    return;
                } else {
                    // Bodies start falling only while no level is loading and no game runs; the
                    // fall later triggers openSelected.
                    if(!LoadLavel.IsRunning()&&!GameCanvas.rungame){
                    for (int i = 0; i < WorldInfo.BodyCount; i++) {
                        WorldInfo.body[i].setDynamic(true);
                    }
                    is_need_traslete = false;
                    }
                    if (screen == 1 && selectedIndex != 0 
                            && selectedIndex != 1 &&selectedIndex != 2 &&selectedIndex != 3) {
                        if (selectedIndex == 4) {
                            if (isSaundActivate == true) {
                                if (isSaundActivate) {
                                } else if (!isSaundActivate) {
                                }
                            }
                        } else if (selectedIndex == 5) {
                        }
                    }
                    // On the about screen, OK opens the privacy policy only while it is
                    // highlighted.
                    if (screen == aboutScreen) {
                        if (iPPolicySel) {
                            GameMidlet.midlet.iOpenUrl(
                                    Constants.privacy_Policy_URL);
                        }
                    }
                    break;
                }
            case Constants.DOWN_KEY:
                if (lavelSectionScreen) {
                    advertisements.selectAdds(false, true);
                } else if (selectedIndex < 5 && screen == 1) {
                    selectedIndex++;
                    advertisements.selectAdds(false, false);
                } else {
                    advertisements.selectAdds(false, true);
                }

                if (screen == 2) {
                    advertisements.selectAdds(false, true);
                    if (selectedIndex == 3) {
                        advertisements.selectAdds(false, true);
                    }
                } else if (screen == aboutScreen) {
                    // On the about screen each down press flips the policy highlight and tells the
                    // ads which way focus went.
                    if (iPPolicySel) {
                        iPPolicySel = false;
                        advertisements.selectAdds(false, true);
                    } else {
                        iPPolicySel = true;
                        advertisements.selectAdds(false, false);
                    }
                }
                break;
            case Constants.UP_KEY:
                if (lavelSectionScreen) {
                    advertisements.selectAdds(true, false);
                } else if (selectedIndex > 0 && screen == 1) {
                    selectedIndex--;
                    advertisements.selectAdds(false, false);
                } else {
                    advertisements.selectAdds(true, false);
                }

                if (screen == 2) {
                    advertisements.selectAdds(true, false);
                    if (selectedIndex == 3) {
                        advertisements.selectAdds(true, false);
                    }
                } else if (screen == aboutScreen) {
                    if (iPPolicySel) {
                        iPPolicySel = false;
                        advertisements.selectAdds(true, false);
                    } else {
                        iPPolicySel = true;
                        advertisements.selectAdds(false, false);
                    }
                }
                break;
        }
        // Every key that reaches here is passed on to the ads before repainting.
        advertisements.keyPressed(key);
        doRepaint();

    }

    /**
     * Loads the named level, switches to the game display and marks it as shown.
     */
    public void startGame(String lavel) {        
        LoadLavel.loadLevel(lavel);
        LoadLavel.DisplayGame();
        LoadLavel.Displayed = true;        
    }
    private int touchYcord = 0;
    private int touchCounter = 0;

    /**
     * Records where a drag starts. On the menu, each body is hit-tested against a square of side 2
     * * radius around its centre, shifted by the last translation. Example: a body at (100, 200),
     * radius 20, transx 20, trans -40 accepts x in (100, 140) and y in (140, 180). The shape id
     * becomes selectedIndex and OK is simulated, once for each body hit.
     */
    protected void pointerPressed(int x, int y) {

        touchYcord = y;
        touchCounter = 0;

         if (lavelSectionScreen) {                        
                LevelSelection.pointerPressed(x, y);                                
        } else if (screen == 1) {
            for (int i = 0; i < WorldInfo.BodyCount; i++) {
                if (x > (WorldInfo.body[i].positionFX().
                        xAsInt() - GraphicsWorld.radius) + transx
                        && x < (WorldInfo.body[i].positionFX().
                        xAsInt() + GraphicsWorld.radius)
                        + transx
                        && y > (WorldInfo.body[i].positionFX().
                        yAsInt() - GraphicsWorld.radius) + trans
                        && y < (WorldInfo.body[i].positionFX().
                        yAsInt() + GraphicsWorld.radius)
                        + trans) {                    
                    if (WorldInfo.body[i].shape().getId() == 0) {
                        selectedIndex = 0;
                        keyPressed(Constants.OK_KEY);
                    } else if (WorldInfo.body[i].shape().getId() == 1) {
                        selectedIndex = 1;
                        keyPressed(Constants.OK_KEY);
                    } else if (WorldInfo.body[i].shape().getId() == 2) {
                        selectedIndex = 2;
                        keyPressed(Constants.OK_KEY);
                    } else if (WorldInfo.body[i].shape().getId() == 3) {
                        selectedIndex = 3;
                        keyPressed(Constants.OK_KEY);
                    } else if (WorldInfo.body[i].shape().getId() == 4) {
                        selectedIndex = 4;
                        keyPressed(Constants.OK_KEY);
                    } else if (WorldInfo.body[i].shape().getId() == 5) {
                        selectedIndex = 5;
                        keyPressed(Constants.OK_KEY);
                    }
                }
            }
        }
        if (screen == aboutScreen) {
            if (pPolicy != null) {
                // A tap inside the policy image's rectangle under the about image opens the
                // privacy URL.
                if (x > screenW / 2 - pPolicy.getWidth() / 2
                        && x < screenW / 2 + pPolicy.getWidth() / 2
                        && y > (topAddHeight + aboutImage.getHeight() + 10)
                        && y < (topAddHeight + aboutImage.getHeight() + 10
                        + pPolicy.getHeight())) {

                    GameMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);
                }
            }
        }
        if ((screen == 2 || screen == aboutScreen || lavelSectionScreen)
                && !GameMidlet.isNokiaAsha501()) {
            // Hit region is the back image's box in the bottom-right corner. The early return
            // keeps the tap from also reaching the ads.
            if (x > screenW - backButton.getWidth() && y
                    > screenH - backButton.getHeight() && y < screenH) {
                keyPressed(Constants.RIGHT_SOFT_KEY);
                return;
            }
        }
        advertisements.pointerPressed(x, y);
    }

    /**
     * Only every fourth drag event counts. Both directions just repaint while help is selected.
     */
    protected void pointerDragged(int x, int y) {
        touchCounter++;
        if (touchCounter % 4 == 0) {
            if (touchYcord > y) {
                if (selectedIndex == 3) {
                    repaint();
                }
            } else {
                if (selectedIndex == 3) {
                    repaint();
                }
            }
        }
    }

    /**
     * Called after a full-screen ad or when none is drawn. About goes to aboutScreen; any other
     * item goes to screen 2, where paint shows help or the high score by selectedIndex.
     */
    public void advertisementsCallBack(int i) {
        if (selectedIndex != 2) {
            screen = 2;
        } else {
            screen = aboutScreen;
        }
        repaint();
    }

    /**
     * Fills a screen-sized ARGB buffer with one value and builds an image with alpha enabled. At
     * 240x320 that is 76,800 ints, about 300 KB.
     */
    private Image getTransparentImg() {
        int[] tmpArray = new int[screenW * screenH];
        int i = tmpArray.length;
        while (i-- != 0) {
            tmpArray[i] = 0x550000FF;
        }
        Image transparentRectImg = Image.createRGBImage(tmpArray,
                screenW, screenH, true);
        return transparentRectImg;
    }

    public void doRepaint() {
        repaint();
    }
    private Command backCommand;

    /**
     * Back acts like the right soft key on any screen but the plain menu; on the menu it stops the
     * midlet.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            if (screen != 1 || lavelSectionScreen) {
                keyPressed(Constants.RIGHT_SOFT_KEY);
            } else {
                midlet.midpStop();
            }
        }
    }
        /**
         * Cleared when the menu bodies start falling, and set again when returning to the menu.
         */
        public static boolean is_need_traslete = true;
        /**
         * Last translation offsets from traslet, reused by pointerPressed to map taps to world
         * positions.
         */
        int trans;
        int transx;
        Image aboutImage;
        /**
         * Read once in the constructor; topAddHeight places the about screen content.
         */
        private int topAddHeight, bottomAddHeight;
}
