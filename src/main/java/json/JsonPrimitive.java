/*
 * Wraps one JSON scalar (a Boolean, Number or String, each rejected when null) and converts it on
 * demand. The numeric getters read a Number directly and parse a String otherwise. Equality
 * compares integral values as longs, other numeric pairs as doubles with NaN equal to NaN, and
 * everything else by value equality. Every number hashes through its double bits, so equal numbers
 * hash alike.
 */
package json;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * A class representing a Json primitive value. A primitive value.
 */
public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        if (bool == null) {
            throw new NullPointerException();
        }
        value = bool;
    }

    public JsonPrimitive(Number number) {
        if (number == null) {
            throw new NullPointerException();
        }
        value = number;
    }

    public JsonPrimitive(String string) {
        if (string == null) {
            throw new NullPointerException();
        }
        value = string;
    }

    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    @Override
    public final JsonElement deepCopy() {
        return this;
    }

    @Override public final boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Any string other than "true" (ignoring case) gives false, and a Number goes through its
        // string form, so 1 gives false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override public final double getAsDouble() {
        return value instanceof Number
                ? getAsNumber().doubleValue()
                : Double.parseDouble(getAsString());
    }

    @Override public final int getAsInt() {
        // A Number is truncated by intValue, so 3.9 gives 3, while a String must parse as an int,
        // so "3.9" throws NumberFormatException.
        return value instanceof Number
                ? getAsNumber().intValue()
                : Integer.parseInt(getAsString());
    }

    @Override public final long getAsLong() {
        return value instanceof Number
                ? getAsNumber().longValue()
                : Long.parseLong(getAsString());
    }

    @Override public final Number getAsNumber() {
        return value instanceof String ? new jsoninternal.LazilyParsedNumber((String) value) : (Number) value;
    }

    @Override public final String getAsString() {
        if (value instanceof Number) {
            // Numbers print through their own toString, so Integer 5 gives "5" and Double 5.0
            // gives "5.0".
            return getAsNumber().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            return (String) value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (value == null) {
            return other.value == null;
        }

        if (isIntegral(this) && isIntegral(other)) {
            // Example: Integer 7 and Long 7L compare as 7 == 7 and are equal despite their
            // different boxed types.
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            double a = getAsNumber().doubleValue();
            double b = other.getAsNumber().doubleValue();
            // NaN never equals itself under ==, so the extra test makes two NaN primitives equal;
            // Integer 2 against Double 2.0 also reaches this line and matches.
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        return value.equals(other.value);
    }

    @Override public final int hashCode() {
        if (value == null) {
            return 31;
        }
        // Integral values hash from their double value, so they match equal non-integral numbers.
        if (isIntegral(this)) {
            long value = Double.doubleToLongBits(getAsNumber().doubleValue() + 0.0);
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            // Adding 0.0 turns -0.0 into 0.0, and because equals treats the two as equal, they
            // must also share the same doubleToLongBits.
            long value = Double.doubleToLongBits(getAsNumber().doubleValue() + 0.0);
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

}
