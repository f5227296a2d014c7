/*
 * Returns the first day of the current month as year-month-01.
 */
package com.elvatix.shougongzhezhi.tools;

import java.util.Calendar;

public class DateUtil {

    public static String getCurrentDate(){
        Calendar cd = Calendar.getInstance();
        int year = cd.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1. The month is not zero-padded, so March gives
        // 3.
        int month = cd.get(Calendar.MONTH)+1;
        return String.valueOf(year)+"-"+String.valueOf(month)+"-"+"01";
    }
}
