/*
 * Task that forwards one call to its client's service; the constructor used to build it decides
 * which call.
 */
package app.codec;

public final class MeasurementTask extends ClientTask {
    /**
     * Set by the constructor: 0 for a Boolean, 1 for an EventInterceptor and 2 for a
     * MeasurementEventListener.
     */
    public final int kind;
    public final MeasurementClient owner;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A null Boolean clears the setting instead of setting it; both branches pass the
                // timestamp inherited from ClientTask.
                if (payload != null) {
                    owner.service.setMeasurementEnabled((Boolean) payload, timestamp);
                } else {
                    owner.service.clearMeasurementEnabled(timestamp);
                }
                break;
            case 1:
                owner.service.setEventInterceptor((EventInterceptor) payload);
                break;
            // Reached only for kind 2, which the listener constructor sets.
            default:
                owner.service.unregisterOnMeasurementEventListener((MeasurementEventListener) payload);
        }
    }

    public MeasurementTask(MeasurementClient client, Boolean value) {
        super(client, true);
        kind = 0;
        owner = client;
        payload = value;
    }

    public MeasurementTask(MeasurementClient client, EventInterceptor listener) {
        super(client, true);
        kind = 1;
        owner = client;
        payload = listener;
    }

    public MeasurementTask(MeasurementClient client, MeasurementEventListener listener) {
        super(client, true);
        kind = 2;
        owner = client;
        payload = listener;
    }
}
