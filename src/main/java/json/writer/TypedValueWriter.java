/*
 * Chainable contract for writing a value under a FieldKey, with overloads for long, int and Object
 * values; any write may throw IOException.
 */
package json.writer;

import java.io.IOException;

public interface TypedValueWriter {

  TypedValueWriter add(FieldKey name, long value) throws IOException;

  TypedValueWriter add(FieldKey name, Object value) throws IOException;

  TypedValueWriter add(FieldKey name, int value) throws IOException;

}
