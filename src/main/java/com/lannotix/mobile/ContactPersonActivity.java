/*
 * Lets the user edit either the primary contact or the emergency (secondary) contact of a booking
 * passed in through the intent, chosen by the isEmergency extra. onCreate fills the form from the
 * booking and a localized relationship list, and locks the name and title fields unless the
 * emergency contact is being edited. donePressed checks the fields, writes them back into
 * currentBooking, and then updateBooking sends the booking through ConnectionHolder.updateContact.
 * Only a successful result returns the edited booking as the activity result, and the activity
 * closes after the user confirms the dialog.
 */
package com.lannotix.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.ContactInfoModel;
import com.lannotix.model.RelationshipModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLHelperLocalize;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ContactPersonActivity extends CustomActivity{

    /*=============================================
     =             Private Variables             =
     =============================================*/
	SharedPreferences prefs;
	/**
	 * False means the primary contact is edited and true means the secondary (emergency) contact.
	 * It is read from the intent extras and decides every later branch, including the flag sent to
	 * the server call.
	 */
	boolean isEmergency = false;
    /**
     * Maps each relationship display name shown in the spinner to its stored code. It is filled in
     * onCreate and read in both directions by findRelationshipKey and donePressed. If two
     * relationships share a name, the later one's code wins.
     */
    Map<String,String> relationshipNames = new HashMap<String, String>();
    BookingInfoModel bookingInfo;
    /**
     * The booking being edited. It is the same object as bookingInfo when extras are present and
     * stays null otherwise, which skips the whole form setup below.
     */
    BookingInfoModel currentBooking;
    AQuery query;

    /*=====  End of Variables  ======*/

    /*=============================================
     =         Override Methods (Lifecycle)        =
     =============================================*/
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contactperson);

        //========  Managers  ========//
		query = new AQuery(this);
		prefs = getSharedPreferences("AIRASIAAPP",
				Context.MODE_PRIVATE);
		//========  View, activity and lifecycle  ========//
		Bundle intentData = getIntent().getExtras();
        setupViews();
        initHeader();

        //========  Private Variables  ========//
		setHeaderButtonVisible(R.id.header_left,false);
		// Default used when no extras arrive. currentBooking is not assigned from it, so without
		// extras currentBooking stays null.
		bookingInfo = new BookingInfoModel();
		if (intentData != null) {
            bookingInfo = (BookingInfoModel) intentData.getSerializable("mmbDetails");
            isEmergency = intentData.getBoolean("isEmergency");
            currentBooking = bookingInfo;
		}

        if (isEmergency) {
            GTMHolder.trackScreen(this,"Edit Emergency Contact");
            // The contact alert is shown only for the primary contact.
            query.id(R.id.contact_alert).gone();
        } else {
            GTMHolder.trackScreen(this,"Edit Contact");
            query.id(R.id.contact_alert).visible();
        }

        setTitle(getString(isEmergency?R.string.mmb_emergency:R.string.mmb_contactperson));

        if (currentBooking != null) {
            //========  Try populate from booking  ========//
            ContactInfoModel info = null;
            if (!isEmergency) {
                info = currentBooking.getContactInfo();
            } else {
                info = currentBooking.getSecondaryContact();
            }
            boolean isMr = true;

            // Relationship names come from the localized database for the current language code,
            // and the helper is closed as soon as the list is read.
            SQLHelperLocalize db = SQLHelperLocalize.getInstance(this, false, ConstantHelper.getLanguageCode(this,null));
            List<RelationshipModel> relationships = db.getRelationships();
            db.close();

            // The array keeps one slot per list entry, so a null model leaves a null slot at its
            // index instead of shifting the later names.
            String[] relationshipKeys = new String[relationships.size()];
            for (int i = 0; i < relationships.size(); i++) {
                RelationshipModel r = relationships.get(i);
                if (r != null) {
                    relationshipKeys[i] = r.getName();
                    relationshipNames.put(r.getName(),r.getCode());
                }
            }

            ArrayAdapter<String> spinnerRelationshipAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, relationshipKeys);
            // Stays 0 (the first relationship) when there is no stored contact or its code cannot
            // be matched.
            int currentRelationshipPos = 0;

            if (info != null) {
                query.id(R.id.contact_firstName).getEditText().setText(info.getFirstName());
                query.id(R.id.contact_lastName).getEditText().setText(info.getLastName());
                query.id(R.id.contact_email).getEditText().setText(info.getEmail());
                query.id(R.id.contact_mobile).getEditText().setText(info.getMobile());
                // Any title other than "mr", in any letter case, counts as the female title.
                isMr =info.getTitle().toLowerCase().equals("mr");

                try {
                    // Turns the stored relationship code back into its display name and then into
                    // its spinner index. Any exception during the lookup leaves the position at 0.
                    currentRelationshipPos = spinnerRelationshipAdapter.getPosition(findRelationshipKey(info.getRelationship()));
                } catch (Exception e) {
                }
            }
            // The disabled button marks the selected title: for Mr the male button is disabled and
            // the female one enabled. donePressed reads this state back to build the title.
            query.id(R.id.contact_male).getButton().setEnabled(!isMr);
            query.id(R.id.contact_female).getButton().setEnabled(isMr);
            // Names and title can only be changed for the emergency contact. For the primary
            // contact, only email and mobile stay editable.
            query.id(R.id.contact_firstName).getEditText().setEnabled(isEmergency);
            query.id(R.id.contact_firstName).getEditText().setFocusable(isEmergency);
            query.id(R.id.contact_lastName).getEditText().setEnabled(isEmergency);
            query.id(R.id.contact_lastName).getEditText().setFocusable(isEmergency);
            query.id(R.id.contact_male).getButton().setClickable(isEmergency);
            query.id(R.id.contact_female).getButton().setClickable(isEmergency);
            // Each mode shows its own text block and hides the other one.
            query.id(R.id.contact_linear_info_text).getView().setVisibility(isEmergency?View.GONE:View.VISIBLE);
            query.id(R.id.contact_linear_emergency_text).getView().setVisibility(isEmergency?View.VISIBLE:View.GONE);

            if (isEmergency) {

                // Mobile tel in primary contact as default
                if (query.id(R.id.contact_mobile).getEditText().getText().toString().equals("") && currentBooking.getContactInfo() != null) {
                    // When the emergency contact has no mobile yet, the primary contact's mobile
                    // is filled in, and the user can still change it.
                    String primaryNo = currentBooking.getContactInfo().getMobile();
                    query.id(R.id.contact_mobile).getEditText().setText(primaryNo);
                }

                // The relationship spinner is only filled in emergency mode, and donePressed only
                // reads it there.
                query.id(R.id.contact_relationship).getSpinner().setAdapter(spinnerRelationshipAdapter);
                query.id(R.id.contact_relationship).getSpinner().setSelection(currentRelationshipPos);
            } else {
                // Grey text marks the locked name fields of the primary contact.
                query.id(R.id.contact_firstName).getEditText().setTextColor(getResources().getColor(R.color.grey_holo));
                query.id(R.id.contact_lastName).getEditText().setTextColor(getResources().getColor(R.color.grey_holo));
            }
            
            //========  CLICK LISTENERS  ========//
            query.id(R.id.contact_male).getButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogHelper.debug("CLICK btn male");
                    // Passes the clicked view so TitleSwitch can tell which button it was.
                    TitleSwitch(view);
                }
            });

            query.id(R.id.contact_female).getButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogHelper.debug("CLICK btn female");
                    TitleSwitch(view);
                }
            });
        }
	}

    /** Returns the relationship name shown in the spinner for a stored relationship code */
    public String findRelationshipKey(String value) {
        // Reverse lookup by scanning every entry, because the map is keyed by display name. If
        // codes repeat, the match depends on HashMap iteration order. Example: if "Spouse" maps to
        // "SP", passing "SP" returns "Spouse".
        for(Entry<String, String> entry : relationshipNames.entrySet()) {
            if(entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        // An unmatched code gives the empty string, not null.
        return "";
    }
    /*=============================================
     =                  Listeners                  =
     =============================================*/
    public void TitleSwitch(View v) {
        boolean btnMr = false;
         // Any view other than the male button counts as the female button. Clicking male disables
         // male and enables female, and clicking female does the reverse.
         if (v == query.id(R.id.contact_male).getButton()) {
             btnMr = true;
         }
        query.id(R.id.contact_male).getButton().setEnabled(!btnMr);
        query.id(R.id.contact_female).getButton().setEnabled(btnMr);
    }

    public void donePressed(View v) {
        
        String title = "MR";
        
        // An enabled male button means the female title is selected
        if (query.id(R.id.contact_male).getButton().isEnabled()) {
            title = "MS";
        }
        

        
        String firstName = query.id(R.id.contact_firstName).getEditText().getText().toString();
        String lastName = query.id(R.id.contact_lastName).getEditText().getText().toString();
        String email = query.id(R.id.contact_email).getEditText().getText().toString();
        String mobilePhone = query.id(R.id.contact_mobile).getEditText().getText().toString();
        String spinnerRelationship = null;
        if (isEmergency) {
            // Only emergency mode reads the spinner. The selected display name is mapped back to
            // its code further down.
            spinnerRelationship = query.id(R.id.contact_relationship).getSpinner().getSelectedItem().toString();
            // Emergency contacts need a relationship, both names and an email, while the mobile
            // may be empty. The primary contact needs only mobile and email, because its names are
            // locked.
            if (spinnerRelationship.equals("") || firstName.equals("") || lastName.equals("") || email.equals("")) {
                showErrorAlert(getString(R.string.errorMsg_emptyInput));
                return;
            }
        } else {
            if (mobilePhone.equals("") || email.equals("")) {
                showErrorAlert(getString(R.string.errorMsg_emptyInput));
                return;
            }
        }
        
        // Any exception while copying the fields is printed and swallowed, and updateBooking still
        // runs afterwards.
        try {
            // The primary contact must exist in both modes, because the emergency contact takes
            // its additionalInfo from it.
            ContactInfoModel info = currentBooking.getContactInfo();
            if (info == null) {
                showErrorAlert("Contact info not found!");
                return;
            }

            if (isEmergency) {
                ContactInfoModel emergencyInfo = currentBooking.getSecondaryContact();
                if (emergencyInfo == null) {
                    // With no existing emergency contact, a blank six-field model is created and
                    // then filled in.
                    emergencyInfo = new ContactInfoModel("","","","","","");
                }
                emergencyInfo.setFirstName(firstName);
                emergencyInfo.setLastName(lastName);
                emergencyInfo.setEmail(email);
                emergencyInfo.setTitle(title);
                // The emergency mobile saved here is the value in the mobile field.
                emergencyInfo.setMobile(mobilePhone);
                emergencyInfo.additionalInfo = info.additionalInfo;
                // Stores the relationship code, not the displayed name. A name missing from the
                // map gives null.
                emergencyInfo.setRelationship(relationshipNames.get(spinnerRelationship));
                currentBooking.setSecondaryContact(emergencyInfo);
            } else {
                // Only email, mobile and title change for the primary contact; its names stay as
                // they came in the booking.
                info.setEmail(email);
                info.setMobile(mobilePhone);
                info.setTitle(title);
                currentBooking.setContactInfo(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateBooking();
    }
    /*=====  End of Listeners  ======*/


    /*=============================================
     =           Private Methods (General)         =
     =============================================*/
    private void updateBooking() {
        // The progress indicator stays up until the callback runs.
        showProgress();
        // The boolean is true for the primary contact and false for the emergency contact. The
        // callback runs when the call finishes.
        ConnectionHolder.updateContact(this, this.prefs, currentBooking, !isEmergency, new ConnectionCallBack.GetBookingCallBack() {

            @Override
            public void onBookingResult(ConnectionHolder.ConnResult result, String errMsg, Object booking) {
                hideProgress();
                if (ConnectionHolder.ConnResult.SUCCESS == result) {
                    Bundle bundle = new Bundle();
                    // The result carries the locally edited currentBooking; the booking object
                    // given to the callback is not used.
                    bundle.putSerializable("resultBooking", currentBooking);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);

                    AlertDialog.Builder builder = new AlertDialog.Builder(ContactPersonActivity.this);
                    if (isEmergency) {
                        builder.setMessage(getString(R.string.changesuccess_emergency));
                    } else {
                        builder.setMessage(getString(R.string.changesuccess_contact));
                    }


                    builder.setCancelable(true);
                    builder.setPositiveButton(getString(R.string.dialog_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The activity closes only after the user confirms the success
                                    // dialog.
                                    finish();
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    // On failure the activity stays open with the edits in place, so the user can
                    // press done again.
                    showErrorAlert(errMsg);
                }
            }
        });
    }
    /*=====  End of Private Method(General)  ======*/

}
