// Stand-in for Firebase Remote Config settings (fetch timeout and minimum fetch interval, seconds).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = 43200L;
}
