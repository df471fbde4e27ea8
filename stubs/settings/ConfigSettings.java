// Stand-in for Firebase Remote Config settings (fetch timeout and minimum fetch interval, seconds).
package settings;

public class ConfigSettings {
    public long timeout = 60L;
    public long interval = 43200L;
}
