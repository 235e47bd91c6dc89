// Stand-in for an R8-merged Firebase components lambda (kind 1: the tracing wrapper that
// firebase-common keeps private): creates the component through its own factory inside a trace
// named after it.
package n6;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

public final class d_2 implements ComponentFactory {
    public final int kind;
    public final Component component;
    public final String name;

    public d_2(int kind, Component component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }

    @Override
    public Object create(ComponentContainer container) {
        FirebaseTrace.pushTrace(name);
        try {
            return component.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
    }
}
