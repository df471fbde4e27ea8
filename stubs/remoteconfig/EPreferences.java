// Stand-in for Firebase Remote Config (the instance the application keeps as appComponent).
package remoteconfig;

import config.ConfigClient;

public class EPreferences extends ConfigClient {
}
