/*
 * Keeps a local SQLite cache of service calls in three lists (open, partially open, escalated),
 * plus ticket details, ticket history, pending ticket updates and daily call counts. One shared
 * helper instance serves every caller, and all methods share the static handle m_objDataBase. Each
 * write opens a writable handle through openForWrite, inserts or updates one row, and closes the
 * handle in finally. Each read opens a readable handle through openForRead, runs a query with
 * bound values, maps columns by position or name onto model objects and closes the handle. Reads
 * return an empty list when nothing matches and null when an exception was caught.
 */
package com.torvirel.customerconnect.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.torvirel.customerconnect.base.BaseActivity;
import com.torvirel.customerconnect.constants.Constants;
import com.torvirel.customerconnect.model.CountCall;
import com.torvirel.customerconnect.model.EscalatedCalls;
import com.torvirel.customerconnect.model.Opencalls;
import com.torvirel.customerconnect.model.PartiallyOpenCalls;
import com.torvirel.customerconnect.model.TicketHistoryInfo;
import com.torvirel.customerconnect.model.TicketUpdateInfo;
import com.torvirel.customerconnect.util.Loger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Only one instance is meant to exist: the constructor is private, and init and
 * getDatabaseHelperInstance both fill m_me only while it is still null.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "DatabaseHelper";
    private static final String OPEN_READONLY = "Readonly";
    private static final String OPEN_READWRITE = "ReadWrite";
    /**
     * The shared instance. Whichever of init or getDatabaseHelperInstance runs first creates it,
     * and nothing here resets it, so a context passed later is ignored.
     */
    public static DataBaseHelper m_me;
    /**
     * The one handle every method reads and writes. Each open closes the previous handle before
     * storing a new one, and most public methods close it again in finally. A closed handle stays
     * in the field, so a non-null value does not mean the database is open. Only one method at a
     * time may use the field, because every open closes whatever handle it holds.
     */
    private static SQLiteDatabase m_objDataBase;
    /**
     * Context saved by init for initDB; it is used only when m_me is still null.
     */
    private static Context m_AppContext;

    // private constructor
    private DataBaseHelper(Context context) {
        // Opens or creates the database file named customerConnect with the default cursor factory
        // (null). When Constants.dbVersion is raised above the version stored on the device, the
        // framework calls onUpgrade on the next open, and onUpgrade drops every table.
        super(context, "customerConnect", null, Constants.dbVersion);

    }

    /**
     * Stores the context and then builds the singleton if it does not exist yet; the context must
     * be set first because initDB reads it from the static field.
     */
    public static void init(Context context) {
        m_AppContext = context;
        initDB();
    }

    /**
     * Not synchronized, unlike getDatabaseHelperInstance, so the null check and the construction
     * are not guarded against concurrent callers.
     */
    private static void initDB() {
        if (m_me == null) {
            m_me = new DataBaseHelper(m_AppContext);
        }

    }

    /**
     * Closes the shared handle only when it exists and is still open, so a repeated call does
     * nothing. The field is not cleared, so it later holds a closed handle.
     */
    public static void closeCon() {
        if (m_objDataBase != null && m_objDataBase.isOpen())
            m_objDataBase.close();
    }

    /**
     * Synchronized on the class, so two threads cannot both pass the null check and build two
     * helpers. The context is used only on the first call.
     */
    public static synchronized DataBaseHelper getDatabaseHelperInstance(Context aContext) throws IOException {

        if (m_me == null) {
            m_me = new DataBaseHelper(aContext);
        }

        return m_me;
    }

    /**
     * Writes one row of six text counts into countCallList. That table has no key or unique
     * column, so the REPLACE conflict rule never fires and each call adds a new row. Returns true
     * when the insert yields a row id, and false when it yields -1, when opening fails or when an
     * exception is caught.
     */
    public boolean insertCountCallList(String tddayOpenCallCount, String ytrdayOpenCallCount,
                                       String tddayPartialCallCount, String ytrdayPartialCallCount, String tddayEscaCallCount, String ytrdayEscaCallCount) {

        // openForWrite closes any handle already stored, opens a writable one and stores it in the
        // field. It returns null when opening throws, and the null check below then skips straight
        // to returning false.
        m_objDataBase = openForWrite();

        if (m_objDataBase != null) {

            try {

                ContentValues m_objValues = new ContentValues();
                m_objValues.put("tddayOpenCallCount", tddayOpenCallCount);
                m_objValues.put("ytrdayOpenCallCount", ytrdayOpenCallCount);
                m_objValues.put("tddayPartialCallCount", tddayPartialCallCount);
                m_objValues.put("ytrdayPartialCallCount", ytrdayPartialCallCount);
                m_objValues.put("tddayEscaCallCount", tddayEscaCallCount);
                m_objValues.put("ytrdayEscaCallCount", ytrdayEscaCallCount);
                // insertWithOnConflict returns the rowid of the new row, or -1 when the insert
                // fails without throwing. So the test below maps any real rowid (0 or above) to
                // true.
                long iRetVal = m_objDataBase.insertWithOnConflict("countCallList", null, m_objValues, SQLiteDatabase.CONFLICT_REPLACE);
                if (iRetVal > -1) {
                    return true;
                } else
                    return false;
            } catch (Exception e) {
                BaseActivity.logError(e);
            } finally {
                // finally runs after the return value has been computed, so the handle is closed
                // on the true path, the false path and the exception path alike.
                closeCon();
            }
        }

        return false;
    }

    /**
     * Stores one call row in openCallListTable, keyed by ticketno. With CONFLICT_REPLACE, a second
     * insert for ticket T deletes the old T row and inserts the new one, so after two calls only
     * the second call's values remain. The status is stored as given; getOpenCalls later shows
     * only rows whose callStatus starts with Open, so a row stored with another status stays in
     * the table but drops out of that list.
     */
    public boolean insertToOpenList(String customername, String ticketno,
                                    String ticketdate, String dealername, String status, String category, String lastupdatted) {
        m_objDataBase = openForWrite();
        if (m_objDataBase != null) {

            try {

                ContentValues m_objValues = new ContentValues();
                m_objValues.put("custname", customername);
                m_objValues.put("ticketno", ticketno);
                m_objValues.put("ticketdate", ticketdate);
                m_objValues.put("dealername", dealername);
                m_objValues.put("callStatus", status);
                m_objValues.put("category", category);
                m_objValues.put("lastUpdatedOn", lastupdatted);
                // ticketno is the primary key of openCallListTable, which is what makes REPLACE
                // overwrite instead of duplicating.
                long iRetVal = m_objDataBase.insertWithOnConflict("openCallListTable", null, m_objValues, SQLiteDatabase.CONFLICT_REPLACE);
                if (iRetVal > -1) {
                    return true;
                } else
                    return false;
            } catch (Exception e) {
                BaseActivity.logError(e);
            } finally {
                closeCon();
            }
        }

        return false;
    }


    /**
     * Overwrites all seven columns of the openCallListTable row whose ticketno equals the
     * argument. ticketno is written back with the same value, so the key does not change. When no
     * row has that ticket number, nothing in the table changes and no row is created.
     */
    public boolean updateToOpenList(String customername, String ticketno,
                                    String ticketdate, String dealername, String status, String category, String lastupdatted) {
        m_objDataBase = openForWrite();
        if (m_objDataBase != null) {

            try {

                ContentValues m_objValues = new ContentValues();
                m_objValues.put("custname", customername);
                m_objValues.put("ticketno", ticketno);
                m_objValues.put("ticketdate", ticketdate);
                m_objValues.put("dealername", dealername);
                m_objValues.put("callStatus", status);
                m_objValues.put("category", category);
                m_objValues.put("lastUpdatedOn", lastupdatted);
                // The ticket number is bound through the ? placeholder, so its text is matched
                // exactly and never parsed as SQL.
                int iRetVal = m_objDataBase.update("openCallListTable", m_objValues, "ticketno = ?", new String[]{ticketno});
                if (iRetVal > -1) {
                    return true;
                } else
                    return false;
            } catch (Exception e) {
                BaseActivity.logError(e);
            } finally {
                closeCon();
            }
        }

        return false;
    }

    /**
     * Same as updateToOpenList but on partialOpenCallListTable: all seven columns are rewritten
     * for the row matched by ticketno, and a ticket that is not in the table is not added.
     */
    public boolean updateToPartialOpenList(String customername, String ticketno,
                                           String ticketdate, String dealername, String status, String category, String lastupdatted) {
        m_objDataBase = openForWrite();
        if (m_objDataBase != null) {

            try {

                ContentValues m_objValues = new ContentValues();
                m_objValues.put("custname", customername);
                m_objValues.put("ticketno", ticketno);
                m_objValues.put("ticketdate", ticketdate);
                m_objValues.put("dealername", dealername);
                m_objValues.put("callStatus", status);
                m_objValues.put("category", category);
                m_objValues.put("lastUpdatedOn", lastupdatted);
                // Only rows whose ticketno equals the bound value are touched. Because ticketno is
                // the primary key, that is at most one row.
                int iRetVal = m_objDataBase.update("partialOpenCallListTable", m_objValues, "ticketno = ?", new String[]{ticketno});
                if (iRetVal > -1) {
                    return true;
                } else
                    return false;
            } catch (Exception e) {
                BaseActivity.logError(e);
            } finally {
                closeCon();
            }
        }

        return false;
    }

    /**
     * Rewrites the escalated row matched by ticketno. escalateddate is not among the values, so
     * the stored escalation date stays as it was while the other seven columns change.
     */
    public boolean updateToEscalatedList(String customername, String ticketno,
                                         String ticketdate, String dealername, String status, String category, String lastupdatted) {
        m_objDataBase = openForWrite();
        if (m_objDataBase != null) {

            try {

                ContentValues m_objValues = new ContentValues();
                m_objValues.put("custname", customername);
                m_objValues.put("ticketno", ticketno);
                m_objValues.put("ticketdate", ticketdate);
                m_objValues.put("dealername", dealername);
                m_objValues.put("callStatus", status);
                m_objValues.put("category", category);
                m_objValues.put("lastUpdatedOn", lastupdatted);
                // Matches on the primary key, so at most one escalated row changes.
                int iRetVal = m_objDataBase.update("escalatedCallListTable", m_objValues, "ticketno = ?", new String[]{ticketno});
                if (iRetVal > -1) {
                    return true;
                } else
                    return false;
            } catch (Exception e) {
                BaseActivity.logError(e);
            } finally {
                closeCon();
            }
        }

        return false;
    }

    /**
     * Insert-or-replace into partialOpenCallListTable, keyed on ticketno, in the same way as
     * insertToOpenList. The callStatus given decides whether the Partial% filters in the read
     * methods pick the row up later.
     */
    public boolean insertToPartialOpenList(String customername, String ticketno,
                                           String ticketdate, String dealername, String status, String category, String lastupdatted) {
        m_objDataBase = openForWrite();
        if (m_objDataBase != null) {

            try {

                ContentValues m_objValues = new ContentValues();
                m_objValues.put("custname", customername);
                m_objValues.put("ticketno", ticketno);
                m_objValues.put("ticketdate", ticketdate);
                m_objValues.put("dealername", dealername);
                m_objValues.put("callStatus", status);
                m_objValues.put("category", category);
                m_objValues.put("lastUpdatedOn", lastupdatted);
                // A ticket already in the table is replaced whole; columns left null in the values
                // come back as NULL, not as their old contents.
                long iRetVal = m_objDataBase.insertWithOnConflict("partialOpenCallListTable", null, m_objValues, SQLiteDatabase.CONFLICT_REPLACE);
                if (iRetVal > -1) {
                    return true;
                } else
                    return false;
            } catch (Exception e) {
                BaseActivity.logError(e);
            } finally {
                closeCon();
            }
        }

        return false;
    }

    /**
     * Insert-or-replace into escalatedCallListTable, which has one more column than the other two
     * lists. The parameter order is escalateddate then lastupdatted, matching the column order in
     * the create statement, where escalateddate is column 6 and lastUpdatedOn column 7.
     */
    public boolean insertToEscalatedList(String customername, String ticketno,
                                         String ticketdate, String dealername, String status, String category, String escalateddate ,String lastupdatted) {
        m_objDataBase = openForWrite();
        if (m_objDataBase != null) {

            try {

                ContentValues m_objValues = new ContentValues();
                m_objValues.put("custname", customername);
                m_objValues.put("ticketno", ticketno);
                m_objValues.put("ticketdate", ticketdate);
                m_objValues.put("dealername", dealername);
                m_objValues.put("callStatus", status);
                m_objValues.put("category", category);
                m_objValues.put("escalateddate", escalateddate);
                m_objValues.put("lastUpdatedOn", lastupdatted);
                // Keyed on ticketno, so escalating the same ticket again replaces its row,
                // including its escalateddate.
                long iRetVal = m_objDataBase.insertWithOnConflict("escalatedCallListTable", null, m_objValues, SQLiteDatabase.CONFLICT_REPLACE);
                if (iRetVal > -1) {
                    return true;
                } else
                    return false;
            } catch (Exception e) {
                BaseActivity.logError(e);
            } finally {
                closeCon();
            }
        }

        return false;
    }

    /**
     * Stores one detail row per ticket in ticketDetailsTable, keyed by ticketno with replace on
     * conflict. getTicketDetails reads the columns back by position, so these keys must keep
     * matching the table's column order.
     */
    public boolean insertToTicketDetails(String ticketno, String ticketdate,
                                         String custname, String dealername, String phno, String tractorNo,
                                         String priority, String subpriority, String moduleName, String jobcardno, String complaintdesc) {
        m_objDataBase = openForWrite();
        if (m_objDataBase != null) {

            try {

                ContentValues m_objValues = new ContentValues();
                m_objValues.put("ticketno", ticketno);
                m_objValues.put("ticketdate", ticketdate);
                m_objValues.put("custname", custname);
                m_objValues.put("dealername", dealername);
                m_objValues.put("phoneno", phno);
                m_objValues.put("tractorno", tractorNo);
                // The modelno column holds the priority and the priority column the module name;
                // TicketDetails shows them so.
                m_objValues.put("modelno", priority);
                m_objValues.put("subpriority", subpriority);
                m_objValues.put("priority", moduleName);
                m_objValues.put("jobCardNo", jobcardno);
                m_objValues.put("complaintdetails", complaintdesc);
                // A second call for the same ticket replaces every detail column, not just the
                // ones that changed.
                long iRetVal = m_objDataBase.insertWithOnConflict("ticketDetailsTable", null, m_objValues, SQLiteDatabase.CONFLICT_REPLACE);
                if (iRetVal > -1) {
                    return true;
                } else
                    return false;
            } catch (Exception e) {
                BaseActivity.logError(e);
            } finally {
                closeCon();
            }
        }

        return false;
    }

    /**
     * Adds one history entry to ticketHistoryTable. That table has no primary key or unique
     * column, so REPLACE has nothing to conflict on and each call appends a row; one ticket can
     * therefore collect many history rows, which getTicketHistory returns together.
     */
    public boolean insertToTicketHistory(String jobcardno, String compaintDetails,
                                         String lastupdateon, String lastupdatedby, String lastrecorderemarks,
                                         String currentstatus, String ticketno) {
        BaseActivity.log("insertToTicketHistory :::::::");
        m_objDataBase = openForWrite();
        if (m_objDataBase != null) {

            try {

                ContentValues m_objValues = new ContentValues();
                m_objValues.put("jobCardNo", jobcardno);
                m_objValues.put("complaintdetails", compaintDetails);
                m_objValues.put("lastUpdatedOn", lastupdateon);
                m_objValues.put("lastUpdatedBy", lastupdatedby);
                m_objValues.put("lastRecordedRemarks", lastrecorderemarks);
                m_objValues.put("currentStatus", currentstatus);
                m_objValues.put("ticketno", ticketno);
                // ticketno is the last column of this table, column 6, and getTicketHistory does
                // not read it back.
                long iRetVal = m_objDataBase.insertWithOnConflict("ticketHistoryTable", null, m_objValues, SQLiteDatabase.CONFLICT_REPLACE);
                if (iRetVal > -1) {
                    return true;
                } else
                    return false;
            } catch (Exception e) {
                BaseActivity.logError(e);
            } finally {
                closeCon();
            }
        }

        return false;
    }

    /**
     * Stores the pending update for one ticket in ticketUpdateTable, keyed by ticketno. A second
     * call for the same ticket replaces the earlier response, status and closure date and time, so
     * at most one update per ticket is kept.
     */
    public boolean insertToTicketUpdate(String ticketno, String resp, String status, String closureDate, String closureTime) {
        m_objDataBase = openForWrite();
        if (m_objDataBase != null) {

            try {
                ContentValues m_objValues = new ContentValues();
                m_objValues.put("ticketno", ticketno);
                m_objValues.put("updateResponse", resp);
                m_objValues.put("updateStatus", status);
                m_objValues.put("ticketClosureDate", closureDate);
                m_objValues.put("ticketClosureTime", closureTime);
                // Returns -1 only when the insert fails without throwing; any exception goes to
                // the catch and yields false.
                long iRetVal = m_objDataBase.insertWithOnConflict("ticketUpdateTable", null, m_objValues, SQLiteDatabase.CONFLICT_REPLACE);
                if (iRetVal > -1) {
                    return true;
                } else
                    return false;
            } catch (Exception e) {
                BaseActivity.logError(e);
            } finally {
                closeCon();
            }
        }

        return false;
    }

    /**
     * Loads the eleven detail columns of one ticket into an array whose slot order is the table's
     * column order. ticketno is the primary key, so at most one row matches. With no match the
     * array still comes back, with all eleven slots null; null comes back only when an exception
     * was caught.
     */
    public String[] getTicketDetails(String TicketNo) {
        // Eleven slots, one per column of ticketDetailsTable as created in onCreate.
        String[] ticketdetails = new String[11];
        BaseActivity.log("inside getTicketDetails");
        try {
            // The handle openForRead returns is not used; the query runs on the field it sets. If
            // opening throws, the field keeps its earlier handle, closed or null, and rawQuery
            // then throws, so the catch below turns the failure into a null result.
            openForRead();
            String query = "select * from ticketDetailsTable WHERE ticketno = ?";
            // A null TicketNo makes binding throw an IllegalArgumentException, which the catch
            // also turns into null.
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{TicketNo});
            if (cur != null) {
                // On an empty cursor moveToFirst returns false, and because getCount is 0 the loop
                // body never runs.
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String ticketno = cur.getString(0);
                    String ticketDate = cur.getString(1);
                    String custname = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String phNo = cur.getString(4);
                    String tractorSrNo = cur.getString(5);
                    // Column 6 is modelno and column 8 is priority; the slots carry whatever
                    // insertToTicketDetails put into those columns.
                    String modelno = cur.getString(6);
                    String subPriority = cur.getString(7);
                    String priority = cur.getString(8);
                    String jobcardno = cur.getString(9);
                    String compalintdesc = cur.getString(10);
                    ticketdetails[0] = ticketno;
                    ticketdetails[1] = ticketDate;
                    ticketdetails[2] = custname;
                    ticketdetails[3] = dealerName;
                    ticketdetails[4] = phNo;
                    ticketdetails[5] = tractorSrNo;
                    ticketdetails[6] = modelno;
                    ticketdetails[7] = subPriority;
                    ticketdetails[8] = priority;
                    ticketdetails[9] = jobcardno;
                    ticketdetails[10] = compalintdesc;
                    BaseActivity.log("inside getTicketDetails");
                    cur.moveToNext();

                }
                // The array is filled before finally closes the handle, and the strings copied
                // from the cursor stay valid after the close.
                return ticketdetails;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        // Reached only when an exception was caught, or when rawQuery gave no cursor.
        return null;
    }

    /**
     * Returns every history row for a ticket, one TicketHistoryInfo per row, in whatever order
     * SQLite yields them, since there is no ORDER BY.
     */
    public List<TicketHistoryInfo> getTicketHistory(String TicketNo) {
        List<TicketHistoryInfo> ticketHistoryInfo = new ArrayList<TicketHistoryInfo>();
        BaseActivity.log("inside getTicketDetails");
        try {
            openForRead();
            // LIKE treats the bound value as a pattern. A plain ticket number matches itself,
            // ignoring ASCII case, and any % or _ inside it acts as a wildcard, so "T1%" would
            // also return the history of T10 and T11.
            String query = "select * from ticketHistoryTable WHERE ticketno Like ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{TicketNo});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    // Only columns 0 to 5 are read, jobCardNo through currentStatus; the ticketno
                    // column is not copied into the model.
                    String jobcardno = cur.getString(0);
                    String complaintDets = cur.getString(1);
                    String lastupdatedon = cur.getString(2);
                    String lastupdatedby = cur.getString(3);
                    String lastrecordedremarks = cur.getString(4);
                    String currentstatus = cur.getString(5);
                    ticketHistoryInfo.add(new TicketHistoryInfo(jobcardno, complaintDets, lastupdatedon, lastupdatedby,
                            lastrecordedremarks, currentstatus));
                    BaseActivity.log("inside getTicketDetails");
                    cur.moveToNext();

                }
                // Empty list when the ticket has no history; null only after a caught exception.
                return ticketHistoryInfo;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Returns every row of ticketUpdateTable with no filter, one TicketUpdateInfo per ticket.
     * ticketno is the key there, so each ticket appears at most once.
     */
    public List<TicketUpdateInfo> getTicketHistoryUpdate() {
        List<TicketUpdateInfo> ticketUpdateInfo = new ArrayList<TicketUpdateInfo>();
        BaseActivity.log("inside getTicketDetails");
        try {
            openForRead();

            // Without a WHERE clause, the table's full contents are read each time.
            String query = "select * from ticketUpdateTable;";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    // Column positions follow the create statement: ticketno, updateResponse,
                    // updateStatus, ticketClosureDate, ticketClosureTime.
                    String ticketid = cur.getString(0);
                    String res = cur.getString(1);
                    String status = cur.getString(2);
                    String closureDate = cur.getString(3);
                    String closureTime = cur.getString(4);
                    ticketUpdateInfo.add(new TicketUpdateInfo(ticketid, res, status,closureDate,closureTime));
                    BaseActivity.log("inside getTicketDetails");
                    cur.moveToNext();

                }
                return ticketUpdateInfo;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Returns one CountCall per row of countCallList. Since insertCountCallList appends instead of
     * replacing, the list holds one entry per successful insert, in no guaranteed order. The
     * counts are stored and returned as text, so they are not parsed here.
     */
    public List<CountCall> getCountCalls() {
        List<CountCall> countCall = new ArrayList<CountCall>();
        BaseActivity.log("inside getCountCalls");
        try {
            openForRead();

            String query = "select * from countCallList;";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {


                    // Positions 0 to 5 are the six count columns in create order: today and
                    // yesterday for open, then for partial, then for escalated.
                    String tddayOpenCallCount = cur.getString(0);
                    String ytrdayOpenCallCount = cur.getString(1);
                    String tddayPartialCallCount = cur.getString(2);
                    String ytrdayPartialCallCount = cur.getString(3);
                    String tddayEscaCallCount = cur.getString(4);
                    String ytrdayEscaCallCount = cur.getString(5);
                    countCall.add(new CountCall( tddayOpenCallCount,  ytrdayOpenCallCount,  tddayPartialCallCount,
                             ytrdayPartialCallCount,  tddayEscaCallCount,  ytrdayEscaCallCount));
                    cur.moveToNext();

                }
                return countCall;
            } else {
                BaseActivity.log("getcount call finishaed");
                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }
    /**
     * Lists rows of openCallListTable whose callStatus starts with Open. SQLite's LIKE ignores
     * ASCII case, so "Open", "OPEN" and "open - pending" all match, while "Reopened" does not
     * because the pattern is anchored at the start.
     */
    public List<Opencalls> getOpenCalls() {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside populateOpenCalls");
        try {
            openForRead();
            // A row whose callStatus is NULL never matches LIKE, so it is left out.
            String query = "select * from openCallListTable WHERE callStatus LIKE 'Open%';";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    // Column 0 is custname and column 1 ticketno, while the Opencalls constructor
                    // takes ticketno first, so the two are swapped when passed below.
                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    // Looked up by name rather than position; in openCallListTable lastUpdatedOn
                    // is column 6.
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName,lastudatedDate));
                    BaseActivity.log("inside populateOpenCalls");
                    cur.moveToNext();

                }
                // The list is returned even when empty; callers get null only after a caught
                // exception.
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Exact, case-sensitive match on category with no callStatus test, so rows of any status in
     * that category are returned; "C1" does not match "c1".
     */
    public List<Opencalls> getOpenCallsByCategory(String category) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside populateOpenCalls");
        try {
            openForRead();
            // The category is bound, not pasted, so quotes or other characters in it are compared
            // as plain text.
            String query = "select * from openCallListTable WHERE category = ?;";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName,lastudatedDate));
                    BaseActivity.log("inside populateOpenCalls");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Filters openCallListTable by two caller-named columns: rows must have Columname1 equal to
     * val1 and Columname2 different from val2. For example ("category", "C1", "callStatus",
     * "Closed") returns category C1 rows whose status is not exactly "Closed". Rows whose
     * Columname2 is NULL are left out, because a comparison with NULL is never true.
     */
    public List<Opencalls> getOpenCallsWithParams(String Columname1,String val1,String Columname2,String val2) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside populateOpenCalls");
        try {
            openForRead();
            // The two column names are pasted into the SQL text, so they must be real columns of
            // openCallListTable. An unknown name makes rawQuery throw, and the catch turns that
            // into a null result. Only the values are bound.
            String query = "select * from openCallListTable WHERE "+Columname1+" = ? AND "+Columname2+" != ?;";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{val1, val2});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName,lastudatedDate));
                    BaseActivity.log("inside populateOpenCalls");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }
    /**
     * Lists escalated rows whose callStatus starts with Escalated, ignoring ASCII case. The date
     * handed to EscalatedCalls comes from column 6, escalateddate.
     */
    public List<EscalatedCalls> getEscalatedCalls() {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getEscalatedCalls");
        try {
            openForRead();
            String query = "select * from escalatedCallListTable Where callStatus LIKE 'Escalated%';";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    // Column 6 in escalatedCallListTable is escalateddate; lastUpdatedOn sits at
                    // column 7. Methods that look up lastUpdatedOn by name put that date into the
                    // same constructor slot instead.
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getEscalatedCalls");
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Filters partialOpenCallListTable only by exact category match; there is no Partial% status
     * test, so every status in that category is listed.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByCategory(String category) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getPartialOpenCalls");
        try {
            openForRead();
            String query = "select * from partialOpenCallListTable WHERE category = ?;";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    // In partialOpenCallListTable lastUpdatedOn is column 6, the same layout as
                    // the open list.
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getPartialOpenCalls");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps rows with an Escalated status prefix and the exact category. Unlike getEscalatedCalls,
     * the date placed in the EscalatedCalls date slot is lastUpdatedOn, read by name, not
     * escalateddate.
     */
    public List<EscalatedCalls> getEscalatedCallsByCategory(String category) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getPartialOpenCalls");
        try {
            openForRead();
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND category = ?;";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    // Resolved by name to column 7 of the escalated table.
                    String escalatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getPartialOpenCalls");
                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Returns every row of partialOpenCallListTable with no status or other filter, unlike
     * getOpenCalls and getEscalatedCalls, which keep only rows with a status prefix.
     */
    public List<PartiallyOpenCalls> getPartialOpenCalls() {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getPartialOpenCalls");
        try {
            openForRead();
            String query = "select * from partialOpenCallListTable;";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    // Same positions as in the open table: custname, ticketno, ticketdate,
                    // dealername at 0 to 3.
                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getPartialOpenCalls");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Open-prefixed rows whose custname matches the argument under LIKE, so the argument
     * works as a pattern. "abc" matches "ABC" exactly, and a caller passing "%ab%" gets every name
     * containing ab.
     */
    public List<Opencalls> getOpenCallsByCustName(String custname) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // COLLATE NOCASE folds only ASCII letters; LIKE already ignores ASCII case, so the
            // collation adds nothing beyond that.
            String query = "select * from openCallListTable WHERE callStatus LIKE 'Open%' AND custname like ? COLLATE NOCASE";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));

                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName,lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps rows whose status starts with Partial and whose custname equals the argument ignoring
     * ASCII case: "ABC" matches "abc", but no wildcards apply, unlike the LIKE test in
     * getOpenCallsByCustName.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByCustName(String custname) {
        List<PartiallyOpenCalls> partiallyopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getPartialOpenCallsByCustName");
        try {
            openForRead();
            // COLLATE NOCASE is attached to the bound value, and the comparison uses that
            // collation.
            String query = "select * from partialOpenCallListTable WHERE callStatus LIKE 'Partial%' AND custname = ?  COLLATE NOCASE";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partiallyopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partiallyopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows for one customer name, compared ignoring ASCII case. The date
     * placed in each result is lastUpdatedOn, read by name.
     */
    public List<EscalatedCalls> getEscalatedCallsByCustName(String custname) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        try {
            openForRead();
            // The status test is a prefix match, so "Escalated" and "Escalated Twice" both pass.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND custname = ?  COLLATE NOCASE";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Open-prefixed rows whose dealername equals the argument ignoring ASCII case; "DEALER
     * A" and "dealer a" are treated as the same dealer.
     */
    public List<Opencalls> getOpenCallsByDealerName(String dealename) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // A null dealer name makes binding throw; the catch then returns null instead of an
            // empty list.
            String query = "select * from openCallListTable WHERE callStatus LIKE 'Open%' AND dealername = ? COLLATE NOCASE";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows for one dealer, ignoring ASCII case. Each result's date comes
     * from column 6, escalateddate, as in getEscalatedCalls.
     */
    public List<EscalatedCalls> getEscalatedCallsByDealerName(String dealename) {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getEscalatedCallsByDealerName");
        try {
            openForRead();
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND dealername = ? COLLATE NOCASE";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    // Column 6, not lastUpdatedOn, so the date shown from here is the escalation
                    // date stored at insert time.
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getEscalatedCallsByDealerName");
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Partial-prefixed rows for one dealer, compared ignoring ASCII case; each result
     * carries lastUpdatedOn.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByDealerName(String dealename) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // The status prefix test ignores ASCII case, so "partial" also passes.
            String query = "select * from partialOpenCallListTable WHERE callStatus LIKE 'Partial%' AND dealername = ? COLLATE NOCASE";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Open-prefixed rows whose lastUpdatedOn equals the given text exactly, sorted by
     * ticketdate descending. Both comparisons are on text, so the date strings must be written in
     * the same format as the stored ones: "1/2" and "01/02" do not match.
     */
    public List<Opencalls> getOpenCallstodaydt(String todaydate) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallstodaydt");
        try {
            openForRead();
            // ORDER BY on a text column sorts character by character, so newest first holds only
            // when the stored format puts the year first with zero-padded fields; a day-first
            // format sorts by day instead.
            String query = "select * from openCallListTable WHERE callStatus LIKE 'Open%' AND lastUpdatedOn = ? ORDER BY ticketdate DESC";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallstodaydt");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Same filter as getParialOpenCallstodaydt, Partial prefix plus exact lastUpdatedOn, but
     * without ORDER BY, so rows come back in storage order.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallstodaydt(String todaydate) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        try {
            openForRead();
            // A row with a NULL lastUpdatedOn never equals the argument and is left out.
            String query = "select * from partialOpenCallListTable WHERE callStatus LIKE 'Partial%' AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Exact category match on openCallListTable with no status test, the same filter as
     * getOpenCallsByCategory apart from the trailing semicolon.
     */
    public List<Opencalls> getOpenCallsCategory(String category) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // The category comparison is case-sensitive because no collation is given.
            String query = "select * from openCallListTable WHERE category = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Exact category match on partialOpenCallListTable with no status test; it returns the same
     * rows as getPartialOpenCallsByCategory.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsCategory(String category) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Rows whose category is NULL are never returned.
            String query = "select * from partialOpenCallListTable WHERE category = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows with the exact category; the date slot is filled from column
     * 6, escalateddate, unlike getEscalatedCallsByCategory, which uses lastUpdatedOn for the same
     * filter.
     */
    public List<EscalatedCalls> getEscalatedCallsCategory(String category) {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();

        try {
            openForRead();
            // Same WHERE clause as getEscalatedCallsByCategory; only the source of the date
            // differs.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND category = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Partial-prefixed rows last updated on exactly the given date text, newest ticketdate
     * first under text ordering.
     */
    public List<PartiallyOpenCalls> getParialOpenCallstodaydt(String todaydate) {
        List<PartiallyOpenCalls> partiallyOpenCalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside partiallyOpenCalls");
        try {
            openForRead();
            // Sorted like getOpenCallstodaydt, so the same rule on the date format applies.
            String query = "select * from partialOpenCallListTable WHERE callStatus LIKE 'Partial%' AND lastUpdatedOn = ? ORDER BY ticketdate DESC";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partiallyOpenCalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside partiallyOpenCalls");
                    cur.moveToNext();

                }
                return partiallyOpenCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows whose lastUpdatedOn equals the given date, sorted by
     * ticketdate descending as text. The date placed in each result is lastUpdatedOn, not
     * escalateddate.
     */
    public List<EscalatedCalls> getEscalatedCallstodaydt(String todaydate) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside get escalated");
        try {
            openForRead();
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND lastUpdatedOn = ? ORDER BY ticketdate DESC";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{todaydate});
            // Logs the SQL with its ? placeholder; the bound date does not appear in this log
            // line.
            Log.e("Select Query", query);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    // Column 4 is callStatus. It is read only for the log line below and is not
                    // passed to the model.
                    String ticketStatus = cur.getString(4);
                    Log.e("status : ", ticketStatus);
                    String escalatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Open-prefixed rows where col1 differs from the first value and col2 equals the second.
     * Called as ("lastUpdatedOn", d, "category", "C1"), it returns C1 calls not updated on d. Rows
     * whose col1 is NULL drop out, since != against NULL is never true.
     */
    public List<Opencalls> getOpenCallsYesterdaydtByCategory(String col1,String yesterday,String col2,String Category) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsYesterdaydt");
        try {
            openForRead();
            // Column names are pasted into the SQL text and must exist in openCallListTable; the
            // values are bound in order, first to col1, then to col2.
            String query = "select * from openCallListTable WHERE callStatus LIKE 'Open%' AND " + col1 + " != ? AND " + col2 + " = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{yesterday, Category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String statys = cur.getString(4);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Partial-list twin of getOpenCallsYesterdaydtByCategory: Partial status prefix, col1 not
     * equal to the first value, col2 equal to the second.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsYesterdaydtByCategory(String col1,String yesterday,String col2,String Category) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsYesterdaydt");
        try {
            openForRead();
            // An unknown column name makes the statement fail to compile; the catch turns that
            // into null.
            String query = "select * from partialOpenCallListTable WHERE callStatus LIKE 'Partial%' AND " + col1 + " != ? AND " + col2 + " = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{yesterday, Category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String statys = cur.getString(4);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Escalated-list twin: Escalated status prefix, col1 different from the first value, col2
     * equal to the second. The date slot is filled from lastUpdatedOn by name.
     */
    public List<EscalatedCalls> getEscalatedCallsYesterdaydtByCategory(String col1,String yesterday,String col2,String Category) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsYesterdaydt");
        try {
            openForRead();
            // Values bind positionally: yesterday to the first ?, Category to the second, whatever
            // columns the caller named.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND " + col1 + " != ? AND " + col2 + " = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{yesterday, Category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String statys = cur.getString(4);
                    String escalatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Rows pass when col1 equals the first value and col2 equals the second. Column names are
     * pasted in; values are bound in order.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsTodaydtByCategory(String col1,String yesterday,String col2,String Category) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsYesterdaydt");
        try {
            openForRead();
            // The parameter named yesterday is compared with =, so passing ("lastUpdatedOn", d,
            // "category", "C1") returns Partial rows updated on d in category C1.
            String query = "select * from partialOpenCallListTable WHERE callStatus LIKE 'Partial%' AND " + col1 + " = ? AND " + col2 + " = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{yesterday, Category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String statys = cur.getString(4);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Rows pass when col1 equals the first value and col2 equals the second. Column names go
     * into the SQL text unbound.
     */
    public List<EscalatedCalls> getEscalatedCallsTodaydtByCategory(String col1,String yesterday,String col2,String Category) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsYesterdaydt");
        try {
            openForRead();
            // As with the partial version, ("lastUpdatedOn", d, "category", "C1") yields Escalated
            // rows in C1 whose lastUpdatedOn is exactly d.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND " + col1 + " = ? AND " + col2 + " = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{yesterday, Category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String statys = cur.getString(4);
                    String escalatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Open-prefixed rows where col1 equals today and col2 equals Category. Both column names
     * come from the caller and are pasted into the SQL, so they must name real columns of
     * openCallListTable.
     */
    public List<Opencalls> getOpenCallsTodaydtByCategory(String col1,String today, String col2,String Category) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsYesterdaydt");
        try {
            openForRead();
            // Only the two values are bound; the column text is trusted to be a plain column name.
            String query = "select * from openCallListTable WHERE callStatus LIKE 'Open%' AND " + col1 + " = ? AND "+col2+" = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{today, Category});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String callstatys = cur.getString(4);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Open-prefixed rows whose lastUpdatedOn is anything other than the given date, newest
     * ticketdate first as text. Passing d returns every open call not updated on d, whatever its
     * age; rows with a NULL lastUpdatedOn are left out.
     */
    public List<Opencalls> getOpenCallsYesterdaydt(String yesterday) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsYesterdaydt");
        try {
            openForRead();
            // != is the complement of the = test in getOpenCallstodaydt, except for NULL dates,
            // which neither query returns.
            String query = "select * from openCallListTable WHERE callStatus LIKE 'Open%' AND lastUpdatedOn != ? ORDER BY ticketdate DESC";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{yesterday});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String callstatys = cur.getString(4);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Partial-prefixed rows not updated on the given date, newest ticketdate first under
     * text ordering.
     */
    public List<PartiallyOpenCalls> getparialOpenCallsYesterdaydt(String today) {
        List<PartiallyOpenCalls> partiallyOpenCalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside escalated tick");
        try {
            openForRead();
            // The argument is compared with !=, so it is the date to exclude.
            String query = "select * from partialOpenCallListTable WHERE callStatus LIKE 'Partial%' AND lastUpdatedOn != ? ORDER BY ticketdate DESC";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{today});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partiallyOpenCalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    cur.moveToNext();

                }
                return partiallyOpenCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows whose lastUpdatedOn differs from the given date, sorted by
     * ticketdate descending; each result carries lastUpdatedOn as its date.
     */
    public List<EscalatedCalls> getEscalatedCallsYesterdaydt(String today) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside escalatedCalls");
        try {
            openForRead();
            // Together with getEscalatedCallstodaydt, this splits the escalated list into rows
            // updated on the date and all the rest, leaving out NULL dates.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND lastUpdatedOn != ? ORDER BY ticketdate DESC";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{today});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String callStatus = cur.getString(4);
                    String escalatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for one customer and one dealer, both compared ignoring ASCII
     * case, whose ticketdate equals either of the two dates. There is no callStatus test. The bind
     * order is customer, dealer, today, yesterday, which differs from the parameter order.
     */
    public List<Opencalls> getOpenCallsByCustNameandDealername(String todaydate, String yesterdaydate, String custname, String dealename) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // This open-list variant tests ticketdate; the partial and escalated four-argument
            // variants test lastUpdatedOn instead.
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND (ticketdate = ? OR ticketdate = ?)";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, todaydate, yesterdaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Two-argument overload: every openCallListTable row for the customer and dealer pair, with no
     * status or date filter.
     */
    public List<Opencalls> getOpenCallsByCustNameandDealername(String custname, String dealename) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Both names use NOCASE, so "ABC"/"Dealer" matches a row stored as "abc"/"DEALER".
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Partial-prefixed rows for one customer and dealer pair, both compared ignoring ASCII
     * case, with no date filter.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByCustNameandDealername(String custname, String dealename) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // The status test comes first, but with AND the order of the terms does not change
            // which rows pass.
            String query = "select * from partialOpenCallListTable WHERE callStatus LIKE 'Partial%' AND custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps partial rows for the customer and dealer whose lastUpdatedOn equals either date, with
     * no status test. Bound as custname, dealername, todaydate, yesterdaydate.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByCustNameandDealername(String todaydate, String yesterdaydate, String custname, String dealename) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // If both dates are the same string, the OR adds nothing and the result equals a
            // single-date match.
            String query = "select * from partialOpenCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND (lastUpdatedOn = ? OR lastUpdatedOn = ?)";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, todaydate, yesterdaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows for one customer and dealer pair, ignoring ASCII case; the
     * date slot holds column 6, escalateddate.
     */
    public List<EscalatedCalls> getEscalatedCallsByCustNameandDealername(String custname, String dealename) {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // No date term here, so every escalated call of the pair is listed.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps escalated rows for the customer and dealer pair whose lastUpdatedOn equals either
     * date, with no status test. The filter uses lastUpdatedOn, but the date returned is
     * escalateddate from column 6.
     */
    public List<EscalatedCalls> getEscalatedCallsByCustNameandDealername(String todaydate, String yesterdaydate, String custname, String dealename) {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Rows match on lastUpdatedOn, not escalateddate, so a ticket escalated long ago but
            // updated on either date is included.
            String query = "select * from escalatedCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND (lastUpdatedOn = ? OR lastUpdatedOn = ?)";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, todaydate, yesterdaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for the customer and dealer pair whose ticketdate equals the
     * given date, with no status test; the date is bound last.
     */
    public List<Opencalls> getOpenCallsByCustNameandDealernameandToday(String todaydate, String custname, String dealename) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Matches on ticketdate, the date the ticket was raised, not on lastUpdatedOn.
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND ticketdate = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for the customer, dealer and exact category whose lastUpdatedOn
     * equals the given date, with no status test. Binding order is custname, dealername, category,
     * todaydate.
     */
    public List<Opencalls> getOpenCallsByCustNameandDealernameandTodayCategory(String todaydate, String custname, String dealename,String category) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // category has no collation, so it must match in case as well as text.
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Partial-list twin of the method above: customer and dealer ignoring ASCII case, exact
     * category, lastUpdatedOn equal to the date, and no Partial status test.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByCustNameandDealernameandTodayCategory(String todaydate, String custname, String dealename, String category) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // The date is the fourth bound value even though it is the first parameter.
            String query = "select * from partialOpenCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows for customer, dealer and category whose lastUpdatedOn equals
     * the date; the date slot is filled from lastUpdatedOn by name.
     */
    public List<EscalatedCalls> getEscaltedCallsByCustNameandDealernameandTodayCategory(String todaydate, String custname, String dealename, String category) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Five conditions joined by AND; a NULL in any tested column drops the row.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));

                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Same as the method above but with lastUpdatedOn != date: escalated rows of the customer,
     * dealer and category that were not updated on that date.
     */
    public List<EscalatedCalls> getEscalatedCallsByCustNameandDealernameandYesterdayCategory(String todaydate, String custname, String dealename, String category) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Rows with NULL lastUpdatedOn fail the != test and are left out.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));

                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps rows whose lastUpdatedOn differs from the given date, as the other Yesterday queries
     * do.
     */
    public List<Opencalls> getOpenCallsByCustNameandDealernameandYesterdayCategory(String todaydate, String custname, String dealename,String category) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // There is no callStatus term, so every openCallListTable row of the customer, dealer
            // and category is considered, whatever its status.
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps partial rows for the customer and dealer pair, ignoring ASCII case, whose
     * lastUpdatedOn equals the given date, with no status test.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByCustNameandDealernameandToday(String todaydate, String custname, String dealename) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Matches lastUpdatedOn; the open-list Today variant of the same name pattern matches
            // ticketdate.
            String query = "select * from partialOpenCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps escalated rows for the customer and dealer pair whose lastUpdatedOn equals the date,
     * with no status test; the date returned is escalateddate from column 6.
     */
    public List<EscalatedCalls> getEscalatedCallsByCustNameandDealernameandToday(String todaydate, String custname, String dealename) {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // The match uses lastUpdatedOn, but column 6 below reports escalateddate, so the two
            // dates in play can differ.
            String query = "select * from escalatedCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps rows whose lastUpdatedOn differs from the given date. Values bind as custname,
     * dealername, category, todaydate.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByCustNameandDealernameandYesterdayCategory(String todaydate, String custname, String dealename,String category) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            String query = "select * from partialOpenCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn != ?";
            // Bound in the order custname, dealename, category, todaydate, matching the four
            // placeholders from left to right.
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for the customer and dealer pair whose lastUpdatedOn differs
     * from the argument, with no status test; the parameter named yesterday is the date being
     * excluded.
     */
    public List<Opencalls> getOpenCallsByCustNameandDealernameandYesterday(String yesterday, String custname, String dealename) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Passing d returns the pair's calls updated on any other date, leaving out rows with
            // a NULL date.
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, yesterday});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Same as getOpenCallsByCustNameandDealernameandYesterdayCategory: customer and dealer
     * ignoring ASCII case, exact category, lastUpdatedOn not equal to the date, and no status
     * test.
     */
    public List<Opencalls> getOpenCallsByCustNameandDealernameandYesterdaySales(String yesterday, String custname, String dealename, String category) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // The date goes last in the bound values even though it is the first parameter.
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, category, yesterday});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps partial rows for the customer and dealer pair whose lastUpdatedOn differs from the
     * given date, with no status test.
     */
    public List<PartiallyOpenCalls> getPartialCallsByCustNameandDealernameandYesterday(String yesterday, String custname, String dealename) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // A row with NULL lastUpdatedOn is dropped, since the != comparison is never true for
            // it.
            String query = "select * from partialOpenCallListTable WHERE custname = ?  COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, yesterday});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps escalated rows for the customer and dealer pair whose lastUpdatedOn differs from
     * todaydate, with no status test; each result's date is escalateddate from column 6.
     */
    public List<EscalatedCalls> getEscalatedCallsByCustNameandDealernameandYesterday(String todaydate, String custname, String dealename) {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // The filter date is lastUpdatedOn, while the date reported is escalateddate.
            String query = "select * from escalatedCallListTable WHERE custname = ? COLLATE NOCASE AND dealername = ?  COLLATE NOCASE AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, dealename, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows for one customer, ignoring ASCII case, whose lastUpdatedOn
     * differs from todaydate; the date slot holds escalateddate.
     */
    public List<EscalatedCalls> getEscalatedCallsByCustNameandYesterday(String todaydate, String custname) {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Bound order is custname then todaydate, the reverse of the parameter order.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND custname = ?  COLLATE NOCASE AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps escalated rows for one customer whose lastUpdatedOn equals todaydate, with no status
     * test; each result's date is escalateddate from column 6.
     */
    public List<EscalatedCalls> getEscalatedCallsByCustNameandToday(String todaydate, String custname) {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // There is no status term, so rows with any callStatus stored in the escalated table
            // pass.
            String query = "select * from escalatedCallListTable WHERE custname = ?  COLLATE NOCASE AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows for one dealer, ignoring ASCII case, whose escalateddate
     * differs from todaydate. This is the one query here that filters on escalateddate instead of
     * lastUpdatedOn.
     */
    public List<EscalatedCalls> getEscalatedCallsByDealerNameandYesterday(String todaydate, String dealename) {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // A ticket escalated on todaydate is left out even if it was updated on another date;
            // a NULL escalateddate is left out too.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND dealername = ? COLLATE NOCASE AND escalateddate != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows for one dealer whose lastUpdatedOn equals todaydate; the date
     * slot holds lastUpdatedOn, read by name.
     */
    public List<EscalatedCalls> getEscalatedCallsByDealerNameandToday(String todaydate, String dealename) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getEscalatedCallsByDealerNameandToday");
        try {
            openForRead();
            // Dealer is compared ignoring ASCII case; the date is compared as exact text.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND dealername = ? COLLATE NOCASE AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getEscalatedCallsByDealerNameandToday");
                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps partial rows for one dealer, ignoring ASCII case, whose ticketdate equals the given
     * date, with no status test. It tests the date the ticket was raised, not lastUpdatedOn.
     */
    public List<PartiallyOpenCalls> getPartialCallsByDealerNameandToday(String todaydate, String dealename) {
        List<PartiallyOpenCalls> partiallyOpenCalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // ticketdate = ? means a partial call raised earlier but updated on todaydate is not
            // returned.
            String query = "select * from partialOpenCallListTable WHERE dealername = ? COLLATE NOCASE AND ticketdate = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partiallyOpenCalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partiallyOpenCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps partial rows for one customer whose ticketdate differs from the given date, with no
     * status test; the related methods for the same customer test lastUpdatedOn instead.
     */
    public List<PartiallyOpenCalls> getPartialCallsByCustNameandYesterday(String todaydate, String custname) {
        List<PartiallyOpenCalls> partiallyOpenCalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Rows with a NULL ticketdate fail the != test and are left out.
            String query = "select * from partialOpenCallListTable WHERE custname = ? COLLATE NOCASE AND ticketdate != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedtime = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partiallyOpenCalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedtime));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partiallyOpenCalls;

            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps partial rows for one customer, ignoring ASCII case, whose lastUpdatedOn equals the
     * given date, with no status test.
     */
    public List<PartiallyOpenCalls> getPartialCallsByCustNameandToday(String todaydate, String custname) {
        List<PartiallyOpenCalls> partiallyOpenCalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Bound order is custname, todaydate.
            String query = "select * from partialOpenCallListTable WHERE custname = ?  COLLATE NOCASE AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudateddate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partiallyOpenCalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudateddate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partiallyOpenCalls;

            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps partial rows for one dealer whose ticketdate differs from the given date, with no
     * status test. It pairs with getPartialCallsByDealerNameandToday, which uses ticketdate = ?.
     */
    public List<PartiallyOpenCalls> getPartialCallsByDealerNameandYesterday(String todaydate, String dealename) {
        List<PartiallyOpenCalls> partiallyOpenCalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Those two queries together cover every partial row of the dealer that has a non-NULL
            // ticketdate.
            String query = "select * from partialOpenCallListTable WHERE dealername = ? COLLATE NOCASE AND ticketdate != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partiallyOpenCalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partiallyOpenCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for one dealer, ignoring ASCII case, whose lastUpdatedOn equals
     * the given date, with no status test.
     */
    public List<Opencalls> getOpenCallsByDealerNameandToday(String todaydate, String dealename) {
        List<Opencalls> openCalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Because there is no callStatus term, rows stored with a status other than Open also
            // appear here.
            String query = "select * from openCallListTable WHERE dealername = ? COLLATE NOCASE AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudateddate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    openCalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudateddate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return openCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for one dealer and exact category whose lastUpdatedOn equals
     * the date, with no status test. Bound as dealename, category, todaydate.
     */
    public List<Opencalls> getOpenCallsByDealerNameandTodayCategory(String todaydate, String dealename,String category) {
        List<Opencalls> openCalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Only the dealer comparison ignores case; category and date must match exactly.
            String query = "select * from openCallListTable WHERE dealername = ? COLLATE NOCASE AND category = ? AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastupdatteddate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    openCalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastupdatteddate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return openCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps partial rows for one dealer and exact category whose ticketdate equals the date, with
     * no status test; it tests ticketdate where the open-list twin tests lastUpdatedOn.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByDealerNameandTodayCategory(String todaydate, String dealename,String category) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // A partial call raised on an earlier date is not returned even when it was updated on
            // todaydate.
            String query = "select * from partialOpenCallListTable WHERE dealername = ? COLLATE NOCASE AND category = ? AND ticketdate = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastupdatteddate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName,lastupdatteddate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps escalated rows for one dealer and exact category whose ticketdate equals the date,
     * with no status test; the date slot is filled from lastUpdatedOn by name.
     */
    public List<EscalatedCalls> getEscaltedCallsByDealerNameandTodayCategory(String todaydate, String dealename, String category) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // The match is on ticketdate, while the returned date is lastUpdatedOn, so they can
            // differ.
            String query = "select * from escalatedCallListTable WHERE dealername = ? COLLATE NOCASE AND category = ? AND ticketdate = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getEscalatedCallsByDealerNameandToday");
                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for one customer whose lastUpdatedOn differs from the date,
     * with no status test.
     */
    public List<Opencalls> getOpenCallsByCustNameandYesterday(String todaydate, String custname) {
        List<Opencalls> openCalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Passing d returns the customer's calls updated on any date other than d; NULL dates
            // are left out.
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    openCalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return openCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for one dealer and exact category whose lastUpdatedOn differs
     * from the date, with no status test.
     */
    public List<Opencalls> getOpenCallsByDealernameYesterdayCategory(String todaydate, String dealename,String category) {
        List<Opencalls> openCalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Bound as dealer, category, date, matching the three placeholders in order.
            String query = "select * from openCallListTable WHERE dealername = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    openCalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return openCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Partial-list twin of getOpenCallsByDealernameYesterdayCategory: dealer ignoring ASCII case,
     * exact category, lastUpdatedOn not equal to the date, and no status test.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByDealernameYesterdayCategory(String todaydate, String dealename,String category) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // The same three values in the same order as the open-list query.
            String query = "select * from partialOpenCallListTable WHERE dealername = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastupdateddate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastupdateddate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }


    /**
     * Keeps Escalated-prefixed rows for one dealer and exact category whose lastUpdatedOn differs
     * from the date; the date slot holds lastUpdatedOn.
     */
    public List<EscalatedCalls> getEscalatedCallsByDealernameYesterdayCategory(String todaydate, String dealename, String category) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Unlike getEscalatedCallsByDealerNameandYesterday, the date term here tests
            // lastUpdatedOn, not escalateddate.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND dealername = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for one customer and exact category whose lastUpdatedOn differs
     * from the date, with no status test.
     */
    public List<Opencalls> getOpenCallsByCustNameandYesterdayCategory(String todaydate, String custname,String Category) {
        List<Opencalls> openCalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Bound as custname, Category, todaydate.
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, Category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    openCalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return openCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps partial rows for one customer and exact category whose ticketdate differs from the
     * date, with no status test; the open-list twin tests lastUpdatedOn instead.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByCustNameandYesterdayCategory(String todaydate, String custname, String Category) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // ticketdate != ? removes only the tickets raised on the date given.
            String query = "select * from partialOpenCallListTable WHERE custname = ?  COLLATE NOCASE AND category = ? AND ticketdate != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, Category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps rows not updated on todaydate. The date passed on is lastUpdatedOn.
     */
    public List<EscalatedCalls> getEscalatedCallsByCustNameandYesterdayCategory(String todaydate, String custname, String Category) {
        List<EscalatedCalls> escalatedCalls = new ArrayList<EscalatedCalls>();
        try {
            openForRead();
            // There is no callStatus term, so every escalated row of the customer and category is
            // considered, and each result's date is lastUpdatedOn, read by name.
            String query = "select * from escalatedCallListTable WHERE custname = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, Category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    escalatedCalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    BaseActivity.log("inside getEscalatedCallsByDealerNameandToday");
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return escalatedCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for one customer, ignoring ASCII case, whose lastUpdatedOn
     * equals the date, with no status test.
     */
    public List<Opencalls> getOpenCallsByCustNameandToday(String todaydate, String custname) {
        List<Opencalls> openCalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Pairs with getOpenCallsByCustNameandYesterday: = here, != there, on the same column.
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    openCalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return openCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for one customer and exact category whose lastUpdatedOn equals
     * the date, with no status test.
     */
    public List<Opencalls> getOpenCallsByCustNameandTodayCategory(String todaydate, String custname,String category) {
        List<Opencalls> openCalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Bound as custname, category, todaydate.
            String query = "select * from openCallListTable WHERE custname = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    openCalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return openCalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Partial-list twin of getOpenCallsByCustNameandTodayCategory, with the same three terms and
     * no status test.
     */
    public List<PartiallyOpenCalls> getPartialOpenCallsByCustNameandTodayCategory(String todaydate, String custname,String category) {
        List<PartiallyOpenCalls> partialopencalls = new ArrayList<PartiallyOpenCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // A NULL category or date on a row keeps it out of the result.
            String query = "select * from partialOpenCallListTable WHERE custname = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    partialopencalls.add(new PartiallyOpenCalls(ticketno, customername, ticketdate, dealerName,lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return partialopencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps Escalated-prefixed rows for one customer and exact category whose lastUpdatedOn equals
     * the date; the date slot holds escalateddate from column 6.
     */
    public List<EscalatedCalls> getEscalatedCallsByCustNameandTodayCategory(String todaydate, String custname,String category) {
        List<EscalatedCalls> escalatedcalls = new ArrayList<EscalatedCalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // The filter uses lastUpdatedOn, while column 6 below reports escalateddate.
            String query = "select * from escalatedCallListTable WHERE callStatus LIKE 'Escalated%' AND custname = ?  COLLATE NOCASE AND category = ? AND lastUpdatedOn = ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{custname, category, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String escalatedDate = cur.getString(6);
                    escalatedcalls.add(new EscalatedCalls(ticketno, customername, ticketdate, dealerName, escalatedDate));
                    cur.moveToNext();

                }
                return escalatedcalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Keeps openCallListTable rows for one dealer, ignoring ASCII case, whose lastUpdatedOn
     * differs from the date, with no status test.
     */
    public List<Opencalls> getOpenCallsByDealerNameandYesterday(String todaydate, String dealename) {
        List<Opencalls> opencalls = new ArrayList<Opencalls>();
        BaseActivity.log("inside getOpenCallsByCustName");
        try {
            openForRead();
            // Pairs with getOpenCallsByDealerNameandToday, which uses = on the same column.
            String query = "select * from openCallListTable WHERE dealername = ? COLLATE NOCASE AND lastUpdatedOn != ?";
            Cursor cur = m_objDataBase.rawQuery(query, new String[]{dealename, todaydate});
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    String ticketno = cur.getString(1);
                    String ticketdate = cur.getString(2);
                    String dealerName = cur.getString(3);
                    String lastudatedDate = cur.getString(cur.getColumnIndex("lastUpdatedOn"));
                    opencalls.add(new Opencalls(ticketno, customername, ticketdate, dealerName, lastudatedDate));
                    BaseActivity.log("inside getOpenCallsByCustName");
                    cur.moveToNext();

                }
                return opencalls;
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Returns the custname of every openCallListTable row as an array, one entry per row,
     * duplicates and NULLs included; callers that want distinct names must remove repeats
     * themselves.
     */
    public String[] getOpenCallsCustName() {
        List<String> opencallscustname = new ArrayList<String>();
        BaseActivity.log("inside populateOpenCalls");
        try {
            openForRead();
            // No status filter and no DISTINCT, so a customer with three calls appears three
            // times.
            String query = "select custname  from openCallListTable;";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    // i equals the list size at each step, so add(i, ...) appends.
                    opencallscustname.add(i, customername);
                    BaseActivity.log("inside populateOpenCalls");
                    cur.moveToNext();

                }
                // An empty table gives a zero-length array, not null.
                return opencallscustname.toArray(new String[opencallscustname.size()]);
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Returns the dealername of every openCallListTable row, one per row, repeats included, in
     * storage order.
     */
    public String[] getOpenCallsDealerName() {
        List<String> opencalldealername = new ArrayList<String>();
        BaseActivity.log("inside populateOpenCallsDealer");
        try {
            openForRead();
            // Selects the single dealername column, so it is column 0 in the cursor below.
            String query = "select dealername  from openCallListTable;";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String dealername = cur.getString(0);
                    opencalldealername.add(i, dealername);
                    BaseActivity.log("inside populateOpenCallsDealer");
                    cur.moveToNext();

                }
                return opencalldealername.toArray(new String[opencalldealername.size()]);
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Returns the custname of every partialOpenCallListTable row, one per row with repeats, with
     * no status filter.
     */
    public String[] getPartialOpenCallsCustName() {
        List<String> partialopencallscustname = new ArrayList<String>();
        BaseActivity.log("inside getPartialOpenCallsCustName");
        try {
            openForRead();
            String query = "select custname  from partialOpenCallListTable;";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    // Appends in cursor order, since i matches the list size.
                    partialopencallscustname.add(i, customername);
                    BaseActivity.log("inside populateOpenCalls");
                    cur.moveToNext();

                }
                return partialopencallscustname.toArray(new String[partialopencallscustname.size()]);
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Returns the dealername of every partialOpenCallListTable row, repeats included.
     */
    public String[] getPartialCallsDealerName() {
        List<String> partialopencallsdealername = new ArrayList<String>();
        BaseActivity.log("inside getPartialCallsDealerName");
        try {
            openForRead();
            // No status filter and no DISTINCT.
            String query = "select dealername  from partialOpenCallListTable;";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String dealername = cur.getString(0);
                    partialopencallsdealername.add(i, dealername);
                    BaseActivity.log("inside populateOpenCallsDealer");
                    cur.moveToNext();

                }
                return partialopencallsdealername.toArray(new String[partialopencallsdealername.size()]);
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Returns the custname of every escalatedCallListTable row, repeats included, whatever the
     * row's status.
     */
    public String[] getEscalatedCallsCustName() {
        List<String> escalatedcallscustname = new ArrayList<String>();
        BaseActivity.log("inside populateOpenCalls");
        try {
            openForRead();
            // The table is read whole; rows without an Escalated status prefix are included too.
            String query = "select custname  from escalatedCallListTable;";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String customername = cur.getString(0);
                    escalatedcallscustname.add(i, customername);
                    BaseActivity.log("inside populateOpenCalls");
                    cur.moveToNext();

                }
                return escalatedcallscustname.toArray(new String[escalatedcallscustname.size()]);
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Returns the dealername of every escalatedCallListTable row, repeats and NULLs included.
     */
    public String[] getEscalatedCallsDealerName() {
        List<String> escalatedcalldealername = new ArrayList<String>();
        BaseActivity.log("inside populateOpenCallsDealer");
        try {
            openForRead();
            // The single selected column is read at index 0.
            String query = "select dealername  from escalatedCallListTable;";
            Cursor cur = m_objDataBase.rawQuery(query, null);
            if (cur != null) {
                cur.moveToFirst();
                int count = cur.getCount();
                for (int i = 0; i < cur.getCount(); i++) {

                    String dealername = cur.getString(0);
                    escalatedcalldealername.add(i, dealername);
                    BaseActivity.log("inside populateOpenCallsDealer");
                    cur.moveToNext();

                }
                return escalatedcalldealername.toArray(new String[escalatedcalldealername.size()]);
            } else {

                cur.close();
            }
        } catch (Exception e) {
            BaseActivity.logError(e);
        } finally {
            closeCon();

        }
        return null;
    }

    /**
     * Creates all seven tables with IF NOT EXISTS, so running it again after onUpgrade's drops, or
     * on a database where some tables exist, only adds the missing ones. The three call-list
     * tables and the detail and update tables are keyed by ticketno; the history and count tables
     * have no key, which is why inserts into them append. Any exception is caught and logged, so a
     * failing statement leaves the later tables uncreated.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        try {

            // Every column is declared text, so counts and dates are stored and compared as
            // strings.
            String tableCreateCountCommand = "CREATE TABLE IF NOT EXISTS countCallList" + "(tddayOpenCallCount text,ytrdayOpenCallCount text" +
                    ",tddayPartialCallCount text,ytrdayPartialCallCount text,tddayEscaCallCount text,ytrdayEscaCallCount text)";
            String tableCreateCommand = "CREATE TABLE IF NOT EXISTS openCallListTable" + "(custname text,ticketno text primary key," +
                    "ticketdate text,dealername text,callStatus text,category text,lastUpdatedOn text)";
            String tablePartiallOpenCallCreateCommand = "CREATE TABLE IF NOT EXISTS partialOpenCallListTable" + "(custname text,ticketno text primary key," +
                    "ticketdate text,dealername text,callStatus text,category text,lastUpdatedOn text)";
            // escalateddate sits before lastUpdatedOn, making them columns 6 and 7; the read
            // methods that use position 6 depend on this order.
            String tableEscalatedCallCreateCommand = "CREATE TABLE IF NOT EXISTS escalatedCallListTable" + "(custname text,ticketno text primary key," +
                    "ticketdate text,dealername text,callStatus text,category text,escalateddate text,lastUpdatedOn text)";
            String tableTicketDetailsCommand = "CREATE TABLE IF NOT EXISTS ticketDetailsTable" + "(ticketno text primary key," +
                    "ticketdate text,custname text,dealername text,phoneno text,tractorno text,modelno text" +
                    ",subpriority text,priority text,jobCardNo text,complaintdetails text)";
            String tableTicketHistoryCommand = "CREATE TABLE IF NOT EXISTS ticketHistoryTable" + "(jobCardNo text," +
                    "complaintdetails text,lastUpdatedOn text,lastUpdatedBy text,lastRecordedRemarks text" +
                    ",currentStatus text,ticketno text)";
            String tableTicketUpdateCommand = "CREATE TABLE IF NOT EXISTS ticketUpdateTable" + "(ticketno text primary key," +
                    "updateResponse text,updateStatus text,ticketClosureDate text,ticketClosureTime text)";
            // Statements run one at a time in this order; if one throws, the ones after it do not
            // run.
            database.execSQL(tableCreateCommand);
            database.execSQL(tablePartiallOpenCallCreateCommand);
            database.execSQL(tableEscalatedCallCreateCommand);
            database.execSQL(tableTicketDetailsCommand);
            database.execSQL(tableTicketHistoryCommand);
            database.execSQL(tableTicketUpdateCommand);
            database.execSQL(tableCreateCountCommand);
            System.out.println("Database created asdsasdasda ::");
            Loger.d("Table", "create command djhjdsjsdd: "
                    + tableCreateCommand);

        } catch (Exception e) {
            BaseActivity.logError(e);
        }
    }

    /**
     * Runs when Constants.dbVersion is higher than the stored version. It drops every table and
     * rebuilds the empty schema through onCreate, so all cached calls, details, history, updates
     * and counts are lost; no data is carried over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            BaseActivity.log("inside onUpgrade");
            database.execSQL("DROP TABLE IF EXISTS openCallListTable");
            database.execSQL("DROP TABLE IF EXISTS partialOpenCallListTable");
            database.execSQL("DROP TABLE IF EXISTS escalatedCallListTable");
            database.execSQL("DROP TABLE IF EXISTS ticketDetailsTable");
            database.execSQL("DROP TABLE IF EXISTS ticketHistoryTable");
            database.execSQL("DROP TABLE IF EXISTS ticketUpdateTable");
            database.execSQL("DROP TABLE IF EXISTS countCallList");
            // onCreate recreates the tables on the same handle the framework passed in.
            onCreate(database);
        } catch (Exception e) {
            BaseActivity.logError(e);
        }
    }

    /**
     * Closes whatever handle the field holds, opens a writable one and stores it in the field as
     * well as returning it. When getWritableDatabase throws, the exception is logged and null is
     * returned, while the field keeps the closed earlier handle.
     */
    public SQLiteDatabase openForWrite() throws SQLException {
        SQLiteDatabase return_db = null;
        try {
            // Closing first keeps to one stored handle; without it the old handle would be
            // overwritten while still open.
            closeCon();
            m_objDataBase = getWritableDatabase();
            return_db = m_objDataBase;

        } catch (Exception e) {
            BaseActivity.logError(e);
        }
        return return_db;

    }

    /**
     * Readable twin of openForWrite: closes the stored handle, stores and returns a readable one,
     * or returns null after logging when opening throws.
     */
    public SQLiteDatabase openForRead() throws SQLException {

        SQLiteDatabase return_db = null;
        try {
            closeCon();
            // getReadableDatabase may hand back a handle that also allows writes; the read methods
            // here only run SELECT statements on it.
            m_objDataBase = getReadableDatabase();
            return_db = m_objDataBase;

        } catch (Exception e) {
            BaseActivity.logError(e);
        }
        return return_db;
    }

    /**
     * Counts rows by reading the whole table through SELECT *. It opens nothing itself and uses
     * whatever handle m_objDataBase holds, so an open handle must already be stored there. The
     * table name is pasted into the SQL text and must be one of the tables created in onCreate.
     */
    public int getCount(String tablename) {

        String selectQuery = "SELECT * From " + tablename;
        Cursor cursor = m_objDataBase.rawQuery(selectQuery, null);
        // getCount forces the cursor to step through all rows, so the cost grows with the table
        // size.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Deletes every row of the named table, keeping its schema. It runs only when the field has
     * been set at least once, and then reopens the handle with getWritableDatabase before the
     * delete; it is not closed afterwards.
     */
    public void clearTable(String tablename) {
        if (m_objDataBase != null) {
            m_objDataBase = this.getWritableDatabase();
            // A null where clause deletes all rows.
            m_objDataBase.delete(tablename, null, null);
        }

    }

    /**
     * Deletes every row of the named table whose ticketno equals ticketid. On the call-list,
     * detail and update tables that is at most one row; on ticketHistoryTable it removes the
     * ticket's whole history. countCallList has no ticketno column, so the delete fails there.
     */
    public void deleteEntryByTickitidTable(String tablename, String ticketid) {
        if (m_objDataBase != null) {
            m_objDataBase = this.getWritableDatabase();
            // The ticket id is bound, so it is compared as plain text.
            m_objDataBase.delete(tablename, "ticketno = ?", new String[]{ticketid});
        }

    }

    /**
     * Runs a caller-written SQL statement on a writable handle and returns the cursor, or null if
     * it throws. The caller owns the cursor and must close it; this method does not touch
     * m_objDataBase.
     */
    public Cursor executeRawQuery(String aQuery) {
        Cursor c = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Errors are only printed; callers tell failure apart by the null return.
            c = db.rawQuery(aQuery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    /**
     * Thin wrapper over SQLiteDatabase.query with the arguments passed straight through; null
     * values for columns, groupBy, Having or orderBy leave those parts out. Returns the cursor for
     * the caller to close, or null when query throws.
     */
    public Cursor executeQuery(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String Having, String orderBy) {
        Cursor c = null;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            c = db.query(table, columns, selection, selectionArgs, groupBy, Having, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    /**
     * Reports whether the named table has any rows: false with the cursor closed when the count is
     * zero, true otherwise. Like getCount, it opens nothing and needs an open handle already in
     * m_objDataBase; the table name is pasted into the SQL.
     */
    public Boolean islistInserted(String tableName) {
        String selectQuery = "SELECT * From " + tableName;
        Cursor cursor = m_objDataBase.rawQuery(selectQuery, null);
        // getCount is never negative, so the <= test is true exactly when the table is empty.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }

        return true;
    }

}
