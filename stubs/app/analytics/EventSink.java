// Stand-in for Firebase's analytics connector interface (firebase-analytics is not served), under
// the project's name: the one call that AnalyticsEventLogger implements.
package app.analytics;

import android.os.Bundle;

public interface EventSink {
    void logEvent(String name, Bundle bundle, String eventOrigin);
}
