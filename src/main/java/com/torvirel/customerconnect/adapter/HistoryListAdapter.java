/*
 * Lists the update history of one ticket as cards, each showing when it was last updated, by whom,
 * and the remarks, all taken from a TicketHistoryInfo. onCreateViewHolder inflates a history card.
 * The ViewHolder wires a plus/minus button that folds a details section open and shut inside that
 * card. onBindViewHolder fills the three text fields for the given position. getItemCount follows
 * the list passed to the constructor, so the list it reads is the caller's own.
 */
package com.torvirel.customerconnect.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvirel.customerconnect.R;
import com.torvirel.customerconnect.base.StyledTextView;
import com.torvirel.customerconnect.model.TicketHistoryInfo;

import java.util.List;

public class HistoryListAdapter<T> extends
		RecyclerView.Adapter<HistoryListAdapter.ViewHolder> {
	/**
	 * Must hold TicketHistoryInfo objects, because onBindViewHolder casts it without a check and
	 * reads their fields.
	 */
	List<T> calllist = null;
	private static String tickettype = null;
	private String[] mDataset;
	private int counter = 0;
	int[] rainbow = null;
    private static Context m_context;
	public static class ViewHolder extends RecyclerView.ViewHolder {
		CardView cv;
        StyledTextView currentstatus;
		StyledTextView historyno;
		StyledTextView lastupdatedon;
		StyledTextView lastupdatedby;
		StyledTextView lastupdateremarks;
		ImageView btnlastupdateddetails = null;
		
		LinearLayout layoutview = null;

		public ViewHolder(View itemView) {
			super(itemView);
			cv = (CardView) itemView.findViewById(R.id.listcv);
			historyno = (StyledTextView) itemView.findViewById(R.id.historyno);
			lastupdatedon = (StyledTextView) itemView.findViewById(R.id.lastupdatedon);
			lastupdatedby = (StyledTextView) itemView.findViewById(R.id.lastupdatedby);
			lastupdateremarks = (StyledTextView) itemView.findViewById(R.id.lastupdateremarks);
			btnlastupdateddetails = (ImageView) itemView.findViewById(R.id.btnlastupdateddetails);
			// Final so the anonymous listener can read it. The button toggles only between GONE
			// and VISIBLE, so a section in any other state does not react to taps.
			final LinearLayout linearlastudated = (LinearLayout) itemView.findViewById(R.id.linearlastudated);						
			btnlastupdateddetails.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
				// The icon is swapped together with the visibility, so minus shows while the
				// section is open and plus while it is shut.
				if(linearlastudated.getVisibility() == View.GONE){
					linearlastudated.setVisibility(View.VISIBLE);
					btnlastupdateddetails.setImageResource(R.drawable.minus);
				}else if(linearlastudated.getVisibility() ==  View.VISIBLE){
					linearlastudated.setVisibility(View.GONE);
					btnlastupdateddetails.setImageResource(R.drawable.plus);
				}
					
				}
			});
			
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    
				}
			});
		}
	}

	public HistoryListAdapter(List<T> calllist, Context context, String tt) {
		this.calllist = calllist;
		tickettype = tt;
		m_context = context;
		rainbow = m_context.getResources().getIntArray(R.array.rainbow);
	}

	@Override
	public HistoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.fragment_ticket_historyinfo, parent, false);
		HistoryListAdapter.ViewHolder vh = new HistoryListAdapter.ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(HistoryListAdapter.ViewHolder holder,
			int position) {
		// The position comes from RecyclerView and stays below getItemCount, so get stays inside
		// the list.
		List<TicketHistoryInfo> oc = (List<TicketHistoryInfo>) calllist;		
		holder.lastupdatedon.setText(oc.get(position).lastupdateon);
		holder.lastupdatedby.setText(oc.get(position).lastupdatedby);
		holder.lastupdateremarks.setText(oc.get(position).lastrecordedremars);		
	}

	@Override
	public int getItemCount() {
		return calllist.size();
	}
}
