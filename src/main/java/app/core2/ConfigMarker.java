/*
 * Declares an empty interface with no members, usable as a type tag.
 */
package app.core2;

public interface ConfigMarker {
}
