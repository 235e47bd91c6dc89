/*
 * Abstract Closeable base with no members of its own; subclasses supply close().
 */
package app.sdk;

import java.io.Closeable;

public abstract class ResourceHolder implements Closeable {
}
