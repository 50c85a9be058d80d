/*
 * Wraps one transaction record: its id, date-time string, status and type ids, and one slot for
 * each kind of detail. The kinds are cashback, spending, refund, top-up, wallet transfer,
 * transfer, withdrawal, pre-authorization and spending passthrough. Every field carries the
 * GsonExclusionDeserializer marker. Nothing here ties transactionTypeId to which detail slot is
 * filled, and nothing stops several slots being set or all left null. So callers must check each
 * getter's result for null.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public class TransactionDAO
{

	@GsonExclusionDeserializer
	private CashbackDetailDAO	       cashbackDetail;
	@GsonExclusionDeserializer
	private SpendingDetailDAO	       spendingDetail;
	@GsonExclusionDeserializer
	private RefundDetailDAO	           refundDetail;
	@GsonExclusionDeserializer
	private TopUpDetailDAO	           topUpDetail;
	@GsonExclusionDeserializer
	private WalletTransferDetailDAO	   p2pDetail;
	@GsonExclusionDeserializer
	private TransferDetailDAO	       transferDetail;
	@GsonExclusionDeserializer
	private WithdrawalDetailDAO	       withdrawalDetail;
	@GsonExclusionDeserializer
	private PreAuthDetailDAO	       preAuthDetailDAO;
	@GsonExclusionDeserializer
	private String	                   transactionId;
	/**
	 * The date-time is kept as a raw String. No format is parsed or checked here.
	 */
	@GsonExclusionDeserializer
	private String	                   transactionDateTime;
	@GsonExclusionDeserializer
	private SpendingPassthroughDetailDAO	spendingPassthroughDetail;
	@GsonExclusionDeserializer
	private int		                   transactionStatusId;
	@GsonExclusionDeserializer
	private int			               transactionTypeId;

	/**
	 * After construction, status and type ids read -1 instead of the int default 0.
	 */
	public TransactionDAO()
	{
		super();

		initDefaults();
	}

	/**
	 * Only the two int ids need a default. The other fields are references and start null.
	 */
	private void initDefaults()
	{
		transactionStatusId = -1;
		transactionTypeId = -1;
	}

	public CashbackDetailDAO getCashbackDetail()
	{
		return cashbackDetail;
	}

	public WalletTransferDetailDAO getP2pDetail()
	{
		return p2pDetail;
	}

	public PreAuthDetailDAO getPreAuthDetailDAO()
	{
		return preAuthDetailDAO;
	}

	public RefundDetailDAO getRefundDetail()
	{
		return refundDetail;
	}

	public SpendingDetailDAO getSpendingDetail()
	{
		return spendingDetail;
	}

	public SpendingPassthroughDetailDAO getSpendingPassthroughDetail()
	{
		return spendingPassthroughDetail;
	}

	public TopUpDetailDAO getTopUpDetail()
	{
		return topUpDetail;
	}

	public String getTransactionDateTime()
	{
		return transactionDateTime;
	}

	public String getTransactionId()
	{
		return transactionId;
	}

	public int getTransactionStatusId()
	{
		return transactionStatusId;
	}

	public int getTransactionTypeId()
	{
		return transactionTypeId;
	}

	public TransferDetailDAO getTransferDetail()
	{
		return transferDetail;
	}

	public WithdrawalDetailDAO getWithdrawalDetail()
	{
		return withdrawalDetail;
	}

	public void setCashbackDetail(CashbackDetailDAO cashbackDetail)
	{
		this.cashbackDetail = cashbackDetail;
	}

	public void setP2pDetail(WalletTransferDetailDAO p2pDetail)
	{
		this.p2pDetail = p2pDetail;
	}

	public void setPreAuthDetailDAO(PreAuthDetailDAO preAuthDetailDAO)
	{
		this.preAuthDetailDAO = preAuthDetailDAO;
	}

	public void setRefundDetail(RefundDetailDAO refundDetail)
	{
		this.refundDetail = refundDetail;
	}

	public void setSpendingDetail(SpendingDetailDAO spendingDetail)
	{
		this.spendingDetail = spendingDetail;
	}

	public void setSpendingPassthroughDetail(SpendingPassthroughDetailDAO spendingPassthroughDetail)
	{
		this.spendingPassthroughDetail = spendingPassthroughDetail;
	}

	public void setTopUpDetail(TopUpDetailDAO topUpDetail)
	{
		this.topUpDetail = topUpDetail;
	}

	public void setTransactionDateTime(String transactionDateTime)
	{
		this.transactionDateTime = transactionDateTime;
	}

	public void setTransactionId(String transactionId)
	{
		this.transactionId = transactionId;
	}

	public void setTransactionStatusId(int transactionStatusId)
	{
		this.transactionStatusId = transactionStatusId;
	}

	public void setTransactionTypeId(int transactionTypeId)
	{
		this.transactionTypeId = transactionTypeId;
	}

	public void setTransferDetail(TransferDetailDAO transferDetail)
	{
		this.transferDetail = transferDetail;
	}

	public void setWithdrawalDetail(WithdrawalDetailDAO withdrawalDetail)
	{
		this.withdrawalDetail = withdrawalDetail;
	}

}
