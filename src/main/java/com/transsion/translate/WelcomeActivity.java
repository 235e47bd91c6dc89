/*
 * A splash screen that hides the navigation bar and observes the subscription state as LiveData.
 * It then moves on to the conversation screen or closes, depending on the result returned for
 * request 1001. The service fetched from MediatorService is both the source of the subscription
 * flow and the object handed to the observer.
 */
package com.transsion.translate;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.room.ActionLambda;

import com.collo.translateapp.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.transsion.translate.ui.converse.ConverseActivity;
import com.ts.lib.common.mediator.MediatorService;

import app.core2.LogUtils;

import billing.StartSttJob;
import billing.SubscriptionCollector;
import app.billing.SubscriptionListener2;
import app.billing.SubscriptionManager;

import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import analytics2.ActionObserver;

import base.BaseActivity;

public final class WelcomeActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        SubscriptionListener2 subscription = MediatorService.INSTANCE.getService(SubscriptionListener2.class);
        // The cast requires the registered SubscriptionListener2 to be a SubscriptionManager; any
        // other implementation throws ClassCastException here.
        SubscriptionManager manager = (SubscriptionManager) subscription;

        // 订阅信息流，切换到后台调度器上执行后转为LiveData
        Flow subscriptionFlow = FlowKt.onEach(FlowKt.flow(new SubscriptionCollector(manager, null)), new StartSttJob(null));
        CoroutineContext dispatcher = Dispatchers.getIO();
        // Flow.flowOn makes the same check: a context holding a Job would tie the flow to that
        // job's lifetime, so it is rejected.
        if (dispatcher.get(Job.Key) != null) {
            String msg = "Flow context cannot contain job in it. Had " + dispatcher;
            throw new IllegalArgumentException(msg.toString());
        }
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // Dispatchers.IO never equals the empty context, so the flow is always moved onto IO: a
        // fusible flow takes the dispatcher into its own channel, and any other flow is wrapped in
        // a channel-backed operator with suspending overflow.
        if (!dispatcher.equals(context)) {
            if (subscriptionFlow instanceof FusibleFlow) {
                subscriptionFlow = ((FusibleFlow) subscriptionFlow).fuse(dispatcher, -3, BufferOverflow.SUSPEND);
            } else {
                subscriptionFlow = new ChannelFlowOperatorImpl(subscriptionFlow, dispatcher, -3, BufferOverflow.SUSPEND);
            }
        }
        // The LiveData keeps collecting for 5000 ms after its last active observer goes away, so a
        // short stop such as a rotation does not restart the flow.
        LiveData subscribeInfo = FlowLiveDataConversions.asLiveData(subscriptionFlow, context, 5000L);

        // Observation is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        subscribeInfo.observe(this, new ActionObserver(new ActionLambda(1, this, subscription), 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 is handled; any other request code falls through after super.
        if (requestCode == 1001) {
            String msg;
            switch (resultCode) {
                // -1 equals Activity.RESULT_OK. Both -1 and -100 go on to the conversation screen,
                // while any other result code logs and finishes without opening it.
                case -1:
                    msg = "onActivityResult--->订阅成功";
                    break;
                case -100:
                    msg = "onActivityResult--->关闭订阅";
                    break;
                default:
                    LogUtils.logWithTag(Log.INFO, "TS.voice", "onActivityResult--->未订阅");
                    finish();
                    return;
            }
            LogUtils.logWithTag(Log.INFO, "TS.voice", msg);
            openConverse();
        }
    }

    public final void openConverse() {
        Intent i = new Intent(this, ConverseActivity.class);
        // Finishing afterwards removes the splash screen from the back stack, so Back from the
        // conversation screen does not return here.
        startActivity(i);
        finish();
    }
}
