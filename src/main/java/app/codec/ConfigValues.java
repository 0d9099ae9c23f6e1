/*
 * Interface exposing typed accessors: double, long, string, boolean and a second long.
 */
package app.codec;

public interface ConfigValues {
    double doubleValue();

    long longValue();

    String stringValue();

    boolean booleanValue();

    long secondLongValue();
}
