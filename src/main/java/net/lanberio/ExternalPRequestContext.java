/*
 * Holds one nullable product id. equals, hashCode and toString depend only on that id.
 */
package net.lanberio;

public final class ExternalPRequestContext extends PRequestContext {

  public final Integer originAssociatedProductId;

  public ExternalPRequestContext(Integer originAssociatedProductId) {
    this.originAssociatedProductId = originAssociatedProductId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PRequestContext) {
      ExternalPRequestContext that = (ExternalPRequestContext) o;
      // Two null ids count as equal; otherwise Integer.equals compares the values.
      return ((originAssociatedProductId == null)
          ? (that.originAssociatedProductId == null)
          : originAssociatedProductId.equals(that.originAssociatedProductId));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1000003 and XORs in the id hash, with null counted as 0. A null id gives
    // 1000003; id 5 gives 1000003 ^ 5 = 1000006.
    int h = 1000003 * 1;
    h ^=
        (originAssociatedProductId == null)
            ? 0
            : originAssociatedProductId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ExternalPRequestContext{"
        + "originAssociatedProductId="
        + originAssociatedProductId
        + "}";
  }
}
