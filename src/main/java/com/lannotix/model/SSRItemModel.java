/*
 * Describes one special service request offered or chosen for a flight leg, such as a bag, meal,
 * drink, seat or insurance, with its codes, fees, price, images and nested bundle and drink items.
 * setCategoryMapping turns a category name into the int in categType, and getSSRCategory turns
 * that int back into a name; the two tables do not cover the same entries, so some values do not
 * round-trip. sortList orders baggage choices by baggageOrder and zeroBaggageItem builds the
 * "none" choice. The two convert methods turn a chosen item into JSON for requests, sending
 * ssrCodeOriginal in place of ssrCode when it has text.
 */
package com.lannotix.model;

import android.content.Context;

import com.lannotix.mobile.R;
import com.lannotix.util.LogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SSRItemModel implements Serializable {

    /**
     * The category codes stored in categType are not declared in numeric order, and
     * setCategory(int) accepts any int.
     */
    public static final int EMPTY_BAG_ORDER_NUM = -1;
    public static final int InfoInsurance = 1;
    public static final int InfoBaggageOffset = 15;
    public static final int InfoMeal = 3;
    public static final int InfoMeal2 = 17;
    public static final int InfoMealBundle = 4;
    public static final int InfoMealBundle2 = 18;
    public static final int InfoBaggage = 2;
    public static final int InforWheelChair = 5;
    public static final int InfoComfortKit = 6;
    public static final int InfoSportEquip = 7;
    public static final int InfoInflightEntertainment = 8;
    public static final int InfoDutyFree = 9;
    public static final int InfoDuvet = 10;
    public static final int InfoSnack = 13;
    public static final int InfoSnackOffset = 14;
    public static final int InfoFreeInsurance = 20;
    public static final int InfoDrink = 21;
    public static final int InfoDrink2 = 22;
    public static final int InfoBus = 23;
    public static final int InfoEzPayBaggage = 24;
    public static final int InfoEzPayMeal = 25;
    public static final int InfoRedCarpet = 26;
    public static final int InfoOneMeal = 19;
    public static final int InfoSeatOffset = 16;
    public static final int InfoSeat = 11;
    public static final int InfoUnknown = 12;
    String ssrCode;
    String ssrName;
    /**
     * When not empty, this is sent as SSRCode by both JSON methods in place of ssrCode.
     */
    String ssrCodeOriginal;
    String descripion;
    String feeCode;
    String ssrNumber;
    String feeNumber;
    int complimentary;
    List<Object> charges;
    double payTotal;
    String available;
    String category;
    String headerCode;
    int quantity;
    double amountTotal = 0D;
    /**
     * Starts as InfoUnknown; setCategoryMapping leaves it unchanged for a name it does not list.
     */
    int categType = InfoUnknown;
    int ssrCodeType = 0;

    int legKey = 0;
    /**
     * The sort key used by sortList.
     */
    int baggageOrder;
    int sportOrder;
    String image;
    String largeImage;
    boolean isDepart = false;
    /**
     * The add and get methods create bundleList and drinkList on first use, so a null stored by
     * setBundleList or setDrinks is replaced there by an empty list.
     */
    List<SSRItemModel> bundleList;
    /**
     * Sent as ComplimentaryDrinks.Status by convertToUpsellObject; when true, a DrinksInfo entry
     * is also added.
     */
    public boolean drinkStatus = false;
    List<SSRItemModel> drinkList;
    /**
     * Set by zeroBaggageItem to mark the "none" placeholder.
     */
    public boolean isEmptyItem = false;

    /**
     * Bubble sort in place by ascending baggageOrder, which returns the same list object, or null
     * for null. Each pass pushes the largest remaining order to the end. Because the swap test is
     * >= 0, equal neighbours trade places too, so items with the same order do not keep their
     * input order. Example: orders [3, 1, 2] become [1, 3, 2] and then [1, 2, 3] in the first
     * pass, and the second pass swaps nothing.
     */
    public static List<SSRItemModel> sortList(List<SSRItemModel> list) {

        if (list == null) {
            return null;
        }

        for (int i = list.size() - 1; i > 0; i--) {
            for (int j = 0; j < i; j++) {

                if (list.get(j).getBaggageOrder() - list.get(j + 1).getBaggageOrder() >= 0) {
                    SSRItemModel temp = list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, temp);
                }

            }
        }

        LogHelper.debug("Sorting Result");
        for (int k = 0; k < list.size(); k++) {
            LogHelper.debug("Sorted Bag " + list.get(k).getBaggageOrder());
        }

        return list;
    }

    /**
     * Builds the entry chosen for no bag or no sport equipment. It has a zero amount, isEmptyItem
     * set to true, a fixed code for each kind and the matching localized text. The context is only
     * used to read that string and is not kept.
     */
    public static SSRItemModel zeroBaggageItem(Context context, boolean isBaggage) {

        SSRItemModel ssrItemModel = new SSRItemModel();
        ssrItemModel.isEmptyItem = true;
        ssrItemModel.setAmountTotal(0.0);
        if (isBaggage) {
            ssrItemModel.setSsrCode("0000");
            ssrItemModel.setDescripion(context.getString(R.string.no_baggage));
        } else {
            ssrItemModel.setSsrCode("0001");
            ssrItemModel.setDescripion(context.getString(R.string.no_sport_equipment));
        }
        return ssrItemModel;
    }

    /**
     * A null argument still creates the list but adds nothing.
     */
    public void addBundle(SSRItemModel obj) {

        if (bundleList == null) {
            bundleList = new ArrayList<>();
        }

        if (obj != null) {
            bundleList.add(obj);
        }

    }

    /**
     * Follows the same rule as addBundle, for drinkList.
     */
    public void addDrink(SSRItemModel obj) {

        if (drinkList == null) {
            drinkList = new ArrayList<>();
        }

        if (obj != null) {
            drinkList.add(obj);
        }
    }

    /**
     * Returns null when ssrCode is null or empty, since getSsrCode turns null into "", and also
     * when JSONObject throws. AmountTotal is written as a number here.
     */
    public JSONObject convertToJsonObject() {

        if (getSsrCode() == null || getSsrCode().length() == 0) {
            return null;
        }

        try {

            JSONObject node = new JSONObject();
            if (getSsrCodeOriginal() != null && getSsrCodeOriginal().length() > 0) {
                node.put("SSRCode", getSsrCodeOriginal());
            } else {
                node.put("SSRCode", getSsrCode());
            }
            node.put("SSRNumber", getSsrNumber());
            node.put("FeeCode", getFeeCode());
            node.put("FeeNumber", getFeeNumber());
            node.put("AmountTotal", getAmountTotal());
            node.put("Category", getCategory());

            return node;

        } catch (JSONException e) {
            LogHelper.error("SSRItemModel, convertToJsonObject(), JSONException: " + e.getMessage());
        }

        return null;
    }

    // builds the upsell request object for this SSR, including complimentary drinks
    public JSONObject convertToUpsellObject() {

        if (getSsrCode() == null || getSsrCode().length() == 0) {
            return null;
        }

        try {

            JSONObject node = new JSONObject();
            if (getSsrCodeOriginal() != null && getSsrCodeOriginal().length() > 0) {
                node.put("SSRCode", getSsrCodeOriginal());
            } else {
                node.put("SSRCode", getSsrCode());
            }
            node.put("SSRNumber", getSsrNumber());
            node.put("FeeCode", getFeeCode());
            node.put("FeeNumber", getFeeNumber());
            // Here AmountTotal goes out as a string, so 12.5 is sent as "12.5", while
            // convertToJsonObject sends the number.
            node.put("AmountTotal", String.valueOf(getAmountTotal()));
            node.put("Category", getCategory());
            JSONObject data = new JSONObject();
            data.put("Status", drinkStatus);
            // Status is always sent; the DrinksInfo entry with its single fixed coffee code is
            // added only when drinkStatus is true.
            if (drinkStatus) {
                JSONObject drinkInfo = new JSONObject();
                drinkInfo.put("Coffee", "CFAK");
                data.put("DrinksInfo", drinkInfo);
            }

            node.put("ComplimentaryDrinks", data);

            return node;

        } catch (JSONException e) {
            LogHelper.error("Error upsell object: " + e.getMessage());
        }

        return null;
    }

    public List<SSRItemModel> getBundleList() {

        if (bundleList == null) {
            bundleList = new ArrayList<>();
        }

        return bundleList;
    }

    /**
     * Returns descripion when it has text. Otherwise it returns "" only when ssrCode is also null
     * or empty; with a code present it returns the stored value unchanged, which may be null or
     * "".
     */
    public String getDescripion() {

        if (descripion != null && descripion.length() > 0) {
            return descripion;
        }

        if (ssrCode == null || ssrCode.length() == 0) {
            return "";
        }

        return descripion;
    }

    public List<SSRItemModel> getDrinks() {

        if (drinkList == null) {
            drinkList = new ArrayList<>();
        }

        return drinkList;
    }

    /**
     * Only the reference is replaced, so a list obtained earlier from getDrinks keeps its items.
     */
    public void removeAllDrinks() {
        drinkList = null;
        drinkList = new ArrayList<>();
    }

    /**
     * Removes only the first bundle item whose code equals code. getSsrCode never returns null, so
     * items with no code compare as "", and a null code removes nothing.
     */
    public void removeBundle(String code) {

        if (bundleList == null || bundleList.size() <= 0) {
            return;
        }

        for (int i = 0; i < bundleList.size(); i++) {
            SSRItemModel model = bundleList.get(i);

            if (model.getSsrCode().equals(code)) {
                bundleList.remove(i);
                return;
            }
        }
    }

    /**
     * Follows the same first-match rule as removeBundle, on drinkList.
     */
    public void removeDrink(String code) {

        if (drinkList == null || drinkList.size() <= 0) {
            return;
        }

        for (int i = 0; i < drinkList.size(); i++) {
            SSRItemModel model = drinkList.get(i);

            if (model.getSsrCode().equals(code)) {
                drinkList.remove(i);
                return;
            }
        }
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Matches the name ignoring case, sets categType and stores the name as given. A null or empty
     * name sets InfoUnknown and "". Any other unlisted name, including "Snack" and "Baggage
     * Discount" that getSSRCategory can return, stores the name but leaves categType at its
     * earlier value. For a round trip the match strings must equal getSSRCategory's names, such as
     * "comforkit" for "ComforKit" and "1 Meal" with its space.
     */
    public void setCategoryMapping(String categoryName) {

        if (categoryName == null || categoryName.length() == 0) {
            categType = InfoUnknown;
            this.category = "";
            return;
        }

        this.category = categoryName;

        if (categoryName.equalsIgnoreCase("baggage")) {
            categType = InfoBaggage;
        } else if (categoryName.equalsIgnoreCase("meal")) {
            categType = InfoMeal;
        } else if (categoryName.equalsIgnoreCase("meal2")) {
            categType = InfoMeal2;
        } else if (categoryName.equalsIgnoreCase("mealbundle")) {
            categType = InfoMealBundle;
        } else if (categoryName.equalsIgnoreCase("mealbundle2")) {
            categType = InfoMealBundle2;
        } else if (categoryName.equalsIgnoreCase("drinkbundle2")) {
            categType = InfoDrink2;
        } else if (categoryName.equalsIgnoreCase("drinkbundle")) {
            categType = InfoDrink;
        } else if (categoryName.equalsIgnoreCase("wheelchair")) {
            categType = InforWheelChair;
        } else if (categoryName.equalsIgnoreCase("comforkit")) {
            categType = InfoComfortKit;
        } else if (categoryName.equalsIgnoreCase("sportequip")) {
            categType = InfoSportEquip;
        } else if (categoryName.equalsIgnoreCase("inflightentertainment")) {
            categType = InfoInflightEntertainment;
        } else if (categoryName.equalsIgnoreCase("dutyfree")) {
            categType = InfoDutyFree;
        } else if (categoryName.equalsIgnoreCase("duvet")) {
            categType = InfoDuvet;
        } else if (categoryName.equalsIgnoreCase("insurance")) {
            categType = InfoInsurance;
        } else if (categoryName.equalsIgnoreCase("freeinsurance")) {
            categType = InfoFreeInsurance;
        } else if (categoryName.equalsIgnoreCase("1 Meal")) {
            categType = InfoOneMeal;
        } else if (categoryName.equalsIgnoreCase("baggageoffset")) {
            categType = InfoBaggageOffset;
        } else if (categoryName.equalsIgnoreCase("SnackOffset")) {
            categType = InfoSnackOffset;
        } else if (categoryName.equalsIgnoreCase("seatoffset")) {
            categType = InfoSeatOffset;
        } else if (categoryName.equalsIgnoreCase("Bus")) {
            categType = InfoBus;
        } else if (categoryName.equalsIgnoreCase("RedCarpet")) {
            categType = InfoRedCarpet;
        }

    }

    /**
     * Sets the code first and then derives the name through getSSRCategory. Codes that have no
     * name there, such as InfoSeat, InfoUnknown, InfoBaggageOffset and InfoSeatOffset, store an
     * empty category.
     */
    public void setCategory(int Category) {
        categType = Category;
        setCategory(getSSRCategory());
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public String getAvailable() {
        return available;
    }

    public int getBaggageOrder() {
        return baggageOrder;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryType() {
        return categType;
    }

    public List<Object> getCharges() {
        return charges;
    }

    /**
     * Returns amountTotal; the charges list is not summed.
     */
    public double getChargesTotal() {
        return amountTotal;
    }

    public int getComplimentary() {
        return complimentary;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public String getFeeNumber() {
        return feeNumber;
    }

    public String getImage() {
        return image;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public int getLegKey() {
        return legKey;
    }

    public double getPayTotal() {
        return payTotal;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * The default branch gives "" for any code without a name. Example: InfoDrink2 (22) gives
     * "DrinkBundle2", which setCategoryMapping maps back to 22.
     */
    public String getSSRCategory() {

        String name = "";
        switch (categType) {
            case InfoBaggage:
                name = "Baggage";
                break;
            case InfoMeal:
                name = "Meal";
                break;
            case InfoMealBundle:
                name = "MealBundle";
                break;
            case InfoMeal2:
                name = "Meal2";
                break;
            case InfoMealBundle2:
                name = "MealBundle2";
                break;
            case InforWheelChair:
                name = "WheelChair";
                break;
            case InfoComfortKit:
                name = "ComforKit";
                break;
            case InfoSportEquip:
                name = "SportEquip";
                break;
            case InfoInflightEntertainment:
                name = "InflightEntertainment";
                break;
            case InfoDutyFree:
                name = "DutyFree";
                break;
            case InfoDuvet:
                name = "Duvet";
                break;
            case InfoOneMeal:
                name = "1 Meal";
                break;
            case InfoSnack:

                name = "Snack";
                break;
            case InfoInsurance:
                name = "Insurance";
                break;
            case InfoFreeInsurance:
                name = "FreeInsurance";
                break;
            case InfoDrink:
                name = "DrinkBundle";
                break;
            case InfoEzPayBaggage:
                name = "Baggage Discount";
                break;
            case InfoSnackOffset:
                name = "SnackOffset";
                break;
            case InfoDrink2:
                name = "DrinkBundle2";
                break;
            case InfoEzPayMeal:
                name = "Meal Discount";
                break;
            case InfoBus:
                name = "Bus";
                break;
            case InfoRedCarpet:
                name = "RedCarpet";
                break;
            default:
                name = "";
                break;
        }

        return name;
    }

    public int getSportOrder() {
        return sportOrder;
    }

    /**
     * A null code is returned as "", so callers can call length() or equals() on the result.
     */
    public String getSsrCode() {

        if (ssrCode == null) {
            return "";
        }

        return ssrCode;
    }

    /**
     * Follows the same null-to-"" rule; an empty result makes both JSON methods send ssrCode
     * instead.
     */
    public String getSsrCodeOriginal() {

        if (ssrCodeOriginal == null) {
            return "";
        }

        return ssrCodeOriginal;
    }

    public int getSsrCodeType() {
        return ssrCodeType;
    }

    public String getSsrName() {
        return ssrName;
    }

    public String getSsrNumber() {
        return ssrNumber;
    }

    public boolean isDepart() {
        return isDepart;
    }

    public void setAmountTotal(double amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBaggageOrder(int baggageOrder) {
        this.baggageOrder = baggageOrder;
    }

    public void setBundleList(List<SSRItemModel> bundleList) {
        this.bundleList = bundleList;
    }

    public void setCharges(List<Object> charges) {
        this.charges = charges;
    }

    public void setComplimentary(int complimentary) {
        this.complimentary = complimentary;
    }

    public void setDepart(boolean depart) {
        this.isDepart = depart;
    }

    public void setDescripion(String descripion) {
        this.descripion = descripion;
    }

    public void setDrinks(List<SSRItemModel> drinkList) {
        this.drinkList = drinkList;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public void setFeeNumber(String feeNumber) {
        this.feeNumber = feeNumber;
    }

    public void setHeaderCode(String headerCode) {
        this.headerCode = headerCode;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public void setLegKey(int legKey) {
        this.legKey = legKey;
    }

    public void setPayTotal(double payTotal) {
        this.payTotal = payTotal;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSportOrder(int sportOrder) {
        this.sportOrder = sportOrder;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public void setSsrCodeType(int ssrCodeType) {
        this.ssrCodeType = ssrCodeType;
    }

    public void setSsrName(String ssrName) {
        this.ssrName = ssrName;
    }

    public void setSsrNumber(String ssrNumber) {
        this.ssrNumber = ssrNumber;
    }

    /** The fee kept when the item is given up after purchase. */
    public double spoilageFee;

    /** The SSR code this item is mapped to in its value pack. */
    String mappedCode;

    public String getMappedCode() {
        return mappedCode;
    }

    public void setMappedCode(String mappedCode) {
        this.mappedCode = mappedCode;
    }

    /** The price's currency and the item's menu group, copied with the item. */
    String currency;
    String group;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /** Takes the code, name, price, description and picture of the item chosen as the default. */
    public void setDefaultItem(SSRItemModel item) {
        // Only these five fields are copied; fee code, fee number, SSR number, category and
        // original code keep their current values, and the JSON methods still send those.
        setSsrCode(item.getSsrCode());
        setSsrName(item.getSsrName());
        setAmountTotal(item.getAmountTotal());
        setDescripion(item.getDescripion());
        setImage(item.getImage());
    }
}
