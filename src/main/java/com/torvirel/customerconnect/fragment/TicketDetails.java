/*
 * Shows one ticket's stored details on screen. newInstance puts the ticket number into the
 * fragment arguments under "TICKET_NO". onCreateView inflates the layout and installs a
 * process-wide uncaught exception handler. onActivityCreated then binds the text views through
 * init and fills them from the array that DataBaseHelper.getTicketDetails returns for that number.
 * init calls getView(), so it works only after onCreateView has returned the view, which the
 * lifecycle order ensures.
 */
package com.torvirel.customerconnect.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvirel.customerconnect.R;
import com.torvirel.customerconnect.asyncrequests.MyAsyncTask;
import com.torvirel.customerconnect.base.ExceptionHandler;
import com.torvirel.customerconnect.base.StyledTextView;
import com.torvirel.customerconnect.database.DataBaseHelper;

import java.io.IOException;

public class TicketDetails extends Fragment {

	private static Context m_context;
	private static MyAsyncTask m_asyncTask;
	private StyledTextView m_txtcustname = null;
	private StyledTextView m_txtticketdate = null;
	private StyledTextView m_txtticketno = null;
	private StyledTextView m_txtdealername = null;
	private StyledTextView m_txtphoneno = null;
	private StyledTextView m_txttractorno = null;
	private StyledTextView m_txtmodelno = null;
	private StyledTextView m_txtpriority = null;
	private StyledTextView m_txtsubpriority = null;
	private String ticketno;

	/**
	 * Arguments survive when the system recreates the fragment, unlike constructor parameters, so
	 * onActivityCreated reads the ticket number back from them.
	 */
	public static final TicketDetails newInstance(String ticketno) {
		TicketDetails f = new TicketDetails();
		Bundle bdl = new Bundle(2);
		bdl.putString("TICKET_NO", ticketno);

		f.setArguments(bdl);

		return f;
	}

	private boolean isNetConnected() {
		ConnectivityManager cm = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {

			return false;
		} else {

			return true;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
		try {

			// The array is read by position: 0 ticket number, 1 ticket date, 2 customer name, 3
			// dealer, 4 phone, 5 tractor number, 6 priority, 7 sub-priority, 8 model. It must hold
			// at least nine entries, and only IOException is caught here.
			String[] ticketdetails = DataBaseHelper
					.getDatabaseHelperInstance(getActivity().getBaseContext())
					.getTicketDetails(getArguments().getString("TICKET_NO"));
			// The bound is 1, so the body runs exactly once, with i = 0.
			for (int i = 0; i < 1; i++) {

				m_txtcustname.setText(ticketdetails[2].toString());
				m_txtticketdate.setText(ticketdetails[1].toString());
				m_txtdealername.setText(ticketdetails[3].toString());
				m_txttractorno.setText(ticketdetails[5].toString());
				m_txtpriority.setText(ticketdetails[6].toString());
				m_txtsubpriority.setText(ticketdetails[7].toString());
				m_txtmodelno.setText(ticketdetails[8].toString());
				m_txtticketno.setText(ticketdetails[0].toString());
				// A phone value that is "" or only spaces, such as "  ", trims to empty and is
				// shown as "NA".
				if (ticketdetails[4].toString().trim()
						.equalsIgnoreCase("")) {
					m_txtphoneno.setText("NA");
				} else {
					m_txtphoneno.setText(ticketdetails[4].toString());
				}
			}

		} catch (IOException e) {
			Log.e("Error", e.getMessage());

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs on every view creation and applies to all threads in the process, not just to this
		// fragment.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
		m_context = container.getContext();

		return inflater.inflate(R.layout.fragment_ticket_detailsinfo, container,
				false);

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	private void init() {
		initializeData();

		m_txtcustname = (StyledTextView) getView().findViewById(R.id.custname);
		m_txtticketdate = (StyledTextView) getView()
				.findViewById(R.id.ticketdt);
		m_txtticketno = (StyledTextView) getView().findViewById(R.id.ticketno);
		m_txtdealername = (StyledTextView) getView().findViewById(
				R.id.txtdealername);
		m_txtphoneno = (StyledTextView) getView().findViewById(R.id.phoneno);
		m_txttractorno = (StyledTextView) getView().findViewById(R.id.tractorno);
		m_txtmodelno = (StyledTextView) getView().findViewById(R.id.modelno);
		m_txtpriority = (StyledTextView) getView().findViewById(R.id.priority);
		m_txtsubpriority = (StyledTextView) getView().findViewById(
				R.id.subpriority);

	}

	private void initializeData() {
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
