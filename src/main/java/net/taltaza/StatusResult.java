/*
 * Holds an integer status code and a message, both fixed at construction.
 */
package net.taltaza;

public final class StatusResult {
    public final int code;
    public final Object message;

    public StatusResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
