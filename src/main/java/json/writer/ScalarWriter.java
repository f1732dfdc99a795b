/*
 * Chainable contract for writing single string or boolean values; any call may throw IOException.
 */
package json.writer;

import java.io.IOException;

public interface ScalarWriter {

  ScalarWriter add(String value) throws IOException;

  ScalarWriter add(boolean value) throws IOException;

}
