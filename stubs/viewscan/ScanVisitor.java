// Stand-in: IAB Open Measurement SDK internal (bundled in the ad SDKs), used only by the dead viewtree/* code.
package viewscan;

public interface ScanVisitor {
}
