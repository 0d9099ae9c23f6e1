/*
 * Operations on a measurement service: switching measurement on or off, setting an interceptor,
 * removing a listener, resetting data, setting the session timeout, and reading or writing user
 * properties.
 */
package app.codec;

import wrappers.WrappedObject;

public interface MeasurementService {
  void setMeasurementEnabled(boolean enabled, long timestamp);

  void clearMeasurementEnabled(long timestamp);

  void setEventInterceptor(EventInterceptor interceptor);

  void unregisterOnMeasurementEventListener(MeasurementEventListener listener);

  void resetAnalyticsData(long timestamp);

  void setSessionTimeoutDuration(long millis);

  /**
   * The result arrives through the listener, not as a return value.
   */
  void getUserProperties(String name, String origin, boolean includeDerived, ResultListener listener);

  /**
   * The value arrives wrapped in a WrappedObject, next to its origin and a timestamp.
   */
  void setUserProperty(String name, String origin, WrappedObject<Object> value, boolean includeDerived, long timestamp);
}
