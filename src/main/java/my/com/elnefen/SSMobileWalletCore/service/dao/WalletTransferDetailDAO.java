/*
 * Extends TransactionDetailDAO with a status, a user profile, a transaction id, a description, an
 * input type code and a nested transfer request detail. The constructor creates an empty
 * StatusDAO, so getStatus() returns a non-null object until setStatus(null) is called. The other
 * references start null and transferInputTypeId starts at 0.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class WalletTransferDetailDAO extends TransactionDetailDAO
{
	private StatusDAO status;
	private UserProfileDAO userProfile;
	
	private String transactionId;
	private String transferDesc;	
	
	private int transferInputTypeId;
	
	private WalletTransferRequestDetailDAO transferRequestDetail;	
	
	public WalletTransferDetailDAO()
	{
		// The parent's no-arg constructor runs to completion before status is assigned, because
		// Java requires the super() call to come first.
		super();
		
		this.status = new StatusDAO();
	}
	
	public StatusDAO getStatus()
	{
		return status;
	}
	
	public String getTransactionId()
	{
		return transactionId;
	}
	
	public String getTransferDesc()
	{
		return transferDesc;
	}
	
	public int getTransferInputTypeId()
	{
		return transferInputTypeId;
	}
	
	public WalletTransferRequestDetailDAO getTransferRequestDetail()
	{
		return transferRequestDetail;
	}
	
	public UserProfileDAO getUserProfile()
	{
		return userProfile;
	}
	
	public void setStatus(StatusDAO status)
	{
		this.status = status;
	}
	
	public void setTransactionId(String transactionId)
	{
		this.transactionId = transactionId;
	}
	
	public void setTransferDesc(String transferDesc)
	{
		this.transferDesc = transferDesc;
	}
	
	public void setTransferInputTypeId(int transferInputTypeId)
	{
		this.transferInputTypeId = transferInputTypeId;
	}
	
	public void setTransferRequestDetail(WalletTransferRequestDetailDAO transferRequestDetail)
	{
		this.transferRequestDetail = transferRequestDetail;
	}
	
	public void setUserProfile(UserProfileDAO userProfile)
	{
		this.userProfile = userProfile;
	}
}
