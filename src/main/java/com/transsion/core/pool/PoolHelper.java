/*
 * Packs unrelated callback, adapter and helper roles into one class. Each constructor picks a
 * role, records it in type, and sets target to what that role needs, such as a thread pool, list,
 * map, file or context. Interface methods cast target without checking type, so an instance must
 * be used only through the role it was built for, or the cast throws. getInstance lazily creates
 * one shared, pool-backed instance for execute2.
 */
package com.transsion.core.pool;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.l0_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.n_2;

import athena.Athena;

import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.common.collect.da_2;

import model.JsonEntry;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.i_2;

/**
 * Multi-purpose helper; what {@code target} holds depends on {@code type}.
 */
public final class PoolHelper implements TaskExecutor, MenuPresenter.Callback, EmojiCompat.MetadataRepoLoader, com.facebook.biddingkit.logging.f_2, OnConnectionFailedListener, com.google.gson.internal.ObjectConstructor, CallAdapter {
    /**
     * Role payload whose class depends on the constructor. Every interface method casts it without
     * a type check.
     */
    public Object target;
    public int type;
    /**
     * Volatile, so the unlocked first check in getInstance never sees a partly built object.
     */
    public static volatile PoolHelper instance;
    /**
     * Shared by every file-path construction and allocated only once, so its contents carry over
     * from one file to the next.
     */
    public static ByteBuffer buffer;


    /**
     * Type 8 starts an empty list for toString and a, and type 15 leaves target null. Every other
     * type gets an empty HashMap for putValues.
     */
    public PoolHelper(int type) {
        this.type = type;
        switch (type) {
            case 8:
                this.target = new ArrayList();
                return;
            case 15:
                this.target = null;
                return;
            default:
                this.target = new HashMap();
                return;
        }
    }

    /**
     * The second argument is ignored and target stays null until a caller sets it.
     */
    public PoolHelper(int type, int ignored) {
        this.type = type;
    }

    /**
     * Keeps the application-wide context, not the one passed in.
     */
    public PoolHelper(Context context) {
        this.type = 4;
        this.target = context.getApplicationContext();
    }

    public PoolHelper(ViewGroup viewGroup) {
        this.type = 13;
        this.target = viewGroup.getOverlay();
    }

    /**
     * The argument is ignored: the result has type 14 and a null target.
     */
    public PoolHelper(ta1 ads) {
        this(14, 0);
    }

    /**
     * The argument is ignored; this is the same as new PoolHelper(8).
     */
    public PoolHelper(Object ignored) {
        this(8);
    }

    public PoolHelper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Double-checked locking: the second null check under the lock stops two threads that both saw
     * null from creating two pools.
     */
    public static PoolHelper getInstance() {
        if (instance == null) {
            synchronized (PoolHelper.class) {
                if (instance == null) {
                    instance = new PoolHelper(PoolExecutorFactory.createExecutor(), 0);
                }
            }
        }
        return instance;
    }

    /**
     * Requires an l0_2 target; allMenusAreClosing is ignored.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ((l0_2) this.target).t(menuBuilder);
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        // Forwards only when a window callback exists, yet always reports the submenu as handled.
        l0_2 toolbarWidgetWrapper = (l0_2) this.target;
        Window.Callback callback = toolbarWidgetWrapper.D();
        if (callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menuBuilder);
        }
        return true;
    }

    /**
     * Returns a new empty ArrayDeque on every call, whatever target or type holds.
     */
    @Override
    public Object construct() {
        return new ArrayDeque();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.l_2) this.target).n(connectionResult);
    }

    /**
     * Swaps target only when it is the very object expected, compared by reference; otherwise it
     * throws ConcurrentModificationException.
     */
    public final void replace(da_2 expected, da_2 replacement) {
        if (this.target != expected) {
            throw new ConcurrentModificationException();
        }
        this.target = replacement;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");

        // A new single-worker pool is made on each call. It has no core threads, at most one
        // thread, a 15-second keep-alive and an unbounded queue, so tasks run one at a time and
        // the worker exits after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1,
                15L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(),
                threadFactory);
        executor.allowCoreThreadTimeOut(true);

        // The task receives this loader, the callback and the pool that runs it.
        executor.execute(new n_2(0, this, loaderCallback, executor));
    }

    @Override
    public String toString() {
        // Type 8 joins its strings, each followed by a newline, so a and b give "a\nb\n". Other
        // types use Object's default.
        switch (this.type) {
            case 8:
                StringBuilder sb = new StringBuilder();
                for (String str : (Collection<String>) this.target) {
                    sb.append(str);
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void execute2(Runnable command) {
        // A null target drops the command. A shut-down pool is replaced by a fresh one from
        // PoolExecutorFactory before the command is submitted.
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) target;
        if (threadPoolExecutor != null) {
            if (threadPoolExecutor.isShutdown()) {
                target = PoolExecutorFactory.createExecutor();
            }
            ((ThreadPoolExecutor) target).execute(command);
        }

    }

    @Override
    public final void flush() {

    }

    /**
     * Requires a collection target, such as the type 8 list.
     */
    @Override
    public final void a(String cookie) {
        ((Collection<String>) target).add(cookie);
    }

    /**
     * Returns target as a Type, so only an adapter built with a Type target works here.
     */
    @Override
    public final Type responseType() {
        return (Type) target;
    }

    /**
     * Makes a fresh i_2 for each call and keeps no per-call state in the adapter, so one instance
     * can adapt many calls.
     */
    @Override
    public final Object adapt(Call call) {
        // Registers a callback through call.enqueue, then returns result at once.
        i_2 result = new i_2(call);
        call.enqueue(new retrofit2.h_2(1, this, result));
        return result;
    }

    public void reset() {
        switch (this.type) {
            case 12:
                this.target = null;
                break;
            default:
                this.target = null;
                break;
        }
    }

    // Copies the entries into the target map, boxing primitive arrays.
    public void putValues(HashMap hashMap)
    {
        // Requires a Map target. Entries are copied in the source map's iteration order, null
        // values included, and overwrite existing keys.
        for (Map.Entry entry :(Set<Map.Entry>) hashMap.entrySet())
        {
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            if (value == null)
            {
                ((Map)target).put(key, null);
                continue;
            }
            Class<?> cls = value.getClass();
            // Scalars, String and their wrapper arrays go in unchanged. Any other class falls to
            // the branches below, where only six primitive array kinds are accepted. Anything
            // else, such as Short or char[], throws IllegalArgumentException naming the key and
            // class, and entries copied before it stay in target.
            if (cls != Boolean.class && cls != Byte.class && cls != Integer.class &&
                    cls != Long.class && cls != Float.class && cls != Double.class &&
                    cls != String.class && cls != Boolean[].class && cls != Byte[].class &&
                    cls != Integer[].class && cls != Long[].class && cls != Float[].class &&
                    cls != Double[].class && cls != String[].class)
            {
                // Boxes element by element, e.g. int[]{1, 2} becomes Integer[]{1, 2}.
                if (cls == boolean[].class)
                {
                    boolean[] values = (boolean[]) value;
                    String tag = androidx.work.g_2.b;
                    Boolean[] boxed = new Boolean[values.length];
                    for (int i = 0; i < values.length; i++)
                        boxed[i] = values[i];
                    ((Map)target).put(key, boxed);
                } else
                if (cls == byte[].class)
                {
                    byte[] values = (byte[]) value;
                    String tag = androidx.work.g_2.b;
                    Byte[] boxed = new Byte[values.length];
                    for (int i = 0; i < values.length; i++)
                        boxed[i] = values[i];
                    ((Map)target).put(key, boxed);
                } else
                if (cls == int[].class)
                {
                    int[] values = (int[]) value;
                    String tag = androidx.work.g_2.b;
                    Integer[] boxed = new Integer[values.length];
                    for (int i = 0; i < values.length; i++)
                        boxed[i] = values[i];
                    ((Map)target).put(key, boxed);
                } else
                if (cls == long[].class)
                {
                    long[] values = (long[]) value;
                    String tag = androidx.work.g_2.b;
                    Long[] boxed = new Long[values.length];
                    for (int i = 0; i < values.length; i++)
                        boxed[i] = values[i];
                    ((Map)target).put(key, boxed);
                } else
                if (cls == float[].class)
                {
                    float[] values = (float[]) value;
                    String tag = androidx.work.g_2.b;
                    Float[] boxed = new Float[values.length];
                    for (int i = 0; i < values.length; i++)
                        boxed[i] = values[i];
                    ((Map)target).put(key, boxed);
                } else
                if (cls == double[].class)
                {
                    double[] values = (double[]) value;
                    String tag = androidx.work.g_2.b;
                    Double[] boxed = new Double[values.length];
                    for (int i = 0; i < values.length; i++)
                        boxed[i] = values[i];
                    ((Map)target).put(key, boxed);
                } else
                    throw new IllegalArgumentException(String.format("Key %s has invalid type %s", new Object[] {
                            key, cls
                    }));
            } else
            {
                ((Map)target).put(key, value);
            }
        }
    }

    /**
     * A null array gives an empty list. Elements that are not JSON objects are skipped, since
     * optJSONObject returns null for them.
     */
    public PoolHelper(JSONArray jsonArrays) {
        type = 7;
        ArrayList<JsonEntry> list = new ArrayList();
        if (jsonArrays != null) {
            for (int i = 0; i < jsonArrays.length(); i++) {
                JSONObject jsonObject = jsonArrays.optJSONObject(i);
                if (jsonObject != null) {
                    list.add(new JsonEntry(jsonObject));
                }
            }
        }
        target = list;
    }

    // Creates the file if needed and, while it is still small, writes an initial header block under a file lock.
    public PoolHelper(String path) {
        type = 6;
        target = new File(path);
        // A failed creation is only logged, and construction goes on.
        if (!((File) target).exists()) {
            try {
                ((File) target).createNewFile();
            } catch (Exception e) {
                Athena.logger.error(Log.getStackTraceString(e));
            }
        }
        if (buffer == null) buffer = ByteBuffer.allocate(32808);
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            // Only a file under 8192 bytes is written. One full write makes it 32808 bytes or
            // more, so later constructions on that path skip this block.
            if (((File) target).length() < 8192L) {
                randomAccessFile = new RandomAccessFile((File) target, "rw");
                fileChannel = randomAccessFile.getChannel();
                // Blocks until an exclusive lock on the whole file is granted, so other processes
                // that also lock the file cannot write at the same time.
                fileLock = fileChannel.lock();
                buffer.putInt(0, 0);
                // If fetching this value throws, the catch below logs it and nothing is written.
                int headerValue = (Integer) settings.SettingsManager.getInstance().source.getHeaderPair().first;
                buffer.putInt(4, headerValue);
                for (int i = 0; i < 8192; i += 4) {
                    // Puts i at byte offset (i + 10) * 4: i = 0 lands at 40, i = 4 at 56, and the
                    // last, i = 8188, at 32792, ending four bytes later inside the 32808-byte
                    // buffer.
                    buffer.putInt((i + 10) * 4, i);
                }
                randomAccessFile.seek(0);
                // Writes the whole buffer from offset 0. Bytes not set above keep the shared
                // buffer's earlier contents, which are zeros on first use.
                randomAccessFile.write(buffer.array());
            }
        } catch (Exception e2) {
            Athena.logger.error(Log.getStackTraceString(e2));
        } finally {
            // Closing the file sits in its own try, so it still runs if releasing the lock or
            // closing the channel fails.
            try {
                if (fileLock != null) {
                    fileLock.release();
                }
                if (fileChannel != null) {
                    fileChannel.close();
                }
            } catch (IOException ee) {
                Athena.logger.error(Log.getStackTraceString(ee));
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ee) {
                    Athena.logger.error(Log.getStackTraceString(ee));
                }
            }
        }

    }
}
