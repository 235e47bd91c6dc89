/*
 * Orders map entries by their keys in natural String order; a key that is null or not a String
 * throws.
 */
package app.vuid.sort;

import signing.RequestSigner;

import java.util.Comparator;
import java.util.Map;

public class KeyComparator implements Comparator {
    public KeyComparator(RequestSigner signer) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Map.Entry entry = (Map.Entry) obj;
        Map.Entry entry2 = (Map.Entry) obj2;
        return ((String) entry.getKey()).compareTo((String) entry2.getKey());
    }
}
