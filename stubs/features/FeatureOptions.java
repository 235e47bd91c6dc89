// Stand-in for an unidentified library option holder (R8 residue) that retrofit2.a_2 reads.
package features;

public class FeatureOptions {
    public boolean enabled;
}
