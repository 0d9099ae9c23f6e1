/*
 * Queued client task that either reads user properties (kind 0, with the result listener stored in
 * value) or sets one user property (kind 1). Which one depends on the constructor that built it.
 * Both constructors pass the owner to ClientTask with true and keep name, origin and
 * includeDerived for execute, which calls the owner's service accordingly.
 */
package app.codec;

import wrappers.WrappedObject;

public final class UserPropertyTask extends ClientTask {
    public final int kind;
    public final MeasurementClient owner;
    public final String name;
    public final String origin;
    public final Object value;
    public final boolean includeDerived;

    public UserPropertyTask(MeasurementClient owner, String name, String origin, boolean includeDerived, ResultListener listener) {
        super(owner, true);
        this.kind = 0;
        this.owner = owner;
        this.name = name;
        this.origin = origin;
        this.value = listener;
        this.includeDerived = includeDerived;
    }

    public UserPropertyTask(MeasurementClient owner, String name, String origin, Object value, boolean includeDerived) {
        super(owner, true);
        this.kind = 1;
        this.owner = owner;
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.includeDerived = includeDerived;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                this.owner.service.getUserProperties(this.name, this.origin, this.includeDerived, (ResultListener) this.value);
                break;
            }
            default: {
                // Wraps the value before sending and passes the inherited timestamp.
                this.owner.service.setUserProperty(this.name, this.origin, new WrappedObject<Object>(this.value), this.includeDerived, this.timestamp);
            }
        }
    }

    @Override
    public void onFailure() {
        switch (this.kind) {
            default: {
                return;
            }
            // A failed read hands the listener a null result; a failed set does nothing.
            case 0: {
                ((ResultListener) this.value).deliverResult(null);
            }
        }
    }
}
