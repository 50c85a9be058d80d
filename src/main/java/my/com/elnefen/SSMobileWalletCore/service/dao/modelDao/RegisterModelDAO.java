/*
 * Holds the state of a registration exchange as a model object. It extends LoginModelDAO, so it
 * carries whatever fields that class defines, and adds a validation flag, a transaction request
 * id, a referral code, a user profile, a selected wallet card and gateway fields. The constructor
 * hands the string form of the RegisterModel constant to the parent so the base model records its
 * type. Each accessor reads or writes one field with no checks, so null and repeated values pass
 * through unchanged.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.common.enums.WalletEnums;
import my.com.elnefen.SSMobileWalletCore.service.dao.UserProfileDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;

public class RegisterModelDAO extends LoginModelDAO {

    private boolean isValidated;

    private String transactionRequestId;

    private String referralCode;

    private UserProfileDAO userProfile;

    private WalletCardDAO selectedWalletCard;

    /**
     * The three annotated fields, gatewayRequestUrl, gatewayBaseUrl and isExistingUser, are
     * handled as the parser that reads GsonExclusionDeserializer decides, apart from the
     * unannotated fields above; adding or removing the annotation changes how parsing treats the
     * field.
     */
    @GsonExclusionDeserializer
    private String gatewayRequestUrl;

    @GsonExclusionDeserializer
    private String gatewayBaseUrl;

    @GsonExclusionDeserializer
    private boolean isExistingUser;

    /**
     * The RegisterModel type name goes up through LoginModelDAO's String constructor; after that,
     * both booleans start false and every reference field starts null until a setter runs.
     */
    public RegisterModelDAO() {
        super(WalletEnums.ModelType.RegisterModel.toString());
    }

    public String getGatewayBaseUrl() {
        return gatewayBaseUrl;
    }

    public String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public String getTransactionRequestId() {
        return transactionRequestId;
    }

    public UserProfileDAO getUserProfile() {
        return userProfile;
    }

    public boolean isExistingUser() {
        return isExistingUser;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public void setExistingUser(boolean existingUser) {
        isExistingUser = existingUser;
    }

    public void setGatewayBaseUrl(String gatewayBaseUrl) {
        this.gatewayBaseUrl = gatewayBaseUrl;
    }

    public void setGatewayRequestUrl(String gatewayRequestUrl) {
        this.gatewayRequestUrl = gatewayRequestUrl;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }

    public void setUserProfile(UserProfileDAO userProfile) {
        this.userProfile = userProfile;
    }

    public void setValidated(boolean validated) {
        isValidated = validated;
    }
}
