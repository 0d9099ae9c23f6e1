/*
 * Checks the message and builder classes. Covered are RequestBuilder's setters, clearers and list
 * editing, and that a built RequestMessage ignores later builder calls. Also covered are which
 * class each builder produces, AppBatch's static record and field editors, and what dispatch
 * returns for default instances. Fields with no getter are read through the field helper.
 */
package app.codec;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MessagesTest {
  /**
   * getDeclaredField finds only fields declared on the object's own class, so a field declared in
   * a superclass would throw NoSuchFieldException.
   */
  private static Object field(Object o, String name) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  @Test
  public void requestBuilderSetsClearsAndReadsFields() throws Exception {
    // Each setter returns the builder, so one chain fills every field. The getters read values
    // back under other names, for example getDisplayName for setTargetName.
    RequestBuilder b = new RequestBuilder(null).setTargetName("t").setSessionId("s").setAppId("id")
        .setSequence(7).setStartTime(9).setTotalCount(3).setTierLevel(2).setEnabled(true)
        .addAllEvents(Arrays.asList(new RequestEvent())).addAllCodes(Arrays.asList(4, 5));
    assertEquals("t|s|id|7|9", b.getDisplayName() + "|" + b.getReference() + "|" + b.getIdentifier()
        + "|" + b.getSequenceNumber() + "|" + b.getStartTimestamp());
    assertEquals(true, field(b.instance, "enabled"));
    assertEquals(Arrays.asList(4, 5), field(b.instance, "codes"));
    // After the clears, the strings read as empty, both counts read 0 and the two lists hold
    // nothing between them.
    b.clearTargetName().clearSessionId().clearTotal().clearTier().clearEvents().clearFlags();
    assertEquals("", b.getDisplayName() + b.getReference());
    assertEquals(0, field(b.instance, "totalCount"));
    assertEquals(0, field(b.instance, "tierLevel"));
    assertEquals(0, ((List<?>) field(b.instance, "events")).size() + ((List<?>) field(b.instance, "codes")).size());
    assertThrows(NullPointerException.class, b::unavailableSetter);
  }

  @Test
  public void requestBuilderLists() {
    RequestBuilder b = new RequestBuilder();
    AppBatch other = AppBatch.newBuilder().build();
    // addEvent and setEvent take builders and store built messages. Index 0 ends up as something
    // other than other, and index 1 is other itself.
    b.addEvent(AppBatch.newBuilder()).addAllAttributes(Arrays.asList(other)).setEvent(0, AppBatch.newBuilder());
    assertEquals(2, b.getAppBatchCount());
    assertSame(other, b.getAppBatch(1));
    assertNotSame(other, b.getAppBatchList().get(0));
    RequestAttribute a = new RequestAttribute();
    RequestAttribute c = new RequestAttribute();
    // Trace: [a, a] becomes [a, c], setPayload raises the count to three, and removing index 0
    // leaves c first with two entries.
    b.addAttribute(a).addAttribute(a).setAttribute(1, c).setPayload(new RequestAttributeBuilder()).removeAttribute(0);
    assertEquals(2, b.getAttributeCount());
    assertSame(c, b.getAttribute(0));
    assertThrows(UnsupportedOperationException.class, () -> b.getAttributeList().clear());
    b.clearAttributes();
    assertEquals(0, b.getAttributeCount());
  }

  @Test
  public void builtMessageStaysAsBuilt() {
    RequestBuilder b = new RequestBuilder().setTargetName("a").addAttribute(new RequestAttribute());
    RequestMessage built = b.build();
    assertSame(built, b.build());
    // built keeps its values through every later change. The instance the builder holds after this
    // first change is the same one that the later changes update.
    b.setTargetName("b");
    RequestMessage copy = b.instance;
    b.addAttribute(new RequestAttribute()).clearTargetName();
    assertSame(copy, b.instance);
    assertEquals("a", built.getDisplayName());
    assertEquals(1, built.getAttributeCount());
    assertEquals(2, b.getAttributeCount());
    assertThrows(UnsupportedOperationException.class, () -> built.getAttributeList().add(new RequestAttribute()));
  }

  @Test
  public void otherBuildersBuildTheirMessages() {
    assertTrue(new ConfigBuilder(null).build() instanceof ConfigMessage);
    assertNotSame(AppInfo.getDefaultInstance(), new AppInfoBuilder(null).build());
    // The int argument picks the class: 1 to 4 give ConfigMessage, RuleMessage, FilterMessage and
    // SettingsMessage, matched by exact class.
    Object[] built = {new AppMetadataBuilder(1).build(), new AppMetadataBuilder(2).build(),
        new AppMetadataBuilder(3).build(), new AppMetadataBuilder(4).build()};
    Class<?>[] types = {ConfigMessage.class, RuleMessage.class, FilterMessage.class, SettingsMessage.class};
    for (int i = 0; i < 4; i++) {
      assertSame(types[i], built[i].getClass());
    }
  }

  @Test
  public void appBatchRecords() {
    AppBatch m = AppBatch.newBuilder().build();
    BatchRecord r1 = new BatchRecord();
    BatchRecord r2 = new BatchRecord();
    // Trace: [r1], then [r1, r2, r2]. Setting index 1 to r1 gives [r1, r1, r2], and removing index
    // 0 leaves [r1, r2].
    AppBatch.addRecords(m, r1);
    AppBatch.addAllRecords(m, Arrays.asList(r2, r2));
    AppBatch.setRecords(m, 1, r1);
    AppBatch.removeRecords(m, 0);
    assertEquals(Arrays.asList(r1, r2), m.getRecordsList());
    assertSame(r2, m.getRecords(1));
    assertThrows(NullPointerException.class, () -> AppBatch.addAllRecords(m, Arrays.asList(r1, null)));
    assertThrows(NullPointerException.class, () -> AppBatch.addRecords(m, null));
    AppBatch.clearRecords(m);
    assertEquals(0, m.getRecordsCount());
    // Only endMillis was set, so it alone reports has; unset numbers read 0.
    AppBatch.setBatchId(m, "id");
    AppBatch.setEndMillis(m, 5);
    assertEquals("id", m.getBatchId());
    assertEquals("false true 0 false 0 5", m.hasStartMillis() + " " + m.hasEndMillis() + " "
        + m.getStartMillis() + " " + m.hasCount() + " " + m.getCount() + " " + m.getEndMillis());
  }

  @Test
  public void dispatchAndMetadataDefaults() {
    // Both default instances give the same results for each code: byte 1, schema info pointing
    // back at the instance, a new instance of its class on every call, and the instance itself.
    for (MessageBase<?, ?> d : new MessageBase<?, ?>[] {AppInfo.getDefaultInstance(), AppMetadata.getDefaultInstance()}) {
      assertEquals((byte) 1, d.dispatch(1, null, null));
      assertSame(d, ((MessageSchemaInfo) d.dispatch(3, null, null)).defaultInstance);
      assertSame(d.getClass(), d.dispatch(4, null, null).getClass());
      assertNotSame(d, d.dispatch(4, null, null));
      assertSame(d, d.dispatch(6, null, null));
    }
    assertTrue(AppInfo.getDefaultInstance().dispatch(5, null, null) instanceof AppInfoBuilder);
    assertTrue(AppMetadata.getDefaultInstance().createBuilder() instanceof MetadataBuilder);
    AppMetadata m = new AppMetadata();
    // A new AppMetadata has nothing set, and unset message fields return their type's default
    // instance, not null.
    assertFalse(m.hasConfig() || m.hasSettings() || m.hasEnabled() || m.isEnabled() || m.hasAppId());
    assertSame(ConfigMessage.defaultInstance(), m.getConfig());
    assertSame(SettingsMessage.defaultInstance(), m.getSettings());
    AppMetadata.setAppId(m, "app");
    assertTrue(m.hasAppId());
    assertEquals("app", m.getAppId());
    assertSame(AppMetadata.getDefaultInstance(), AppMetadata.getDefaultInstanceForType());
  }
}
