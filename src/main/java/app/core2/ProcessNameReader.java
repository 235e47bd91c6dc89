/*
 * Finds the current process name by reading the first line of /proc/<pid>/cmdline and caches the
 * pid and the name in static fields. A successful read is served from the cache afterwards. A
 * failed read leaves the name null, so the next call reads the file again while reusing the pid.
 */
package app.core2;

import android.os.StrictMode;

import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public abstract class ProcessNameReader {
    public static String processName;
    /**
     * Zero means the pid has not been fetched yet; Process.myPid is then queried once and reused.
     */
    public static int cachedPid = 0;

    // Reads the current process name from /proc/<pid>/cmdline and caches it.
    public static String getProcessName() {
        if (processName == null) {
            int pid = cachedPid;
            if (pid == 0) {
                pid = android.os.Process.myPid();
                cachedPid = pid;
            }
            String str = null;
            if (pid > 0) {
                BufferedReader bufferedReader = null;
                readName:
                {
                    BufferedReader openedReader;
                    try {
                        String path = "/proc/" + pid + "/cmdline";
                        // StrictMode is relaxed only while the file is opened, and the finally
                        // block restores the previous policy even if the open throws.
                        StrictMode.ThreadPolicy previousPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            openedReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(previousPolicy);
                        }
                    } catch (IOException unused) {
                        // A missing or unreadable file leaves the name null and leaves the block
                        // with no reader to close.
                        break readName;
                    } catch (Throwable th) {
                        CommonUtils.closeQuietly(bufferedReader);
                        throw th;
                    }
                    try {
                        String line = openedReader.readLine();
                        // An empty file makes readLine return null, so checkNotNull throws. The
                        // Throwable branch then closes the reader and rethrows.
                        Preconditions.checkNotNull(line);
                        // trim removes every trailing char up to a space, which includes the NUL
                        // that ends each cmdline argument.
                        str = line.trim();
                    } catch (IOException unused) {
                    } catch (Throwable th) {
                        CommonUtils.closeQuietly(openedReader);
                        throw th;
                    }
                    // Assigned only here, so the single close below covers both a successful read
                    // and an IOException from readLine.
                    bufferedReader = openedReader;
                }
                CommonUtils.closeQuietly(bufferedReader);
            }
            processName = str;
        }
        return processName;
    }
}
