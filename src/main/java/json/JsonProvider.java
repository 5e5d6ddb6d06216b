/*
 * Lets a type expose itself as a JSON tree through toJsonElement.
 */
package json;

public interface JsonProvider<T> {
    JsonElement toJsonElement();
}
