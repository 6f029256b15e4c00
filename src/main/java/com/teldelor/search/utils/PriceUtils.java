/*
 * Turns a double price into display text with BigDecimal, so rounding works on decimal digits.
 */
package com.teldelor.search.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceUtils {

    // 最多两位小数并去掉末尾的 0：15.5、19.99；halfUp 为 false 时截断
    public static String formatPrice(double price, boolean halfUp) {
        // E.g. 19.995 gives "20" with halfUp and "19.99" without; toPlainString keeps 20 from
        // showing as 2E+1.
        return BigDecimal.valueOf(price).setScale(2, halfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }
}
