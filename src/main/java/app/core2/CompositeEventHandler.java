package app.core2;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeEventHandler implements EventHandler {
    public final ArrayList handlers = new ArrayList();

    /**
     * The list stays empty when handlerConfig.enabled is false, and handle then does nothing.
     */
    public CompositeEventHandler(Context context, HandlerConfig handlerConfig) {
        if (handlerConfig.enabled) {
            handlers.add(new LogEventHandler(context, handlerConfig));
        }
    }

    @Override
    public final void handle(ConfigMarker configuration) {
        // Handlers run in the order they were added.
        for (EventHandler eventHandler : (ArrayList<EventHandler>) this.handlers) {
            eventHandler.handle(configuration);
        }
    }
}
