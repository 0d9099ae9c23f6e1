/*
 * Holds the MeasurementService that a client forwards its calls to.
 */
package app.codec;

public class MeasurementClient {
  public final MeasurementService service;

  public MeasurementClient(MeasurementService service) {
    this.service = service;
  }
}
