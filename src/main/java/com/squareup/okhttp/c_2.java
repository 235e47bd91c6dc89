/*
 * Interface declaring no methods, so implementing it requires no code.
 */
package com.squareup.okhttp;

public interface c_2 {}
