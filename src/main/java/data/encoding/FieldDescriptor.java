/*
 * Names one field to encode, paired with a map of extra properties. of gives an empty map, and
 * builder starts a FieldBuilder. Equality and hashing use both name and map, so two descriptors
 * with the same name but different properties are not equal.
 */
package data.encoding;

import java.util.Collections;
import java.util.Map;

import data.builders.FieldBuilder;

public final class FieldDescriptor {
  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  public static FieldBuilder builder(String name) {
    return new FieldBuilder(name, 17);
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor other = (FieldDescriptor) object;
    // name and properties must be non-null, or equals and hashCode throw NullPointerException.
    return this.name.equals(other.name) && this.properties.equals(other.properties);
  }

  public int hashCode() {
    // Multiplying by 31 mixes the name hash with the map hash; int overflow wraps silently.
    return 31 * name.hashCode() + properties.hashCode();
  }

  public String toString() {
    // Only the property values are shown, not their keys.
    return "FieldDescriptor{"
        + "name=" + name
        + ", properties=" + properties.values()
        + '}';
  }
}
