/*
 * Static fields shared across the game; nothing here sets or checks them, so each string stays
 * null, and SmIdint zero, until assigned.
 */
package Class;

/**
 * The app descriptor's properties, as GameMidlet.readConfig reads them.
 */
public class ConfigValue {

    public static String AppVer;
    public static String VenderName;
    public static String AppNAme;
    public static String SmId;
    public static String OnOffPath;
    public static String isOFi;
    public static String Zid;
    public static String innerID;
    public static String WwwPath;
    public static int SmIdint;
}
