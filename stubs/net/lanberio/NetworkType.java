// Stand-in: Google datatransport-cct network enum, used only by the dead net/lanberio/NetworkConnectionInfo.
package net.lanberio;

public enum NetworkType {
}
