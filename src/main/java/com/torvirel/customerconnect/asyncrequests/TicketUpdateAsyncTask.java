/*
 * Posts a JSON object to a given URL in the background and reports the first line of the reply to
 * a TickithistoryUpdateAsyncTaskCallback. The constructor records the callback, context, message,
 * request type and body. onPreExecute creates a ProgressDialog, which appears only for type
 * "normal" outside sync. onPostExecute uses the dialog state and CallDetails.isCalledFromSync to
 * decide whether m_response reaches the callback.
 */
package com.torvirel.customerconnect.asyncrequests;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.torvirel.customerconnect.R;
import com.torvirel.customerconnect.activity.CallDetails;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class TicketUpdateAsyncTask extends AsyncTask<String, Void, Boolean> {
	/**
	 * Each task has its own, so a task that ends first does not close another one's.
	 */
	public ProgressDialog dialog = null;
	private Context m_context = null;
	private JSONObject jsonobj = null;
	private TickithistoryUpdateAsyncTaskCallback myAsyncTaskCallback = null;

	private String m_dialogMessage = "";
	String m_reqType = "";
	/**
	 * Filled by doInBackground, read by onPostExecute; null when the request failed before
	 * reading.
	 */
	private String m_response;

	public TicketUpdateAsyncTask(
			TickithistoryUpdateAsyncTaskCallback asyncCallback, Context context,
			String message, String reqType, JSONObject jsonObject) {

		m_reqType = reqType;
		myAsyncTaskCallback = asyncCallback;
		m_context = context;
		m_dialogMessage = message;
		jsonobj = jsonObject;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		dialog = new ProgressDialog(m_context);

		dialog.setIcon(R.drawable.loading);

		// Case-insensitive match; other types leave the dialog unshown and without the message.
		if (m_reqType.equalsIgnoreCase("normal")) {

			dialog.setMessage(m_dialogMessage);
			// During sync nothing is shown; this dismiss keeps isShowing false so the else branch
			// in onPostExecute applies.
			if (CallDetails.isCalledFromSync == true) {
				dialog.dismiss();
			} else {
				dialog.show();
			}
		}
	}

	@Override
	protected void onPostExecute(Boolean success) {
		// The callback fires if the dialog is showing, the sync flag is set or no dialog was asked
		// for; the response is dropped only when a dialog that was shown has been closed.
		if (dialog.isShowing()) {
			dialog.dismiss();

			myAsyncTaskCallback.onAsyncTaskComplete(m_response);

		} else {
			if (CallDetails.isCalledFromSync == true || !m_reqType.equalsIgnoreCase("normal")) {
				myAsyncTaskCallback.onAsyncTaskComplete(m_response);
			}
		}

	}

	/**
	 * args[0] gives the URL and args[1] is logged only, so fewer than two arguments throws.
	 * jsonobj is serialised as the body and must not be null. The return is true in every case,
	 * and a failed request is seen as m_response being null.
	 */
	protected Boolean doInBackground(final String... args) {
		InputStream is = null;

		String url_request = args[0];

		Log.e("Message", url_request);

		String uniqueid = args[1];
		Log.e("Message uniqueid ", uniqueid);

		HttpClient httpclient = null;
		HttpPost httppost = null;
		HttpResponse response = null;
		HttpEntity entity = null;
		String result = null;
		try {
			httpclient = new DefaultHttpClient();
			httppost = new HttpPost(url_request);
			StringEntity se = new StringEntity(jsonobj.toString(), "UTF-8");
			se.setContentType("application/json");
			httppost.setEntity(se);
			httppost.setHeader("Accept", "application/json");
			response = httpclient.execute(httppost);
			entity = response.getEntity();
			is = entity.getContent();

			BufferedReader reader = new BufferedReader(new InputStreamReader(is));

			// Only the first line is read; an empty body gives null.
			result = reader.readLine();
			m_response = result;
			Log.e("Response", "Value " + result);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return true;
	}

}
