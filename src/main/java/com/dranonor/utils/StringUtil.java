package com.dranonor.utils;

public class StringUtil {

    /**
     * A mobile number is 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1\\d{10}");
    }
}
