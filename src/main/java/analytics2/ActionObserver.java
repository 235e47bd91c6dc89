package analytics2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to its function.
 */
public final class ActionObserver implements Observer<Object> {
    private final Function1<Object, Object> function;

    public final int kind;

    public ActionObserver(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
