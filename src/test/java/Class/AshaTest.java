/*
 * On the Asha 501 device profile, fires the current screen's first command and checks that it is
 * BACK. That command closes level select, leaves a running level for the menu and, on the menu
 * itself, ends the MIDlet.
 */
package Class;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

import static Class.Boot.waitUntil;
import static org.junit.Assert.*;

/** On a Nokia Asha 501 a BACK command takes the drawn back buttons' place. */
public class AshaTest {

    /**
     * Reads the first command of the current UI through MicroEmulator's display access and fires
     * it on the current displayable; elementAt throws if no command is registered.
     */
    static void back() {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        Command back = ((CommandUI) display.getCurrentUI().getCommandsUI().elementAt(0)).getCommand();
        assertEquals(Command.BACK, back.getCommandType());
        display.commandAction(back, display.getCurrent());
    }

    @Test
    public void backCommandGoesBackAndExitsOnTheMenu() throws Exception {
        Boot.start(null, "--device", "org/microemu/device/asha501.xml");
        assertTrue(GameMidlet.isNokiaAsha501());
        waitUntil("menu shown", () -> GameMidlet.display.getCurrent() == GameMidlet.menuCanvas);
        MenuCanvas menu = GameMidlet.menuCanvas;
        menu.keyPressed(-5);
        waitUntil("level select opens", () -> MenuCanvas.lavelSectionScreen);
        back();
        // Asserted without waiting, so the command action must close level select before it
        // returns.
        assertFalse(MenuCanvas.lavelSectionScreen);
        assertSame(menu, GameMidlet.display.getCurrent());

        menu.keyPressed(-5);
        waitUntil("level select opens", () -> MenuCanvas.lavelSectionScreen);
        menu.keyPressed(-5);
        waitUntil("level 1 starts", () -> GameMidlet.display.getCurrent() == GameMidlet.midlet.gameCanvas);
        // As in GameTest, -6 starts play here, so the back command is fired from a running level.
        GameMidlet.midlet.gameCanvas.keyPressed(-6);
        back();
        waitUntil("menu again", () -> GameMidlet.display.getCurrent() == menu);

        GameMidlet midlet = GameMidlet.midlet;
        back();
        waitUntil("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
