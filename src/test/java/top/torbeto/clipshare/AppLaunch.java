package top.torbeto.clipshare;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start under Robolectric, as RunApp runs it: each step prints what happened. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    @Test
    public void start() {
        System.out.println("[start] application " + RuntimeEnvironment.getApplication().getClass().getName());

        DartSide dart = DartSide.on(MyApplication.APP_CHANNEL);
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("notifyId", 7)).create().get();
        dart.calls.forEach(c -> System.out.println("[notification tap] Dart received " + c.method + " " + c.arguments));
        Intent opened = shadowOf(proxy).getNextStartedActivity();
        System.out.println("[notification tap] opened " + opened.getComponent().getClassName() + " extras " + opened.getExtras()
                + ", proxy finishing " + proxy.isFinishing());
    }
}
