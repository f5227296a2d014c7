/*
 * Guards against repeated clicks with one timer per key: check returns true when the same key was
 * accepted less than 1000 ms ago, and false otherwise. Keys are compared by their toString value
 * and kept in a list for the life of the AntiShake instance; the list only ever grows.
 */
package com.elvatix.shougongzhezhi.tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AntiShake {
    private List<OneClickUtil> utils = new ArrayList<>();
    public AntiShake() {
        super();
    }

    // 判断是否重复点击
    public boolean check(Object methodName) {
        if(methodName == null) {
            // With no key given, a method name taken from the current thread's stack trace becomes
            // the key.
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        }
        String m = methodName.toString();
        for(OneClickUtil o : utils) {
            if(o.getMethodName().equals(m)) {
                return o.check();
            }
        }
        OneClickUtil o = new OneClickUtil(m);
        utils.add(o);
        return o.check();
    }

    public boolean check() {
        return check(null);
    }

    public class OneClickUtil {
        private long lastClickTime = 0;

        public static final int MIN_CLICK_DELAY_TIME = 1000;

        private String methodName;

        public OneClickUtil(String methodName) {
            this.methodName = methodName;
        }

        public String getMethodName() {
            return methodName;
        }

        public boolean check() {
            boolean flag = false;
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Only an accepted click moves lastClickTime, so the window counts from the last
            // accepted tap. Taps at 0, 600 and 1100 ms return false, true, false.
            if(currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                flag = false;
                lastClickTime = currentTime;
            } else {
                flag = true;
            }
            return flag;
        }
    }
}
