/*
 * Holds the data of one top-up exchange as a mutable object: gateway addresses, top-up detail,
 * transaction and request ids, amount limits, available methods, status, favourite cards, the
 * selected card and a QR string. Each field declared here is reached only through its own getter
 * and setter, none of which check or convert the value, so a caller fills the object by setters
 * and reads it back by getters in any order. The constructor runs initDefaults once, and every
 * field not set there keeps Java's default of null or false.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTopUpDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

public class SSTopUpModelVO extends SSResponseVO {

    private String gatewayBaseUrl;
    private String gatewayRequestUrl;
    private SSTopUpDetailVO topUpDetail;
    private String transactionId;
    private String transactionRequestId;
    /**
     * Both limits are kept as text, not numbers, so comparing an amount against them needs parsing
     * first, and either may be null if never set.
     */
    private String minTopUpAmount;
    private String maxTopUpAmount;
    /**
     * The list setters keep the caller's list object itself, not a copy, so later changes to that
     * list show through the getter.
     */
    private List<SSParameterVO> topUpMethodList;
    /**
     * The accessors isAsyncCheck and setAsyncCheck give the JavaBeans property name asyncCheck
     * while the field is named isAsyncCheck, so a mapper working by fields and one working by
     * accessors would see different names.
     */
    private boolean isAsyncCheck;
    private SSStatusVO status;
    private List<SSWalletCardVO> topUpFavouriteCardList;
    private SSWalletCardVO selectedWalletCard;
    private String payNowQR;

    public SSTopUpModelVO() {
        initDefaults();
    }

    /**
     * Sets transactionRequestId to null, which matches its default, so a fresh object reports no
     * request id until setTransactionRequestId is called.
     */
    private void initDefaults() {
        this.transactionRequestId = null;
    }

    public String getGatewayBaseUrl() {
        return gatewayBaseUrl;
    }

    public String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    public String getMaxTopUpAmount() {
        return maxTopUpAmount;
    }

    public String getMinTopUpAmount() {
        return minTopUpAmount;
    }

    public String getPayNowQR() {
        return payNowQR;
    }

    public SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public SSStatusVO getStatus() {
        return status;
    }

    public SSTopUpDetailVO getTopUpDetail() {
        return topUpDetail;
    }

    public List<SSWalletCardVO> getTopUpFavouriteCardList() {
        return topUpFavouriteCardList;
    }

    public List<SSParameterVO> getTopUpMethodList() {
        return topUpMethodList;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionRequestId() {
        return transactionRequestId;
    }

    public boolean isAsyncCheck() {
        return isAsyncCheck;
    }

    public void setAsyncCheck(boolean asyncCheck) {
        isAsyncCheck = asyncCheck;
    }

    public void setGatewayBaseUrl(String gatewayBaseUrl) {
        this.gatewayBaseUrl = gatewayBaseUrl;
    }

    public void setGatewayRequestUrl(String gatewayRequestUrl) {
        this.gatewayRequestUrl = gatewayRequestUrl;
    }

    public void setMaxTopUpAmount(String maxTopUpAmount) {
        this.maxTopUpAmount = maxTopUpAmount;
    }

    public void setMinTopUpAmount(String minTopUpAmount) {
        this.minTopUpAmount = minTopUpAmount;
    }

    public void setPayNowQR(String payNowQR) {
        this.payNowQR = payNowQR;
    }

    public void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setStatus(SSStatusVO status) {
        this.status = status;
    }

    public void setTopUpDetail(SSTopUpDetailVO topUpDetail) {
        this.topUpDetail = topUpDetail;
    }

    public void setTopUpFavouriteCardList(List<SSWalletCardVO> topUpFavouriteCardList) {
        this.topUpFavouriteCardList = topUpFavouriteCardList;
    }

    public void setTopUpMethodList(List<SSParameterVO> topUpMethodList) {
        this.topUpMethodList = topUpMethodList;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }
}
