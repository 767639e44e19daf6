/*
 * Robolectric tests that start screens directly from an Intent on the harness's app() context and
 * check their views. One test drives the details screen's drop-down: text typed into headerText1
 * narrows the radio options, and checking an option copies its text into the field and hides the
 * list. The other only checks that the filter and provisional screens inflate their layouts.
 */
package com.torvirel.customerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvirel.customerconnect.activity.FilterActivity;
import com.torvirel.customerconnect.activity.OpenCallsDetailsActivity;
import com.torvirel.customerconnect.activity.OpenListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens that an intent from the host opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppHarness {

	@Test
	public void dropDownKeepsTheOptionsHoldingTheTypedTextInAnyCase() throws Exception {
		Activity screen = start(new Intent(app(), OpenCallsDetailsActivity.class));
		RadioGroup options = (RadioGroup) screen.findViewById(R.id.dropDownList1);
		EditText field = (EditText) screen.findViewById(R.id.headerText1);
		// Only the first three options are sorted and compared, so any options after them and the
		// order of these three don't matter.
		assertEquals(Arrays.asList("test1", "test2", "test3"), texts(options).subList(0, 3).stream().sorted().toList());

		// "2" occurs only in test2, so a single option is left; "t" occurs in all three, so the
		// full list comes back.
		field.setText("2");
		assertEquals(Arrays.asList("test2"), texts(options));
		field.setText("t");
		assertEquals(3, options.getChildCount());

		// With the field cleared, child 0 is expected to be a real option again; checking it must
		// write its text into the field and set the group to GONE.
		field.setText("");
		RadioButton first = (RadioButton) options.getChildAt(0);
		String picked = first.getText().toString();
		first.setChecked(true);
		assertEquals(picked, field.getText().toString());
		assertEquals(View.GONE, options.getVisibility());
	}

	@Test
	public void filterAndProvisionalScreensShowTheirLayouts() throws Exception {
		assertNotNull(start(new Intent(app(), FilterActivity.class)).findViewById(R.id.btnsearchfilter));
		Activity provisional = start(new Intent(app(), OpenListActivity.ProvisionalCallsDetailsActivity.class));
		assertNotNull(provisional.findViewById(R.id.dropDownList1));
	}
}
