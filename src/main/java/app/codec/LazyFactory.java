/*
 * Lazily supplies one shared MaxBundlesFlag, wrapped in a ConstantSupplier and passed through
 * SupplierUtils.memoize; get forwards to that supplier.
 */
package app.codec;

import util.SupplierUtils;

public final class LazyFactory implements ValueSupplier {

  public static final LazyFactory INSTANCE = new LazyFactory();
  public final ValueSupplier<MaxBundlesSource> supplier;

  public LazyFactory() {
    supplier = SupplierUtils.memoize(new ConstantSupplier<>(new MaxBundlesFlag()));
  }

  @Override
  public Object get() {
    return supplier.get();
  }
}
