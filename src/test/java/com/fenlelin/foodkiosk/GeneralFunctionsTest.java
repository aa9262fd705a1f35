/*
 * Robolectric tests of GeneralFunctions' fallbacks and RTL digit conversion, using the test
 * application's Context.
 */
package com.fenlelin.foodkiosk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.general.files.GeneralFunctions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GeneralFunctionsTest {
    private final GeneralFunctions generalFunc = new GeneralFunctions(RuntimeEnvironment.getApplication());

    @Test
    public void numbersAndJsonValuesFallBackToDefaults() {
        // " 30 " is trimmed to 30, while "3.5" throws NumberFormatException inside and so gives
        // the default 20, as null does.
        assertEquals(30, GeneralFunctions.parseIntegerValue(20, " 30 "));
        assertEquals(20, GeneralFunctions.parseIntegerValue(20, "3.5"));
        assertEquals(20, GeneralFunctions.parseIntegerValue(20, null));
        // optString turns the number 12 into "12"; a missing key and text that is no JSON object
        // both give "".
        assertEquals("12", generalFunc.getJsonValue("vOrderNo", "{\"vOrderNo\":12}"));
        assertEquals("", generalFunc.getJsonValue("vOrderNo", "{\"Action\":\"1\"}"));
        assertEquals("", generalFunc.getJsonValue("Action", "<html>"));
    }

    @Test
    public void labelsFallBackToTheGivenTextAndLtrNumbersStay() {
        assertEquals("Done", generalFunc.retrieveLangLBl("", "LBL_DONE"));
        // No string resource has this name, so the given text comes back.
        assertEquals("Ok", generalFunc.retrieveLangLBl("Ok", "LBL_NOT_SHIPPED"));
        assertEquals("Ok", generalFunc.retrieveLangLBl("Ok", ""));
        assertEquals("42", generalFunc.convertNumberWithRTL("42"));
    }

    @Test
    @Config(qualifiers = "fa-ldrtl")
    public void rtlModeWritesTheLocalesDigits() {
        assertTrue(generalFunc.isRTLmode());
        // In the fa locale the zero digit is U+06F0, so '1' becomes U+06F0 + 1 = U+06F1; '$' and
        // '.' stay.
        assertEquals("$\u06f1\u06f2.\u06f5\u06f0", generalFunc.convertNumberWithRTL("$12.50"));
        assertNull(generalFunc.convertNumberWithRTL(null));
    }
}
