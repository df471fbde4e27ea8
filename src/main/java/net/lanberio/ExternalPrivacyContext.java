/*
 * Wraps one nullable PRequestContext. Equality and hashing delegate to that nested context's own
 * equals and hashCode.
 */
package net.lanberio;

public final class ExternalPrivacyContext extends PrivacyContext {

  public final PRequestContext prequest;

  public ExternalPrivacyContext(PRequestContext prequest) {
    this.prequest = prequest;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrivacyContext) {
      ExternalPrivacyContext that = (ExternalPrivacyContext) o;
      // A null prequest equals only a null prequest.
      return ((prequest == null)
          ? (that.prequest == null)
          : prequest.equals(that.prequest));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003 * 1;
    // A null prequest hashes to 1000003; otherwise the nested hash is XORed into that seed.
    h ^= (prequest == null) ? 0 : prequest.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ExternalPrivacyContext{" + "prequest=" + prequest + "}";
  }
}
