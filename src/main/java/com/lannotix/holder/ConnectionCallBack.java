/*
 * Groups the callback interfaces through which connection code reports its results. One reports
 * progress as an int; the others report a ConnectionHolder.ConnResult with a session id, or an
 * error message and a result object.
 */
package com.lannotix.holder;

public class ConnectionCallBack {
	public static interface ProgressCallBack{
		public abstract void onProgress(int progress);
	}
	
	public static interface SessionCallBack{
		public abstract void onSessionResult(ConnectionHolder.ConnResult result, String sessionId);
	}
	
	public static interface GetBookingCallBack{
		public abstract void onBookingResult(ConnectionHolder.ConnResult result, String errorMessage, Object bookingObj);
	}
	
	public static interface GetObjectCallBack{
		public abstract void onResult(ConnectionHolder.ConnResult result, String errorMessage, Object dataObj);
	}
}
