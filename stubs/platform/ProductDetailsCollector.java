// Stand-in for firebase-common's user-agent publisher (its constructor is package-private there):
// holds the library versions it is built from.
package platform;

import java.util.Set;

public final class ProductDetailsCollector {
    public final Set<LibraryInfo> libraries;

    public ProductDetailsCollector(Set<LibraryInfo> libraries) {
        this.libraries = libraries;
    }
}
