/*
 * Pins RegexUtils.checkIdCard and isMobile to accepted and refused samples.
 */
package com.misarel.hei.android.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilsTest {

    @Test
    public void anIdNumberMustCarryItsCheckCode() {
        assertTrue(RegexUtils.checkIdCard("11010519491231002X"));
        assertTrue(RegexUtils.checkIdCard("11010519491231002x"));
        // The first seventeen characters match the accepted samples and only the last differs, so
        // only the check code is wrong.
        assertFalse(RegexUtils.checkIdCard("110105194912310021"));
        // Sixteen characters, too short.
        assertFalse(RegexUtils.checkIdCard("1101051949123100"));
    }

    @Test
    public void aMobileNumberHasElevenDigitsFrom13() {
        assertTrue(RegexUtils.isMobile("13800138000"));
        assertFalse(RegexUtils.isMobile("12800138000"));
        // Ten digits.
        assertFalse(RegexUtils.isMobile("1380013800"));
    }
}
