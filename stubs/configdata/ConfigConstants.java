// Stand-in for a Firebase Remote Config constants table; the app reads it but uses no value.
package configdata;

public final class ConfigConstants {
    public static final int[] values = new int[0];

    private ConfigConstants() {
    }
}
