/*
 * Static helpers for key-template lookup, XOR over byte arrays and buffers, constant-time
 * comparison, C-style escaping of byte strings, locale tags, and elliptic-curve math over prime
 * fields. The curve helpers share getPrimeField, which rejects curves not over a prime field.
 * createCurveSpec builds the NIST parameter sets that getNistCurveSpec selects. computeY recovers
 * a point's y from its x and a parity bit, while validatePoint checks given coordinates against
 * the same curve equation. The only state is the two shared empty iterator and iterable instances.
 */
package app.codec;

import crypto.ByteSequence;
import crypto.KeyRegistry;
import crypto.KeyTemplateEntry;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class CryptoUtil {

    public static final Iterator<Object> emptyIterator = new EmptyIterator();
    public static final Iterable<Object> emptyIterable = new EmptyIterable();

    /**
     * Looks up a key template by type URL in the registry's shared map, taking the KeyRegistry
     * class lock around each read of the map. An unknown URL raises GeneralSecurityException
     * without a throws clause.
     */
    public static KeyTemplateEntry getKeyTemplate(String typeUrl) {
        Map<String, KeyTemplateEntry> templates;
        synchronized (KeyRegistry.class) {
            templates = Collections.unmodifiableMap(KeyRegistry.keyTemplates);
        }
        if (templates.containsKey(typeUrl)) {
            Map<String, KeyTemplateEntry> current;
            synchronized (KeyRegistry.class) {
                current = Collections.unmodifiableMap(KeyRegistry.keyTemplates);
            }
            return current.get(typeUrl);
        }

        // The message is this prefix followed by the URL; String.valueOf turns a null URL into the
        // text null.
        String str = "cannot find key template: ";
        String valueOf = String.valueOf(typeUrl);
        // The checked exception leaves this method without being declared.
        throw sneakyThrow(new GeneralSecurityException(valueOf.length() != 0 ? str.concat(valueOf) : new String(str)));
    }

    /**
     * XORs byteLen bytes from the current positions of x and y into result, advancing all three
     * buffers by byteLen. The bounds check runs before any write, so a failing call leaves every
     * buffer unchanged. Example: byteLen 2 with x = {0x0F, 0xF0} and y = {0xFF, 0xFF} puts {0xF0,
     * 0x0F}.
     */
    public static final void xorInto(ByteBuffer result, ByteBuffer x, ByteBuffer y, int byteLen) {
        if (byteLen < 0 || x.remaining() < byteLen || y.remaining() < byteLen || result.remaining() < byteLen) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < byteLen; i++) {
            result.put((byte) (x.get() ^ y.get()));
        }
    }

    /**
     * Returns the default locale's tag, followed by en-US when the default is not US. For example,
     * a French-France default gives "fr-FR, en-US" and a US default gives only "en-US".
     */
    public static String getLocaleTags() {
        Locale locale = Locale.getDefault();
        StringBuilder sb = new StringBuilder();
        appendLocale(sb, locale);
        if (!locale.equals(Locale.US)) {
            // The separator goes in only when the default locale wrote text, so the result never
            // starts with a comma.
            if (sb.length() > 0) {
                sb.append(", ");
            }
            appendLocale(sb, Locale.US);
        }
        return sb.toString();
    }

    /**
     * Appends the language, then a hyphen and the country when the country is non-empty; nothing
     * is added for a null language.
     */
    public static void appendLocale(StringBuilder sb, Locale locale) {
        String language = locale.getLanguage();
        if (language != null) {
            sb.append(language);
            String country = locale.getCountry();
            if (country != null && !country.isEmpty()) {
                sb.append("-");
                sb.append(country);
            }
        }
    }

    /**
     * Renders bytes as a C-style escaped string. Quote, apostrophe and backslash get a backslash,
     * codes 7 to 13 get their letter escapes, and other bytes outside printable 32 to 126 become a
     * backslash plus three octal digits. Everything else is copied as a character.
     */
    public static String escapeByteString(ByteSequence byteString) {
        // The capacity is the byte count, the minimum output length, since every byte yields at
        // least one char.
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            int b = byteString.byteAt(i);
            // 34, 39 and 92 are the codes of the double quote, apostrophe and backslash whose
            // escapes the else branches write.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Non-printable bytes are written as three octal digits.
                                if (b < 32 || b > 126) {
                                    sb.append('\\');
                                    // The top digit keeps two bits and the next two keep three
                                    // each; adding 48 maps 0..7 to '0'..'7'. Example: byte 1 gives
                                    // \001 and value 200 gives digits 3, 1, 0, i.e. \310.
                                    sb.append((char) (((b >>> 6) & 3) + 48));
                                    sb.append((char) (((b >>> 3) & 7) + 48));
                                    // b is reused so the shared append below writes the last
                                    // digit; a printable byte skips this block and is appended as
                                    // itself.
                                    b = (b & 7) + 48;
                                }
                                sb.append((char) b);
                                break;
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    // Returns the y coordinate of the point with the given x whose lowest bit equals lsb.
    public static BigInteger computeY(BigInteger x, boolean lsb, EllipticCurve curve) throws GeneralSecurityException {
        // getPrimeField throws first for a curve not over a prime field.
        BigInteger p = getPrimeField(curve);
        BigInteger a = curve.getA();
        BigInteger b = curve.getB();
        // yy is the right side x^3 + a*x + b, computed in Horner form ((x*x + a)*x + b) mod p; the
        // result y is a square root of it.
        BigInteger yy = x.multiply(x).add(a).multiply(x).add(b).mod(p);
        BigInteger sqrt = null;
        if (p.signum() == 1) {
            BigInteger yy2 = yy.mod(p);
            if (yy2.equals(BigInteger.ZERO)) {
                sqrt = BigInteger.ZERO;
            } else if (p.testBit(0) && p.testBit(1)) {
                sqrt = yy2.modPow(p.add(BigInteger.ONE).shiftRight(2), p);
            } else if (p.testBit(0) && !p.testBit(1)) {
                BigInteger root = BigInteger.ONE;
                BigInteger legendreExponent = p.subtract(root).shiftRight(1);
                int loopLimit = 128;
                int loopCounter = 0;
                while (true) {
                    BigInteger mod = root.multiply(root).subtract(yy2).mod(p);
                    // If root^2 equals yy exactly, root itself is the square root.
                    if (mod.equals(BigInteger.ZERO)) {
                        sqrt = root;
                        break;
                    } else if (mod.modPow(legendreExponent, p).add(BigInteger.ONE).equals(p)) {
                        // mod is a non-residue: compute the square root with a Lucas sequence.
                        BigInteger q = p.add(BigInteger.ONE).shiftRight(1);
                        BigInteger x2 = root;
                        BigInteger y = BigInteger.ONE;
                        // k starts one below q's top bit because the starting value root + w
                        // already stands for that bit, giving left-to-right square-and-multiply.
                        int k = q.bitLength() - 2;
                        while (k >= 0) {
                            // The pair (x2, y) stands for x2 + y*w, and these steps square it
                            // using w^2 = mod: the new x2 is x2^2 + y^2*mod and the new y is
                            // 2*x2*y. t0 keeps the old product before x2 changes.
                            BigInteger t0 = x2.multiply(y);
                            x2 = x2.multiply(x2).add(y.multiply(y).mod(p).multiply(mod)).mod(p);
                            y = t0.add(t0).mod(p);
                            // For each set bit of q, multiply by root + w: the w-free part becomes
                            // x2*root + y*mod and the w part root*y + x2. The final w-free part is
                            // the root.
                            if (q.testBit(k)) {
                                BigInteger tx = x2.multiply(root).add(y.multiply(mod)).mod(p);
                                y = root.multiply(y).add(x2).mod(p);
                                x2 = tx;
                            }
                            k--;
                        }
                        sqrt = x2;
                        break;
                    } else if (mod.modPow(legendreExponent, p).equals(BigInteger.ONE)) {
                        root = root.add(BigInteger.ONE);
                        loopCounter++;
                        // After 128 residue hits a probabilistic primality test runs once; a prime
                        // p lets the search continue past the limit.
                        if (loopCounter == loopLimit && !p.isProbablePrime(80)) {
                            throw new InvalidAlgorithmParameterException("p is not prime");
                        }
                    } else {
                        throw new InvalidAlgorithmParameterException("p is not prime");
                    }
                }
            }
            // Squaring the candidate back rejects an x whose yy has no root, such as a non-residue
            // fed to the p ≡ 3 mod 4 formula.
            if (sqrt != null && sqrt.multiply(sqrt).mod(p).compareTo(yy2) != 0) {
                throw new GeneralSecurityException("Could not find a modular square root");
            } else if (lsb == sqrt.testBit(0)) {
                return sqrt;
            } else {
                // The mod p keeps a zero root at 0 instead of p.
                return p.subtract(sqrt).mod(p);
            }
        } else {
            throw new InvalidAlgorithmParameterException("p must be positive");
        }
    }

    /**
     * Returns p for a curve over a prime field; any other field type, such as a binary one, is
     * rejected.
     */
    public static BigInteger getPrimeField(EllipticCurve curve) throws GeneralSecurityException {
        ECField field = curve.getField();
        if (field instanceof ECFieldFp) {
            return ((ECFieldFp) field).getP();
        }
        throw new GeneralSecurityException("Only curves over prime order fields are supported");
    }

    /**
     * Rejects the point at infinity (no affine coordinates), coordinates outside [0, p), and
     * points that fail y^2 ≡ x^3 + a*x + b mod p. It returns normally only when all checks pass.
     */
    public static void validatePoint(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        BigInteger p = getPrimeField(curve);
        BigInteger curveA = curve.getA();
        BigInteger curveB = curve.getB();
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        if (x == null || y == null) {
            throw new GeneralSecurityException("point is at infinity");
        } else if (x.signum() == -1 || x.compareTo(p) >= 0) {
            throw new GeneralSecurityException("x is out of range");
        } else if (y.signum() == -1 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("y is out of range");
        } else if (!y.multiply(y).mod(p).equals(x.multiply(x).add(curveA).multiply(x).add(curveB).mod(p))) {
            throw new GeneralSecurityException("Point is not on curve");
        }
    }

    /**
     * XORs two equal-length arrays into a new array; unequal lengths throw before anything is
     * computed.
     */
    public static final byte[] xor(byte[] x, byte[] y) {
        int byteLen = x.length;
        if (byteLen == y.length) {
            return xorRange(x, 0, y, 0, byteLen);
        }
        throw new IllegalArgumentException("The lengths of x and y should match.");
    }

    /**
     * Returns a new array of byteLen bytes, each x[xOff+i] ^ y[yOff+i]. The check compares length
     * minus byteLen against each offset. Example: x of length 10 with xOff 4 and byteLen 6 passes,
     * since 10 − 6 = 4.
     */
    public static final byte[] xorRange(byte[] x, int xOff, byte[] y, int yOff, int byteLen) {
        if (x.length - byteLen >= xOff && y.length - byteLen >= yOff) {
            byte[] xor = new byte[byteLen];
            for (int i = 0; i < byteLen; i++) {
                xor[i] = (byte) (x[i + xOff] ^ y[i + yOff]);
            }
            return xor;
        }
        throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }

    /**
     * ORs together the XOR of every byte pair and tests the total once, so equal-length inputs
     * take the same steps wherever they first differ. Null or unequal lengths return false at
     * once.
     */
    public static final boolean bytesEqualConstantTime(byte[] x, byte[] y) {
        boolean equal = false;
        if (x == null || y == null || x.length != y.length) {
            return false;
        }
        int result = 0;
        for (int i = 0; i < x.length; i++) {
            result |= x[i] ^ y[i];
        }
        if (result == 0) {
            equal = true;
        }
        return equal;
    }

    /**
     * True for 0 to 127: Java bytes are signed, so every byte with the high bit set is negative.
     */
    public static boolean isAscii(byte b) {
        return b >= 0;
    }

    /**
     * UTF-8 continuation bytes 0x80 to 0xBF are −128 to −65 as signed bytes, so anything above −65
     * is not one.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * Joins arrays in order into one new array. A first pass sums the lengths, checking before
     * each addition that the total stays within Integer.MAX_VALUE; no arguments yields an empty
     * array.
     */
    public static byte[] concat2(byte[]... pieces) throws GeneralSecurityException {
        int totalLen = 0;
        for (byte[] piece : pieces) {
            int pieceLen = piece.length;
            if (totalLen <= Integer.MAX_VALUE - pieceLen) {
                totalLen += pieceLen;
            } else {
                throw new GeneralSecurityException("exceeded size limit");
            }
        }
        byte[] concat = new byte[totalLen];
        int concatPos = 0;
        for (byte[] piece2 : pieces) {
            int pieceLen2 = piece2.length;
            System.arraycopy(piece2, 0, concat, concatPos, pieceLen2);
            concatPos += pieceLen2;
        }
        return concat;
    }

    // 1 selects P-256, 2 selects P-384, any other value P-521.
    public static ECParameterSpec getNistCurveSpec(int curveType) {
        String p;
        String order;
        String hexB;
        String hexX;
        String hexY;
        int i = curveType - 1;
        if (i == 0) {
            p = "115792089210356248762697446949407573530086143415290314195533631308867097853951";
            order = "115792089210356248762697446949407573529996955224135760342422259061068512044369";
            hexB = "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b";
            hexX = "6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296";
            hexY = "4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5";
        } else if (i == 1) {
            p = "39402006196394479212279040100143613805079739270465446667948293404245721771496870329047266088258938001861606973112319";
            order = "39402006196394479212279040100143613805079739270465446667946905279627659399113263569398956308152294913554433653942643";
            hexB = "b3312fa7e23ee7e4988e056be3f82d19181d9c6efe8141120314088f5013875ac656398d8a2ed19d2a85c8edd3ec2aef";
            hexX = "aa87ca22be8b05378eb1c71ef320ad746e1d3b628ba79b9859f741e082542a385502f25dbf55296c3a545e3872760ab7";
            hexY = "3617de4a96262c6f5d9e98bf9292dc29f8f41dbd289a147ce9da3113b5f0b8c00a60b1ce1d7e819d7a431d7c90ea0e5f";
        } else {
            p = "6864797660130609714981900799081393217269435300143305409394463459185543183397656052122559640661454554977296311391480858037121987999716643812574028291115057151";
            order = "6864797660130609714981900799081393217269435300143305409394463459185543183397655394245057746333217197532963996371363321113864768612440380340372808892707005449";
            hexB = "051953eb9618e1c9a1f929a21a0b68540eea2da725b99b315f3b8b489918ef109e156193951ec7e937b1652c0bd3bb1bf073573df883d2c34f1ef451fd46b503f00";
            hexX = "c6858e06b70404e9cd9e3ecb662395b4429c648139053fb521f828af606b4d3dbaa14b5e77efe75928fe1dc127a2ffa8de3348b3c1856a429bf97e7e31c2e5bd66";
            hexY = "11839296a789a3bc0045c8a5fb42c7d1bd998f54449579b446817afbd17273e662c97ee72995ef42640c550b9013fad0761353c7086a272c24088be94769fd16650";
        }
        // p and order are decimal strings, while b and the generator coordinates are hex, matching
        // the radixes createCurveSpec parses.
        return createCurveSpec(p, order, hexB, hexX, hexY);
    }

    // Builds a curve y^2 = x^3 - 3x + b over the prime field p with generator (x, y) and cofactor 1.
    public static ECParameterSpec createCurveSpec(String p, String order, String hexB, String hexX, String hexY) {
        BigInteger prime = new BigInteger(p);
        BigInteger n = new BigInteger(order);
        // a is passed as p − 3, the field's form of −3; the generator is the point (hexX, hexY)
        // and n is its order.
        ECParameterSpec ecParameterSpec = new ECParameterSpec(new EllipticCurve(new ECFieldFp(prime), prime.subtract(new BigInteger("3")), new BigInteger(hexB, 16)), new ECPoint(new BigInteger(hexX, 16), new BigInteger(hexY, 16)), n, 1);
        return ecParameterSpec;
    }

    /**
     * Throws any Throwable without declaring it: T is inferred as an unchecked type at the call
     * site, and the erased cast does nothing at run time. The RuntimeException return type lets
     * callers write throw sneakyThrow(...) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
