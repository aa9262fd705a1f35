/*
 * Robolectric tests of the menu-item and menu-tag list adapters, run in a plain Activity whose
 * content is one RecyclerView, and of the restricted-app binding. Each adapter test hands HashMap
 * rows to setUpdateData, lets the main looper lay out the list, then reads or taps row views by
 * id. The listener lambdas append to reported, so a test checks both the reported values and their
 * order.
 */
package com.fenlelin.foodkiosk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.files.deliverAll.FoodMenuAdapter;
import com.adapter.files.deliverAll.MenuTagAdapter;
import com.fenlelin.foodkiosk.databinding.ActivityAppRestrictedBinding;
import com.general.files.GeneralFunctions;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /** A local image, so Picasso reaches no host. */
    private static final String IMAGE = "android.resource://com.fenlelin.foodkiosk/" + R.mipmap.ic_no_icon;
    private Activity activity;
    private RecyclerView list;
    /**
     * Filled by the listener lambdas in call order; it starts empty in each test because JUnit
     * builds a new test instance per test method.
     */
    private final List<String> reported = new ArrayList<>();

    @Before
    public void setUp() {
        // Picasso.get() takes its Context from this provider, so it must be set up before any
        // adapter loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    private static HashMap<String, String> row(String... keysAndValues) {
        HashMap<String, String> row = new HashMap<>();
        // Reads the arguments as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private TextView text(int row, int id) {
        // Runs the queued main-looper work, including the list's layout pass after setAdapter or
        // setUpdateData, so the child at row exists and shows the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void foodMenuRowsShowPricesImageHeightAndReportTaps() {
        FoodMenuAdapter adapter = new FoodMenuAdapter(activity, new GeneralFunctions(activity),
                (id, position) -> reported.add(id + "@" + position));
        list.setAdapter(adapter);
        // A discounted item: StrikeoutPriceConverted is the old price,
        // fDiscountPricewithsymbolConverted the offer price, and heightOfImage the image height
        // the row must apply.
        adapter.setUpdateData(new ArrayList<>(Arrays.asList(row("vItemType", "Soup", "StrikeoutPriceConverted", "$5.00",
                "fOfferAmtNotZero", "Yes", "fDiscountPricewithsymbolConverted", "$4.00", "vImageResized", IMAGE,
                "heightOfImage", "150", "iFoodMenuId", "12", "pos", "4"))));
        TextView price = text(0, R.id.txtFoodMenuPrice);
        assertEquals("$5.00", price.getText().toString());
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("$4.00", text(0, R.id.txtOfferPrice).getText().toString());
        assertEquals(View.VISIBLE, text(0, R.id.txtOfferPrice).getVisibility());
        assertEquals(150, list.getChildAt(0).findViewById(R.id.menuImage).getLayoutParams().height);
        // The report joins iFoodMenuId and the row's pos value, so 12@4 comes from the data, not
        // from the adapter position 0.
        list.getChildAt(0).findViewById(R.id.cardArea).performClick();
        assertEquals(Arrays.asList("12@4"), reported);

        adapter.setUpdateData(new ArrayList<>(Arrays.asList(row("vItemType", "Tea", "StrikeoutPriceConverted", "$2.00",
                "fOfferAmtNotZero", "No", "vImageResized", IMAGE, "heightOfImage", "90", "iFoodMenuId", "13", "pos", "0"))));
        // The same TextView instance shows the row holder was reused, so the adapter must clear
        // the strike-through it set before rather than rely on a fresh view.
        assertSame(price, text(0, R.id.txtFoodMenuPrice));
        assertEquals("$2.00", price.getText().toString());
        // Masking with both flags checks that strike-through is off while anti-aliasing stays on.
        assertEquals(Paint.ANTI_ALIAS_FLAG, price.getPaintFlags() & (Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
        assertEquals(View.GONE, text(0, R.id.txtOfferPrice).getVisibility());
    }

    @Test
    public void menuTagsReportFirstTagOnceAndHighlightTappedTag() {
        MenuTagAdapter adapter = new MenuTagAdapter(activity, new GeneralFunctions(activity),
                (id, name, position) -> reported.add(name + "@" + position));
        list.setAdapter(adapter);
        // Neither tag is marked selected, yet the first is expected to be reported once as soon as
        // the data arrives.
        adapter.setUpdateData(new ArrayList<>(Arrays.asList(
                row("iFoodMenuId", "1", "name", "Pizza", "isSelect", "No", "vImageResized", IMAGE),
                row("iFoodMenuId", "2", "name", "Drinks", "isSelect", "No", "vImageResized", IMAGE))));
        assertEquals("Drinks", text(1, R.id.txtMenuName).getText().toString());
        assertEquals(Arrays.asList("Pizza@0"), reported);

        // Tapping the second tag should recolour both rows: white text for the tapped tag, black
        // for the one that lost the selection.
        list.getChildAt(1).findViewById(R.id.cardArea).performClick();
        int white = activity.getResources().getColor(R.color.white);
        assertEquals(white, text(1, R.id.txtMenuName).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.black), text(0, R.id.txtMenuName).getCurrentTextColor());
        assertEquals(Arrays.asList("Pizza@0", "Drinks@1"), reported);
    }

    @Test
    public void appRestrictedBindingHoldsTheLayoutsViews() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        // Three ways to get the binding are checked below: attached to parent here, bind on a
        // separately inflated root, and a detached inflate; each must expose the views
        // findViewById finds.
        ActivityAppRestrictedBinding attached = ActivityAppRestrictedBinding.inflate(inflater, parent, true);
        assertSame(parent, attached.getRoot().getParent());
        View root = inflater.inflate(R.layout.activity_app_restricted, null);
        for (ActivityAppRestrictedBinding binding : Arrays.asList(ActivityAppRestrictedBinding.bind(root),
                ActivityAppRestrictedBinding.inflate(inflater), attached)) {
            View view = binding.getRoot();
            assertSame(view.findViewById(R.id.appRestrictedImg), binding.appRestrictedImg);
            assertSame(view.findViewById(R.id.appRestrictedSubTitle), binding.appRestrictedSubTitle);
            assertSame(view.findViewById(R.id.appRestrictedTitle), binding.appRestrictedTitle);
            assertSame(view.findViewById(R.id.contactUsImg), binding.contactUsImg);
            assertSame(view.findViewById(R.id.okBtn), binding.okBtn);
            assertSame(view.findViewById(R.id.tryAgainBtn), binding.tryAgainBtn);
            // Guards against both sides being null, which assertSame alone would accept.
            assertTrue(binding.okBtn != null && binding.appRestrictedTitle != null);
        }
    }
}
