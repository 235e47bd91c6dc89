/*
 * An empty abstract class with no members, usable only as a base type.
 */
package app.core2;

public abstract class  Marker {

}
