/*
 * Calls CryptoUtil's static helpers and checks them against worked values. The areas covered are
 * key-template lookup, XOR over arrays, ranges and buffers, locale tags, byte-string escaping,
 * comparison and concatenation, and elliptic-curve parameters and point checks.
 */
package app.codec;

import static org.junit.Assert.*;

import crypto.KeyRegistry;
import crypto.KeyTemplateEntry;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Locale;
import org.junit.Test;

public class CryptoUtilTest {
  @Test
  public void keyTemplates() {
    KeyTemplateEntry entry = new KeyTemplateEntry();
    // The entry stays in the static map after this test, so later lookups of type/x in the same
    // JVM still find it.
    synchronized (KeyRegistry.class) {
      KeyRegistry.keyTemplates.put("type/x", entry);
    }
    assertSame(entry, CryptoUtil.getKeyTemplate("type/x"));
    Throwable e = assertThrows(GeneralSecurityException.class, () -> CryptoUtil.getKeyTemplate(null));
    assertEquals("cannot find key template: null", e.getMessage());
  }

  @Test
  public void xorAndBounds() {
    assertArrayEquals(new byte[] {2, 3}, CryptoUtil.xor(new byte[] {1, 2}, new byte[] {3, 1}));
    // Takes one byte at offset 1 of the first array and one at offset 0 of the second: 2^4=6.
    assertArrayEquals(new byte[] {6}, CryptoUtil.xorRange(new byte[] {1, 2}, 1, new byte[] {4}, 0, 1));
    assertThrows(IllegalArgumentException.class, () -> CryptoUtil.xor(new byte[1], new byte[2]));
    // Offset Integer.MAX_VALUE plus length 1 overflows int, and the call must still fail with
    // IllegalArgumentException rather than some other exception.
    assertThrows(IllegalArgumentException.class, () -> CryptoUtil.xorRange(new byte[2], Integer.MAX_VALUE, new byte[2], 0, 1));
    ByteBuffer out = ByteBuffer.allocate(3);
    ByteBuffer x = ByteBuffer.wrap(new byte[] {1, 2, 3});
    // Takes two bytes from each input: 1^1=0 and 2^1=3 go into out[0] and out[1]. out[2] keeps its
    // zero, and x advances by the two bytes it gave.
    CryptoUtil.xorInto(out, x, ByteBuffer.wrap(new byte[] {1, 1}), 2);
    assertArrayEquals(new byte[] {0, 3, 0}, out.array());
    assertEquals(2, x.position());
    assertThrows(IllegalArgumentException.class, () -> CryptoUtil.xorInto(out, x, x, 2));
  }

  @Test
  public void localeTagsAndEscaping() {
    Locale saved = Locale.getDefault();
    try {
      Locale.setDefault(Locale.FRANCE);
      assertEquals("fr-FR, en-US", CryptoUtil.getLocaleTags());
      Locale.setDefault(Locale.US);
      assertEquals("en-US", CryptoUtil.getLocaleTags());
    } finally {
      Locale.setDefault(saved);
    }
    // Quote, apostrophe and backslash gain a backslash, and bytes 7 to 13 get letter escapes. The
    // letter a passes through unchanged. Every other byte becomes three octal digits: 0 is 000,
    // 200 is 310 and 255 is 377.
    byte[] bytes = {'"', '\'', '\\', 7, 8, 9, 10, 11, 12, 13, 'a', 0, (byte) 200, (byte) 255};
    assertEquals("\\\"\\'\\\\\\a\\b\\t\\n\\v\\f\\ra\\000\\310\\377", CryptoUtil.escapeByteString(new ImmutableBytes(bytes)));
  }

  @Test
  public void compareAndConcat() throws Exception {
    assertTrue(CryptoUtil.bytesEqualConstantTime(new byte[] {1, 2}, new byte[] {1, 2}));
    assertFalse(CryptoUtil.bytesEqualConstantTime(new byte[] {1, 2}, new byte[] {1, 3}));
    assertFalse(CryptoUtil.bytesEqualConstantTime(new byte[] {1}, new byte[] {1, 2}));
    assertFalse(CryptoUtil.bytesEqualConstantTime(null, new byte[0]));
    assertArrayEquals(new byte[] {1, 2, 3}, CryptoUtil.concat2(new byte[] {1}, new byte[0], new byte[] {2, 3}));
    assertEquals(0, CryptoUtil.concat2().length);
  }

  @Test
  public void nistCurves() throws Exception {
    for (int type = 1; type <= 3; type++) {
      ECParameterSpec spec = CryptoUtil.getNistCurveSpec(type);
      EllipticCurve curve = spec.getCurve();
      ECPoint g = spec.getGenerator();
      CryptoUtil.validatePoint(g, curve);
      BigInteger y = g.getAffineY();
      // The parity flag picks the root: the generator's own parity returns y, and the opposite
      // parity returns p minus y, whose parity differs because p is odd.
      assertEquals(y, CryptoUtil.computeY(g.getAffineX(), y.testBit(0), curve));
      assertEquals(CryptoUtil.getPrimeField(curve).subtract(y), CryptoUtil.computeY(g.getAffineX(), !y.testBit(0), curve));
      assertThrows(GeneralSecurityException.class, () -> CryptoUtil.validatePoint(new ECPoint(g.getAffineX(), BigInteger.ONE), curve));
      assertThrows(GeneralSecurityException.class, () -> CryptoUtil.validatePoint(ECPoint.POINT_INFINITY, curve));
    }
    assertEquals(256, CryptoUtil.getNistCurveSpec(1).getOrder().bitLength());
    assertEquals(521, CryptoUtil.getNistCurveSpec(7).getOrder().bitLength());
    // A characteristic-two field has no prime, so getPrimeField throws.
    EllipticCurve binary = new EllipticCurve(new ECFieldF2m(163), BigInteger.ONE, BigInteger.ONE);
    assertThrows(GeneralSecurityException.class, () -> CryptoUtil.getPrimeField(binary));
  }
}
