/*
 * Sends ticket updates that were saved while offline to the server once a network connection
 * appears. onReceive hands each connectivity broadcast to isNetworkAvailable. On the change from
 * disconnected to connected, that method reads every row of the pending update table and posts
 * each as a JSON object through its own MyAsyncTask, with replies going to a shared callback.
 * handleUpdateResponse removes a row only when the server answers Success for its callId, so
 * failed sends stay in the table for the next connection. The isConnected flag stops repeated
 * connected broadcasts from sending the same rows again until a broadcast finds no connected
 * network.
 */
package com.torvirel.customerconnect.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.torvirel.customerconnect.activity.CallDetails;
import com.torvirel.customerconnect.asyncrequests.MyAsyncTask;
import com.torvirel.customerconnect.asyncrequests.MyAsyncTaskCallback;
import com.torvirel.customerconnect.base.BaseActivity;
import com.torvirel.customerconnect.constants.Constants;
import com.torvirel.customerconnect.database.DataBaseHelper;
import com.torvirel.customerconnect.fragment.TicketUpdate;
import com.torvirel.customerconnect.model.TicketUpdateInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "CheckNetworkStatus";
    private boolean isConnected = false;
    /**
     * Static and overwritten for every queued update, so it refers only to the request started
     * last, which is the only one the cancel path can stop.
     */
    private static MyAsyncTask m_asyncTask=null;

    private List<TicketUpdateInfo> ticketUpdateInfo = null;
    private Hashtable hashTicketUpdate = null;

    /**
     * Shared by every request in a sync. Empty or null replies are dropped and their rows stay
     * queued.
     */
    MyAsyncTaskCallback m_asyncUpdateCallCallBack = new MyAsyncTaskCallback() {

        @Override
        public void onAsyncTaskComplete(String response) {
            if(response!=null && response.length()>0){
                handleUpdateResponse(response);
            }
        }
    };
    @Override
    public void onReceive(final Context context, final Intent intent) {

        Log.e(LOG_TAG, "Receieved notification about network status");
        isNetworkAvailable(context);

    }
    public void handleUpdateResponse(String res){
        if(res!=null){

            try{
                JSONObject obj=new JSONObject(res);
                // getString throws JSONException when status, message or callId is missing, so
                // such a reply is logged and its row stays in place. The message value is read
                // only for that check, and any letter case of Success counts.
                String status=obj.getString("status");
                obj.getString("message");
                if(status.equalsIgnoreCase("Success")){
                    // Only an update the server took leaves the table; the others are sent again.
                    DataBaseHelper.m_me.deleteEntryByTickitidTable("ticketUpdateTable", obj.getString("callId"));
                    BaseActivity.showMessage("Update History", "History update successfully", null, TicketUpdate.m_context);
                }
            }catch (JSONException e) {
                Log.e("Msg", "JSONException: " + e);
            }

        }
    }
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            // One CONNECTED network is enough: the loop returns true at the first, whether or not
            // a sync was started. The method returns false only when no network is connected or
            // the service is missing.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (NetworkInfo anInfo : info)
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED)
                    {
                        if(!isConnected){
                        Log.e(LOG_TAG, "Now you are connected to Internet!");
                        isConnected = true;
                        //get call from  ticketUpdateTable
                        ticketUpdateInfo=new ArrayList<>();
                       if(DataBaseHelper.m_me!=null) {
                           ticketUpdateInfo = DataBaseHelper.m_me.getTicketHistoryUpdate();
                           //synchronize stored updates
                           if (ticketUpdateInfo != null && ticketUpdateInfo.size() > 0) {
                               String url = Constants.SERVER_URL + "service/updateDtls";
                               for (int i = 0; i < ticketUpdateInfo.size(); i++) {
                                   // Set to true before each request, while the list adapters set
                                   // it back to false when a ticket is opened by tap.
                                   CallDetails.isCalledFromSync=true;
                                   JSONObject jsonObj = new JSONObject();
                                   try {
                                       jsonObj.put("callId", ticketUpdateInfo.get(i).ticketid);
                                       jsonObj.put("callStatus", ticketUpdateInfo.get(i).updatestatus);
                                       jsonObj.put("callRemarks", ticketUpdateInfo.get(i).resp);

                                   } catch (JSONException e) {
                                       Log.e("Msg", "JSONException: " + e);
                                   }
                                   // Each row gets its own task, since an AsyncTask instance can
                                   // be executed only once.
                                   m_asyncTask = new MyAsyncTask(
                                           m_asyncUpdateCallCallBack, TicketUpdate.m_context, "Update History...",
                                           "normal", jsonObj);
                                   m_asyncTask
                                           .execute(url, "ENCRYPTION_KEY_PLACEHOLDER");
                               }
                               // Each task already holds its own JSON object, so emptying the list
                               // after queuing does not change what is sent.
                               ticketUpdateInfo.clear();
                           }
                       }
                       else{
                           if(m_asyncTask!=null){
                               m_asyncTask.cancel(true);
                           }
                       }
                        }
                        return true;
                    }
        }
        Log.e(LOG_TAG, "You are not connected to Internet!");
        // Resetting the flag here lets the next connected broadcast sync the table again.
        isConnected = false;
        return false;
    }
}
