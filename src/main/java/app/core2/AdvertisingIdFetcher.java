/*
 * Fetches the device advertising ID by binding to the Google Play services identifier service and
 * exchanging raw Binder parcels with it. The result is stored in a shared volatile field. The call
 * blocks, so it must run off the main thread. It checks that the Play Store package exists, binds,
 * sends transaction 1 to read the ID and transaction 2 whose int reply is read, and unbinds once
 * bound. Every failure, checked or not, reaches the caller unchanged through sneakyThrow.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.common.BlockingServiceConnection;

import java.io.IOException;

public abstract class AdvertisingIdFetcher {

    /**
     * Written only after both transactions succeed, and null until then. It is volatile so readers
     * on other threads see the new value as soon as it is published.
     */
    public static volatile cw advertisingInfo;

    public static void fetchAdvertisingInfo(final Context context) {
        try {
            // Waiting for the service connection would block this thread, so a main-thread call is
            // refused before anything is bound.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                throw new IllegalStateException("Cannot be called from the main thread");
            }
            try {
                PackageManager packageManager = context == null ? null : context.getPackageManager();
                if (packageManager != null) {
                    // getPackageInfo throws NameNotFoundException when the Play Store is absent,
                    // which ends the call before binding. A null context skips this check.
                    packageManager.getPackageInfo("com.android.vending", 0);
                }
            } catch (Exception e) {
                throw e;
            }
            BlockingServiceConnection binderConnection = new BlockingServiceConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            boolean bound = false;
            if (context != null) {
                // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
                // running. A null context leaves bound false and fails below.
                bound = context.bindService(intent, binderConnection, 1);
            }
            if (!bound) {
                throw new IOException("Google Play connection failed");
            }
            cw advertisingIdInfo;
            try {
                IBinder binder = binderConnection.getService();
                Parcel idRequest = Parcel.obtain();
                Intrinsics.checkNotNullExpressionValue(idRequest, "obtain()");
                Parcel idReply = Parcel.obtain();
                Intrinsics.checkNotNullExpressionValue(idReply, "obtain()");
                String advertisingId;
                try {
                    // The token must match the interface descriptor the remote service checks, or
                    // the call is rejected.
                    idRequest.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    if (binder != null) {
                        binder.transact(1, idRequest, idReply, 0);
                    }
                    // readException rethrows any exception the service wrote back, before the
                    // reply string is read.
                    idReply.readException();
                    advertisingId = idReply.readString();
                } finally {
                    // Parcels come from a shared pool and are returned in finally, even when
                    // transact or readException throws.
                    idReply.recycle();
                    idRequest.recycle();
                }
                Parcel trackingRequest = Parcel.obtain();
                Intrinsics.checkNotNullExpressionValue(trackingRequest, "obtain()");
                Parcel trackingReply = Parcel.obtain();
                Intrinsics.checkNotNullExpressionValue(trackingReply, "obtain()");
                try {
                    trackingRequest.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    // Transaction 2 carries one int argument of 1. Its int reply is consumed but
                    // not kept in the stored result.
                    trackingRequest.writeInt(1);
                    if (binder != null) {
                        binder.transact(2, trackingRequest, trackingReply, 0);
                    }
                    trackingReply.readException();
                    trackingReply.readInt();
                } finally {
                    trackingReply.recycle();
                    trackingRequest.recycle();
                }
                advertisingIdInfo = new cw(advertisingId);
            } catch (Exception e) {
                throw e;
            } finally {
                // Runs on success and failure alike, so the binding is released. The context is
                // non-null here because a null context already failed the bound check.
                context.unbindService(binderConnection);
            }
            advertisingInfo = advertisingIdInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
