package json;

/**
 * Unchecked base for all parse failures, so callers need not declare it.
 */
public class JsonParseException extends RuntimeException {
    /**
     * Creates an exception with the specified message.
     */
    public JsonParseException(String msg) {
        super(msg);
    }

    /**
     * Creates an exception with the specified message and cause.
     *
     * @param msg the message for this exception
     * @param cause the underlying cause of this exception
     */
    public JsonParseException(String msg, Throwable cause) {
        super(msg, cause);
    }

    /**
     * Creates an exception with the specified cause.
     */
    public JsonParseException(Exception cause) {
        super(cause);
    }
}
