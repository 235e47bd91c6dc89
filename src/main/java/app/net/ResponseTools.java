/*
 * A multi-purpose holder whose constructor sets a kind tag and a target object, and whose methods
 * each cast target to the one type they need, so each method only works on an instance built with
 * the matching constructor. Uses include a Room migration registry, Lottie network-cache naming
 * and writing, header name/value formatting, cursor-to-map loading, font weight/italic lookups,
 * action-bar menu callbacks and elapsed-time callbacks. Only toString reads kind; every other
 * method relies on the caller having chosen the right instance.
 */
package app.net;

import android.content.ClipDescription;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.w0_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.collection.ArrayMap;
import androidx.core.provider.FontsContractCompat;
import androidx.room.migration.Migration;

import com.airbnb.lottie.network.FileExtension;
import com.google.android.gms.ads.internal.zzi;
import com.google.android.gms.internal.ads.bx0;
import com.google.android.gms.internal.measurement.z2_2;
import com.google.android.gms.measurement.internal.c1_2;
import com.google.android.gms.measurement.internal.v1_2;
import com.google.android.material.internal.h_2;
import com.google.gson.internal.ObjectConstructor;
import com.transsion.ga.NetworkCacheProvider;
import com.transsion.sdk.oneid.data.GroupFpInfo;

import net.taltaza.StatusResult;

import app.core2.HostResolver;

import fontstyle.FontStyleReader;

import headers.HeadersBuilder;

import inputcontent.FrameworkContentInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import request.RequestExecutor;

public final class ResponseTools implements MenuBuilder.Callback, FontStyleReader, bx0, h_2, ObjectConstructor {

    /**
     * Set to 3, 4, 8, 12 or 14 by the fixed constructors, or to any value by the (target, kind)
     * constructor; only 14 changes toString.
     */
    public int kind;
    public final Object target;

    public ResponseTools() {
        kind = 4;
        // Backs addMigrations: start version maps to a TreeMap from end version to Migration.
        this.target = new HashMap<>();
    }

    public ResponseTools(Uri uri, ClipDescription description, Uri linkUri) {
        kind = 3;
        // From API 25 (N_MR1) onward the framework-backed content info is used; below that, the
        // other type is built from the same three arguments plus 5.
        target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new FrameworkContentInfo(uri, description, linkUri) : new com.google.common.reflect.j0_2(uri, description, linkUri, 5);
    }

    public ResponseTools(v1_2 measurement) {
        kind = 8;
        this.target = measurement;
    }

    public ResponseTools(Class cls) {
        this(cls, 12);
    }

    public ResponseTools(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ResponseTools(HeadersBuilder headers) {
        kind = 14;
        List<String> list = headers.namesAndValues;
        // A flat array that alternates name and value: even indexes hold names, odd indexes hold
        // values.
        this.target = (String[]) list.toArray(new String[list.size()]);
    }

    public ResponseTools(HeadersBuilder headers, int ignored) {
        this(headers);
    }

    public static String cacheFileName(String cacheKey, FileExtension extension, boolean isTemp) {
        return "lottie_cache_" + cacheKey.replaceAll("\\W+", "") + (isTemp ? extension.tempExtension() : extension.extension);
    }

    public final StatusResult createLogRequest() {
        // Sends the GroupFpInfo's toString() text to the "/one/v1/log" path on the resolved host,
        // and returns the executor's StatusResult.
        return RequestExecutor.execute(HostResolver.resolve("https://log-service.example", true) + "/one/v1/log", ((GroupFpInfo) target).toString(), false);
    }

    public final void addMigrations(Migration... migrations) {
        // Migrations are grouped by start version, then end version. For example, 1→2 and 1→3
        // share outer key 1, and the inner TreeMap is ordered {2, 3}. A later migration with the
        // same start and end replaces the earlier one after a warning.
        for (Migration migration : migrations) {
            int startVersion = migration.startVersion;
            HashMap hashMap = (HashMap) target;
            TreeMap treeMap = (TreeMap) hashMap.get(startVersion);
            if (treeMap == null) {
                treeMap = new TreeMap();
                hashMap.put(startVersion, treeMap);
            }
            int endVersion = migration.endVersion;
            Migration existing = (Migration) treeMap.get(endVersion);
            if (existing != null) {
                Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
            }
            treeMap.put(endVersion, migration);
        }
    }

    @Override
    public final void d(int code, String detail, long startMillis) {
        // The elapsed time is the current wall-clock time minus startMillis, passed along with the
        // code and detail.
        zzi.zza((zzi) target).e(code, System.currentTimeMillis() - startMillis, null, null, detail);
    }

    @Override
    public final void c(int code, long startMillis) {
        zzi.zza((zzi) target).d(code, System.currentTimeMillis() - startMillis);
    }

    @Override
    public final int getPriority(Object font) {
        // The font weight serves as the priority.
        return ((FontsContractCompat.FontInfo) font).getWeight();
    }

    @Override
    public final boolean isEnabled(Object font) {
        // A font counts as enabled exactly when it is italic.
        return ((FontsContractCompat.FontInfo) font).isItalic();
    }

    public final File getLottieCacheDir() {
        NetworkCacheProvider provider = (NetworkCacheProvider) target;
        File file = new File(provider.context.getCacheDir(), "lottie_network_cache");
        // A plain file at the cache path is deleted so the directory can be created in its place;
        // the results of delete and mkdirs are not checked.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        w0_2 actionBar = (w0_2) target;
        boolean isOverflowMenuShowing = actionBar.a.a.isOverflowMenuShowing();
        // When the overflow menu is showing, the panel is closed and nothing is reopened.
        // Otherwise the panel opens only if onPreparePanel returns true.
        if (isOverflowMenuShowing) {
            actionBar.b.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
            return;
        }
        if (actionBar.b.onPreparePanel(0, null, menu)) {
            actionBar.b.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }

    public final Object queryToMap() {
        z2_2 source = (z2_2) target;
        Cursor query = source.a.query(source.b, z2_2.i, null, null, null);
        // A null cursor gives an empty map, and so does a cursor with no rows.
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // With load factor 1.0 and a capacity of count, the HashMap never resizes while
            // filling. For example, 300 rows round the capacity up to 512.
            Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                // Column 0 is the key and column 1 the value; a repeated key keeps the last row's
                // value.
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            // Runs on every path, including the zero-row early return, so the cursor is always
            // closed.
            query.close();
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Always false, so no menu item is ever reported as handled.
        return false;
    }

    @Override
    public final Object construct() {
        // Each call returns a new, empty TreeMap.
        return new TreeMap();
    }

    public final boolean shouldLog() {
        v1_2 measurement = (v1_2) target;
        // Always false when b is non-empty. Otherwise it follows Log.isLoggable at DEBUG level.
        if (!TextUtils.isEmpty(measurement.b)) {
            return false;
        }
        c1_2 logger = measurement.i;
        v1_2.i(logger);
        return Log.isLoggable(logger.D(), Log.DEBUG);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 14:
                // Writes each name/value pair as "name: value" on its own line.
                StringBuilder sb = new StringBuilder();
                String[] namesAndValues = (String[]) target;
                // Counts whole pairs, so a trailing unpaired entry is dropped: 5 entries give 2
                // lines. A null name or value is written as "null".
                int length = namesAndValues.length / 2;
                for (int pairIndex = 0; pairIndex < length; pairIndex++) {
                    int nameIndex = pairIndex * 2;
                    String value = null;
                    String name;
                    if (nameIndex >= 0) {
                        String[] names = (String[]) target;
                        if (nameIndex < names.length) {
                            name = names[nameIndex];
                        } else {
                            name = null;
                        }
                    } else {
                        name = null;
                    }
                    sb.append(name);
                    sb.append(": ");
                    int valueIndex = nameIndex + 1;
                    if (valueIndex >= 0) {
                        String[] values = (String[]) target;
                        if (valueIndex < values.length) {
                            value = values[valueIndex];
                        }
                    }
                    sb.append(value);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                // Every kind other than 14 falls back to Object's identity-based text.
                return super.toString();
        }
    }

    public final File writeToCache(String cacheKey, InputStream inputStream, FileExtension fileExtension) throws IOException {
        // Data is always written under the temporary-extension name from cacheFileName.
        String fileName = cacheFileName(cacheKey, fileExtension, true);
        File file = new File(getLottieCacheDir(), fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1, writing only the bytes actually
                // read each time.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            // The input stream is closed even when the output file cannot be opened; the output
            // stream is closed in its own inner finally.
            inputStream.close();
        }
        return file;
    }
}
