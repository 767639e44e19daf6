/*
 * Runs the dashboard screen that shows today's and yesterday's counts of open, partially open and
 * escalated calls, and refreshes them from the server. A sync click first uploads ticket updates
 * saved in the local database, then requests fresh counts and the open call list. Each list
 * callback stores its rows and sends the next request, in the order open, partial, escalated, then
 * ticket history, so the chain always runs in that order. Users not yet marked registered go
 * through an authentication request instead, which records registration and role in the CCA shared
 * preferences. Static flags (isCalledFromSync, istodayclicked, isyesterdayclicked) and static
 * context fields are shared with the list screens and fragments.
 */
package com.torvirel.customerconnect.activity;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.torvirel.customerconnect.R;
import com.torvirel.customerconnect.asyncrequests.AuthenticationAsyncTask;
import com.torvirel.customerconnect.asyncrequests.AuthenticationAsyncTaskCallback;
import com.torvirel.customerconnect.asyncrequests.EscalateListAsyncTask;
import com.torvirel.customerconnect.asyncrequests.EscalatedListAsyncTaskCallback;
import com.torvirel.customerconnect.asyncrequests.MyAsyncTask;
import com.torvirel.customerconnect.asyncrequests.OpenListAsyncTask;
import com.torvirel.customerconnect.asyncrequests.OpenListAsyncTaskCallback;
import com.torvirel.customerconnect.asyncrequests.PartialListAsyncTask;
import com.torvirel.customerconnect.asyncrequests.PartialListAsyncTaskCallback;
import com.torvirel.customerconnect.asyncrequests.RefreshCountAsyncTask;
import com.torvirel.customerconnect.asyncrequests.RefreshCountAsyncTaskCallback;
import com.torvirel.customerconnect.asyncrequests.TicketDetailsAsyncTask;
import com.torvirel.customerconnect.asyncrequests.TicketHistoryAsyncTask;
import com.torvirel.customerconnect.asyncrequests.TicketUpdateAsyncTask;
import com.torvirel.customerconnect.asyncrequests.TickitHistoryAsyncTaskCallback;
import com.torvirel.customerconnect.asyncrequests.TickithistoryUpdateAsyncTaskCallback;
import com.torvirel.customerconnect.base.BaseActivity;
import com.torvirel.customerconnect.base.StyledTextView;
import com.torvirel.customerconnect.constants.Constants;
import com.torvirel.customerconnect.database.DataBaseHelper;
import com.torvirel.customerconnect.fragment.Filter_Dialogue_fragment;
import com.torvirel.customerconnect.fragment.TicketUpdate;
import com.torvirel.customerconnect.model.CountCall;
import com.torvirel.customerconnect.model.EscalatedCalls;
import com.torvirel.customerconnect.model.Opencalls;
import com.torvirel.customerconnect.model.PartiallyOpenCalls;
import com.torvirel.customerconnect.model.TicketUpdateInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseActivity for its log, showInfo, showMessage and isNetConnected helpers, which it
 * uses for logging, dialogs and the network check before every request.
 */
public class CallDetails extends BaseActivity {
	private ActionBar actionBar;
	/**
	 * Six tappable count views. Each shows one value from the first countCallList row and opens
	 * the matching list screen with the today or yesterday flag set.
	 */
	StyledTextView txttodayopencall, txtyesterdayopencall,txttodaypartialopencall, txtyesterdaypartialopencall,txttodayescalatedcall, txtyesterdayescalatedcall;
	private Button btnSync;
	private static String uniqueid;
	/**
	 * Reassigned to the newest instance in initWidget. It is passed as the context for info
	 * dialogs and for the ticket update tasks.
	 */
	public static Context m_context = null;
	/**
	 * Holds the first instance created; initWidget never replaces it once it is set.
	 */
	public static CallDetails m_me = null;
	private RefreshCountAsyncTask m_CountUpdateTask;
	private AuthenticationAsyncTask m_authenricationAsyncTask;
	private OpenListAsyncTask m_openListAsyncTask;
	private PartialListAsyncTask m_partialListAsyncTask;
	private EscalateListAsyncTask m_escalatedListAsyncTask;
	private TicketHistoryAsyncTask m_ticketHistoryAsyncTask;
	private TicketUpdateAsyncTask m_ticketUpdateAsyncTask;
	private MyAsyncTask m_asyncTask;
	private TicketDetailsAsyncTask m_ticketDetailsAsyncTask;
	/**
	 * Bundled into the list screen intents when a list reply arrives outside a sync. The partial
	 * and escalated lists are cleared before each successful parse.
	 */
	private ArrayList<Opencalls> opencallList = new ArrayList<Opencalls>();
	private ArrayList<PartiallyOpenCalls> partiallyopencallList = new ArrayList<PartiallyOpenCalls>();
	private ArrayList<EscalatedCalls> escalatedopencallList = new ArrayList<EscalatedCalls>();
	/**
	 * When true, list replies are stored without opening a list screen. Every list and history
	 * request sets it true, while the count and authentication requests set it false.
	 */
	public static boolean isCalledFromSync = false;
	/**
	 * Count rows read from the database; only the first element is ever displayed.
	 */
	List<CountCall> cntcount = null;
	public static boolean isCalledFromBackpressed = false;
	private BroadcastReceiver m_broadCastReceiver = null;
	/**
	 * Read by the list screens. Every count tap sets exactly one of these two flags to true.
	 */
	public static boolean istodayclicked=false;
	public static boolean isyesterdayclicked=false;

	// handles the refreshed call count
	RefreshCountAsyncTaskCallback m_asyncCallCountUpdateBack = new RefreshCountAsyncTaskCallback() {
		@Override
		public void onAsyncTaskComplete(String response) {
			BaseActivity.log("RefreshCountAsyncTaskCallback");
			// Passes the reply on even when it is null, so handleCountResponse can report the
			// missing reply and re-enable the sync button.
			handleCountResponse(response);
		}
	};

	// validate user for cca login
	AuthenticationAsyncTaskCallback m_asyncAuthenticationCallBack = new AuthenticationAsyncTaskCallback() {
		@Override
		public void onAsyncTaskComplete(String response) {
			// A null or empty reply is dropped without a message, so the Userstate preference
			// stays unset and the next click authenticates again.
			if (!(response == null) && (response.length() > 0)) {
				handleUniqeIdResponse(response);
			}

		}
	};

	// handles the open ticket list, then requests the partially open list
	OpenListAsyncTaskCallback m_asyncOpenCallBack = new OpenListAsyncTaskCallback() {
		@Override
		public void onAsyncTaskComplete(String response) {
			if (!(response == null) && (response.length() > 0)) {
				handleOpenListResponse(response);
			}
			// The partial list request is sent even when the open list reply was empty, so one
			// empty step does not stop the chain.
			SharedPreferences pref = getSharedPreferences("CCA", MODE_PRIVATE);
			uniqueid = pref.getString("AutogeneratedUniqueId", null);
			sendPartialOpenListReq(uniqueid);

		}
	};

	// handles the partially open ticket list, then requests the escalated list
	PartialListAsyncTaskCallback m_asyncPartiallyOpenCallBack = new PartialListAsyncTaskCallback() {
		@Override
		public void onAsyncTaskComplete(String response) {
			if (!(response == null) && (response.length() > 0)) {
				handlePartialListResponse(response);
			}
			SharedPreferences pref = getSharedPreferences("CCA", MODE_PRIVATE);
			uniqueid = pref.getString("AutogeneratedUniqueId", null);
			// Continues the chain with the escalated list whatever the partial reply held.
			sendEscaledListReq(uniqueid);

		}
	};

	// handles the escalated ticket list, then requests the ticket history
	EscalatedListAsyncTaskCallback m_asyncEscalatedCallBack = new EscalatedListAsyncTaskCallback() {
		@Override
		public void onAsyncTaskComplete(String response) {
			BaseActivity.log("in EscalatedListAsyncTaskCallback");
			if (!(response == null) && (response.length() > 0)) {
				handleEscalatedListResponse(response);
			}
			// The button is re-enabled here because the escalated reply is the last list step; the
			// history request that follows does not touch the button.
			btnSync.setEnabled(true);
			btnSync.setBackgroundColor(getResources().getColor(R.color.open_calls_red));
			SharedPreferences pref = getSharedPreferences("CCA", MODE_PRIVATE);
			uniqueid = pref.getString("AutogeneratedUniqueId", null);
			// Ends the sync chain with the ticket history request.
			sendTicketHistoryRequest(uniqueid);
		}
	};

	// handles the ticket history
	TickitHistoryAsyncTaskCallback m_asyncHistoryCallBack = new TickitHistoryAsyncTaskCallback() {
		@Override
		public void onAsyncTaskComplete(String response) {
			BaseActivity.log("in TickitHistoryAsyncTaskCallback");
			if (!(response == null) && (response.length() > 0)) {
				handleHistoryResponse(response);
			}
		}
	};

	// handles the ticket update response
	TickithistoryUpdateAsyncTaskCallback m_asyncUpdateCallCallBack = new TickithistoryUpdateAsyncTaskCallback() {
		@Override
		public void onAsyncTaskComplete(String response) {
			// Only a non-empty reply can remove a pending update. Updates whose upload fails stay
			// in the update table and are sent again on the next sync.
			if (!(response == null) && (response.length() > 0)) {
				handleUpdateHistoryResponse(response);
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loads the stored id before the layout is built, so the receiver and the sync handler
		// have it. initWidget must run after setContentView because it looks up the views.
		SharedPreferences pref = getSharedPreferences("CCA", MODE_PRIVATE);
		uniqueid = pref.getString("AutogeneratedUniqueId", null);
		setContentView(R.layout.activity_calldetails);
		showActionbar();
		initWidget();

	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// Reloads counts every time the screen returns. Values written while the views were
			// not refreshed, such as the counts stored by handleUniqeIdResponse, show up here.
			cntcount = DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).getCountCalls();
			if (cntcount.size() > 0 && cntcount != null) {
				BaseActivity.log("in onCreate " + cntcount.get(0).todayEscalated);
				txttodayopencall.setText(cntcount.get(0).todayOpen);
				txtyesterdayopencall.setText(cntcount.get(0).yesterdaOpen);
				txttodaypartialopencall.setText(cntcount.get(0).todayPartial);
				txtyesterdaypartialopencall.setText(cntcount.get(0).yesterdayPartial);
				txttodayescalatedcall.setText(cntcount.get(0).todayEscalated);
				txtyesterdayescalatedcall.setText(cntcount.get(0).yesterdayEscalated);
			}
		} catch (IOException e1) {
			Log.e("Error", e1.getMessage());
		}
		BaseActivity.log("in onResume1111 ");

		// request the ticket history when the partial page broadcast arrives
		m_broadCastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				BaseActivity.log("in onResume 222");
				// When offline the broadcast is ignored without a message. Otherwise the request
				// uses the id loaded at create time or by the last click.
				if (isNetConnected()) {
					try {
						sendTicketHistoryRequest(uniqueid);
					} catch (Exception e) {
						Log.e("Error", e.getMessage());
					}
				}
			}
		};

		registerReceiver(m_broadCastReceiver, new IntentFilter("com.mgtech.ticket_get_history_partialpage"));
	}

	// setting actionbar
	private void showActionbar() {
		// Does nothing when the theme provides no support action bar.
		final ActionBar bar = getSupportActionBar();

		if (bar != null) {
			bar.setDisplayShowHomeEnabled(true);
			bar.setLogo(R.mipmap.customerconnectlogo);
			bar.setDisplayUseLogoEnabled(true);
			bar.setDisplayShowHomeEnabled(true);
			bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1b2a3c")));
		}
	}

	// display alert box while app is about to close
	private void showAlert() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Do you want Exit ?");
		// Because of setCancelable(false), only the two buttons close the dialog. Yes finishes the
		// activity and No just dismisses the dialog.
		alertDialogBuilder.setMessage("Click yes to exit!").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}

	// listen for back press button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is intercepted only when the fragment back stack is empty. With fragments on the
		// stack, the default handling pops them instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			FragmentManager fm = getFragmentManager();
			int numberofFragments = fm.getBackStackEntryCount();

			if (numberofFragments == 0) {

				showAlert();
				// Returning true consumes the event, so the activity stays open until the user
				// confirms in the dialog.
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	// save user existence in preference
	private void saveUserExistence(boolean isUserRegistered, String Userid) {
		// Userstate is what checkIfUserExists reads to choose between a full sync and
		// authentication on the next click. commit writes the value before returning.
		SharedPreferences sp = getSharedPreferences("CCA", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("Userstate", isUserRegistered);
		editor.putString("UniqueId", Userid);
		editor.commit();
	}

	// handling responce after validating user during cca login
	private void handleUniqeIdResponse(String response) {
		BaseActivity.log("test  handleUniqeIdResponse" );
		String tddayEscaCallCount;
		String tddayPartialCallCount;
		String tddayOpenCallCount;
		String ytrdayEscaCallCount;
		String ytrdayPartialCallCount;
		String ytrdayOpenCallCount;
		JSONObject obj;

		if (!(response == null)) {
			try {
				// The stored counts are cleared before parsing. A reply whose status is not Y, or
				// one that fails to parse, therefore leaves the count table empty.
				DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).clearTable("countCallList");
				obj = new JSONObject(response);
				// getString throws JSONException when a key is absent, which skips the rest of the
				// method. The message value is read only so that its absence raises that
				// exception.
				String status = obj.getString("status");
				String userRole = obj.getString("userRole");
				obj.getString("message");

				SharedPreferences pref = getSharedPreferences("CCA", MODE_PRIVATE);
				uniqueid = pref.getString("AutogeneratedUniqueId", null);
				// Y marks a registered user. The six counts are stored but not shown until the
				// screen resumes or the user syncs again, which the info dialog asks for.
				if (status.equalsIgnoreCase("Y")) {
					saveUserRole(userRole);
					saveUserExistence(true, uniqueid);
					tddayOpenCallCount = obj.getString("tddayOpenCallCount");
					ytrdayOpenCallCount = obj.getString("ytrdayOpenCallCount");
					tddayPartialCallCount = obj.getString("tddayPartialCallCount");
					ytrdayPartialCallCount = obj.getString("ytrdayPartialCallCount");
					ytrdayEscaCallCount = obj.getString("ytrdayEscaCallCount");
					tddayEscaCallCount = obj.getString("tddayEscaCallCount");
					DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertCountCallList(tddayOpenCallCount, ytrdayOpenCallCount, tddayPartialCallCount,
							ytrdayPartialCallCount, tddayEscaCallCount, ytrdayEscaCallCount);
					BaseActivity.showInfo("User is Register Please Sync One More Time", null, m_context);

				} else {
					BaseActivity.showInfo("User Not Register Please Register First", null, m_context);
				}

			} catch (JSONException e) {
				Log.e("Msg", "JSONException: " + e);
			}

			catch (IOException e) {
				Log.e("Msg", "IOException: " + e);
			}
		}
	}

	// handling responce when click on sync button for refreshing data to get
	// live call count
	private void handleCountResponse(String response) {
		String tddayEscaCallCount;
		String tddayPartialCallCount;
		String tddayOpenCallCount;
		String ytrdayEscaCallCount;
		String ytrdayPartialCallCount;
		String ytrdayOpenCallCount;
		JSONObject obj;
		try {
			BaseActivity.log("in handle count resp"  );
			if (!(response == null)) {
				// Clears and then rewrites the stored counts, so the table holds only what this
				// reply inserts.
				DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).clearTable("countCallList");
				obj = new JSONObject(response);
				// status and userRole are read only so that a reply missing them fails with
				// JSONException before any view changes.
				obj.getString("status");
				obj.getString("userRole");
				tddayOpenCallCount = obj.getString("tddayOpenCallCount");
				ytrdayOpenCallCount = obj.getString("ytrdayOpenCallCount");
				tddayPartialCallCount = obj.getString("tddayPartialCallCount");
				ytrdayPartialCallCount = obj.getString("ytrdayPartialCallCount");
				ytrdayEscaCallCount = obj.getString("ytrdayEscaCallCount");
				tddayEscaCallCount = obj.getString("tddayEscaCallCount");
BaseActivity.log("in handle count resp"+tddayEscaCallCount);
				// Views are updated straight from the reply. The same values are then saved so
				// that onResume and initWidget show them later.
				txttodayopencall.setText(tddayOpenCallCount);
				txtyesterdayopencall.setText(ytrdayOpenCallCount);
				txttodaypartialopencall.setText(tddayPartialCallCount);
				txtyesterdaypartialopencall.setText(ytrdayPartialCallCount);
				txttodayescalatedcall.setText(tddayEscaCallCount);
				txtyesterdayescalatedcall.setText(ytrdayEscaCallCount);
				
				DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertCountCallList(tddayOpenCallCount, ytrdayOpenCallCount, tddayPartialCallCount,
						ytrdayPartialCallCount, tddayEscaCallCount, ytrdayEscaCallCount);
			} else {
				// Reached when the count task hands back null. The button is re-enabled here so
				// the user can try the sync again.
				showMessage("Call Details", "No Respose From Server", null, this);
				btnSync.setEnabled(true);
				btnSync.setBackgroundColor(getResources().getColor(R.color.open_calls_red));
			}

		} catch (JSONException e) {
			Log.e("Msg", "JSONException: " + e);
		}

		catch (IOException e) {
			Log.e("Msg", "IOException: " + e);

		}
	}

	// handling responce for open call list
	private void handleOpenListResponse(String Res) {
		try {
			// The open table is cleared before parsing. A database IOException anywhere in this
			// method abandons the rest of the update.
			DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).clearTable("openCallListTable");

			if (!(Res == null)) {
				try {
					JSONObject obj = new JSONObject(Res);
					String status = obj.getString("status");
					obj.getString("message");
					// Only a Success status fills the tables. Each row goes both to the open list
					// table and, with its full detail, to the shared ticket details table.
					if (status.equalsIgnoreCase("Success")) {
						JSONArray opencallarray = obj.getJSONArray("callList");
						for (int j = 0; j < opencallarray.length(); j++) {
							JSONObject subObj = opencallarray.getJSONObject(j);
							// get throws JSONException for a missing field, which ends the loop
							// and keeps the rows already stored. callRemarks is read only so that
							// its absence raises that exception.
							String ticketno = subObj.get("callId").toString();
							subObj.get("callRemarks").toString();
							String customername = subObj.get("custName").toString();
							String ticketdate = subObj.get("ticketDate").toString();
							String dealerName = subObj.get("dealerName").toString();
							String phno = subObj.get("phone").toString();
							String tractorno = subObj.get("tractorSrNo").toString();
							String priority = subObj.get("priority").toString();
							String subpriority = subObj.get("subPriority").toString();
							String moduleName = subObj.get("moduleName").toString();
							String callStatus = subObj.get("callStatus").toString();
							String category = subObj.get("category").toString();
							String jobcardno = subObj.get("jobCardNo").toString();
							String complaintdesc = subObj.get("complDesc").toString();
							String lastupdateddate = subObj.get("lastUpdatedDate").toString();

							DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertToOpenList(customername, ticketno, ticketdate, dealerName, callStatus,category,lastupdateddate);
							DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertToTicketDetails(ticketno, ticketdate, customername, dealerName, phno, tractorno, priority, 
									subpriority, moduleName, jobcardno, complaintdesc);
						}
					}
					// Outside a sync, the open list screen is started. FLAG_ACTIVITY_CLEAR_TOP
					// brings an existing instance forward and closes the screens above it.
					if (!isCalledFromSync) {
						Intent openticketDetailsIntent = new Intent(this, OpenListActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("OpenList", opencallList);
						openticketDetailsIntent.putExtras(bundle);
						openticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(openticketDetailsIntent);
						TicketUpdate.isCalledfromUpdateSelected = false;
					}
				} catch (JSONException e) {
					Log.e("Msg", "JSONException: " + e);
				}
			}
		} catch (IOException e) {
			e.getMessage();
		}
	}

	// handling responce for partial open call list
	private void handlePartialListResponse(String Res) {
		String status, ticketno, customername, ticketdate, dealerName, phno, priority, moduleName, subpriority, tractorno, jobcardno, complaintdesc;
		String callStatus,category,lastupdateddate;
		if (!(Res == null)) {
			try {
				// The partial table is cleared only after the null check, inside the try, so a
				// database error here is caught by the IOException handler.
				DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).clearTable("partialOpenCallListTable");

				JSONObject obj = new JSONObject(Res);
				status = obj.getString("status");
				obj.getString("message");

				if (status.equalsIgnoreCase("Success")) {
					JSONArray partialcallarray = obj.getJSONArray("callList");
					// The in-memory list is reset only on a Success reply and is passed as it
					// stands to the partial list screen.
					partiallyopencallList.clear();
					for (int j = 0; j < partialcallarray.length(); j++) {
						JSONObject subObj = partialcallarray.getJSONObject(j);
						ticketno = subObj.get("callId").toString();
						subObj.get("callRemarks").toString();
						customername = subObj.get("custName").toString();
						ticketdate = subObj.get("ticketDate").toString();
						dealerName = subObj.get("dealerName").toString();
						phno = subObj.get("phone").toString();
						tractorno = subObj.get("tractorSrNo").toString();
						priority = subObj.get("priority").toString();
						subpriority = subObj.get("subPriority").toString();
						moduleName = subObj.get("moduleName").toString();
						callStatus = subObj.get("callStatus").toString();
						category = subObj.get("category").toString();
						jobcardno = subObj.get("jobCardNo").toString();
						complaintdesc = subObj.get("complDesc").toString();
						lastupdateddate = subObj.get("lastUpdatedDate").toString();

						// A blank phone number is stored as NA in ticket details; every other
						// field is stored as received.
						if (phno.equalsIgnoreCase("")) {
							phno = "NA";
						}
						DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertToPartialOpenList(customername, ticketno, ticketdate, dealerName, callStatus,category,lastupdateddate);
						DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertToTicketDetails(ticketno, ticketdate, customername, dealerName, phno, tractorno, priority, 
								subpriority, moduleName, jobcardno, complaintdesc);
					}
				}
				// The partial list screen is opened even when the status is not Success, as long
				// as parsing succeeded and no sync is running.
				if (!isCalledFromSync) {
					Intent partialopenticketDetailsIntent = new Intent(this, PartialListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("partialOpenList", partiallyopencallList);
					partialopenticketDetailsIntent.putExtras(bundle);
					partialopenticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(partialopenticketDetailsIntent);
					TicketUpdate.isCalledfromUpdateSelected = false;
				}
			} catch (JSONException e) {
				Log.e("Msg", "JSONException: " + e);
			}

			catch (IOException e) {
				Log.e("Msg", "error: " + e);
			}
		}
	}

	// handling responce for escalated call list
	private void handleEscalatedListResponse(String Res) {
		String status, ticketno, customername, ticketdate, dealerName, phno, tractorno, priority = "", subpriority, moduleName, jobcardno, complaintdesc, callStatus;
		String category, escalatedDate, lastupdateddate;
		try {
			// The table is cleared in its own try, so a database error here is logged and parsing
			// still goes ahead.
			DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).clearTable("escalatedCallListTable");
		} catch (IOException e) {
			Log.e("Error", e.getMessage());
		}
		if (!(Res == null)) {
			try {

				JSONObject obj = new JSONObject(Res);
				status = obj.getString("status");
				obj.getString("message");
				// Escalated rows also carry escalatedDate, which only the escalated table stores;
				// ticket details get the same fields as for the other lists.
				if (status.equalsIgnoreCase("Success")) {
					JSONArray escalatedcallarray = obj.getJSONArray("callList");
					escalatedopencallList.clear();
					for (int j = 0; j < escalatedcallarray.length(); j++) {
						JSONObject subObj = escalatedcallarray.getJSONObject(j);
						ticketno = subObj.get("callId").toString();
						subObj.get("callRemarks").toString();
						customername = subObj.get("custName").toString();
						ticketdate = subObj.get("ticketDate").toString();
						dealerName = subObj.get("dealerName").toString();
						phno = subObj.get("phone").toString();
						tractorno = subObj.get("tractorSrNo").toString();
						priority = subObj.get("priority").toString();
						subpriority = subObj.get("subPriority").toString();
						moduleName = subObj.get("moduleName").toString();
						callStatus = subObj.get("callStatus").toString();
						category = subObj.get("category").toString();
						jobcardno = subObj.get("jobCardNo").toString();
						complaintdesc = subObj.get("complDesc").toString();
						escalatedDate = subObj.get("escalatedDate").toString();
						lastupdateddate = subObj.get("lastUpdatedDate").toString();
						// Per-row try: a database failure on one ticket is logged and the loop
						// moves on to the next ticket.
						try {
							DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertToEscalatedList(customername,ticketno, ticketdate, dealerName, callStatus,category,escalatedDate,lastupdateddate);
							DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertToTicketDetails(ticketno, ticketdate, customername, dealerName, phno, tractorno, priority, 
									subpriority, moduleName, jobcardno, complaintdesc);
						} catch (IOException e) {
							Log.e("Error", e.getMessage());
						}
					}
					// Unlike the open and partial handlers, this screen opens only after a Success
					// reply.
					if (!isCalledFromSync) {
						Intent escalateticketDetailsIntent = new Intent(this, EscalatedListActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("escalatedCallList", escalatedopencallList);
						escalateticketDetailsIntent.putExtras(bundle);
						escalateticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(escalateticketDetailsIntent);
						TicketUpdate.isCalledfromUpdateSelected = false;
					}					
				}
			} catch (JSONException e) {
				Log.e("Msg", "JSONException: " + e);
			}
		}
	}

	// handling responce for ticket history
	private void handleHistoryResponse(String Res) {
		String status, ticketid, complDesc, lastUpdateOn, lastUpdateBy, jobCardNo, lastRecordReamrks, currentStatus;
		if (!(Res == null)) {
			try {
				JSONObject obj = new JSONObject(Res);
				status = obj.getString("status");
				obj.getString("message");
				// The history table is cleared after the status is read. A malformed reply
				// therefore keeps the old history, while any well-formed reply, even one not
				// marked Success, empties it.
				DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).clearTable("ticketHistoryTable");
				if (status.equalsIgnoreCase("Success")) {
					JSONArray historycallarray = obj.getJSONArray("callList");

					// One row is inserted per history entry, so an empty callList leaves the table
					// empty.
					if (historycallarray.length() > 0 && historycallarray != null) {
						for (int j = 0; j < historycallarray.length(); j++) {
							JSONObject subObj = historycallarray.getJSONObject(j);
							ticketid = subObj.get("callId").toString();
							jobCardNo = subObj.get("jobCardNo").toString();
							complDesc = subObj.get("complDesc").toString();
							lastUpdateOn = subObj.get("lastUpdateOn").toString();
							lastUpdateBy = subObj.get("lastUpdateBy").toString();
							lastRecordReamrks = subObj.get("callRemarks").toString();
							currentStatus = subObj.get("callStatus").toString();
							Log.e("Msg", "history info: " + ticketid + "  " + complDesc + "  " + lastUpdateOn + "  " + lastUpdateBy + "  " + lastRecordReamrks + "  " + currentStatus);
							DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertToTicketHistory(jobCardNo, complDesc, lastUpdateOn, lastUpdateBy, lastRecordReamrks,
									currentStatus, ticketid);
						}
					}
				}
			} catch (JSONException e) {
				Log.e("Msg", "JSONException: " + e);
			} catch (IOException e) {
				Log.e("Error", e.getMessage());
			}
		}
	}

	// saving user role in preference for user validation
	private void saveUserRole(String userRole) {
		// Overwrites any earlier role; commit writes it before returning.
		SharedPreferences sp = getSharedPreferences("CCA", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("userRole", userRole);
		editor.commit();
	}

	// checking user existence
	private boolean checkIfUserExists() {
		// Defaults to false, so before any successful authentication every sync click takes the
		// authentication path.
		boolean result = false;
		SharedPreferences pref = getSharedPreferences("CCA", MODE_PRIVATE);
		result = pref.getBoolean("Userstate", false);
		return result;
	}

	// initialize view elements
	private void initWidget() {
		// m_context always points at the newest instance, while m_me keeps the first one.
		m_context = this;
		if (m_me == null)
			m_me = this;

		txttodayopencall = (StyledTextView) findViewById(R.id.txttodayopencall);
		txtyesterdayopencall = (StyledTextView) findViewById(R.id.txtyesterdayopencall);
		txttodaypartialopencall = (StyledTextView) findViewById(R.id.txttodaypartialopencall);
		txtyesterdaypartialopencall = (StyledTextView) findViewById(R.id.txtyesterdaypartialopencall);
		txttodayescalatedcall = (StyledTextView) findViewById(R.id.txttodayescalatedcall);
		txtyesterdayescalatedcall = (StyledTextView) findViewById(R.id.txtyesterdayescalatedcall);
		btnSync = (Button) findViewById(R.id.btnsync);
		// The label includes Constants.VERSION_NAME, the same value sent as mobileVersion in the
		// count and authentication requests.
		btnSync.setText("SYNC - APP VERSION : "+Constants.VERSION_NAME);
		// Text size is multiplied by screen density; on a screen with density 2.0 the value passed
		// is 62.
		txttodayopencall.setTextSize(getResources().getDisplayMetrics().density * 31);
		txtyesterdayopencall.setTextSize(getResources().getDisplayMetrics().density * 31);
		txttodaypartialopencall.setTextSize(getResources().getDisplayMetrics().density * 31);
		txtyesterdaypartialopencall.setTextSize(getResources().getDisplayMetrics().density * 31);
		txttodayescalatedcall.setTextSize(getResources().getDisplayMetrics().density * 31);
		txtyesterdayescalatedcall.setTextSize(getResources().getDisplayMetrics().density * 31);
		try {
			// Shows the counts stored by the last sync or authentication, or 0 in every view when
			// the table has no rows.
			cntcount = DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).getCountCalls();
			if (cntcount.size() > 0 && cntcount != null) {
				BaseActivity.log("in onCreate " + cntcount.get(0).todayEscalated);
				txttodayopencall.setText(cntcount.get(0).todayOpen);
				txtyesterdayopencall.setText(cntcount.get(0).yesterdaOpen);
				txttodaypartialopencall.setText(cntcount.get(0).todayPartial);
				txtyesterdaypartialopencall.setText(cntcount.get(0).yesterdayPartial);
				txttodayescalatedcall.setText(cntcount.get(0).todayEscalated);
				txtyesterdayescalatedcall.setText(cntcount.get(0).yesterdayEscalated);
			} else {
				BaseActivity.log("in onCreate else ");
				txttodayopencall.setText("0");
				txtyesterdayopencall.setText("0");
				txttodaypartialopencall.setText("0");
				txtyesterdaypartialopencall.setText("0");
				txttodayescalatedcall.setText("0");
				txtyesterdayescalatedcall.setText("0");

			}

		} catch (IOException e1) {
			Log.e("Error", e1.getMessage());
		}
		btnSync.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Re-reads the id on every click, so a value stored since creation is used.
				SharedPreferences pref = getSharedPreferences("CCA", MODE_PRIVATE);
				uniqueid = pref.getString("AutogeneratedUniqueId", null);

				// Registered users run the full sync. Others are authenticated first and must
				// click again after the reply.
				if (checkIfUserExists()) {
					if (isNetConnected()) {
						isCalledFromBackpressed = false;

						// Pending ticket updates are started before fresh counts and lists are
						// requested.
						syncTicketUpdatedHistory();

						// The count request sets isCalledFromSync false, but the open list request
						// right after sets it back to true. List replies in this chain are
						// therefore stored without opening list screens.
						sendConutUpdateReq(uniqueid);
						sendOpenListReq(uniqueid);
						// The button stays disabled until the escalated step of the chain, or a
						// null count reply, turns it back on. The guard avoids reapplying the gray
						// colour.
						if (btnSync.isEnabled()) {
							btnSync.setEnabled(false);
							btnSync.setBackgroundColor(getResources().getColor(R.color.light_gray));
						}
					} else {
						BaseActivity.showInfo("No Network Please check Connection", null, m_context);

					}

				} else {
					if (isNetConnected()) {
						sendAuthenticationReq(uniqueid);
					} else {
						BaseActivity.showInfo("No Network Please check Connection", null, m_context);

					}
				}

			}
		});
		txttodayopencall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Marks a today tap for the list screen and clears the filter dialog flag before
				// starting the open list.
				istodayclicked = true;
				isyesterdayclicked = false;
				
				Filter_Dialogue_fragment.iscallfromfilter = false;
				Intent openticketDetailsIntent = new Intent(CallDetails.this, OpenListActivity.class);
				openticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(openticketDetailsIntent);

			}
		});
		txtyesterdayopencall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Same as the today tile but sets the yesterday flag instead.
				istodayclicked = false;
				isyesterdayclicked = true;
				Filter_Dialogue_fragment.iscallfromfilter = false;
				Intent openticketDetailsIntent = new Intent(CallDetails.this, OpenListActivity.class);
				openticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(openticketDetailsIntent);

			}
		});
		txttodaypartialopencall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				istodayclicked = true;
				isyesterdayclicked = false;
				
				Filter_Dialogue_fragment.iscallfromfilter = false;
				Intent partialopenticketDetailsIntent = new Intent(CallDetails.this, PartialListActivity.class);
				partialopenticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(partialopenticketDetailsIntent);

			}
		});
		txtyesterdaypartialopencall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				istodayclicked = false;
				isyesterdayclicked = true;
				Filter_Dialogue_fragment.iscallfromfilter = false;
				Intent partialopenticketDetailsIntent = new Intent(CallDetails.this, PartialListActivity.class);
				partialopenticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(partialopenticketDetailsIntent);

			}
		});
		txttodayescalatedcall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				istodayclicked = true;
				isyesterdayclicked = false;
				// This tile alone wraps the start in a try and prints the stack trace of any
				// failure.
				try {
					Filter_Dialogue_fragment.iscallfromfilter = false;
					Intent escalatedopenticketDetailsIntent = new Intent(CallDetails.this, EscalatedListActivity.class);
					escalatedopenticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(escalatedopenticketDetailsIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		txtyesterdayescalatedcall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				istodayclicked = false;
				isyesterdayclicked = true;
				Filter_Dialogue_fragment.iscallfromfilter = false;
				Intent escalatedopenticketDetailsIntent = new Intent(CallDetails.this, EscalatedListActivity.class);
				escalatedopenticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(escalatedopenticketDetailsIntent);

			}
		});
	}

	// uploads locally stored ticket updates
	private void syncTicketUpdatedHistory() {
		String ticketid;
		String updatestatus;
		String resp;
		String updateClosureDate;
		String updateClosureTime;
		List<TicketUpdateInfo> ticketUpdateInfo = new ArrayList<TicketUpdateInfo>();
		try {
			// Sends one TicketUpdateAsyncTask per row in the update table. Rows are deleted only
			// by handleUpdateHistoryResponse after a Success reply, so each row stays pending
			// until then.
			ticketUpdateInfo = DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).getTicketHistoryUpdate();
			if (ticketUpdateInfo != null && ticketUpdateInfo.size() > 0) {
				for (int i = 0; i < ticketUpdateInfo.size(); i++) {
					// Marks the run as a sync for the list handlers; the count request later
					// resets it.
					isCalledFromSync = true;
					ticketid = ticketUpdateInfo.get(i).ticketid;
					updatestatus = ticketUpdateInfo.get(i).updatestatus;
					updateClosureDate = ticketUpdateInfo.get(i).updateClosureDate;
					updateClosureTime = ticketUpdateInfo.get(i).updateClosureTime;
					resp = ticketUpdateInfo.get(i).resp;
					JSONObject jsonObj = new JSONObject();
					try {
						jsonObj.put("callId", ticketid);
						jsonObj.put("uniqueId", uniqueid);
						jsonObj.put("callStatus", updatestatus);
						jsonObj.put("callRemarks", resp);
						jsonObj.put("closureDate", updateClosureDate);
						jsonObj.put("closureTime", updateClosureTime);
					} catch (JSONException e) {
						Log.e("Msg", "JSONException: " + e);
					}
					m_ticketUpdateAsyncTask = new TicketUpdateAsyncTask(m_asyncUpdateCallCallBack, m_context, "Updating Ticket History...", "normal", jsonObj);
					// Each task posts to service/updateDtls, and each reply is handled on its own
					// by m_asyncUpdateCallCallBack.
					m_ticketUpdateAsyncTask.execute(Constants.SERVER_URL + "service/updateDtls", uniqueid);
				}
				// Clears only the local copy; the database rows are left for the reply handler.
				ticketUpdateInfo.clear();

			}
		} catch (IOException e) {
			Log.e("Error :", e.getMessage());
		}

	}

	// handling update history response
	public void handleUpdateHistoryResponse(String Res) {
		String status, ticketno, customername, ticketdate, dealerName, callStatus;
		String category, escalatedDate, lastupdateddate;
		if (!(Res == null)) {
			try {
				// All fields are read before the status check. A reply missing any of them, even a
				// failure reply, ends in JSONException and changes nothing.
				JSONObject obj = new JSONObject(Res);
				status = obj.getString("status");
				obj.getString("message");
				ticketno = obj.get("callId").toString();
				customername = obj.get("custName").toString();
				ticketdate = obj.get("ticketDate").toString();
				dealerName = obj.get("dealerName").toString();
				obj.get("phone").toString();
				obj.get("tractorSrNo").toString();
				obj.get("priority").toString();
				obj.get("subPriority").toString();
				obj.get("moduleName").toString();
				callStatus = obj.get("callStatus").toString();
				category = obj.get("category").toString();

				escalatedDate = obj.get("escalatedDate").toString();
				lastupdateddate = obj.get("lastUpdatedDate").toString();
				if (status.equalsIgnoreCase("Success")) {

					// The confirmation uses TicketUpdate.m_context, so it is shown with that
					// screen's context rather than this one.
					BaseActivity.showMessage("Update History", "History update successfully", null, TicketUpdate.m_context);
					// The ticket is first updated in all three list tables, then inserted into the
					// table that matches its new status. For example, status Partial updates the
					// three tables and then adds a row to the partial list.
					DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).updateToOpenList(customername, ticketno, ticketdate, dealerName, callStatus,category,lastupdateddate);
					DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).updateToPartialOpenList(customername, ticketno, ticketdate, dealerName, callStatus,category,lastupdateddate);
					DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).updateToEscalatedList(customername, ticketno, ticketdate, dealerName, callStatus,category,lastupdateddate);
					if (callStatus.equalsIgnoreCase("open")) {
						DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertToOpenList(customername, ticketno, ticketdate, dealerName, callStatus,category,lastupdateddate);
					} else if (callStatus.equalsIgnoreCase("Partial")) {
						DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertToPartialOpenList(customername, ticketno, ticketdate, dealerName, callStatus,category,lastupdateddate);
					} else if (callStatus.equalsIgnoreCase("Escalated")) {
						DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).insertToEscalatedList(customername, ticketno, ticketdate, dealerName, callStatus,category,escalatedDate,lastupdateddate);
					}

					// Removing the pending row last means that a database error above keeps it
					// queued for the next sync.
					DataBaseHelper.getDatabaseHelperInstance(getBaseContext()).deleteEntryByTickitidTable("ticketUpdateTable", ticketno);

				}
			} catch (JSONException e) {
				Log.e("Msg", "JSONException: " + e);
			} catch (IOException e) {
				Log.e("Msg", "IOException: " + e);
			}
		}
	}

	// sending request to fetch call count for user
	public void sendConutUpdateReq(String uniqueid) {
		BaseActivity.log("sendConutUpdateReq");
		// Sets the flag false. The sync click calls sendOpenListReq right after this, which sets
		// it back to true.
		isCalledFromSync = false;
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("mobileVersion", Constants.VERSION_NAME);
			jsonObj.put("moduleName", "uniqueId");
			jsonObj.put("uniqueId", uniqueid);
			jsonObj.put("loginId", "");
		} catch (JSONException e) {
			Log.e("Msg", "JSONException: " + e);
		}
		// Uses the same body and ccaAuth endpoint as sendAuthenticationReq. Only the callback and
		// progress text differ, so this reply updates the counts rather than the registration.
		m_CountUpdateTask = new RefreshCountAsyncTask(m_asyncCallCountUpdateBack, this, "Uploading and downloading data...", "normal", jsonObj);
		m_CountUpdateTask.execute(Constants.SERVER_URL + "service/ccaAuth", uniqueid);
	}

	// sending request for cca login
	public void sendAuthenticationReq(String uniqueid) {
		BaseActivity.log("sendAuthenticationReq"+uniqueid);
		isCalledFromSync = false;
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("mobileVersion", Constants.VERSION_NAME);
			jsonObj.put("moduleName", "uniqueId");
			jsonObj.put("uniqueId", uniqueid);
			jsonObj.put("loginId", "");
		} catch (JSONException e) {
			Log.e("Msg", "JSONException: " + e);
		}
		// The reply goes to handleUniqeIdResponse through m_asyncAuthenticationCallBack, but only
		// when it is not null or empty.
		m_authenricationAsyncTask = new AuthenticationAsyncTask(m_asyncAuthenticationCallBack, this, "Checking user registration...", "normal", jsonObj);
		m_authenricationAsyncTask.execute(Constants.SERVER_URL + "service/ccaAuth", uniqueid);
	}

	// sending request for opencall list
	public void sendOpenListReq(String uniqueid) {
		// Starts the list chain; the later requests are sent from each callback, not from here.
		isCalledFromSync = true;
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("callListType", "Open");
			jsonObj.put("uniqueId", uniqueid);
			jsonObj.put("moduleName", "OpenList");
		} catch (JSONException e) {
			Log.e("Msg", "JSONException: " + e);
		}
		m_openListAsyncTask = new OpenListAsyncTask(m_asyncOpenCallBack, this, "Fetching data...", "normal", jsonObj);
		// All three list requests share service/callList and differ only by callListType and
		// moduleName.
		m_openListAsyncTask.execute(Constants.SERVER_URL + "service/callList", uniqueid);
	}

	// sending request for partial open call list
	public void sendPartialOpenListReq(String uniqueid) {
		isCalledFromSync = true;
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("callListType", "Partial");
			jsonObj.put("moduleName", "partialCallList");
			jsonObj.put("uniqueId", uniqueid);
		} catch (JSONException e) {
			Log.e("Msg", "JSONException: " + e);
		}
		m_partialListAsyncTask = new PartialListAsyncTask(m_asyncPartiallyOpenCallBack, this, "Fetching data...", "normal", jsonObj);
		m_partialListAsyncTask.execute(Constants.SERVER_URL + "service/callList", uniqueid);
	}

	// sending request for escalated call list
	public void sendEscaledListReq(String uniqueid) {
		isCalledFromSync = true;
		BaseActivity.log("in sendEscaledListReq");
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("callListType", "Escalated");
			jsonObj.put("moduleName", "EscalatedCallList");
			jsonObj.put("uniqueId", uniqueid);
		} catch (JSONException e) {
			Log.e("Msg", "JSONException: " + e);
		}
		m_escalatedListAsyncTask = new EscalateListAsyncTask(m_asyncEscalatedCallBack, this, "Fetching data...", "normal", jsonObj);
		m_escalatedListAsyncTask.execute(Constants.SERVER_URL + "service/callList", uniqueid);
	}

	// sending request for history record
	public void sendTicketHistoryRequest(String uniqueid) {
		BaseActivity.log("sendTicketHistoryRequest");
		// Uses service/callListWthHstry. It is sent at the end of the sync chain and by the
		// broadcast receiver.
		isCalledFromSync = true;
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("moduleName", "tickethistory");
			jsonObj.put("uniqueId", uniqueid);
		} catch (JSONException e) {
			Log.e("Msg", "JSONException: " + e);
		}
		m_ticketHistoryAsyncTask = new TicketHistoryAsyncTask(m_asyncHistoryCallBack, this, "Fetching data...", "normal", jsonObj);
		m_ticketHistoryAsyncTask.execute(Constants.SERVER_URL + "service/callListWthHstry", uniqueid);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_mahindra_common, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only action_settings is handled here; every other item goes to the base class.
		int id = item.getItemId();

		if (id == R.id.action_settings) {
			Intent intent = new Intent(CallDetails.this, MahindraCommonActivity.ViewUniqueIdActivity.class);
			startActivity(intent);
			return true;
		}

		return super.onOptionsItemSelected(item);

	}

	@Override
	public void onPause() {
		super.onPause();

		// Pairs with the registration in onResume, which creates and registers a new receiver each
		// time.
		unregisterReceiver(m_broadCastReceiver);

	}

	@Override
	public void onStop() {
		super.onStop();
		// cancel(true) also asks for the running background work to be interrupted; onDestroy
		// repeats the same check.
		if (m_asyncTask != null)
			m_asyncTask.cancel(true);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (m_asyncTask != null)
			m_asyncTask.cancel(true);

	}
}
