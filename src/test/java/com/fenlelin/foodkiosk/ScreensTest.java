/*
 * Robolectric tests of the delivery-selection and order-type screens and of the idle restart.
 * deliverySelection starts the delivery-selection screen with fixed extras that the tests expect
 * forwarded unchanged. Started activities and results are read through Robolectric shadows, and
 * time moves only by idling the main looper, which is what fires MyApp's CountDownTimer.
 */
package com.fenlelin.foodkiosk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.fenlelin.foodkiosk.deliverAll.OrderDeliverySelActivity;
import com.fenlelin.foodkiosk.deliverAll.OrderTypeActivity;
import com.fenlelin.foodkiosk.deliverAll.PaymentSelectionActivity;
import com.general.files.MyApp;
import com.view.MaterialRippleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static Activity deliverySelection() {
        // amt, OrderDetails and iCompanyId are the values each forwarded intent must carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeliverySelActivity.class)
                .putExtra("amt", "$9.00").putExtra("OrderDetails", "[]").putExtra("iCompanyId", "3");
        return Robolectric.buildActivity(OrderDeliverySelActivity.class, intent).setup().get();
    }

    @Test
    public void dineInAndTakeawayForwardTheOrder() {
        Activity activity = deliverySelection();
        // Each tap starts its own payment screen: take-away sends eTakeAway Yes and dine-in sends
        // No.
        activity.findViewById(R.id.dineArea).performClick();
        activity.findViewById(R.id.takAwayArea).performClick();
        for (String takeAway : new String[] {"Yes", "No"}) { // latest first
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PaymentSelectionActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(takeAway, next.getStringExtra("eTakeAway"));
            assertEquals("$9.00", next.getStringExtra("amt"));
            assertEquals("[]", next.getStringExtra("OrderDetails"));
            assertEquals("3", next.getStringExtra("iCompanyId"));
        }
        // The close icon is expected to finish this screen.
        activity.findViewById(R.id.closeImg).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void idleKioskRestartsAndTouchRestartsCountdown() {
        Activity activity = deliverySelection();
        Looper main = Looper.getMainLooper();
        // 55 s pass, then a touch; after another 58 s, 113 s from the start, nothing may have
        // started, which shows the touch restarted the 60 s countdown.
        shadowOf(main).idleFor(Duration.ofMillis(MyApp.IDLE_TIME_MILLIS - 5000));
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(main).idleFor(Duration.ofMillis(MyApp.IDLE_TIME_MILLIS - 2000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Three more seconds make 61 s since the touch, past IDLE_TIME_MILLIS, so the launch
        // intent with NEW_TASK and CLEAR_TASK must have started.
        shadowOf(main).idleFor(Duration.ofSeconds(3));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDeliverySelActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void orderTypeNeedsATapThenReturnsTheChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTypeActivity.class).putExtra("iCompanyId", "3");
        Activity activity = Robolectric.buildActivity(OrderTypeActivity.class, intent).setup().get();
        // Clicks go to getChildView(), the wrapped first child, not to the layout itself.
        MaterialRippleLayout done = activity.findViewById(R.id.btn_type2);

        // Without a choice, Done must only show a toast and keep the screen open.
        done.getChildView().performClick();
        assertEquals("Please select dine in or take away", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After choosing take-away, Done finishes with RESULT_OK and returns iCompanyId and
        // eTakeAway in the result intent.
        activity.findViewById(R.id.takAwayArea).performClick();
        done.getChildView().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("3", result.getStringExtra("iCompanyId"));
        assertEquals("Yes", result.getStringExtra("eTakeAway"));
    }
}
