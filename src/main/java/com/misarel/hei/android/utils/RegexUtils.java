/*
 * Validates mainland mobile numbers by pattern, and 18-character resident identity numbers by
 * pattern plus a weighted check character.
 */
package com.misarel.hei.android.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The pattern checks form only: a non-zero first digit, a birth year from 1800 to 2099, a
     * month from 01 to 12 and a day from 01 to 31. It does not check real calendar dates, so 0231
     * passes.
     */
    private static final Pattern ID_CARD = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * A mainland mobile number: eleven digits starting 13 to 19.
     */
    public static boolean isMobile(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    /**
     * An 18-character resident identity number whose last character is its check code.
     */
    public static boolean checkIdCard(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        // The pattern has already ensured that the first 17 characters are digits, so charAt minus
        // '0' is always 0 to 9.
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum modulo 11 indexes the check codes; for example, a sum of 123 leaves 2,
        // which needs 'X'. Lower-case x is accepted through toUpperCase.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
