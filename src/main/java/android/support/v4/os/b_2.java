/*
 * Adds nothing to IInterface, so implementers supply only asBinder.
 */
package android.support.v4.os;

import android.os.IInterface;

public interface b_2 extends IInterface {}
