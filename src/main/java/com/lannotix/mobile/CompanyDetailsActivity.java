/*
 * Edits company registration details (name, tax code, phone, fax, country and address) and returns
 * them to the caller as a serialized CompanyDetails. onCreate fills the fields from a "company"
 * extra and makes each row focus its input when tapped. Country and address are picked in
 * SearchStateActivity with request 18, and onActivityResult writes the picked name as text and the
 * key as tag onto the view whose id was sent. StatePopUp needs a country tag first and fetches its
 * states through ConnectionHolder before opening the picker. donePressed requires every field and
 * finishes with RESULT_OK only when all are filled.
 */
package com.lannotix.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.model.CompanyDetails;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.FocusViewClickListener;
import com.lannotix.util.SQLHelperLocalize;
import com.androidquery.AQuery;

public class CompanyDetailsActivity extends CustomActivity {
	AQuery query;
	CompanyDetails companyDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_details);

		query = new AQuery(this);
		initActionBar();
		initNavigation();
		setupHeaderTitle(R.id.header, getResources().getString(R.string.COMPANY_DETAIL));
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			companyDetails = (CompanyDetails) extras.getSerializable("company");
			if (companyDetails != null) {
				bindCompanyDetails();
			}
		}
		bindClickListeners();
	}

	/**
	 * Tapping a row label moves focus to its input; the country and address rows use the
	 * constructor form without the activity.
	 */
	private void bindClickListeners() {
		query.id(R.id.regName).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.editRegName, this));
		query.id(R.id.regTax).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.editTaxName, this));
		query.id(R.id.regPhone).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.editPhone, this));
		query.id(R.id.regFax).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.editFaxName, this));
		query.id(R.id.regPinCode).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.pinCode));
		query.id(R.id.regAddressRow).getView()
				.setOnClickListener(new FocusViewClickListener(R.id.regAddress));
	}

	private void bindCompanyDetails() {
		query.id(R.id.editRegName).text(companyDetails.getName());
		query.id(R.id.editTaxName).text(companyDetails.getTaxCode());
		query.id(R.id.editPhone).text(companyDetails.getPhone());
		query.id(R.id.editFaxName).text(companyDetails.getFax());
		// The country is shown by its localized name while the code stays in the tag, which
		// donePressed validates and returns; the helper is closed once the name is read.
		SQLHelperLocalize sqlHelperLocalize = SQLHelperLocalize.getInstance(this, false,
				ConstantHelper.getLanguage((Context) this, (SharedPreferences) null));
		String name = sqlHelperLocalize.getCountryName(companyDetails.getCountryCode());
		query.id(R.id.pinCode).getView().setTag(companyDetails.getCountryCode());
		query.id(R.id.pinCode).text(name);
		sqlHelperLocalize.close();
		// The address id travels in the tag; without it, donePressed rejects the address even if
		// text is shown.
		query.id(R.id.regAddress).getView().setTag(companyDetails.getAddressId());
		query.id(R.id.regAddress).text(companyDetails.getAddress());

	}

	/**
	 * Every field is checked on each press: a failing one gets an empty error marker, and a
	 * passing one has its error cleared, so the marks always match this attempt.
	 */
	public void donePressed(View v) {
		/* check if valid */

		String companyCode, taxCode, pinCode, telephone, address, fax, addressId;
		boolean isValid = true;
		companyCode = query.id(R.id.editRegName).getText().toString();
		taxCode = query.id(R.id.editTaxName).getText().toString();
		pinCode = (String) query.id(R.id.pinCode).getTag();
		telephone = query.id(R.id.editPhone).getText().toString();
		address = query.id(R.id.regAddress).getText().toString();
		addressId = (String) query.id(R.id.regAddress).getTag();
		fax = query.id(R.id.editFaxName).getText().toString();

		CompanyDetails details = new CompanyDetails();
		if (companyCode != null && companyCode.length() > 0) {
			details.setName(companyCode);
			query.id(R.id.editRegName).getEditText().setError(null);
		} else {
			query.id(R.id.editRegName).getEditText().setError("");
			isValid = false;
		}

		if (taxCode != null && taxCode.length() > 0) {
			details.setTaxCode(taxCode);
			query.id(R.id.editTaxName).getEditText().setError(null);
		} else {

			query.id(R.id.editTaxName).getEditText().setError("");
			isValid = false;
		}

		// pinCode holds the country code taken from the country button's tag, not its displayed
		// name.
		if (pinCode != null && pinCode.length() > 0) {
			details.setCountryCode(pinCode);
			query.id(R.id.pinCode).getButton().setError(null);
		} else {
			query.id(R.id.pinCode).getButton().setError("");
			isValid = false;
		}

		if (telephone != null && telephone.length() > 0) {
			details.setPhone(telephone);
			query.id(R.id.editPhone).getEditText().setError(null);
		} else {
			query.id(R.id.editPhone).getEditText().setError("");
			isValid = false;
		}

		// Validity depends on the address id; the address text is stored only when the id is
		// present.
		if (addressId != null && addressId.length() > 0) {
			details.setAddressId(addressId);
			details.setAddress(address);
			query.id(R.id.regAddress).getButton().setError(null);
		} else {
			query.id(R.id.regAddress).getButton().setError("");
			isValid = false;

		}
		// Fax counts as compulsory too; an empty fax blocks the result like any other field.
		if (fax != null && fax.length() > 0) {
			details.setFax(fax);
			query.id(R.id.editFaxName).getEditText().setError(null);
		} else {
			isValid = false;
			query.id(R.id.editFaxName).getEditText().setError("");
		}

		if (isValid) {
			Bundle companyDetail = new Bundle();
			companyDetail.putSerializable("companyDetails", details);
			Intent setIntent = new Intent();
			setIntent.putExtras(companyDetail);
			setResult(RESULT_OK, setIntent);
			finish();
		} else {
			/* show error */
			showErrorDialog(getString(R.string.fill_compulsory_fields));
		}

	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The view whose id was sent to the picker gets the picked name as its text and the key as
		// its tag; for the address button that key becomes the address id.
		if (requestCode == 18) {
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

	/**
	 * Sends the tapped view's id so the picked country is written back to that view.
	 */
	public void CountryPopUp(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", 1);
		bundle.putInt("viewId", v.getId());
		Intent intent = new Intent(this, SearchStateActivity.class);
		GTMHolder.trackScreen(this, "Search State");
		intent.putExtras(bundle);
		startActivityForResult(intent, 18);
	}

	public void StatePopUp(final View v) {
		// States can only be listed for a chosen country, so without a country tag the user sees
		// an error dialog instead.
		final String countryCode = (String) query.id(R.id.pinCode).getView().getTag();
		if (countryCode != null && !countryCode.isEmpty()) {
			showLoading();
			ConnectionHolder
					.getStateList(this, countryCode, new ConnectionCallBack.GetBookingCallBack() {

						@Override
						public void onBookingResult(ConnectionHolder.ConnResult status, String responseMessage, Object object) {
							// Loading is hidden and the picker opens whatever the result; when no
							// state data came back, "stateList" is simply left out of the bundle.
							CompanyDetailsActivity.this.hideLoading();
							Bundle bundle = new Bundle();
							if (object != null) {
								bundle.putString("stateList", object.toString());
							}
							bundle.putInt("type", 1);
							bundle.putInt("viewId", v.getId());
							bundle.putString("departCode", countryCode);
							// The picker also receives the country code and the province flag, and
							// it echoes the viewId back through request 18 to the same handler as
							// the country picker.
							bundle.putBoolean("province", true);
							Intent intent = new Intent(CompanyDetailsActivity.this, SearchStateActivity.class);
							GTMHolder.trackScreen(CompanyDetailsActivity.this.getApplicationContext(), "Search State");
							intent.putExtras(bundle);
							CompanyDetailsActivity.this.startActivityForResult(intent, 18);
						}
					});
		} else
			showErrorDialog(getString(R.string.select_country));
	}
}
