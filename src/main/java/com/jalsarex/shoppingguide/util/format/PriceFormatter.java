/*
 * String formatting helpers for prices, coupon amounts and countdown digits.
 */
package com.jalsarex.shoppingguide.util.format;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 价格、券额和倒计时数字的显示格式
 */
public class PriceFormatter {
    /**
     * 去掉多余的 0，如 "9.90" -> "9.9"、"20.00" -> "20"
     */
    public static String format(String price) {
        try {
            // toPlainString avoids the exponent form that stripTrailingZeros can produce. For
            // example, "100" strips to 1E+2 but is printed as 100.
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            // Null or non-numeric input is returned unchanged.
            return price;
        }
    }

    public static CharSequence formatCoupon(String couponValue) {
        return format(couponValue) + "元券";
    }

    public static String formatTwoDigits(int value) {
        // Pads to two digits; values of 100 or more are printed in full.
        return String.format(Locale.CHINA, "%02d", value);
    }

    /**
     * 毫秒显示为两位（百分之一秒）
     */
    public static String formatMillis(int millis) {
        // Drops the last digit: 999 ms gives 99, and 50 ms gives 05.
        return formatTwoDigits(millis / 10);
    }
}
