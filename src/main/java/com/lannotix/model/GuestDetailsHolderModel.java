/*
 * Builds one GuestDetailsModel form per passenger and then finds a form for each later change by
 * its member's guest index, not its list position. Callers read selected passengers back through
 * getMembers and getAdultMembers, push edits in through the update and copy methods, and check the
 * forms with validateAll. Seat toggling, friend-and-family login and member replacement each walk
 * the whole list and rewrite several members at once, so list order affects their outcome. The
 * same GuestCallBack is handed to every form and is also used for a full redraw.
 */
package com.lannotix.model;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannotix.callback.GuestCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.util.LogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GuestDetailsHolderModel {
    SearchInfoModel searchInfo;
    Activity activity;
    BookingInfoModel bookingInfo;
    GuestCallBack callBack;
    boolean hasFriendFamily = false;

    /**
     * These hold the last value passed to the matching set methods, whether or not a guest
     * matched; expandEmergencyContact can also set isExpanded.
     */
    public boolean companyGstExpanded = false;
    public boolean isExpanded = false;

    /**
     * Filled once in the constructor, in passenger-list order.
     */
    List<GuestDetailsModel> guestModels;
    /**
     * Reset at the start of each toggleMember call and then set from the toggled guest's new seat
     * state; it decides how pax type 28 entries are shown.
     */
    boolean hasChecked = false;
    boolean isInitialized = false;


    /**
     * A null travelDate becomes the current time. The fields are assigned before initGuests
     * because it hands them to each form.
     */
    public GuestDetailsHolderModel(Activity activity, List<MemberInfoModel> guestList, boolean hasFriendFamily, GuestCallBack callBack,
                                   Date travelDate, SearchInfoModel searchInfo, BookingInfoModel bookingInfo) {
        super();
        this.searchInfo = searchInfo;
        this.hasFriendFamily = hasFriendFamily;
        this.activity = activity;
        this.callBack = callBack;
        this.bookingInfo = bookingInfo;
        if (travelDate == null)
            travelDate = new Date();

        initGuests(travelDate, guestList);
    }


    public List<MemberInfoModel> getMembers() {
        return collectMembers(false);
    }
    public List<MemberInfoModel> getAdultMembers() {
        return collectMembers(true);
    }


    /**
     * Only members whose isPaxSelected is true are kept, and with the flag set they must also have
     * pax type 1. The result is a new list of each form's getMember, in list order.
     */
    private List<MemberInfoModel> collectMembers(boolean onlyAdultsAndSelected) {
        List<MemberInfoModel> members = new ArrayList<MemberInfoModel>();
        LogHelper.log("total member counter = " + guestModels.size());
        for (GuestDetailsModel model : guestModels) {
            if (model.getMemberInfo().isPaxSelected()) {
                LogHelper.log("get pax type = " + model.getMemberInfo().getPaxTypeCode());
                LogHelper.log("get person type = " + model.getMemberInfo().getPaxType());

                if (onlyAdultsAndSelected) { // only adult passengers
                    if (model.getMemberInfo().getPaxType() == 1) {
                        members.add(model.getMember());
                    }
                } else {
                    members.add(model.getMember());
                }
            }
        }
        return members;
    }

    /**
     * The same MemberInfoModel is passed as both the third and the last argument, and the loop
     * index is passed as the form's position.
     */
    private void initGuests(Date travelDate,List<MemberInfoModel> guestList) {
        guestModels = new ArrayList<GuestDetailsModel>();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int index = 0; index < guestList.size(); index++) {
            GuestDetailsModel guestModel = new GuestDetailsModel(inflater, activity, guestList.get(index), hasFriendFamily, false, callBack, travelDate, searchInfo, bookingInfo, index,guestList.get(index));
            guestModels.add(guestModel);

        }
    }

    /**
     * Returns the live list, not a copy; only a null list gives a fresh empty one.
     */
    public List<GuestDetailsModel> getGuestDetails() {
        if (guestModels == null)
            return new ArrayList<GuestDetailsModel>();
        return guestModels;
    }

    public void resetTypeThree() {
        for (GuestDetailsModel model : guestModels) {
            if (model.getMemberInfo().getPaxType() == 3){
                model.updateDisplayName();
            }
        }
    }

    /**
     * Toggles the guest whose guest index equals guestId and clears hasSeat on the other guests,
     * except pax type -1 entries. Because hasChecked changes only when the matching guest is
     * reached, pax type 28 entries before it see false and are shown with a seat. Entries after it
     * see the new state and are hidden without a seat if that guest now has one.
     */
    public void toggleMember(int guestId) {
        hasChecked = false;
        for (GuestDetailsModel model : guestModels) {
            MemberInfoModel member = model.getMemberInfo();
            if (member.getGuestIndex() == guestId) {
                // These types are not toggled. Type 28 follows hasChecked, types 29 and 30 lose
                // their seat and refresh, and type -1 is left as is.
                if ((member.getPaxType() ==  -1) || (member.getPaxType() == 29) || (member.getPaxType() == 28) || (member.getPaxType() == 30)) {
                    if (member.getPaxType() == 28) {
                        if (hasChecked) {
                            member.setHasSeat(false);
                            model.getView().setVisibility(View.GONE);
                        }
                        else {
                            model.getView().setVisibility(View.VISIBLE);
                            member.setHasSeat(true);
                        }
                    }
                    else if (member.getPaxType() != -1) {
                        member.setHasSeat(false);
                        model.updateContactSection();
                    }
                }
                else {
                    // Any other type flips its seat, and hasChecked records whether it now has
                    // one.
                    if (member.hasSeat) {
                        member.setHasSeat(false);
                        hasChecked = false;
                    } else {
                        member.setHasSeat(true);
                        hasChecked = true;
                    }
                    model.updateContactSection();
                }

            }
            else if (member.getPaxType() == 28) {
                if (hasChecked) {
                    member.setHasSeat(false);
                    model.getView().setVisibility(View.GONE);
                }
                else {
                    model.getView().setVisibility(View.VISIBLE);
                    member.setHasSeat(true);
                }
            }
            else {
                if (member.getPaxType() != -1) {
                    member.setHasSeat(false);
                    model.updateContactSection();
                }
            }
        }
    }


    /**
     * Beyond storing loggedIn, nothing happens when it is false. Otherwise the list must be
     * non-empty. friendMember is copied into the guest whose guest index is 0, which need not be
     * the first form, and then every form switches to logged-in mode.
     */
    public void applyFriendFamily(boolean loggedIn, MemberInfoModel friendMember) {
        hasFriendFamily = loggedIn;

        if (hasFriendFamily) {
            if (guestModels.get(0).getMemberInfo().getPaxType() == -1) {
                guestModels.get(0).hideLoginPrompt();
            }
            copyMemberInfo(friendMember, 0);


            for (GuestDetailsModel model : guestModels) {
                model.setLoggedInMode(hasFriendFamily);
            }
        }

    }


    /**
     * Only the first form whose guest index matches is changed and rebound. With no match, nothing
     * happens.
     */
    public void updateMemberDetails(int index, String cabinClass, String firstName, String lastName, String airportCode, String fullName2) {
        for (GuestDetailsModel model : guestModels) {
            if (model.getMemberInfo().getGuestIndex() != index)
                continue;
            MemberInfoModel infoModel = model.getMemberInfo();
            infoModel.setCabinClass(cabinClass);
            infoModel.setGivenName(firstName);
            infoModel.setSurname(lastName);
            infoModel.setDepartureCode(airportCode);
            infoModel.setLastName(fullName2);
            model.bindGuestView(infoModel.getPaxType(), true);
            break;
        }
    }

    /**
     * Targets the first form whose guest index matches. Destination and country code are copied
     * only when the friend's destination is non-blank. Pax type 3 guests keep their own last name,
     * departure code, SolleBex number, mobile number and passenger id. Even with a null
     * friendMember, the matched form is still rebound.
     */
    public void copyMemberInfo(MemberInfoModel friendMember, int index) {
        for (GuestDetailsModel model : guestModels) {
            if (model.getMemberInfo().getGuestIndex() != index)
                continue;

            MemberInfoModel guestMember = model.getMemberInfo();
            if (friendMember != null) {
                guestMember.setGivenName(friendMember.getGivenName());
                guestMember.setSurname(friendMember.getSurname());
                guestMember.setAdultSelected(false);
                guestMember.isPrimary = false;

                LogHelper.log("is Friend family: " + guestMember.isAdultSelected);

                if ((friendMember.getDestination() != null) && (friendMember.getDestination().trim().length() > 0)) {
                    guestMember.setDestination(friendMember.getDestination());
                    guestMember.setCountryCode(friendMember.getCountryCode());
                }
                if (!(guestMember.getPaxType() == 3)) {
                    guestMember.setLastName(friendMember.getLastName());
                    guestMember.setDepartureCode(friendMember.getDepartureCode());
                    guestMember.setSolleBexNumber(friendMember.getSolleBexNumber());
                    guestMember.setMobileNumber(friendMember.getMobileNumber());
                    if ((friendMember.getPassengerId() != null) && (friendMember.getPassengerId().trim().length() > 0))
                    {
                        guestMember.setPassengerId(friendMember.getPassengerId());
                    }
                }
                guestMember.setDateOfBirth(friendMember.getDateOfBirth());
                guestMember.setLastName(friendMember.getGenderValue());
                if (guestMember.getEmail() != null)
                    guestMember.setEmail(friendMember.getEmail());
            }
            model.bindGuestView(guestMember.getPaxType(), true);
            break;
        }
    }

    /**
     * isExpanded is stored even when no guest matches. The matched form's check state and its view
     * are updated together.
     */
    public void setPersonalExpanded(boolean isExpand, int index){
        isExpanded = isExpand;


        LogHelper.log("IsExpand " + isExpand);
        for(GuestDetailsModel model : guestModels){
            if(model.getMemberInfo().getGuestIndex() == index){
                model.setEmergencyChecked(isExpand);
                model.updateEmergencyCheck();
                break;

            }
        }
    }

    /**
     * Stops at the first pax type 29 guest in every case. Only a relationship status of 1 sets
     * isExpanded and checks that guest's section.
     */
    public void expandEmergencyContact(){
        LogHelper.log("update emergency contact ");
        for(GuestDetailsModel model : guestModels) {
            if(model.getMemberInfo().getPaxType() == 29){//emergency contact
                LogHelper.log("found emergency contact !!");
                if (model.getMemberInfo().getRelationshipStatus() == 1) {
                    LogHelper.log("found emergency contact & expand!!");
                    isExpanded = true;
                    model.setEmergencyChecked(true);
                    model.updateEmergencyCheck();
                }
                break;
            }
        }
    }

    public void setCompanyGstExpanded(boolean isExpand, int index){
        companyGstExpanded = isExpand;

        LogHelper.log("Company gst isExpand: " + isExpand);

        for(GuestDetailsModel model : guestModels){
            if(model.getMemberInfo().getGuestIndex() == index){
                model.setCompanyChecked(isExpand);
                model.updateCompanyCheck();
                break;
            }
        }
    }

    /**
     * The result of validateFields is not used here; validateAll returns a verdict.
     */
    public void checkErrorPerson(int index){
        for(GuestDetailsModel model : guestModels){
            if(model.getMemberInfo().getGuestIndex() == index){
                LogHelper.log("Check Error Person Detect, Need Doctor");
                model.validateFields();
                break;
            }
        }
    }


    /**
     * valid turns false at the first failing form, but every later form still runs validateFields.
     * For example, forms that pass, fail and pass give false, and all three are checked.
     */
    public boolean validateAll() {
        boolean valid = true;
        for (GuestDetailsModel model : guestModels) {
            // emergency contact (29) and entry types -1, 28 and 30 are not validated
            if ((model.getMemberInfo().getPaxType() == -1) || (model.getMemberInfo().getPaxType() == 28) || (model.getMemberInfo().getPaxType() == 29) || (model.getMemberInfo().getPaxType() == 30)) {
                continue;
            }
            LogHelper.log("Check Error Person Detect, Need Doctor");

            if (valid) {
                valid = model.validateFields();
            } else {
                model.validateFields();
            }
        }
        return valid;
    }

    /**
     * Each form whose guest index equals replaceIndex links member, stores member's guest index
     * through setLastSsrType, and refreshes its name if it is pax type 3.
     */
    public void replaceMember(MemberInfoModel member, int replaceIndex) {
        for (GuestDetailsModel model : guestModels) {
            if (model.getMemberInfo().getGuestIndex() == replaceIndex) {
                MemberInfoModel oriMember = model.getMemberInfo();

                oriMember.setLastSsrType(member.getGuestIndex());
                oriMember.setLinkedPassenger(member);
                oriMember.setPassengerTypeCode(1);

                if (oriMember.getPaxType() == 3) {
                    model.updateDisplayName();
                }
            }
        }

        // This loop overwrites the code set above. Only pax type 1 guests whose guest index equals
        // member's get 1. Every other guest gets 0, including the replaced one unless it meets
        // both tests.
        for (GuestDetailsModel model : guestModels){
            if (model.getMemberInfo().getPaxType() == 1 && model.getMemberInfo().getGuestIndex() == member.getGuestIndex()){
                model.getMemberInfo().setPassengerTypeCode(1);
            }
            else {
                model.getMemberInfo().setPassengerTypeCode(0);
            }
        }

    }


    /**
     * The country code and destination are stored even when the form has no view. The label, the
     * phone country and the address UI change only when a view exists.
     */
    public void updateDisplayName(String countCode, String displayName, int index) {
        for (GuestDetailsModel model : guestModels) {
            if (model.getMemberInfo().getGuestIndex() != index)
                continue;
            MemberInfoModel member = model.getMemberInfo();
            member.setCountryCode(countCode);
            member.setDestination(displayName);
            View guestTmpView = model.getView();
            if (guestTmpView != null) {
                ((TextView) guestTmpView.findViewById(2131625099)).setText(displayName);
                model.updatePhoneCountryUi(countCode, member.getPaxType());
                model.updateCountryAddressUi(countCode, member.getPaxType());
            }
            break;
        }
    }


    /**
     * The 0 and false are the callback's remaining arguments for a full redraw.
     */
    public void redrawAll() {
        callBack.onGuestResult(ConnectionHolder.GuestCallBackType.DRAW_ALL, 0, false);
    }
}
