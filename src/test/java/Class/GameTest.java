/*
 * Boots the game once for the whole class and runs the steps in name order, each starting from the
 * screen the previous one left, so renaming or reordering a step changes what the next one sees.
 * The canvases, the first screen shown and every emulator message are kept in static fields. In
 * these tests -2 and -1 move the menu selection down and up, and -5 confirms. Positions come from
 * physics bodies through Boot.at.
 */
package Class;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

import static Class.Boot.at;
import static Class.Boot.waitUntil;
import static org.junit.Assert.*;

/** The game on a 240x320 screen with ads off, step by step in the order a player meets it. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

    /**
     * Read right after boot, before waiting for the menu, so it still holds the loading screen.
     */
    static Displayable firstScreen;
    /**
     * Text of every MicroEmulator message, filled by the listener added before boot.
     */
    static final Vector messages = new Vector();
    static MenuCanvas menu;
    static GameCanvas game;

    @BeforeClass
    public static void start() throws Exception {
        Message.addListener((level, title, text, t) -> messages.addElement(text));
        Boot.start(null, "--resizableDevice", "240", "320");
        firstScreen = GameMidlet.display.getCurrent();
        waitUntil("menu shown", () -> GameMidlet.display.getCurrent() == GameMidlet.menuCanvas);
        menu = GameMidlet.menuCanvas;
        game = GameMidlet.midlet.gameCanvas;
    }

    /**
     * Steps with up or down until selectedIndex equals index, then confirms; each press must
     * change the index by one, or a loop never ends.
     */
    static void select(int index) throws InterruptedException {
        while (MenuCanvas.selectedIndex > index) {
            menu.keyPressed(-1);
        }
        while (MenuCanvas.selectedIndex < index) {
            menu.keyPressed(-2);
        }
        menu.keyPressed(-5);
    }

    /**
     * Returns once the menu is current on screen 1, level select is closed and body 0 is back
     * above y 240; step02 shows it at or below 240 while help is open.
     */
    static void toMenu(Runnable back) throws InterruptedException {
        back.run();
        waitUntil("menu again", () -> GameMidlet.display.getCurrent() == menu && MenuCanvas.screen == 1
                && !MenuCanvas.lavelSectionScreen && at(0)[1] < 240);
    }

    @Test
    public void step01StartShowsLoadingThenMenuWithoutAds() {
        assertTrue(firstScreen instanceof LoadingCanvas);
        // No server answers here, so the flag is not Yes and CheckADD is left unset, which reads
        // as the empty string.
        assertFalse(GameMidlet.isRFWP.equalsIgnoreCase("Yes"));
        assertEquals("", Configuration.Get("CheckADD"));
        assertEquals(240, menu.getWidth());
        // at gives null when no body has shape 8, so this proves the menu world is loaded.
        assertNotNull(at(8));
    }

    @Test
    public void step02MenuKeysMoveSelectionAndHelpOpens() throws Exception {
        // From index 0: three downs reach 3 and one up goes back to 2.
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        menu.keyPressed(-1);
        assertEquals(2, MenuCanvas.selectedIndex);
        select(3);
        waitUntil("buttons fall and help opens", () -> MenuCanvas.screen == 2 && at(0)[1] >= 240);
        assertEquals(3, MenuCanvas.selectedIndex);
        toMenu(() -> menu.keyPressed(-7));
        // Hiding and showing the menu again must not leave a second loop behind; Boot.loops counts
        // threads that are inside MenuCanvas.run.
        Boot.hideAndShow(menu);
        waitUntil("one menu loop", () -> Boot.loops("Class.MenuCanvas") == 1);
    }

    @Test
    public void step03TapOpensAboutWithJadValuesAndPrivacyPolicy() throws Exception {
        // Tapping the centre of body 2 selects item 2 and opens about.
        int[] about = at(2);
        menu.pointerPressed(about[0], about[1]);
        assertEquals(2, MenuCanvas.selectedIndex);
        waitUntil("about opens", () -> MenuCanvas.screen == MenuCanvas.aboutScreen);
        assertEquals("Crazy Hill Car Drive", ConfigValue.AppNAme);
        assertEquals("Version 1.0.0", ConfigValue.AppVer);
        assertEquals("Example Publisher", ConfigValue.VenderName);
        // Fire, down, fire inside about requests the privacy policy URL, which shows up in the
        // collected messages.
        menu.keyPressed(-5);
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        waitUntil("privacy policy requested", () -> messages.toString().indexOf(Constants.privacy_Policy_URL) >= 0);
        // Exactly one message holds the URL, so the request is made only once.
        assertEquals(1, count(Constants.privacy_Policy_URL));
        toMenu(() -> menu.keyPressed(-7));
    }

    /**
     * Counts messages that contain text, one per message however often it occurs there.
     */
    static int count(String text) {
        int n = 0;
        for (int i = 0; i < messages.size(); i++) {
            n += messages.elementAt(i).toString().indexOf(text) >= 0 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void step04LevelSelectOpensOnlyUnlockedSlots() throws Exception {
        select(0);
        waitUntil("level select opens", () -> MenuCanvas.lavelSectionScreen);
        assertEquals(1, LevelSelection.unlocked);
        // Right then fire aims at slot 2, which is still locked.
        menu.keyPressed(-4);
        menu.keyPressed(-5);
        // One and a half slot widths plus the gap from Xcord is the centre of the second slot.
        menu.pointerPressed(LevelSelection.Xcord + LevelSelection.UnlockLevel.getWidth() * 3 / 2 + LevelSelection.slotGap,
                LevelSelection.Ycord + 5);
        // Waits 300 ms, then checks the menu is still current, so the locked slot started nothing.
        Thread.sleep(300);
        assertSame(menu, GameMidlet.display.getCurrent());
        // A tap 5 pixels inside the first slot starts level 1.
        menu.pointerPressed(LevelSelection.Xcord + 5, LevelSelection.Ycord + 5);
        waitUntil("level 1 starts", () -> GameMidlet.display.getCurrent() == game);
        assertEquals(1, GameCanvas.lavelConter);
        // Screen 0 is the state before play; the first -6 in step05 turns it to 1 and starts
        // running.
        assertEquals(0, GameCanvas.screen);
    }

    @Test
    public void step05DriveLevelOne() throws Exception {
        game.keyPressed(-6);
        assertEquals(1, GameCanvas.screen);
        assertTrue(LoadLavel.IsRunning());
        assertEquals(Player.plyerHade.getId(), GraphicsWorld.StaticBobyID);
        int x0 = Player.playerMainBody.positionFX().xAsInt();
        // A press at the right edge, mid height, sets applyeForceRight until the matching release.
        game.pointerPressed(game.getWidth() - 5, game.getHeight() / 2);
        assertTrue(GameCanvas.applyeForceRight);
        waitUntil("the car moves right", () -> Player.playerMainBody.positionFX().xAsInt() > x0 + 20);
        game.pointerReleased(game.getWidth() - 5, game.getHeight() / 2);
        assertFalse(GameCanvas.applyeForceRight);
        // -6 while running pauses: the car's x is unchanged after 300 ms, so the world does not
        // tick.
        game.keyPressed(-6);
        assertFalse(LoadLavel.IsRunning());
        int x1 = Player.playerMainBody.positionFX().xAsInt();
        // Read while paused; it is lower by level complete, so MaxTime counts down only while
        // running.
        int time = GameCanvas.MaxTime;
        Thread.sleep(300);
        assertEquals(x1, Player.playerMainBody.positionFX().xAsInt());
        game.keyPressed(-6);
        assertTrue(LoadLavel.IsRunning());
        // -4 then drives right until the level completes.
        game.keyPressed(-4);
        waitUntil("level complete", () -> GameCanvas.screen == GameCanvas.lavelCapletScreen);
        assertTrue(GameCanvas.score > 0 && GameCanvas.MaxTime < time);
        // A tap on the completion screen moves lavelConter to 2 but does not start play; step06
        // still needs -6.
        game.pointerPressed(game.getWidth() / 2, game.getHeight() / 2);
        Thread.sleep(300);
        assertEquals(2, GameCanvas.lavelConter);
    }

    @Test
    public void step06NextLevelUnlocksIt() throws Exception {
        game.keyPressed(-6);
        // Starting level 2 stores levelun as the string 2, which getUnlockedLevel parses back.
        assertEquals("2", Configuration.Get("levelun"));
        assertEquals(2, LevelSelection.getUnlockedLevel());
        assertEquals(1, GameCanvas.screen);
        assertTrue(LoadLavel.IsRunning());
        Boot.hideAndShow(game);
        // With one loop and a frame every 90 ms, MaxTime drops by about 11 in a second; two loops
        // would drop it by about 22, beyond the limit of 14.
        waitUntil("one game loop", () -> Boot.loops("Class.GameCanvas") == 1);
        int time = GameCanvas.MaxTime;
        Thread.sleep(1000);
        assertTrue("one game loop, a frame each 90 ms", time - GameCanvas.MaxTime <= 14);
    }

    @Test
    public void step07TurningOverEndsInGameOverAndTryAgain() throws Exception {
        // Waits until the wheels touch the ground, so the tilting below acts on a car that is
        // driving.
        waitUntil("wheels on the ground", () -> Player.isPlayer_Need_Apply_Force);
        int frame = GameCanvas.MaxTime;
        // Once per frame, seen as a change in MaxTime, three up presses tilt the car; 1000 polls
        // of 10 ms give about 10 s to reach game over.
        for (int i = 0; i < 1000 && !GameCanvas.GameOverboolean; i++) {
            if (frame != GameCanvas.MaxTime) {
                frame = GameCanvas.MaxTime;
                game.keyPressed(-1);
                game.keyPressed(-1);
                game.keyPressed(-1);
            }
            Thread.sleep(10);
        }
        waitUntil("game over", () -> GameCanvas.screen == GameCanvas.Game_OverScreen);
        assertEquals("joints removed: the car falls apart", 0, WorldInfo.world.getConstraintCount());
        // -6 on game over retries the same level 2 and resumes running.
        game.keyPressed(-6);
        assertEquals(2, GameCanvas.lavelConter);
        assertEquals(1, GameCanvas.screen);
        assertTrue(LoadLavel.IsRunning());
    }

    @Test
    public void step08BackToMenuFromGame() throws Exception {
        toMenu(() -> game.keyPressed(-7));
        assertFalse(LoadLavel.IsDisplayed());
    }

    @Test
    public void step09HighScoreIsTheBestStored() throws Exception {
        // score holds the best score as a decimal string; parseInt throws if it is empty.
        int best = Integer.parseInt(Configuration.Get("score"));
        assertTrue(best > 20);
        // Item 1 opens the high score on screen 2, as help does.
        select(1);
        waitUntil("high score opens", () -> MenuCanvas.screen == 2);
        assertEquals(1, MenuCanvas.selectedIndex);
        toMenu(() -> menu.keyPressed(-7));
    }

    @Test
    public void step10LastLevelShowsCongratulations() throws Exception {
        // With all ten unlocked, nine right presses move from slot 0 to slot 9, crossing into the
        // second row.
        LevelSelection.setUnlockedLevel(10);
        select(0);
        waitUntil("level select opens", () -> MenuCanvas.lavelSectionScreen);
        for (int i = 0; i < 9; i++) {
            menu.keyPressed(-4);
        }
        menu.keyPressed(-5);
        waitUntil("level 10 starts", () -> GameMidlet.display.getCurrent() == game && GameCanvas.lavelConter == 10);
        // Feeding the ads callback the skip code on level 10 shows the congratulation screen at
        // once.
        game.advertisementsCallBack(smapps.Advertisements.skipAddCode);
        assertEquals(GameCanvas.CongerulationScreen, GameCanvas.screen);
        toMenu(() -> game.keyPressed(-7));
    }

    /**
     * Opens level select, fires whichever slot is marked, then starts play with -6.
     */
    static void playMarkedLevel() throws InterruptedException {
        select(0);
        waitUntil("level select opens", () -> MenuCanvas.lavelSectionScreen);
        menu.keyPressed(-5);
        waitUntil("level starts", () -> GameMidlet.display.getCurrent() == game);
        game.keyPressed(-6);
    }

    @Test
    public void step11SoundPlaysOnlyWhileOn() throws Exception {
        // Item 4 toggles sound: the first press here turns it on and the second, below, turns it
        // off.
        select(4);
        assertTrue(MenuCanvas.isSaundActivate);
        // The same player object is checked in both runs, with the sound on and off.
        javax.microedition.media.Player music = game.soundHandler.player;
        playMarkedLevel();
        // Starting play starts the music, and pausing with -6 stops it.
        assertEquals(javax.microedition.media.Player.STARTED, music.getState());
        game.keyPressed(-6);
        assertNotEquals(javax.microedition.media.Player.STARTED, music.getState());
        toMenu(() -> game.keyPressed(-7));
        select(4);
        assertFalse(MenuCanvas.isSaundActivate);
        playMarkedLevel();
        // With sound off playSound returns before starting, so the player is not started.
        assertNotEquals(javax.microedition.media.Player.STARTED, music.getState());
        toMenu(() -> game.keyPressed(-7));
    }

    @Test
    public void step12ExitEndsTheMidlet() throws Exception {
        GameMidlet midlet = GameMidlet.midlet;
        // Item 5 exits; the MIDlet has ended once MicroEmulator reports another current one.
        select(5);
        waitUntil("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
