/*
 * Adds an infant to a booking's passenger list. onCreate reads the serialized booking and a
 * passenger number from the launching intent. It reuses the passenger whose last SSR type equals
 * that number, or creates a new member, and refreshViews copies that member into the form.
 * validateInput reads the names back, while the date picker and the country search result write
 * date of birth and nationality to the member directly. donePressed sends the member through
 * ConnectionHolder.addInfant and, on success, places it in the booking returned as
 * "resultBooking".
 */
package com.lannotix.mobile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.CountryModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.FocusViewClickListener;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class AddInfantActivity extends CustomActivity {

	AQuery query;
	SharedPreferences preferences;
	/**
	 * infant is the member being edited and booking is its source; both are set only when the
	 * launching intent has extras, and every later method reads them.
	 */
	MemberInfoModel infant;
	BookingInfoModel booking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_infant);
		query = new AQuery(this);
		preferences = getSharedPreferences("AIRASIAAPP",
				0);
		Bundle ext = getIntent().getExtras();

		setupWindow();
		setupHeader();
		setViewVisible(R.id.layoutSupportLinks, false);
		setHeaderTitle(getString(R.string.mmb_add_infant));

		if (ext != null) {
			booking = (BookingInfoModel) ext.getSerializable("booking");
			// The key is read as spelled, "passangerNumber"; its value is matched against each
			// passenger's last SSR type, and refreshViews later looks up the parent by that same
			// value.
			int passengerNumber = ext.getInt("passangerNumber", 0);
			infant = null;
			if (booking.passengerList != null) {
				for (MemberInfoModel passenger : booking.passengerList) {
					if (passenger.getLastSsrType() == passengerNumber) {
						LogHelper.debug("found infant in record");
						infant = passenger;
						break;
					}
				}
			}

			if (infant == null) {
				// A new infant takes the next guest index after all guests and existing
				// passengers: 3 guests and 1 passenger give index 4. donePressed later matches
				// records by this index.
				int passengerIndex = booking.getGuestList().size();
				if (booking.passengerList != null) {
					passengerIndex += booking.passengerList.size();
				}

				infant = new MemberInfoModel();
				infant.setGuestIndex(passengerIndex);
				infant.setSurname("");
				infant.setGivenName("");
				infant.setLastSsrType(passengerNumber);
				// Nationality defaults to the stored default country code, kept in the member's
				// document type field.
				infant.setDocumentType(ConstantHelper.getDefaultCountryCode(this, preferences));
				infant.setGenderAndTitle(0);
			}

		}

		GTMHolder.trackScreen(this, "MMB - Add Infant");

		setClickListeners();
		refreshViews();

	}

	public void setClickListeners() {

		query.id(R.id.addInfantFirstNameLayout).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.addInfantFirstNameEdit, this));
		query.id(R.id.addInfantLastNameLayout).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.addInfantLastNameEdit, this));
		query.id(R.id.addInfantDobLayout).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.addInfantDobButton));
		query.id(R.id.addInfantNationalityLayout).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.addInfantNationalityButton));



	}

	public void refreshViews() {

		query.id(R.id.addInfantFirstNameEdit).text(infant.getGivenName());
		query.id(R.id.addInfantLastNameEdit).text(infant.getSurname());

		// The nationality button is filled only inside the callback; a null country leaves it
		// unchanged.
		FirebaseHelper.getCountryByCode(this, infant.getDocumentType(), new FirebaseCallBack() {
			@Override
			public void onResult(boolean isSuccess, Object result) {
				CountryModel country = (CountryModel) result;
				if (country != null) {
					query.id(R.id.addInfantNationalityButton).text(
							country.getCode());
					query.id(R.id.addInfantNationalityButton).getButton().setTag(infant.getCountryCode());
				}

			}
		});

		updateGenderButtons();

		// The parent is found by the infant's last SSR type; without a match the parent name text
		// keeps its layout value.
		MemberInfoModel parentMember = booking.getMemberByPassengerId(infant
				.getLastSsrType());
		if (parentMember != null) {

			query.id(R.id.infantParentNameText).text(
					parentMember.getFullName());
		}

		Date infantDate = null;
		// A missing date, or one shorter than 8 characters, falls back to the departure date
		// passed through shiftDate with zero offsets.
		if (infant.getDateOfBirth() == null
				|| infant.getDateOfBirth().length() < 8) {

			infantDate = ConstantHelper.shiftDate(booking
					.getDepartDate(this), 0, 0, 0, false);
		} else {

			LogHelper.debug("infant dob = " + infant.getDateOfBirth());

			infantDate = ConstantHelper.parseDate(infant
					.getDateOfBirth());
		}

		query.id(R.id.addInfantDobButton).getButton()
				.setText(ConstantHelper.formatDisplayDate(this, infantDate));
		// Writing the formatted date back means the date-of-birth check in validateInput passes
		// even if the user never opens the picker.
		infant.setDateOfBirth(ConstantHelper.formatDate(infantDate));

	}

	public void donePressed(View view) {

		if (!validateInput()) {
			showErrorDialog(getString(R.string.general_enter_all));
			return;
		}

		showLoading();
		// The member is sent as edited here; the booking's own passenger list is changed only
		// after a successful reply.
		ConnectionHolder.addInfant(this, preferences, infant,
				new ConnectionCallBack.GetBookingCallBack() {

					@Override
					public void onBookingResult(ConnectionHolder.ConnResult result, String message,
							Object extraData) {
						hideLoading();

						if (result == ConnectionHolder.ConnResult.SUCCESS) {
							Intent intent = new Intent();
							setResult(RESULT_OK, intent);
							// Any record with the same guest index is removed before the infant is
							// added, so adding again replaces the entry instead of duplicating it;
							// a null list is created fresh.
							if (booking.passengerList != null) {
								MemberInfoModel oldRecord = null;
								for (MemberInfoModel mmb : booking.passengerList) {
									if (mmb.getGuestIndex() == infant
											.getGuestIndex()) {
										oldRecord = mmb;
										break;
									}
								}
								if (oldRecord != null) {
									booking.passengerList.remove(oldRecord);
								}
							} else {

								booking.passengerList = new ArrayList<MemberInfoModel>();
							}

							// extraData is read as a map of charges: key 0 goes to
							// baggageWeightLimit, and key 1 goes to mealPriceLimit only when the
							// booking has return segments, with missing entries becoming zero. For
							// example, {0: 45.0, 1: 12.0} on a booking without return segments
							// gives 45.0 and 0.0. With null extraData both fields keep their
							// values.
							if (extraData != null) {
								HashMap<Integer, Double> serviceCharge = (HashMap<Integer, Double>) extraData;

								if (serviceCharge.get(0) != null) {
									infant.baggageWeightLimit = (serviceCharge.get(0));
								} else {

									infant.baggageWeightLimit = 0.00;
								}

								if (booking.hasReturnSegments() && serviceCharge.get(1) != null) {
									infant.mealPriceLimit = (serviceCharge.get(1));

								} else {
									infant.mealPriceLimit = 0.0;
								}

							}

							booking.passengerList.add(infant);
							intent.putExtra("resultBooking", booking);
							finish();

						} else {

							showErrorDialog(message);
						}

					}
				});
	}

	public boolean validateInput() {

		// Every field is checked instead of returning at the first failure, so all empty fields
		// are marked in one pass; names are stored on the member only when non-empty after
		// trimming.
		boolean validated = true;

		String firstName = query.id(R.id.addInfantFirstNameEdit).getText()
				.toString().trim();

		if (firstName != null && firstName.length() > 0) {
			infant.setGivenName(firstName);
		} else {
			validated = false;
			query.id(R.id.addInfantFirstNameEdit).getEditText()
					.setError("");
			query.id(R.id.addInfantFirstNameLabel).textColorId(
					R.color.airasia_red);
		}

		String lastName = query.id(R.id.addInfantLastNameEdit).getText()
				.toString().trim();

		if (lastName != null && lastName.length() > 0) {
			infant.setSurname(lastName);
		} else {
			validated = false;
			query.id(R.id.addInfantLastNameEdit).getEditText()
					.setError("");
			query.id(R.id.addInfantLastNameLabel).textColorId(
					R.color.airasia_red);
		}

		// The date gets no field error; refreshViews has normally filled it already.
		if (infant.getDateOfBirth() == null
				|| infant.getDateOfBirth().length() <= 0) {
			validated = false;
		}

		// Nationality is checked through the document type, which onCreate defaults and
		// onActivityResult overwrites.
		if (infant.getDocumentType() == null
				|| infant.getDocumentType().length() <= 0) {
			validated = false;
			query.id(R.id.addInfantNationalityLabel).textColorId(
					R.color.airasia_red);

		}

		infant.getTitle();

		return validated;
	}

	public void titleSwitch(View view) {

		// childSTitleButton sets gender value 0; any other view sets 1.
		if (view.getId() == R.id.childSTitleButton) {
			infant.setGenderAndTitle(0);

		} else {

			infant.setGenderAndTitle(1);
		}

		updateGenderButtons();

	}

	void updateGenderButtons() {

		// The button for the current gender is disabled and the other enabled: value 0 disables
		// childSTitleButton and enables childTitleSwitch2Button.
		boolean showingMale = infant.getGenderValue() == 0;

		LogHelper.debug("Is Male Infant " + showingMale);

		query.id(R.id.childSTitleButton).getButton().setEnabled(!showingMale);
		query.id(R.id.childTitleSwitch2Button).getButton().setEnabled(showingMale);

	}

	public void SelectCountry(View view) {
		Bundle data = new Bundle();
		data.putInt("type", 1);
		// The view id goes to SearchStateActivity and comes back in the result, so
		// onActivityResult updates the button that started the search; 18 is the request code
		// checked there.
		data.putInt("viewId", view.getId());
		Intent i2 = new Intent(this, SearchStateActivity.class);
		GTMHolder.trackScreen(this, "Search State");
		i2.putExtras(data);
		startActivityForResult(i2, 18);
	}

	public void selectDobInfant(View view) {
		Date minDate = new Date();
		Date maxDate = new Date();
		final Button button = (Button) view;
		final Calendar calendar = Calendar.getInstance();
		LogHelper.debug("Infant Date ");
		// minDate is the departure date through shiftDate with zero offsets, minus one second;
		// maxDate uses a shift of 2 in the first offset. The dialog opens on minDate.
		minDate = ConstantHelper.shiftDate(booking.getDepartDate(this), 0, 0, 0, false);
		maxDate = ConstantHelper.shiftDate(booking.getDepartDate(this), 2, 0, 0, false);
		minDate.setTime(minDate.getTime() - 1000);
		calendar.setTime(minDate);

		DatePickerDialog datePickerDialog = new DatePickerDialog(
				this, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						Calendar calendarChosen = Calendar.getInstance();
						// Only year, month and day are set, so the chosen date keeps the current
						// time of day.
						calendarChosen.set(year, monthOfYear, dayOfMonth);

						Date chosenDate = calendarChosen.getTime();

						button.setText(ConstantHelper.formatDisplayDate(
								AddInfantActivity.this, chosenDate));
						infant.setDateOfBirth(ConstantHelper.formatDate(chosenDate));

					}
				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));

		// The picker's lower bound comes from maxDate and its upper bound from minDate.
		if (maxDate != null) {
			datePickerDialog.getDatePicker().setMinDate(maxDate.getTime());

		}
		datePickerDialog.getDatePicker().setMaxDate(minDate.getTime());

		datePickerDialog.setTitle(R.string.general_date_of_departure);

		datePickerDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 18) {
			if (resultCode == RESULT_OK) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The returned display name goes on the button, and the "key" code goes on its
					// tag and into the member's document type, which validateInput checks.
					String naitonality = extras.getString("name", "");
					String countryCode = extras.getString("key", "");
					int viewId = extras.getInt("viewId", 0);
					query.id(viewId).getButton().setText(naitonality);
					query.id(viewId).getButton().setTag(countryCode);
					infant.setDocumentType(countryCode);

				}

			}
		}
	}
}
