package json;

import java.io.IOException;
import java.io.StringReader;

public final class JsonParser {
    /**
     * Reads the JSON Reader as a parse tree.
     *
     * @return parse tree of the reader.
     * @throws JsonSyntaxException if there is a syntax error.
     * @throws JsonIOException if there was a problem reading from the Reader
     */
    public static JsonElement parseReader(jsonstream.JsonReader reader)
            throws JsonIOException, JsonSyntaxException {
        // The caller's leniency is saved and parsing is forced lenient. The finally block restores
        // it, even when parsing fails.
        boolean lenient = reader.lenient;
        reader.lenient = true;
        try {
            return jsoninternal.Streams.parse(reader);
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + reader
                    + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + reader
                    + " to Json", e);
        } finally {
            reader.lenient = lenient;
        }
    }

    /**
     * Parses the specified JSON string into a parse tree
     *
     * @param json JSON text
     * @return parse tree
     * @throws JsonSyntaxException if the specified text is not valid JSON
     */
    public static JsonElement parseString(String json) throws JsonSyntaxException {
        JsonElement element;
        StringReader jsonReader = new StringReader(json);
        try {
            jsonstream.JsonReader reader = new jsonstream.JsonReader(jsonReader);
            element = parseReader(reader);
            // Anything after the first value, as in "1 2", is rejected. This check is skipped when
            // the result is JsonNull.
            if (!(element instanceof JsonNull)) {
                if (reader.peek() != jsonstream.JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            }
        } catch (jsonstream.MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            // Any other read failure is wrapped unchecked as JsonIOException.
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            // A malformed number literal counts as a syntax error.
            throw new JsonSyntaxException(e);
        }
        return element;
    }
}
