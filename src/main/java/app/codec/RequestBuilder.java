/*
 * Fluent builder over a RequestMessage, starting from the message's default instance and working
 * through the isBuilt flag and instance inherited from MessageBuilder. Mutators first check
 * isBuilt; when it is set, copyOnWriteInternal runs and the flag is cleared, so later mutators
 * skip that step while it stays false. A static RequestMessage method then edits instance, and the
 * builder returns itself for chaining. Getters read instance directly without the guard. List
 * fields offer add, add-all, set-by-index and clear operations; some take builders whose build()
 * result is passed on.
 */
package app.codec;

import java.util.Collections;
import java.util.List;

import util.SupplierUtil;

public final class RequestBuilder extends MessageBuilder<RequestMessage, RequestBuilder> {
    /**
     * Starts from RequestMessage's default instance.
     */
    public RequestBuilder() {
        super(RequestMessage.defaultInstance());
    }

    /**
     * Ignores the SupplierUtil argument and behaves like the no-argument constructor.
     */
    public RequestBuilder(SupplierUtil marker) {
        this();
    }

    /**
     * Pattern for the mutators below: the guard must come before the edit, so the change lands on
     * the state left by copyOnWriteInternal. The flag reset keeps that step from repeating on the
     * next mutator.
     */
    public final RequestBuilder setTargetName(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setTargetName(this.instance, str);
        return this;
    }

    /**
     * Resets the target name through RequestMessage.clearTargetName after the same guard.
     */
    public final RequestBuilder clearTargetName() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearTargetName(this.instance);
        return this;
    }

    /**
     * Any long is passed on as the microsecond timestamp; this method checks no range.
     */
    public final RequestBuilder setTimestampMicros(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setTimestampMicros(this.instance, value);
        return this;
    }

    /**
     * The int priority is forwarded unchanged.
     */
    public final RequestBuilder setPriority(int n) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setPriority(this.instance, n);
        return this;
    }

    /**
     * Sets the session id; clearSessionId below is its reset counterpart.
     */
    public final RequestBuilder setSessionId(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setSessionId(this.instance, str);
        return this;
    }

    public final RequestBuilder clearSessionId() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearSessionId(this.instance);
        return this;
    }

    /**
     * Reads the current instance without the guard, so it reflects every edit made so far.
     */
    public final String getIdentifier() {
        return this.instance.getIdentifier();
    }

    public final RequestBuilder setRegion(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setRegion(this.instance, str);
        return this;
    }

    public final RequestBuilder setEnabled(boolean value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setEnabled(this.instance, value);
        return this;
    }

    /**
     * Hands the whole iterable to RequestMessage.addAllEvents in a single call.
     */
    public final RequestBuilder addAllEvents(Iterable<? extends RequestEvent> iterable) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.addAllEvents(this.instance, iterable);
        return this;
    }

    public final RequestBuilder clearEvents() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearEvents(this.instance);
        return this;
    }

    /**
     * Resets the flags field after the guard.
     */
    public final RequestBuilder clearFlags() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearFlags(this.instance);
        return this;
    }

    public final RequestBuilder setVersionName(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setVersionName(this.instance, str);
        return this;
    }

    /**
     * Sets the int version code; clearVersionCode resets it.
     */
    public final RequestBuilder setVersionCode(int n) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setVersionCode(this.instance, n);
        return this;
    }

    public final RequestBuilder clearVersionCode() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearVersionCode(this.instance);
        return this;
    }

    /**
     * First-seen and last-seen times are stored independently, and nothing here checks that last
     * is not before first.
     */
    public final RequestBuilder setFirstSeenMillis(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setFirstSeenMillis(this.instance, value);
        return this;
    }

    public final RequestBuilder setLastSeenMillis(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setLastSeenMillis(this.instance, value);
        return this;
    }

    // Always ends in a NullPointerException after the copy-on-write step.
    public final RequestBuilder unavailableSetter() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage instance = this.instance;
        int fieldMask = RequestMessage.fieldMask;
        throw null;
    }

    public final RequestBuilder clearRegion() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearRegion(this.instance);
        return this;
    }

    /**
     * Sets the tier level; clearTier at the end of the builder resets it.
     */
    public final RequestBuilder setTierLevel(int n) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setTierLevel(this.instance, n);
        return this;
    }

    public final RequestBuilder setDeviceModel(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setDeviceModel(this.instance, str);
        return this;
    }

    /**
     * Forwards the iterable of Integer codes to RequestMessage.addAllCodes in one call.
     */
    public final RequestBuilder addAllCodes(Iterable<? extends Integer> iterable) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.addAllCodes(this.instance, iterable);
        return this;
    }

    public final RequestBuilder setDurationMillis(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setDurationMillis(this.instance, value);
        return this;
    }

    public final RequestBuilder setOffsetMillis(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setOffsetMillis(this.instance, value);
        return this;
    }

    /**
     * Returns the display name from the current instance without the guard.
     */
    public final String getDisplayName() {
        return this.instance.getDisplayName();
    }

    public final RequestBuilder setLocale(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setLocale(this.instance, str);
        return this;
    }

    public final RequestBuilder setBrand(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setBrand(this.instance, str);
        return this;
    }

    /**
     * Wraps the instance's list in an unmodifiable view, so callers cannot change the builder's
     * state through it.
     */
    public final List<AppBatch> getAppBatchList() {
        return Collections.unmodifiableList(this.instance.getAppBatchList());
    }

    /**
     * Count and indexed read come straight from the instance; n follows that list's indexing.
     */
    public final int getAppBatchCount() {
        return this.instance.getAppBatchCount();
    }

    public final AppBatch getAppBatch(int n) {
        return this.instance.getAppBatch(n);
    }

    /**
     * Calls build() on batchBuilder now and passes the result for position n.
     */
    public final RequestBuilder setEvent(int n, AppBatchBuilder batchBuilder) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setEvent(this.instance, n, batchBuilder.build());
        return this;
    }

    /**
     * Calls build() on batchBuilder and appends the result through RequestMessage.addEvent.
     */
    public final RequestBuilder addEvent(AppBatchBuilder batchBuilder) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.addEvent(this.instance, batchBuilder.build());
        return this;
    }

    /**
     * Forwards an iterable of AppBatch items to RequestMessage.addAllAttributes.
     */
    public final RequestBuilder addAllAttributes(Iterable<? extends AppBatch> iterable) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.addAllAttributes(this.instance, iterable);
        return this;
    }

    public final RequestBuilder clearAttributes() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearAttributes(this.instance);
        return this;
    }

    /**
     * Removes the attribute at index n after the guard.
     */
    public final RequestBuilder removeAttribute(int n) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.removeAttribute(this.instance, n);
        return this;
    }

    /**
     * Unmodifiable view of the attribute list, read without the guard.
     */
    public final List<RequestAttribute> getAttributeList() {
        return Collections.unmodifiableList(this.instance.getAttributeList());
    }

    public final int getAttributeCount() {
        return this.instance.getAttributeCount();
    }

    public final RequestBuilder clearBrand() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearBrand(this.instance);
        return this;
    }

    /**
     * Returns the attribute at index n from the current instance.
     */
    public final RequestAttribute getAttribute(int n) {
        return this.instance.getAttribute(n);
    }

    public final RequestBuilder setAppId(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setAppId(this.instance, str);
        return this;
    }

    /**
     * Replaces the attribute at index n with the given one.
     */
    public final RequestBuilder setAttribute(int n, RequestAttribute attribute) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setAttribute(this.instance, n, attribute);
        return this;
    }

    public final RequestBuilder setSdkVersion(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setSdkVersion(this.instance, str);
        return this;
    }

    /**
     * Appends one attribute through RequestMessage.addAttribute.
     */
    public final RequestBuilder addAttribute(RequestAttribute attribute) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.addAttribute(this.instance, attribute);
        return this;
    }

    public final RequestBuilder setModel(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setModel(this.instance, str);
        return this;
    }

    /**
     * Builds the attribute and appends it through RequestMessage.addAttribute, so each call adds
     * one more attribute instead of replacing one.
     */
    public final RequestBuilder setPayload(RequestAttributeBuilder attributeBuilder) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.addAttribute(this.instance, attributeBuilder.build());
        return this;
    }

    /**
     * Sets the int total count; clearTotal further down resets it.
     */
    public final RequestBuilder setTotalCount(int n) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setTotalCount(this.instance, n);
        return this;
    }

    /**
     * Stores the int batch index unchanged.
     */
    public final RequestBuilder setBatchIndex(int n) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setBatchIndex(this.instance, n);
        return this;
    }

    public final RequestBuilder setManufacturer(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setManufacturer(this.instance, str);
        return this;
    }

    /**
     * Sets the long sequence; getSequenceNumber below reads from the instance without the guard.
     */
    public final RequestBuilder setSequence(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setSequence(this.instance, value);
        return this;
    }

    public final String getReference() {
        return this.instance.getReference();
    }

    public final long getSequenceNumber() {
        return this.instance.getSequenceNumber();
    }

    public final RequestBuilder setOsVersion(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setOsVersion(this.instance, str);
        return this;
    }

    /**
     * Start and end times are separate long fields with no ordering check between them.
     */
    public final RequestBuilder setStartTime(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setStartTime(this.instance, value);
        return this;
    }

    public final RequestBuilder setCarrier(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setCarrier(this.instance, str);
        return this;
    }

    /**
     * Reads the start timestamp from the current instance.
     */
    public final long getStartTimestamp() {
        return this.instance.getStartTimestamp();
    }

    public final RequestBuilder setEndTime(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setEndTime(this.instance, value);
        return this;
    }

    public final RequestBuilder setUptime(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setUptime(this.instance, value);
        return this;
    }

    /**
     * Resets the total after the guard.
     */
    public final RequestBuilder clearTotal() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearTotal(this.instance);
        return this;
    }

    public final RequestBuilder setElapsed(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setElapsed(this.instance, value);
        return this;
    }

    /**
     * Sets the network type; clearNetworkType right after resets it.
     */
    public final RequestBuilder setNetworkType(String str) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setNetworkType(this.instance, str);
        return this;
    }

    public final RequestBuilder clearNetworkType() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearNetworkType(this.instance);
        return this;
    }

    /**
     * Resets the OS version set by setOsVersion.
     */
    public final RequestBuilder clearOsVersion() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearOsVersion(this.instance);
        return this;
    }

    /**
     * Any long retry value is forwarded unchanged.
     */
    public final RequestBuilder setRetries(long value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setRetries(this.instance, value);
        return this;
    }

    /**
     * Stores the boolean debug flag.
     */
    public final RequestBuilder setDebug(boolean value) {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.setDebug(this.instance, value);
        return this;
    }

    /**
     * Resets the manufacturer set by setManufacturer.
     */
    public final RequestBuilder clearManufacturer() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearManufacturer(this.instance);
        return this;
    }

    /**
     * Resets the tier set by setTierLevel.
     */
    public final RequestBuilder clearTier() {
        if (this.isBuilt) {
            this.copyOnWriteInternal();
            this.isBuilt = false;
        }
        RequestMessage.clearTier(this.instance);
        return this;
    }
}
