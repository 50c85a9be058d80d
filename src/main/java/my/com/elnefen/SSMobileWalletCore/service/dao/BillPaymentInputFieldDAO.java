/*
 * Holds one input field of a bill payment as a name and a value, plus a field length and an input
 * type id. Both ints start at 0 because the class has no constructor or initializers.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public class BillPaymentInputFieldDAO
{

	private String		       billPaymentFieldName;
	private String		       billPaymentFieldValue;

	/**
	 * Only the length and input type id carry the GsonExclusionDeserializer marker. The name and
	 * value pair carries no marker. The accessors do nothing beyond reading and writing the
	 * fields.
	 */
	@GsonExclusionDeserializer
	private int			       billPaymentFieldLength;
	@GsonExclusionDeserializer
	private int			       billPaymentFieldInputTypeId;

	public int getBillPaymentFieldInputTypeId()
	{
		return billPaymentFieldInputTypeId;
	}

	public int getBillPaymentFieldLength()
	{
		return billPaymentFieldLength;
	}

	public String getBillPaymentFieldName()
	{
		return billPaymentFieldName;
	}

	public String getBillPaymentFieldValue()
	{
		return billPaymentFieldValue;
	}

	public void setBillPaymentFieldInputTypeId(int billPaymentFieldInputTypeId)
	{
		this.billPaymentFieldInputTypeId = billPaymentFieldInputTypeId;
	}

	public void setBillPaymentFieldLength(int billPaymentFieldLength)
	{
		this.billPaymentFieldLength = billPaymentFieldLength;
	}

	public void setBillPaymentFieldName(String billPaymentFieldName)
	{
		this.billPaymentFieldName = billPaymentFieldName;
	}

	public void setBillPaymentFieldValue(String billPaymentFieldValue)
	{
		this.billPaymentFieldValue = billPaymentFieldValue;
	}

}
