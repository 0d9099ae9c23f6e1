/*
 * Uses the same pattern for ConfigFlagsV2Impl: the INSTANCE singleton's get returns the value held
 * by a memoized ConstantSupplier.
 */
package app.codec;

import util.SupplierUtils;

public final class ProviderFactoryV2 implements ValueSupplier {

  public static final ProviderFactoryV2 INSTANCE = new ProviderFactoryV2();
  public final ValueSupplier<ConfigFlagsV2> supplier;

  public ProviderFactoryV2() {
    supplier = SupplierUtils.memoize(new ConstantSupplier<>(new ConfigFlagsV2Impl()));
  }

  @Override
  public Object get() {
    return supplier.get();
  }
}
