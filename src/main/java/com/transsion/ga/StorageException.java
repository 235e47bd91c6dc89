package com.transsion.ga;

/** A failed read or write of the SDK's database. */
public class StorageException extends Exception {
    public StorageException(Throwable cause) {
        super(cause);
    }
}
