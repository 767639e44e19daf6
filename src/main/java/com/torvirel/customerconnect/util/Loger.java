/*
 * Forwards debug messages to Log.d only while the static show flag is true.
 */
package com.torvirel.customerconnect.util;

import android.util.Log;

public class Loger {
    static boolean show = true;

    public static void d(String tag, String val) {

        if (show) {
            Log.d(tag, val);
        }
    }

}
