/*
 * Describes a spending paid straight through a payment gateway channel. Besides the inherited
 * amount, currency and channelTypeId fields, it carries a card, bill payment detail, location,
 * merchant data and a card type id. Its fields use markers in both directions: mid and
 * geoLocationInfo carry GsonExclusionSerializer, while approvalCode, merchantName and cardTypeId
 * carry GsonExclusionDeserializer. The accessors only read and write fields and enforce no links
 * between them.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;

public class SpendingPassthroughDetailDAO extends TransactionDetailDAO
{

	/**
	 * Unlike in SpendingDetailDAO, mid here carries the serializer marker rather than none.
	 */
	@GsonExclusionSerializer
	private String	           mid;
	/**
	 * This field has no initializer, so it starts at 0, unlike cardTypeId which starts at -1.
	 */
	private int		       paymentGatewayChannelId;
	/**
	 * The card and bill payment detail fields stay null until set. Nothing requires either one to
	 * be present.
	 */
	private WalletCardDAO	   creditDebitCard;
	private BillPaymentDetailDAO	billPaymentDetail;
	@GsonExclusionSerializer
	private GeoLocationInfoDAO	geoLocationInfo;

	@GsonExclusionDeserializer
	private String	           approvalCode;
	private String	           productDesc;

	@GsonExclusionDeserializer
	private String	           merchantName;

	/**
	 * The field initializer runs right after the TransactionDetailDAO constructor. A new object
	 * therefore has cardTypeId -1 and channelTypeId -1.
	 */
	@GsonExclusionDeserializer
	private int			       cardTypeId		= -1;

	public String getApprovalCode()
	{
		return approvalCode;
	}

	public BillPaymentDetailDAO getBillPaymentDetail()
	{
		return billPaymentDetail;
	}

	public int getCardTypeId()
	{
		return cardTypeId;
	}

	public WalletCardDAO getCreditDebitCard()
	{
		return creditDebitCard;
	}

	public GeoLocationInfoDAO getGeoLocationInfo()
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

	public int getPaymentGatewayChannelId()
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

	public void setBillPaymentDetail(BillPaymentDetailDAO billPaymentDetail)
	{
		this.billPaymentDetail = billPaymentDetail;
	}

	public void setCardTypeId(int cardTypeId)
	{
		this.cardTypeId = cardTypeId;
	}

	public void setCreditDebitCard(WalletCardDAO creditDebitCard)
	{
		this.creditDebitCard = creditDebitCard;
	}

	public void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo)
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

	public void setPaymentGatewayChannelId(int paymentGatewayChannelId)
	{
		this.paymentGatewayChannelId = paymentGatewayChannelId;
	}

	public void setProductDesc(String productDesc)
	{
		this.productDesc = productDesc;
	}

}
