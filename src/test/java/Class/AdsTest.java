/*
 * A local HTTP server on port 8642 answers every request with the three bytes Yes while the game
 * boots on a 240x320 device. The test then checks that the request was a POST and that the answer
 * reached isRFWP and the stored CheckADD value, and finally confirms the exit item.
 */
package Class;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static Class.Boot.waitUntil;
import static org.junit.Assert.*;

/** Ads on because the ads-flag address answers Yes: start and exit go through the ad stand-in. */
public class AdsTest {

    @Test
    public void adsFlagFromTheServerIsRememberedAndExitGoesThroughTheEndAd() throws Exception {
        final String[] method = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
        server.createContext("/", exchange -> {
            method[0] = exchange.getRequestMethod();
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("Yes".getBytes());
            exchange.close();
        });
        server.start();
        try {
            Boot.start(null, "--resizableDevice", "240", "320");
        } finally {
            // The server is stopped as soon as start returns, so the flag request has to be made
            // during Boot.start.
            server.stop(0);
        }
        assertEquals("POST", method[0]);
        assertEquals("Yes", GameMidlet.isRFWP);
        assertEquals("Yes", Configuration.Get("CheckADD"));
        waitUntil("menu shown", () -> GameMidlet.display.getCurrent() == GameMidlet.menuCanvas);

        GameMidlet midlet = GameMidlet.midlet;
        while (MenuCanvas.selectedIndex < 5) {
            // Each -2 press raises selectedIndex by one until it reaches 5; -5 then confirms that
            // item.
            GameMidlet.menuCanvas.keyPressed(-2);
        }
        GameMidlet.menuCanvas.keyPressed(-5);
        waitUntil("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
