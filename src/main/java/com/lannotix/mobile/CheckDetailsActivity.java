/*
 * Lets a passenger review and edit a passport number, expiry date, date of birth, nationality and
 * issuing country, then hands them back to the calling activity as result extras. onCreate reads
 * the incoming extras and turns server dates into the "dd MM yyyy" display form. It looks up both
 * country codes through FirebaseHelper, whose callbacks put the code on each country button as its
 * tag. The buttons are later changed by datePick and by picker results in onActivityResult:
 * request 18 from SearchStateActivity and request 1 from MyProfileActivity. donePressed reads the
 * buttons' text and tags back, converts the dates to "yyyy-MM-dd" and finishes with RESULT_OK.
 */
package com.lannotix.mobile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.holder.GTMHolder;
import com.lannotix.model.CountryModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLHelperLocalize;
import com.androidquery.AQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CheckDetailsActivity extends CustomActivity {
	/**
	 * Passenger type taken from the "psgType" extra and forwarded unchanged to MyProfileActivity
	 * in selectFren.
	 */
	int passengerType;
	String passengerName, nationality;
	String issueCountry, dateOfBirth;
	/**
	 * Not shown on screen; donePressed copies both counts back into the result so the caller gets
	 * them again.
	 */
	int childCount, parentCount;
	AQuery query;
	SharedPreferences preferences;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_details);

		query = new AQuery(this);
		// The preferences supply the fallback nationality ("USER_NATIONALITY") and the login flag
		// ("IS_LOGIN") read further down.
		preferences = getSharedPreferences("AIRASIAAPP", 0);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			passengerName = extras.getString("name", "");
			nationality = extras.getString("national", "");
			String passportNumber = extras.getString("passport", "");
			issueCountry = extras.getString("issue", "");
			String expDate = extras.getString("expDate", "");
			passengerType = extras.getInt("psgType");
			dateOfBirth = extras.getString("dob", "");
			childCount = extras.getInt("child", 0);
			parentCount = extras.getInt("parent", 0);

			query.id(R.id.txtPassengerName).getTextView()
					.setText(getString(R.string.passenger) + " " + passengerName);
			query.id(R.id.editPassportNo).getTextView()
					.setText(passportNumber);
			// Server dates arrive as yyyy-MM-dd and are shown with spaces, so "2030-04-15" becomes
			// "15 04 2030"; donePressed parses this display form back.
			SimpleDateFormat fromServer = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat toDisplay = new SimpleDateFormat("dd MM yyyy");
			try {
				// With no date of birth, the button keeps its layout text.
				if (dateOfBirth != null && !dateOfBirth.isEmpty()) {
					String temp = toDisplay.format(fromServer.parse(dateOfBirth));
					query.id(R.id.btnDateOfBirth).getButton().setText(temp);
				}
				String temp;
                // A missing expiry falls back to today's date, so the expiry button still holds a
                // date in the display form.
                if (expDate != null && !expDate.isEmpty()) {
                    temp = (toDisplay.format(fromServer.parse(expDate)));
                } else temp = (toDisplay.format(new Date()));

                query.id(R.id.btnExpiryDate).getButton().setText(temp);


			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Codes shorter than two characters count as missing: nationality falls back to the
			// stored preference, then the issuing country falls back to that nationality.
			if (nationality == null || nationality.length() < 2)
				nationality = preferences.getString("USER_NATIONALITY", "");
			if (issueCountry == null || issueCountry.length() < 2)
				issueCountry = nationality;

			SQLHelperLocalize.getInstance(this, false, ConstantHelper.getLanguage(this, preferences));

			final String code = nationality;
			LogHelper.debug("NATIONAL CODE: " + code);
			// The lookup answers asynchronously; the button shows the country's code and is tagged
			// with the nationality field, which donePressed returns. A null country leaves the
			// button without a tag.
			FirebaseHelper.getCountryByCode(this, code, new FirebaseCallBack() {
				@Override
				public void onResult(boolean success, Object object) {
					CountryModel country = (CountryModel) object;
					LogHelper.debug("Country model: " + country);
					if (country != null) {
						query.id(R.id.btnNationality).text(country.getCode());
						query.id(R.id.btnNationality).tag(nationality);
					}

				}
			});

			LogHelper.debug("Issue: " + issueCountry);
			// Same lookup for the issuing country; the tag set here is what donePressed returns
			// under "issue".
			FirebaseHelper.getCountryByCode(this, issueCountry, new FirebaseCallBack() {
				@Override
				public void onResult(boolean success, Object object) {
					CountryModel country = (CountryModel) object;
					LogHelper.debug("Country model issue: " + country);
					LogHelper.debug("ON issue firebase result: " + issueCountry);
					if (country != null) {
						if (issueCountry != null && !issueCountry.isEmpty()) {
						
								query.id(R.id.btnPassportCountry).getButton().setText(country.getCode());
								query.id(R.id.btnPassportCountry).getButton().setTag(issueCountry);
							
						}

					}
				}
			});

		}
		// The friend icon is visible only when the login flag is true.
		boolean isMemeber = preferences.getBoolean("IS_LOGIN", false);
		if(isMemeber) {
			query.id(R.id.iconFren).visible();
		}else
		{
			query.id(R.id.iconFren).gone();
		}

		// onDestroy removes nameUpdater from this handler before the activity goes away.
		handler = new Handler();
		initActionBar();
		initNavigation();
		setupHeader(R.id.header, false);
		setHeaderTitle(getString(R.string.passport_and_nationality));

	}

	/** handler runnables **/
	Runnable nameUpdater = new Runnable() {
		@Override
		public void run() {
			query.id(R.id.txtPassengerName)
					.getTextView()
					.setText(
							getString(R.string.passenger) + passengerName);
		}
	};

	/**
	 * Only the passport number is validated: after cleanText it must have at least five
	 * characters, so "A123" sets an error on the field and the activity stays open.
	 */
	public void donePressed(View view) {
		Bundle passportNationality = new Bundle();

		String passportNumber = ConstantHelper.cleanText(query.id(R.id.editPassportNo).getTextView().getText().toString());
		String expiryDate = query.id(R.id.btnExpiryDate).getButton().getText()
				.toString();
		String dateOfBirth = query.id(R.id.btnDateOfBirth).getButton().getText()
				.toString();
		// Nationality and issuing country come from the button tags, not their text; they are null
		// if no lookup or picker ever set a tag.
		String nationality = (String) query.id(R.id.btnNationality).getButton()
				.getTag();

		String issueCountry = (String) query.id(R.id.btnPassportCountry).getButton()
				.getTag();
		boolean isValid = true;

		if (passportNumber == null || passportNumber.length() < 5) {
			isValid = false;
			query.id(R.id.editPassportNo).getTextView()
					.setError(getString(R.string.input_valid_passport));
		}

		if (isValid) {
			passportNationality.putString("issue", issueCountry);
			passportNationality.putString("national", nationality);
			passportNationality.putString("passport", passportNumber);
			passportNationality.putInt("child", childCount);
			passportNationality.putInt("parent", parentCount);
			// This reverses the onCreate conversion, e.g. "15 04 2030" becomes "2030-04-15".
			SimpleDateFormat from = new SimpleDateFormat("dd MM yyyy");
			SimpleDateFormat to = new SimpleDateFormat("yyyy-MM-dd");

			try {
				// If the dob cannot be parsed, neither "dob" nor "expireDate" is put, because the
				// exception skips both lines.
				passportNationality.putString("dob", to.format(from.parse(dateOfBirth)));
				passportNationality.putString("expireDate", to.format(from.parse(expiryDate)));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			Intent setIntent = new Intent();
			setIntent.putExtras(passportNationality);
			setResult(RESULT_OK, setIntent);
			finish();
		}
	}

	/**
	 * Passes the clicked view's id so that the request-18 result writes the chosen country back
	 * onto that same button.
	 */
	public void SelectCountry(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", 1);
		bundle.putInt("viewId", v.getId());
		Intent intent = new Intent(this, SearchStateActivity.class);
		GTMHolder.trackScreen(this, "Search State");
		intent.putExtras(bundle);
		startActivityForResult(intent, 18);
	}

	public void datePick(final View v) {

		// The dialog always opens on today's date, whatever the button currently shows.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		System.out.println("the selected " + day);
		final DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {

				Button b = (Button) v;
				SimpleDateFormat fromServer = new SimpleDateFormat("dd/MM/yyyy");
				// DatePicker months are zero-based, hence month + 1; picking 5 March 2031 yields
				// "5/3/2031", which is reformatted to "05 03 2031".
				String date = new String(day + "/" + (month + 1) + "/" + year);
				try {
					Date serverDate = fromServer.parse(date);
					SimpleDateFormat displayFormat = new SimpleDateFormat("dd MM yyyy");
					date = (displayFormat.format(serverDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				b.setText(date);

			}
		}, year, month, day);
			// The same method serves both date buttons; only the dialog title depends on which one
			// was tapped.
			if (v.getId() == R.id.btnExpiryDate) {
				dialog.setTitle(R.string.select_passport_expiry_date);
			} else {
				dialog.setTitle(R.string.select_date_of_birth);
			}
			dialog.show();

	}
	public void selectFren(View v) {

		Intent intent = new Intent(this, MyProfileActivity.class);
		Bundle bundle = new Bundle();
		//select fren mode in my profile activity
		bundle.putInt("type", 4);
		// Type 4 together with the passenger type; the chosen profile comes back as request 1.
		bundle.putInt("psgType", passengerType);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without data, such as a picker closed without a result intent, changes nothing.
		if (data == null) {
			return;
		}
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {

				LogHelper.debug("onActivityResult on fren pick bro");

				Bundle result = data.getExtras();
				if (result != null) {
					String expiredDate = result.getString("expireDate", "");
					final String issue = result.getString("issue", "");
					String dob = result.getString("dob", "");
					final String national = result.getString("national", "");
					String passportNumber = result.getString("passport", "");


					query.id(R.id.editPassportNo).getTextView().setText(passportNumber);
					// Profile dates come without separators, e.g. "15042030" becomes "15 04 2030";
					// an unparsable expiry also skips the dob.
					SimpleDateFormat fromServer = new SimpleDateFormat("ddMMyyyy");
					SimpleDateFormat toDisplay = new SimpleDateFormat("dd MM yyyy");
					try {
						String temp = (toDisplay.format(fromServer.parse(expiredDate)));
						query.id(R.id.btnExpiryDate).getButton().setText(temp);
						String temp2 = (toDisplay.format(fromServer.parse(dob)));
						query.id(R.id.btnDateOfBirth).getButton().setText(temp2);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// The returned codes are resolved again so the buttons show the country code
					// and keep the raw code as their tag.
					FirebaseHelper.getCountryByCode(this, national, new FirebaseCallBack() {
						@Override
						public void onResult(boolean success, Object object) {
							CountryModel country = (CountryModel) object;
							if (country != null) {
								query.id(R.id.btnNationality).getButton().setText(country.getCode());
								query.id(R.id.btnNationality).getTextView().setTag(national);
							}

						}
					});
					FirebaseHelper.getCountryByCode(this, issue, new FirebaseCallBack() {
						@Override
						public void onResult(boolean success, Object object) {
							CountryModel country = (CountryModel) object;
							if (country != null) {
								query.id(R.id.btnPassportCountry).getButton().setText(country.getCode());
								query.id(R.id.btnPassportCountry).getButton().setTag(issue);
							}
						}
					});
				}


			}} else if (requestCode == 18) {
				// The picker echoes back the viewId it was given; the button gets the name as its
				// text and the key as the tag that donePressed reads. A missing viewId defaults to
				// 0.
				if (resultCode == RESULT_OK) {
					Bundle result = data.getExtras();
					if (result != null) {
						String stateKey, stateName;
						int viewId;
						stateName = result.getString("name", "");
						stateKey = result.getString("key", "");
						viewId = result.getInt("viewId", 0);

						query.id(viewId).getButton().setText(stateName);
						query.id(viewId).getButton().setTag(stateKey);
					}
				}
			}
		}


	/** Activity destroy states **/


	@Override
	protected void onDestroy() {
		// Drops any pending nameUpdater run so it cannot touch views after destruction.
		if (handler != null) {
			handler.removeCallbacks(nameUpdater);
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Rebuilds the AQuery helper if it is null, so later view lookups have one.
		if (query==null) {
			query = new AQuery(this);
		}
		super.onResume();
	}
}
