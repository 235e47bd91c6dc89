// Stand-in for a measurement SDK callback under its R8 name (play-services-measurement is not
// served): the member that retrofit2.a_2 implements.
package com.google.android.gms.measurement.internal;

public interface c_2 {
    void a();
}
