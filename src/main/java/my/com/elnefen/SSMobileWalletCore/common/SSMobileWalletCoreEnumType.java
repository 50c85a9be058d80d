/*
 * Holds the app's fixed code sets as enums nested in one container class, so status, channel,
 * transaction, profile and form values are compared as enum constants rather than raw integers.
 * Most enums carry an integer id set in the constructor. For those, fromId turns an incoming id
 * into a constant by scanning values() in declaration order, and getId turns it back. Each enum
 * has its own fallback for an id it does not list: a named Unknown constant, an ordinary member,
 * or null. The enums without ids (ServiceType, WebViewMode and similar) are identified only by
 * name and declaration order.
 */
package my.com.elnefen.SSMobileWalletCore.common;

import java.util.EnumSet;

/**
 * Container only: it declares no fields or methods of its own. Nested enums are implicitly static,
 * so callers reach them as SSMobileWalletCoreEnumType.CardStatusType and so on, with no instance
 * of this class.
 */
public class SSMobileWalletCoreEnumType {

    /**
     * Card states with explicit ids; -1 is kept for CardStatusTypeUnknown so it cannot clash with
     * a real state, whose ids run from 0 to 3.
     */
    public enum CardStatusType {
        CardStatusTypeUnknown(-1),
        CardStatusTypeSuspended(0),
        CardStatusTypeTerminated(1),
        CardStatusTypePendingActivation(2),
        CardStatusTypeActive(3);

        /**
         * Integer id for the constant, assigned once by the constructor and never changed
         * afterwards, since no setter exists; getId and fromId both depend on it.
         */
        private int mValue;

        CardStatusType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Linear scan over values(), which returns a fresh array on each call, so the cost grows
         * with the number of constants; with unique ids the first match is the only match.
         * Example: fromId(3) returns CardStatusTypeActive, while fromId(7) matches nothing and
         * returns CardStatusTypeUnknown rather than null.
         */
        public static CardStatusType fromId(final int id) {
            for (CardStatusType e : values()) {
                if (e.mValue == id) return e;
            }
            return CardStatusTypeUnknown;
        }

        /**
         * Inverse of fromId: for every constant c, fromId(c.getId()) returns c, because all ids in
         * this enum are distinct.
         */
        public int getId() {
            return mValue;
        }
    };

    /**
     * Industry choices, each pairing a numeric id from 100 to 141 with a label for display. The id
     * is what fromId matches; the label is only returned by getDisplayString.
     */
    public enum IndustryType {

        IndustryTypeAgriculture(100, "Agriculture/Forestry"),
        IndustryTypeArchitecture(101, "Architecture"),
        IndustryTypeArmsManufacturer(102, "Arms Manufacturer"),
        IndustryTypeArtsDesign(103, "Arts & Design"),
        IndustryTypeAutomobiles(104, "Automobiles"),
        IndustryTypeBanking(105, "Banking/Insurance"),
        IndustryTypeChemicals(106, "Chemicals"),
        IndustryTypeConstructions(107, "Constructions"),
        IndustryTypeEducation(108, "Education"),
        IndustryTypeHealthcare(109, "Healthcare"),
        IndustryTypeECOM(110,  "E-Commerce"),
        IndustryTypeElectronicRetail(111, "Electronic Retail"),
        IndustryTypeEnergy(112, "Energy"),
        IndustryTypeEngineering(113, "Engineering"),
        IndustryTypeEntertainment(114, "Entertainment"),
        IndustryTypeCharities(115, "Charities and NGOs"),
        IndustryTypeBusiness(116, "Financial/Business"),
        IndustryTypeGaming(117, "Gaming & Gambling"),
        IndustryTypeGovernment(118, "Government"),
        IndustryTypeHospitality(119, "Hotel/F&B"),
        IndustryTypeTrade(120, "Import/Export"),
        IndustryTypeLegal(121, "Legal"),
        IndustryTypeManufacturing(122, "Manufacturing"),
        IndustryTypeMedia(123, "Media"),
        IndustryTypeMining(124, "Mining/Quarrying"),
        IndustryTypePetroleum(125, "Oil & Gas"),
        IndustryTypePersonalAssistance(126, "Personal Assistance"),
        IndustryTypeGoods(127, "Precious Goods"),
        IndustryTypeProfessional(128, "Professional Firm"),
        IndustryTypeRealEstate(129, "Real Estate"),
        IndustryTypeUsedDealers(130, "Second Hand Dealers"),
        IndustryTypeSocialService(131, "Social Service"),
        IndustryTypeCulture(132, "Spa & reflexology"),
        IndustryTypeSports(133, "Sports"),
        IndustryTypeFintech(134, "Technology Companies (i.e. Fintech)"),
        IndustryTypeTextiles(135, "Textiles"),
        IndustryTypeRetail(136, "Trading/Retail"),
        IndustryTypeTransportation(137, "Transport/Communication"),
        IndustryTypeTourism(138, "Travel Agency"),
        IndustryTypeUtilities(139, "Utilities"),
        IndustryTypeWholesale(140, "Wholesale Consumer"),
        IndustryTypeOthers(141, "Others");

        private int mValue;
        /**
         * Human-readable label for this industry; it plays no part in lookup, so changing the text
         * does not change which constant an id maps to.
         */
        private String displayString;

        IndustryType(final int newValue, String displayString) {
            mValue = newValue;
            this.displayString = displayString;
        }

        /**
         * Unlisted ids fall back to IndustryTypeOthers instead of null, so callers always get a
         * usable constant. As a result, fromId(999) and fromId(141) give the same result, and an
         * unknown id cannot be told apart from an explicit "Others".
         */
        public static IndustryType fromId(final int id) {
            for (IndustryType e : values()) {
                if (e.mValue == id) return e;
            }
            return IndustryTypeOthers;
        }

        /**
         * Returns the label fixed at construction, for example "Hotel/F&B" for
         * IndustryTypeHospitality, which holds id 119.
         */
        public String getDisplayString() {
            return this.displayString;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Occupation choices with ids 100 to 110 and display labels, built the same way as
     * IndustryType.
     */
    public enum OccupationType {
        OccupationTypeCorporate(100, "C-level"),
        OccupationTypeConsultant(101, "Consultant/contractor"),
        OccupationTypeManager(102, "Manager/executive"),
        OccupationTypeMedicalWorker(103, "Medical worker"),
        OccupationTypeProfessional(104, "Professional"),
        OccupationTypePublicOfficial(105, "Public official/civil servant"),
        OccupationTypeRetiree(106, "Retiree/unemployed"),
        OccupationTypeSales(107, "Sales"),
        OccupationTypeSelfEmployed(108, "Self-employed / business person"),
        OccupationTypeStudent(109, "Student"),
        OccupationTypeOther(110,  "Others");

        private int mValue;
        private String displayString;

        OccupationType(final int newValue, String displayString) {
            mValue = newValue;
            this.displayString = displayString;
        }

        /**
         * Unknown ids map to OccupationTypeOther, so fromId(110) and fromId(42) both return
         * OccupationTypeOther and never null.
         */
        public static OccupationType fromId(final int id) {
            for (OccupationType e : values()) {
                if (e.mValue == id) return e;
            }
            return OccupationTypeOther;
        }

        public String getDisplayString() {
            return this.displayString;
        }

        public int getId() {
            return mValue;
        }
    }


    /**
     * Layout choice without ids, so its only identity is the constant name and its ordinal() in
     * declaration order.
     */
    public enum ComponentAlignmentType {
        ComponentAlignmentTypeMiddle,
        ComponentAlignmentTypeRight,
        ComponentAlignmentTypeLeft
    };

    /**
     * PIN state with no numeric ids; NotDetermined is declared first and therefore has ordinal 0.
     */
    public enum  CDCVMPinStatusType {
        CDCVMPinStatusTypeNotDetermined,
        CDCVMPinStatusTypeBlocked,
        CDCVMPinStatusTypeActive
    }

    /**
     * Biometric kinds with ids, -1 being reserved for unknown. Note the constant for id 0 is
     * spelled BioMetricTypeFace with a capital M, and code must use that exact name.
     */
    public enum BiometricType {
        BiometricTypeUnknown(-1),
        BioMetricTypeFace(0),
        BiometricTypeFingerprint(1),
        BiometricTypeVoice(2),
        BiometricTypeIris(3);

        private int mValue;

        BiometricType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Any id outside -1 to 3 returns BiometricTypeUnknown, as does -1 itself. Example:
         * fromId(1) gives BiometricTypeFingerprint, fromId(4) gives BiometricTypeUnknown.
         */
        public static BiometricType fromId(final int id) {
            for (BiometricType e : values()) {
                if (e.mValue == id) return e;
            }
            return BiometricTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    // High level service type
    public enum ServiceType {

        /**
         * No ids here, so code that switches on these constants or stores their names depends on
         * the exact spelling; ServiceTypeUnknown is first and has ordinal 0.
         */
        ServiceTypeUnknown,
        ServiceTypeInit,
        ServiceTypeRefreshInit,
        ServiceTypeRegister,
        ServiceTypeRegisterContinue,
        ServiceTypeValidateReferral,
        ServiceTypeOtpRequest,
        ServiceTypeOtpValidate,
        ServiceTypeBindCard,
        ServiceTypeUnBindCard,
        ServiceTypeBindCardCheckStatus,
        ServiceTypeOtpResend,
        ServiceTypeLogin,
        ServiceTypeConfirmBiometric,
        ServiceTypeForgotPassword,
        ServiceTypeChangePassword,
        ServiceTypeUpdateWalletCardList,
        ServiceTypeSpending,
        ServiceTypeTopUp,
        ServiceTypeTopUpCheckStatus,
        ServiceTypeWithdrawalCheck,
        ServiceTypeWithdrawal,
        ServiceTypeWithdrawalConfirm,
        ServiceTypeTransactionHistory,
        ServiceTypeUpdateProfile,
        ServiceTypeChangeMobileNumber,
        ServiceTypeLogout,
        ServiceTypeGetMerchantList,
        ServiceTypeInAppPurchase,
        ServiceTypeDirectSpendingCheckStatus,
        ServiceTypeDirectSpending,
        ServiceTypeUpdateCdcvm,
        ServiceTypeSpendingQRRequest,
        ServiceTypeSpendingQRCheckStatus,
        ServiceTypeUnfavouriteBiller,
        ServiceTypeUpdateSuperksId,
        ServiceTypeStatusEnquiry,
        ServiceTypeConfigureSupCard,
        ServiceTypeGetSubPartnerMerchantList,
        ServiceTypeTransferP2P,
        ServiceTypeTopUpSupCard,
        ServiceTypeVerifyP2P,
        ServiceTypeRequestP2P,
        ServiceTypeRequestHistory,
        ServiceTypeGetProfileBarcode,
        ServiceTypeProcessDetachQR,
        ServiceTypeUnlinkSupCard,
        ServiceTypeLinkSupCard,
        ServiceTypePreAuthCheckStatus,
        ServiceTypePreAuth,
        ServiceTypeValidateProfile,
        ServiceTypeActivateVisaCard,
        ServiceTypeChangeCardLimit,
        ServiceTypeChangeCardPin,
        ServiceTypeResetCardPin,
        ServiceTypeViewCardDetails,
        ServiceTypeInitialMyInfo,
        ServiceTypeRetrieveMyInfo,
        ServiceTypeIssueCard
    };

    /**
     * Account kinds with ids 0 to 3.
     */
    public enum CardAccountType {
        CardAccountTypeEMoney(0),
        CardAccountTypeCreditDebit(1),
        CardAccountTypeCASA(2),
        CardAccountTypeFrozen(3);

        private int mValue;

        CardAccountType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Unlike most enums here, an unlisted id yields null rather than a fallback constant.
         * Example: fromId(2) returns CardAccountTypeCASA, but fromId(4) returns null, which must
         * be checked before calling getId or switching on the result.
         */
        public static CardAccountType fromId(final int id) {
            for (CardAccountType e : values()) {
                if (e.mValue == id) return e;
            }
            return null;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Card schemes with consecutive ids from 0 to 8.
     */
    public enum CardType {
        CardTypeVisa(0),
        CardTypeMaster(1),
        CardTypeAmex(2),
        CardTypeJcb(3),
        CardTypeMaestro(4),
        CardTypeCIMBNiagaDebit(5),
        CardTypeCIMBNiagaBizcard(6),
        CardTypeUnionPay(7),
        CardTypeMccs(8);

        private int mValue;

        CardType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Returns null for any id outside 0 to 8, so a result from fromId(9) or fromId(-1) must be
         * null-checked before use.
         */
        public static CardType fromId(final int id) {
            for (CardType e : values()) {
                if (e.mValue == id) return e;
            }
            return null;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Channel ids grouped by hundreds: 1xx for spending, 2xx for top-up, 3xx for withdrawal, 4xx
     * for fund transfer and 600 for pre-auth. The gaps inside each group are ids that are not
     * listed.
     */
    public enum ChannelType {
        ChannelTypeUnknown(0),
        ChannelTypeSpendingMerchantPresentedStatic(100),
        ChannelTypeSpendingMerchantPresentedDynamic(101),
        ChannelTypeSpendingCustomerPresentedStatic(102),
        ChannelTypeSpendingCustomerPresentedDynamic(103),
        ChannelTypeSpendingInAppPurchase(104),
        ChannelTypeSpendingPaymentGateway(105),
        ChannelTypeSpendingEcommerceLogin(106),
        ChannelTypeSpendingEcommerceQrDynamic(107),
        ChannelTypeSpendingCreditDebitCard(108),
        ChannelTypeSpendingCASA(109),
        ChannelTypeSpendingPhysicalCard(110),
        ChannelTypeTopUpCreditDebitCard(200),
        ChannelTypeTopUpCASA(201),
        ChannelTypeTopUpMPOS(202),
        ChannelTypeTopUpCredit(205),
        ChannelTypeTopUpDebit(206),
        ChannelTypeTopUpPayNow(209),
        ChannelTypeWithdrawalOwnCASA(300),
        ChannelTypeWithdrawalOtherCASA(301),
        ChannelTypeFundTransferFundTransfer(400),
        ChannelTypeFundTransferP2P(401),
        ChannelTypePreAuthCreditCard(600);

        private int mValue;

        ChannelType(final int newValue) {
            mValue = newValue;
        }

        /**
         * An id inside a group's range but not declared still falls back to ChannelTypeUnknown.
         * Example: fromId(203) and fromId(500) both return ChannelTypeUnknown, while fromId(209)
         * returns ChannelTypeTopUpPayNow.
         */
        public static ChannelType fromId(final int id) {
            for (ChannelType e : values()) {
                if (e.mValue == id) return e;
            }
            return ChannelTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Transaction outcomes; the ids are not consecutive, since 103, 106 and 108 to 121 are
     * unlisted.
     */
    public enum TransactionStatusType {
        TransactionStatusTypeUnknown(0),
        TransactionStatusTypeApproved(100),
        TransactionStatusTypeProcessing(101),
        TransactionStatusTypeDeclined(102),
        TransactionStatusTypeSettled(104),
        TransactionStatusTypeCancelled(105),
        TransactionStatusTypeVoided(107),
        TransactionStatusTypeAuthorized(122);

        private int mValue;

        TransactionStatusType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Unlisted ids, such as 103, resolve to TransactionStatusTypeUnknown and never to null.
         */
        public static TransactionStatusType fromId(final int id) {
            for (TransactionStatusType e : values()) {
                if (e.mValue == id) return e;
            }
            return TransactionStatusTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Transaction categories keyed by ids in tens, plus 31 for withdrawal charges.
     */
    public enum TransactionType {
        TransactionTypeUnknown(0),
        TransactionTypeSpending(10),
        TransactionTypeTopUp(20),
        TransactionTypeWithdrawal(30),
        TransactionTypeWithdrawalCharges(31),
        TransactionTypeFundTransfer(40),
        TransactionTypeCashback(80),
        TransactionTypeRefund(90),
        /**
         * Declared last although its id, 50, sits between FundTransfer and Cashback, so
         * declaration order (and ordinal) does not follow id order; fromId still finds it, because
         * the scan compares ids, not positions.
         */
        TransactionTypeAuthCapture(50);

        private int mValue;

        TransactionType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Example: fromId(31) returns TransactionTypeWithdrawalCharges; fromId(60) matches nothing
         * and returns TransactionTypeUnknown.
         */
        public static TransactionType fromId(final int id) {
            for (TransactionType e : values()) {
                if (e.mValue == id) return e;
            }
            return TransactionTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Profile tiers with ids 0 to 4.
     */
    public enum ProfileType {
        ProfileTypePersonal(0),
        ProfileTypeBusiness(1),
        ProfileTypePersonalVerified(2),
        ProfileTypePersonalAdvance(3),
        ProfileTypePersonalPremium(4);

        private int mValue;

        ProfileType(final int newValue) {
            mValue = newValue;
        }

        /**
         * No Unknown constant exists, so an unlisted id falls back to ProfileTypePersonal (id 0).
         * fromId(9) is therefore indistinguishable from fromId(0).
         */
        public static ProfileType fromId(final int id) {
            for (ProfileType e : values()) {
                if (e.mValue == id) return e;
            }
            return ProfileTypePersonal;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Two values only, with ids 0 and 1.
     */
    public enum GenderType {
        GenderTypeFemale(0),
        GenderTypeMale(1);

        private int mValue;

        GenderType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Any id other than 1 returns GenderTypeFemale, including -1 or 2, so this method cannot
         * signal a bad id.
         */
        public static GenderType fromId(final int id) {
            for (GenderType e : values()) {
                if (e.mValue == id) return e;
            }
            return GenderTypeFemale;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Identification document kinds, with ids 0 and 1.
     */
    public enum IdentificationType {
        IdentificationTypeNRIC(0),
        IdentificationTypePassport(1);

        private int mValue;

        IdentificationType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Falls back to IdentificationTypeNRIC (id 0) for any unlisted id, so fromId(5) returns
         * the same constant as fromId(0).
         */
        public static IdentificationType fromId(final int id) {
            for (IdentificationType e : values()) {
                if (e.mValue == id) return e;
            }
            return IdentificationTypeNRIC;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Purposes for a one-time code; ids step by ten, with 21 as a variant of the login purpose.
     */
    public enum OtpType {
        OtpTypeUnknown(0),
        OtpTypeRegistration(10),
        OtpTypeLogin(20),
        OtpTypeLoginSwitchDevice(21),
        OtpTypeForgotPassword(30),
        OtpTypeForgotCdcvmPin(40),
        OtpTypeChangeMobileNo(50),
        OtpTypeResetCardPin(60);

        private int mValue;

        OtpType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Example: fromId(21) gives OtpTypeLoginSwitchDevice; fromId(25) gives OtpTypeUnknown.
         */
        public static OtpType fromId(final int id) {
            for (OtpType e : values()) {
                if (e.mValue == id) return e;
            }
            return OtpTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Login mode ids step by ten, with 0 reserved for unknown.
     */
    public enum LoginMode {
        LoginModeUnknown(0),
        LoginModeNormal(10),
        LoginModeOTP(20);

        private int mValue;

        LoginMode(final int newValue) {
            mValue = newValue;
        }

        public static LoginMode fromId(final int id) {
            for (LoginMode e : values()) {
                if (e.mValue == id) return e;
            }
            return LoginModeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Identifier kinds for login; -1 is unknown, so the real kinds can start at 0.
     */
    public enum LoginType {
        LoginTypeUnknown(-1),
        LoginTypeWalletId(0),
        LoginTypeMobileNo(1),
        LoginTypeEmail(2);

        private int mValue;

        LoginType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Any id other than 0, 1 or 2 returns LoginTypeUnknown.
         */
        public static LoginType fromId(final int id) {
            for (LoginType e : values()) {
                if (e.mValue == id) return e;
            }
            return LoginTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Web view purposes without ids; only names and declaration order identify them.
     */
    public enum WebViewMode {
        WebViewModeTopUp,
        WebViewModeDirectSpending,
        WebViewModeBindCard,
        WebViewModePreAuth,
        WebViewModeMyInfo
    }

    /**
     * Spending method ids; 4 is not listed, so it falls through to Unknown.
     */
    public enum SpendingPassthroughMethodType {
        SpendingPassthroughMethodTypeUnknown(-1),
        SpendingPassthroughMethodTypeOnlineBanking(0),
        SpendingPassthroughMethodTypeVisa(1),
        SpendingPassthroughMethodTypeMastercard(2),
        SpendingPassthroughMethodTypeAmex(3),
        SpendingPassthroughMethodTypeCreditDebitCard(5);

        private int mValue;

        SpendingPassthroughMethodType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Example: fromId(5) gives SpendingPassthroughMethodTypeCreditDebitCard, while fromId(4)
         * gives SpendingPassthroughMethodTypeUnknown.
         */
        public static SpendingPassthroughMethodType fromId(final int id) {
            for (SpendingPassthroughMethodType e : values()) {
                if (e.mValue == id) return e;
            }
            return SpendingPassthroughMethodTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Uses the same ids 0 to 5 as SpendingPassthroughMethodType and adds 9, but it is a separate
     * enum, so constants of the two types are never equal to each other.
     */
    public enum TopUpMethodType {
        TopUpMethodTypeUnknown(-1),
        TopUpMethodTypeOnlineBanking(0),
        TopUpMethodTypeVisa(1),
        TopUpMethodTypeMastercard(2),
        TopUpMethodTypeAmex(3),
        TopUpMethodTypeCreditDebitCard(5),
        TopUpMethodTypePayNow(9);

        private int mValue;

        TopUpMethodType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Ids 4, 6, 7 and 8 are unlisted and return TopUpMethodTypeUnknown.
         */
        public static TopUpMethodType fromId(final int id) {
            for (TopUpMethodType e : values()) {
                if (e.mValue == id) return e;
            }
            return TopUpMethodTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Transfer direction ids, with 0 for unknown.
     */
    public enum TransferInputType {
        TransferInputTypeUnknown(0),
        TransferInputTypeCredit(1),
        TransferInputTypeDebit(2);

        private int mValue;

        TransferInputType(final int newValue) {
            mValue = newValue;
        }

        public static TransferInputType fromId(final int id) {
            for (TransferInputType e : values()) {
                if (e.mValue == id) return e;
            }
            return TransferInputTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Permission kinds without ids; AppPermissionTypeNothing has no matching permission in the set
     * returned by AppPermissionTypeAll.
     */
    public enum AppPermissionType {
        AppPermissionTypeNothing,
        AppPermissionTypeLocation,
        AppPermissionTypeWriteExternalStorage,
        AppPermissionTypeReadContacts,
        AppPermissionTypeCamera;

        /**
         * Builds a new EnumSet on each call from the four real permissions, leaving out
         * AppPermissionTypeNothing. Because the set is new each time, a caller may add or remove
         * entries without affecting other callers.
         */
        public static EnumSet<AppPermissionType> AppPermissionTypeAll() {
            return EnumSet.of(AppPermissionTypeLocation,
                    AppPermissionTypeWriteExternalStorage,
                    AppPermissionTypeReadContacts,
                    AppPermissionTypeCamera);
        }
    }

    /**
     * Feature ids run from 100 to 119, with 111, 113 and 117 not listed.
     */
    public enum TransactionFeatureType {
        TransactionFeatureTypeUnknown(0),
        TransactionFeatureTypeSpendingQRMerchantPresented(100),
        TransactionFeatureTypeSpendingQRCustomerPresented(101),
        TransactionFeatureTypeSpendingPassthrough(102),
        TransactionFeatureTypeSpendingInAppPurchase(103),
        TransactionFeatureTypeTopUpNetpay(104),
        TransactionFeatureTypeTopUpIPay88(105),
        TransactionFeatureTypeWithdrawal(106),
        TransactionFeatureTypeP2P(107),
        TransactionFeatureTypeRewardPoints(108),
        TransactionFeatureTypeEcommerce(109),
        TransactionFeatureTypeBindCard(110),
        TransactionFeatureTypeBillPayment(112),
        TransactionFeatureTypeTopUpPhysicalCard(114),
        TransactionFeatureTypePreAuthCapture(115),
        TransactionFeatureTypeHigherLimit(116),
        TransactionFeatureTypePremiumCard(118),
        TransactionFeatureTypeSplitBill(119);

        private int mValue;

        TransactionFeatureType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Example: fromId(112) returns TransactionFeatureTypeBillPayment; fromId(111) returns
         * TransactionFeatureTypeUnknown.
         */
        public static TransactionFeatureType fromId(final int id) {
            for (TransactionFeatureType e : values()) {
                if (e.mValue == id) return e;
            }
            return TransactionFeatureTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Account feature ids start at 200, which keeps them apart from the 1xx transaction feature
     * ids; the unknown constant uses 0.
     */
    public enum AccountFeatureType {
        AccountFeatureTypeTypeUnknown(0),
        AccountFeatureTypeReferralProgram(200),
        AccountFeatureTypeTypePremiumAccount(201),
        AccountFeatureTypeSuperks(202);

        private int mValue;

        AccountFeatureType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Unlisted ids return AccountFeatureTypeTypeUnknown; the doubled "Type" in that name is
         * part of the identifier, and code must spell it that way.
         */
        public static AccountFeatureType fromId(final int id) {
            for (AccountFeatureType e : values()) {
                if (e.mValue == id) return e;
            }
            return AccountFeatureTypeTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Here the unknown constant holds id 100 instead of 0 or -1, and 102 is not listed.
     */
    public enum BillerPlatformType {
        BillerPlatformTypeUnknown(100),
        BillerPlatformTypeMobilePrepaid(101),
        BillerPlatformTypeBillPayment(103);

        private int mValue;

        BillerPlatformType(final int newValue) {
            mValue = newValue;
        }

        /**
         * fromId(100) and any unlisted id, such as 102 or 0, both return
         * BillerPlatformTypeUnknown, so the fallback and a real id 100 cannot be told apart.
         */
        public static BillerPlatformType fromId(final int id) {
            for (BillerPlatformType e : values()) {
                if (e.mValue == id) return e;
            }
            return BillerPlatformTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Input formats for bill payment fields, with -1 for unknown.
     */
    public enum BillPaymentFieldInputType {
        BillPaymentFieldInputTypeUnknown(-1),
        BillPaymentFieldInputTypeAlphaNumeric(0),
        BillPaymentFieldInputTypeNumeric(1),
        BillPaymentFieldInputTypeMobileNumeric(2),
        BillPaymentFieldInputTypeNRIC(3);

        private int mValue;

        BillPaymentFieldInputType(final int newValue) {
            mValue = newValue;
        }

        public static BillPaymentFieldInputType fromId(final int id) {
            for (BillPaymentFieldInputType e : values()) {
                if (e.mValue == id) return e;
            }
            return BillPaymentFieldInputTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Bill payment kinds with ids 0 to 2.
     */
    public enum BillPaymentTransactionType {
        BillPaymentTransactionTypeUnknown(0),
        BillPaymentTransactionTypePIN(1),
        BillPaymentTransactionTypeETU(2);

        private int mValue;

        BillPaymentTransactionType(final int newValue) {
            mValue = newValue;
        }

        public static BillPaymentTransactionType fromId(final int id) {
            for (BillPaymentTransactionType e : values()) {
                if (e.mValue == id) return e;
            }
            return BillPaymentTransactionTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Amount modes with ids 0 to 2, with 0 named Unknown.
     */
    public enum BillPaymentAmountType {
        BillPaymentAmountTypeUnknown(0),
        BillPaymentAmountTypeStatic(1),
        BillPaymentAmountTypeDynamic(2);

        private int mValue;

        BillPaymentAmountType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Although an Unknown constant exists, an unlisted id returns null and not
         * BillPaymentAmountTypeUnknown. Only fromId(0) yields the Unknown constant, so callers
         * must handle both cases.
         */
        public static BillPaymentAmountType fromId(final int id) {
            for (BillPaymentAmountType e : values()) {
                if (e.mValue == id) return e;
            }
            return null;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Wallet account roles with ids 0, 100 and 101.
     */
    public enum WalletAccountType {
        WalletAccountTypeUnknown(0),
        WalletAccountTypePrincipal(100),
        WalletAccountTypeSupplementary(101);

        private int mValue;

        WalletAccountType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Returns null for unlisted ids even though WalletAccountTypeUnknown exists. fromId(0)
         * gives the constant, while fromId(102) gives null.
         */
        public static WalletAccountType fromId(final int id) {
            for (WalletAccountType e : values()) {
                if (e.mValue == id) return e;
            }
            return null;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Setting keys in the 413 to 417 range; unlike the other enums, these constants are named in
     * upper case.
     */
    public enum ParameterSettingType {
        MAX_TRANSACTION_SPENDING(413),
        MAX_DAILY_SPENDING(414),
        TOP_UP_ENABLED(415),
        P2P_ENABLED(416),
        AGENT_TOPUP_ENABLED(417);

        private int mValue;

        ParameterSettingType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Returns null for any id outside 413 to 417, so each lookup result needs a null check.
         */
        public static ParameterSettingType fromId(final int id) {
            for (ParameterSettingType e : values()) {
                if (e.mValue == id) return e;
            }
            return null;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Roles in a transfer request, with ids 0 to 2 and -1 for unknown.
     */
    public enum TransferRequestType {
        TransferRequestTypeUnknown(-1),
        TransferRequestTypePayer(0),
        TransferRequestTypePayee(1),
        TransferRequestTypeSplitBill(2);

        private int mValue;

        TransferRequestType(final int newValue) {
            mValue = newValue;
        }

        public static TransferRequestType fromId(final int id) {
            for (TransferRequestType e : values()) {
                if (e.mValue == id) return e;
            }
            return TransferRequestTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * Request states with ids 100 to 103; there is no Unknown constant.
     */
    public enum TransferRequestStatus {
        TransferRequestStatusPending(100),
        TransferRequestStatusApprove(101),
        TransferRequestStatusDecline(102),
        TransferRequestStatusVoid(103);

        private int mValue;

        TransferRequestStatus(final int newValue) {
            mValue = newValue;
        }

        /**
         * An unlisted id falls back to TransferRequestStatusDecline. fromId(104) therefore reads
         * the same as a real decline, fromId(102).
         */
        public static TransferRequestStatus fromId(final int id) {
            for (TransferRequestStatus e : values()) {
                if (e.mValue == id) return e;
            }
            return TransferRequestStatusDecline;
        }

        public int getId() {
            return mValue;
        }
    }

    /**
     * QR entry modes without ids, identified only by name and order.
     */
    public enum ProfileBarcodeQREntryType {
        ProfileBarcodeQREntryTypeP2P,
        ProfileBarcodeQREntryTypeDetach
    }

    /**
     * Only one real method, id 0, besides Unknown (-1). The comma before the semicolon is allowed
     * in Java and adds no constant.
     */
    public enum PreAuthMethodType {
        PreAuthMethodTypeUnknown(-1),
        PreAuthMethodTypeCreditDebitCard(0),;

        private int mValue;

        PreAuthMethodType(final int newValue) {
            mValue = newValue;
        }

        /**
         * Any id other than 0 returns PreAuthMethodTypeUnknown, so fromId(1) and fromId(-1) give
         * the same result.
         */
        public static PreAuthMethodType fromId(final int id) {
            for (PreAuthMethodType e : values()) {
                if (e.mValue == id) return e;
            }
            return PreAuthMethodTypeUnknown;
        }

        public int getId() {
            return mValue;
        }
    }
}
