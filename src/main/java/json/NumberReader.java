/*
 * A strategy that reads one JSON number from a stream reader and returns it as a Number.
 */
package json;

import java.io.IOException;

public interface NumberReader {
    Number read(jsonstream.JsonReader in) throws IOException;
}
