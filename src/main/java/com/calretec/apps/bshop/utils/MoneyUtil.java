package com.calretec.apps.bshop.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic on decimal strings, exact (no double rounding).
 */
public class MoneyUtil {

    /**
     * a - b, e.g. moneySub("100", "87.5") gives "12.5".
     */
    public static String moneySub(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }
}
