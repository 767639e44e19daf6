/*
 * Produces two identifiers stored in the private "TractorEnquiryPreference" preferences. The first
 * is a timestamp id, created on the first request and returned unchanged after that. The second is
 * a reference counter that goes up by one on each call. Both methods read the stored value first
 * and write the new value back with commit, so it persists across calls and app restarts.
 */
package com.torvirel.customerconnect.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Calendar;

/**
 * Reference Id and Unique Id
 */
public class Generator {
    /*
Method to generate a timestamp based unique id, stored once in preferences
*/
    public static String getUniqueId(Context context) {

        String uniqueId;
        SharedPreferences pref = context.getSharedPreferences("TractorEnquiryPreference", Context.MODE_PRIVATE);
        uniqueId = pref.getString("UID", null); // getting String

        // A missing or empty stored id starts generation; any other stored value is returned as it
        // is.
        if (uniqueId == null || uniqueId.equals("")) {

            Calendar cal = Calendar.getInstance();

            String second = String.valueOf(cal.get(Calendar.SECOND));

            String minute = String.valueOf(cal.get(Calendar.MINUTE));

            String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));

            String year = String.valueOf(cal.get(Calendar.YEAR));

            // Calendar.MONTH is zero-based, so one is added to get a month from 1 to 12.
            String month = String.valueOf(cal.get(Calendar.MONTH) + 1);

            String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));


            // The integer copies are used only for the padding checks below.
            int seconds = Integer.valueOf(second);

            int minutes = Integer.valueOf(minute);

            int hours = Integer.valueOf(hour);

            int months = Integer.valueOf(month);

            int days = Integer.valueOf(day);


            // Each field under ten gets a leading zero so every part has a fixed width, e.g.
            // minute 7 becomes "07".
            if (seconds <= 9) {

                second = "0" + second;
            }
            if (minutes <= 9) {

                minute = "0" + minute;
            }

            if (hours <= 9) {

                hour = "0" + hour;
            }

            if (months <= 9) {

                month = "0" + month;

                Log.i("Unique Id", "Month Is" + month);
            }
            if (days <= 9) {

                day = "0" + day;

                Log.i("Unique Id", "Date Is" + day);
            }

            // Joins the parts into a 14-digit string in year, month, day, hour, minute, second
            // order, with the hour in 24-hour form.
            String randomNo = year + month + day + hour + minute + second;

            Log.i("Unique Id", "Is" + randomNo);

            SharedPreferences.Editor editor = context.getSharedPreferences("TractorEnquiryPreference", Context.MODE_PRIVATE).edit();
            editor.putString("UID", randomNo); // Storing string
            // Creating the id for the first time also sets "status" to "inactive".
            editor.putString("status", "inactive"); // Storing string
            // commit writes synchronously, so the id is stored before it is returned.
            editor.commit();

            uniqueId = randomNo;
        }

        return uniqueId;
    }

    //New REf Code

    public static String getNewRefCode(Context context) {

        String refCode;
        String newRefCode = "001";
        SharedPreferences pref = context.getSharedPreferences("TractorEnquiryPreference",
                Context.MODE_PRIVATE);
        refCode = pref.getString("RefCode", null); // getting String

        // On the first call the counter is seeded at "1" and the padded "001" is returned.
        if (refCode == null || refCode.equals("")) {
            SharedPreferences.Editor editor = context.getSharedPreferences("TractorEnquiryPreference", Context.MODE_PRIVATE).edit();
            editor.putString("RefCode", "1"); // Storing string

            editor.commit();
            newRefCode = "001";
        } else {
            // Throws NumberFormatException if the stored value is not an integer.
            int refCodeNo = Integer.parseInt(refCode);

            refCodeNo++;

            SharedPreferences.Editor editor = context.getSharedPreferences("TractorEnquiryPreference", Context.MODE_PRIVATE).edit();
            editor.putString("RefCode", refCodeNo + ""); // Storing string

            editor.commit();
            // Later results are not zero padded: a stored "1" gives "2", and a stored "9" gives
            // "10".
            newRefCode = refCodeNo + "";
        }

        return newRefCode;
    }
}
