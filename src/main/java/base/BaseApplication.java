/*
 * globalConfig is public and mutable, and stays null until something assigns it.
 */
package base;

import android.app.Application;

import adconfig.GlobalConfig;

/** Application base of the ad library: holds the ad configuration. */
public abstract class BaseApplication extends Application {
    public GlobalConfig globalConfig;
}
