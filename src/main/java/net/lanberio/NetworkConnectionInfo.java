/*
 * Pairs a network type with a mobile subtype, either of which may be null. equals, hashCode and
 * toString cover both fields.
 */
package net.lanberio;

public final class NetworkConnectionInfo extends NetworkInfo {

  public final NetworkType networkType;

  public final MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkInfo) {
      NetworkConnectionInfo that = (NetworkConnectionInfo) o;
      // Both fields must match, and a null field equals only null.
      return ((networkType == null)
              ? (that.networkType == null)
          : networkType.equals(that.networkType))
          && ((mobileSubtype == null)
          ? (that.mobileSubtype == null)
          : mobileSubtype.equals(that.mobileSubtype));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1000003, XORs in the type hash, multiplies by 1000003, then XORs in the subtype
    // hash. Null fields count as 0, and the multiplication makes field order matter.
    int h = 1000003 * 1;
    h ^= (networkType == null) ? 0 : networkType.hashCode();
    h *= 1000003;
    h ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{"
        + "networkType="
        + networkType
        + ", "
        + "mobileSubtype="
        + mobileSubtype
        + "}";
  }
}
