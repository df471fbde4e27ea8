// Stand-in for Firebase Remote Config's component (FirebaseApp.get(...)), giving the one client.
package remoteconfig;

public class ComponentHolder {
    private final EPreferences component = new EPreferences();

    public EPreferences getComponent() {
        return component;
    }
}
