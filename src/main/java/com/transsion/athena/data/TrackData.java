package com.transsion.athena.data;

public final class TrackData {
    private TrackData() {
    }

    /** The tables of the SDK's database; each name is also the SQL table name. */
    public enum Table {
        APPID_CONFIG,
        EVENTS
    }
}
