/*
 * An Application that acts as the process-wide ViewModelStoreOwner, so view models obtained
 * through it outlive any single activity.
 */
package com.transsion.translate;

import android.app.Application;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;

import app.compat.CompatHelper;

import analytics2.AppHolder;

public final class HiApplication extends Application implements ViewModelStoreOwner {
    // 保存当前Application对象引用
    public HiApplication application;

    // 应用级的ViewModelStore对象
    public ViewModelStore mAppViewModelStore;

    // 由当前Application创建
    public ViewModelProvider.AndroidViewModelFactory dependencies;

    @Override
    public final void onCreate() {
        super.onCreate();
        // This is set before AppHolder is built, so the holder receives this same instance.
        application = this;
        mAppViewModelStore = new ViewModelStore();
        dependencies = CompatHelper.getViewModelProvider(this);
        new AppHolder(application);
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        // This is null until onCreate has run.
        return mAppViewModelStore;
    }
}
