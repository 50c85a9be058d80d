/*
 * Base class for the per-kind transaction details, holding amounts, currencies and the channel.
 * SSTopUpDetailVO, SSTransferDetailVO and SSSpendingPassthroughDetailVO extend it, and because it
 * is Serializable they are too.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType;

public class SSTransactionDetailVO implements Serializable
{
	/**
	 * Amounts are kept as strings exactly as set, with no parsing, rounding or arithmetic, so
	 * their format is whatever the caller supplies.
	 */
	private String						amount;
	private String						amountAuthorized;
	private ChannelType					channelType;
    private String						currencyCode;
	/**
	 * The foreign amount and currency form a separate pair from amountAuthorized and currencyCode;
	 * neither pair is converted from the other here.
	 */
	private String						foreignAmountAuthorized;
	private String						foreignCurrencyCode;
	
	public SSTransactionDetailVO()
	{	
		
	}
	
	public String getAmount()
	{
		return amount;
	}
	public String getAmountAuthorized()
	{
		return amountAuthorized;
	}
	public ChannelType getChannelType()
	{
		return channelType;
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
	public void setChannelType(ChannelType channelType)
	{
		this.channelType = channelType;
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
