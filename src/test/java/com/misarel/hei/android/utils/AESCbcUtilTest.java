/*
 * Round-trips a JSON order body through AESCbcUtil.encrypt and decrypt with one IV and key, and
 * checks that decrypting with another key, or decrypting text that is not Base64, does not yield
 * the plaintext.
 */
package com.misarel.hei.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESCbcUtilTest {
    private static final String IV = "0123456789abcdef";
    private static final String KEY = "fedcba9876543210";

    @Test
    public void anOrderBodyComesBackFromItsCipherText() {
        String order = "{\"channelName\":\"m4399_online\",\"goodsId\":\"gold_6\",\"price\":\"6\"}";
        String data = AESCbcUtil.encrypt(order, IV, KEY);
        assertNotEquals(order, data);
        assertEquals(order, AESCbcUtil.decrypt(data, IV, KEY));
    }

    @Test
    public void theWrongKeyOrNonBase64GivesEmptyText() {
        String data = AESCbcUtil.encrypt("secret", IV, KEY);
        // Only inequality is asserted here, so an empty result and a garbled one both pass.
        assertNotEquals("secret", AESCbcUtil.decrypt(data, IV, "0000000000000000"));
        assertEquals("", AESCbcUtil.decrypt("not base64 at all", IV, KEY));
    }
}
