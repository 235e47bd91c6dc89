package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder proxies that build requests and send them as transactions.
 */
public abstract class RemoteProxy implements IInterface {
    public final int version;
    public final String descriptor;
    public final IBinder remote;

    public RemoteProxy(IBinder remote, String descriptor, int version) {
        this.version = version;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel newParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Executes a transaction with the given data and returns the reply.
     * Checks the reply for exceptions and always recycles the data parcel;
     * the reply is recycled only when an exception is thrown.
     *
     * @param data The parcel containing the request data
     * @param code The transaction code
     * @return The reply parcel
     * @throws RemoteException  if the transaction fails
     * @throws RuntimeException if the reply carries an exception from the remote side
     */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        // The reply is obtained outside the try so the catch can recycle it. On success the caller
        // owns the returned reply and must recycle it.
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // This rethrows an exception that the remote side wrote into the reply. Until it runs,
            // a remote failure looks like a normal reply.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            // The data parcel is recycled on every path, so callers must not touch it after this
            // call.
            data.recycle();
        }
    }

    /**
     * Executes a void transaction without expecting a return value.
     * Automatically checks for exceptions and recycles both parcels.
     *
     * @param data The parcel containing the request data
     * @param code The transaction code
     */
    public final void transactVoid(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            // This lets a checked RemoteException escape without a throws clause. The call never
            // returns, and the throw only satisfies the compiler.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Executes a transaction like {@link #transact(Parcel, int)}, but rethrows a
     * {@link RemoteException} without declaring it.
     *
     * @param data The parcel containing the request data
     * @param code The transaction code
     * @return The reply parcel
     */
    public final Parcel transactUnchecked(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } catch (RuntimeException | RemoteException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            // The return is reached only when neither transact nor readException threw; otherwise
            // the reply has already been recycled.
            return reply;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Throws the given throwable as is, without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates.
        throw (T) thrown;
    }
}
