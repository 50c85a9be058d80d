/*
 * Wraps each server call the app makes. A static method builds RequestParams from its arguments
 * and from SharedPreferences, then posts them through CustomHttpClient with a numeric request code
 * and a session string. An anonymous response handler keeps result, message and parsed data in its
 * own fields until onFinish, or sometimes onSuccess, reports them through a ConnectionCallBack
 * interface. Bodies are decrypted by decryptResponse and read with JSonHelper; most handlers map
 * JSonHelper.CODE_SUCCESS to SUCCESS, expiry codes to EXPIRED and the rest to FAILED. Preferences
 * are the shared state: requestSession writes the booking and check-in sessions that later calls
 * send, and login writes the user keys that other calls read. Several calls chain into the next
 * from onFinish, such as seat posting into journey submission, banners into version control, and
 * login into family sync and passport fetch, handing the caller's callback down to the step that
 * ends the chain.
 */
package com.lannotix.holder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.holder.ConnectionCallBack.GetBookingCallBack;
import com.lannotix.holder.ConnectionCallBack.GetObjectCallBack;
import com.lannotix.holder.ConnectionCallBack.ProgressCallBack;
import com.lannotix.holder.ConnectionCallBack.SessionCallBack;
import com.lannotix.model.AlipayModel;
import com.lannotix.model.BoardingPassModel;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.ContactInfoModel;
import com.lannotix.model.FareClassUpgrade;
import com.lannotix.model.FareTaxesModel;
import com.lannotix.model.InboxItemModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.PassportModel;
import com.lannotix.model.PaymentInfo;
import com.lannotix.model.PaymentOptionModel;
import com.lannotix.model.PopUpModel;
import com.lannotix.model.RelationshipModel;
import com.lannotix.core.model.SettingsModel;
import com.lannotix.model.StationModel;
import com.lannotix.model.ValuePackModel;
import com.lannotix.core.helper.CoreConstantHelper;
import com.lannotix.util.AcmeResponseHandler;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.EmarsysApi;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.core.utils.MCrypt;
import com.lannotix.util.SQLHelperLocalize;
import com.lannotix.util.SQLhelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds only static methods and nested enums and keeps no instance state, so every request keeps
 * its state in the fields of its own anonymous handler and two calls in flight do not see each
 * other's result or message.
 */
public class ConnectionHolder {
    // Checks whether the handshake with the server certificate succeeds
	public static void checkCertificate(final Context context, final GetObjectCallBack callBack) {
        // Only this method initialises CustomHttpClient with the context; every other method in
        // the class posts without calling init.
        CustomHttpClient.init(context);
        RequestParams params = new RequestParams();
        // Sends an empty parameter set under request code -1 with a null session; the reply
        // matters only for whether the connection and its decrypted body pass the checks below.
        CustomHttpClient.post(context, -1, params, null, new AcmeResponseHandler(context.getApplicationContext()) {
            // Starts as FAILED, so a transport error leaves it FAILED whatever onFailure finds;
            // message is never changed and reaches the callback as an empty string.
            ConnResult result = ConnResult.FAILED;
            String message = "";

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                result = ConnResult.SUCCESS;
                LogHelper.log("[Handshake] Status Code = " + statusCode);
                String response = decryptResponse(responseBody);
                // && binds tighter than ||, so this reads (no body and status not 200) or (body
                // present and containing "handshake"). A 200 reply whose decrypted text lacks that
                // word keeps SUCCESS; a reply whose text holds it turns back to FAILED.
                if(response == null && statusCode != 200 || response != null && response.contains("handshake")) {
                    result = ConnResult.FAILED;
                    LogHelper.log("Certificate Validate Failed");
                } else {
                    LogHelper.log("Certificate Validate Success");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                LogHelper.log("[Handshake] Fail Status Msg = " + error.getMessage());
                // This branch only adds a log line: result was FAILED from the start and no path
                // in onFailure sets it to anything else.
                if(error != null && error.getMessage() != null && error.getMessage().contains("handshake")) {
                    result = ConnResult.FAILED;
                    LogHelper.log("Certificate Validate Failed");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the callback gets one report with null data
                // and the result decided above.
                callBack.onResult(result,message,null);
            }
        });
    }

	public static void logoutSession(final Context context, final SharedPreferences prefs,
			boolean isCheckIn) {
		RequestParams params = new RequestParams();
		// requestFrom tells the server which flow the session belongs to, "1" for check-in and "0"
		// for booking, the same flag requestSession sends.
		params.put("requestFrom", (isCheckIn) ? "1" : "0");
		// Reads the enum's private code directly, which the outer class may do; for SESSION_LOGOUT
		// it is 3, sent as an int rather than the string getCode gives.
		params.put("requestType", SessionType.SESSION_LOGOUT.code);
		
		String current_session = "";
		
		// Picks the stored session of the flow being closed; getString returns null when the key
		// is missing, hence the null and length check before userSession is added.
		if(!isCheckIn) {
			current_session = prefs.getString("USER_SESSION_BOOKING", null);
		} else {
			current_session = prefs.getString("USER_SESSION_CHECK_IN", null);
		}
        
        if(current_session != null && current_session.length() > 0)
        	params.put("userSession", current_session);
        
        // customerId is added only for a logged-in user; IS_LOGIN and USER_CUSTID are both written
        // by login.
        boolean islogin = prefs.getBoolean("IS_LOGIN", false);
        if(islogin) {
        	LogHelper.log("send customer id!!");
        	params.put("customerId", prefs.getString("USER_CUSTID", ""));
        }

        // Request code 103 is the one requestSession uses too; requestType 3 selects logout, and
        // the current session goes both into the params and as the session argument, which may be
        // null.
        CustomHttpClient.post(context, 103, params, current_session, 
       		 new AcmeResponseHandler(context.getApplicationContext()) {
                ConnResult result = ConnResult.FAILED;
                String message = "";

				
				@Override
				public void onStart() {
					super.onStart();
				}

				@Override
				public void onFinish() {
					super.onFinish();
				}

                @Override
                public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
                    result = ConnResult.FAILED;
                    message = error.getLocalizedMessage();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = decryptResponse(responseBody);
					LogHelper.log("Session Respose = " + response);
					JSonHelper.getResponseCode(response);

                    LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
                    try {
                    	// Whatever response code comes back, any successful HTTP reply blanks that
                    	// flow's stored session to "", so the next requestSession with
                    	// SESSION_LOGON finds length 0 and asks the server for a new session
                    	// instead of reusing the old one.
                    	if(isCheckIn) {
                    		prefs.edit().putString("USER_SESSION_CHECK_IN", "").commit();
                    	} else {
                    		prefs.edit().putString("USER_SESSION_BOOKING", "").commit();
                    	}
                    } catch (Exception e) {
                        result = ConnResult.FAILED;
                        message = e.getLocalizedMessage();
                    }
                }
        });
	}

	//isCheckIn = check in or booking
	//Request renew or request logon
	public static void requestSession(final Context context, final SharedPreferences prefs,
			final boolean isCheckIn, SessionType type, final SessionCallBack callback) {
		
		// A SESSION_LOGON with a stored session longer than five characters is answered at once
		// with SUCCESS and no request: "abcdef" (6 chars) skips the network, while "" or "abc"
		// goes on to request a new session. SESSION_RENEW and SESSION_LOGOUT never take this
		// shortcut.
		if(isCheckIn) {
			String oldSession = prefs.getString("USER_SESSION_CHECK_IN", "");
			if(type == SessionType.SESSION_LOGON && oldSession.length() > 5) {
				LogHelper.log("already checkin session");
				if(callback != null)
					callback.onSessionResult(ConnResult.SUCCESS,"");
				return;
			}
		} else {
			// Same shortcut for the booking session; on this branch callback is called without a
			// null check, so it must not be null.
			String oldSession = prefs.getString("USER_SESSION_BOOKING", "");
			if(type == SessionType.SESSION_LOGON && oldSession.length() > 5) {
				LogHelper.log("already booking session");
				callback.onSessionResult(ConnResult.SUCCESS, "");
				return;
			}
		}
		
		  //login or renew session
         RequestParams params = new RequestParams();
         params.put("requestFrom", (isCheckIn) ? "1" : "0");
         // getCode turns the enum code into a string: "1" for logon, "2" for renew.
         params.put("requestType", type.getCode());
         String session_id = "";
         
         // Only a renew sends the existing session; a logon keeps session_id as "", so no
         // userSession param goes out.
         if(type == SessionType.SESSION_RENEW) {
        	 if(!isCheckIn) {
            	session_id = prefs.getString("USER_SESSION_BOOKING", null);
            } else {
            	session_id = prefs.getString("USER_SESSION_CHECK_IN", null);
            }
         }
         
         // The renew lookups default to null, so both a missing key and an empty value skip the
         // userSession param.
         if(session_id != null && session_id.length() > 0) {
        	 params.put("userSession", session_id);
         }
         
         boolean islogin = prefs.getBoolean("IS_LOGIN", false);
         if(islogin) {
        	 LogHelper.log("send customer id!!");
        	 params.put("customerId", prefs.getString("USER_CUSTID", ""));
        }
         
       // The session argument follows the same rule: the stored session for a renew (possibly
       // null), "" for a logon.
       CustomHttpClient.post(context, 103, params, (type == SessionType.SESSION_RENEW) ? session_id : "", 
       		 new AcmeResponseHandler(context.getApplicationContext()) {
               ConnResult result = ConnResult.FAILED;
               String message = "";

				@Override
				public void onStart() {
					super.onStart();
				}

				// The callback fires here, after onSuccess or onFailure has set result and
				// message, and before the base class finishes.
				@Override
				public void onFinish() {
					if(callback != null)
						callback.onSessionResult(result, message);
					
					super.onFinish();
				}

               @Override
               public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                   String response = decryptResponse(responseBody);
					LogHelper.log("Session Respose = " + response);

                   int responseCode = JSonHelper.getResponseCode(response);

                   LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
                   try {
                       if(responseCode == JSonHelper.CODE_SUCCESS) {
                           result = ConnResult.SUCCESS;
                           message = "";

                           // On success the new session is read from data.userSession and stored
                           // under the flow's key, replacing the old one; sessionWarning goes into
                           // message, so a SUCCESS may carry a non-empty text. A reply without
                           // userSession throws, and the catch turns the call into FAILED with the
                           // exception text.
                           JSONObject data = new JSONObject(response);
                           data = data.getJSONObject("data");
                           String session = data.getString("userSession");
                           message = JSonHelper.getStringField(data, "sessionWarning");

                           LogHelper.log("Session = " + session);
						   if(isCheckIn) {
							   prefs.edit().putString("USER_SESSION_CHECK_IN", session).commit();
						   } else {
							   prefs.edit().putString("USER_SESSION_BOOKING", session).commit();
						   }
                       } else {
                           // These three server codes are reported as EXPIRED so the caller can
                           // tell them from a plain failure; any other non-success code is FAILED,
                           // and in both cases message carries the server's error text.
                           if(responseCode == 1010 || responseCode == 1059
                        		   || responseCode == 1058) {
                        	   result = ConnResult.EXPIRED;
                           } else {
                        	   result = ConnResult.FAILED;
                           }
                           message = JSonHelper.getErrorMessage(response);
                       }

                   } catch (Exception e) {
                       result = ConnResult.FAILED;
                       message = e.getLocalizedMessage();
                   }
				   // The base onSuccess runs after parsing here, whereas requestCaptcha,
				   // getInboxItems and getPromoPopUp call it before reading the body.
				   super.onSuccess(statusCode, headers, responseBody);
               }

               @Override
               public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                   // HANDLE ERROR
                   result = ConnResult.FAILED;
                   message = error.getLocalizedMessage();
               }
       });
	}
	
	
	public static void getCheckInBooking(final Context context,
			final SharedPreferences prefs, final String bookingId,
			final boolean isCheckIn, boolean fromEncrypt, boolean requestTnc, final boolean getAllLegPass,
			final GetBookingCallBack callback) {
		RequestParams params = new RequestParams();

		JSONArray arr = new JSONArray();
		// The loyalty array built from preferences is nested as one element, so a non-empty list
		// [a, b] is sent as "[[a, b]]" and an empty one as "[]".
		JSONArray objLoyalty = JSonHelper.buildLoyaltyArray(prefs);
		try {
			if(objLoyalty.length() > 0)
				arr.put(objLoyalty);
			LogHelper.log("Loyalty Arr " + arr);
		} catch(Exception e) {

		}
		params.put("loyalties", arr.toString());

		String sessionId = "";
		// Check-in reads the check-in session and adds fromCheckin=1; booking uses
		// getBookingSession, which gives "" rather than null.
		if(isCheckIn) {
			sessionId = prefs.getString("USER_SESSION_CHECK_IN", "");
			params.put("fromCheckin", "1");
		} else {
			sessionId = getBookingSession(prefs);
		}
		LogHelper.log("userSession " + sessionId);
		// requestFrom comes from fromEncrypt, not from isCheckIn, so the two flags are set
		// independently.
		String fromCheckIn = (fromEncrypt) ? "1" : "0";
		params.put("requestFrom", fromCheckIn);
		// requestType chooses the lookup: "0" with a recordLocator when a booking id is given,
		// otherwise "2" when getAllLegPass is set and "1" when not. A null bookingId with
		// getAllLegPass true sends requestType "2" and no recordLocator.
		if(bookingId != null && bookingId.length() > 0) {
			params.put("recordLocator", bookingId);
			params.put("requestType", "0");
		} else {
			if(getAllLegPass) {
				params.put("requestType", "2");
			} else {
				params.put("requestType", "1");
			}
		}

		LogHelper.log("Request Tnc " + requestTnc);
		params.put("requestTnc", (requestTnc) ? "1" : "0");

		// Request code 308, with the session picked by the flow above.
		CustomHttpClient.post(context, 308, params, sessionId, 
				new AcmeResponseHandler(context.getApplicationContext()) {
					ConnResult result = ConnResult.FAILED;
					String message = "";

					// info stays null on every failure path, which is what the callback then
					// receives.
					BookingInfoModel info = null;
					// The counter lives on the handler so that every station lookup callback
					// started in onSuccess decrements the same instance.
					AtomicInteger atomi = null;

					@Override
					public void onStart() {
						super.onStart();
					}

					// The callback is not fired here but from onFailure and onSuccess, because on
					// success it may have to wait for the station lookups started below, which
					// finish after onFinish.
					@Override
					public void onFinish() {
					}

					@Override
					public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
						result = ConnResult.FAILED;
						message = error.getLocalizedMessage();
						if(callback != null)
							callback.onBookingResult(result,message,info);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						String responseService = decryptResponse(responseBody);
						// Every occurrence of the text null becomes "" before parsing, so JSON
						// null values reach JSonHelper as empty strings; the replacement works on
						// the whole raw text, not on parsed values.
						responseService = responseService.replace("null", "\"\"");
						int responseCode = JSonHelper.getResponseCode(responseService);

						LogHelper.log("ACME Response: " + getRequestTag() + " - " + responseService);
						LogHelper.log("Checkin booking = " + responseService);

						if (responseCode == JSonHelper.CODE_SUCCESS) {
							result = ConnResult.SUCCESS;
							message = "";

							// The booking sits two levels down, as data.BookingData; passengers
							// and the booking model are both parsed from that same string.
							String dataJson = JSonHelper.getStringField(responseService, "data");
							String dataString = JSonHelper.getStringField(dataJson, "BookingData");
							List<MemberInfoModel> listMember = JSonHelper.parsePassengers(dataString);
							info = JSonHelper.parseBookingInfo(dataString, context, prefs);

							//check airport codes
							final List<String> airportList = info.getStationCodes();
							// The counter starts at the number of station codes and each lookup
							// decrements it whether or not a station was found; the lookup that
							// brings it to zero fires the single SUCCESS callback. With three
							// codes the callback fires on the third reply, and only found stations
							// are put into info.
							atomi = new AtomicInteger(airportList.size());
							for(final String arpCode : airportList) {
								FirebaseHelper.getStationByCode(context, arpCode, new FirebaseCallBack() {
									@Override
									public void onResult(boolean result, Object data) {
										StationModel node = (StationModel) data;
										if(node != null) {
											info.putStation(node.getStationName(), node);
										}
										if(atomi.decrementAndGet() == 0) {
											if(callback != null)
												callback.onBookingResult(ConnResult.SUCCESS,message,info);
										}
									}
								});
							}

							// These run right after the lookups are started, on the same info
							// object the lookups later add stations to, so passengers, currency
							// and fares are set by the time the counter reaches zero.
							info.setPassengers(listMember);
							// The local currency comes from currencyPrefer, which getGeoIpStation
							// writes; until that key is stored the default "MYR" is used.
							String countryCode = prefs.getString("currencyPrefer", "MYR");
							info.setLocalCurrencyCode(countryCode);
							// Fare taxes are built twice, once with false and once with true, and
							// offsets are refreshed only after both.
							info.buildFareTaxes(false);
							info.buildFareTaxes(true);
							info.refreshOffsets();
							// With no station codes nothing would ever decrement the counter, so
							// the SUCCESS callback is fired here instead.
							if(airportList.isEmpty() && callback != null)
								callback.onBookingResult(ConnResult.SUCCESS,message,info);
						} else {
							message = JSonHelper.getErrorMessage(responseService);
							// Session or token expiry maps to EXPIRED, other codes to FAILED; info
							// is still null on this path, so the callback gets no booking.
							if(responseCode == JSonHelper.CODE_SESSION_EXPIRED || responseCode == JSonHelper.CODE_TOKEN_EXPIRED) {
								result = ConnResult.EXPIRED;
							} else {
								result = ConnResult.FAILED;
							}
							if(callback != null)
								callback.onBookingResult(result,message,info);
						}
						super.onSuccess(statusCode, headers, responseBody);
					}
				});
	}

	public static void getBoardingPasses(final Context context, final SharedPreferences prefs, final GetBookingCallBack callback) {
		// USER_NAME is kept encrypted by login, so it is decrypted before being sent as the email.
		String username = prefs.getString("USER_NAME", "");
		username = CoreConstantHelper.decryptText(username, true);

		RequestParams params = new RequestParams();
		params.put("customerId", prefs.getString("USER_CUSTID",""));
		params.put("email", username);
		// requestEbp=1 is what sets this call apart from getCustomerBookingData, which posts the
		// same request code 601 with the same session but without it.
		params.put("requestEbp", 1);

		CustomHttpClient.post(context, 601, params, getBookingSession(prefs),
				new AcmeResponseHandler(context.getApplicationContext()) {
					ConnResult result = ConnResult.FAILED;
					String message = "";
					public JSONObject object = null;

					@Override
					public void onFinish() {
						super.onFinish();
						if(callback != null)
							callback.onBookingResult(result,message,object);
					}

					@Override
					public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
						result = ConnResult.FAILED;
						message = error.getLocalizedMessage();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						String responseService = decryptResponse(responseBody);
						int responseCode = JSonHelper.getResponseCode(responseService);
						// One flight date is read from the whole response and stamped on every
						// pass collected below.
						String depart = JSonHelper.getFlightDate(responseService);

						LogHelper.log("ACME Response: " + getRequestTag() + " - " + responseService);

						JSONObject objects = JSonHelper.toJsonObject(responseService);
						List<BoardingPassModel> listPass = new ArrayList<>();
						if(responseCode == JSonHelper.CODE_SUCCESS) {
							// Only bookings that carry a boarding pass contribute; a null booking
							// list yields no passes.
							List<BookingInfoModel> infos = JSonHelper.parseBookingResult(objects, context, prefs).getBookings();
							if(infos != null) {
								for(BookingInfoModel info : infos) {
									if(info.getBoardingPass() != null) {
										BoardingPassModel bpass = info.getBoardingPass();
										bpass.setFlightDate(depart);
										listPass.add(bpass);
									}
								}
							}
							LogHelper.log("Boarding Pass Size = " + listPass.size());
						}

						//save sqlite boarding pass table
						if(listPass != null && listPass.size() > 0) {
							// The list is non-empty only after a success code, so nothing is
							// written on failure. Each pass is checked against the passes already
							// in the table, keyed by id, and only new ones are saved, so repeated
							// calls do not add duplicate rows.
							SQLhelper helper = SQLhelper.getInstance(context, true);
							Map<Long, BoardingPassModel> exist = helper.getBoardingPasses();
							for(BoardingPassModel pass : listPass) {
								if(!pass.isExisting(exist)) {
									helper.saveBoardingPass(pass);
									LogHelper.log("[Add Boarding Pass]");
								}
							}
						}
						super.onSuccess(statusCode, headers, responseBody);
					}
		});
	}
	
	public static void getCustomerBookingData(final Context context, final SharedPreferences prefs, 
			final GetBookingCallBack callback) {
        String username = prefs.getString("USER_NAME", "");
        username = CoreConstantHelper.decryptText(username, true);

        RequestParams params = new RequestParams();

        params.put("customerId", prefs.getString("USER_CUSTID", ""));
        params.put("email", username);

        // Same request code and booking session as getBoardingPasses, without requestEbp.
        CustomHttpClient.post(context, 601, params, 
        		getBookingSession(prefs), new AcmeResponseHandler(context.getApplicationContext()) {
        	ConnResult result = ConnResult.FAILED;
        	String message = "";
        	public JSONObject object = null;

        	@Override
        	public void onFinish() {
        		super.onFinish();
        		if(callback != null)
        			callback.onBookingResult(result,message,object);
        	}

        	@Override
        	public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
        		result = ConnResult.FAILED;
        		message = error.getLocalizedMessage();
        	}

        	@Override
        	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        		String response = decryptResponse(responseBody);
				LogHelper.log("Response " + response);
        		int responseCode = JSonHelper.getResponseCode(response);
        		LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);

        		if(responseCode == JSonHelper.CODE_SUCCESS) {
        			try {
        				result = ConnResult.SUCCESS;
        				// On success the data object itself becomes the callback's data in
        				// onFinish; a reply without data throws and turns the result into FAILED
        				// with the exception text.
        				JSONObject data = new JSONObject(response);
        				data = data.getJSONObject("data");
                       object = data;
        			} catch(Exception e) {
        				result = ConnResult.FAILED;
        				message = e.getLocalizedMessage();
        			}
        		} else {
        			message = JSonHelper.getErrorMessage(response);
        			result = ConnResult.FAILED;
        		}
        		super.onSuccess(statusCode, headers, responseBody);
        	}
        });
	}

	public static void assignSeats(Context context, String bookingId, String contactPhone,
								   SharedPreferences prefs, final BookingInfoModel info,
								   GetBookingCallBack callback) {
		// Entry point of the seat chain: encodeAndAssignSeats posts the seats, submitJourney then
		// submits the journey, and the callback given here is answered by whichever step ends the
		// chain.
		encodeAndAssignSeats(context, bookingId, contactPhone, prefs, info,callback);
	}

	public static void verifyPassengers(final Context context, final String bookingId,
										final String contactPhone, final SharedPreferences prefs,
					  					final BookingInfoModel info, final GetBookingCallBack callback) {
		JSONArray arrVerify = new JSONArray();
		// Verify arrays are built from the same selectable members for the departing and the
		// returning segments; the boolean tells JSonHelper which leg it is building.
		JSONArray departArr = JSonHelper.buildVerifyArray(info.getDepartSegments(), info.getSelectableMembers(), true);
		JSONArray returnArr = JSonHelper.buildVerifyArray(info.getReturnSegments(), info.getSelectableMembers(), false);

		try {
			// Each leg is added only when non-empty, so a one-way trip sends a single inner array,
			// "[[...]]", and a return trip two.
			if(departArr.length() > 0)
				arrVerify.put(departArr);
			if(returnArr.length() > 0)
				arrVerify.put(returnArr);

			LogHelper.log("Verify Arr " + arrVerify);
		} catch(Exception e) {
		}

		RequestParams params = new RequestParams();
		// The record locator is taken from info, not from the bookingId argument, which is only
		// carried on to later steps.
		params.put("recordLocator", info.getAirlineCode());
		params.put("passengerData", arrVerify.toString());

		// Request code 502 with the check-in session, the session every step of this chain sends.
		CustomHttpClient.post(context, 502, params, prefs.getString("USER_SESSION_CHECK_IN", ""),
				new AcmeResponseHandler(context.getApplicationContext()) {
			ConnResult result = ConnResult.FAILED;
			String message = "";

			@Override
			public void onFinish() {
				// A verified booking moves on to updatePassengers with the same callback, so the
				// caller hears once, from the end of the chain; on failure the chain stops here
				// and the callback gets a null booking.
				if(result == ConnResult.SUCCESS) {
					ConnectionHolder.updatePassengers(context,
							bookingId,
							contactPhone,
							prefs,
							info,
							callback);
				} else {
					if(callback != null)
						callback.onBookingResult(result,message,null);
				}
				super.onFinish();
			}

			@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				result = ConnResult.FAILED;
				message = error.getLocalizedMessage();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String response = decryptResponse(responseBody);
				int responseCode = JSonHelper.getResponseCode(response);

				LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
				if (responseCode == JSonHelper.CODE_SUCCESS) {
					result = ConnResult.SUCCESS;
					// The verify reply is applied to info in place, so updatePassengers builds its
					// arrays from the updated model.
					JSonHelper.applyBookingUpdate(response, info);
				} else {
					result = ConnResult.FAILED;
					message = JSonHelper.getErrorMessage(response);
				}
				super.onSuccess(statusCode, headers, responseBody);
			}
		});
	}

	private static void updatePassengers(final Context context, final String bookingId,
			final String contactPhone, final SharedPreferences prefs,
			final BookingInfoModel info, final GetBookingCallBack callback) {
		JSONArray arr = new JSONArray();
		// Same per-leg build and skip-if-empty rule as verifyPassengers, using the update arrays,
		// posted under request code 503.
		JSONArray updateDepart = JSonHelper.buildUpdateArray(info.getDepartSegments(), info.getSelectableMembers(), true);
		JSONArray updateReturn = JSonHelper.buildUpdateArray(info.getReturnSegments(), info.getSelectableMembers(), false);

		try {
			if(updateDepart.length() > 0)
				arr.put(updateDepart);
			if(updateReturn.length() > 0)
				arr.put(updateReturn);

			LogHelper.log("Update user Arr " + arr);
		} catch(Exception e) {
			
		}
		
		RequestParams params = new RequestParams();
		params.put("recordLocator", info.getAirlineCode());
		params.put("passengerData", arr.toString());

		CustomHttpClient.post(context, 503, params, prefs.getString("USER_SESSION_CHECK_IN", ""),
				new AcmeResponseHandler(context.getApplicationContext()) {
			ConnResult result = ConnResult.FAILED;
			String message = "";

			@Override
			public void onFinish() {
				// Last step of the verify chain: the updated info is returned on success, null on
				// failure.
				if(result == ConnResult.SUCCESS) {
					if(callback != null)
						callback.onBookingResult(result,message,info);
				} else {
					if(callback != null)
						callback.onBookingResult(result,message,null);
				}
				super.onFinish();
			}

			@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				result = ConnResult.FAILED;
				message = error.getLocalizedMessage();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String response = decryptResponse(responseBody);
				int responseCode = JSonHelper.getResponseCode(response);

				LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
				if (responseCode == JSonHelper.CODE_SUCCESS) {
					result = ConnResult.SUCCESS;
				} else {
					result = ConnResult.FAILED;
					message = JSonHelper.getErrorMessage(response);
				}
				super.onSuccess(statusCode, headers, responseBody);
			}
		});
	}
	
	private static void encodeAndAssignSeats(final Context context, final String bookingId,
			final String contactPhone, final SharedPreferences prefs,
			final BookingInfoModel info, final GetBookingCallBack callback) {
		JSONArray arr = new JSONArray();
		
		final JSONArray encodeDepart = JSonHelper.buildEncodeArray(info.getDepartSegments(), info.getSelectableMembers(), true);
		final JSONArray encodeReturn = JSonHelper.buildEncodeArray(info.getReturnSegments(), info.getSelectableMembers(), false);
		
		try{
			// Unlike the other builders both legs are put unconditionally, so the array always has
			// two elements, departing at index 0 and returning at 1, even when one of them is
			// empty.
			arr.put(encodeDepart);
			arr.put(encodeReturn);
			
			LogHelper.log("Encode " + arr);
			
			// With no seat in either leg the seat post is skipped and the chain goes straight on
			// to submitJourney with the same arguments.
			if(encodeDepart.length() == 0 && encodeReturn.length() == 0) {
				LogHelper.log("No seat to assign");
				submitJourney(context,bookingId, contactPhone,prefs,info, callback);
				return;
			}
			postSeatAssignment(context,bookingId, contactPhone,arr,prefs,info, callback);
			
		} catch(Exception e) {
			e.printStackTrace();
			return;
		}
	}
	
	
	private static void postSeatAssignment(final Context context, final String bookingId,
			final String contactPhone, JSONArray encodeSeats, final SharedPreferences prefs,
			final BookingInfoModel info, final GetBookingCallBack callback) {
		
		RequestParams params = new RequestParams();
		params.put("recordLocator", info.getAirlineCode());
		// Besides the record locator this step sends the order id as bookingId; the bookingId
		// argument itself is not sent here but passed on to submitJourney.
		params.put("bookingId", info.getOrderId());
		params.put("passengerData", encodeSeats.toString());

		CustomHttpClient.post(context, 504, params, prefs.getString("USER_SESSION_CHECK_IN", ""),
				new AcmeResponseHandler(context.getApplicationContext()) {
			ConnResult result = ConnResult.FAILED;
			String message = "";

			@Override
			public void onFinish() {
				// A successful seat post (request code 504) continues into submitJourney; any
				// failure ends the chain with a null booking in the callback.
				if(result == ConnResult.SUCCESS) {
					ConnectionHolder.submitJourney(context, 
							bookingId, 
							contactPhone, 
							prefs, 
							info, 
							callback);
				} else {
					if(callback != null)
						callback.onBookingResult(result,message,null);
				}
				super.onFinish();
			}

			@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				result = ConnResult.FAILED;
				message = error.getLocalizedMessage();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String response = decryptResponse(responseBody);
				int responseCode = JSonHelper.getResponseCode(response);

				LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
				if (responseCode == JSonHelper.CODE_SUCCESS) {
					result = ConnResult.SUCCESS;
				} else {
					result = ConnResult.FAILED;
					message = JSonHelper.getErrorMessage(response);
				}
				super.onSuccess(statusCode, headers, responseBody);
			}
		});
	}
	
	private static void submitJourney(final Context context, final String bookingId,
			final String contactPhone, final SharedPreferences prefs,
			final BookingInfoModel info, final GetBookingCallBack callback) {
		JSONArray arr = new JSONArray();
		JSONArray checkInArr = JSonHelper.buildJourneyArray(info.getDepartSegments(), info.getSelectableMembers(), true);
		JSONArray returnArr = JSonHelper.buildJourneyArray(info.getReturnSegments(), info.getSelectableMembers(), false);
		
		try {
			// Same per-leg skip-if-empty rule as verifyPassengers, for the journey arrays.
			if(checkInArr.length() > 0)
				arr.put(checkInArr);
			if(returnArr.length() >  0)
				arr.put(returnArr);
			
			LogHelper.log("Journey Arr " + arr);
		} catch(Exception e) {
			
		}
		RequestParams params = new RequestParams();
		params.put("recordLocator", info.getAirlineCode());
		// International carries isAutoSeatEnabled as the text "true" or "false", and PaxCount
		// carries getChildTotal as a string.
		params.put("International", info.isAutoSeatEnabled() + "");
		params.put("passengerData", arr.toString());
		params.put("PaxCount", String.valueOf(info.getChildTotal()));
		// The bookingId argument is sent under the email key and contactPhone as mobilePhone, each
		// only when non-empty.
		if(bookingId != null && bookingId.length() > 0)
			params.put("email", bookingId);
		if(contactPhone != null && contactPhone.length() > 0)
				params.put("mobilePhone", contactPhone);

		CustomHttpClient.post(context, 507, params, prefs.getString("USER_SESSION_CHECK_IN", ""),
				new AcmeResponseHandler(context.getApplicationContext()) {
			ConnResult result = ConnResult.FAILED;
			String message = "";
			BoardingPassModel pass;

			@Override
			public void onFinish() {
				if(callback != null)
					callback.onBookingResult(result,message,pass);
				super.onFinish();
			}

			@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				result = ConnResult.FAILED;
				message = error.getLocalizedMessage();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String response = decryptResponse(responseBody);
				int responseCode = JSonHelper.getResponseCode(response);

				LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
				if (responseCode == JSonHelper.CODE_SUCCESS) {
					result = ConnResult.SUCCESS;
					// On success the parsed pass is stamped with the booking's order id and record
					// locator; pass stays null on failure and the callback then receives null.
					pass = JSonHelper.parseBoardingPass(response, info);
					if(info != null) {
						pass.SetBookingNo(info.getOrderId());
						pass.setRecordLocator(info.getAirlineCode());
					}
				} else {
					result = ConnResult.FAILED;
					message = JSonHelper.getErrorMessage(response);
				}
				super.onSuccess(statusCode, headers, responseBody);
			}
		});
	}
	
	public static void updateContact(final Context context, final SharedPreferences prefs, 
			final BookingInfoModel info, boolean isPrimary, final GetBookingCallBack callback) {
		
		JSONObject objContact = new JSONObject();
		JSONObject objEmergency = new JSONObject();
 		
		ContactInfoModel model;
		// isPrimary picks which contact of info is sent: the main contact, or the secondary one.
		if(isPrimary) {
			model = info.getContactInfo();
		} else {
			model = info.getSecondaryContact();
		}
		
		RequestParams params = new RequestParams();
		// The main contact goes out as contactData with requestType "0", the secondary as
		// emergencyData with requestType "1"; when the chosen contact is null neither is added,
		// yet the request is still posted under code 602.
		if(isPrimary) {
			if(model != null) {
				try {
					// CustomerNumber is only included when the model's title field is non-empty.
					if(model.title != null && model.title.length() > 0)
						objContact.put("CustomerNumber", model.title);
					objContact.put("Title",model.getAddress());
					objContact.put("FirstName",model.getFirstName());
					objContact.put("LastName",model.getLastName());
					String email = model.getEmail();
					// When the model's getEmail is empty, the MobileNo field falls back to the
					// USER_MOBILE preference that login stores.
					if(email != null && email.length() != 0) {
						objContact.put("MobileNo",model.getEmail());
					} else {
						objContact.put("MobileNo", prefs.getString("USER_MOBILE", ""));
					}
					objContact.put("Email",model.getPhone());
					objContact.put("DistributionOption",model.getCountry());
					
					params.put("contactData", objContact.toString());
					params.put("requestType", "0");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} 
		} else {
			if(model != null) {
				try {
					if(model.title != null && model.title.length() > 0)
						objEmergency.put("CustomerNumber", model.title);
					objEmergency.put("FirstName",model.getFirstName());
					objEmergency.put("LastName",model.getLastName());
					objEmergency.put("MobileNo",model.getEmail());
					objEmergency.put("Relationship",model.getCity());
					objEmergency.put("Title",model.getAddress());
					objEmergency.put("Email",model.getPhone());
					objEmergency.put("DistributionOption",model.getCountry());
				
					params.put("emergencyData", objEmergency.toString());
					params.put("requestType", "1");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		CustomHttpClient.post(context, 602, params, getBookingSession(prefs),
				new AcmeResponseHandler(context.getApplicationContext()) {
			ConnResult result = ConnResult.FAILED;
			String message = "";

			@Override
			public void onFinish() {
				// The callback always gets the same info back, unchanged; only result and message
				// tell the caller whether the server accepted the update.
				super.onFinish();
				if(callback != null)
					callback.onBookingResult(result,message,info);
			}

			@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				result = ConnResult.FAILED;
				message = error.getLocalizedMessage();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String response = decryptResponse(responseBody);
				int responseCode = JSonHelper.getResponseCode(response);

				LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
				if (responseCode == JSonHelper.CODE_SUCCESS) {
					result = ConnResult.SUCCESS;
				} else {
					result = ConnResult.FAILED;
					message = JSonHelper.getErrorMessage(response);
				}
				super.onSuccess(statusCode, headers, responseBody);
			}
		});
	}
	
	public static void addInfant(final Context context, final SharedPreferences prefs,
			final MemberInfoModel member, final GetBookingCallBack callback){
		JSONObject parserObj = new JSONObject();
		RequestParams params = new RequestParams();
		
		try {
			// The infant is sent as a one-element JSON array under infantData; a JSONException
			// leaves infantData out and the request is still posted.
			parserObj.put("PaxType", "infant");
			parserObj.put("FirstName", member.getGivenName());
			parserObj.put("LastName", member.getSurname());
			parserObj.put("DOB", member.getDateOfBirth());
			parserObj.put("Gender", member.getGender());
			
			// getGender must not be null because equals is called on it; "Male" gives the title Mr
			// and any other value Ms.
			if(member.getGender().equals("Male")) {
				parserObj.put("Title", "Mr");
			} else {
				parserObj.put("Title", "Ms");
			}
			
			parserObj.put("Nationality", member.getDocumentType());
			parserObj.put("PassengerNumber", member.getGuestIndex());
			parserObj.put("TravellingWith", member.getLastSsrType());
			
			JSONArray arr = new JSONArray();
			arr.put(parserObj);
			
			params.put("infantData", arr.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		CustomHttpClient.post(context, 603, params, getBookingSession(prefs),
				new AcmeResponseHandler(context.getApplicationContext()) {
					ConnResult result = ConnResult.FAILED;
					String message = "";
					// Fares are keyed by leg: 0 for the departing fare and 1 for the returning
					// one, and the map reaches the callback even when empty.
					HashMap<Integer, Double> fares = new HashMap<Integer, Double>();

					@Override
					public void onFinish() {
						super.onFinish();
						if(callback != null)
							callback.onBookingResult(result,message,fares);
					}

					@Override
					public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
						result = ConnResult.FAILED;
						message = error.getLocalizedMessage();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						String response = decryptResponse(responseBody);
						int responseCode = JSonHelper.getResponseCode(response);

						LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
						if (responseCode == JSonHelper.CODE_SUCCESS) {
							result = ConnResult.SUCCESS;
							//parse infant departure fare + return
							try {
								JSONObject jsonObject = JSonHelper.toJsonObject(response);
								JSONArray arrFare = jsonObject.getJSONArray("InfantFare");
								// Only the first two entries of InfantFare are read: a one-way
								// reply with one entry gives {0: fare}, a return reply with two
								// gives {0: fare, 1: fare}, and an empty array gives an empty map.
								if(arrFare.length() > 0) {
									JSONObject objFare = arrFare.getJSONObject(0);
									LogHelper.log("infant fare depart = " + objFare);
									fares.put(0, objFare.getDouble("Fare"));
								}

								if(arrFare.length() > 1) {
									JSONObject objFare = arrFare.getJSONObject(1);
									LogHelper.log("infant fare return = " + objFare);
									fares.put(1, objFare.getDouble("Fare"));
								}
							} catch(JSONException e) {
								e.printStackTrace();
							}

						} else {
							result = ConnResult.FAILED;
							message = JSonHelper.getErrorMessage(response);
						}
						super.onSuccess(statusCode, headers, responseBody);
					}
				});
	}
	
	public static void fetchBookingStatus(final Context context, final SharedPreferences prefs,
			final BookingInfoModel info, final GetBookingCallBack callback) {	
		RequestParams params = new RequestParams();
		// The booking session is sent twice, as the userSession param and as the session argument
		// to request code 309.
		params.put("recordLocator", info.getAirlineCode());
		params.put("userSession", getBookingSession(prefs));
		
		CustomHttpClient.post(context, 309, params, getBookingSession(prefs),
				new AcmeResponseHandler(context.getApplicationContext()) {
					ConnResult result = ConnResult.FAILED;
					String message = "";

					@Override
					public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
						result = ConnResult.FAILED;
						message = error.getLocalizedMessage();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						String response = decryptResponse(responseBody);
						int responseCode = JSonHelper.getResponseCode(response);

						LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
						if (responseCode == JSonHelper.CODE_SUCCESS) {
							result = ConnResult.SUCCESS;
						} else {
							result = ConnResult.FAILED;
							message = JSonHelper.getErrorMessage(response);
						}
						super.onSuccess(statusCode, headers, responseBody);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// The callback hands back the same info that was passed in; this call only
						// reports result and message.
						if(callback != null)
							callback.onBookingResult(result,message,info);
					}
				});
	}
	
	//ip api for get current ip + country from http://ip-api.com site
	public static void fetchCountryByIp(final Context context, final String ip) {
		// This GET goes to a public IP lookup service rather than the app server, so its body is
		// plain JSON and is read without decryptResponse.
		CustomHttpClient.get(context, "http://ip-api.com/json", 
				new AcmeResponseHandler(context.getApplicationContext()) {
					String query 	  = null;
					String countryCode = null;

					@Override
					public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Device registration always follows from onFinish, whether the lookup
						// worked or not; after a failure query and countryCode stay null and
						// registerDevice leaves them out.
						ConnectionHolder.registerDevice(context, ip, query, countryCode);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						String response = new String(responseBody);

						LogHelper.log("Response IP " + response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							// getString throws when a key is missing, so query may already be set
							// while countryCode stays null.
							query = jsonObject.getString("query");
							countryCode = jsonObject.getString("countryCode");
						} catch(JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
	
	private static void registerDevice(final Context ctx, final String ip, String query, String countryCode) {
		RequestParams params = new RequestParams();
		// deviceID is the ANDROID_ID setting, and the ip argument given to fetchCountryByIp is
		// sent unchanged as deviceToken.
		String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		params.put("deviceID", androidId);
		params.put("operatingSystem", "android");
		params.put("deviceToken", ip);
		params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));

		try {
			// appVersion is the package versionCode; if the package cannot be found the param is
			// left out and registration still goes ahead.
			params.put("appVersion", ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		SharedPreferences prefs = ctx.getSharedPreferences("AIRASIAAPP",
				Context.MODE_PRIVATE);

		// userEmail is only sent for a logged-in user, decrypted from the stored USER_NAME as in
		// the other calls.
		boolean isLogin = prefs.getBoolean("IS_LOGIN", false);
		if(isLogin) {
			String userName = prefs.getString("USER_NAME", "");
			userName = CoreConstantHelper.decryptText(userName, true);
			params.put("userEmail", userName);
		}
		if(query != null)
			params.put("ip", query);

		//get Mobile Country Code
		TelephonyManager telephonyManager = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE));

		String mnc = "";
		String mcc = "";

		if(telephonyManager != null) {
			int simState = telephonyManager.getSimState();
			// MCC and MNC are read only when the SIM is ready and the operator string has at least
			// four characters: the first three are the MCC and the rest the MNC, so "12345" gives
			// MCC "123" and MNC "45". In every other case both go out as empty strings.
			if (simState==TelephonyManager.SIM_STATE_READY) {
				// Getting SIM Country ISO.
				String simCountryISO = telephonyManager.getSimCountryIso();
				new Locale("", simCountryISO);
				String operator = telephonyManager.getSimOperator();
				if (operator != null && !operator.isEmpty() && operator.length() >= 4) {
					mcc = operator.substring(0, 3);
					mnc = operator.substring(3);

					LogHelper.log(mcc + " / " + mnc);
				}
			}
		}
		params.put("MNC", mnc);
		params.put("MCC", mcc);
		if(countryCode != null)
			params.put("countryCode", countryCode);

       // Request code 102 with a null session; there is no callback, and failures are only logged.
       CustomHttpClient.post(ctx, 102, params, null, new AcmeResponseHandler(ctx.getApplicationContext()) {
       		@Override
       		public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
                   LogHelper.logError("register device failed = " + error.getLocalizedMessage());
               }

       		@Override
       		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
       			String response = decryptResponse(responseBody);
       			JSonHelper.getResponseCode(response);
       			LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
       			super.onSuccess(statusCode, headers, responseBody);
       		}

       		@Override
       		public void onFinish() {
       			super.onFinish();
       		}
       });
	}

	public static String getBookingSession(SharedPreferences prefs) {
		// Returns "" both for a missing key and for an empty stored value, never null, so callers
		// can pass the result straight into params and as the session argument.
		String sessionId = prefs.getString("USER_SESSION_BOOKING", "");
		
		if(sessionId == null || sessionId.length() == 0) {
			return "";
		}
		
		return sessionId;
	}
	
	public static void getStateList(final Context context, String countryCode,
			final GetBookingCallBack callback) {
		RequestParams params = new RequestParams();
        params.put("countryCode", countryCode);

        // Request code 207, sent without a session; only the country code is passed.
        CustomHttpClient.post(context, 207, params, null, new AcmeResponseHandler(context.getApplicationContext()) {
        	ConnResult result = ConnResult.FAILED;
        	String message = "";
        	JSONObject states = null;

        	@Override
        	public void onFinish() {
        		super.onFinish();
        		if(callback != null)
    				callback.onBookingResult(result,message,states);
        	}

        	@Override
        	public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
        		result = ConnResult.FAILED;
        		message = error.getLocalizedMessage();
        	}

        	@Override
        	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        		String responseService = decryptResponse(responseBody);

        		int responseCode = JSonHelper.getResponseCode(responseService);

        		LogHelper.log("ACME Response: " + getRequestTag() + " - " + responseService);
                try {
                    if(responseCode == JSonHelper.CODE_SUCCESS) {
                    	result = ConnResult.SUCCESS;
                    	
                        JSONObject object = new JSONObject(responseService);
                        // getString gives the data value as text whether it is a nested object or
                        // a JSON string, and the text is then parsed again into the object handed
                        // to the callback.
                        String data = object.getString("data");

                        JSONObject arrayObj = new JSONObject(data);
                        LogHelper.log("Success State List");
                        states = arrayObj;
                    } else {
                    	 result = ConnResult.FAILED;
                         message = JSonHelper.getErrorMessage(responseService);
                    }
                 } catch(Exception e) {
                	 e.printStackTrace();
                 }
        		
        		super.onSuccess(statusCode, headers, responseBody);
        	}
        });
	}
	
	public static void validateBooking(final Context context, final SharedPreferences prefs,
			String bookingId, final SessionCallBack callback) {
		RequestParams params = new RequestParams();
		// Only the record locator is sent, with the booking session; the call reports just result
		// and message through a SessionCallBack.
		params.put("recordLocator", bookingId);
		
		CustomHttpClient.post(context, 403, params, getBookingSession(prefs),
				new AcmeResponseHandler(context.getApplicationContext()) {
					ConnResult result = ConnResult.FAILED;
					String message = "";

					@Override
					public void onFinish() {
						super.onFinish();
						if(callback != null)
							callback.onSessionResult(result,message);
					}

					@Override
					public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
						result = ConnResult.FAILED;
						message = error.getLocalizedMessage();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						String response = decryptResponse(responseBody);
						int responseCode = JSonHelper.getResponseCode(response);

						LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
                        try {
                            if(responseCode == JSonHelper.CODE_SUCCESS) {
                            	result = ConnResult.SUCCESS;
                            } else {
                            	// Token or session expiry becomes EXPIRED so the caller can tell
                            	// it apart from other failures, which are FAILED; both carry the
                            	// server's error text.
                            	if(responseCode == JSonHelper.CODE_TOKEN_EXPIRED || responseCode == JSonHelper.CODE_SESSION_EXPIRED) {
                            		result = ConnResult.EXPIRED;
                            	} else {
                            		result = ConnResult.FAILED;
                            	}
                                message = JSonHelper.getErrorMessage(response);
                            }
						} catch(Exception e) {
							e.printStackTrace();
                            message = e.toString();
                        }
						super.onSuccess(statusCode, headers, responseBody);
					}
				});
	}
	
	public static void updateDirectDebitPayment(Context context, final SharedPreferences prefs, 
			AlipayModel model, String ddResponse, String ddReference, 
			final GetObjectCallBack callback) {

		RequestParams params = new RequestParams();
		params.put("ddresponse", ddResponse);
		params.put("ddreference", ddReference);
		// pmdata is the model's response as text with every "=" written as "%3d", so "a=b&c=d" is
		// sent as "a%3db&c%3dd"; when response is null pmdata is left out.
		if(model.response != null)
			params.put("pmdata", model.response.toString().replace("=", "%3d"));
		// The booking session goes both into userSession and as the session argument to request
		// code 405.
		params.put("userSession", getBookingSession(prefs));
		
		CustomHttpClient.post(context, 405, params, getBookingSession(prefs),
				new AcmeResponseHandler(context.getApplicationContext()) {
					ConnResult result = ConnResult.FAILED;
					String message = "";
				@Override
				public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
					result = ConnResult.FAILED;
					message = error.getLocalizedMessage();
				}
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,	byte[] responseBody) {
					String response = decryptResponse(responseBody);
					int responseCode = JSonHelper.getResponseCode(response);

					LogHelper.log("update DD payment Response: " + getRequestTag() + " - " + response);
                    try {
                        if(responseCode == JSonHelper.CODE_SUCCESS) {
                        	result = ConnResult.SUCCESS;
                        } else {
                       	 	result = ConnResult.FAILED;
                             message = JSonHelper.getErrorMessage(response);
                        }
					} catch(Exception e) {
						e.printStackTrace();
                        message = e.toString();
                    }
					super.onSuccess(statusCode, headers, responseBody);
				}
				
				@Override
				public void onFinish() {
					super.onFinish();
					if(callback != null)
						callback.onResult(result,message,null);
				}
			});
	}
	
	public static void getWebItinerary(final Context context, String account,
			final GetObjectCallBack callback) {
		RequestParams params = new RequestParams();
		params.put("recordLocator", account);
		
		// Request code 604 with a null session; only the record locator is sent.
		CustomHttpClient.post(context, 604, params, null,
				new AcmeResponseHandler(context.getApplicationContext()) {
			ConnResult result = ConnResult.FAILED;
            String message = "";
            // link stays "" unless a successful reply carries data.ItineraryURL, so the callback
            // gets a string either way.
            String link = "";

			@Override
			public void onFinish() {
				super.onFinish();
				if(callback != null)
					callback.onResult(result, message, link);
			}

			@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				result = ConnResult.FAILED;
				message = error.getLocalizedMessage();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,	byte[] responseBody) {
				   	String response = decryptResponse(responseBody);
	    			int responseCode = JSonHelper.getResponseCode(response);

	    			LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
                    try {
                        if(responseCode == JSonHelper.CODE_SUCCESS) {
                        	result = ConnResult.SUCCESS;

							String data = JSonHelper.getStringField(response, "data");
							JSONObject objects = new JSONObject(data);
							link = JSonHelper.getStringField(objects, "ItineraryURL");
							LogHelper.log("web itinerary link = " + link);

                        } else {
                       	 	result = ConnResult.FAILED;
                             message = JSonHelper.getErrorMessage(response);
                        }
					} catch(Exception e) {
						e.printStackTrace();
                        message = e.toString();
                    }
					super.onSuccess(statusCode, headers, responseBody);
			}
			
		});
	}
	
	public static void getGeoIpStation(final Context context, 
			final SharedPreferences prefs,
			final SessionCallBack callback,
			final ProgressCallBack progress) {
        RequestParams params = new RequestParams();
        // Unlike most calls this one is a GET, under request code 104, with no params and no
        // session.
        CustomHttpClient.get(context, 104, params, null, new AcmeResponseHandler(context.getApplicationContext()) {
            ConnResult result = ConnResult.FAILED;
            String message = "";

			@Override
			public void onFinish() {
				// The callback fires before the progress step of 10, and both run after success or
				// failure alike.
				if(callback != null)
        			callback.onSessionResult(result, message);
        		if(progress != null)
					progress.onProgress(10);
				super.onFinish();
			}
        	
            @Override
            public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
                //HANDLE ERROR
                result = ConnResult.FAILED;
                message = error.getLocalizedMessage();
                LogHelper.log("Acme response GEO IP failed. error message: " + message);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = decryptResponse(responseBody);
                int responseCode = JSonHelper.getResponseCode(response);
                LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);

                if (responseCode == JSonHelper.CODE_SUCCESS) {
                	try {
                	LogHelper.log("Acme response GEO IP success");
                    result = ConnResult.SUCCESS;
                    
                    String data = JSonHelper.getStringField(response, "data");
    				JSONObject object = new JSONObject(data);
    		    	
    		    	Editor edit   = prefs.edit();
    		    	String stationCode = JSonHelper.getStringField(object, "geoipStation");
    		    	LogHelper.log("Add Geo IP Station = " + stationCode);
    		    	// The station found is stored twice, as GeoIpStation and as the default
    		    	// DepartStation.
    		    	edit.putString("GeoIpStation", stationCode);
	    			edit.putString("DepartStation", stationCode);
	    			
    		    	String countryCode = JSonHelper.getStringField(object, "geoipCountryCode");
    		    	LogHelper.log("Add Geo IP Country = " + countryCode);
    		    	// The country code goes into GeoIpCountryCode, which getBanners sends, and
    		    	// into USER_COUNTRYCODE, which login also writes.
    		    	edit.putString("GeoIpCountryCode", countryCode);
    		    	
    		    	edit.putString("USER_COUNTRYCODE", countryCode);
    		    	
    		    	String currencyCode = JSonHelper.getStringField(object, "userCurrencyCode");
    		    	LogHelper.log("Add USER IP CURRENCY = " + currencyCode);
    		    	edit.putString("UserCurrencyCode", currencyCode);
    		    	// The currency becomes both UserCurrencyCode and currencyPrefer, the key
    		    	// getCheckInBooking reads for its local currency.
    		    	edit.putString("currencyPrefer", currencyCode);
    		    	
    		    	// All six keys are written in one commit, so readers see either the old set or
    		    	// the new one, never half of each.
    		    	edit.commit();
                } catch(Exception e) {
                	e.printStackTrace();
                }
                } else {
                	LogHelper.log("Acme response GEO IP not success");
                    result = ConnResult.FAILED;
                    message = JSonHelper.getErrorMessage(response);
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });
	}

	public static void getBanners(final Context context, final boolean refresh, final boolean nonUpdate,
			final SharedPreferences prefs, final GetObjectCallBack callback, final ProgressCallBack progress) {

        RequestParams params = new RequestParams();

		params.put("apiVersion", "2.0");

        // The country filter is only sent once getGeoIpStation has stored a non-empty
        // GeoIpCountryCode.
        if(prefs.contains("GeoIpCountryCode") && prefs.getString("GeoIpCountryCode", "").length() > 0) {
        	params.put("countryCode", prefs.getString("GeoIpCountryCode", ""));
        }
        LogHelper.log("Connection Get Banner");
        CustomHttpClient.post(context, 105, params, null, new AcmeResponseHandler(context.getApplicationContext()) {
        	boolean updated = false;
        	ConnResult result = ConnResult.FAILED;
        	String message = "";
        	// flag holds the update flag read from the reply and is the data the callback gets
        	// when the result is EXPIRED.
        	int flag = 0;
        	boolean saveBanner = true;

        	@Override
        	public void onFinish() {
        		LogHelper.log("Complete Get Banner, nonUpdate = " + nonUpdate);
        		if(progress != null)
					progress.onProgress(10);
        		// An expired version is reported with the flag as data and ends the call.
        		// Otherwise nonUpdate returns the result at once, with message also passed as
        		// data, and the default path hands callback and progress on to getVersionControl,
        		// which answers the caller.
        		if(result == ConnResult.EXPIRED) {
        			callback.onResult(result,message,flag);
        		} else {

        			if(nonUpdate) {
						callback.onResult(result, message, message);
					} else {
						ConnectionHolder.getVersionControl(context, refresh, prefs, callback, progress);
					}
        		}
        	}

        	// A transport failure leaves result FAILED and message empty, and onFinish still goes
        	// on to getVersionControl unless nonUpdate is set.
        	@Override
        	public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
        		//HANDLE ERROR
        		
        	}

        	@Override
        	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        		String response = decryptResponse(responseBody);

        		// The server version and update flag come from the reply; the device version is
        		// the package versionCode, 0 if the package cannot be read.
        		int newServerVersion = JSonHelper.getServerVersion(response);
        		flag = JSonHelper.getUpdateFlag(response);
        		
        		LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);

        		int deviceVersion = 0;
        		try {
        			deviceVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        		} catch (PackageManager.NameNotFoundException e) {
        			e.printStackTrace();
        		}

        		int responseCode = JSonHelper.getResponseCode(response);
        		int prefServerVersion = prefs.getInt("server_version", 0);
        		LogHelper.log("Checking version");

        		LogHelper.log("serverVersion = " + newServerVersion);
        		LogHelper.log("deviceVersion = " + deviceVersion);
        		LogHelper.log("prefsServerVersion = " + prefServerVersion);

        		JSONObject metaData = JSonHelper.getMetaData(response);
        		if(metaData != null && metaData.toString().length() > 0) {
        			LogHelper.log("Meta Data 2 " + metaData);
        		}

        		// A server version above the installed one gives EXPIRED only once per new server
        		// version, unless the flag is 1. With device 50, server 52 and stored 51 the
        		// result is EXPIRED and 52 is stored; the next reply with server 52 and flag 0
        		// saves the banners and is SUCCESS. This branch does not check the response code.
        		if(newServerVersion > deviceVersion) {
        			if(newServerVersion > prefServerVersion || flag == 1) {
        				LogHelper.log("Version get expired");
        				updated = true;   
        				result = ConnResult.EXPIRED;
        				prefs.edit().putInt("server_version", newServerVersion).apply();
        			} else {
        				saveBannerJson(response);
        				result = ConnResult.SUCCESS;
        			}
        		} else if(responseCode == JSonHelper.CODE_SUCCESS) {
        			//save json
        			saveBannerJson(response);
        			// When the app is current, banners are saved only for a success code; any
        			// other code leaves result FAILED.
        			result = ConnResult.SUCCESS;
        		}
        		super.onSuccess(statusCode, headers, responseBody);
        	}

        	// The banner table is replaced only when the reply lists at least one item, so an
        	// empty list keeps the old rows, but the raw response always overwrites alert_json.
        	private void saveBannerJson(String response) {
				List<InboxItemModel> listAlert = JSonHelper.parseInboxItems(response);
				if(listAlert != null && listAlert.size() > 0) {
					LogHelper.log("Update banner table");
					SQLhelper helper = SQLhelper.getInstance(context, true);
					helper.deleteTable("banner_table_v2");
					helper.saveBanners(listAlert);
					helper.close();
				}
				//save to preferences
				prefs.edit().putString("alert_json", response).commit();
			}
        });
	}
	
	public static void getVersionControl(final Context context, final boolean refresh, 
			 final SharedPreferences prefs, final GetObjectCallBack callback, final ProgressCallBack progress) {
		RequestParams params = new RequestParams();

        // JSonHelper builds the versions currently held from preferences; when it returns null the
        // versionControl param is left out.
        JSONObject objControl = JSonHelper.getVersionControlJson(prefs);
        if(objControl != null)
        	params.put("versionControl", objControl.toString());

		params.put("apiVersion", "2.0");

        CustomHttpClient.post(context, 106, params, null, new AcmeResponseHandler(context.getApplicationContext()) {
        	boolean versionSaved = false;

        	@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				
			}

			@Override
			public void onFinish() {
				// The callback always receives SUCCESS with an empty message and data, whatever
				// the request or parsing did, so this step's outcome shows only in the logs and in
				// what was stored.
				callback.onResult(ConnResult.SUCCESS, "", "");
				super.onFinish();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,	byte[] responseBody) {
				String response = decryptResponse(responseBody);
				int responseCode = JSonHelper.getResponseCode(response);
				LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);

				try {
					if(responseCode != JSonHelper.CODE_SUCCESS) {
						LogHelper.log("Error " + JSonHelper.getErrorMessage(response));
					} else {
						JSONObject objResult = new JSONObject(response);
						objResult = objResult.getJSONObject("data");
						
						// The localized tables are opened for the language code ConstantHelper
						// derives from the context and preferences.
						String languageCode = ConstantHelper.getLanguageCode(context, prefs);
						SQLHelperLocalize localize = SQLHelperLocalize.getInstance(context, 
								true, languageCode);

						String control = JSonHelper.getStringField(objResult, "versionControl");
						LogHelper.log("Version Control " + control);
						String cacheCountry = JSonHelper.getStringField(control, "countryList");
						String cacheSSR = JSonHelper.getStringField(control, "ssrTranslateList");
						String cacheStation = JSonHelper.getStringField(control, "stationList");
						
						LogHelper.log("Version Country " +  prefs.getString("versionControlCountry", "") + " vs " + cacheCountry);

						String uberDurationInMins = JSonHelper.getStringField(objResult, "uberPopUpDuration");
						if (uberDurationInMins != null)
							prefs.edit().putString("uberPopUpDuration", uberDurationInMins).commit();



						List<FareClassUpgrade> listFareClassUpgrade = JSonHelper.parseFareClassUpgrades(objResult);
						List<FareTaxesModel> listFareTaxes = JSonHelper.parseFareTaxes(objResult);
						List<RelationshipModel> listRelation = JSonHelper.parseRelationships(objResult);
						JSONArray penaltyArr = JSonHelper.parsePenaltyArray(objResult);
                        
                        JSONObject bagObject = JSonHelper.getAdBagJson(objResult);
						// JsonAdBag is overwritten on every successful reply, while the two
						// station-list keys below are written only when the reply has them, so
						// older lists survive a reply without them.
						prefs.edit().putString("JsonAdBag", bagObject.toString()).commit();

						if ( objResult.has( "uberDepartureStationList") )
							prefs.edit().putString( "uberDepartList", objResult.getJSONArray("uberDepartureStationList").toString() ).commit();

						if ( objResult.has( "uberArrivalStationList") )
							prefs.edit().putString( "uberArrivalList", objResult.getJSONArray("uberArrivalStationList").toString() ).commit();
						
						// Value packs are parsed only when the available_valuePack preference is
						// true. The two US variants clear their table before saving, so they
						// replace the old rows, while the other two are saved without a delete
						// first.
						if(prefs.getBoolean("available_valuePack", false)) {
							ValuePackModel modelValuePack1 = JSonHelper.parseValuePack(objResult, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK);
							ValuePackModel modelValuePack2 = JSonHelper.parseValuePack(objResult, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_24HRS);
							ValuePackModel modelValuePack3 = JSonHelper.parseValuePack(objResult, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US);
							ValuePackModel modelValuePack4 = JSonHelper.parseValuePack(objResult, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS);
							if(modelValuePack1 != null)
								localize.saveValuePack(modelValuePack1, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK);
							if(modelValuePack2 != null)
								localize.saveValuePack(modelValuePack2, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_24HRS);
							if(modelValuePack3 != null){
								localize.deleteTable(localize.getValuePackTableName(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US));
								localize.saveValuePack(modelValuePack3, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US);
							}
							if(modelValuePack4 != null){
								localize.deleteTable(localize.getValuePackTableName(ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS));
								localize.saveValuePack(modelValuePack4, ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS);
							}
						}
						
						// Each list is saved only when non-empty, so a reply without fare class
						// upgrades, fare taxes or relationships keeps the rows saved earlier.
						if(listFareClassUpgrade != null && listFareClassUpgrade.size() > 0) {
							localize.saveFareClassUpgrades(listFareClassUpgrade);
							LogHelper.log("Insert Fare Class Upgrade Text");
						}
						
						if(listFareTaxes != null && listFareTaxes.size() > 0) {
							localize.saveFareTaxes(listFareTaxes);
							LogHelper.log("Insert Fare Tax Text");
						}
						
						if(listRelation != null && listRelation.size() > 0) {
							localize.saveRelationships(listRelation);
						}
						
						// An empty or missing penalty array stores null under JsonPenalty, which
						// in SharedPreferences removes the key.
						if(penaltyArr != null && penaltyArr.length() > 0) {
							prefs.edit().putString("JsonPenalty", penaltyArr.toString()).commit();
						} else {
							prefs.edit().putString("JsonPenalty", null).commit();
						}
						
						versionSaved = true;	
						localize.close();
					}

				} catch(Exception e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, headers, responseBody);
			}

		});
	}
	
	public static void getSettings(final Context context, final boolean firstTime,
			                       final SharedPreferences prefs, final GetObjectCallBack callback,
			                       final ProgressCallBack progress) {
		
		RequestParams params = new RequestParams();
        LogHelper.log("Connection Get Settings");
        // Request code 101, with no params and no session.
        CustomHttpClient.post(context, 101, params, null, new AcmeResponseHandler(context.getApplicationContext()) {
            ConnResult result = ConnResult.FAILED;
            String message = "";

            @Override
            public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
                message = error.getLocalizedMessage();
				result = ConnResult.FAILED;
            }

            @Override
            public void onFinish() {
            	if(progress != null)
    				progress.onProgress(10);
                // SUCCESS and UPDATE_INFO reach the callback as they are. A failure is passed on
                // only on the first run; on later runs it is turned into SUCCESS while keeping the
                // failure message, so only a first run can see FAILED here.
                if(result == ConnResult.SUCCESS || result == ConnResult.UPDATE_INFO
                		) {
                    callback.onResult(result, message, "");
                } else {
                	if(firstTime) {
                		LogHelper.log("First Time Settings");
                    	callback.onResult(result, message, "");
                	} else {
						LogHelper.log("Failed Settings");
						result = ConnResult.SUCCESS;
						callback.onResult(result, message, "");
					}
                }
                LogHelper.log("Complete Get Settings");

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
               //HANDLE SUCCESS
            	String response = decryptResponse(responseBody);
				LogHelper.log("reponse =" + response);
                int responseCode = JSonHelper.getResponseCode(response);
                LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
                try {
                    if(responseCode == JSonHelper.CODE_SUCCESS) {

                        JSONObject object = new JSONObject(response);
                        object = object.getJSONObject("data");

                        SettingsModel settings = JSonHelper.parseSettings(object);
						// Each value is committed on its own; FORCE_LOGIN is true only when
						// forceLogin equals 1.
						prefs.edit().putInt("SavedCalendarDay", settings.getCalendarDays()).commit();
						prefs.edit().putInt("SavedCutOffHours", settings.getCutOffHour()).commit();
						prefs.edit().putInt("SavedAllowChekInHour", settings.getCheckInHour()).commit();
						prefs.edit().putString("AA_INSURANCE", settings.getInsuraceEmail()).commit();
						prefs.edit().putBoolean("FORCE_LOGIN", settings.forceLogin == 1).commit();
						LogHelper.log("Force login = " + settings.forceLogin);

                        List<SettingsModel> currentSettings = JSonHelper.parseHotelUrls(object);
                        List<SettingsModel> localeList = JSonHelper.parseSettingsList(object, prefs);
                        List<SettingsModel> stationList = JSonHelper.parseStationList(object);
						
						//parse settings
						JSonHelper.applySettingsPrefs(object, prefs);

                        // By this point applySettingsPrefs has copied the rest of the settings
                        // into preferences; the helper then writes the station list, the locale
                        // list with flag 0 and the hotel URL list with flag 1, and is closed
                        // before the culture check that may set it up again.
                        SQLhelper helper = SQLhelper.getInstance(context, true);
						helper.saveHotelUrls(stationList);
						helper.saveLocales(localeList, 0);
						helper.saveLocales(currentSettings, 1);
						helper.close(); //close database connection

                        // When checkCultureCode reports a change the result becomes UPDATE_INFO
                        // and both SQL helpers are set up again with the new language code; the
                        // cache version checks below are then skipped.
                        if(ConstantHelper.checkCultureCode(localeList,prefs)) {
                        	result = ConnResult.UPDATE_INFO;

							//init update database locale if it has changed
							LogHelper.log("REinite SQL");
							SQLhelper.initHelper(context);
							SQLHelperLocalize.initialize(context, ConstantHelper.getLanguageCode(context, prefs));

                        } else {
                        	result = ConnResult.SUCCESS;
                        }

                        if(result != ConnResult.UPDATE_INFO) {
                            JSONObject versionObject = JSonHelper.getMetaData(response);
                            if(versionObject != null && versionObject.toString().length() > 0) {
                                LogHelper.log("Meta Data " + versionObject);

                                // Four cache versions from the metadata are each compared,
                                // ignoring case, with their stored key (versionControlCountry,
                                // versionControlSSR, versionControlStation, versionControlDepart);
                                // any mismatch gives UPDATE_INFO. A stationCacheVersion of "8"
                                // against a stored "7" gives UPDATE_INFO, while an empty or
                                // missing version is ignored.
                                String airportCacheVersion = JSonHelper.getStringField(versionObject, "countryCacheVersion");
                                if (airportCacheVersion != null && airportCacheVersion.length() > 0) {
                                    String prefAirport = prefs.getString("versionControlCountry", "");
                                    if (!prefAirport.equalsIgnoreCase(airportCacheVersion)) {
                                        result = ConnResult.UPDATE_INFO;
                                    }
                                }

                                String countryCacheVersion = JSonHelper.getStringField(versionObject, "ssrCacheVersion");
                                if (countryCacheVersion != null && countryCacheVersion.length() > 0) {
                                    String prefCountry = prefs.getString("versionControlSSR", "");
                                    if (!prefCountry.equalsIgnoreCase(countryCacheVersion)) {
                                        result = ConnResult.UPDATE_INFO;
                                    }
                                }

                                String stationCacheVersion = JSonHelper.getStringField(versionObject, "stationCacheVersion");
                                if (stationCacheVersion != null && stationCacheVersion.length() > 0) {
                                    String prefStation = prefs.getString("versionControlStation", "");
                                    if (!prefStation.equalsIgnoreCase(stationCacheVersion)) {
                                        result = ConnResult.UPDATE_INFO;
                                    }
                                }

                                String routeCacheVersion = JSonHelper.getStringField(versionObject, "routeCacheVersion");
                                if (routeCacheVersion != null && routeCacheVersion.length() > 0) {
                                    String prefRoute = prefs.getString("versionControlDepart", "");
                                    if (!prefRoute.equalsIgnoreCase(routeCacheVersion)) {
                                        result = ConnResult.UPDATE_INFO;
                                    }
                                }

                                LogHelper.log("Station Station  = " + stationCacheVersion);
                                LogHelper.log("Station Ccountry = " + airportCacheVersion);
                                LogHelper.log("Station SSR      = " + countryCacheVersion);
                                LogHelper.log("Station Depart   = " + routeCacheVersion);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse or database error keeps whatever result had been set; before the
                    // first assignment that is FAILED.
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, headers, responseBody);
            }
        });		
	}
	
	/**
	 * Chooses the requestType of requestCaptcha: GET_IMAGE sends 1 and VERIFY_CAPTCHA sends 2.
	 */
	public static enum CAPTCHA_TYPE {
		GET_IMAGE,
		VERIFY_CAPTCHA
	}

	public static void requestCaptcha(final Context context, final SharedPreferences prefs, final CAPTCHA_TYPE type, String answer,
			final GetObjectCallBack callback) {
		RequestParams params = new RequestParams();
		// The answer is only sent when given, so a GET_IMAGE call with a null answer carries just
		// the request type.
		if(answer != null) {
			params.put("answer", answer);
		}
		
		if(type == CAPTCHA_TYPE.VERIFY_CAPTCHA) {
			params.put("requestType", 2);
		} else {
			params.put("requestType", 1);
		}
		
		CustomHttpClient.post(context, 701, params, getBookingSession(prefs), 
			new AcmeResponseHandler(context.getApplicationContext()) {
            ConnResult result = ConnResult.FAILED;
            String message = "";

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            	// The base onSuccess runs before the body is read here, unlike most calls in this
            	// class.
            	super.onSuccess(statusCode, headers, responseBody);  	
            	String response = decryptResponse(responseBody);
            	LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);

            	int responseCode = JSonHelper.getResponseCode(response);
            	// message takes the server's error text for every reply, a success included; code
            	// 2071 is checked first and reported as EXPIRED.
            	message = JSonHelper.getErrorMessage(response);
            	if(responseCode == 2071) {
					result = ConnResult.EXPIRED;
            	} else if (responseCode == JSonHelper.CODE_SUCCESS) {
                    result = ConnResult.SUCCESS;
                } else {
                	result = ConnResult.FAILED;
                }
            }

			@Override
			public void onFinish() {
				super.onFinish();
				callback.onResult(result, message, null);
			}
		});
	}
	
	public static void getInboxItems(final Context context,
			final SharedPreferences prefs, GetObjectCallBack callback) {
     
        RequestParams params = new RequestParams();

		// The device fields go out empty, and lastModifiedDate is the date stored from the
		// previous successful reply, "" before the first one.
		params.put("MCC", "");
		params.put("MNC", "");
		params.put("countryCode", "");
		params.put("lastModifiedDate", prefs.getString("notification_date", ""));

    	// post to server
        CustomHttpClient.post(context, 107, params, null, new AcmeResponseHandler(context.getApplicationContext()) {
            List<InboxItemModel> models = null;
            String message = "";
			ConnResult result = ConnResult.FAILED;

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
               //HANDLE SUCCESS
            	super.onSuccess(statusCode, headers, responseBody);
				String response = decryptResponse(responseBody);
                //parse
                LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);

                int responseCode = JSonHelper.getResponseCode(response);

                if(responseCode == JSonHelper.CODE_SUCCESS) {
                	JSONObject jsonObject = JSonHelper.toJsonObject(response);
                    result = ConnResult.SUCCESS;
                    // An empty JSON object ends the handler here with SUCCESS and leaves the
                    // stored count and date untouched.
                    if(jsonObject.length() == 0)
                        return;

                    int totalNotification = JSonHelper.getIntValue(jsonObject, "total");
                    String lastModified = JSonHelper.getStringField(jsonObject, "lastModifiedDate");

                    SharedPreferences.Editor edit = prefs.edit();
                    
                    // A non-zero total is added to the stored count, so 3 stored plus 2 new gives
                    // 5. The new lastModifiedDate is stored only when present, and both changes go
                    // out in one commit.
                    if(totalNotification != 0) {
                        models = JSonHelper.parseInboxList(jsonObject);
                        int notificationTotal = prefs.getInt("notification_count", 0);
                        notificationTotal += totalNotification;
                        edit.putInt("notification_count", notificationTotal);
                    }
                    
                    if(lastModified != null) {
                    	edit.putString("notification_date", lastModified);
                    }
                    
                    edit.commit();
                }
            }

			@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCODE, headers, responseBody, error);
			}

			@Override
			public void onFinish() {
				super.onFinish();		
				// Parsed notifications are saved to SQLite before the callback fires; the callback
				// itself gets no data.
				if(models != null && models.size() > 0) {
					SQLhelper.getInstance(context, false).saveNotifications(models);
				}
				callback.onResult(result, message, null);
			}
        });
	}
	
	public static void getPromoPopUp(final Context context,
			final SharedPreferences prefs, int type, GetObjectCallBack callback) {
     
        RequestParams params = new RequestParams();
        int id = 0;
        // Each popup type reads its own stored id: 1 from last_promo_home, 2 from
        // last_promo_search, 3 from last_promo_ssr and 4 from last_promo_payment. Any other type
        // sends id 0; promoType goes out as text.
        switch(type) {
        case 1:
        	id = prefs.getInt("last_promo_home", 0);
        	break;
        case 2:
        	id = prefs.getInt("last_promo_search", 0);
        	break;
        case 3:
        	id = prefs.getInt("last_promo_ssr", 0);
        	break;
        case 4:
        	id = prefs.getInt("last_promo_payment", 0);
        	break;
        }
		params.put("id", id);
		params.put("promoType", type + "");

    	// post to server
        CustomHttpClient.post(context, 108, params, null, new AcmeResponseHandler(context.getApplicationContext()) {
            PopUpModel res = null;
            String message = "";
			ConnResult result = ConnResult.FAILED;

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              //HANDLE SUCCESS
            	super.onSuccess(statusCode, headers, responseBody);
            	String response = decryptResponse(responseBody);
            	//parse
            	LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);   

            	int responseCode = JSonHelper.getResponseCode(response);

            	if(responseCode == JSonHelper.CODE_SUCCESS) {
            		JSONObject jsonObject = JSonHelper.toJsonObject(response);
                    res = JSonHelper.parsePopUp(jsonObject);
                    result = ConnResult.SUCCESS;
            	} else {
					result = ConnResult.FAILED;
					message = JSonHelper.getErrorMessage(response);
            	}
            }

			@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				super.onFailure(statusCODE, headers, responseBody, error);
			}

			@Override
			public void onFinish() {
				super.onFinish();		
				// The callback gets the parsed PopUpModel, or null on failure.
				callback.onResult(result, message, res);
			}
        });
	}
	
	public static void getPassport(Context context, final SharedPreferences prefs, 
			final GetObjectCallBack callback) {
        RequestParams params = new RequestParams();
        // Sends the customer id, the decrypted user name and the SSO ticket that login stored;
        // postWithoutSession takes no session argument.
        params.put("customerId", prefs.getString("USER_CUSTID", ""));
        params.put("username", CoreConstantHelper.decryptText(prefs.getString("USER_NAME", ""), true));
		params.put("ssoTicket", prefs.getString("SSO_TICKET", ""));

       CustomHttpClient.postWithoutSession(context, 255, params, new AcmeResponseHandler(context.getApplicationContext()) {
      	 ConnResult result = ConnResult.FAILED;
           String message = "";
           int code = 0;
           PassportModel model;

           @Override
			public void onStart() {
				super.onStart();
			}

           @Override
			public void onFinish() {
        	   // Only a successful call with a parsed model updates the passport keys, in one
        	   // commit; the callback then gets the model, or null.
        	   if(result == ConnResult.SUCCESS) {
        		   if(model != null) {
        			   Editor edit = prefs.edit();
        			   edit.putString("USER_PASSPORT", model.getIssuingCountry());
        			   edit.putString("USER_PASSPORT_DATE", model.getNumber());
        			   edit.putString("USER_PASSPORT_COUNTRY", model.getSurname());
        			   edit.putString("USER_PASSPORT_TYPE", model.getGivenNames());
        			   edit.putString("USER_PASSPORT_NAME", model.getNationality());
        			   edit.commit();
        		   }
        	   }
        	   callback.onResult(result, message, model);
        	   super.onFinish();
			}

			// A transport failure leaves result FAILED and message empty, which onFinish passes
			// on.
			@Override
           public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
           }

           @Override
           public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
          	    String response = decryptResponse(responseBody);
          	    // replaceAll takes "null" as a pattern, which matches just that word, so every
          	    // null in the text becomes "" as in getCheckInBooking.
          	    response = response.replaceAll("null", "\"\"");
          	    LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
          	    LogHelper.log(response);
               try {
					code = JSonHelper.getResponseCode(response);
					String errorMsg = JSonHelper.getErrorMessage(response);

                    if(code == JSonHelper.CODE_SUCCESS) {
                        result = ConnResult.SUCCESS;

                        JSONObject passportJson = new JSONObject(response);
						passportJson = passportJson.getJSONObject("data");
						passportJson = passportJson.getJSONObject("result");
                        model = JSonHelper.parsePassport(passportJson);
                    } else {
                   	 message = errorMsg;
                    }
                } catch(JSONException e) {
					e.printStackTrace();
					
                } catch(Exception e) {
                	e.printStackTrace();
                }
               super.onSuccess(statusCode, headers, responseBody);
          }
      }); 
	}
	
	public static void getPaymentOptions(final Context context,
			final SharedPreferences prefs, BookingInfoModel bookingInfo, 
			final String account, String currencyCode, final GetBookingCallBack callback) {

		RequestParams params = new RequestParams();
		params.put("userCurrencyCode", currencyCode);
		
		// changeFlight=1 is sent only for a booking that both has a discount and is locked; a null
		// bookingInfo sends neither.
		if(bookingInfo != null && bookingInfo.hasDiscount && bookingInfo.locked) {
			params.put("changeFlight", 1);
		}

		params.put("apiVersion", "2.0");
		// A non-empty account is sent as recordLocator together with requestFrom 1; otherwise
		// neither is sent.
		if(account != null && account .length() > 0) {
			params.put("recordLocator", account);
			params.put("requestFrom", 1);
		}
		
		String customerId = prefs.getString("USER_CUSTID", "");
		if(customerId != null && customerId.length() > 0)
			params.put("customerId", customerId);
		
		CustomHttpClient.post(context, 401, params, getBookingSession(prefs),
			new AcmeResponseHandler(context.getApplicationContext()) {
			ConnResult result = ConnResult.FAILED;
			String message = "";
			PaymentInfo paymentInfo = null;

			@Override
			public void onFinish() {
				if(callback != null)
					callback.onBookingResult(result,message,paymentInfo);

				super.onFinish();
			}

			@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				result = ConnResult.FAILED;
				message = error.getLocalizedMessage();
				LogHelper.logError("[GET_PAYMENT_OPTION Error " + message);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String response = decryptResponse(responseBody);
				int responseCode = JSonHelper.getResponseCode(response);

				LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
				if(responseCode == JSonHelper.CODE_SUCCESS) {
					result = ConnResult.SUCCESS;
					try {
						JSONObject object = new JSONObject(response);
						object = object.getJSONObject("data");
						
						List<PaymentOptionModel> listOptions = JSonHelper.parsePaymentOptions(object);
						paymentInfo = new PaymentInfo();
						paymentInfo.setPayOptions(listOptions);

						// The selected option is the first one whose option list is non-empty: for
						// options with 0, 2 and 1 entries, index 1 is chosen. When none has
						// entries setSelectedID is not called and PaymentInfo keeps whatever it
						// starts with.
						for (int i = 0; i < listOptions.size(); i++) {
							if (listOptions.get(i).getOptionList() != null &&
									listOptions.get(i).getOptionList().size() > 0) {
								paymentInfo.setSelectedID(i);
								break;
							}
						}

						// The fingerprint string travels with the options on the same PaymentInfo
						// the callback receives.
						paymentInfo.fingerPrint = JSonHelper.getStringField(object, "fingerprint");
						LogHelper.log("Payment Option = " + response);
					} catch(Exception e) {
						result = ConnResult.FAILED;
						message = e.getLocalizedMessage();
					}
				} else {
					// Token or session expiry is EXPIRED, other codes FAILED, and paymentInfo
					// stays null in both cases.
					if(responseCode == JSonHelper.CODE_TOKEN_EXPIRED || responseCode == JSonHelper.CODE_SESSION_EXPIRED) {
						result = ConnResult.EXPIRED;
					} else {
						result = ConnResult.FAILED;
					}
					message = JSonHelper.getErrorMessage(response);
				}
				super.onSuccess(statusCode, headers, responseBody);
			}
		});
	}
	
	public static void submitSsr(Context context, final SharedPreferences pref, 
			final BookingInfoModel info, final boolean fromEncrypt,
			final GetBookingCallBack callback) {
		//convert information in booking info model into json
		RequestParams params = new RequestParams();

		// The whole SSR selection is converted from info into one JSON object and sent as
		// passengerData; requestFrom follows fromEncrypt as in getCheckInBooking.
		JSONObject object = JSonHelper.toJsonSsr(info);
		LogHelper.log("[converToJSonSSR] " + object.toString());
		
		params.put("requestFrom", (fromEncrypt) ? "1" : "0");
		params.put("passengerData", object.toString());
		
		CustomHttpClient.post(context, 306, params, getBookingSession(pref),
				new AcmeResponseHandler(context.getApplicationContext()) {
			ConnResult result = ConnResult.FAILED;
			String message = "";

			@Override
			public void onFinish() {
				// The callback never gets data back, only result and message.
				if(callback != null)
					callback.onBookingResult(result,message,null);
				super.onFinish();
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
				result = ConnResult.FAILED;
				message = error.getLocalizedMessage();
				LogHelper.log("ACME Error: " + getRequestTag() + " - " + message);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String response = decryptResponse(responseBody);
				int responseCode = JSonHelper.getResponseCode(response);

				LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
				if (responseCode == JSonHelper.CODE_SUCCESS) {
					result = ConnResult.SUCCESS;
				} else {
					result = ConnResult.FAILED;
					// FAILED is set first and upgraded to EXPIRED for token or session expiry.
					if(responseCode == JSonHelper.CODE_TOKEN_EXPIRED || responseCode == JSonHelper.CODE_SESSION_EXPIRED) {
						result = ConnResult.EXPIRED;
					}
					
					message = JSonHelper.getErrorMessage(response);
				}
				super.onSuccess(statusCode, headers, responseBody);
			}
		});
 }

	/**
	 * The outcome passed to every callback here. EXPIRED covers several cases, such as expired
	 * sessions, a newer server version in getBanners and code 1087 in login; UPDATE_INFO comes
	 * only from getSettings and LOGIN_REQUIRE only from login.
	 */
	public static enum ConnResult {
		SUCCESS,
		FAILED,
		EXPIRED,
		UPDATE_INFO,
		LOGIN_REQUIRE
	}

	public static enum MMBCallBackType {
		CHECK_IN, MODIFY, PAY, WEB_ITINERARY
	}
	
	public static enum GuestCallBackType {
		UPDATE_EMERGENCY, UPDATE_CONTACT, IS_LOGIN, DRAW_ALL, REDRAW_POSITION, TRAVEL_WITH, UPDATE_COMPANY,
		UPDATE_FAMILY, UPDATE_TRAVELLING_WITH
	}

	/**
	 * Codes 1, 2 and 3 are what goes out as requestType: requestSession reads them through
	 * getCode, while logoutSession reads the field directly.
	 */
	public static enum SessionType {
		SESSION_LOGON(1),
		SESSION_RENEW(2),
		SESSION_LOGOUT(3);
		
		private int code;
		private SessionType(int value) {
			this.code = value;
		}
		
		/**
		 * Returns the code as text, as requestSession puts it into RequestParams.
		 */
		public String getCode() {
			return String.valueOf(code);
		}
		
	}

	public static void getLoyaltyMember(Context context,
										String firstName, String lastName, String email, final GetObjectCallBack callback) {
		RequestParams params = new RequestParams();
		params.put("firstName", firstName);
		params.put("lastName", lastName);
		params.put("email", email);

		// Request code 258 with a null session; only the name and email fields are sent.
		CustomHttpClient.post(context, 258, params, null,
				new AcmeResponseHandler(context.getApplicationContext()) {
					ConnResult result = ConnResult.FAILED;
					String message = "";
					MemberInfoModel member = null;

					@Override
					public void onFailure(int statusCODE, Header[] headers,
										  byte[] responseBody, Throwable error) {
						result = ConnResult.FAILED;
						message = error.getLocalizedMessage();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  byte[] responseBody) {
						String response = decryptResponse(responseBody);
						int responseCode = JSonHelper.getResponseCode(response);
						String data = JSonHelper.getStringField(response, "data");

						LogHelper.log("ACME Response: " + getRequestTag() + " - "
								+ response);
						if (responseCode == JSonHelper.CODE_SUCCESS) {
							result = ConnResult.SUCCESS;
							member = new MemberInfoModel();

							try {
								JSONObject loyaltyJson = new JSONObject(data);
								// The three loyalty values are carried in general-purpose setters
								// of MemberInfoModel; callers read them back through
								// getCabinClass, getLastName and getDepartureCode, the same slots
								// login uses for these fields.
								member.setCabinClass(loyaltyJson.getString("BigMemberID"));
								member.setLastName(loyaltyJson.getString("MemberLoyaltyID"));
								member.setDepartureCode(loyaltyJson.getString("MemberLoyaltyTier"));
								LogHelper.log("Loyalty Tier: " + member.getDepartureCode());
							}catch(Exception e)
							{}
						} else {
							result = ConnResult.FAILED;
							message = JSonHelper.getErrorMessage(response);
						}

						super.onSuccess(statusCode, headers, responseBody);
					}

					@Override
					public void onFinish() {
						if (callback != null)
							callback.onResult(result, message, member);
						super.onFinish();
					}

				});
	}

	public static void addFamilyMember(final Context context, final SharedPreferences prefs,
									   final MemberInfoModel model, final GetObjectCallBack callback) {

		//convert to params
		RequestParams params = new RequestParams();

		// prefs may be null; then the SSO ticket, language code and email are left out and only
		// the member fields are sent.
		if(prefs != null) {
			params.put("ssoTicket", prefs.getString("SSO_TICKET", ""));
			params.put("languageCode", ConstantHelper.getLanguageCode(context, prefs));
			String username = prefs.getString("USER_NAME", "");
			username = CoreConstantHelper.decryptText(username, true);
			params.put("email", username);
		}

		params.put("firstName", model.getGivenName());
		params.put("lastName", model.getSurname());
		params.put("dob", model.getDobFormatted());
		params.put("nationality", model.getCountryCode());
		params.put("seq", 1);

		// Gender value 0 maps to title Mr and gender 1; any other value maps to Ms and 2. seq is
		// always 1.
		if(model.getGenderValue() == 0) {
			params.put("title", "Mr");
			params.put("gender", 1);
		}
		else {
			params.put("gender", 2);
			params.put("title", "Ms");
		}

		LogHelper.log("Add fren family params: " + params.toString());

		CustomHttpClient.post(context, 260, params, null, new 
				AcmeResponseHandler(context) {

       	 ConnResult result = ConnResult.FAILED;
	        String message = "";	
	        int code = 0;
	        
            @Override
           public void onStart() {
           	super.onStart();
           }
            
            @Override
            public void onSuccess(int statusCode, Header[] headers,
            					  byte[] responseBody) {
            	String response = decryptResponse(responseBody);
            	response = response.replaceAll("null", "\"\"");
            	LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
            	code = JSonHelper.getResponseCode(response);
            	
            	try {
                    if(code == JSonHelper.CODE_SUCCESS) {
                    	 result = ConnResult.SUCCESS;
                    } else {
                    	 message = JSonHelper.getErrorMessage(response);
                    }
                } catch(Exception e) {
               	 e.printStackTrace();
                }
               super.onSuccess(statusCode, headers, responseBody);
            }
             
            @Override
            public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCODE, headers, responseBody, error);
               	result = ConnResult.FAILED;
               	message = error.getLocalizedMessage();
            }

            @Override
            public void onFinish() {
           	 // The callback gets the server response code as data, 0 when no reply was parsed, as
           	 // after a transport failure.
           	 callback.onResult(result, message, code);
           	 super.onFinish();
            }
          });
	}
	
	public static void login(Context context, String username, String password, 
			final boolean silent, final boolean isPrompt, final GetObjectCallBack callback) {
        RequestParams params = new RequestParams();
        params.put("email", username);
        params.put("password", password);
        
       // Credentials go out through postWithoutSession, so no stored session is sent with them.
       CustomHttpClient.postWithoutSession(context, 251, params, new AcmeResponseHandler(context.getApplicationContext()) {
      	 ConnResult result = ConnResult.FAILED;
           String message = "";
           MemberInfoModel member = null;
           String expiredUrl = "";

           @Override
           public void onStart() {
               super.onStart();
           }
           
           @Override
           public void onFinish() {
        	   
        	   // A silent, non-prompt, successful login does not answer the caller directly: it
        	   // chains into syncFamilyMembers with the user name, the SSO ticket now held in
        	   // message, and the same callback. Every other case answers here, with the update
        	   // URL as data when EXPIRED and the member otherwise.
        	   if(!isPrompt && silent && result == ConnResult.SUCCESS) {
        		   LogHelper.log("Silen Login");
        		   //if successful, try get family list -> get passport
    			   String sso = message;
    			   ConnectionHolder.syncFamilyMembers(member.getPassengerId(), sso, context, 
    					   silent, callback);
        	   } else {
        		   LogHelper.log("Call Back Login");
        		   if(result == ConnResult.EXPIRED) {
        			   callback.onResult(result, message, expiredUrl);
        		   } else {
        			   callback.onResult(result, message, member);
        		   }
        		   
        	   }
               super.onFinish();
           }

           @Override
           public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
              message = error.getLocalizedMessage();
           }

           @Override
           public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              String response = decryptResponse(responseBody);
              LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
              
              // The status sits in response.responseCode and the member record in data.result,
              // both read as nested strings.
              String s_meta = JSonHelper.getStringField(response, "response");
              int meta_code = JSonHelper.getIntField(s_meta, "responseCode");
              
              String data = JSonHelper.getStringField(response, "data");
              String response_data = JSonHelper.getStringField(data, "result");
              
              if(meta_code == JSonHelper.CODE_SUCCESS) {
            	  LogHelper.log("Login response " + data);
            	  
            	  String sso = JSonHelper.getStringField(data, "ssoTicket");
            	  
            	  //parse member
            	  result = ConnResult.SUCCESS;
                   member = new MemberInfoModel();
                   JSONObject memberJson;
                   
                   try {
                       memberJson = new JSONObject(response_data);
                       member.setSolleBexNumber(memberJson.getString("CID")); //customer id
                       member.setGivenName(memberJson.getString("FirstName"));
                       member.setSurname(JSonHelper.getStringField(response_data, "LastName"));
                       member.setGender(JSonHelper.getStringField(response_data, "AddressLine1"));
                       member.setCityCode(JSonHelper.getStringField(response_data, "AddressLine2"));
                       member.setHasInfantAttached(JSonHelper.getStringField(response_data, "BigCustomerYN").equals("Y")); //big customer
                       member.setDestinationCode(JSonHelper.getStringField(response_data, "City"));
                       member.setCountryCode(JSonHelper.getStringField(response_data, "CountryCode"));
                       member.setOriginCity(JSonHelper.getStringField(response_data, "CultureCode"));
                       member.setDateOfBirth(JSonHelper.getStringField(response_data, "DOB"));
                       member.setGenderCode(JSonHelper.getIntField(response_data, "Gender"));
                       member.setMobileNumber(JSonHelper.getStringField(response_data, "MobilePhone"));
                       member.setDocumentType(JSonHelper.getStringField(response_data, "Nationality"));
                       member.setGenderCode(JSonHelper.getIntField(response_data, "NotificationPreference"));
                       member.setSsrLabel(JSonHelper.getStringField(response_data, "PID"));
                       member.setTicketNo(JSonHelper.getStringField(response_data, "Password")); //password
                       member.setSeatCode(JSonHelper.getStringField(response_data, "PersonalEmail")); //personal email
                       member.setAirlineCode(JSonHelper.getStringField(response_data, "PostalCode"));
                       member.setDepartureTerminal(JSonHelper.getStringField(response_data, "ProvinceStateCode"));
                       member.setSsrFlag(JSonHelper.getStringField(response_data, "Title"));
                       member.setPassengerId(JSonHelper.getStringField(response_data, "username"));
                       member.setCabinClass(memberJson.getString("BigMemberID")); //Big Member ID
                       member.setTripType(memberJson.getString("Baggage")); //baggage
                       member.setLocked(memberJson.getBoolean("Insurance")); //insurance
                       member.setLastName(memberJson.getString("MemberLoyaltyID"));
                       member.setDepartureCode(memberJson.getString("MemberLoyaltyTier"));
                       
                       member.setContactName(JSonHelper.getStringField(response_data, "EmergencyPhoneNumber"));
                       member.arrivalCode = JSonHelper.getStringField(response_data, "EmergencyFamilyName");
                       member.ticketStatus = JSonHelper.getStringField(response_data, "EmergencyGivenName");
                       member.referenceCode = JSonHelper.getStringField(response_data, "EmergencyRelationship");

                       // These keys are the user state other calls read: USER_CUSTID, USER_NAME,
                       // SSO_TICKET, USER_LOYALTY_ID, USER_PASSWORD and IS_LOGIN among them. The
                       // first two are committed at once; the rest go out with the commit after
                       // IS_LOGIN.
                       Editor edit = context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE).edit();
                       edit.putString("USER_CUSTID", member.getSolleBexNumber()).commit();
                       // USER_NAME and USER_PASSWORD are stored through ConstantHelper.encrypt and
                       // read back elsewhere through CoreConstantHelper.decryptText, as
                       // syncFamilyMembers and getBigBalance do to log in again.
                       edit.putString("USER_NAME", ConstantHelper.encrypt(member.getPassengerId())).commit();
                       edit.putString("USER_FNAME", member.getGivenName());
                       edit.putString("USER_LNAME", member.getSurname());
                       edit.putString("USER_ADDRESS1", member.getGender());
                       edit.putString("USER_ADDRESS2", member.getCityCode());
                       edit.putString("USER_CITY", member.getDestinationCode());
                       edit.putString("USER_COUNTRYCODE", member.getCountryCode());
                       edit.putString("USER_CULTURECODE", member.getOriginCity());
                       edit.putInt("USER_GENDER", member.getGenderValue());
                       edit.putString("USER_NATIONALITY", member.getDocumentType());
                       edit.putString("USER_PERSONALEMAIL", member.getSeatCode());
                       edit.putString("USER_POSTCODE", member.getAirlineCode());
                       edit.putString("USER_STATE", member.getDepartureTerminal());
                       edit.putString("USER_TITLE", member.getSsrFlag());
                       edit.putString("USER_DOB", member.getDateOfBirth());
                       edit.putString("USER_PID", member.getSsrLabel());
                       edit.putString("USER_MOBILE", member.getMobileNumber());
                       edit.putInt("USER_NOTIFPREF", member.getGenderCode());
                       edit.putBoolean("USER_ISBIGC", member.hasInfantAttached());
                       edit.putString("USER_BIGMEM_ID", member.getCabinClass());

                       edit.putString("USER_LOYALTY_ID", member.getLastName());
                       edit.putString("USER_LOYALTY_TIER", member.getDepartureCode());
                       
                       edit.putString("SSO_TICKET", sso);
                       edit.putString("USER_PREF_BAG", member.getTripType());
                       edit.putString("USER_PASSWORD", ConstantHelper.encrypt(password));
                       
                       LogHelper.log("emergency relationship = " + member.referenceCode);
                       edit.putString("USER_EMERGENCY_RELATIONSHIP", member.referenceCode);
                       edit.putString("USER_EMERGENCY_LNAME", member.arrivalCode);
                       edit.putString("USER_EMERGENCY_FNAME", member.ticketStatus);
                       edit.putString("USER_EMERGENCY_CONTACT", member.getContactName());
                       
                       edit.putBoolean("IS_LOGIN", true);
                       edit.putBoolean("FIRS_TIMEv1", false);

                       edit.commit();
                       
                       // On success message is replaced by the SSO ticket, which onFinish passes
                       // to syncFamilyMembers and the callback receives as its message.
                       message = sso; //set message back to sso ticket

					   // The customer id is passed to the tracking helpers only after the
					   // preferences above have been committed.
					   GTMHolder.trackCustomerID(context, member.getSolleBexNumber());
					   EmarsysApi.trackLogin(context);
                   } catch(Exception e) {
                       result = ConnResult.FAILED;
                       message = e.getLocalizedMessage();
                   }
              } else {
            	  // Code 1087 gives EXPIRED with the data's updateURL, and 2062 gives
            	  // LOGIN_REQUIRE; any other code stays FAILED. In all three the server's
            	  // responseMessage becomes message.
            	  if(meta_code == 1087) {
            		  LogHelper.log("Expired");
            		  result = ConnResult.EXPIRED;
            		  expiredUrl = JSonHelper.getStringField(data, "updateURL");
            	  }

				  if(meta_code == 2062) {
					  result = ConnResult.LOGIN_REQUIRE;
				  }

                  message = JSonHelper.getStringField(s_meta, "responseMessage");
              }
              super.onSuccess(statusCode, headers, responseBody);
          }
      });
	}
	
	public static void syncFamilyMembers(String username, String sso,
			final Context context, final boolean silent, 
			final GetObjectCallBack callback) {
		RequestParams params = new RequestParams();
        // Needs the user name and SSO ticket from login; request code 254 is posted without a
        // session.
        params.put("username", username);
        params.put("ssoTicket", sso);
   	 
		CustomHttpClient.postWithoutSession(context, 254, params, new 
				AcmeResponseHandler(context.getApplicationContext()) {
        	 ConnResult result = ConnResult.FAILED;
	         String message = "";
	         int code = 0;
	         
	         @Override
	       	 public void onStart() {
	            super.onStart();
	         }

	    	 // When a silent run gets CODE_RELOGIN, the stored credentials are decrypted and login
	    	 // runs again as silent and non-prompt, so a successful login comes back here through
	    	 // its own onFinish. Otherwise a success goes on to getPassport with the same
	    	 // callback, and a failure answers with the response code as data.
	    	 @Override
			 public void onFinish() {
	    		 //re-login if the session expired during a silent login
	    		 if(silent && code == JSonHelper.CODE_RELOGIN) {
	    			 LogHelper.log("Silence Login");
	    			 //get shared preferences, relogin using them
	    			 SharedPreferences prefs = context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
	    			 String username = prefs.getString("USER_NAME", "");
	    			 String password = prefs.getString("USER_PASSWORD", "");
	    			 username = CoreConstantHelper.decryptText(username, true);
	    			 password = CoreConstantHelper.decryptText(password, true);
	    			 
	    			 ConnectionHolder.login(context, username, password, silent, false, callback);
	    		 } else {
	    			 if(result == ConnResult.SUCCESS) {
	    				 SharedPreferences prefs = context.getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
	    				 ConnectionHolder.getPassport(context, 
	       					  prefs, 
	       					  callback);
	    			 } else {
	    				 if(callback != null)
							 callback.onResult(result, message, code);
	    			 }
	    		 }
	    		 super.onFinish();
			 }
	     
	    	 @Override
	    	 public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
               //HANDLE SUCCESS
	    		 String response = decryptResponse(responseBody);
	    		 LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
	    		 code = JSonHelper.getResponseCode(response);
	    		 
	    		 try {
	    			 if(code == JSonHelper.CODE_SUCCESS) {
	    				 //parse list family members
	    				 List<MemberInfoModel> listM = JSonHelper.parseFamilyMembers(response);
	                     // The family table is cleared and refilled from the reply, so it holds
	                     // only the latest successful list.
	                     SQLhelper helper = SQLhelper.getInstance(context, true);
	                     helper.deleteTable("fren_family_tableV3");
	                     helper.saveFamilyMembers(listM);
	                     helper.close();
	    				 
	                     //update table family & return success
	                     result = ConnResult.SUCCESS;
	    			 } else {
	    				 message = JSonHelper.getErrorMessage(response); //may put error message
	    			 }
	    		 } catch(Exception e) {
	    			 e.printStackTrace();
	    		 }
	    		 super.onSuccess(statusCode, headers, responseBody);
	    	 }
	    	 
	    	 // A transport failure leaves code 0 and result FAILED, which takes the failure branch
	    	 // of onFinish even on a silent run.
	    	 @Override
			 public void onFailure(int statusCODE, Header[] headers,
	    			 				   byte[] responseBody, Throwable error) {
	    		 
	    	 }
		});
	}

	public static void getBigBalance(final Context context,
		 	 final SharedPreferences prefs, final GetObjectCallBack callback) {

		 // Without a stored loyalty id, which login writes, no request is made and the callback
		 // gets FAILED with null data at once.
		 final String bigID = prefs.getString("USER_LOYALTY_ID", "");
		 if(bigID != null && bigID.length() > 0) {

			 RequestParams params = new RequestParams();
			 params.put("MemberLoyaltyId", bigID);
        	 params.put("ssoTicket", prefs.getString("SSO_TICKET", ""));

			 CustomHttpClient.post(context, 259, params, null, new
					 AcmeResponseHandler(context.getApplicationContext()) {
				 ConnResult result = ConnResult.FAILED;
				 String message = "";
				 
				 String balance = "N/A";

				@Override
				public void onFailure(int statusCODE, Header[] headers, byte[] responseBody, Throwable error) {
					result = ConnResult.FAILED;
					message = error.getLocalizedMessage();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String response = decryptResponse(responseBody);
					int responseCode = JSonHelper.getResponseCode(response);

					LogHelper.log("ACME Response: " + getRequestTag() + " - " + response);
					boolean noBigPointAccount = false;
					// CODE_NO_MEMBER is treated as success with the balance "N/A", so a user
					// without a points account still gets SUCCESS; in both cases the balance is
					// stored in USER_BIG_BALANCE.
					if(responseCode == JSonHelper.CODE_NO_MEMBER) {
						noBigPointAccount = true;
					}
					if ((responseCode == JSonHelper.CODE_SUCCESS) || noBigPointAccount) {
						result = ConnResult.SUCCESS;
						balance = "N/A";
						if(!noBigPointAccount) {
							balance = JSonHelper.getBalance(response);
						}
						prefs.edit().putString("USER_BIG_BALANCE", balance).commit();
					} else {
						result = ConnResult.FAILED;
						// CODE_RELOGIN becomes EXPIRED, which onFinish answers by logging in
						// again.
						if(responseCode == JSonHelper.CODE_RELOGIN) {
							result = ConnResult.EXPIRED;
						}
						message = JSonHelper.getErrorMessage(response);
					}

					super.onSuccess(statusCode, headers, responseBody);
				}

				@Override
				public void onFinish() {
					if(result == ConnResult.EXPIRED) {
						LogHelper.log("Initiate Relogin Big POint");
						String username = prefs.getString("USER_NAME", "");
						String password = prefs.getString("USER_PASSWORD", "");
						username = CoreConstantHelper.decryptText(username, true);
						password = CoreConstantHelper.decryptText(password, true);

						// The relogin runs silent with isPrompt true, so login answers this inner
						// callback directly instead of chaining into family sync. Inside it result
						// is login's own parameter, while message and balance are this handler's
						// fields, so the caller gets the login outcome, the balance call's error
						// text and "N/A"; the balance is not fetched again.
						ConnectionHolder.login(context, username, password, true, true, new GetObjectCallBack() {
							@Override
							public void onResult(ConnResult result, String loginMessage,
													   Object object) {
								callback.onResult(result, message, balance);
							}
						});
					} else {
						if(callback != null)
							callback.onResult(result, message, balance);
					}

					super.onFinish();
				}
			 });
		 } else {
			 //no big id found
			 LogHelper.log("No Big Id Found");
			 callback.onResult(ConnResult.FAILED, "", null);
		 }
	 }

	public static String decryptResponse(byte[] responseBody) {
		// A null or empty body gives "" rather than null, so callers can hand the result to
		// JSonHelper without a null check.
		if(responseBody != null && responseBody.length != 0) {
			// The body bytes are turned into text with the platform's default charset before
			// decryption.
			String encrypted = new String(responseBody);
			if(encrypted.length() == 0) {
				return encrypted;
			}
			try {
				// MCrypt decrypts the text body and JSonHelper normalises the plain text before it
				// is returned; any error is printed and turned into "", which JSonHelper then
				// treats like an empty reply.
				byte[] decrypted = new MCrypt().decrypt(encrypted);
				String result = new String(decrypted);
				LogHelper.log("[Decrypt] result = " + result);
				return JSonHelper.normalizeJson(result);
			} catch(Exception e) {
				e.printStackTrace();
				return "";
			}
		}
		return "";
	}

	/** Asks the sign-in service for this app's client: its api key and client id, as a JSONObject. */
	public static void requestClientKey(Context context, final GetObjectCallBack callBack) {
		// All three tokens are null, so the GET goes out with no extra headers; the callback gets
		// the parsed value from requestWithTokens.
		requestWithTokens(context, ConstantHolder.getBaseUrl() + "config/v2/clients/by-origin", null, null, null, callBack);
	}

	/** GETs the sign-in service's url with the tokens given (a null token is not sent); hands on the parsed JSON. */
	public static void requestWithTokens(Context context, String url, String xApiKey, String clientId, String accessToken,
			final GetObjectCallBack callBack) {
		List<Header> headers = new ArrayList<>();
		// Each header is added only for a non-null token, so any mix of the three can be sent.
		if (xApiKey != null) headers.add(new BasicHeader(SSOConstants.apiKeyHeader, xApiKey));
		if (clientId != null) headers.add(new BasicHeader(SSOConstants.clientIdHeader, clientId));
		if (accessToken != null) headers.add(new BasicHeader(SSOConstants.authorizationHeader, accessToken));
		// Uses the shared client directly with a plain AsyncHttpResponseHandler, so this reply is
		// neither decrypted nor passed through JSonHelper.
		CustomHttpClient.client.get(context, url, headers.toArray(new Header[0]), null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] responseHeaders, byte[] responseBody) {
				String response = responseBody == null ? "" : new String(responseBody);
				try {
					// JSONTokener.nextValue returns the first JSON value, an object, array,
					// string, number or boolean, and message carries the raw body. An empty body
					// makes nextValue throw, so a 2xx reply with no body is reported as FAILED
					// with message "".
					callBack.onResult(ConnResult.SUCCESS, response, new JSONTokener(response).nextValue());
				} catch (JSONException e) {
					callBack.onResult(ConnResult.FAILED, response, null);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] responseHeaders, byte[] responseBody, Throwable error) {
				// On failure the raw error body becomes message, or SSOConstants.failedStatus when
				// there is none; data is null.
				callBack.onResult(ConnResult.FAILED, responseBody == null ? SSOConstants.failedStatus : new String(responseBody), null);
			}
		});
	}
}
