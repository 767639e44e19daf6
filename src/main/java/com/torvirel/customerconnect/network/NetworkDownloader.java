/*
 * Posts a prepared XML envelope to the base URL in the background and shows a progress dialog
 * while it waits. When the request ends, it hands the raw response text to a callback on the UI
 * thread. The constructor captures the context, envelope, callback and URL. onPreExecute shows the
 * dialog, doInBackground sends the POST and reads the body, and onPostExecute dismisses the dialog
 * before calling the callback. Any exception leaves the result null, so the callback must handle
 * null.
 */
package com.torvirel.customerconnect.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.torvirel.customerconnect.util.Loger;
import com.torvirel.customerconnect.util.Urls;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class NetworkDownloader extends AsyncTask<Void, Void, String> {

	DefaultHttpClient httpClient;
	HttpPost httppost;
	HttpResponse httpResponse;
	Context mContext;
	ProgressDialog dialog;
	String envelope = "";
	INetworkResCallBack mCallBack;
	String mUrl;
	public NetworkDownloader(Context mContext, String envelope, INetworkResCallBack mNetworkResCallBack )
	{
		this.mCallBack = mNetworkResCallBack;
		this.mContext = mContext;
		// The URL is read once here, so the target is fixed when the task is constructed.
		this.mUrl = Urls.baseURL.getUrl();
		this.envelope = envelope;
		Loger.d("mani", "url : " + mUrl);
		Loger.d("mani", "envelope : " + envelope);

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog = new ProgressDialog(mContext);
		dialog.setMessage("Loading Data");
		if (!dialog.isShowing())
			dialog.show();
	}

	@Override
	protected String doInBackground(Void... par) {
		String result = null;
		try {
			Log.d("test", "Downloading starts");
			Log.d("test", "url starts" + mUrl);
			httpClient = new DefaultHttpClient();
			HttpParams httpParams = httpClient.getParams();
			// The connect timeout is 90000 ms and the socket read timeout is 95000 ms, so a
			// stalled server can keep the dialog up for about 95 seconds without data.
			HttpConnectionParams.setConnectionTimeout(httpParams, 90000);
			HttpConnectionParams.setSoTimeout(httpParams, 95000);
			HttpProtocolParams.setUseExpectContinue(httpClient.getParams(),
					true);
			httppost = new HttpPost(mUrl);
			httppost.setHeader("Content-Type", "text/xml; charset=utf-8");
			HttpEntity entity = new StringEntity(envelope, "UTF-8");
			httppost.setEntity(entity);
			httpResponse = httpClient.execute(httppost);
			result = EntityUtils.toString(httpResponse.getEntity());
			Log.d("mani", "Response : " + result);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		// The callback runs after the dismiss, so it can show its own UI without the dialog on
		// top.
		mCallBack.networkResCallBack(result);
	}
}
