/*
 * Builds a details screen whose result field is a filterable single-choice list: an EditText
 * header above a RadioGroup of options made from a key-to-text map. Typing in the header rebuilds
 * the options to those whose text contains the input. Tapping the header or its container toggles
 * the list and the soft keyboard, and checking an option hides the list and copies its text into
 * the header. Radio button ids come from the shared count field and index dropdownItemSet, which
 * the check listener reads back to find the chosen item.
 */
package com.torvirel.customerconnect.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvirel.customerconnect.R;
import com.torvirel.customerconnect.base.BaseActivity;
import com.torvirel.customerconnect.model.DropDownItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpenCallsDetailsActivity extends BaseActivity {

	private Context m_context = null;

	private ActionBar actionBar;
	/**
	 * Set true when dropdownOnClick hides the list and false when it shows it; no shown code reads
	 * it.
	 */
	private boolean dropdownValueSelected = false;
	/**
	 * Maps each radio button's view id to the item it shows, so the check listener can turn a
	 * checked id back into its text and code.
	 */
	private HashMap<Integer, DropDownItem> dropdownItemSet = new HashMap<Integer, DropDownItem>();
	/**
	 * Next radio button id; it only increases, so buttons added by later filtering get ids that do
	 * not clash with earlier entries in dropdownItemSet.
	 */
	private int count;
	private EditText ddText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_context = this;
		setContentView(R.layout.activity_opencalls_details);
		actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#E61938")));
		
		// Fixed sample options keyed by code; capacity 3 fits the three entries.
		HashMap<String,String> h=new HashMap<String, String>(3);
		h.put("1", "test1");
		h.put("2", "test2");
		h.put("3", "test3");
		createDropDown(findViewById(R.id.result), "result", h);
	}
	
	private void createDropDown(View dropdownView,final String hint,
			final HashMap<String, String> dropdownDataHashMap) {
		final RadioGroup ddRadioGroup = (RadioGroup) dropdownView
				.findViewById(R.id.dropDownList1);
		// Clears any buttons left from an earlier call before the initial fill or the filter adds
		// new ones.
		ddRadioGroup.removeAllViews();

		ddText = (EditText) dropdownView.findViewById(R.id.headerText1);
		ddText.setHint(hint);
		ddText.setClickable(true);
		ddText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int changed) {
				ddRadioGroup.removeAllViews();	
				// Input and values are compared in upper case, so case does not matter; empty
				// input matches every value.
				String suggestion = s.toString().toUpperCase();
				String data;
				// HashMap key order is unspecified, so the order of the options and the index i
				// follow that order, not the numeric keys.
				List<String> keyset = new ArrayList<String>(dropdownDataHashMap.keySet());
					for (int i = 0; i < keyset.size(); i++) {
						data = dropdownDataHashMap.get(keyset.get(i));
						// For example, input "t2" becomes "T2" and keeps only "test2", while
						// "TEST" keeps all three.
						if (data.toUpperCase().contains(suggestion)) {
							DropDownItem downItem = new DropDownItem();
							// id is the position in the key list, unlike the view id, which comes
							// from count.
							downItem.id = i;
							downItem.text = dropdownDataHashMap.get(keyset
									.get(i));
							downItem.checked = false;
							downItem.code = keyset.get(i);

							dropdownItemSet.put(count,
									downItem);
							RadioButton radioView = (RadioButton) LayoutInflater
									.from(m_context).inflate(
											R.layout.drop_down_list_item1, null);
							radioView.setText(downItem.text);
							radioView.setId(count);
							RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
									RadioGroup.LayoutParams.MATCH_PARENT,
									RadioGroup.LayoutParams.WRAP_CONTENT);
							ddRadioGroup.addView(radioView, layoutParams);
							count++;
						}
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		ddText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dropdownOnClick(ddRadioGroup);
			}
		});

		// The initial fill shows every entry, before any text is typed.
		if (dropdownDataHashMap != null) {
			List<String> keyset = new ArrayList<String>(dropdownDataHashMap
					.keySet());
			for (int i = 0; i < keyset.size(); i++) {
				DropDownItem downItem = new DropDownItem();
				downItem.id = i;
				downItem.text = dropdownDataHashMap.get(keyset.get(i));
				downItem.checked = false;
				downItem.code = keyset.get(i);
				dropdownItemSet.put(count, downItem);
				RadioButton radioView = (RadioButton) LayoutInflater.from(this)
						.inflate(R.layout.drop_down_list_item1, null);
				radioView.setText(downItem.text);
				radioView.setId(count);
				RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
						RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
				ddRadioGroup.addView(radioView, layoutParams);
				count++;
			}

			dropdownView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dropdownOnClick(ddRadioGroup);
				}
			});

			ddRadioGroup
					.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(RadioGroup group,
								int checkedId) {
							dropdownOnClick(ddRadioGroup);
							// Setting the text fires the TextWatcher, which rebuilds the buttons
							// filtered by the chosen text.
							ddText.setText(OpenCallsDetailsActivity.this.dropdownItemSet
									.get(checkedId).text);
						}
					});
		}
		// Starts with the list open, so the first tap on the header closes it.
		ddRadioGroup.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Toggles the list: hiding it marks a value as chosen and hides the keyboard, while showing it
	 * forces the keyboard up.
	 */
	private void dropdownOnClick(RadioGroup ddRadioGroup) {
		if (ddRadioGroup.getVisibility() == View.VISIBLE) {
			dropdownValueSelected = true;
			ddRadioGroup.setVisibility(View.GONE);
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(ddRadioGroup
					.getWindowToken(), 0);
		} else {
			dropdownValueSelected = false;
			ddRadioGroup.setVisibility(View.VISIBLE);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(ddRadioGroup, InputMethodManager.SHOW_FORCED);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// The home button navigates up to the parent activity declared for this one; other
			// items go to the base class.
			NavUtils.navigateUpFromSameTask(this);
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
