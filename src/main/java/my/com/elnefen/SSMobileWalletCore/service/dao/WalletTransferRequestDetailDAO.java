/*
 * Holds one transfer request's date-time text, id, status code and type code. With no constructor,
 * both strings start null and both int codes start at 0, so 0 is the only unset value a caller
 * sees here, unlike the -1 defaults set by the other classes.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class WalletTransferRequestDetailDAO
{
	private String transferRequestDateTime;
	private String transferRequestId;
	
	private int transferRequestStatusId;
	private int transferRequestTypeId;
	
	public String getTransferRequestDateTime()
	{
		return transferRequestDateTime;
	}	
	
	public String getTransferRequestId()
	{
		return transferRequestId;
	}	
	
	public int getTransferRequestStatusId()
	{
		return transferRequestStatusId;
	}	
	
	public int getTransferRequestTypeId()
	{
		return transferRequestTypeId;
	}
	
	public void setTransferRequestDateTime(String transferRequestDateTime)
	{
		this.transferRequestDateTime = transferRequestDateTime;
	}	
	
	public void setTransferRequestId(String transferRequestId)
	{
		this.transferRequestId = transferRequestId;
	}	
	
	public void setTransferRequestStatusId(int transferRequestStatusId)
	{
		this.transferRequestStatusId = transferRequestStatusId;
	}	
	
	public void setTransferRequestTypeId(int transferRequestTypeId)
	{
		this.transferRequestTypeId = transferRequestTypeId;
	}
}
