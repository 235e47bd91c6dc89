/*
 * Bundles unrelated small services behind one object: an SQLite helper factory, a logger for
 * cleanup strings, a binary reader and writer for ah records, a holder factory, a create/close
 * resource pair, a byte-buffer reader, a Dynamite version policy and a static HTTP GET helper. The
 * methods share no state except kind, and only create() reads it. close expects the executor that
 * create() returns, so the pair fits only kinds other than 18.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.flurry.sdk.ah;
import com.flurry.sdk.dr;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.ta1;

import app.digest.DigestWrapper;
import app.event.EventCallback;
import app.net.ConnectionGuard;
import app.provider.ValueProvider;
import app.value.ValueHolder;

import io.grpc.internal.GrpcUtil;
import io.grpc.internal.ReadableBuffer;
import io.grpc.internal.SharedResourceHolder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class serves several callback and factory interfaces. The kind value, fixed at construction,
 * chooses what create() produces.
 */
public class ServiceHelper implements SupportSQLiteOpenHelper.Factory, EventCallback, dr, ValueProvider, DynamiteModule.VersionPolicy, io.grpc.internal.m0_2, SharedResourceHolder.Resource {

    /**
     * Set by initSharedInstance with kind 0; it stays null until that method runs.
     */
    public static ServiceHelper sharedInstance;
    public static ServiceHelper secondaryInstance;
    /**
     * Fixed for the object's life; every method except create() behaves the same whatever its
     * value.
     */
    public final int kind;

    /**
     * All three constructors only store kind; the second arguments of the others are not kept.
     */
    public ServiceHelper(int kind) {
        this.kind = kind;
    }

    public ServiceHelper(int kind, ta1 dummy) {
        this.kind = kind;
    }

    public ServiceHelper(int kind, Object dummy) {
        this.kind = kind;
    }


    // SupportSQLiteOpenHelper.Factory
    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration b) {
        // Builds a new framework factory on each call and delegates to it; kind plays no part
        // here.
        return new FrameworkSQLiteOpenHelperFactory().create(b);
    }


    /**
     * obj must be a String, or the cast throws ClassCastException; the string goes under key v,
     * and the Bundle is wrapped with the name cleanupEvents_oom in one event object.
     */
    @Override
    public final void logOomCleanup(Object obj) {
        String str = (String) obj;
        Bundle bundle = new Bundle();
        bundle.putString("v", str);
        com.transsion.ga.d_2 event = new com.transsion.ga.d_2("cleanupEvents_oom", bundle);
        com.transsion.ga.f_2.b.a(event);
    }


    // dr
    @Override
    public final Object a(InputStream inputStream) throws IOException {
        // Reads one record: a boolean, a length-prefixed byte array, a second length-prefixed
        // array and a trailing int. A length of 0 or below yields null, so an empty array comes
        // back as null. Example: false, 0, 3, three bytes, 7 gives a null first array, a 3-byte
        // second array and the int 7. A short stream throws EOFException.
        byte[] bytes;
        byte[] second = null;
        // A null stream gives a null result without reading anything.
        if (inputStream == null) {
            return null;
        }
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        boolean b = dataInputStream.readBoolean();

        int length = dataInputStream.readInt();
        if (length > 0) {
            byte[] data = new byte[length];
            dataInputStream.readFully(data, 0, length);
            bytes = data;
        } else {
            bytes = null;
        }

        int len2 = dataInputStream.readInt();
        if (len2 > 0) {
            second = new byte[len2];
            dataInputStream.readFully(second, 0, len2);
        }

        int i = dataInputStream.readInt();
        // The second array is passed first and the first array second, so the ah constructor's
        // parameter order decides which field each one fills.
        return new ah(second, bytes, b, i);
    }

    @Override
    public final void a(OutputStream outputStream, Object obj) throws IOException {
        ah resource = (ah) obj;
        // A null stream or record writes nothing and raises no error.
        if (outputStream != null && resource != null) {
            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
            dataOutputStream.writeBoolean(resource.a);

            if (resource.b == null) {
                dataOutputStream.writeInt(0);
            } else {
                dataOutputStream.writeInt(resource.b.length);
                dataOutputStream.write(resource.b);
            }

            if (resource.c == null) {
                dataOutputStream.writeInt(0);
            } else {
                dataOutputStream.writeInt(resource.c.length);
                dataOutputStream.write(resource.c);
            }

            dataOutputStream.writeInt(resource.d);
            // Flushes but does not close the wrapper, so the caller still owns and closes the
            // underlying stream.
            dataOutputStream.flush();
        }
    }


    // Factories
    @Override
    public final Object get() {
        // Returns a fresh ValueHolder built with 1 on every call, whatever the kind.
        return new ValueHolder(1);
    }

    @Override
    public final Object create() {
        // Kind 18 hands out a SHA-256 digest wrapper, every other kind the gRPC timer executor.
        switch (kind) {
            case 18:
                try {
                    // getInstance throws only if the runtime has no SHA-256 provider; the checked
                    // exception is rethrown unchecked so create() keeps its signature.
                    return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            default:
                // One core thread; threads are named from the grpc-timer-%d pattern and made
                // daemon, so they do not keep the JVM alive.
                ScheduledExecutorService service = Executors.newScheduledThreadPool(1, GrpcUtil.getThreadFactory("grpc-timer-%d", true));
                try {
                    // Called by reflection to turn on removal of cancelled tasks from the queue,
                    // so cancelled timers do not pile up in it.
                    service.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class).invoke(service, true);
                } catch (NoSuchMethodException ignored) {
                    // the runtime lacks the method; keep the default policy
                } catch (RuntimeException e) {
                    // Unchecked exceptions from the reflective call pass through unchanged;
                    // checked ones such as IllegalAccessException or InvocationTargetException are
                    // wrapped in RuntimeException below.
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // The wrapper hides the ScheduledThreadPoolExecutor type, so callers cannot cast
                // it back to reconfigure it, while shutdown still reaches the pool through
                // close().
                return Executors.unconfigurableScheduledExecutorService(service);
        }
    }


    @Override
    public final int d(ReadableBuffer writer, int length, Object obj, int offset) {
        writer.readBytes((byte[]) obj, offset, length);
        return offset + length;
    }

    /**
     * obj must be a ScheduledExecutorService, such as the one from create(). After shutdown the pool
     * accepts no new tasks.
     */
    @Override
    public final void close(Object obj) {
        ((ScheduledExecutorService) obj).shutdown();
    }


    // Dynamite
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions moduleSource) throws DynamiteModule.LoadingException {
        // A fresh result on each call; only remoteVersion and selection are set here, and its
        // other fields keep their defaults.
        DynamiteModule.VersionPolicy.SelectionResult d = new DynamiteModule.VersionPolicy.SelectionResult();

        // d.remoteVersion keeps the raw value from the module source. d.selection is 0 only when
        // that value is 0, otherwise 1.
        int c = moduleSource.zzb(context, str, false);
        d.remoteVersion = c;
        if (c == 0) {
            d.selection = 0;
        } else {
            d.selection = 1;
        }
        return d;
    }


    public static ConnectionGuard openGetConnection(String url) throws IOException {
        // The cast assumes an http or https url; another scheme fails with ClassCastException, and
        // a malformed url throws MalformedURLException, an IOException.
        HttpURLConnection connection = (HttpURLConnection) (new URL(url)).openConnection();
        connection.setRequestMethod("GET");
        // The connection is already open when it is returned inside the ConnectionGuard, so a
        // network failure surfaces here as an IOException.
        connection.connect();
        return new ConnectionGuard(connection);
    }

    public void onResume() {

    }

    public boolean isEnabled() {
        return false;
    }

    public void setFlag(boolean a) {

    }

    public void setActive(boolean active) {

    }

    public void release() {

    }


    /**
     * Synchronized on the class, so two first calls made at once create only one instance; later
     * calls keep the existing one. With kind 0, that instance's create() returns the gRPC timer
     * executor.
     */
    public static synchronized void initSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ServiceHelper(0, (Object) null);
        }
    }
}
