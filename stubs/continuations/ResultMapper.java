// Stand-in for an R8-merged Firebase Messaging continuation (kind 3: the broadcast fallback's
// result, which is always 403).
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ResultMapper implements Continuation {
    public ResultMapper(int kind) {
    }

    @Override
    public Object then(Task task) {
        return 403;
    }
}
