/*
 * Hash key that pairs an object, compared by reference, with an int index.
 */
package app.codec;

public final class IdentityKey {
  public final Object identity;

  public final int index;

  public IdentityKey(Object identity, int index) {
    this.identity = identity;
    this.index = index;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IdentityKey)) {
      return false;
    } else {
      IdentityKey other = (IdentityKey) obj;
      return identity == other.identity && index == other.index;
    }
  }

  @Override
  public int hashCode() {
    // identityHashCode matches the == test in equals; for example, identity hash 3 and index 2
    // give 3 * 65535 + 2 = 196607.
    return System.identityHashCode(identity) * 65535 + index;
  }
}
