// Stand-in: Google datatransport-cct's batched log request, used only by the dead app/source/RemoteSource.
package loader;

public class Loader {
}
