package athena;

import android.util.Pair;

import app.tracking.ServerConfig;
import app.tracking.TrackConfig;

/** The tracker's upload server setting, and the uploader's identity sent with each upload. */
public final class ConfigStore {
    public final Holder holder = new Holder();

    ConfigStore() {
        holder.value = new ServerConfig();
    }

    /** The user id and the channel of this app, as one pair. */
    public Pair<String, String> getValue() {
        return Pair.create(TrackConfig.userId, TrackConfig.sessionId);
    }

    public static final class Holder {
        /** The ServerConfig in use. */
        public volatile Object value;
    }
}
