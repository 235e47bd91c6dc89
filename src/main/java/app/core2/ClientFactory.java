package app.core2;

import android.content.Context;
import android.os.Looper;

import app.service.api.ApiOptions;
import app.service.api.ConnectionCallbacks;
import app.service.api.ConnectionFailedListener;
import app.service.client.ClientSettings;
import app.service.client.ServiceClient;

public abstract class ClientFactory {
    /**
     * Implementations create a ServiceClient from these inputs. The two listener arguments are how
     * connection success or failure gets reported back.
     */
    public abstract ServiceClient buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            ApiOptions apiOptions,
            ConnectionCallbacks connectionCallbacks,
            ConnectionFailedListener connectionFailedListener);
}
