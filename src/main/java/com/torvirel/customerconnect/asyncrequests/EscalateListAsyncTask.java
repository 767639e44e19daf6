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

/**
 * Posts jsonobj as JSON to args[0]; the first reply line goes to the callback.
 */
public class EscalateListAsyncTask extends AsyncTask<String, Void, Boolean> {

	private EscalatedListAsyncTaskCallback callback;

	private String m_response;

	/**
	 * Each task has its own, so a task that ends first does not close another one's.
	 */
	public ProgressDialog dialog;

	private String m_dialogMessage;

	private Context m_context;

	String m_reqType = "";

	private JSONObject jsonobj = null;

	public EscalateListAsyncTask(EscalatedListAsyncTaskCallback asyncCallback, Context context, String message, String reqType, JSONObject jsonObject) {
		m_reqType = reqType;
		this.callback = asyncCallback;
		this.m_context = context;
		this.m_dialogMessage = message;
		this.jsonobj = jsonObject;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog = new ProgressDialog(m_context);
		dialog.setIcon(R.drawable.loading);
		// Only "normal", in any case, can show the dialog; a null reqType throws here.
		if(m_reqType.equalsIgnoreCase("normal")){
			dialog.setMessage(m_dialogMessage);
			if(CallDetails.isCalledFromSync)
			{
				dialog.dismiss();
			}else
			{
				dialog.show();
			}
		}
	}

	@Override
	protected void onPostExecute(Boolean success) {

		// The callback runs if the dialog is showing, isCalledFromSync is set or no dialog was asked
		// for; it is dropped only when a dialog that was shown has been closed.
		if (dialog.isShowing()) {
			dialog.dismiss();
			callback.onAsyncTaskComplete(m_response);
		}
		else if(CallDetails.isCalledFromSync || !m_reqType.equalsIgnoreCase("normal"))
			callback.onAsyncTaskComplete(m_response);
	}

	/**
	 * Needs args[0] as url, args[1] as uniqueid, and a non-null jsonobj.
	 */
	@Override
	protected Boolean doInBackground(String... args) {

		String url = args[0];
		Log.e("Message", url);
		String uniqueid = args[1];
		Log.e("Message uniqueid ", uniqueid);
		try {
			// 1. create HttpClient
			HttpClient httpclient = new DefaultHttpClient();
			// 2. make POST request to the given URL
			HttpPost httpPost = new HttpPost(url);
			// 4. convert JSONObject to JSON to String
			String json = jsonobj.toString();
			// 5. set json to StringEntity
			StringEntity se = new StringEntity(json,"UTF-8");
			se.setContentType("application/json");
			// 6. set httpPost Entity
			httpPost.setEntity(se);
			httpPost.setHeader("Accept", "application/json");

			// 8. Execute POST request to the given URL
			HttpResponse httpResponse = httpclient.execute(httpPost);

			// 9. receive response as inputStream
			HttpEntity entity = httpResponse.getEntity();
			InputStream is = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			// Only the first line is kept; it is null on an empty body or a caught exception.
			m_response = reader.readLine();
			httpclient.getConnectionManager().shutdown();

			Log.e("Response","Value "+m_response);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Always true; test the response for null instead.
		return true;
	}

}
