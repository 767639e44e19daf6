/*
 * Names of the local database tables, shared as constants so every query refers to the same table;
 * the column names live in TableFields.
 */
package com.torvirel.customerconnect.database;

/**
 * This interface holds table names which is used for CRUD operations
 * 
 */
public interface TableNames {

	public static final String OPEN_CALL_LIST = "openCallListTable";
	public static final String PARTIAL_OPEN_CALL_LIST ="partialOpenCallListTable";
	public static final String ESCALATED_CALL_LIST ="escalatedCallListTable";
	public static final String TICKET_DETAILS="ticketDetailsTable";
	public static final String COUNT_CALL_LIST ="countCallList";
	public static final String TICKET_UPDATE_LIST ="ticketUpdateTable";
	public static final String TICKET_HISTORY_LIST ="ticketHistoryTable";
}
