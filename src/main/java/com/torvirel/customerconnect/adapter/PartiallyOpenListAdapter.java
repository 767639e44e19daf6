/*
 * Shows partially open tickets as cards in a RecyclerView and opens the ticket info screen when
 * one is tapped. The constructor keeps the list, the list type and the context, and loads the
 * rainbow colors. onCreateViewHolder inflates a shared card layout. onBindViewHolder fills the
 * text views and copies the last updated date and list type into the holder for its click listener
 * to send. Because the context field is static, taps in every instance start activities from the
 * context of whichever adapter was built last.
 */
package com.torvirel.customerconnect.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvirel.customerconnect.R;
import com.torvirel.customerconnect.activity.CallDetails;
import com.torvirel.customerconnect.activity.MahindraCommonActivity;
import com.torvirel.customerconnect.base.StyledTextView;
import com.torvirel.customerconnect.model.PartiallyOpenCalls;

import java.util.List;

public class PartiallyOpenListAdapter<T> extends RecyclerView.Adapter<PartiallyOpenListAdapter.ViewHolder> {
	/**
	 * Typed as T but must contain PartiallyOpenCalls, because onBindViewHolder casts it unchecked
	 * and reads their fields.
	 */
	List<T> calllist = null;
	private String tickettype = null;
	private String[] mDataset;
	private int counter = 0;
	int[] rainbow = null;
    private static Context m_context;
	public static class ViewHolder extends RecyclerView.ViewHolder {
		CardView cv;
        StyledTextView customername;
        StyledTextView dealername;
        StyledTextView ticketno;
        StyledTextView ticketdate;
		LinearLayout layoutview = null;
		// last updated date of the ticket currently bound to this holder
		String lastDate;
		// type of the list this holder's adapter shows
		String tickettype;
		public ViewHolder(View itemView) {
			super(itemView);
			cv = (CardView) itemView.findViewById(R.id.listcv);
			customername = (StyledTextView) itemView
					.findViewById(R.id.customername);
			dealername = (StyledTextView) itemView
					.findViewById(R.id.dealername);

			ticketno = (StyledTextView) itemView
					.findViewById(R.id.ticketnumber);
			ticketdate = (StyledTextView) itemView
					.findViewById(R.id.ticketdate);

			layoutview = (LinearLayout) itemView.findViewById(R.id.viewbox);
		    itemView.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View view) {	
                    // Records that this open came from a tap; the network receiver sets the same
                    // flag to true before each background sync request.
                    CallDetails.isCalledFromSync=false;
					Intent i = new Intent(m_context, MahindraCommonActivity.TicketInfoActivity.class);
					i.putExtra("tickettype", tickettype);
					i.putExtra("ticketid", ticketno.getText().toString());
                    // The date passed on is the last updated date from bind time, not the ticket
                    // date shown on the card.
                    i.putExtra("ticketDate", lastDate);
					m_context.startActivity(i);

				}
			});
		}
	}

	public PartiallyOpenListAdapter(List<T> calllist, Context context, String tt) {
		this.calllist = calllist;
		tickettype = tt;		
		m_context = context;
		rainbow = m_context.getResources().getIntArray(R.array.rainbow);		
	}

	@Override
	public PartiallyOpenListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_cardview, parent, false);
		PartiallyOpenListAdapter.ViewHolder vh = new PartiallyOpenListAdapter.ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(PartiallyOpenListAdapter.ViewHolder holder, int position) {
		List<PartiallyOpenCalls> oc = (List<PartiallyOpenCalls>) calllist;
		holder.customername.setText(oc.get(position).customername);
		holder.dealername.setText(oc.get(position).dealername);
		holder.ticketno.setText(oc.get(position).ticketno);
		holder.ticketdate.setText(oc.get(position).ticketdate);		
        holder.lastDate = oc.get(position).lastudatedDate;
        holder.tickettype = tickettype;
		// The color follows bind count, not position. Binds with counter 0 to 5 use rainbow[0] to
		// rainbow[5], and the next bind sets no color and resets the counter. A recycled card then
		// keeps its earlier background, and the array must have at least six entries.
		if (counter > 5) {
			counter = 0;
		} else {			
			holder.layoutview.setBackgroundColor(rainbow[counter]);
			counter++;
		}
	}

	@Override
	public int getItemCount() {
		return calllist.size();
	}
}
