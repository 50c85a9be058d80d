/*
 * Base class for the transaction detail types. It holds amount strings, currency codes and a
 * channel type id. Its constructor sets channelTypeId to -1, and every subclass constructor runs
 * that first. The amounts and currency codes are plain Strings with no parsing, range or format
 * checks.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public class TransactionDetailDAO
{

	/**
	 * Of the fields here, only amountAuthorized carries the GsonExclusionDeserializer marker.
	 */
	@GsonExclusionDeserializer
	private String	amountAuthorized;
	/**
	 * Amounts are stored as text. Any numeric conversion or rounding is left to callers.
	 */
	private String	amount;
	private String	foreignAmountAuthorized;
	private String	foreignCurrencyCode;
	private String	currencyCode;

	private int		channelTypeId;

	/**
	 * Subclasses that add their own -1 defaults call this constructor first. For example,
	 * TopUpDetailDAO gets channelTypeId -1 before it sets cardTypeId and topUpMethod.
	 */
	public TransactionDetailDAO()
	{
		super();

		initDefaults();
	}

	private void initDefaults()
	{
		channelTypeId = -1;
	}

	public String getAmount()
	{
		return amount;
	}

	public String getAmountAuthorized()
	{
		return amountAuthorized;
	}

	public int getChannelTypeId()
	{
		return channelTypeId;
	}

	public String getCurrencyCode()
	{
		return currencyCode;
	}

	public String getForeignAmountAuthorized()
	{
		return foreignAmountAuthorized;
	}

	public String getForeignCurrencyCode()
	{
		return foreignCurrencyCode;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public void setAmountAuthorized(String amountAuthorized)
	{
		this.amountAuthorized = amountAuthorized;
	}

	public void setChannelTypeId(int channelTypeId)
	{
		this.channelTypeId = channelTypeId;
	}

	public void setCurrencyCode(String currencyCode)
	{
		this.currencyCode = currencyCode;
	}

	public void setForeignAmountAuthorized(String foreignAmountAuthorized)
	{
		this.foreignAmountAuthorized = foreignAmountAuthorized;
	}

	public void setForeignCurrencyCode(String foreignCurrencyCode)
	{
		this.foreignCurrencyCode = foreignCurrencyCode;
	}

}
