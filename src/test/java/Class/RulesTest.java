/*
 * Boots the game once on MicroEmulator's default device and checks small rules on their own: level
 * select moves, the stored unlocked level, Configuration reading back what was written, and image
 * scaling and rotation.
 */
package Class;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/** The rules the menu and the level select rest on. */
public class RulesTest {

    @BeforeClass
    public static void start() throws Exception {
        Boot.start(null);
        Boot.waitUntil("menu shown", () -> GameMidlet.display.getCurrent() == GameMidlet.menuCanvas);
    }

    @Test
    public void levelSelectMovesStayInsideTheGrid() {
        LevelSelection.selectIndex = 0;
        // Keys and the selectIndex expected after each: at the top left, left and up stay at 0;
        // down goes to 5 in a row of five; right stops at 9; up from 9 gives 4; left from 4 gives
        // 3.
        int[] keys = {-3, -1, -2, -2, -4, -4, -4, -4, -4, -1, -3};
        int[] marks = {0, 0, 5, 5, 6, 7, 8, 9, 9, 4, 3};
        for (int i = 0; i < keys.length; i++) {
            LevelSelection.keyPressed(keys[i]);
            assertEquals("after key " + i, marks[i], LevelSelection.selectIndex);
        }
    }

    @Test
    public void unlockedLevelIsStoredAndReadBack() {
        // Reads 1 while levelun has not been stored yet.
        assertEquals(1, LevelSelection.getUnlockedLevel());
        LevelSelection.setUnlockedLevel(3);
        assertEquals("3", Configuration.Get("levelun"));
        assertEquals(3, LevelSelection.unlocked);
        assertEquals(3, LevelSelection.getUnlockedLevel());
    }

    @Test
    public void configurationIsEmptyUntilSetThenKeepsTheLastValue() {
        // An unset key reads as the empty string, not null, and a second Set replaces the first
        // value.
        assertEquals("", Configuration.Get("nothing"));
        Configuration.Set("nothing", "a");
        Configuration.Set("nothing", "b");
        assertEquals("b", Configuration.Get("nothing"));
    }

    @Test
    public void imagesScaleAndTurnClockwiseLikeTheCar() {
        // A 3x1 bar, one red pixel then two blue ones; scaling is checked only by size.
        Image bar = Image.createRGBImage(new int[] {0xffff0000, 0xff0000ff, 0xff0000ff}, 3, 1, false);
        Image scaled = CommanFunctions.scale(bar, 6, 4);
        assertEquals(6, scaled.getWidth());
        assertEquals(4, scaled.getHeight());
        // A 90 degree turn gives a 1x3 image with red at the top: the left end goes up, as in a
        // clockwise turn.
        Image turned = CommanFunctions.rotateImage(bar, 90);
        assertEquals(1, turned.getWidth());
        assertEquals(3, turned.getHeight());
        int[] px = new int[3];
        turned.getRGB(px, 0, 1, 0, 0, 1, 3);
        assertEquals(0xffff0000, px[0]);
        assertEquals(0xff0000ff, px[2]);
    }
}
