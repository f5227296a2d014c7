package com.elvatix.shougongzhezhi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, where OkGo answers and Glide delivers, until a condition holds; fails after
 * 10 s.
 */
public final class Wait {

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(1000000);
        }
    }

    /** Runs the main looper for the given time, for answers that are to change nothing. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }
}
