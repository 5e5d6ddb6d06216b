/*
 * A JsonParseException subtype for malformed JSON input, built with a message, a cause, or both.
 */
package json;

public final class JsonSyntaxException extends JsonParseException {
    public JsonSyntaxException(String msg) {
        super(msg);
    }

    public JsonSyntaxException(String message, Exception cause) {
        super(message, cause);
    }

    public JsonSyntaxException(Exception cause) {
        super(cause);
    }
}
