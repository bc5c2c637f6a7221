package app.api;

/**
 * The hosts the app talks to. Each is a setting: the Java system property named here, or the
 * app's own value when the property is unset. Tests and local runs point them at this machine.
 */
public abstract class Hosts {
    /** The app API (AppApi). */
    public static final String API = "app.host.api";
    /** Mini-program packages: {appId}/info.json and {appId}/{appId}.wgt. */
    public static final String WGT = "app.host.wgt";
    /** Agreement pages (/Home/Agreement?ContentType=n). */
    public static final String AGREEMENT = "app.host.agreement";
    /** The shop search (GetSearchResultList). */
    public static final String SHOP = "app.host.shop";
    /** The office API (OfficeApi); the app API's host unless set. */
    public static final String OFFICE = "app.host.office";

    private static final String[][] DEFAULTS = {
            {API, "https://app-api.vendor.example"},
            {WGT, "https://app-wgt.vendor.example"},
            {AGREEMENT, "https://api.example"},
            {SHOP, "https://shop.example"},
    };

    public static String api() {
        return get(API);
    }

    public static String wgt() {
        return get(WGT);
    }

    public static String agreement() {
        return get(AGREEMENT);
    }

    public static String shop() {
        return get(SHOP);
    }

    public static String office() {
        return System.getProperty(OFFICE, api());
    }

    private static String get(String name) {
        for (String[] d : DEFAULTS) {
            if (d[0].equals(name)) {
                return System.getProperty(name, d[1]);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** A URL on one of the app's own hosts, moved to where that host's setting points. */
    public static String resolve(String url) {
        if (url == null) {
            return null;
        }
        for (String[] d : DEFAULTS) {
            String host = d[1];
            if (url.startsWith(host) && (url.length() == host.length()
                    || "/?#".indexOf(url.charAt(host.length())) >= 0)) {
                return get(d[0]) + url.substring(host.length());
            }
        }
        return url;
    }
}
