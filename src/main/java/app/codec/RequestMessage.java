/*
 * Message with fourteen string, eleven long, five int and two boolean fields, plus four repeated
 * lists. Static setters and clearers change it and take the message as their first argument. Each
 * scalar setter marks its field present by setting one bit of bitField. Each scalar clearer drops
 * that bit and restores the default, "" or 0. Lists start as the shared frozen
 * ProtoArrayList.EMPTY and go through modifiable before any change, which swaps in a mutable copy
 * when needed. Getters return the stored values or the stored lists themselves.
 */
package app.codec;

import java.util.List;
import java.util.Objects;

// Each scalar field has a presence bit in bitField; the 32 of them fill it.
public final class RequestMessage extends MessageBase<RequestMessage, RequestBuilder> implements ImmutableMessageLite {
  /**
   * Registered with MessageBase in the static block below. Its lists are the frozen EMPTY and its
   * bitField is 0.
   */
  private static final RequestMessage DEFAULT_INSTANCE = new RequestMessage();

  static {
    MessageBase.registerDefaultInstance(RequestMessage.class, DEFAULT_INSTANCE);
  }

  // The presence bits of all fields.
  public static int fieldMask = -1;

  /**
   * Bit k is set once the k-th setter runs: bit 0 is targetName and bit 31 is debug. With debug
   * set, the int is negative, for example setDebug alone gives Integer.MIN_VALUE.
   */
  private int bitField;
  /**
   * Strings start as "" and every setter rejects null, so an unset or cleared string reads as "".
   */
  private String targetName = "", sessionId = "", region = "", versionName = "", deviceModel = "", locale = "", brand = "", appId = "", sdkVersion = "", model = "", manufacturer = "", osVersion = "", carrier = "", networkType = "";
  /**
   * Numbers start at Java's default 0. Only the presence bit tells a value set to 0 apart from one
   * never set.
   */
  private long timestampMicros, firstSeenMillis, lastSeenMillis, durationMillis, offsetMillis, sequence, startTime, endTime, uptime, elapsed, retries;
  private int priority, versionCode, tierLevel, totalCount, batchIndex;
  private boolean enabled, debug;
  /**
   * All four lists start as the shared frozen EMPTY, cast to their element type by empty().
   */
  private ProtoList<RequestEvent> events = empty();
  private ProtoList<AppBatch> appBatches = empty();
  private ProtoList<RequestAttribute> attributes = empty();
  private ProtoList<Integer> codes = empty();

  public static RequestMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    // arg1 and arg2 are ignored. Unknown numbers give null.
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new RequestMessage();
      case 5:
        // The builder type is RequestBuilder.
        return new RequestBuilder();
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  /**
   * The cast fits any element type because EMPTY holds no elements and, being frozen, accepts
   * none.
   */
  @SuppressWarnings("unchecked")
  private static <E> ProtoList<E> empty() {
    return (ProtoList<E>) ProtoArrayList.EMPTY;
  }

  /**
   * Returns the list itself when it is still mutable, otherwise a new mutable copy. For example, a
   * frozen list of 3 elements becomes a copy sized for 6, and EMPTY becomes one sized for 10.
   * Callers store the result back in the field before changing it, so EMPTY and frozen lists are
   * never written to.
   */
  private static <E> ProtoList<E> modifiable(ProtoList<E> list) {
    return list.isModifiable() ? list : MessageBase.mutableCopyOf(list);
  }

  public static void setTargetName(RequestMessage message, String value) {
    // OR-ing in bit 0 leaves every other field's presence bit as it was.
    message.bitField |= 1;
    message.targetName = Objects.requireNonNull(value);
  }

  public static void clearTargetName(RequestMessage message) {
    // AND with the complement clears only bit 0. For example, a bitField of 5 (bits 0 and 2)
    // becomes 4.
    message.bitField &= ~(1);
    message.targetName = "";
  }

  public static void setSessionId(RequestMessage message, String value) {
    // Bit 1, value 2. The order of set bits follows field order, not call order.
    message.bitField |= 1 << 1;
    message.sessionId = Objects.requireNonNull(value);
  }

  public static void clearSessionId(RequestMessage message) {
    message.bitField &= ~(1 << 1);
    message.sessionId = "";
  }

  public static void setRegion(RequestMessage message, String value) {
    message.bitField |= 1 << 2;
    message.region = Objects.requireNonNull(value);
  }

  public static void clearRegion(RequestMessage message) {
    message.bitField &= ~(1 << 2);
    message.region = "";
  }

  public static void setVersionName(RequestMessage message, String value) {
    message.bitField |= 1 << 3;
    message.versionName = Objects.requireNonNull(value);
  }

  public static void setDeviceModel(RequestMessage message, String value) {
    message.bitField |= 1 << 4;
    message.deviceModel = Objects.requireNonNull(value);
  }

  public static void setLocale(RequestMessage message, String value) {
    message.bitField |= 1 << 5;
    message.locale = Objects.requireNonNull(value);
  }

  public static void setBrand(RequestMessage message, String value) {
    message.bitField |= 1 << 6;
    message.brand = Objects.requireNonNull(value);
  }

  public static void clearBrand(RequestMessage message) {
    message.bitField &= ~(1 << 6);
    message.brand = "";
  }

  public static void setAppId(RequestMessage message, String value) {
    message.bitField |= 1 << 7;
    message.appId = Objects.requireNonNull(value);
  }

  public static void setSdkVersion(RequestMessage message, String value) {
    // Bit 8, value 256.
    message.bitField |= 1 << 8;
    message.sdkVersion = Objects.requireNonNull(value);
  }

  public static void setModel(RequestMessage message, String value) {
    message.bitField |= 1 << 9;
    message.model = Objects.requireNonNull(value);
  }

  public static void setManufacturer(RequestMessage message, String value) {
    message.bitField |= 1 << 10;
    message.manufacturer = Objects.requireNonNull(value);
  }

  public static void clearManufacturer(RequestMessage message) {
    message.bitField &= ~(1 << 10);
    message.manufacturer = "";
  }

  public static void setOsVersion(RequestMessage message, String value) {
    message.bitField |= 1 << 11;
    message.osVersion = Objects.requireNonNull(value);
  }

  public static void clearOsVersion(RequestMessage message) {
    message.bitField &= ~(1 << 11);
    message.osVersion = "";
  }

  public static void setCarrier(RequestMessage message, String value) {
    message.bitField |= 1 << 12;
    message.carrier = Objects.requireNonNull(value);
  }

  public static void setNetworkType(RequestMessage message, String value) {
    message.bitField |= 1 << 13;
    message.networkType = Objects.requireNonNull(value);
  }

  public static void clearNetworkType(RequestMessage message) {
    message.bitField &= ~(1 << 13);
    message.networkType = "";
  }

  public static void setTimestampMicros(RequestMessage message, long value) {
    // 1 << 14 is 16384. The long field has no range check, so any value, negative included, is
    // stored.
    message.bitField |= 1 << 14;
    message.timestampMicros = value;
  }

  public static void setFirstSeenMillis(RequestMessage message, long value) {
    message.bitField |= 1 << 15;
    message.firstSeenMillis = value;
  }

  public static void setLastSeenMillis(RequestMessage message, long value) {
    message.bitField |= 1 << 16;
    message.lastSeenMillis = value;
  }

  public static void setDurationMillis(RequestMessage message, long value) {
    message.bitField |= 1 << 17;
    message.durationMillis = value;
  }

  public static void setOffsetMillis(RequestMessage message, long value) {
    message.bitField |= 1 << 18;
    message.offsetMillis = value;
  }

  public static void setSequence(RequestMessage message, long value) {
    message.bitField |= 1 << 19;
    message.sequence = value;
  }

  public static void setStartTime(RequestMessage message, long value) {
    message.bitField |= 1 << 20;
    message.startTime = value;
  }

  public static void setEndTime(RequestMessage message, long value) {
    message.bitField |= 1 << 21;
    message.endTime = value;
  }

  public static void setUptime(RequestMessage message, long value) {
    message.bitField |= 1 << 22;
    message.uptime = value;
  }

  public static void setElapsed(RequestMessage message, long value) {
    message.bitField |= 1 << 23;
    message.elapsed = value;
  }

  public static void setRetries(RequestMessage message, long value) {
    message.bitField |= 1 << 24;
    message.retries = value;
  }

  public static void setPriority(RequestMessage message, int value) {
    message.bitField |= 1 << 25;
    message.priority = value;
  }

  public static void setVersionCode(RequestMessage message, int value) {
    message.bitField |= 1 << 26;
    message.versionCode = value;
  }

  public static void clearVersionCode(RequestMessage message) {
    message.bitField &= ~(1 << 26);
    // Resetting to 0 matches the Java default, so a cleared field matches one never set.
    message.versionCode = 0;
  }

  public static void setTierLevel(RequestMessage message, int value) {
    message.bitField |= 1 << 27;
    message.tierLevel = value;
  }

  /**
   * Clears tierLevel, the field set by setTierLevel, along with its bit 27.
   */
  public static void clearTier(RequestMessage message) {
    message.bitField &= ~(1 << 27);
    message.tierLevel = 0;
  }

  public static void setTotalCount(RequestMessage message, int value) {
    message.bitField |= 1 << 28;
    message.totalCount = value;
  }

  /**
   * Clears totalCount, the field set by setTotalCount, along with its bit 28.
   */
  public static void clearTotal(RequestMessage message) {
    message.bitField &= ~(1 << 28);
    message.totalCount = 0;
  }

  public static void setBatchIndex(RequestMessage message, int value) {
    message.bitField |= 1 << 29;
    message.batchIndex = value;
  }

  public static void setEnabled(RequestMessage message, boolean value) {
    // 1 << 30 is 1073741824, the highest bit that keeps the int positive.
    message.bitField |= 1 << 30;
    message.enabled = value;
  }

  public static void setDebug(RequestMessage message, boolean value) {
    // 1 << 31 is Integer.MIN_VALUE, the sign bit.
    message.bitField |= 1 << 31;
    message.debug = value;
  }

  public static void addAllEvents(RequestMessage message, Iterable<? extends RequestEvent> values) {
    // The field is replaced by a mutable list before adding. A null value throws after the earlier
    // values have already gone in.
    AbstractMessageBase.addAll(values, message.events = modifiable(message.events));
  }

  public static void clearEvents(RequestMessage message) {
    // Pointing back to EMPTY leaves the old list untouched, so anything still holding it keeps its
    // elements. No presence bit is involved.
    message.events = empty();
  }

  /**
   * Appends to the codes list of Integer values. A null Integer throws partway through.
   */
  public static void addAllCodes(RequestMessage message, Iterable<? extends Integer> values) {
    AbstractMessageBase.addAll(values, message.codes = modifiable(message.codes));
  }

  /**
   * Resets codes, the list filled by addAllCodes, to EMPTY.
   */
  public static void clearFlags(RequestMessage message) {
    message.codes = empty();
  }

  /**
   * Replaces the AppBatch at index in appBatches. An index at or past the size throws
   * IndexOutOfBoundsException from the backing list.
   */
  public static void setEvent(RequestMessage message, int index, AppBatch value) {
    // The null check runs before modifiable, so a null value leaves the field exactly as it was,
    // not even copied.
    Objects.requireNonNull(value);
    (message.appBatches = modifiable(message.appBatches)).set(index, value);
  }

  /**
   * Appends one AppBatch to appBatches, the list read by getAppBatchList.
   */
  public static void addEvent(RequestMessage message, AppBatch value) {
    Objects.requireNonNull(value);
    (message.appBatches = modifiable(message.appBatches)).add(value);
  }

  /**
   * Appends the values to appBatches, the same list addEvent and getAppBatchList use.
   */
  public static void addAllAttributes(RequestMessage message, Iterable<? extends AppBatch> values) {
    AbstractMessageBase.addAll(values, message.appBatches = modifiable(message.appBatches));
  }

  /**
   * Replaces the RequestAttribute at index in attributes. An index at or past the size throws.
   */
  public static void setAttribute(RequestMessage message, int index, RequestAttribute value) {
    Objects.requireNonNull(value);
    (message.attributes = modifiable(message.attributes)).set(index, value);
  }

  /**
   * Appends one RequestAttribute to attributes, the list read by getAttributeList.
   */
  public static void addAttribute(RequestMessage message, RequestAttribute value) {
    Objects.requireNonNull(value);
    (message.attributes = modifiable(message.attributes)).add(value);
  }

  /**
   * The field may already hold a fresh copy by the time remove throws for a bad index.
   */
  public static void removeAttribute(RequestMessage message, int index) {
    (message.attributes = modifiable(message.attributes)).remove(index);
  }

  /**
   * Resets attributes to EMPTY without changing the old list.
   */
  public static void clearAttributes(RequestMessage message) {
    message.attributes = empty();
  }

  /**
   * Hands out the stored list itself. Whether it accepts changes depends on whether it is EMPTY, a
   * frozen list or a mutable copy.
   */
  public final List<AppBatch> getAppBatchList() {
    return appBatches;
  }

  public final int getAppBatchCount() {
    return appBatches.size();
  }

  /**
   * An index outside 0 to count minus 1 throws IndexOutOfBoundsException.
   */
  public final AppBatch getAppBatch(int index) {
    return appBatches.get(index);
  }

  public final List<RequestAttribute> getAttributeList() {
    return attributes;
  }

  public final int getAttributeCount() {
    return attributes.size();
  }

  /**
   * An index outside 0 to count minus 1 throws IndexOutOfBoundsException.
   */
  public final RequestAttribute getAttribute(int index) {
    return attributes.get(index);
  }

  /**
   * Returns appId, which is "" until setAppId runs.
   */
  public final String getIdentifier() {
    return appId;
  }

  /**
   * Returns targetName, which is "" until setTargetName runs or after clearTargetName.
   */
  public final String getDisplayName() {
    return targetName;
  }

  /**
   * Returns sessionId, which is "" until setSessionId runs or after clearSessionId.
   */
  public final String getReference() {
    return sessionId;
  }

  /**
   * Returns sequence, which is 0 until setSequence runs.
   */
  public final long getSequenceNumber() {
    return sequence;
  }

  /**
   * Returns startTime, which is 0 until setStartTime runs.
   */
  public final long getStartTimestamp() {
    return startTime;
  }
}
