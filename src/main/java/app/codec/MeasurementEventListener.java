/*
 * Marker interface with no methods. The service unregisters it as a listener.
 */
package app.codec;

public interface MeasurementEventListener {}
