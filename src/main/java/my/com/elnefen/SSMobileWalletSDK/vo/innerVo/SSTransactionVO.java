/*
 * Describes one transaction: identity, type, status and timestamps, plus one slot per kind of
 * detail (cashback, wallet transfer, refund, spending, spending passthrough, top-up, transfer,
 * withdrawal). The class does not tie transactionType to which detail slot is filled, so a reader
 * should null-check the detail it wants rather than assume it is present. Every member is a plain
 * field with a getter and setter that store and return references unchanged.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionType;

public class SSTransactionVO
{
	private SSCashbackDetailVO					cashbackDetail;
	/**
	 * The p2p slot holds an SSWalletTransferDetailVO, a different type from transferDetail below;
	 * the two are independent fields.
	 */
	private SSWalletTransferDetailVO					p2pDetail;
    private SSRefundDetailVO					refundDetail;
    private SSSpendingDetailVO					spendingDetail;
    /**
     * Typed as SSSpendingPassthroughDetailVO, so it carries that class's merchant, card and
     * approval fields in addition to the shared amount fields.
     */
    private SSSpendingPassthroughDetailVO		spendingPassthroughDetail;
    private SSTopUpDetailVO						topUpDetail;
    /**
     * The raw and formatted date and time are three separate strings. Setting transactionDateTime
     * does not refresh the formatted date or time, so a caller that changes one must keep the
     * others in step.
     */
    private String								transactionDateFormatted;
	private String								transactionDateTime;
	private String								transactionId;
	/**
	 * Status and type are enum constants set by the caller; no getter derives them from the detail
	 * slots.
	 */
	private TransactionStatusType				transactionStatus;
	private String								transactionTimeFormatted;
	private TransactionType						transactionType;
	private SSTransferDetailVO					transferDetail;
	private SSWithdrawalDetailVO				withdrawalDetail;
	
	/**
	 * Leaves every field null, so all detail slots start empty.
	 */
	public SSTransactionVO()
	{	
		
	}
	
	public SSCashbackDetailVO getCashbackDetail()
	{
		return cashbackDetail;
	}
	public SSWalletTransferDetailVO getP2pDetail()
	{
		return p2pDetail;
	}
	public SSRefundDetailVO getRefundDetail()
	{
		return refundDetail;
	}
	public SSSpendingDetailVO getSpendingDetail()
	{
		return spendingDetail;
	}
	public SSSpendingPassthroughDetailVO getSpendingPassthroughDetail()
	{
		return spendingPassthroughDetail;
	}
	public SSTopUpDetailVO getTopUpDetail()
	{
		return topUpDetail;
	}
	public String getTransactionDateFormatted()
	{
		return transactionDateFormatted;
	}
	public String getTransactionDateTime()
	{
		return transactionDateTime;
	}
	public String getTransactionId()
	{
		return transactionId;
	}
	public TransactionStatusType getTransactionStatus()
	{
		return transactionStatus;
	}
	public String getTransactionTimeFormatted()
	{
		return transactionTimeFormatted;
	}
	public TransactionType getTransactionType()
	{
		return transactionType;
	}
	public SSTransferDetailVO getTransferDetail()
	{
		return transferDetail;
	}
	public SSWithdrawalDetailVO getWithdrawalDetail()
	{
		return withdrawalDetail;
	}
	public void setCashbackDetail(SSCashbackDetailVO cashbackDetail)
	{
		this.cashbackDetail = cashbackDetail;
	}
	public void setP2pDetail(SSWalletTransferDetailVO p2pDetail)
	{
		this.p2pDetail = p2pDetail;
	}
	public void setRefundDetail(SSRefundDetailVO refundDetail)
	{
		this.refundDetail = refundDetail;
	}
	public void setSpendingDetail(SSSpendingDetailVO spendingDetail)
	{
		this.spendingDetail = spendingDetail;
	}
	public void setSpendingPassthroughDetail(SSSpendingPassthroughDetailVO spendingPassthroughDetail)
	{
		this.spendingPassthroughDetail = spendingPassthroughDetail;
	}
	public void setTopUpDetail(SSTopUpDetailVO topUpDetail)
	{
		this.topUpDetail = topUpDetail;
	}
	public void setTransactionDateFormatted(String transactionDateFormatted)
	{
		this.transactionDateFormatted = transactionDateFormatted;
	}
	public void setTransactionDateTime(String transactionDateTime)
	{
		this.transactionDateTime = transactionDateTime;
	}
	public void setTransactionId(String transactionId)
	{
		this.transactionId = transactionId;
	}
	public void setTransactionStatus(TransactionStatusType transactionStatus)
	{
		this.transactionStatus = transactionStatus;
	}
	public void setTransactionTimeFormatted(String transactionTimeFormatted)
	{
		this.transactionTimeFormatted = transactionTimeFormatted;
	}
	public void setTransactionType(TransactionType transactionType)
	{
		this.transactionType = transactionType;
	}
	public void setTransferDetail(SSTransferDetailVO transferDetail)
	{
		this.transferDetail = transferDetail;
	}
	public void setWithdrawalDetail(SSWithdrawalDetailVO withdrawalDetail)
	{
		this.withdrawalDetail = withdrawalDetail;
	}	
}
