package json;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Converts Java objects to and from JSON.
 */
public abstract class TypeAdapter<T> {

    /**
     * Writes one JSON value (an array, object, string, number, boolean or null)
     * for {@code value}.
     *
     * @param out the stream to write the JSON value to.
     * @param value the Java object to convert to JSON. May be null.
     */
    public abstract void write(jsonstream.JsonWriter out, T value) throws IOException;

    /**
     * Converts {@code value} to a JSON document and writes it to {@code out}.
     */
    public final void toJson(Writer out, T value) throws IOException {
        // Neither the JsonWriter nor out is flushed or closed here. The caller owns out.
        jsonstream.JsonWriter writer = new jsonstream.JsonWriter(out);
        write(writer, value);
    }

    /**
     * Converts {@code value} to a tree of JSON elements.
     *
     * @param value the Java object to convert to a JsonElement. May be null.
     * @return the converted JsonElement.
     */
    public final JsonElement toJsonTree(T value) {
        try {
            json.adapters.JsonTreeWriter jsonWriter = new json.adapters.JsonTreeWriter();
            write(jsonWriter, value);
            // A non-empty stack means write opened an array or object and never closed it.
            ArrayList stack = jsonWriter.stack;
            if (!stack.isEmpty()) {
                throw new IllegalStateException("Expected one JSON element but was " + stack);
            }
            return jsonWriter.product;
        } catch (IOException e) {
            // IOException is rethrown unchecked, so toJsonTree declares no checked exception.
            throw new JsonIOException(e);
        }
    }

    /**
     * Reads one JSON value (an array, object, string, number, boolean or null)
     * and converts it to a Java object. Returns the converted object.
     *
     * @param in the JSON reader
     * @return the converted Java object. May be null.
     */
    public abstract T read(jsonstream.JsonReader in) throws IOException;

    /**
     * Converts the JSON document in {@code in} to a Java object.
     */
    public final T fromJson(Reader in) throws IOException {
        // Unlike JsonParser.parseString, this neither sets leniency nor checks for end of
        // document. Content after the first value is left unread.
        jsonstream.JsonReader reader = new jsonstream.JsonReader(in);
        return read(reader);
    }

    /**
     * Converts the JSON tree in {@code in} to a Java object.
     */
    public final T fromJsonTree(JsonElement jsonTree) {
        try {
            // Reads from the element tree instead of text, so read implementations work unchanged
            // on both.
            json.adapters.JsonTreeReader jsonReader = new json.adapters.JsonTreeReader(jsonTree);
            return read(jsonReader);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /**
     * Converts {@code value} to a JSON document.
     */
    public final String toJson(T value) {
        StringWriter stringWriter = new StringWriter();
        try {
            toJson(stringWriter, value);
        } catch (IOException e) {
            // Any IOException here surfaces as AssertionError, not as JsonIOException.
            throw new AssertionError(e); // No I/O writing to a StringWriter.
        }
        return stringWriter.toString();
    }

    /**
     * Converts the JSON document in {@code in} to a Java object.
     */
    public final T fromJson(String in) throws IOException {
        return fromJson(new StringReader(in));
    }

    /**
     * Returns a type adapter that writes JSON null for a null value and reads JSON null
     * as Java null, delegating everything else to this adapter.
     */
    public final TypeAdapter<T> nullSafe() {
        // Nulls are handled in both directions before delegating. The wrapped adapter never sees a
        // null value or a NULL token.
        return new TypeAdapter<T>() {
            @Override public void write(jsonstream.JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    TypeAdapter.this.write(out, value);
                }
            }

            @Override public T read(jsonstream.JsonReader reader) throws IOException {
                if (reader.peek() == jsonstream.JsonToken.NULL) {
                    // Consumes the null token, so the reader is positioned after it.
                    reader.nextNull();
                    return null;
                }
                return TypeAdapter.this.read(reader);
            }

        };
    }

}
