/*
 * Abstract base for ResultListener implementations; it adds no members.
 */
package app.listener;

import app.result.ResultListener;

public abstract class AbstractResultListener implements ResultListener {
}
