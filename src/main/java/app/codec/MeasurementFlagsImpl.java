/*
 * Empty implementation of MeasurementFlags that adds no behavior.
 */
package app.codec;

public final class MeasurementFlagsImpl implements MeasurementFlags {}
