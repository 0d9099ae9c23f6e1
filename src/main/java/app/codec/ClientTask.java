/*
 * Runnable base whose run calls execute and sends any runtime exception to onFailure, so the
 * exception does not escape.
 */
package app.codec;

public abstract class ClientTask implements Runnable {
  /**
   * Creation time in milliseconds, fixed when the task is constructed.
   */
  public final long timestamp = System.currentTimeMillis();

  /**
   * Both arguments are ignored.
   */
  public ClientTask(MeasurementClient client, boolean flag) {}

  @Override
  public void run() {
    try {
      execute();
    } catch (RuntimeException e) {
      onFailure();
    }
  }

  public void execute() {}

  public void onFailure() {}
}
