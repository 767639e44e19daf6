/*
 * Base for the app's activities. On creation each one registers with CCApplication and installs an
 * ExceptionHandler. It also offers helpers for action-bar titles, a network check, one-button
 * message dialogs and logging. showMessage and showInfo are static and take the context to build
 * the dialog on, while showAlertBoxCallBack wires the OK button to finish this activity. m_me and
 * m_messageDialog are static, so all instances share them.
 */
package com.torvirel.customerconnect.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvirel.customerconnect.R;

public class BaseActivity extends ActionBarActivity {
	/**
	 * Set only by the first BaseActivity created while it is null and never cleared here, so it
	 * keeps pointing at that first instance.
	 */
	public static BaseActivity m_me = null;
	private static AlertDialog m_messageDialog = null;
	private ActionBar actionBar = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both title helpers use this field, so the theme must supply a support action bar.
		actionBar = this.getSupportActionBar();

		if (BaseActivity.m_me == null)
			m_me = this;

		// Runs on every onCreate, so each new activity registers itself and replaces the
		// process-wide handler with one holding it.
		CCApplication.setCurrentActivity(this);
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());

	}

	public static void showInfo(String msg, AlertCallBack alertCallBack,
			Context context) {
		showMessage("Message", msg, alertCallBack, context);
	}

	public void createCutomActionBarTitle(String titile) {
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = LayoutInflater.from(this);
		// Inflated with no parent so it can be installed as the custom view.
		View v = inflator.inflate(R.layout.custom_action_bar, null);
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Regular.ttf");
		final TextView actionBartitle = (TextView) v
				.findViewById(R.id.titleFragment1);

		actionBartitle.setText(titile);
		actionBartitle.setTypeface(face);

		actionBar.setCustomView(v);
	}

	/**
	 * True whenever the system reports an active network, false when it reports none.
	 */
	public boolean isNetConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean flag = false;
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			flag = true;
		}

		return flag;
	}

	public void showAlertBoxCallBack(String message) {
		AlertCallBack alertlisner = new AlertCallBack() {

			@Override
			public void onAlertYESClick() {

			}

			@Override
			public void onAlertOKClick() {

				// OK closes the activity that showed the message.
				finish();

			}

			@Override
			public void onAlertNOClick() {

			}
		};
		BaseActivity.showInfo(message, alertlisner, this);

	}

	public void setActionbarFont(String actibarTitle) {
		SpannableString sbarTitle = new SpannableString(actibarTitle);
		Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Regular.ttf");
		sbarTitle.setSpan(font, 0, sbarTitle.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(sbarTitle);
	}

	public static void showMessage(String title, String message,
			final AlertCallBack alertCallBack, Context con) {
		if (con != null) {
			// The cast requires con to be an Activity. A null context or a finishing activity
			// means no dialog and no callback.
			if (!((Activity) con).isFinishing()) {
				m_messageDialog = new AlertDialog.Builder(con).create();
				if (m_messageDialog.isShowing())
					m_messageDialog.dismiss();
				m_messageDialog.setTitle(title);
				// Not cancelable, so back or an outside tap cannot close it; OK is the only way
				// out.
				m_messageDialog.setCancelable(false);
				m_messageDialog.setMessage(message);
				// Only an OK button is set, so a null callback just closes the dialog.
				m_messageDialog.setButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (alertCallBack != null) {
									alertCallBack.onAlertOKClick();
								}
							}
						});
				m_messageDialog.show();
			}
		}
	}

	public static void log(String message) {
		try {

			Log.e("Message", message);

		} catch (Exception e) {
		}
	}

	/**
	 * Relaunches this activity with the same intent that started it.
	 */
	public void startActivity() {
		Intent myintent = getIntent();
		startActivity(myintent);

	}

	public static void logError(Exception ex) {
		ex.printStackTrace();
		return;

	}

}
