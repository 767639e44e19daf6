/*
 * Converts and compares dates held as "dd/MM/yyyy" strings, creating new SimpleDateFormat
 * instances on each call, so no formatter state is shared. Parse failures are printed rather than
 * thrown, and each method then falls back to a default: the original text, year 0, or "fail". The
 * two comparison methods report their result as the string "sucess" or "fail" instead of a
 * boolean.
 */
package com.torvirel.customerconnect.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimerHelper {

    private static final String TAG = "TimerHelper";

    /*To display todays Date*/
    public static String getTodaysDate() {

        // Uses the device's default time zone, e.g. day 5 of month 3 is formatted as "05/03/yyyy".
        final Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Log.d(TAG, "Today's date" + sdf.format(date));
        return sdf.format(date);

    }

    public static String getFormatedDate(String date) {

        String formattedDate = "";

        SimpleDateFormat Serversdf = new SimpleDateFormat("yyyy-MM-dd hh:ss:mm");
        SimpleDateFormat clientsdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            // Parses the server pattern and reformats it as dd/MM/yyyy; if parsing fails, the
            // input string is returned unchanged.
            formattedDate = clientsdf.format(Serversdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        Log.d(TAG, "formattedDate" + formattedDate);
        return formattedDate;

    }

    public static int getFormatedYear(String date) {

        int formattedDate = 0;

        SimpleDateFormat clientsdf = new SimpleDateFormat("dd/MM/yyyy");

        Date clientDate = null;

        try {
            clientDate = clientsdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A parse failure leaves clientDate null, so the method returns 0 instead of a year.
        if (clientDate != null) {
            Calendar cal = Calendar.getInstance();

            cal.setTime(clientDate);

            formattedDate = cal.get(Calendar.YEAR);

            Log.d(TAG, "formattedYear" + formattedDate);
        }

        return formattedDate;

    }

    public static String isFutureDate(String selectedDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date dtSelectedDate = null;
        Date currentDate = null;

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
        // Formatting today and then parsing it back drops the time of day, so the dates are
        // compared by calendar day only.
        String strCurrentDate = sdf1.format(new Date());

        try {
            dtSelectedDate = sdf.parse(selectedDate);
            currentDate = sdf.parse(strCurrentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String message = "fail";

        // Returns "sucess" only when the selected date is strictly after today; today, a past date
        // or an unparseable date gives "fail".
        if (dtSelectedDate != null && currentDate.compareTo(dtSelectedDate) < 0) {
            message = "sucess";
        }

        return message;
    }


    public static String compareDate(String strDate1, String strDate2) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date date1 = null;
        Date date2 = null;

        // If strDate1 fails to parse, strDate2 is never parsed and both dates stay null.
        try {
            date1 = sdf.parse(strDate1);
            date2 = sdf.parse(strDate2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String str = "fail";

        // Only a date2 strictly earlier than date1 yields "sucess"; equal, later or unparseable
        // dates all give "fail".
        if (date1 == null) {
            str = "fail";
        } else if (date2 != null && date2.compareTo(date1) > 0) {
            str = "fail";
        } else if (date2 != null && date2.compareTo(date1) < 0) {
            str = "sucess";
        } else if (date2 != null && date2.compareTo(date1) == 0) {
            str = "fail";
        } else {
            str = "fail";
        }

        return str;
    }

}
