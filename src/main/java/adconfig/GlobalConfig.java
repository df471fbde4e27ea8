package adconfig;

/** The application's ad configuration (see {@link AdConfig}). */
public class GlobalConfig extends AdConfig {
    /** The TikTok token, also kept statically for code without the config at hand. */
    public static String sharedTiktokToken;
}
