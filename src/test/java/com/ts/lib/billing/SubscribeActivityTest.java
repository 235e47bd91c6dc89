package com.ts.lib.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.collo.translateapp.R;
import com.ts.lib.common.mediator.MediatorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.billing.SubscriptionListener2;
import app.billing.SubscriptionManager;
import app.subscribe.SubscribeBilling;
import prefs.PreferencesProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeActivityTest {
    private SubscriptionManager manager;

    @Before
    public void registerBilling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesProvider.init(app);
        Field services = MediatorService.class.getDeclaredField("serviceMap");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).clear();
        manager = new SubscriptionManager(app);
        MediatorService.INSTANCE.register(SubscriptionListener2.class, manager);
        manager.establishConnection();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> manager.productJob.join(continuation));
    }

    @Test
    public void showsThePlans() {
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getViewModel().purchaseStateFlow.getValue() instanceof SubscribeBilling);
        assertEquals(View.GONE, activity.mBinding.lottieLoading.getVisibility());
        assertEquals("$4.99 every 3 months", activity.mBinding.tvPrice.getText().toString());
        assertEquals(activity.getString(R.string.subscribe_btn_label), activity.mBinding.btnTrySub.getText().toString());
    }
}
