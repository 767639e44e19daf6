/*
 * Static helpers for the UI and for input checks: a toast built from a custom layout, a check for
 * network availability, and a check of email format. None of them keeps any state.
 */
package com.torvirel.customerconnect.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.customerconnect.R;

public class Utils {

    public static String noInternetConnection = "Please connect to internet and try again";

    public static void showToast(Context context, String message){
        Toast toast = new Toast(context);
        // The context must be an Activity, because it is cast to one to inflate
        // R.layout.custom_toast; any other Context throws ClassCastException.
        View view = ((Activity) context)
                .getLayoutInflater().inflate(R.layout.custom_toast, null);

        TextView textView = (TextView) view.findViewById(R.id.toastMessage);

        textView.setText(message);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

    }
    public static boolean isConnectingToInternet(Context activityContext) {

        boolean isConnected = false;

        ConnectivityManager connectivity = (ConnectivityManager) activityContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {

            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();

            // Any non-null active network counts as connected; its connection state is not
            // examined.
            if (activeNetwork != null) {

                isConnected = true;

            } else {
                isConnected = false;
            }
        } else {
            isConnected = false;
        }
        return isConnected;
    }

    public static boolean isValidEmail(CharSequence target) {
        // A null target returns false; otherwise the whole sequence must match the platform's
        // EMAIL_ADDRESS pattern.
        if (target == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
