/*
 * Holds the details of a spending passthrough transaction on top of the amount and currency fields
 * inherited from SSTransactionDetailVO, adding approval, merchant, card, location and bill payment
 * data. Every field is a plain reference set through a setter and read back unchanged. No getter
 * derives or checks anything, so a value stays null until a caller sets it.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SpendingPassthroughMethodType;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBillPaymentDetailVO;

public class SSSpendingPassthroughDetailVO extends SSTransactionDetailVO
{
	private String										approvalCode;
	/**
	 * Nested bill payment data kept as its own object; the getter hands back this same instance,
	 * so changes made through it show up here.
	 */
	private SSBillPaymentDetailVO	    				billPaymentDetail;
    /**
     * Card type is held apart from creditDebitCard; setting one never updates the other, so
     * callers must keep the two consistent themselves.
     */
    private CardType								    cardType;
    private SSWalletCardVO								creditDebitCard;
	private GeoLocationInfoVO   						geoLocationInfo;
	private String										merchantName;
	private String										mid;
	/**
	 * Holds a SpendingPassthroughMethodType enum constant, not a string, although its accessors
	 * use the ChannelId name.
	 */
	private SpendingPassthroughMethodType				paymentGatewayChannelId;
	private String										productDesc;
	
	public SSSpendingPassthroughDetailVO()
	{	
		
	}
	
	public String getApprovalCode()
	{
		return approvalCode;
	}
	public SSBillPaymentDetailVO getBillPaymentDetail() {
		return billPaymentDetail;
	}
	public CardType getCardType()
	{
		return cardType;
	}
	public SSWalletCardVO getCreditDebitCard()
	{
		return creditDebitCard;
	}
	public GeoLocationInfoVO getGeoLocationInfo()
	{
		return geoLocationInfo;
	}
	public String getMerchantName()
	{
		return merchantName;
	}
	public String getMid()
	{
		return mid;
	}
	public SpendingPassthroughMethodType getPaymentGatewayChannelId()
	{
		return paymentGatewayChannelId;
	}
	public String getProductDesc()
	{
		return productDesc;
	}
	public void setApprovalCode(String approvalCode)
	{
		this.approvalCode = approvalCode;
	}
	public void setBillPaymentDetail(SSBillPaymentDetailVO billPaymentDetail) 
	{
		this.billPaymentDetail = billPaymentDetail;
	}
	public void setCardType(CardType cardType)
	{
		this.cardType = cardType;
	}
	public void setCreditDebitCard(SSWalletCardVO creditDebitCard)
	{
		this.creditDebitCard = creditDebitCard;
	}
	public void setGeoLocationInfo(GeoLocationInfoVO geoLocationInfo)
	{
		this.geoLocationInfo = geoLocationInfo;
	}
	public void setMerchantName(String merchantName)
	{
		this.merchantName = merchantName;
	}
	public void setMid(String mid)
	{
		this.mid = mid;
	}
	public void setPaymentGatewayChannelId(SpendingPassthroughMethodType paymentGatewayChannelId)
	{
		this.paymentGatewayChannelId = paymentGatewayChannelId;
	}
	public void setProductDesc(String productDesc)
	{
		this.productDesc = productDesc;
	}	
}
