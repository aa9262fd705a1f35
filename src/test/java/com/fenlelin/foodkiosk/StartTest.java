/*
 * Checks that the package's launch intent, run under Robolectric, starts the app as MyApp and
 * opens the dine-in and take-away choice with its two labels.
 */
package com.fenlelin.foodkiosk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.fenlelin.foodkiosk.deliverAll.OrderDeliverySelActivity;
import com.general.files.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void launchIntentOpensDineInAndTakeawayChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest, so the test follows whatever
        // activity is declared there rather than naming one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // the lookups below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(app instanceof MyApp);
        assertTrue(activity instanceof OrderDeliverySelActivity);
        // A missing view id gives null here, so the test fails with a NullPointerException rather
        // than an assertion message.
        assertEquals("Dine In", ((TextView) activity.findViewById(R.id.dineInHtxt)).getText().toString());
        assertEquals("Take Away", ((TextView) activity.findViewById(R.id.takeawayHtxt)).getText().toString());
    }
}
