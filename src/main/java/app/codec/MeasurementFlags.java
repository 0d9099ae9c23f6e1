/*
 * Marker interface with no methods, implemented by MeasurementFlagsImpl.
 */
package app.codec;

public interface MeasurementFlags {}
