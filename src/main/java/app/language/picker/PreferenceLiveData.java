/*
 * A string LiveData that persists each value it is given. Kind 0 saves through
 * AppUtils.persistPrimaryValue, and any other kind saves through persistSecondaryValue. Both
 * setters hand the value to LiveData first and then persist it on the calling thread. The
 * constructor's initial value is not persisted.
 */
package app.language.picker;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.core2.AppUtils;

public final class PreferenceLiveData extends MutableLiveData<String> {
    public final Application application;
    public final int kind;

    /**
     * The value is persisted immediately on the calling thread, while observers receive it later
     * on the main thread.
     */
    @Override
    public final void postValue(String value) {
      switch (kind) {
        case 0:
          super.postValue(value);
          AppUtils.persistPrimaryValue(application, value);
          return;
        default:
          super.postValue(value);
          AppUtils.persistSecondaryValue(application, value);
          return;
      }
    }

    @Override
    public final void setValue(String value) {
      switch (kind) {
        case 0:
          super.setValue(value);
          AppUtils.persistPrimaryValue(application, value);
          return;
        default:
          super.setValue(value);
          AppUtils.persistSecondaryValue(application, value);
          return;
      }
    }

    public PreferenceLiveData(Application application, String value, int kind) {
        super(value);
        this.kind = kind;
        this.application = application;
    }
}
