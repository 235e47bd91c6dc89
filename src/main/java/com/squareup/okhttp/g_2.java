/*
 * Empty abstract class that implements Cloneable but declares no members.
 */
package com.squareup.okhttp;

public abstract class g_2 implements Cloneable {
}
