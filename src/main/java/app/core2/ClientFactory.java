/*
 * Declares the factory step that builds a Google Play services API client from the context,
 * looper, client settings, API options, and the connection and failure callbacks; subclasses
 * supply the construction.
 */
package app.core2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public abstract class ClientFactory {
    public abstract Client buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            ApiOptions apiOptions,
            ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener);
}
