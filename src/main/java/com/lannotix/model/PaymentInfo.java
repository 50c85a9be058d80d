/*
 * Holds the payment state of one booking: the payment groups on offer (payOptions), which group
 * and which entry inside it are chosen (selectedID and subId), and the card, bank and request
 * details gathered for the chosen method. The selection lookups take the group at position
 * selectedID and then read subId against that group's pay methods or, in the saved-card case, its
 * saved-card list. Most lookups fall back to a new empty PayMethodModel rather than null.
 * Reordering payOptions after selectedID is set makes selectedID name whichever group now sits at
 * that position.
 */
package com.lannotix.model;

import com.lannotix.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class PaymentInfo {

    //payment method
    public static final int INTERNET_BANKING = 1;
    public static final int CREDIT_CARD = 2;
    public static final int BIG_CLICK = 3;
    public static final int PAYPAL = 4;
    public static final int COUNTER_PAYMENT = 5;
    public static final int WE_CHAT = 6;
    public static final int BRIRAZO_CARD = 7;
    public static final int MYCARDS_CC = 8;
    public static final int WALLET = 9;
    public static final int DEFAULT_SELECT = -1;
    public boolean isDomestic = true;
    public String fingerPrint = "";
    public String changeFlightDisclaimer = "";
    String requestForm = "";
    String cardIssuer;
    String expireMonth;
    String expireYear;
    String verificationCode;
    String issueCountry;
    String customerId;
    String embossName;
    String accountNumber;
    String bankId;
    String merchant;
    String virtualNo;
    String recordLocator = "";
    String requestLink = "";
    String gwId;
    // index into payOptions
    int selectedID = 0;
    /**
     * -1 means no entry is chosen inside the selected group; getPayMethod and getSelectedPayMethod
     * then answer an empty PayMethodModel, and getSelectedCard answers null.
     */
    int subId = -1;
    List<PaymentOptionModel> payOptions;
    BigPointInfoModel bigPointOptions;
    public String selectedBankID = "";
    boolean saveCard;
    public String cardInfo = "";
    CompanyDetails mDetails = null;
    /**
     * When false and the selected group is MYCARDS_CC with a saved-card list, getSelectedPayMethod
     * reads subId against the saved cards instead of the group's pay methods.
     */
    public boolean selectedCreditCard = false;
    public String paymentPromoMessage = "";
    public String paymentPromoErrorMessage = "";
    public String paymentPromoErrorDeeplink = "";

    /**
     * Any miss gives a new empty PayMethodModel: an empty list, selectedID past the end, a group
     * without methods, or subId of -1 or past the end. Example: with selectedID 1 and a group 1
     * holding two methods, subId 1 returns the second method and subId 2 returns an empty model.
     */
    public PayMethodModel getPayMethod() {

        if (payOptions.size() != 0 && payOptions.size() > selectedID) {

            if (payOptions.get(selectedID).getPayMethods() != null && payOptions.get(selectedID).getPayMethods().size() > 0) {

                if (subId != -1 && subId < payOptions.get(selectedID).getPayMethods().size()) {
                    return payOptions.get(selectedID).getPayMethods().get(subId);
                } else {
                    return new PayMethodModel();
                }

            } else {
                return new PayMethodModel();
            }

        }

        return new PayMethodModel();
    }


    /**
     * Builds a flat display list in payOptions order. A MYCARDS_CC group becomes one new entry
     * labelled "Credit card". Each method of an INTERNET_BANKING, WE_CHAT, PAYPAL or WALLET group
     * is added with payType set to the group id. Groups with other ids add nothing, and null or
     * empty payOptions give an empty list. Example: groups [MYCARDS_CC, PAYPAL with 2 methods,
     * CREDIT_CARD] give three entries.
     */
    public List<PayMethodModel> getPaymentListCN() {
        List<PayMethodModel> mPaymentList = new ArrayList<>();

        if (payOptions != null && payOptions.size() > 0) {

            for (int i = 0; i < payOptions.size(); i++) {

                PaymentOptionModel item = payOptions.get(i);

                if (item.getPayId() == MYCARDS_CC) {
                    PayMethodModel mPayMethod = new PayMethodModel();
                    mPayMethod.setBrandName("Credit card");
                    mPayMethod.payType = MYCARDS_CC;
                    mPaymentList.add(mPayMethod);


                } else if (item.getPayId() == INTERNET_BANKING) {

                    int size = item.getPayMethods().size();
                    List<PayMethodModel> modelList = item.getPayMethods();
                    for (int a = 0; a < size; a++) {

                        LogHelper.debug("DD model size: " + size);

                        PayMethodModel mPayMethod = modelList.get(a);

                        mPayMethod.setBrandName(mPayMethod.getBrandName());
                        mPayMethod.setBrandLogo(mPayMethod.getBrandLogo());
                        mPayMethod.setBankId(mPayMethod.getBankId());
                        // The method is the element held in the group's list, not a new object, so
                        // the group's own entry gets this payType too.
                        mPayMethod.payType = item.getPayId();
                        mPaymentList.add(mPayMethod);

                    }

                } else if (item.getPayId() == WE_CHAT) {

                    int size = item.getPayMethods().size();
                    List<PayMethodModel> modelList = item.getPayMethods();
                    for (int a = 0; a < size; a++) {

                        LogHelper.debug("Wechat size: " + size);


                        PayMethodModel mPayMethod = modelList.get(a);

                        mPayMethod.setBrandName(mPayMethod.getBrandName());
                        mPayMethod.setBrandLogo(mPayMethod.getBrandLogo());
                        mPayMethod.setBankId(mPayMethod.getBankId());
                        mPayMethod.payType = item.getPayId();
                        mPaymentList.add(mPayMethod);

                    }

                } else if (item.getPayId() == PAYPAL) {

                    int size = item.getPayMethods().size();
                    List<PayMethodModel> modelList = item.getPayMethods();
                    for (int a = 0; a < size; a++) {

                        LogHelper.debug("PayPal model size: " + size);

                        PayMethodModel mPayMethod = modelList.get(a);

                        mPayMethod.setBrandName(mPayMethod.getBrandName());
                        mPayMethod.setBrandLogo(mPayMethod.getBrandLogo());
                        mPayMethod.setBankId(mPayMethod.getBankId());
                        mPayMethod.payType = item.getPayId();
                        mPaymentList.add(mPayMethod);
                    }

                } else if (item.getPayId() == WALLET) {

                    int size = item.getPayMethods().size();
                    List<PayMethodModel> modelList = item.getPayMethods();
                    for (int a = 0; a < size; a++) {

                        LogHelper.debug("WAllet model size: " + size);

                        PayMethodModel mPayMethod = modelList.get(a);

                        mPayMethod.setBrandName(mPayMethod.getBrandName());
                        mPayMethod.setBrandLogo(mPayMethod.getBrandLogo());
                        mPayMethod.setBankId(mPayMethod.getBankId());
                        mPayMethod.payType = item.getPayId();
                        mPaymentList.add(mPayMethod);
                    }

                }

            }

        } else {
            return mPaymentList;
        }


        return mPaymentList;
    }

    /**
     * Returns the position of the first group whose payId equals groupId, for use as selectedID.
     * When no group matches it returns 0, the same value as a match at the first position.
     */
    public int getPaymentPosition(int groupId) {

        for (int i = 0; i < payOptions.size(); i++) {
            if (payOptions.get(i).getPayId() == groupId) {
                return i;
            }

        }

        return 0;
    }

    /**
     * Reads subId against the selected group's saved-card list whatever selectedCreditCard holds.
     * It returns null, not an empty model, when that list is null or subId is out of range,
     * including -1.
     */
    public PayMethodModel getSelectedCard() {
        PayMethodModel payMethodModel = null;
        List<PayMethodModel> changeModelList = getSelectedPayType().getSavedCardList();
        int pos = getSubId();
        if (changeModelList != null && pos >= 0 && pos < changeModelList.size()) {
            payMethodModel = changeModelList.get(pos);
        }
        return payMethodModel;
    }

    /**
     * Follows the same walk as getPayMethod, except that a MYCARDS_CC group with
     * selectedCreditCard false and a saved-card list switches the source to the saved cards.
     * Example: on a MYCARDS_CC group with three saved cards, selectedCreditCard false and subId 2
     * return the third saved card; with selectedCreditCard true the same subId indexes the group's
     * pay methods. The numbered "stop" tags show which fallback produced the empty model.
     */
    public PayMethodModel getSelectedPayMethod() {

        if (payOptions != null && payOptions.size() > 0) {

            if (getPayMethod() == null) {
                LogHelper.debug("stop 2");
                return new PayMethodModel();
            }
            List<PayMethodModel> payModel = payOptions.get(selectedID).getPayMethods();

            if (!selectedCreditCard && getSelectedPayType().getPayId() == MYCARDS_CC && payOptions.get(selectedID).getSavedCardList() != null) {
                payModel = payOptions.get(selectedID).getSavedCardList();
            }

            if (payModel != null && payModel.size() > 0) {

                if (subId != -1 && subId < payModel.size()) {
                    return payModel.get(subId);
                } else {
                    LogHelper.debug("stop 4");
                    return new PayMethodModel();
                }

            } else {
                LogHelper.debug("stop 3");
                return new PayMethodModel();
            }

        } else {
            LogHelper.debug("stop 1");
            return new PayMethodModel();
        }


    }

    /**
     * Returns the group at selectedID, or a new empty PaymentOptionModel when payOptions is null
     * or empty.
     */
    public PaymentOptionModel getSelectedPayType() {

        if (payOptions != null && payOptions.size() > 0) {
            return payOptions.get(selectedID);
        } else {
            return new PaymentOptionModel();
        }

    }


    /**
     * Every space is removed, so "1234 5678" is stored as "12345678"; the argument must not be
     * null.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber.replace(" ", "");
    }

    /**
     * The Boolean is unboxed into a primitive field, so a null argument throws
     * NullPointerException.
     */
    public void setSaveCard(Boolean data) {
        this.saveCard = data;
    }


    /**
     * Moves every group with payId 2 to the front and keeps the relative order inside both parts.
     * Example: ids [1, 2, 6, 2] become [2, 2, 1, 6]. payOptions is replaced by a new list, so the
     * list given to setPayOptions keeps its order, and a null payOptions becomes an empty list.
     */
    public void setSortedMethod() {
        List<PaymentOptionModel> tempPayOptions = new ArrayList<>();
        List<PaymentOptionModel> tempPayList = new ArrayList<>();

        if (payOptions != null && payOptions.size() > 0) {

            for (int i = 0; i < payOptions.size(); i++) {

                PaymentOptionModel item = payOptions.get(i);

                if (item.getPayId() == 2) {
                    tempPayOptions.add(item);
                } else {
                    tempPayList.add(item);
                }

            }

        }

        tempPayOptions.addAll(tempPayList);
        payOptions = tempPayOptions;
    }


    public String getAccountNumber() {
        return accountNumber;
    }

    public BigPointInfoModel getBigPointModel() {
        return bigPointOptions;
    }

    public String getCardIssuer() {
        return cardIssuer;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEmbossName() {
        return embossName;
    }

    public String getExpireMonth() {
        return expireMonth;
    }

    public String getExpireYear() {
        return expireYear;
    }

    public String getGwId() {
        return gwId;
    }

    public String getIssueCountry() {
        return issueCountry;
    }

    public List<PaymentOptionModel> getPayOptions() {
        return payOptions;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public String getRequestForm() {
        return requestForm;
    }

    public String getRequestLink() {
        return requestLink;
    }

    public boolean getSaveCard() {
        return saveCard;
    }

    public int getSubId() {
        return subId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getVirtualNo() {
        return virtualNo;
    }

    public CompanyDetails getmDetails() {
        return mDetails;
    }

    public void setBigPointModel(BigPointInfoModel model) {
        this.bigPointOptions = model;
    }

    public void setCardIssuer(String cardIssuer) {
        this.cardIssuer = cardIssuer;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmbossName(String embossName) {
        this.embossName = embossName;
    }

    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public void setIssueCountry(String issueCountry) {
        this.issueCountry = issueCountry;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here until
     * setSortedMethod swaps in a new one.
     */
    public void setPayOptions(List<PaymentOptionModel> payOptions) {
        this.payOptions = payOptions;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public void setRequestForm(String requestForm) {
        this.requestForm = requestForm;
    }

    public void setRequestLink(String requestLink) {
        this.requestLink = requestLink;
    }

    /**
     * Takes a position in payOptions, such as the result of getPaymentPosition, not a group id; no
     * bounds check is made here.
     */
    public void setSelectedID(int selectedID) {
        this.selectedID = selectedID;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setVirtualNo(String virtualNo) {
        this.virtualNo = virtualNo;
    }

    public void setmDetails(CompanyDetails mDetails) {
        this.mDetails = mDetails;
    }



}
