/*
 * Task that, when run, passes the timeout duration fixed at construction to the client service's
 * setSessionTimeoutDuration.
 */
package app.codec;

public final class SessionTimeoutTask extends ClientTask  {
  public final MeasurementClient owner;

  public final long durationMillis;

  @Override
  public final void run() {
    owner.service.setSessionTimeoutDuration(durationMillis);
  }

  public SessionTimeoutTask(MeasurementClient client, long timeoutMillis) {
    super(client, true);
    owner = client;
    durationMillis = timeoutMillis;
  }
}
