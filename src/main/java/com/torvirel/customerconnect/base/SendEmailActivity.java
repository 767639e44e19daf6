/*
 * Screen opened after a crash. It installs its own ExceptionHandler, shows the sendemail layout
 * with the logo as action-bar background, and mails the report from the "error" extra through
 * LongOperation.
 */
package com.torvirel.customerconnect.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.torvirel.customerconnect.R;

public class SendEmailActivity extends Activity {
	private ActionBar _actionBar = null;
	private Drawable _imgsmall = null;
	private Drawable _imglarge = null;
	/**
	 * Static hand-off to LongOperation, which reads it on its worker thread.
	 */
	public static String m_msgbody="";
	
	public SendEmailActivity() {

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
	    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
		this.setContentView(R.layout.sendemail);
		_actionBar = getActionBar();
		_actionBar.setDisplayShowTitleEnabled(false);
		_imgsmall = this.getResources().getDrawable(R.drawable.logo);
		_imglarge = this.getResources().getDrawable(
				R.drawable.logo);
		_actionBar.setBackgroundDrawable(_imgsmall);
		_actionBar.setTitle("");
		_actionBar.setDisplayShowHomeEnabled(false);
		_actionBar.setDisplayHomeAsUpEnabled(false);
		sending();

	}
	public void sending() {
		try{
		// Must be set before execute so the worker sends this report; a missing extra stores null.
		m_msgbody=getIntent().getStringExtra("error");
     	LongOperation s=new LongOperation();
     	s.execute();
		}catch(Exception ex)
		{
			
			Log.e("SendMail", ex.getMessage(), ex);
		}

}
	@Override
	public  void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    // Landscape and portrait pick _imglarge and _imgsmall, both loaded from R.drawable.logo;
	    // any other orientation leaves the background as it is.
	    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	 	_actionBar.setBackgroundDrawable(_imglarge);
	    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
	    _actionBar.setBackgroundDrawable(_imgsmall);
		}
	}

}
