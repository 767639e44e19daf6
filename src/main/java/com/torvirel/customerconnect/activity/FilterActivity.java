/*
 * Shows a screen with an up button, a red action bar titled "Open Tickets" and the activity_filter
 * layout, then runs its setup through init and initializeData.
 */
package com.torvirel.customerconnect.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;

import com.torvirel.customerconnect.R;
import com.torvirel.customerconnect.base.BaseActivity;

public class FilterActivity extends BaseActivity
{


    /**
     * Assigned the current instance in onCreate; being static, it is shared by every instance of
     * this class.
     */
    private static Context m_context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Bundle extras = getIntent().getExtras();

        final ActionBar actionBar = getSupportActionBar();
        // Shows the home button, whose clicks arrive in onOptionsItemSelected as
        // android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        createCutomActionBarTitle("Open Tickets");
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e41c39")));

        m_context = this;

        init();
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    private void init()
    {
        initializeData();
    }
    private void initializeData()
    {
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home :
                // Navigates to the parent activity declared for this activity in the manifest;
                // returning true marks the click as handled.
                NavUtils.navigateUpFromSameTask(this);
                return true;
             default :
                 return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed()
    {
        // Logs under the tag "CCA" before the default back handling runs.
        Log.d("CCA", "onBackPressed Called");
        super.onBackPressed();
    }
}
