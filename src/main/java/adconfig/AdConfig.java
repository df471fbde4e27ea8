/*
 * Plain holder of ad settings with public fields and no defaults: strings, lists and objects stay
 * null and flags stay false until the application sets them.
 */
package adconfig;

import android.app.Application;

import java.util.List;

/** Settings of the ad library, filled in by the application at start. */
public class AdConfig {
    public Application application;
    public List<String> testDevices;
    public boolean isDebug;
    /** Register the app-open manager (resume ads) when ads are initialised. */
    public boolean appOpenEnabled;
    public String resumeAdId;
    public String facebookClientToken;
    public String tiktokToken;
    public AdjustSettings adjustSettings;
}
