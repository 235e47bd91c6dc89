// Stand-in for an unidentified library class (app.core2.ServiceHelper's kind 18 hands one out): it
// holds a MessageDigest.
package app.digest;

import java.security.MessageDigest;

public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
