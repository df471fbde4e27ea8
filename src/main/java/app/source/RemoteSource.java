/*
 * Holds a URL, a Loader and a label in final fields set once by the constructor, with no argument
 * checks.
 */
package app.source;

import loader.Loader;

import java.net.URL;

public final class RemoteSource {
    public final URL url;
    public final Loader loader;
    public final String label;

    public RemoteSource(URL url, Loader loader, String label) {
        this.url = url;
        this.loader = loader;
        this.label = label;
    }
}
