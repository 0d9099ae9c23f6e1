/*
 * Lazily supplies a shared ServiceConfigFlags as the ServiceConfig through a memoized
 * ConstantSupplier; the INSTANCE singleton's get forwards to that one supplier.
 */
package app.codec;

import util.SupplierUtils;

public final class MeasurementServiceFactory implements ValueSupplier<ServiceConfig> {

  public static final MeasurementServiceFactory INSTANCE = new MeasurementServiceFactory();
  public final ValueSupplier<ServiceConfig> supplier;

  public MeasurementServiceFactory() {
    supplier = SupplierUtils.memoize(new ConstantSupplier<>(new ServiceConfigFlags()));
  }

  @Override
  public ServiceConfig get() {
    return supplier.get();
  }
}
