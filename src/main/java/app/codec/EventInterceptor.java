/*
 * Marker interface with no methods. MeasurementService.setEventInterceptor accepts it.
 */
package app.codec;

public interface EventInterceptor {}
