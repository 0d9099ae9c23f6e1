/*
 * Checks LazyStringArrayList, which holds each element as either raw bytes or a String and decodes
 * it on read. Also checks the Utf8 helpers and ImmutableBytes: validity tests, state carried
 * across split input, encoded length, and whole-string encode and decode. Every test treats BAD as
 * invalid UTF-8.
 */
package app.codec;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LazyStringsAndUtf8Test {
  private static final byte[] BAD = {(byte) 0xC0, (byte) 0x80};

  @Test
  public void getCachesValidUtf8AndKeepsInvalidRaw() {
    LazyStringArrayList l = new LazyStringArrayList(new ArrayList<>(Arrays.asList("\u00e9".getBytes(UTF_8), BAD)));
    l.add("s");
    l.addByteString(new ImmutableBytes("\u00fc".getBytes(UTF_8)));
    l.addByteString(new ImmutableBytes(BAD));
    l.addByteString(ImmutableBytes.EMPTY);
    // Comparing the whole list reads every element. Each invalid byte decodes to one replacement
    // character, and empty bytes decode to the empty string.
    assertEquals(Arrays.asList("\u00e9", "\uFFFD\uFFFD", "s", "\u00fc", "\uFFFD\uFFFD", ""), l);
    // These getRaw checks run after that read. Valid elements are now cached as Strings, while
    // invalid ones keep their raw form, including the very same array at index 1.
    assertEquals("\u00e9", l.getRaw(0));
    assertSame(BAD, l.getRaw(1));
    assertEquals("\u00fc", l.getRaw(3));
    assertTrue(l.getRaw(4) instanceof ImmutableBytes);
  }

  @Test
  public void changesCopiesAndFreezing() {
    LazyStringArrayList l = new LazyStringArrayList();
    l.add("a");
    l.addByteString(new ImmutableBytes("b".getBytes(UTF_8)));
    LazyStringArrayList other = new LazyStringArrayList();
    other.addAll(l);
    assertTrue(other.getRaw(1) instanceof ImmutableBytes);
    assertEquals("b", other.set(1, "c"));
    assertEquals("a", other.remove(0));
    other.add(0, "z");
    assertEquals(Arrays.asList("z", "c"), other);
    other.clear();
    assertTrue(other.isEmpty());
    // The view is a snapshot, so the later add does not show in it.
    List<?> copy = l.getUnmodifiableView(5);
    l.add("x");
    assertEquals(Arrays.asList("a", "b"), copy);
    // An argument of 1 is rejected while the list holds three elements; 5 was accepted for two.
    assertThrows(IllegalArgumentException.class, () -> l.getUnmodifiableView(1));
    LazyStringList mutable = l.mutableCopy();
    assertEquals(l, mutable);
    mutable.add("y");
    assertEquals(Arrays.asList("a", "b", "x", "y"), mutable);
    assertEquals(Arrays.asList("a", "b", "x"), l);
    // After makeImmutable, mutableCopy still returns a writable list, but every writing call on l
    // throws.
    l.makeImmutable();
    l.mutableCopy().add("y");
    assertThrows(UnsupportedOperationException.class, () -> l.add("y"));
    assertThrows(UnsupportedOperationException.class, () -> l.set(0, "y"));
    assertThrows(UnsupportedOperationException.class, () -> l.addByteString(ImmutableBytes.EMPTY));
    assertThrows(UnsupportedOperationException.class, () -> l.remove(0));
    assertThrows(UnsupportedOperationException.class, l::clear);
  }

  @Test
  public void utf8ValidityLengthAndPartialState() {
    byte[] euro = "\u20ac".getBytes(UTF_8);
    assertTrue(Utf8.isValidUtf8(euro, 0, 3));
    assertFalse(Utf8.isValidUtf8(BAD, 0, 2));
    assertFalse(Utf8.isValidUtf8(new byte[] {(byte) 0xED, (byte) 0xA0, (byte) 0x80}, 0, 3));
    assertFalse(new ImmutableBytes(BAD).isValidUtf8());
    // Two of the euro sign's three bytes, fed from state 0, leave a state that is neither 0 nor -1
    // and equals partialState(euro, 1, 2). The last byte then brings the state back to 0.
    int state = Utf8.processor.encodeOne(0, euro, 0, 2);
    assertEquals(Utf8.partialState(euro, 1, 2), state);
    assertNotEquals(-1, state);
    assertNotEquals(0, state);
    assertEquals(0, Utf8.processor.encodeOne(state, euro, 2, 3));
    assertEquals(-1, Utf8.partialState(new byte[] {(byte) 0xF8}, 1, 1));
    // a, é, the euro sign and the surrogate pair take 1+2+3+4 = 10 bytes.
    assertEquals(10, Utf8.encodedLength("a\u00e9\u20ac\uD83D\uDE00"));
    assertThrows(UnpairedSurrogateException.class, () -> Utf8.encodedLength("\u20ac\uD800b"));
  }

  @Test
  public void processorRoundTrip() throws Exception {
    String s = "a\u00e9\u20ac\uD83D\uDE00";
    byte[] out = new byte[12];
    // Writes from index 1 with limit 11 and returns 11, the start of 1 plus the 10 bytes written;
    // out[0] and out[11] stay untouched.
    assertEquals(11, Utf8.processor.encodeUtf8(s, out, 1, 11));
    assertArrayEquals(s.getBytes(UTF_8), Arrays.copyOfRange(out, 1, 11));
    assertEquals(s, Utf8.processor.decodeUtf8(out, 1, 10));
    assertThrows(UnpairedSurrogateException.class, () -> Utf8.processor.encodeUtf8("\uDE00", out, 0, 12));
    assertThrows(MalformedDataException.class, () -> Utf8.processor.decodeUtf8(BAD, 0, 2));
  }
}
