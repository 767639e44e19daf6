/*
 * Shows a search dialog over three kinds of call list (open, partially open and escalated) and
 * passes the matching rows to the activity for that list. On creation it reads the stored user
 * role, inflates the filter layout and starts a background task that loads customer and dealer
 * names from the local database into two autocomplete fields. The search button checks that some
 * criterion was given and computes today's and yesterday's date strings. It then picks one of six
 * search methods, based on which list activity's static flag is set and on whether the role is
 * TBM, HO or dealer. Each search method walks an ordered else-if chain in which the first matching
 * mix of checkboxes and names decides which DataBaseHelper query runs; the rows go into a static
 * field of the target activity, which is then started. All state shared with other classes is
 * static: the three list flags read here, the result lists written here, iscallfromfilter and
 * TicketUpdate.isCalledfromUpdateSelected.
 */
package com.torvirel.customerconnect.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torvirel.customerconnect.R;
import com.torvirel.customerconnect.activity.EscalatedListActivity;
import com.torvirel.customerconnect.activity.OpenListActivity;
import com.torvirel.customerconnect.activity.PartialListActivity;
import com.torvirel.customerconnect.base.BaseActivity;
import com.torvirel.customerconnect.base.ExceptionHandler;
import com.torvirel.customerconnect.database.DataBaseHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Lives only while its host activity is in the foreground, because onPause dismisses it. Each time
 * the dialog is opened it therefore looks up its widgets, applies the role rule and runs the name
 * fetch again, and no search input carries over from an earlier opening.
 */
public class Filter_Dialogue_fragment extends DialogFragment {
    private static AlertDialog m_messageDialog;
    public static String TAG = "Filter";
    /**
     * Set by the search button once at least one criterion is filled in. This class only ever
     * writes true to it, so after the first valid search it reads true here for every later one.
     * Because it is public and static, other classes can read it without holding this dialog.
     */
    public static boolean iscallfromfilter = false;
    /**
     * Kept as a field so that the fetch task's two UI-thread callbacks reach the same spinner:
     * onPreExecute creates and shows it, and onPostExecute dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * The text inputs, checkboxes and button below stay null until initWidget finds them in the
     * inflated layout. Every search method reads them directly, so none of them may run before
     * initWidget has finished.
     */
    private AutoCompleteTextView m_txtcustname = null;
    private AutoCompleteTextView m_txtdealername = null;
    private Button btnsearchfilter = null;
    private CheckBox chktoday = null;
    private CheckBox chkyesterday = null;
    private CheckBox chksales = null;
    private CheckBox chkservices = null;
    /**
     * Row holding the sales and services checkboxes. It is visible only for the TBM, HO and dealer
     * roles, and only those roles are routed to the search variants that read chksales and
     * chkservices.
     */
    private LinearLayout salesandservice = null;
    /**
     * Read again from SharedPreferences each time it is used, in onCreateDialog, initWidget and
     * twice per button press. It is null when no role has been stored, and each reader handles
     * that case on its own.
     */
    public String userRole = null;

    /**
     * Autocomplete sources: one customer array and one dealer array for each list kind.
     * DataFetcher fills all six on a background thread, and they are read back only in
     * onPostExecute on the UI thread, after the background work has returned.
     */
    String[] opencallscustname = null;
    String[] opencallsdealername = null;
    String[] partiallyopencallscustname = null;
    String[] partiallyopencallsdealername = null;
    String[] escalatedcallscustname = null;
    String[] escalatedcallsdealername = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the dialog around the filter layout. The widget lookups and the background name fetch
     * start here, before the dialog is shown, so the progress spinner can appear over the host
     * before this dialog does.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Installs a new ExceptionHandler as the process-wide default for uncaught exceptions,
        // replacing any default set before. It applies to every thread that has no handler of its
        // own, and a fresh instance takes over each time this dialog is created.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
        // Private preference store CCA. getString returns the null default when no userRole key
        // has been written, and later code treats that as having no role.
        SharedPreferences sp = getActivity().getSharedPreferences("CCA", getActivity().MODE_PRIVATE);
        userRole = sp.getString("userRole", null);
        // Inflated without a parent because no parent view group exists yet, so layout parameters
        // on the XML root are not applied. This same view is passed to initWidget, so the
        // listeners are bound to the widgets the dialog actually shows.
        View mainView = getActivity().getLayoutInflater().inflate(R.layout.activity_filter, null);
        builder.setView(mainView);
        // Must run before create returns, because it binds the listeners and starts the fetch that
        // fills the autocomplete adapters.
        initWidget(mainView);

        return builder.create();
    }

    /**
     * Dismisses the dialog whenever the host pauses. That includes the moment a search starts a
     * list activity, so the dialog does not reappear when the user comes back.
     */
    @Override

    public void onPause() {
        super.onPause();
        dismiss();
    }


    /**
     * Finds every widget in the inflated view, shows or hides the sales and services row by role,
     * starts the name fetch and wires both buttons. All search methods depend on the fields
     * assigned here.
     */
    private void initWidget(View v) {


        // Close only dismisses: nothing is queried and no static flag is touched.
        Button btnclose = (Button) v.findViewById(R.id.btnclose);


        btnclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                dismiss();


            }
        });

        // These fields start with no suggestions. DataFetcher attaches adapters once the names are
        // loaded, so text typed before that point gets no suggestions.
        m_txtcustname = (AutoCompleteTextView) v.findViewById(R.id.customerAutoComplete);
        m_txtdealername = (AutoCompleteTextView) v.findViewById(R.id.dealerAutoComplete);
        chktoday = (CheckBox) v.findViewById(R.id.chktoday);

        chkyesterday = (CheckBox) v.findViewById(R.id.chkyesterday);
        salesandservice = (LinearLayout) v.findViewById(R.id.chksalesandservice);
        chksales = (CheckBox) v.findViewById(R.id.chksales);
        chkservices = (CheckBox) v.findViewById(R.id.chkservice);


        SharedPreferences sp = getActivity().getSharedPreferences("CCA", getActivity().MODE_PRIVATE);
        userRole = sp.getString("userRole", null);
        // Role matching ignores case, so stored values such as tbm, Ho or DEALER also show the
        // sales and services row.
        if (userRole != null) {
            if (userRole.equalsIgnoreCase("TBM") || userRole.equalsIgnoreCase("HO") || userRole.equalsIgnoreCase("dealer")) {
                salesandservice.setVisibility(View.VISIBLE);
            } else {
                // For other roles the row is gone. The dispatch below also sends these roles to
                // the date-and-name variants, which never read the category boxes.
                salesandservice.setVisibility(View.GONE);
            }
        } else {
            // With no stored role the dialog is dismissed and a message is shown, but execution
            // carries on. The fetch below still starts and the search button is still wired to
            // this dialog's views.
            dismiss();
            BaseActivity.showInfo("No data to search", null, getActivity());
        }
        // An AsyncTask instance runs only once, so a new DataFetcher is built each time the
        // widgets are set up. execute must be called on the UI thread, as it is here.
        DataFetcher frmListFetcherTask = new DataFetcher();
        frmListFetcherTask.execute();


        btnsearchfilter = (Button) v.findViewById(R.id.btnsearchfilter);

        // Each press validates the criteria, builds the two date strings, and then routes to one
        // search method. The method is chosen by which list activity's static flag is set and by
        // the stored role.
        btnsearchfilter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The raw, untrimmed text is used for the empty checks, so input made only of
                // spaces counts as a criterion here, even though the search methods later pass the
                // trimmed value.
                String custname = m_txtcustname.getText().toString();
                String dealerName = m_txtdealername.getText().toString();
                SharedPreferences sp1 = getActivity().getSharedPreferences("CCA", getActivity().MODE_PRIVATE);
                userRole = sp1.getString("userRole", null);
                // A null role skips validation completely and leaves iscallfromfilter unchanged.
                // The dispatch further down then handles the missing role by dismissing with its
                // own message.
                if (userRole != null) {
                    if (userRole.equalsIgnoreCase("TBM") || userRole.equalsIgnoreCase("Ho") || userRole.equalsIgnoreCase("Dealer")) {
                        // For the three roles all six criteria count: both names and all four
                        // boxes. For example, ticking only the sales box passes, because chksales
                        // alone is enough to count as a criterion.
                        if (custname.equalsIgnoreCase("") && dealerName.equalsIgnoreCase("") && chkyesterday.isChecked() == false && chktoday.isChecked() == false && chksales.isChecked() == false && chkservices.isChecked() == false) {
                            // The toast does not end the handler. Only iscallfromfilter depends on
                            // this test, and execution reaches the date and dispatch steps
                            // whichever branch ran.
                            Toast.makeText(getActivity().getBaseContext(), "Please Select Search Criteria...", Toast.LENGTH_LONG).show();
                        } else {
                            iscallfromfilter = true;
                        }
                    } else {
                        // Other roles are judged on four criteria only: the two names and the
                        // today and yesterday boxes. Their hidden sales and services boxes are not
                        // consulted.
                        if (custname.equalsIgnoreCase("") && dealerName.equalsIgnoreCase("") && chkyesterday.isChecked() == false && chktoday.isChecked() == false) {
                            Toast.makeText(getActivity().getBaseContext(), "Please Select Search Criteria...", Toast.LENGTH_LONG).show();
                        } else {
                            iscallfromfilter = true;
                        }

                    }

                }

                // Both dates use a two-digit day, a two-digit month and a four-digit year
                // separated by slashes. These strings are what every date-based DataBaseHelper
                // query below receives.
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                Calendar cal = Calendar.getInstance();
                Date today = new Date();//Todays's date
                // Calendar.add rolls across month and year boundaries. On the first day of a
                // month, yesterday becomes the last day of the previous month; on the first of
                // January it becomes the last day of December of the previous year.
                cal.add(Calendar.DATE, -1);// Date change to yesterdays date
                Date yesterday = cal.getTime();
                String todayDate = df.format(today);
                String yesterdayDate = df.format(yesterday);

                BaseActivity.log("Current date : : " + todayDate);
                String todaydt = todayDate.replace("-", "");
                String yesterdaydt = yesterdayDate.replace("-", "");

                // The role is read again here, and the dispatch uses this value rather than the
                // one read during validation.
                SharedPreferences sp2 = getActivity().getSharedPreferences("CCA", getActivity().MODE_PRIVATE);
                userRole = sp2.getString("userRole", null);
                // A search runs only when exactly one of the three list flags is true. If none or
                // several are set, no branch matches, nothing is queried and the dialog stays
                // open. For example, when opened from the partially open list only
                // iscallfrompartialopenlist is true, so the second branch runs.
                if (OpenListActivity.iscallfromopenlist == true && PartialListActivity.iscallfrompartialopenlist == false && EscalatedListActivity.iscallfromescalatedlist == false) {
                    if (userRole != null) {
                        if (userRole.equalsIgnoreCase("TBM") || userRole.equalsIgnoreCase("HO") || userRole.equalsIgnoreCase("dealer")) {
                            // The three roles use the variant that also reads the sales and
                            // services boxes; every other non-null role uses the date-and-name
                            // variant.
                            reqSearchOpenListBySalesService(todaydt, yesterdaydt);
                        } else {
                            reqSearchOpenList(todaydt, yesterdaydt);
                        }
                    } else {
                        // Without a role no query runs. The dialog is closed, and then the message
                        // is shown over the host activity.
                        dismiss();
                        BaseActivity.showInfo("User Role is not assigned...", null, getActivity());


                    }
                } else if (!(OpenListActivity.iscallfromopenlist == true) && (PartialListActivity.iscallfrompartialopenlist == true) && !(EscalatedListActivity.iscallfromescalatedlist == true)) {
                    if (userRole != null) {
                        if (userRole.equalsIgnoreCase("TBM") || userRole.equalsIgnoreCase("HO") || userRole.equalsIgnoreCase("dealer")) {
                            reqSearchPartialOpenListBySalesService(todaydt, yesterdaydt);
                        } else {
                            reqSearchPartialOpenList(todaydt, yesterdaydt);
                        }
                    } else {
                        dismiss();
                        BaseActivity.showInfo("User Role is not assigned...", null, getActivity());


                    }
                } else if (!(OpenListActivity.iscallfromopenlist == true) && !(PartialListActivity.iscallfrompartialopenlist == true) && (EscalatedListActivity.iscallfromescalatedlist == true)) {
                    if (userRole != null) {
                        if (userRole.equalsIgnoreCase("TBM") || userRole.equalsIgnoreCase("HO") || userRole.equalsIgnoreCase("dealer")) {
                            reqSearchEscalatedListBySalesService(todaydt, yesterdaydt);
                        } else {
                            reqSearchEscalatedList(todaydt, yesterdaydt);
                        }
                    } else {
                        dismiss();
                        BaseActivity.showInfo("User Role is not assigned...", null, getActivity());


                    }
                }
            }
        });

    }

    /**
     * Picks one open-list query from the first branch whose conditions hold, so the more specific
     * combinations are tested before the looser ones. The rows go into the static
     * OpenListActivity.opencallList, and OpenListActivity is then started to show them. If no
     * branch matches, the list keeps whatever it held before and the activity still opens.
     */
    private void reqSearchOpenList(String todaydt, String yesterdaydt) {
        try {
            // The name checks use each widget's untrimmed length, while the values passed on are
            // trimmed, so a field holding only spaces leads into a name branch with an empty
            // string. This branch, with both dates and both names, is the only one in this method
            // that passes yesterdaydt.
            if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandDealername(todaydt, yesterdaydt, custname, dealername);

            } else if (chktoday.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // Today with both names. When both date boxes are ticked the first branch has
                // already taken this input, so this one serves only today without yesterday.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandDealernameandToday(todaydt, custname, dealername);
            } else if (chkyesterday.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // The yesterday queries in this method are all given todaydt as their date
                // argument, not yesterdaydt.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandDealernameandYesterday(todaydt, custname, dealername);
            } else if (chkyesterday.isChecked() == true && m_txtcustname.length() > 0) {
                // Example: with both date boxes ticked and only a customer name, the first three
                // branches fail and this one matches. The result is filtered to yesterday, and the
                // ticked today box has no effect.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandYesterday(todaydt, custname);
            } else if (chktoday.isChecked() == true && m_txtcustname.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String cust = m_txtcustname.getText().toString().trim();
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandToday(todaydt, cust);

            } else if (chkyesterday.isChecked() == true && m_txtdealername.length() > 0) {
                // Both date boxes with only a dealer name also stop here on yesterday, because
                // this branch is tested before the today-and-dealer branch.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String dealername = m_txtdealername.getText().toString().trim();
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByDealerNameandYesterday(todaydt, dealername);
            } else if (chktoday.isChecked() == true && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String dealername = m_txtdealername.getText().toString().trim();
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByDealerNameandToday(todaydt, dealername);
            } else if (m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // Reached only when no date box is ticked. Both names together are tested before
                // either name alone.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandDealername(custname, dealername);


            } else if (m_txtcustname.length() > 0) {
                BaseActivity.log("inside custnamesearch");
                String custname = m_txtcustname.getText().toString().trim();

                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustName(custname);
            } else if (m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String dealername = m_txtdealername.getText().toString().trim();
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByDealerName(dealername);
            } else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true) {
                // Both date boxes and no names return every open call, with no date filter at all.
                BaseActivity.log("inside djsdhjjiiooo999");

                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCalls();

            } else if (chktoday.isChecked() == true) {
                // A single date box on its own filters by that day only.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");

                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallstodaydt(todaydt);
            } else if (chkyesterday.isChecked() == true) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");

                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsYesterdaydt(todaydt);
            }

            // Reset before every navigation out of this dialog; all six search methods do the
            // same.
            TicketUpdate.isCalledfromUpdateSelected = false;
            Intent openticketDetailsIntent = new Intent(getActivity().getApplicationContext(), OpenListActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing OpenListActivity
            // in the task and delivers the intent to it, so repeated searches do not stack copies
            // of the list.
            openticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Starting the activity pauses the host, and onPause then dismisses this dialog.
            startActivity(openticketDetailsIntent);


        } catch (IOException e) {
            // The DataBaseHelper queries declare IOException. Because the navigation sits inside
            // the same try block, a failed query means no list activity opens and the error is
            // only logged.
            Log.e("Msg", "error: " + e);
        }
    }

    /**
     * Variant for the TBM, HO and dealer roles that also reads the sales and services boxes.
     * Ticking both category boxes adds no category filter, while ticking just one passes Sales or
     * Services as a category argument. As in the plain variant the first matching branch wins, and
     * the results below depend on this exact order.
     */
    private void reqSearchOpenListBySalesService(String todaydt, String yesterdaydt) {
        try {
            // Trimmed once here. The first seven branches test these trimmed lengths, while the
            // later branches test the widgets' raw lengths, so a field of spaces is ignored by the
            // former and counted by the latter.
            String custname = m_txtcustname.getText().toString().trim();
            String dealername = m_txtdealername.getText().toString().trim();
            // All four boxes with both names run the same combined date-and-name query as the
            // plain variant, including yesterdaydt; the two category boxes together add no filter.
            if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0 && dealername.length() > 0) {
                BaseActivity.log("inside reqSearchOpenListBySalesService1");
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandDealername(todaydt, yesterdaydt, custname, dealername);
            } else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0) {
                // All four boxes and a single name return that name across every date, because
                // both date boxes together impose no date limit.
                BaseActivity.log("inside djsdhjjiiooo999");
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustName(custname);
            } else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && dealername.length() > 0) {
                BaseActivity.log("inside djsdhjjiiooo999");
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByDealerName(dealername);
            } else if (chktoday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0) {
                // Example: today, sales, services, a customer and a dealer, with yesterday
                // unticked, stop here. The query uses today and the customer only, and the dealer
                // name is not applied.
                BaseActivity.log("inside djsdhjjiiooo999");
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandToday(todaydt, custname);
            } else if (chktoday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && dealername.length() > 0) {
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByDealerNameandToday(todaydt, dealername);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0) {
                // Example: yesterday, sales, services and both names stop here as well, since no
                // earlier branch covers two names with both category boxes; the dealer name is
                // again unused.
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandYesterday(todaydt, custname);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && dealername.length() > 0) {
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByDealerNameandYesterday(todaydt, dealername);
            }  else if (chktoday.isChecked() == true && chksales.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // The single-category branches begin here. With both date boxes, sales and both
                // names (services unticked) this branch still matches first, so only today is
                // applied along with the Sales category.
                String category = "Sales";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandDealernameandTodayCategory(todaydt, custname, dealername, category);
            }
            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true&&  chkservices.isChecked() == true && chksales.isChecked() == true) {
                // Every box ticked and no names gives the whole open list unfiltered.
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCalls();
            }
            else if (chkyesterday.isChecked() == true  && chksales.isChecked() == true&&  chkservices.isChecked() == true ) {
                // Both category boxes with a single date give a plain date query, as if no
                // category box were ticked.
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsYesterdaydt(todaydt);
            }
            else if (chktoday.isChecked() == true  &&  chksales.isChecked() == true&&  chkservices.isChecked() == true) {
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallstodaydt(todaydt);
            }
            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true) {
                // Both date boxes and one category box give that category across all dates,
                // ignoring any single name. Names here can only be alone, because two names were
                // caught above.
                String category = "Services";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCategory(category);
            }

            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chksales.isChecked() == true) {
                // Example: both date boxes, sales and only a dealer name reach this branch first,
                // so the result is every Sales call and the dealer name is not applied.
                String category = "Sales";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCategory(category);
            }

            else if (chkyesterday.isChecked() == true &&  chksales.isChecked() == true && m_txtcustname.length()>0 && m_txtdealername.length()>0) {
                String category = "Sales";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandDealernameandYesterdayCategory(todaydt, custname, dealername,category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                String category = "Services";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandDealernameandTodayCategory(todaydt, custname, dealername, category);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                BaseActivity.log("inside reqSearchOpenListBySalesService3");
                String category = "Services";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandDealernameandYesterdayCategory(todaydt, custname, dealername, category);
            }
            else if (chkyesterday.isChecked() == true &&  chksales.isChecked() == true && m_txtcustname.length()>0) {
                // One date, one category and a customer name. If a dealer name is also present, a
                // two-name branch above has already matched.
                String category = "Sales";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandYesterdayCategory(todaydt, custname,category);
            }
            else if (chktoday.isChecked() == true && chksales.isChecked() == true && m_txtcustname.length()>0) {
                String category = "Sales";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandTodayCategory(todaydt, custname,category);
            }
            else if (chkyesterday.isChecked() == true &&  chkservices.isChecked() == true && m_txtcustname.length()>0) {
                String category = "Services";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandYesterdayCategory(todaydt, custname,category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true && m_txtcustname.length()>0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String category = "Services";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandTodayCategory(todaydt, custname,category);
            }
            else if (chkyesterday.isChecked() == true &&  chkservices.isChecked() == true && m_txtdealername.length()>0) {
                // The dealer-with-category branches exist only for Services. With a date, Sales
                // and only a dealer name none of them match, and the dealer-only branch below
                // takes the search, dropping both the date and the category.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String category = "Services";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByDealernameYesterdayCategory(todaydt, dealername, category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String category = "Services";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByDealerNameandTodayCategory(todaydt, dealername, category);
            }
            else if (m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // Name-only queries. They come after every date-and-category branch but before the
                // branches for date or category without a name.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustNameandDealername(custname, dealername);
            } else if (m_txtcustname.length() > 0) {
                BaseActivity.log("inside custnamesearch");
                // Example: today and a customer name with no category box match none of the
                // branches above, because each of them needs a category box. The search lands here
                // and returns that customer across all dates.
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByCustName(custname);
            } else if (m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsByDealerName(dealername);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true) {
                String category = "Services";
                // Date-with-category queries without names. These take the key strings
                // lastUpdatedOn and category, paired with todaydt and the category value, rather
                // than dedicated parameters.
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsYesterdaydtByCategory("lastUpdatedOn", todaydt, "category", category);

            } else if (chkyesterday.isChecked() == true&&  chksales.isChecked() == true) {
                String category = "Sales";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsYesterdaydtByCategory("lastUpdatedOn", todaydt, "category", category);

            } else if (chktoday.isChecked() == true &&  chkservices.isChecked() == true) {
                String category = "Services";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsTodaydtByCategory("lastUpdatedOn", todaydt, "category", category);

            } else if (chktoday.isChecked() == true&&  chksales.isChecked() == true) {
                String category = "Sales";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsTodaydtByCategory("lastUpdatedOn", todaydt, "category", category);

            }  else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true) {
                // Both date boxes with nothing else give the unfiltered open list.
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCalls();

            } else if (chkservices.isChecked() == true &&  chksales.isChecked() == true) {
                // Both category boxes with nothing else also give the unfiltered open list.
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCalls();

            }else if (chktoday.isChecked() == true) {

                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallstodaydt(todaydt);
            } else if (chkyesterday.isChecked() == true) {

                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsYesterdaydt(todaydt);
            }
            else if (chkservices.isChecked() == true) {
                String category = "Services";
                // A single category box on its own filters by that category across all dates.
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsCategory(category);
            }
            else if (chksales.isChecked() == true) {
                String category = "Sales";
                OpenListActivity.opencallList = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getOpenCallsCategory(category);
            }
            // Navigation and error handling are the same as in reqSearchOpenList.
            TicketUpdate.isCalledfromUpdateSelected = false;
            Intent openticketDetailsIntent = new Intent(getActivity().getApplicationContext(), OpenListActivity.class);
            openticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(openticketDetailsIntent);


        } catch (IOException e) {
            Log.e("Msg", "error: " + e);
        }
    }


    /**
     * Same branch order and rules as reqSearchOpenList, applied to partially open calls. The rows
     * go into PartialListActivity.partiallyopencalls, and PartialListActivity is then started.
     */
    private void reqSearchPartialOpenList(String todaydt, String yesterdaydt) {
        try {
            // Untrimmed widget lengths drive these tests, as in the open-list version. The first
            // branch, with both dates and both names, is the only one here that receives
            // yesterdaydt.
            if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandDealername(todaydt, yesterdaydt, custname, dealername);
            } else if (chktoday.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsd");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandDealernameandToday(todaydt, custname, dealername);
            } else if (chktoday.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandDealernameandToday(todaydt, custname, dealername);
            } else if (chkyesterday.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // Like the other yesterday queries in this method, this one is given todaydt.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialCallsByCustNameandDealernameandYesterday(todaydt, custname, dealername);
            } else if (chkyesterday.isChecked() == true && m_txtcustname.length() > 0) {
                // Example: both date boxes with only a customer name stop here, so only yesterday
                // is applied.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialCallsByCustNameandYesterday(todaydt, custname);
            } else if (chktoday.isChecked() == true && m_txtcustname.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String cust = m_txtcustname.getText().toString().trim();
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialCallsByCustNameandToday(todaydt, cust);

            } else if (chkyesterday.isChecked() == true && m_txtdealername.length() > 0) {
                // Both date boxes with only a dealer name stop here on yesterday, because this
                // branch is tested before the today-and-dealer branch.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String dealername = m_txtdealername.getText().toString().trim();
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialCallsByDealerNameandYesterday(todaydt, dealername);
            } else if (chktoday.isChecked() == true && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String dealername = m_txtdealername.getText().toString().trim();
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialCallsByDealerNameandToday(todaydt, dealername);
            } else if (m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // Reached only when no date box is ticked; both names are tested before either
                // name alone.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandDealername(custname, dealername);


            } else if (m_txtcustname.length() > 0) {
                BaseActivity.log("inside custnamesearch");
                String custname = m_txtcustname.getText().toString().trim();

                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustName(custname);
            } else if (m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String dealername = m_txtdealername.getText().toString().trim();
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByDealerName(dealername);
            } else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true) {
                // Both date boxes and no names return every partially open call without a date
                // filter.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCalls();

            } else if (chktoday.isChecked() == true) {

                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getParialOpenCallstodaydt(todaydt);
            } else if (chkyesterday.isChecked() == true) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getparialOpenCallsYesterdaydt(todaydt);
            }

            // Navigation is the same as for the open list, but the target is PartialListActivity.
            TicketUpdate.isCalledfromUpdateSelected = false;
            Intent partialopenticketDetailsIntent = new Intent(getActivity().getApplicationContext(), PartialListActivity.class);
            partialopenticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(partialopenticketDetailsIntent);

        } catch (IOException e) {
            Log.e("msg : ", e.getMessage());
        }
    }

    /**
     * Partial-list counterpart of reqSearchOpenListBySalesService, with the same branch order, so
     * the same combinations drop the same criteria. Results go to
     * PartialListActivity.partiallyopencalls.
     */
    private void reqSearchPartialOpenListBySalesService(String todaydt, String yesterdaydt) {
        try {
            // Trimmed once here. As in the open-list variant, only the first seven branches test
            // these trimmed lengths.
            String custname = m_txtcustname.getText().toString().trim();
            String dealername = m_txtdealername.getText().toString().trim();
            // All four boxes with both names give the combined query with both date strings and no
            // category filter.
            if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0 && dealername.length() > 0) {
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandDealername(todaydt, yesterdaydt, custname, dealername);

            } else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0) {
                // All four boxes and one name give that name across every date.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustName(custname);

            } else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && dealername.length() > 0) {
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByDealerName(dealername);
            } else if (chktoday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0) {
                // Example: today, both category boxes, a customer and a dealer stop here, so the
                // dealer name is not used.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialCallsByCustNameandToday(todaydt, custname);
            } else if (chktoday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && dealername.length() > 0) {
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialCallsByDealerNameandToday(todaydt, dealername);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0) {
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialCallsByCustNameandYesterday(todaydt, custname);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && dealername.length() > 0) {
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialCallsByDealerNameandYesterday(todaydt, dealername);
            }  else if (chktoday.isChecked() == true && chksales.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // Example: both date boxes, sales and both names match this today-only branch
                // first, so yesterday is not applied.
                String category = "Sales";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandDealernameandTodayCategory(todaydt, custname, dealername, category);
            }
            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true&& chkservices.isChecked() == true  && chksales.isChecked() == true) {
                // Every box ticked and no names give the unfiltered partial list.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCalls();
            }
            else if (chkyesterday.isChecked() == true && chksales.isChecked() == true&&  chkservices.isChecked() == true) {
                BaseActivity.log("inside djsdhjjiiooo999");
                // Both category boxes with a single date give a plain date query with no category.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getparialOpenCallsYesterdaydt(todaydt);
            }
            else if (chktoday.isChecked() == true && chksales.isChecked() == true&&  chkservices.isChecked() == true) {
                BaseActivity.log("inside djsdhjjiiooo999");
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getParialOpenCallstodaydt(todaydt);
            }
            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true) {
                // Both date boxes and one category box give that category across all dates; a lone
                // dealer name is not applied here.
                BaseActivity.log("inside djsdhjjiiooo999");
                String category = "Services";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCategory(category);
            }

            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chksales.isChecked() == true) {
                BaseActivity.log("inside djsdhjjiiooo999");
                String category = "Sales";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCategory(category);
            }

            else if (chkyesterday.isChecked() == true &&  chksales.isChecked() == true && m_txtcustname.length()>0 && m_txtdealername.length()>0) {
                BaseActivity.log("inside reqSearchOpenListBySalesService3");
                String category = "Sales";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandDealernameandYesterdayCategory(todaydt, custname, dealername,category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                BaseActivity.log("inside reqSearchOpenListBySalesService2");
                String category = "Services";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandDealernameandTodayCategory(todaydt, custname, dealername, category);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                BaseActivity.log("inside reqSearchOpenListBySalesService3");
                String category = "Services";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandDealernameandYesterdayCategory(todaydt, custname, dealername, category);
            }
            else if (chkyesterday.isChecked() == true &&  chksales.isChecked() == true && m_txtcustname.length()>0) {
                String category = "Sales";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandYesterdayCategory(todaydt, custname,category);
            }
            else if (chktoday.isChecked() == true && chksales.isChecked() == true && m_txtcustname.length()>0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String category = "Sales";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandTodayCategory(todaydt, custname,category);
            }
            else if (chkyesterday.isChecked() == true &&  chkservices.isChecked() == true && m_txtcustname.length()>0) {
                String category = "Services";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandYesterdayCategory(todaydt, custname,category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true && m_txtcustname.length()>0) {
                String category = "Services";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandTodayCategory(todaydt, custname,category);
            }
            else if (chkyesterday.isChecked() == true &&  chkservices.isChecked() == true && m_txtdealername.length()>0) {
                String category = "Services";
                // Only Services has a dealer-with-category branch. Sales with a date and only a
                // dealer name falls through to the dealer-only query below.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByDealernameYesterdayCategory(todaydt, dealername, category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String category = "Services";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByDealerNameandTodayCategory(todaydt, dealername, category);
            } else if (m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                // Name-only queries, tested after the category branches. Example: today and a
                // customer name with no category box end up here, returning that customer across
                // all dates.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustNameandDealername(custname, dealername);
            }
            else if (m_txtcustname.length() > 0) {
                BaseActivity.log("inside custnamesearch");
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByCustName(custname);
            }
            else if (m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsByDealerName(dealername);
            }
            else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true) {
                String category = "Services";
                // Date-with-category queries pass the key strings lastUpdatedOn and category
                // alongside todaydt and the category value.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsYesterdaydtByCategory("lastUpdatedOn", todaydt, "category", category);
            }
            else if (chkyesterday.isChecked() == true && chksales.isChecked() == true) {
                String category = "Sales";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsYesterdaydtByCategory("lastUpdatedOn", todaydt, "category", category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true) {
                String category = "Services";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsTodaydtByCategory("lastUpdatedOn", todaydt, "category", category);
            }
            else if (chktoday.isChecked() == true && chksales.isChecked() == true) {
                String category = "Sales";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsTodaydtByCategory("lastUpdatedOn", todaydt, "category", category);
            }
            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true) {
                BaseActivity.log("inside djsdhjjiiooo999");
                // Both date boxes with nothing else give the unfiltered partial list.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCalls();
            } else if (chkservices.isChecked() == true && chksales.isChecked() == true) {
                BaseActivity.log("inside djsdhjjiiooo999");
                // Both category boxes with nothing else also give the unfiltered partial list.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCalls();
            }

            else if (chktoday.isChecked() == true) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getParialOpenCallstodaydt(todaydt);
            } else if (chkyesterday.isChecked() == true) {
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getparialOpenCallsYesterdaydt(todaydt);
            }
            else if (chkservices.isChecked() == true) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String category = "Services";
                // A single category box on its own filters by that category across all dates.
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsCategory(category);
            }
            else if (chksales.isChecked() == true) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String category = "Sales";
                PartialListActivity.partiallyopencalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getPartialOpenCallsCategory(category);
            }
            // Navigation and error handling are the same as in the other search methods.
            TicketUpdate.isCalledfromUpdateSelected = false;
            Intent partialopenticketDetailsIntent = new Intent(getActivity().getApplicationContext(), PartialListActivity.class);
            partialopenticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(partialopenticketDetailsIntent);

        } catch (IOException e) {
            Log.e("Msg", "error: " + e);
        }
    }

    /**
     * Escalated-list version of the date and name search. Its branch order differs from the other
     * two lists: today with a dealer name is tested before yesterday with a dealer name, and today
     * with a customer name comes after both dealer branches.
     */
    private void reqSearchEscalatedList(String todaydt, String yesterdaydt) {
        try {
            // The first branch, with both dates and both names, is the only one here that passes
            // yesterdaydt; the other yesterday queries receive todaydt.
            if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandDealername(todaydt, yesterdaydt, custname, dealername);

            } else if (chktoday.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();


                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandDealernameandToday(todaydt, custname, dealername);
            } else if (chkyesterday.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // Yesterday with both names. This is reached when today is unticked, because the
                // two branches above take the cases where today is ticked.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();


                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandDealernameandYesterday(todaydt, custname, dealername);
            } else if (chkyesterday.isChecked() == true && m_txtcustname.length() > 0) {
                // Example: both date boxes and only a customer name stop here, so only yesterday
                // is applied.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandYesterday(todaydt, custname);
            } else if (chktoday.isChecked() == true && m_txtdealername.length() > 0) {
                // Example: both date boxes with only a dealer name stop here on today, whereas the
                // open and partial searches use yesterday for the same input.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String dealername = m_txtdealername.getText().toString().trim();
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByDealerNameandToday(todaydt, dealername);
            } else if (chkyesterday.isChecked() == true && m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String dealername = m_txtdealername.getText().toString().trim();
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByDealerNameandYesterday(todaydt, dealername);
            } else if (chktoday.isChecked() == true && m_txtcustname.length() > 0) {
                // Today with a customer name only. A dealer name would have been caught by a
                // two-name branch above.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandToday(todaydt, custname);
            } else if (m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // Reached only when no date box is ticked; both names are tested before either
                // name alone.
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String custname = m_txtcustname.getText().toString().trim();
                String dealername = m_txtdealername.getText().toString().trim();
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandDealername(custname, dealername);


            } else if (m_txtcustname.length() > 0) {
                BaseActivity.log("inside custnamesearch");
                String custname = m_txtcustname.getText().toString().trim();

                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustName(custname);
            } else if (m_txtdealername.length() > 0) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                String dealername = m_txtdealername.getText().toString().trim();
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByDealerName(dealername);
            } else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true) {
                // Both date boxes and no names return every escalated call without a date filter.
                BaseActivity.log("inside djsdhjjiiooo999");

                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCalls();

            } else if (chktoday.isChecked() == true) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallstodaydt(todaydt);
            } else if (chkyesterday.isChecked() == true) {
                BaseActivity.log("inside sdsdsjdjsdhjsdhjsdhsj123");

                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsYesterdaydt(todaydt);
            }
            // Navigation is the same as for the other lists, but the target is
            // EscalatedListActivity.
            TicketUpdate.isCalledfromUpdateSelected = false;
            Intent EscalatedticketDetailsIntent = new Intent(getActivity().getApplicationContext(), EscalatedListActivity.class);
            EscalatedticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(EscalatedticketDetailsIntent);


        } catch (IOException e) {
            Log.e("Msg : ", e.getMessage());
        }
    }

    /**
     * Escalated counterpart of reqSearchOpenListBySalesService, with the same branch order.
     * Results go to EscalatedListActivity.escalatedCalls.
     */
    private void reqSearchEscalatedListBySalesService(String todaydt, String yesterdaydt) {
        try {
            // Trimmed once here. Only the first seven branches test these trimmed lengths; the
            // rest use the widgets' raw lengths.
            String custname = m_txtcustname.getText().toString().trim();
            String dealername = m_txtdealername.getText().toString().trim();
            // All four boxes with both names give the combined query with both date strings and no
            // category filter.
            if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0 && dealername.length() > 0) {
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandDealername(todaydt, yesterdaydt, custname, dealername);
            } else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0) {
                // All four boxes and one name give that name across every date.
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustName(custname);
            } else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && dealername.length() > 0) {
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByDealerName(dealername);
            } else if (chktoday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0) {
                // Example: today, both category boxes, a customer and a dealer stop here, so the
                // dealer name is not used.
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandToday(todaydt, custname);
            } else if (chktoday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && dealername.length() > 0) {
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByDealerNameandToday(todaydt, dealername);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && custname.length() > 0) {
                BaseActivity.log("inside djsdhjjiiooo999");
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandYesterday(todaydt, custname);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true && chksales.isChecked() == true && dealername.length() > 0) {
                BaseActivity.log("inside djsdhjjiiooo999");
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByDealerNameandYesterday(todaydt, dealername);
            }  else if (chktoday.isChecked() == true && chksales.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // Example: both date boxes, sales and both names match this today-only branch
                // first, so yesterday is not applied.
                BaseActivity.log("inside reqSearchOpenListBySalesService2");
                String category = "Sales";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscaltedCallsByCustNameandDealernameandTodayCategory(todaydt, custname, dealername, category);
            }
            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true&& chkservices.isChecked() == true  && chksales.isChecked() == true) {
                BaseActivity.log("inside djsdhjjiiooo999");
                // Every box ticked and no names give the unfiltered escalated list.
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCalls();
            }
            else if (chkyesterday.isChecked() == true && chksales.isChecked() == true&&  chkservices.isChecked() == true) {
                BaseActivity.log("inside djsdhjjiiooo999");
                // Both category boxes with a single date give a plain date query with no category.
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsYesterdaydt(todaydt);
            }
            else if (chktoday.isChecked() == true && chksales.isChecked() == true&&  chkservices.isChecked() == true) {
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallstodaydt(todaydt);
            }
            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chkservices.isChecked() == true) {
                String category = "Services";
                // Both date boxes and one category box give that category across all dates; a lone
                // dealer name is not applied here.
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCategory(category);
            }

            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true && chksales.isChecked() == true) {
                String category = "Sales";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCategory(category);
            }

            else if (chkyesterday.isChecked() == true &&  chksales.isChecked() == true && m_txtcustname.length()>0 && m_txtdealername.length()>0) {
                String category = "Sales";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandDealernameandYesterdayCategory(todaydt, custname, dealername,category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                String category = "Services";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscaltedCallsByCustNameandDealernameandTodayCategory(todaydt, custname, dealername, category);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true && m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                String category = "Services";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandDealernameandYesterdayCategory(todaydt, custname, dealername, category);
            }
            else if (chkyesterday.isChecked() == true &&  chksales.isChecked() == true && m_txtcustname.length()>0) {
                String category = "Sales";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandYesterdayCategory(todaydt, custname,category);
            }
            else if (chktoday.isChecked() == true && chksales.isChecked() == true && m_txtcustname.length()>0) {
                String category = "Sales";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandTodayCategory(todaydt, custname,category);
            }
            else if (chkyesterday.isChecked() == true &&  chkservices.isChecked() == true && m_txtcustname.length()>0) {
                String category = "Services";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandYesterdayCategory(todaydt, custname,category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true && m_txtcustname.length()>0) {
                String category = "Services";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandTodayCategory(todaydt, custname,category);
            }
            else if (chkyesterday.isChecked() == true &&  chkservices.isChecked() == true && m_txtdealername.length()>0) {
                String category = "Services";
                // Only Services has a dealer-with-category branch. Sales with a date and only a
                // dealer name falls through to the dealer-only query below, dropping the date and
                // the category.
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByDealernameYesterdayCategory(todaydt, dealername, category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true && m_txtdealername.length() > 0) {
               String category = "Services";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscaltedCallsByDealerNameandTodayCategory(todaydt, dealername, category);
            }

            else if (m_txtcustname.length() > 0 && m_txtdealername.length() > 0) {
                // Name-only queries, tested after the category branches. Example: today and a
                // customer name with no category box end up at the customer-only query.
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustNameandDealername(custname, dealername);
            }
            else if (m_txtcustname.length() > 0) {
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByCustName(custname);
            } else if (m_txtdealername.length() > 0) {
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsByDealerName(dealername);
            } else if (chkyesterday.isChecked() == true && chkservices.isChecked() == true) {
                String category = "Services";
                // Date-with-category queries pass the key strings lastUpdatedOn and category
                // alongside todaydt and the category value.
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsYesterdaydtByCategory("lastUpdatedOn", todaydt, "category", category);
            }
            else if (chkyesterday.isChecked() == true && chksales.isChecked() == true) {
                String category = "Sales";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsYesterdaydtByCategory("lastUpdatedOn", todaydt, "category", category);
            }
            else if (chktoday.isChecked() == true && chkservices.isChecked() == true) {
                String category = "Services";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsTodaydtByCategory("lastUpdatedOn", todaydt, "category", category);
            }
            else if (chktoday.isChecked() == true && chksales.isChecked() == true) {
                String category = "Sales";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsTodaydtByCategory("lastUpdatedOn", todaydt, "category", category);
            }
            else if (chktoday.isChecked() == true && chkyesterday.isChecked() == true) {
                // Both date boxes, or both category boxes, with nothing else give the unfiltered
                // escalated list.
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCalls();
            }
            else if (chkservices.isChecked() == true && chksales.isChecked() == true) {
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCalls();
            }
            else if (chktoday.isChecked() == true) {
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallstodaydt(todaydt);
            } else if (chkyesterday.isChecked() == true) {
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsYesterdaydt(todaydt);
            }
            else if (chkservices.isChecked() == true) {
                String category = "Services";
                // A single category box on its own filters by that category across all dates.
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsCategory(category);
            }
            else if (chksales.isChecked() == true) {
                String category = "Sales";
                EscalatedListActivity.escalatedCalls = DataBaseHelper.getDatabaseHelperInstance(getActivity().getBaseContext()).getEscalatedCallsCategory(category);
            }
            // Navigation and error handling are the same as in the other search methods.
            TicketUpdate.isCalledfromUpdateSelected = false;
            Intent EscalatedticketDetailsIntent = new Intent(getActivity().getApplicationContext(), EscalatedListActivity.class);
            EscalatedticketDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(EscalatedticketDetailsIntent);


        } catch (IOException e) {
            Log.e("Msg", "error: " + e);
        }
    }


    /**
     * Loads the autocomplete names off the UI thread. onPreExecute shows the spinner;
     * doInBackground fills all six name arrays, whichever list the dialog serves; onPostExecute
     * attaches the pair that matches the current list flag.
     */
    private class DataFetcher extends AsyncTask<String, String, Void> {
        // Taken while the dialog is attached, as the dialog may be dismissed before the fetch runs.
        private final Context context = getActivity().getBaseContext();

        /**
         * Runs on the UI thread before the background work. The spinner is attached to the host
         * activity, not to this dialog.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog
                    .show(getActivity(), "Wait", "Getting data,Please Wait");
        }

        /**
         * Runs on a worker thread and loads every list's names on each opening, even though only
         * one pair is used. An IOException stops the sequence at the failing query, so the arrays
         * after it keep their earlier values, which are null for a newly created dialog.
         */
        protected Void doInBackground(String... params) {

            try {
                // The order is customer then dealer for each list kind: open, then partially open,
                // then escalated.
                opencallscustname = DataBaseHelper.getDatabaseHelperInstance(context).getOpenCallsCustName();
                opencallsdealername = DataBaseHelper.getDatabaseHelperInstance(context).getOpenCallsDealerName();
                partiallyopencallscustname = DataBaseHelper.getDatabaseHelperInstance(context).getPartialOpenCallsCustName();
                partiallyopencallsdealername = DataBaseHelper.getDatabaseHelperInstance(context).getPartialCallsDealerName();
                escalatedcallscustname = DataBaseHelper.getDatabaseHelperInstance(context).getEscalatedCallsCustName();
                escalatedcallsdealername = DataBaseHelper.getDatabaseHelperInstance(context).getEscalatedCallsDealerName();


            } catch (IOException e) {
                Log.e("Msg", "error: " + e);
            }


            // There is no result value: the arrays travel back through the fields, which
            // onPostExecute reads after this method returns.
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground returns. The spinner is dismissed first, so
         * it closes even when the dialog itself is already gone.
         */
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // Dismissed on pause before the names came: there is no dialog to fill.
            if (getActivity() == null)
                return;
            // The adapter choice uses the same three-flag test as the search dispatch. When none
            // or several flags are set, neither field gets an adapter and no suggestions appear.
            // Example: when opened from the escalated list, only the last branch runs and both
            // fields suggest escalated-call names.
            if (OpenListActivity.iscallfromopenlist == true && PartialListActivity.iscallfrompartialopenlist == false && EscalatedListActivity.iscallfromescalatedlist == false) {

                // Each adapter takes the application object as its context and the spinneritem row
                // layout, with the fetched array as its data.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity().getApplication(), R.layout.spinneritem, opencallscustname);
                m_txtcustname.setAdapter(adapter);
                ArrayAdapter<String> dealeradapter = new ArrayAdapter<String>(getActivity().getApplication(), R.layout.spinneritem, opencallsdealername);
                m_txtdealername.setAdapter(dealeradapter);
            } else if (OpenListActivity.iscallfromopenlist == false && PartialListActivity.iscallfrompartialopenlist == true && EscalatedListActivity.iscallfromescalatedlist == false) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity().getApplication(), R.layout.spinneritem, partiallyopencallscustname);
                m_txtcustname.setAdapter(adapter);
                ArrayAdapter<String> dealeradapter = new ArrayAdapter<String>(getActivity().getApplication(), R.layout.spinneritem, partiallyopencallsdealername);
                m_txtdealername.setAdapter(dealeradapter);
            } else if (OpenListActivity.iscallfromopenlist == false && PartialListActivity.iscallfrompartialopenlist == false && EscalatedListActivity.iscallfromescalatedlist == true) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity().getApplication(), R.layout.spinneritem, escalatedcallscustname);
                m_txtcustname.setAdapter(adapter);
                ArrayAdapter<String> dealeradapter = new ArrayAdapter<String>(getActivity().getApplication(), R.layout.spinneritem, escalatedcallsdealername);
                m_txtdealername.setAdapter(dealeradapter);
            }
        }
    }


}
