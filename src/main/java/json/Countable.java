/*
 * Lets a type report how many elements it holds through a single size method.
 */
package json;

public interface Countable {
    int size();
}
