/*
 * Task that asks the client's service to reset analytics data, passing the timestamp inherited
 * from ClientTask.
 */
package app.codec;

public final class ResetDataTask extends ClientTask {

  public final MeasurementClient owner;

  @Override
  public final void run() {
    owner.service.resetAnalyticsData(timestamp);
  }

  public ResetDataTask(MeasurementClient client) {
    super(client, true);
    owner = client;
  }
}
