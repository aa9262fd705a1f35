/*
 * Robolectric tests of checkout: the payment screen's details dialog, the order request and the
 * confirmation screen that restarts the kiosk. Each test starts its own KioskServer and writes its
 * URL to the SERVER_URL preference that ApiHandler reads before each call. Tests drive screens
 * through their views, wait for ApiHandler's loader to close, then check what the server recorded,
 * the Realm cart and the next started activity.
 */
package com.fenlelin.foodkiosk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.fenlelin.foodkiosk.deliverAll.KioskOrderDetailsActivity;
import com.fenlelin.foodkiosk.deliverAll.PaymentSelectionActivity;
import com.realmModel.Cart;
import com.view.editBox.MaterialEditText;

import io.realm.Realm;
import kiosk.KioskServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Two cart lines as a JSON array, passed unchanged as the OrderDetails extra.
     */
    private static final String ORDER = "[{\"iMenuItemId\":\"12\",\"iQty\":2,\"fPrice\":\"4.50\"},{\"iMenuItemId\":\"7\",\"iQty\":1,\"fPrice\":\"1.25\"}]";
    private KioskServer server;

    @Before
    public void startServer() throws Exception {
        // The confirmation test later expects "5" back as the OrderPlacedScreenTime extra.
        server = new KioskServer(5);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SERVER_URL", server.getUrl()).commit();
    }

    @After
    public void stopServer() {
        // Each test gets a new server, so recorded orders never carry over between tests.
        server.stop();
    }

    private static Activity payment(String orderDetails) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSelectionActivity.class)
                .putExtra("amt", "$10.25").putExtra("iCompanyId", "1").putExtra("eTakeAway", "Yes");
        return Robolectric.buildActivity(PaymentSelectionActivity.class, intent.putExtra("OrderDetails", orderDetails)).setup().get();
    }

    /** Taps the payment card, fills the details dialog, taps OK; returns the dialog. */
    private static Dialog submit(Activity activity, int card, String name, String email, String mobile) {
        // card is the view id of the payment option, cashArea or cardArea, whose tap opens the
        // details dialog.
        activity.findViewById(card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((MaterialEditText) dialog.findViewById(R.id.NameBox)).setText(name);
        ((MaterialEditText) dialog.findViewById(R.id.emailBox)).setText(email);
        ((MaterialEditText) dialog.findViewById(R.id.mobileBox)).setText(mobile);
        dialog.findViewById(R.id.okTxt).performClick();
        return dialog;
    }

    /** Waits until the loader that the order call shows is gone, running the main looper. */
    private static void awaitResponse() throws InterruptedException {
        // The latest dialog at this point is the loader that ApiHandler shows while the order call
        // runs.
        Dialog loader = ShadowDialog.getLatestDialog();
        // Polls for up to 500 × 20 ms, about ten seconds; idling the main looper is what runs
        // ApiHandler's posted delivery, which dismisses the loader.
        for (int i = 0; i < 500 && loader.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loader.isShowing());
    }

    private static CharSequence error(Dialog dialog, int id) {
        return ((MaterialEditText) dialog.findViewById(id)).getError();
    }

    @Test
    public void invalidDetailsShowEveryErrorAndSendNothing() {
        Activity activity = payment(ORDER);
        // " " trims to empty, so the name counts as missing, and "12" is expected to fail the
        // mobile rule; the dialog must stay open showing all three errors.
        Dialog dialog = submit(activity, R.id.cashArea, " ", "not-an-email", "12");
        assertEquals("Required field", error(dialog, R.id.NameBox).toString());
        assertEquals("Invalid email address", error(dialog, R.id.emailBox).toString());
        assertEquals("Invalid mobile number", error(dialog, R.id.mobileBox).toString());
        assertTrue(dialog.isShowing());

        // With no EMAIL_OPTIONAL preference set, a blank e-mail is expected to be required, while
        // the three-digit mobile passes.
        dialog = submit(activity, R.id.cardArea, "Ann", "", "123");
        assertEquals("Required field", error(dialog, R.id.emailBox).toString());
        assertTrue(dialog.isShowing());
        assertTrue(server.getOrders().isEmpty());
    }

    @Test
    public void validOrderEmptiesCartAndOpensConfirmation() throws Exception {
        // Turns on the optional e-mail rule, so isEmailBlankAndOptional lets the blank e-mail
        // below through.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("EMAIL_OPTIONAL", true).commit();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // An empty Cart row, so the later isEmpty check proves that placing the order clears the
        // cart.
        realm.copyToRealm(new Cart());
        realm.commitTransaction();
        Activity activity = payment(ORDER);

        assertFalse(submit(activity, R.id.cardArea, "Ann", "", "5551234").isShowing());
        awaitResponse();

        assertEquals(1, server.getOrders().size());
        assertEquals("Card", server.getOrders().get(0).get("ePaymentOption"));
        // UserDetails travels as a JSON string inside the form post, so it is parsed before
        // reading userMobile.
        assertEquals("5551234", new JSONObject(server.getOrders().get(0).get("UserDetails")).getString("userMobile"));
        assertTrue(realm.isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KioskOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("vOrderNo"));
        assertEquals("$10.25", next.getStringExtra("AmountPaidText"));
        assertEquals("5", next.getStringExtra("OrderPlacedScreenTime"));
    }

    @Test
    public void refusedOrderShowsTheServersLabel() throws Exception {
        // With no OrderDetails extra, the server is expected to refuse the order.
        Activity activity = payment(null);
        submit(activity, R.id.cashArea, "Ann", "ann@example.com", "5551234");
        awaitResponse();

        // The latest dialog is now the message shown for the refusal, and no confirmation screen
        // may start.
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("Your order is missing details. Please try again.",
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void confirmationShowsOrderThenRestartsKiosk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KioskOrderDetailsActivity.class)
                .putExtra("vOrderNo", "42").putExtra("AmountPaidText", "$10.25").putExtra("OrderPlacedScreenTime", "3");
        // A first screen is built and destroyed at once; the final null check shows its timer must
        // not cause a second restart.
        Robolectric.buildActivity(KioskOrderDetailsActivity.class, intent).setup().destroy();
        Activity activity = Robolectric.buildActivity(KioskOrderDetailsActivity.class, intent).setup().get();
        assertEquals("42", ((TextView) activity.findViewById(R.id.orderVtxt)).getText().toString());
        assertEquals("$10.25", ((TextView) activity.findViewById(R.id.billSummeryTxt)).getText().toString());
        // Back is expected to be ignored on the confirmation screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // OrderPlacedScreenTime is 3, so nothing may start by 2.5 s and the restart must have come
        // by 3.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The restart is the app's launch screen, started by MyApp.restartWithGetDataApp with both
        // task flags.
        assertEquals("com.fenlelin.foodkiosk.deliverAll.OrderDeliverySelActivity", restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
