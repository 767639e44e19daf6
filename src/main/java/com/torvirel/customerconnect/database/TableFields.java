/*
 * Column names for the local database tables, kept as string constants so every query and lookup
 * uses one spelling; interface fields are implicitly public static final.
 */
package com.torvirel.customerconnect.database;

/**
 * This interface holds all the tablet fields which will be used
 * in query generation for CRUD Operations.
 * 
 */
public interface TableFields {
	/**
	 * The Java names and the stored strings differ in spelling and case, for example
	 * CUSTOMER_COMPLAINT holds "complaintdetails", so refer to a column through its constant
	 * rather than retyping the string.
	 */
	public static final String JOB_CARD_NO = "jobCardNo";
	public static final String MODEL_NO ="modelno";
	public static final String CATEGORY = "category";
	public static final String PHONE_NO="phoneno"; 
	public static final String TRACTOR_NO="tractorno";
	public static final String TICKET_NO="ticketno";
	public static final String CUSTOMER_NAME ="custname"; 
	public static final String DEALER_NAME ="dealername";
	public static final String CURRENT_STATUS ="currentStatus";
	public static final String PRIORITY ="priority";
	public static final String SUB_PRIORITY ="subpriority";
	public static final String LAST_UPDATED_BY ="lastUpdatedBy";
	public static final String LAST_UPDATE_ON ="lastUpdatedOn";
	public static final String LAST_RECORDED_REMARKS ="lastRecordedRemarks";
	public static final String CUSTOMER_COMPLAINT ="complaintdetails";
	
	/**
	 * Six counters: one pair for each call category (open, partially open, escalated), with each
	 * pair split into a yesterday value and a today value.
	 */
	public static final String OPEN_YESTERDAYDAY_COUNT ="ytrdayOpenCallCount";
	public static final String OPEN_TODAY_COUNT ="tddayOpenCallCount";
	public static final String PARTIAL_OPEN_YESTERDAYDAY_COUNT ="ytrdayPartialCallCount";
	public static final String PARTIAL_OPEN_TODAY_COUNT ="tddayPartialCallCount";
	public static final String ESACALATED_YESTERDAYDAY_COUNT ="ytrdayEscaCallCount";
	public static final String ESCALATED_TODAY_COUNT ="tddayEscaCallCount";

	public static final String TICKET_DATE ="ticketdate";
	public static final String ESCALATED_DATE="escalateddate";
	public static final String TICKET_ClOSURE_DATE ="ticketClosureDate";
	public static final String TICKET_ClOSURE_TIME ="ticketClosureTime";

	/**
	 * Fields that track an update to a ticket: its status, the response and the call status.
	 */
	public static final String UPDATE_STATUS = "updateStatus";
	public static final String RESPONSE ="updateResponse";
	public static final String CALLS_STATUS ="callStatus";
	
}
