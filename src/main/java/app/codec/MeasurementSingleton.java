/*
 * Shared supplier whose get returns one MeasurementFlagsImpl, created in the constructor, wrapped
 * in a ConstantSupplier and memoized through SupplierUtil. INSTANCE is a static shared instance.
 */
package app.codec;

import util.SupplierUtil;

public final class MeasurementSingleton implements ValueSupplier {
    public static final MeasurementSingleton INSTANCE = new MeasurementSingleton();
    public final ValueSupplier<MeasurementFlags> provider;

    public MeasurementSingleton() {
        MeasurementFlagsImpl flags = new MeasurementFlagsImpl();
        ConstantSupplier instanceSupplier = new ConstantSupplier<>(flags);
        provider = SupplierUtil.memoize(instanceSupplier);
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
