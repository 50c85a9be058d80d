/*
 * Describes a spending transaction. It adds bill payment detail, location, approval code, barcode
 * data, mid, product description, trace number and merchant name to the amount and currency fields
 * it inherits. Because it extends TransactionDetailDAO, its implicit constructor runs that class's
 * constructor, so channelTypeId starts at -1. The accessors only read and write the fields.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;

public class SpendingDetailDAO extends TransactionDetailDAO
{

	/**
	 * Left null unless set. Nothing here requires it, so a spending without a bill payment simply
	 * keeps null.
	 */
	private BillPaymentDetailDAO billPaymentDetail;
	/**
	 * Geolocation is the only field here with the GsonExclusionSerializer marker.
	 */
	@GsonExclusionSerializer
	private GeoLocationInfoDAO	 geoLocationInfo;
	/**
	 * approvalCode and merchantName, the fields below, carry the GsonExclusionDeserializer marker.
	 * barcodeData, mid, productDesc and traceNo carry no marker.
	 */
	@GsonExclusionDeserializer
	private String	           approvalCode;
	private String	           barcodeData;
	private String	           mid;
	private String	           productDesc;
	private String	           traceNo;

	@GsonExclusionDeserializer
	private String	           merchantName;

	public String getApprovalCode()
	{
		return approvalCode;
	}

	public String getBarcodeData()
	{
		return barcodeData;
	}

	public BillPaymentDetailDAO getBillPaymentDetail()
	{
		return billPaymentDetail;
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

	public String getProductDesc()
	{
		return productDesc;
	}

	public String getTraceNo()
	{
		return traceNo;
	}

	public void setApprovalCode(String approvalCode)
	{
		this.approvalCode = approvalCode;
	}

	public void setBarcodeData(String barcodeData)
	{
		this.barcodeData = barcodeData;
	}

	public void setBillPaymentDetail(BillPaymentDetailDAO billPaymentDetail)
	{
		this.billPaymentDetail = billPaymentDetail;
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

	public void setProductDesc(String productDesc)
	{
		this.productDesc = productDesc;
	}

	public void setTraceNo(String traceNo)
	{
		this.traceNo = traceNo;
	}

}
