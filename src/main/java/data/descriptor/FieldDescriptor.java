/*
 * Holds a field name together with a map of properties, with value equality over both parts.
 * ofName builds a descriptor with an empty, immutable map. toString prints the property values but
 * not their keys.
 */
package data.descriptor;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field by its name and its properties.
 */

public final class FieldDescriptor  {
  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Returns a {@link FieldDescriptor} with provided name and no properties.
   */
  public static FieldDescriptor ofName(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    // Both name and properties must be non-null, because a null name or map throws
    // NullPointerException here.
    return this.name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    // The hash is 31 times the name's hash plus the map's hash, built from the same two parts
    // equals compares, so equal descriptors hash alike.
    int hash = 31 * name.hashCode();
    hash += properties.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("FieldDescriptor{");
    sb.append("name=");
    sb.append(name);
    sb.append(", properties=");
    // Only the values are printed, so two maps with the same values under different keys print the
    // same.
    sb.append(properties.values());
    sb.append("}");
    return sb.toString();
  }
}
