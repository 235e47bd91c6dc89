/*
 * Static helpers that pick app storage directories, read a text file, turn a file path into a
 * shareable Uri, delete directory trees and write images or raw bytes under a directory. The
 * directory methods choose between external and internal storage from the storage state, and
 * getAppDateFilePath also checks runtime permissions. The save methods take a parent directory,
 * such as one from getDiskCacheDir, and create it one level deep when missing. No method keeps
 * state; the context comes either from the caller or from AppContextHolder.
 */
package com.cloud.hisavana.sdk.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.d_2;
import androidx.core.content.FileProvider;

import com.cloud.hisavana.sdk.api.config.AdManager;
import com.cloud.hisavana.sdk.common.AdLogger;

import app.core2.AppContextHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class FileUtil {

    /**
     * 检查app是否获取读写sdCard的权限
     *
     * @return externalFile
     */
    public static File getAppDateFilePath() {
        Context context = AppContextHolder.getContext();
        boolean noSD = false;
        // 检查是否有读写内存卡权限
        String[] perArr = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // From Android M (API 23) both storage permissions are checked at runtime, and the first
        // denied one stops the loop; below M the condition is never true, so the external files
        // directory is always returned.
        for (String perm : perArr) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (AppContextHolder.getContext().checkSelfPermission(perm)
                    == PackageManager.PERMISSION_DENIED)) {
                noSD = true;
                break;
            }
        }
        // A denied permission gives null, and getExternalFilesDir can itself return null when
        // external storage is unavailable, so callers must handle null in both cases.
        if (noSD) {
            return null;
        } else {
            return context.getExternalFilesDir(null);
        }
    }

    /**
     * 缓存目录
     *
     * @param context     context
     * @param uniqueName  directory name
     * @return file directory name
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        // Uses the external cache when storage is mounted or cannot be removed and that cache is
        // available. Otherwise it uses the internal cache. The result is that cache path plus the
        // uniqueName child, which is
        // not created here.
        String cachePath;
        //判断SD卡是否正常挂载,是否可以被移除
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            //获取Cache路径
            File externalCacheDir = context.getExternalCacheDir();
            // getExternalCacheDir may return null even when storage reports mounted, so the
            // internal cache path is the fallback in this branch too.
            cachePath = externalCacheDir != null ? externalCacheDir.getPath() : context.getCacheDir().getPath();
        } else {
            //获取内部存储路径
            cachePath = context.getCacheDir().getPath();
        }
        return new File(d_2.s(d_2.u(cachePath), File.separator, uniqueName));
    }

    /**
     * 递归删除cache文件
     */
    public static void deleteFile(File dir) {
        // Null or missing input does nothing. A plain file passed as dir is left in place, because
        // only directories are handled below.
        if (dir == null || !dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error; that case and an empty directory both go
            // straight to deleting dir itself.
            if (files == null || files.length <= 0) {
                dir.delete();
                return;
            }
            // Depth first: plain files are deleted and subdirectories are emptied by recursion
            // before dir is removed, since File.delete fails on a directory that still has
            // entries.
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteFile(file);
                }
            }
            dir.delete();
        }
    }

    public static File getAppDateCachePath() {
        Context context = AppContextHolder.getContext();
        // Unlike getDiskCacheDir there is no internal fallback, so this returns null when the
        // external cache is not available.
        return context.getExternalCacheDir();
    }

    public static String getAppFilePath(Context context) {
        String state = "";
        // If the state lookup throws one of these, state stays empty, does not match
        // MEDIA_MOUNTED, and the internal files directory is used.
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
            //DO NOTHING
        }
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File externalFile = context.getExternalFilesDir(null);
            // The external directory is used only when it exists; otherwise the internal files
            // directory is tried, and an empty string means neither exists.
            if (externalFile != null && externalFile.exists()) {
                return externalFile.getAbsolutePath();
            }
        }
        File internalFile = context.getFilesDir();
        if (internalFile != null && internalFile.exists()) {
            return internalFile.getAbsolutePath();
        }
        return "";
    }


    public static String getStrFile(String path) {
        String content = "";
        // Results differ by case: an empty path gives an empty string, while a missing path, a
        // directory, an empty file or a read error give null.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            FileReader fileReader = null;
            try {
                fileReader = new FileReader(file);
                char[] buf = new char[1024];
                StringBuffer sb = new StringBuffer();
                int len;
                // Reads in 1024-char chunks through FileReader, which decodes with the platform
                // default charset.
                while ((len = fileReader.read(buf)) != -1) {
                    sb.append(buf, 0, len);
                }
                if (sb.length() == 0) {
                    return null;
                }
                // The full text is logged only in debug mode; otherwise the still empty content
                // string is logged.
                AdLogger.getInstance().d("ssp", (AdManager.isDebug() ? sb.toString() : content));
                content = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return content;
        }
        return null;
    }

    /**
     * File文件path转uri
     *
     * @param path path
     */
    public static Uri getUriFromFilePath(String path) {
        // Any exception, including the one getUriForFile throws when no provider path covers the
        // file, is logged and turns into null.
        try {
            if (TextUtils.isEmpty(path)) {
                return null;
            }

            File file = new File(path);
            if (!file.exists()) {
                return null;
            }
            // N以后，需要使用FileProvider
            Uri uri;
            // From N on a content URI is built. This needs a FileProvider declared with authority
            // "<packageName>.provider" whose paths cover the file, or getUriForFile throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(AppContextHolder.getContext(),
                        AppContextHolder.getContext().getApplicationContext().getPackageName() + ".provider", file);

            } else {
                uri = Uri.fromFile(file);
            }
            return uri;
        } catch (Exception e) {
            AdLogger.getInstance().e("ssp", Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * 保存图片到文件
     */
    public static void saveBitmapToFile(File parentDirectory, Bitmap bitmap, String fileName) throws Exception {
        // Invalid arguments return quietly without writing; I/O errors after this point are thrown
        // to the caller.
        if (parentDirectory == null || bitmap == null || TextUtils.isEmpty(fileName)) {
            return;
        }
        if (!parentDirectory.exists()) {
            // mkdir creates only the last directory level, so when a higher level is missing the
            // directory stays absent and opening the output stream below throws.
            parentDirectory.mkdir();
        }

        BufferedOutputStream out = null;
        try {
            File bgFile = new File(parentDirectory + File.separator + fileName);
            out = new BufferedOutputStream(new FileOutputStream(bgFile));
            // Always written as JPEG at quality 80, whatever extension fileName has; an existing
            // file with that name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } finally {
            if (out != null) {
                // Closing in finally releases the file handle even when compress or flush throws.
                out.close();
            }
        }
    }

    /**
     * 保存图片文件流到文件
     */
    public static void saveBytesToFile(File parentDirectory, byte[] srcBytes, String fileName) throws IOException {
        // An empty byte array is treated like null, so no zero-length file is created.
        if (parentDirectory == null || srcBytes == null || srcBytes.length == 0 || TextUtils.isEmpty(fileName)) {
            return;
        }
        if (!parentDirectory.exists()) {
            // Unlike saveBitmapToFile, a failed mkdir ends the call quietly instead of letting the
            // stream open fail.
            if (!parentDirectory.mkdir()) {
                return;
            }
        }

        BufferedOutputStream out = null;
        try {
            File bgFile = new File(parentDirectory + File.separator + fileName);
            out = new BufferedOutputStream(new FileOutputStream(bgFile));
            out.write(srcBytes);
            out.flush();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

}
