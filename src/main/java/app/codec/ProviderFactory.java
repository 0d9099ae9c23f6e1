/*
 * Lazily supplies one shared ProviderConfigImpl, wrapped in a ConstantSupplier and passed through
 * SupplierUtils.memoize; get forwards to it.
 */
package app.codec;

import util.SupplierUtils;

public final class ProviderFactory implements ValueSupplier {

  public static final ProviderFactory INSTANCE = new ProviderFactory();
  public final ValueSupplier<ProviderConfig> supplier;

  public ProviderFactory() {
    supplier = SupplierUtils.memoize(new ConstantSupplier<>(new ProviderConfigImpl()));
  }

  @Override
  public Object get() {
    return supplier.get();
  }
}
