/*
 * Each constant stores its Java default: zero for the numeric types, false, an empty String,
 * ImmutableBytes.EMPTY, and null for ENUM and MESSAGE.
 */
package app.codec;

/**
 * Java value types with their default values.
 */
public enum FieldType {
    INT(0),

    LONG(0L),

    FLOAT(0F),

    DOUBLE(0D),

    BOOLEAN(false),

    STRING(""),

    BYTE_STRING(ImmutableBytes.EMPTY),

    ENUM(null),

    MESSAGE(null);

    public final Object defaultValue;

    private FieldType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
