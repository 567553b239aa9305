/*
 * Boots the default 176x220 device with IOF set to No. Without any server the ads flag still ends
 * up Yes. The test checks that the small menu world and images are used and that level 1 still
 * loads and drives.
 */
package Class;

import org.junit.Test;

import static Class.Boot.at;
import static Class.Boot.waitUntil;
import static org.junit.Assert.*;

/** MicroEmulator's default 176x220 device, with IOF: No in the app descriptor. */
public class SmallScreenTest {

    @Test
    public void smallScreenUsesItsMenuAndPlaysTheSameLevels() throws Exception {
        Boot.start("No");
        assertEquals("Yes", GameMidlet.isRFWP);
        assertEquals("Yes", Configuration.Get("CheckADD"));
        waitUntil("menu shown", () -> GameMidlet.display.getCurrent() == GameMidlet.menuCanvas);
        MenuCanvas menu = GameMidlet.menuCanvas;
        assertEquals(176, menu.getWidth());
        // Shape 8's body sits at the screen centre; 88 and 110 are half of 176 and 220.
        assertArrayEquals(new int[] {88, 110}, at(8));
        // The menu images are scaled for the narrow screen: 60 wide for the selection mark and 52
        // for the first item.
        assertEquals(60, MenuCanvas.selected.getWidth());
        assertEquals(52, MenuCanvas.menuImage[0].getWidth());

        menu.keyPressed(-5);
        waitUntil("level select opens", () -> MenuCanvas.lavelSectionScreen);
        menu.keyPressed(-5);
        GameCanvas game = GameMidlet.midlet.gameCanvas;
        waitUntil("level 1 starts", () -> GameMidlet.display.getCurrent() == game);
        // The level complete image spans the full 176-pixel width.
        assertEquals(176, GameCanvas.level_comp.getWidth());
        game.keyPressed(-6);
        // -6 starts play and -4 then drives right, as in GameTest, until the car has moved more
        // than 20 pixels.
        game.keyPressed(-4);
        int x0 = Player.playerMainBody.positionFX().xAsInt();
        waitUntil("the car moves right", () -> Player.playerMainBody.positionFX().xAsInt() > x0 + 20);
    }
}
