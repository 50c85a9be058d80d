/*
 * Turns server JSON replies into the app's models and builds the JSON that several requests send,
 * all as static companion functions. The readers go through toJsonObject and the private data
 * helper and use org.json's opt calls, so bad text or a missing "data" block mostly yields empty
 * strings, zeros, empty lists or blank models instead of exceptions. The objects and strings
 * helpers turn optional JSONArrays into lists. The request arrays share segmentPassengers, which
 * emits one entry per selected passenger and segment and lets each caller add fields; a few
 * functions also use SharedPreferences.
 */
package com.lannotix.util

import android.content.Context
import android.content.SharedPreferences
import com.lannotix.core.model.SettingsModel
import com.lannotix.holder.ConstantHolder
import com.lannotix.model.BoardingPassModel
import com.lannotix.model.BookingInfoModel
import com.lannotix.model.ContactInfoModel
import com.lannotix.model.FareClassUpgrade
import com.lannotix.model.FareTaxesModel
import com.lannotix.model.InboxItemModel
import com.lannotix.model.JourneyDetailsModel
import com.lannotix.model.MMBMainModel
import com.lannotix.model.MemberInfoModel
import com.lannotix.model.PassportModel
import com.lannotix.model.PaymentOptionModel
import com.lannotix.model.PopUpModel
import com.lannotix.model.RelationshipModel
import com.lannotix.model.SegmentLegs
import com.lannotix.model.SegmentModel
import com.lannotix.model.ValuePackModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

abstract class JSonHelper {

    companion object {

        /**
         * getString throws when the key is missing; the catch logs that and leaves the empty
         * default. Numbers come back as text, e.g. 12 gives "12".
         */
        @JvmStatic
        fun getJsonString(
            obj: JSONObject,
            param: String,
        ): String {
            var value = ""

            try {
                value = obj.getString(param)
            } catch (e: JSONException) {
                Timber.e(
                    "JSonHelper, getJsonString(JSONObject, String), JSONException: %s",
                    e.message,
                )
            }

            return value
        }

        /** The legacy server's response codes, read from the "response" block. */
        const val CODE_SUCCESS = 1000
        /**
         * getResponseCode falls back to -1, which none of these codes equals, so a reply without a
         * code never matches one.
         */
        const val CODE_SESSION_EXPIRED = 1010
        const val CODE_TOKEN_EXPIRED = 1059
        const val CODE_RELOGIN = 2062

        /** The decrypted text without the block padding's trailing NULs and blanks. */
        @JvmStatic
        fun normalizeJson(json: String): String = json.trimEnd('\u0000', ' ', '\n', '\r', '\t')

        /** Null when the text is not a JSON object. */
        @JvmStatic
        fun toJsonObject(json: String?): JSONObject? =
            try {
                // Whatever org.json cannot read as an object, including a top-level array, is
                // logged and mapped to null, which the callers here treat as absent data.
                JSONObject(json ?: "")
            } catch (e: JSONException) {
                Timber.e("JSonHelper, toJsonObject(String), JSONException: %s", e.message)
                null
            }

        /** A field as text ("" when missing); an object or array field comes back as its JSON text. */
        @JvmStatic
        fun getStringField(obj: JSONObject?, key: String): String = if (obj == null || obj.isNull(key)) "" else obj.opt(key).toString()

        /**
         * Parses the text again on each call. Example: for {"a":{"b":1}} and key "a" the result is
         * the text {"b":1}; a missing or null field gives an empty string.
         */
        @JvmStatic
        fun getStringField(json: String?, key: String): String = getStringField(toJsonObject(json), key)

        /**
         * Unparsable text and missing or non-numeric fields all give 0; a number sent as the
         * string "7" still reads as 7.
         */
        @JvmStatic
        fun getIntField(json: String?, key: String): Int = toJsonObject(json)?.optInt(key) ?: 0

        /** The "response" block: response code and message. */
        @JvmStatic
        fun getMetaData(json: String?): JSONObject? = toJsonObject(json)?.optJSONObject("response")

        /**
         * Example: {"response":{"responseCode":1000}} gives 1000, which matches CODE_SUCCESS; text
         * without a response block, or a block without responseCode, gives -1.
         */
        @JvmStatic
        fun getResponseCode(json: String?): Int = getMetaData(json)?.optInt("responseCode", -1) ?: -1

        /**
         * Empty when the block or its message is missing, through getStringField's null check.
         */
        @JvmStatic
        fun getErrorMessage(json: String?): String = getStringField(getMetaData(json), "responseMessage")

        @JvmStatic
        fun getIntValue(obj: JSONObject?, key: String): Int = obj?.optInt(key) ?: 0

        /**
         * Unlike getStringField, org.json's optString renders an explicit JSON null as the text
         * "null"; orEmpty only covers a null obj.
         */
        @JvmStatic
        fun optString(obj: JSONObject?, key: String): String = obj?.optString(key).orEmpty()

        /** The saved version of each cached list, which the version control call sends back. */
        @JvmStatic
        fun getVersionControlJson(prefs: SharedPreferences): JSONObject =
            JSONObject().apply {
                // All four keys are always present; a version that was never saved goes in as the
                // string "0", and saved values stay strings.
                for (key in listOf("versionControlCountry", "versionControlSSR", "versionControlStation", "versionControlDepart")) {
                    put(key, prefs.getString(key, "0"))
                }
            }
    

        /** The code of a member without a points account: the balance then reads "N/A". */
        const val CODE_NO_MEMBER = 1020

        /** The bookings of a booking list call. */
        class BookingResult(val bookings: List<BookingInfoModel>)

        /**
         * The "data" object of a raw reply, or null when the text fails to parse or lacks that
         * object.
         */
        private fun data(json: String?): JSONObject? = toJsonObject(json)?.optJSONObject("data")

        /**
         * Non-object elements are dropped, so list positions can shift: [{"a":1},"x",{"b":2}]
         * gives two objects, the second at index 1. A null array gives an empty list.
         */
        private fun objects(array: JSONArray?): List<JSONObject> =
            (0 until (array?.length() ?: 0)).mapNotNull { array?.optJSONObject(it) }

        /**
         * A null array makes the range empty, so the !! is never reached with null. Elements are
         * read as text: [1,"A"] gives "1" and "A".
         */
        private fun strings(array: JSONArray?): ArrayList<String> =
            ArrayList((0 until (array?.length() ?: 0)).map { array!!.optString(it) })

        @JvmStatic
        fun getFlightDate(json: String?): String = getStringField(data(json), "FlightDate")

        /**
         * This reader and the other data readers give 0 or an empty string for a missing reply or
         * field, so a 0 version or flag also means no value.
         */
        @JvmStatic
        fun getServerVersion(json: String?): Int = data(json)?.optInt("serverVersion") ?: 0

        @JvmStatic
        fun getUpdateFlag(json: String?): Int = data(json)?.optInt("updateFlag") ?: 0

        /**
         * Read as text, so a numeric balance keeps its JSON form, e.g. 12.5 gives "12.5".
         */
        @JvmStatic
        fun getBalance(json: String?): String = getStringField(data(json), "Balance")

        /** The logged-in member's loyalty number and tier; empty when nobody is logged in. */
        @JvmStatic
        fun buildLoyaltyArray(prefs: SharedPreferences): JSONArray {
            val arr = JSONArray()
            val number = prefs.getString("USER_CUSTID", "").orEmpty()
            // Only a saved USER_CUSTID adds the single entry; with "M1" and tier "GOLD" the array
            // is [{"LoyaltyNumber":"M1","Tier":"GOLD"}], and a missing tier goes in empty.
            if (number.isNotEmpty()) {
                arr.put(JSONObject().put("LoyaltyNumber", number).put("Tier", prefs.getString("USER_LOYALTY_TIER", "")))
            }
            return arr
        }

        /**
         * Shared by the booking, passenger and family parsers. The twelve constructor arguments
         * are positional, so their order has to follow MemberInfoModel's constructor; the title
         * and date of birth go in through setters afterwards.
         */
        private fun passenger(obj: JSONObject): MemberInfoModel =
            MemberInfoModel(
                optString(obj, "PID"), optString(obj, "TicketNumber"), optString(obj, "DocumentType"),
                optString(obj, "FirstName"), optString(obj, "LastName"), optString(obj, "CountryCode"),
                optString(obj, "MobilePhone"), optString(obj, "PassportNumber"), optString(obj, "Nationality"),
                optString(obj, "PrimaryChannel"), optString(obj, "PersonalEmail"), optString(obj, "PaxType"),
            ).apply {
                setTitle(optString(obj, "Title"))
                setDateOfBirth(optString(obj, "DOB"))
            }

        /** The passengers of a booking's data ("Passengers"). */
        @JvmStatic
        fun parsePassengers(bookingData: String?): List<MemberInfoModel> =
            objects(toJsonObject(bookingData)?.optJSONArray("Passengers")).map { passenger(it) }

        /** The saved family members of the family list call. */
        @JvmStatic
        fun parseFamilyMembers(json: String?): List<MemberInfoModel> =
            objects(data(json)?.optJSONArray("FamilyMembers")).map { passenger(it) }

        /**
         * Each segment stores its position in the parsed list, counted after non-object entries
         * are dropped; the request builders below also send list position as SegmentIndex, so the
         * two agree while the list keeps this order. CheckInOpen reads false when it is missing.
         */
        private fun segments(array: JSONArray?): List<SegmentModel> =
            objects(array).mapIndexed { index, obj ->
                SegmentModel().apply {
                    setSegmentIndex(index)
                    setDepartureStationCode(optString(obj, "DepartureStation"))
                    setArrivalStation(optString(obj, "ArrivalStation"))
                    setCarrierCode(optString(obj, "CarrierCode"))
                    setFlightNumber(optString(obj, "FlightNumber"))
                    setFlightDate(optString(obj, "FlightDate"))
                    setDepartureTerminal(optString(obj, "DepartureTerminal"))
                    setCountryCode(optString(obj, "CountryCode"))
                    setCheckInOpen(obj.optBoolean("CheckInOpen"))
                    // Legs use the same object filter; a segment without a Legs array gets an
                    // empty list.
                    setLegs(objects(obj.optJSONArray("Legs")).map { leg ->
                        SegmentLegs().apply {
                            setOrigin(optString(leg, "Origin"))
                            setDestination(optString(leg, "Destination"))
                            setStd(optString(leg, "STD"))
                            setSta(optString(leg, "STA"))
                            setFlightNumber(optString(leg, "FlightNumber"))
                        }
                    })
                }
            }

        /**
         * Every booking parser goes through here, so fields missing from a reply become empty
         * strings, 0.0 or empty lists. RecordLocator is stored through setAirlineCode.
         */
        private fun bookingInfo(obj: JSONObject): BookingInfoModel =
            BookingInfoModel().apply {
                setOrderId(optString(obj, "OrderId"))
                setBookingCode(optString(obj, "BookingCode"))
                setAirlineCode(optString(obj, "RecordLocator"))
                setCurrencyCode(optString(obj, "CurrencyCode"))
                setPaymentStatus(optString(obj, "PaymentStatus"))
                setBookingStatus(optString(obj, "BookingStatus"))
                setTotalAmount(obj.optDouble("TotalAmount", 0.0))
                obj.optJSONObject("Contact")?.let {
                    setContactInfo(ContactInfoModel(optString(it, "Title"), optString(it, "FirstName"), optString(it, "LastName"),
                        optString(it, "Email"), optString(it, "MobilePhone"), optString(it, "Relationship")))
                }
                setDepartSegments(segments(obj.optJSONArray("DepartSegments")))
                setReturnSegments(segments(obj.optJSONArray("ReturnSegments")))
                setPassengers(objects(obj.optJSONArray("Passengers")).map { passenger(it) })
                // Runs last and passes this model, so the boarding pass takes the record locator
                // set above; a booking without a BoardingPass object gets none set here.
                obj.optJSONObject("BoardingPass")?.let { setBoardingPass(boardingPass(it, this)) }
            }

        /** A booking from its data ("BookingData"). */
        @JvmStatic
        fun parseBookingInfo(bookingData: String?, context: Context?, prefs: SharedPreferences?): BookingInfoModel =
            bookingInfo(toJsonObject(bookingData) ?: JSONObject())

        /** The bookings of the booking list call ("data" -> "Bookings"). */
        @JvmStatic
        fun parseBookingResult(obj: JSONObject?, context: Context?, prefs: SharedPreferences?): BookingResult =
            BookingResult(objects(obj?.optJSONObject("data")?.optJSONArray("Bookings")).map { bookingInfo(it) })

        /** A page of the manage-booking list ("data": "UpcomingBookings", "PastBookings", "TotalCount", "PageIndex"). */
        @JvmStatic
        fun parseMmbMain(obj: JSONObject?, context: Context?, prefs: SharedPreferences?): MMBMainModel =
            MMBMainModel().apply {
                // Without a data block both lists stay empty and the count and page index are 0.
                val data = obj?.optJSONObject("data")
                setUpcomingBookings(objects(data?.optJSONArray("UpcomingBookings")).map { bookingInfo(it) })
                setPastBookings(objects(data?.optJSONArray("PastBookings")).map { bookingInfo(it) })
                setTotalCount(data?.optInt("TotalCount") ?: 0)
                setPageIndex(data?.optInt("PageIndex") ?: 0)
            }

        /** The passengers the verify call sends back replace the booking's. */
        @JvmStatic
        fun applyBookingUpdate(json: String?, info: BookingInfoModel) {
            // Only the passengers change, and only when the reply has data.BookingData; the object
            // is turned back into text because parsePassengers parses a string.
            data(json)?.optJSONObject("BookingData")?.let { info.setPassengers(parsePassengers(it.toString())) }
        }

        private fun boardingPass(obj: JSONObject, info: BookingInfoModel?): BoardingPassModel =
            BoardingPassModel().apply {
                SetResponseTime(optString(obj, "ResponseTime"))
                setEmail(optString(obj, "Email"))
                // The pass's own RecordLocator is used only when no booking is given or the
                // booking's getter returns null.
                setRecordLocator(info?.getAirlineCode() ?: optString(obj, "RecordLocator"))
                for (journey in objects(obj.optJSONArray("Journeys"))) {
                    // The arguments are positional, in JourneyDetailsModel's order; FlightNumber
                    // and BoardingPassType are read as ints, so non-numeric values become 0.
                    val detail = JourneyDetailsModel(
                        optString(journey, "Barcode"), optString(journey, "STD"), optString(journey, "STA"),
                        optString(journey, "DepartureStation"), optString(journey, "ArrivalStation"), optString(journey, "CarrierCode"),
                        journey.optInt("FlightNumber"), optString(journey, "BoardingTime"), journey.optInt("BoardingPassType"),
                    )
                    strings(journey.optJSONArray("Passengers")).forEach { detail.AddPassengerName(it) }
                    // JourneyId keys both the counter checks and the journey; journeys without an
                    // id all use 0.
                    addCounterCheck(journey.optInt("JourneyId"), strings(journey.optJSONArray("CounterCheck")))
                    // Depart defaults to true: only an explicit false files a journey as a return
                    // journey.
                    if (journey.optBoolean("Depart", true)) {
                        addDepartJourney(journey.optInt("JourneyId"), detail)
                    } else {
                        addReturnJourney(journey.optInt("JourneyId"), detail)
                    }
                }
            }

        /** The boarding pass of the boarding pass call ("data" -> "BoardingPass"). */
        @JvmStatic
        fun parseBoardingPass(json: String?, info: BookingInfoModel?): BoardingPassModel =
            boardingPass(data(json)?.optJSONObject("BoardingPass") ?: JSONObject(), info)

        /** One entry per chosen passenger and segment of one side; fill adds each call's own fields. */
        private fun segmentPassengers(
            segments: List<SegmentModel>?,
            members: List<MemberInfoModel>?,
            depart: Boolean,
            fill: (JSONObject, MemberInfoModel, Int) -> Unit,
        ): JSONArray {
            val arr = JSONArray()
            // Segments form the outer loop, so entries are grouped by segment: with two segments
            // and passengers A and B selected, the order is A/0, B/0, A/1, B/1. Unselected
            // passengers are skipped, and a null list on either side gives an empty array.
            segments?.forEachIndexed { index, segment ->
                members?.filter { it.isPaxSelected() }?.forEach { member ->
                    val obj = JSONObject()
                        .put("Depart", depart)
                        .put("SegmentIndex", index)
                        .put("FlightNumber", segment.getFlightNumber())
                        .put("DepartureStation", segment.getDepartureStationCode())
                        .put("ArrivalStation", segment.getArrivalStation())
                        .put("PID", member.getPassengerId())
                    // fill runs after the shared keys are put, so a field it puts under the same
                    // name replaces the shared value.
                    fill(obj, member, index)
                    arr.put(obj)
                }
            }
            return arr
        }

        /**
         * Adds the document type, passport number, nationality and date of birth to each entry.
         */
        @JvmStatic
        fun buildVerifyArray(segments: List<SegmentModel>?, members: List<MemberInfoModel>?, depart: Boolean): JSONArray =
            segmentPassengers(segments, members, depart) { obj, member, _ ->
                obj.put("DocumentType", member.getDocumentType()).put("PassportNumber", member.getPassportNumber())
                    .put("Nationality", member.getNationality()).put("DOB", member.getDateOfBirth())
            }

        /**
         * FirstName comes from getGivenName and LastName from getSurname.
         */
        @JvmStatic
        fun buildUpdateArray(segments: List<SegmentModel>?, members: List<MemberInfoModel>?, depart: Boolean): JSONArray =
            segmentPassengers(segments, members, depart) { obj, member, _ ->
                obj.put("Title", member.getTitle()).put("FirstName", member.getGivenName()).put("LastName", member.getSurname())
                    .put("DOB", member.getDateOfBirth()).put("Nationality", member.getNationality())
                    .put("PassportNumber", member.getPassportNumber())
            }

        /**
         * The seat is taken for this segment index on the side that depart selects; without one,
         * the designator is sent as an empty string.
         */
        @JvmStatic
        fun buildEncodeArray(segments: List<SegmentModel>?, members: List<MemberInfoModel>?, depart: Boolean): JSONArray =
            segmentPassengers(segments, members, depart) { obj, member, index ->
                val seat = if (depart) member.getDepartSeatAssignment(index) else member.getReturnSeatAssignment(index)
                obj.put("SeatDesignator", seat?.getSsrCode() ?: "")
            }

        /**
         * Only the shared fields, one entry per selected passenger and segment.
         */
        @JvmStatic
        fun buildJourneyArray(segments: List<SegmentModel>?, members: List<MemberInfoModel>?, depart: Boolean): JSONArray =
            segmentPassengers(segments, members, depart) { _, _, _ -> }

        /** The SSRs each passenger chose, by side and segment, as the SSR call sends them. */
        @JvmStatic
        fun toJsonSsr(info: BookingInfoModel): JSONObject {
            val arr = JSONArray()
            // Depart side first, then return; a side whose segment list is null is skipped.
            for (depart in listOf(true, false)) {
                val segments = (if (depart) info.getDepartSegments() else info.getReturnSegments()) ?: continue
                // Unlike segmentPassengers, passengers come from getSelectableMembers and form the
                // outer loop, so entries are grouped by passenger within each side.
                info.getSelectableMembers().forEach { member ->
                    for (index in segments.indices) {
                        // Meals come before additional SSRs for the same segment; items whose
                        // convertToJsonObject returns null are dropped.
                        val items = member.getMealList(depart, index).orEmpty() +
                            (if (depart) member.getDepartAdditionalSsrs(index) else member.getReturnAdditionalSsrs(index)).orEmpty()
                        items.mapNotNull { it.convertToJsonObject() }.forEach {
                            // The tags are put onto the object that convertToJsonObject returned,
                            // replacing any keys of the same names. Example: one passenger with
                            // one meal on depart segment 0 yields one SSR entry with Depart true
                            // and SegmentIndex 0.
                            arr.put(it.put("PID", member.getPassengerId()).put("Depart", depart).put("SegmentIndex", index))
                        }
                    }
                }
            }
            return JSONObject().put("OrderId", info.getOrderId()).put("RecordLocator", info.getAirlineCode()).put("SSR", arr)
        }

        /**
         * The keys here are lower camel case; id, category and priority are read as ints and are 0
         * when missing.
         */
        private fun inboxItem(obj: JSONObject): InboxItemModel =
            InboxItemModel().apply {
                setId(obj.optInt("id"))
                setTitleText(optString(obj, "title"))
                setMessageText(optString(obj, "message"))
                setLinkUrl(optString(obj, "linkUrl"))
                setImageUrl(optString(obj, "imageUrl"))
                setCategory(obj.optInt("category"))
                setPriority(obj.optInt("priority"))
                setDateTime(optString(obj, "dateTime"))
                setStartDate(optString(obj, "startDate"))
                setEndDate(optString(obj, "endDate"))
                setPromoCode(optString(obj, "promoCode"))
            }

        /** The saved alert texts, a JSON array of strings; none when there is no text. */
        @JvmStatic
        fun parseAlertList(json: String?): List<String> =
            strings(
                json?.let {
                    // A null input or text that is not a JSON array gives an empty list; ["a","b"]
                    // gives a and b.
                    try {
                        JSONArray(it)
                    } catch (e: JSONException) {
                        Timber.e("JSonHelper, parseAlertList(String), JSONException: %s", e.message)
                        null
                    }
                },
            )

        /** The banner alerts of the version call ("data" -> "banners"). */
        @JvmStatic
        fun parseInboxItems(json: String?): List<InboxItemModel> = objects(data(json)?.optJSONArray("banners")).map { inboxItem(it) }

        /** The new notifications ("data" -> "notifications"). */
        @JvmStatic
        fun parseInboxList(obj: JSONObject?): List<InboxItemModel> =
            objects(obj?.optJSONObject("data")?.optJSONArray("notifications")).map { inboxItem(it) }

        /**
         * Null only when there is no data object; an empty one still gives a PopUpModel with zeros
         * and empty strings.
         */
        @JvmStatic
        fun parsePopUp(obj: JSONObject?): PopUpModel? =
            obj?.optJSONObject("data")?.let {
                PopUpModel().apply {
                    setType(it.optInt("type"))
                    setTitle(optString(it, "title"))
                    setMessage(optString(it, "message"))
                    setButtonCount(it.optInt("buttonCount"))
                }
            }

        /**
         * Reads fareClassUpgrade straight from the object passed, not from a data block, as do the
         * fare tax, relationship, penalty and ad bag readers below.
         */
        @JvmStatic
        fun parseFareClassUpgrades(obj: JSONObject?): List<FareClassUpgrade> =
            objects(obj?.optJSONArray("fareClassUpgrade")).map {
                FareClassUpgrade().apply {
                    setClassKey(it.optInt("classKey"))
                    setClassTitle(optString(it, "classTitle"))
                    setUpgradeTitle(optString(it, "upgradeTitle"))
                    setBenefit(strings(it.optJSONArray("benefit")))
                    setBenefitUs(strings(it.optJSONArray("benefitUs")))
                }
            }

        @JvmStatic
        fun parseFareTaxes(obj: JSONObject?): List<FareTaxesModel> =
            objects(obj?.optJSONArray("fareTaxes")).map {
                FareTaxesModel().apply {
                    setKey(optString(it, "key"))
                    setTitle(optString(it, "title"))
                    setCode(optString(it, "code"))
                    setName(optString(it, "name"))
                    setDescription(optString(it, "description"))
                    setAmount(it.optDouble("amount", 0.0))
                }
            }

        @JvmStatic
        fun parseRelationships(obj: JSONObject?): List<RelationshipModel> =
            objects(obj?.optJSONArray("relationships")).map {
                RelationshipModel().apply {
                    setKey(optString(it, "key"))
                    setType(optString(it, "type"))
                    setCode(optString(it, "code"))
                    setName(optString(it, "name"))
                    setValue(optString(it, "value"))
                    setDescription(optString(it, "description"))
                }
            }

        /**
         * A missing penalty array gives a new empty one, so callers never get null.
         */
        @JvmStatic
        fun parsePenaltyArray(obj: JSONObject?): JSONArray = obj?.optJSONArray("penalty") ?: JSONArray()

        @JvmStatic
        fun getAdBagJson(obj: JSONObject?): JSONObject = obj?.optJSONObject("adBag") ?: JSONObject()

        /** The pack of the given type; null when the data holds none. */
        @JvmStatic
        fun parseValuePack(obj: JSONObject?, type: ConstantHolder.VALUE_PACK_TYPE): ValuePackModel? {
            // This when is an exhaustive expression, so adding a VALUE_PACK_TYPE entry stops
            // compilation until a key is mapped here.
            val key = when (type) {
                ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK -> "valuePack"
                ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_24HRS -> "valuePack24Hrs"
                ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US -> "valuePackUs"
                ConstantHolder.VALUE_PACK_TYPE.VALUE_PACK_US_24HRS -> "valuePackUs24Hrs"
            }
            // Null when obj is null or lacks the key; list fields missing from the pack become
            // empty lists.
            val pack = obj?.optJSONObject(key) ?: return null
            return ValuePackModel().apply {
                setPackCode(optString(pack, "packCode"))
                setPackType(optString(pack, "packType"))
                setBenefitList(strings(pack.optJSONArray("benefitList")))
                setExtraBenefits(strings(pack.optJSONArray("extraBenefits")))
                setPackageOptions(strings(pack.optJSONArray("packageOptions")))
                setBenefitFares(strings(pack.optJSONArray("benefitFares")))
                setBenefitImages(strings(pack.optJSONArray("benefitImages")))
                setBenefitInsuranceImages(strings(pack.optJSONArray("benefitInsuranceImages")))
                setSsrList(strings(pack.optJSONArray("ssrList")))
                setValuePackSsrList(strings(pack.optJSONArray("valuePackSsrList")))
                setSsrVegetarianList(strings(pack.optJSONArray("ssrVegetarianList")))
                setSsrNonVegetarianList(strings(pack.optJSONArray("ssrNonVegetarianList")))
            }
        }

        /** The app settings of the settings call ("settings"). */
        @JvmStatic
        fun parseSettings(obj: JSONObject?): SettingsModel {
            // Without a settings object the model still comes back, with every number 0 and the
            // email empty.
            val settings = obj?.optJSONObject("settings") ?: JSONObject()
            return SettingsModel().apply {
                calendarDays = settings.optInt("calendarDays")
                checkInHour = settings.optInt("checkInHour")
                cutOffHour = settings.optInt("cutOffHour")
                insuraceEmail = optString(settings, "insuranceEmail")
                memberDiscount = settings.optInt("memberDiscount")
                forceLogin = settings.optInt("forceLogin")
                chinaUI = settings.optInt("chinaUI")
                sortingList = settings.optInt("sortingList")
            }
        }

        /**
         * Only key, url and language are set on each SettingsModel; its other fields keep whatever
         * the model starts with.
         */
        private fun keyedSettings(array: JSONArray?): List<SettingsModel> =
            objects(array).map {
                SettingsModel().apply {
                    key = optString(it, "key")
                    url = optString(it, "url")
                    language = optString(it, "language")
                }
            }

        @JvmStatic
        fun parseHotelUrls(obj: JSONObject?): List<SettingsModel> = keyedSettings(obj?.optJSONArray("hotelUrls"))

        @JvmStatic
        fun parseStationList(obj: JSONObject?): List<SettingsModel> = keyedSettings(obj?.optJSONArray("stationUrls"))

        /** The locales the server offers; the device's saved locale stays whatever the member picked. */
        @JvmStatic
        fun parseSettingsList(obj: JSONObject?, prefs: SharedPreferences?): List<SettingsModel> = keyedSettings(obj?.optJSONArray("locales"))

        /** Each feature switch ("features") is kept as the "available_" flag the screens read. */
        @JvmStatic
        fun applySettingsPrefs(obj: JSONObject?, prefs: SharedPreferences) {
            // No features object means no edit at all, so earlier flags stay as they were saved.
            val features = obj?.optJSONObject("features") ?: return
            val edit = prefs.edit()
            // Flags for keys absent from this reply are not cleared. Example:
            // {"hotel":true,"bus":"x"} stores available_hotel true and available_bus false, since
            // optBoolean reads "x" as false.
            for (key in features.keys()) {
                edit.putBoolean("available_$key", features.optBoolean(key))
            }
            // commit saves synchronously on the calling thread.
            edit.commit()
        }

        /**
         * A null obj is accepted and leaves every field empty; LastName goes to setSurname and
         * FirstName to setGivenNames.
         */
        @JvmStatic
        fun parsePassport(obj: JSONObject?): PassportModel =
            PassportModel().apply {
                setPassportNumber(optString(obj, "PassportNumber"))
                setNumber(optString(obj, "Number"))
                setNationality(optString(obj, "Nationality"))
                setExpiryDate(optString(obj, "ExpiryDate"))
                setIssuingCountry(optString(obj, "IssuingCountry"))
                setSurname(optString(obj, "LastName"))
                setGivenNames(optString(obj, "FirstName"))
            }

        /** The payment options ("PaymentOptions"), each with its methods ("PayMethods"). */
        @JvmStatic
        fun parsePaymentOptions(obj: JSONObject?): List<PaymentOptionModel> =
            objects(obj?.optJSONArray("PaymentOptions")).map {
                // PayId and ProcessFee default to 0 and 0.0; an option without PayMethods gets an
                // empty method list.
                PaymentOptionModel().apply {
                    setPayId(it.optInt("PayId"))
                    setName(optString(it, "Name"))
                    setChannel(optString(it, "Channel"))
                    setOptionList(objects(it.optJSONArray("PayMethods")).map { m ->
                        com.lannotix.model.PayMethodModel().apply {
                            setPaymentCode(optString(m, "PaymentCode"))
                            setBrand(optString(m, "Brand"))
                            setBrandName(optString(m, "BrandName"))
                            setBrandLogo(optString(m, "BrandLogo"))
                            setProcessFee(m.optDouble("ProcessFee", 0.0))
                        }
                    })
                }
            }
    }
}
