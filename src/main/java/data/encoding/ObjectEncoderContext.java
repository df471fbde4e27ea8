/*
 * Contract for writing named fields of an object. Each add takes a FieldDescriptor and a value of
 * one type, may throw IOException, and returns a context so calls can be chained.
 */
package data.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {

  ObjectEncoderContext add(final FieldDescriptor field, final Object value) throws IOException;

  ObjectEncoderContext add(final FieldDescriptor field, final boolean value) throws IOException;

  ObjectEncoderContext add(final FieldDescriptor field, final double value) throws IOException;

  ObjectEncoderContext add(final FieldDescriptor field, final int value) throws IOException;

  ObjectEncoderContext add(final FieldDescriptor field, final long value) throws IOException;
}
