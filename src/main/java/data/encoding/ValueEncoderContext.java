/*
 * Contract for writing single unnamed boolean or String values; each add may throw IOException.
 */
package data.encoding;

import java.io.IOException;

public interface ValueEncoderContext {

  ValueEncoderContext add(boolean value) throws IOException;

  ValueEncoderContext add(final String value) throws IOException;
}
