// Stand-in for firebase-common's library version record (package-private there): the type that
// retrofit2.a_2 looks up in a component container.
package platform;

public abstract class LibraryInfo {
}
