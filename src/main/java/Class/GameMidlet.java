/*
 * Sets up the MIDlet. The constructor copies JAD properties into ConfigValue, then uses a flag
 * kept in Configuration under the key in Add to decide whether a full-screen ad plays before the
 * menu. The IOF property can set that flag, or an HTTP read can set it. It builds MenuCanvas and
 * GameCanvas and stores itself in static fields for other classes. startMainApp and midpStop later
 * route the game's start and exit. isRFWP is static state that the constructor and midpStop both
 * read.
 */
package Class;

import at.emini.physics2D.World;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class  GameMidlet extends MIDlet implements FullScreenAdsObserver {

    public GameCanvas gameCanvas;
    public static Display display;
    static World realWorld; //instance of the real world, kept static
    private WorldInfo worldInfo;
    public static MenuCanvas menuCanvas;
    /**
     * Holds the stored flag value; comparing it to pasString, ignoring case, decides whether ads
     * run.
     */
    public static String isRFWP = "";
    public static String pasString = "Yes";
    public static GameMidlet midlet;
    private String Add = "CheckADD";
    /**
     * True only when this session's HTTP reply matched pasString; ExisMainApp passes it on to
     * destroyApp.
     */
    private boolean currentSessionFindValue = false;
    private String ourHomePageURL = "http://store.ovi.com/publisher/Example%20Publisher";
    private GetFullScreenAdd getFullScreenAdd;
    LoadLavel loadLavel;

    public GameMidlet() {
        display = Display.getDisplay(this);
        worldInfo = new WorldInfo();
        loadLavel = new LoadLavel(this);
        // These static back-references let GameCanvas and LoadLavel call back into this midlet.
        GameCanvas.Midlet = this;
        LoadLavel.midlet = this;
        readConfig();
        System.out.println("loding Canvas0");
        midlet = this;
        String str = "";
        try {
            // When IOF is "No", the flag is stored as pasString first, so the Get below returns it
            // and the ad branch runs with no network call.
            if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
                isRFWP = pasString;
                Configuration.Set(Add, pasString);
            }
            isRFWP = Configuration.Get(Add);

            if (!isRFWP.equalsIgnoreCase(pasString)) {

                LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
                display.setCurrent(loadingCanvas);
                System.out.println("loding Canvas1");
                try {
                    // An exception or a null reply becomes an empty string, which leads to the
                    // else branch.
                    str = HTTPPost.instanse().HttpByPost(Advertisements.ReadisRFWPValue);

                } catch (Exception ex) {
                }
                if (str == null) {
                    str = "";
                }

                // A matching reply is saved, so later launches take the ad branch without asking
                // the server.
                if (str.equalsIgnoreCase(pasString)) {
                    currentSessionFindValue = true;
                    isRFWP = pasString;
                    Configuration.Set(Add, pasString);
                    outerTemplateIntilization();
                    lunchAdd();
                } else {

                    outerTemplateIntilization();
                    // With no matching reply, no ad is launched and the loading canvas flag is
                    // raised instead.
                    loadingCanvas.flag = true;

                }

            } else {
                outerTemplateIntilization();
                lunchAdd();
            }
        } catch (Exception ex) {
        }
    }

    public void callMainCanvas() {
        display.setCurrent(menuCanvas);
    }

    public void startApp() {
    }

    private void readConfig() {
        try {
            ConfigValue.AppVer = "Version " + this.getAppProperty("MIDlet-Version");
            ConfigValue.VenderName = this.getAppProperty("MIDlet-Vendor");
            ConfigValue.AppNAme = this.getAppProperty("MIDlet-Name");
            ConfigValue.SmId = this.getAppProperty("SMID");
            ConfigValue.OnOffPath = this.getAppProperty("STATS");
            ConfigValue.isOFi = this.getAppProperty("IOF");
            ConfigValue.Zid = this.getAppProperty("ZID");
            ConfigValue.innerID = this.getAppProperty("IA-X-appID");
            ConfigValue.WwwPath = this.getAppProperty("WWWD");
            // This parse runs last, so if SMID is missing or not numeric, the catch swallows the
            // error after the other fields are already set.
            ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
        } catch (Exception e) {
        }

    }

    public void iOpenUrl(String URL) {
        System.out.println("iOpenUrl " + URL);
        // An empty URL or one not starting with "http" is replaced by the publisher home page.
        if (URL.length() == 0 || !URL.startsWith("http")) {
            URL = ourHomePageURL;
        }
        try {
            System.out.println("iOpenUrl " + URL);
            this.platformRequest(URL);
        } catch (Exception e) {
        }
    }

    private void lunchAdd() {
        // The midlet is passed twice: once as the MIDlet and once as the FullScreenAdsObserver
        // that gets ad callbacks.
        getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
        getFullScreenAdd.showAtStart();
    }

    private void outerTemplateIntilization() {
        menuCanvas = new MenuCanvas(this);
        gameCanvas = new GameCanvas();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    public void startMainApp() {
        if (isRFWP.equalsIgnoreCase(pasString) && !currentSessionFindValue) {
            LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
            display.setCurrent(loadingCanvas);
        } else {
            LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
            display.setCurrent(loadingCanvas);
        }

    }

    public void ExisMainApp() {

        destroyApp(currentSessionFindValue);
    }

    public static boolean isNokiaAsha501() {
        String model = System.getProperty("microedition.platform");
        boolean _501 = false;
        // A null platform property returns false; otherwise "501" anywhere in the platform string
        // returns true.
        if (model == null) {
        } else if (model.indexOf("501") != -1) {
            _501 = true;
        }

        return _501;
    }

    public void midpStop() {
        // Without the flag the app exits at once; with it, a new GetFullScreenAdd shows the
        // end-of-session ad.
        if (!isRFWP.equalsIgnoreCase(pasString)) {
            destroyApp(true);
        } else {
            getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
            getFullScreenAdd.showAtEnd();
        }
    }
}
