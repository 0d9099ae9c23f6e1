/*
 * Holds a batch of BatchRecord entries with a batch id, start and end times and a count, built on
 * MessageBase. Presence of each scalar field is a bit in bitField: the static setters set it and
 * the has methods test it. The records list starts as the shared empty list, and
 * ensureRecordsMutable swaps in a modifiable one before any in-place change. dispatch answers
 * generic MessageBase requests by integer code, returning the default instance, a new instance, a
 * new builder or schema info.
 */
package app.codec;

import java.util.List;
import java.util.Objects;

public final class AppBatch
    extends MessageBase<AppBatch, AppBatchBuilder>
    implements ImmutableMessageLite {
  /**
   * Created once in the static block and registered with MessageBase under AppBatch.class;
   * newBuilder, getDefaultInstance and dispatch code 6 all hand out this same object.
   */
  private static final AppBatch DEFAULT_INSTANCE;
  static {
    AppBatch defaultInstance = new AppBatch();
    DEFAULT_INSTANCE = defaultInstance;
    MessageBase.registerDefaultInstance(AppBatch.class, defaultInstance);
  }
  public static AppBatchBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static AppBatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Presence bits are 1 for batchId, 2 for startMillis, 4 for endMillis and 8 for count; for
   * example, after setBatchId and setEndMillis it holds 5.
   */
  private int bitField;
  private ProtoList<BatchRecord> records = (ProtoList) ProtoArrayList.EMPTY;
  private String batchId = "";
  private long startMillis;
  private long endMillis;
  private int count;

  @Override
  public final Object dispatch(int in, Object obj, Object obj0) {
    switch (in) {
      case 1: {
        return (byte) 1;
      }
      case 3: {
        Object[] objects = new Object[] {
                "",
                "",
                BatchRecord.class,
                "",
                "",
                "",
                "",

        };
        String info =

                "";
        return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        return new AppBatch();
      }
      case 5: {
        return new AppBatchBuilder(null);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
    }
    return null;
  }
  /**
   * Copy-on-write guard: records may be the shared ProtoArrayList.EMPTY, so every list mutator
   * calls this first and the change lands in a list owned by this message.
   */
  public final void ensureRecordsMutable() {
    ProtoList<BatchRecord> tmp = records;
    if (!tmp.isModifiable()) {
      records = MessageBase.mutableCopyOf(tmp);
    }
  }
  @SuppressWarnings("unchecked")
  public static void setRecords(AppBatch message, int index, BatchRecord value) {
    Objects.requireNonNull(value);
    message.ensureRecordsMutable();
    message.records.set(index, value);
  }
  public static void addRecords(AppBatch message, BatchRecord value) {
    Objects.requireNonNull(value);
    message.ensureRecordsMutable();
    message.records.add(value);
  }
  @SuppressWarnings("unchecked")
  public static void addAllRecords(AppBatch message, Iterable values) {
    message.ensureRecordsMutable();
    AbstractMessageBase.addAll(values, message.records);
  }
  /**
   * Reassigns the shared empty list instead of clearing in place, so a list obtained earlier from
   * getRecordsList keeps its elements.
   */
  public static void clearRecords(AppBatch message) {
    message.records = (ProtoList) ProtoArrayList.EMPTY;
  }
  public static void removeRecords(AppBatch message, int index) {
    message.ensureRecordsMutable();
    message.records.remove(index);
  }
  public static void setBatchId(AppBatch message, String value) {
    Objects.requireNonNull(value);
    message.bitField |= 1;
    message.batchId = value;
  }
  public static void setStartMillis(AppBatch message, long value) {
    message.bitField |= 2;
    message.startMillis = value;
  }
  public static void setEndMillis(AppBatch message, long value) {
    message.bitField |= 4;
    message.endMillis = value;
  }
  public final boolean hasCount() {
    return ((bitField & 8) != 0);
  }
  public final int getCount() {

    return count;
  }
  public final List<BatchRecord> getRecordsList() {
    return records;
  }

  public final int getRecordsCount() {
    return records.size();
  }
  public final BatchRecord getRecords(int index) {
    return records.get(index);
  }
  public final String getBatchId() {
    return batchId;
  }
  public final boolean hasStartMillis() {
    return ((bitField & 2) != 0);
  }
  public final long getStartMillis() {
    return startMillis;
  }
  public final boolean hasEndMillis() {
    return ((bitField & 4) != 0);
  }
  public final long getEndMillis() {
    return endMillis;
  }
}
