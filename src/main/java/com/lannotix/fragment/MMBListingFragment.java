/*
 * Shows a list of either past or upcoming bookings built from a JSON string. newInstance puts the
 * JSON, the list type and a scroll position into the arguments bundle and keeps the callback in a
 * field. onCreateView parses the JSON and then looks up the details of every station code in every
 * booking asynchronously. Two atomic counters ensure that setupList runs only after the last
 * lookup returns, or at once when there are no bookings or the parse fails. setupList shows either
 * the empty message or an adapter over the bookings, scrolls to the saved position, and then sends
 * tracking IDs.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannotix.adapter.MmbListingAdapter;
import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.callback.MMBCallback;
import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MMBMainModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.CustomHttpClient;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

public class MMBListingFragment extends android.support.v4.app.Fragment {
	AQuery query;
	MMBCallback callback;
	int type;
	List<BookingInfoModel> bookings = null;
	String emptyMessage = "";
	MmbListingAdapter adapter = null;
	int lastPostIndex = 0;
	/**
	 * This counts the bookings whose station lookups are still outstanding.
	 */
	AtomicInteger pendingBookings = null;

	/**
	 * The callback is held in a field, not in the bundle, so unlike the other values it is not
	 * restored if the framework recreates the fragment.
	 */
	public static MMBListingFragment newInstance(int type, int lastpost, String result, MMBCallback callback) {
		MMBListingFragment mmb = new MMBListingFragment();
		mmb.callback = callback;
		Bundle bundle = new Bundle();
		bundle.putString("json_object", result);
		bundle.putInt("type", type);
		bundle.putInt("lastPost", lastpost);
		mmb.setArguments(bundle);

		return mmb;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final String json = getArguments().getString("json_object");
		type = getArguments().getInt("type");
		lastPostIndex = getArguments().getInt("lastPost");

		View view = inflater.inflate(R.layout.mmb_listing_fragment, null);
		query = new AQuery(view);

		LogHelper.debug("[MMBListingFragment] type " + type);
		LogHelper.debug("[MMBListingFragment] last post " + lastPostIndex);

		if (getArguments().getString("json_object") != null) {
			try {

				JSONObject mainObj = new JSONObject(json);
				LogHelper.debug("json result 2 = " + type + ":" + mainObj.toString());

				SharedPreferences prefs = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
				MMBMainModel mmb = JSonHelper.parseMmbMain(mainObj, getActivity(), prefs);

				// A type of 0 selects past bookings, and any other value selects upcoming ones.
				if (type == 0) {
					bookings = mmb.getPastBookings();
					emptyMessage = getActivity().getString(R.string.mmb_no_past_booking_found);
				} else {
					bookings = mmb.getUpcomingBookings();
					emptyMessage = getActivity().getString(R.string.mmb_no_upcoming_booking_found);
				}

				if (bookings != null && bookings.size() != 0) {
					// The counter holds the bookings whose stations are still loading; the list is
					// built when it reaches 0.
					pendingBookings = new AtomicInteger(bookings.size());

					for (final BookingInfoModel booking : bookings) {
						final List<String> stations = booking.getStationCodes();

						// Each booking has its own countdown; for example, a booking with 3
						// stations reaches 0 on its third callback and only then decrements
						// pendingBookings.
						final AtomicInteger segmentsLeft = new AtomicInteger(stations.size());
						// This snapshot is used only in the log messages.
						final int bookingsLeft = pendingBookings.get();
						LogHelper.debug("booking left = " + bookingsLeft);
						// A booking with no stations gets no callbacks, so it is counted down
						// here; with 2 bookings where the first is empty, the counter drops to 1
						// right away.
						if (stations.isEmpty() && pendingBookings.decrementAndGet() == 0) {
							setupList();
						}

						for (String station : stations) {
							FirebaseHelper.getStationByCode(getActivity(), station, new FirebaseCallBack() {
								@Override
								public void onResult(boolean isSuccess, Object result) {
									StationModel stat = (StationModel) result;
									// A null result, such as a failed lookup, still counts down,
									// so the list is still built, just without that station.
									if (stat != null) {
										booking.putStation(stat.getStationCode(), stat);
									}
									int count = segmentsLeft.decrementAndGet();

									LogHelper.debug("booking left = " + bookingsLeft + " : seg left : " + count);

									// the list is built once every booking has all its stations
									if (count == 0 && pendingBookings.decrementAndGet() == 0) {
										LogHelper.debug("Firebase MMB List Setup FINISH");
										setupList();
									}
								}
							});
						}
					}
				} else {
					setupList();
				}
			} catch (JSONException je) {
				je.printStackTrace();
				emptyMessage = getActivity().getString(type == 0 ? R.string.mmb_no_past_booking_found
						: R.string.mmb_no_upcoming_booking_found);
				setupList();
			}
		}

		return view;
	}

	public void setupList() {
		if (bookings == null || bookings.size() == 0) {
			query.id(R.id.mmb_no_booking_found).visible();
			query.id(R.id.mmb_no_booking_found).text(emptyMessage);
			query.id(R.id.mmb_list).gone();
		} else {
			query.id(R.id.mmb_no_booking_found).gone();
			query.id(R.id.mmb_list).visible();

			// The list is only set up, and the tracking IDs only sent, while the fragment is
			// attached to an activity.
			if (getActivity() == null) {
				return;
			}
			adapter = new MmbListingAdapter(getActivity(), query.id(R.id.mmb_list).getView(), bookings, type == 0,
					callback);
			query.id(R.id.mmb_list).getListView().setAdapter(adapter);

			// A saved index is used only when it does not exceed the item count; with 5 items, an
			// index of 5 is still passed to setSelection.
			if (lastPostIndex <= adapter.getCount()) {
				LogHelper.debug("[MMBListingFragment] Scroll to pos " + lastPostIndex);
				query.id(R.id.mmb_list).getListView().setSelection(lastPostIndex);
			}
		}

		// Tracking runs after both the empty and the non-empty branch.
		String clientID = GlobalApplication.Companion.getDefaultTracker().get("&cid");
		LogHelper.debug("Google Analytics ID: " + clientID);

		List<Cookie> cookieList = CustomHttpClient.cookieStore.getCookies();
		String ttt = null;
		// The first cookie with a matching name wins, and ttt stays null when none matches.
		for (Cookie cookie : cookieList) {
			if (cookie.getName().equals("ACME")) {
				ttt = cookie.getValue();
				break;
			}
		}

		// The device's ANDROID_ID is read through the application context and sent along with the
		// cookie value and the client ID.
		String androidId = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

		GTMHolder.sendTrackingIds(getActivity(), ttt, androidId, clientID);
	}
}
