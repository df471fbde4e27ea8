/*
 * Plain holder of Adjust settings; the boxed enabled flag starts as FALSE but can still be set to
 * null.
 */
package adconfig;

/** Adjust attribution settings of the ad configuration. */
public class AdjustSettings {
    public String appToken;
    public Boolean enabled = Boolean.FALSE;
    public String customTarget;
    public String customSecret;
}
