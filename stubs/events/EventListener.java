// Stand-in for an unidentified library listener type (R8 residue) that retrofit2.a_2 implements; it
// declares nothing.
package events;

public interface EventListener {
}
