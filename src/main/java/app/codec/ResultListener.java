/*
 * Callback that receives one result object, as used by MeasurementService.getUserProperties.
 */
package app.codec;

public interface ResultListener {
  void deliverResult(Object result);
}
