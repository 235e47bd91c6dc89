// Stand-in for an unidentified Material internal type under its R8 name (R8 residue) that
// app.net.ResponseTools implements; it declares nothing.
package com.google.android.material.internal;

public interface h_2 {
}
