/*
 * Loads a configuration value when called, picking the source by kind. Kind 0 asks a
 * CacheStoreComponent for its default CacheStore; any other kind reads the file named by an
 * InitLanguageTagJob and parses its text as JSON into a ConfigContainer.
 */
package app.cache;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigContainer;
import app.config.InitLanguageTagJob;

/**
 * 快取加载任务，负责加载配置缓存
 */
public final class CacheLoadTask implements Callable {

    /**
     * 0 selects the component lookup; every other value treats source as an InitLanguageTagJob.
     */
    public final int kind;
    public final Object source;

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return ((CacheStoreComponent) this.source).getDefault();
            default: {
                InitLanguageTagJob job = (InitLanguageTagJob) this.source;
                // Holding the job's monitor makes any other block synchronized on the same job
                // wait until this read and close finish.
                synchronized (job) {
                    FileInputStream stream = null;
                    try {
                        stream = job.context.openFileInput(job.fileName);
                        int available = stream.available();
                        byte[] bytes = new byte[available];
                        stream.read(bytes, 0, available);
                        String content = new String(bytes, "UTF-8");
                        return ConfigContainer.fromJson(new JSONObject(content));
                    } catch (JSONException | FileNotFoundException e) {
                        // 文件不存在或内容不是有效的 JSON 时返回 null
                        return null;
                    } finally {
                        // Other IOExceptions from opening, reading or closing reach the caller of
                        // call(); once opened, the stream is closed on every path.
                        if (stream != null) {
                            stream.close();
                        }
                    }
                }
            }
        }
    }

    public CacheLoadTask(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
