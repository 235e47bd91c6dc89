// Stand-in for Firebase Remote Config's activate step after a fetch (firebase-config is not
// served): once the fetch succeeded, the fetched configs, if any, become the active ones.
package app.cache;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CacheListener implements OnCompleteListener<Object> {
    private final CacheStore store;

    public CacheListener(CacheStore store) {
        this.store = store;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (!task.isSuccessful()) {
            Log.w("FirebaseRemoteConfig", "Fetch failed", task.getException());
            return;
        }
        store.primaryCache.get().onSuccessTask(store.executor,
                fetched -> fetched == null ? Tasks.forResult(null) : store.secondaryCache.put(fetched));
    }
}
