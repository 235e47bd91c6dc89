/*
 * Empty abstract class; it declares no fields or methods itself.
 */
package com.squareup.okhttp;

public abstract class b_2 {}
