// Stand-in for Firebase Remote Config's component (FirebaseApp.get(...)), giving the one client.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    public static final String DEFAULT_NAMESPACE = "firebase";
    private final FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig();

    public FirebaseRemoteConfig get(String namespace) {
        // The namespace is ignored, so every namespace shares one client.
        return remoteConfig;
    }
}
