/*
 * Holds one flag for each wallet feature. Every flag starts false except QR merchant-presented
 * spending and in-app purchase spending, which start true. Most setters just store their value.
 * The two top-up gateway setters, iPay88 and Netpay, call each other, so turning one on turns the
 * other off. This exclusivity holds only for changes made through those setters; a direct write to
 * the fields skips it.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public class TransactionFeatureSupportedDAO
{

	/**
	 * The fields keep the "is" prefix while the accessors drop it. So isP2PSupported has the
	 * getter isP2PSupported() and the setter setP2PSupported(boolean), and the field names and
	 * property names differ.
	 */
	private boolean	isTopUpPhysicalCardSupported;
	private boolean	isTopUpIPay88Supported;
	private boolean	isTopUpNetpaySupported;
	private boolean	isPreAuthSupported;
	private boolean	isP2PSupported;
	private boolean	isPremiumCardSupported;
	private boolean	isSplitBillSupported;
	private boolean	isWithdrawalSupported;
	private boolean	isHigherLimitSupported;
	private boolean	isBindCardSupported;
	private boolean	isRewardPointsSupported;
	private boolean	isBillPaymentSupported;
	private boolean	isSpendingPassthroughSupported;
	private boolean	isSpendingQRCustomerPresentedSupported;
	/**
	 * These two flags default to true. A new instance therefore reports QR merchant-presented and
	 * in-app purchase spending as supported until they are set false.
	 */
	private boolean	isSpendingQRMerchantPresentedSupported	= true;
	private boolean	isSpendingInAppPurchaseSupported		= true;
	private boolean	isEcommerceSupported;

	public boolean isBillPaymentSupported()
	{
		return isBillPaymentSupported;
	}

	public boolean isBindCardSupported()
	{
		return isBindCardSupported;
	}

	public boolean isEcommerceSupported()
	{
		return isEcommerceSupported;
	}

	public boolean isHigherLimitSupported()
	{
		return isHigherLimitSupported;
	}

	public boolean isP2PSupported()
	{
		return isP2PSupported;
	}

	public boolean isPreAuthSupported()
	{
		return isPreAuthSupported;
	}

	public boolean isPremiumCardSupported()
	{
		return isPremiumCardSupported;
	}

	public boolean isRewardPointsSupported()
	{
		return isRewardPointsSupported;
	}

	public boolean isSpendingInAppPurchaseSupported()
	{
		return isSpendingInAppPurchaseSupported;
	}

	public boolean isSpendingPassthroughSupported()
	{
		return isSpendingPassthroughSupported;
	}

	public boolean isSpendingQRCustomerPresentedSupported()
	{
		return isSpendingQRCustomerPresentedSupported;
	}

	public boolean isSpendingQRMerchantPresentedSupported()
	{
		return isSpendingQRMerchantPresentedSupported;
	}

	public boolean isSplitBillSupported()
	{
		return isSplitBillSupported;
	}

	public boolean isTopUpIPay88Supported()
	{
		return isTopUpIPay88Supported;
	}

	public boolean isTopUpNetpaySupported()
	{
		return isTopUpNetpaySupported;
	}

	public boolean isTopUpPhysicalCardSupported()
	{
		return isTopUpPhysicalCardSupported;
	}

	public boolean isWithdrawalSupported()
	{
		return isWithdrawalSupported;
	}

	public void setBillPaymentSupported(boolean isBillPaymentSupported)
	{
		this.isBillPaymentSupported = isBillPaymentSupported;
	}

	public void setBindCardSupported(boolean isBindCardSupported)
	{
		this.isBindCardSupported = isBindCardSupported;
	}

	public void setEcommerceSupported(boolean isEcommerceSupported)
	{
		this.isEcommerceSupported = isEcommerceSupported;
	}

	public void setHigherLimitSupported(boolean isHigherLimitSupported)
	{
		this.isHigherLimitSupported = isHigherLimitSupported;
	}

	public void setP2PSupported(boolean isP2PSupported)
	{
		this.isP2PSupported = isP2PSupported;
	}

	public void setPreAuthSupported(boolean isPreAuthSupported)
	{
		this.isPreAuthSupported = isPreAuthSupported;
	}

	public void setPremiumCardSupported(boolean isPremiumCardSupported)
	{
		this.isPremiumCardSupported = isPremiumCardSupported;
	}

	public void setRewardPointsSupported(boolean isRewardPointsSupported)
	{
		this.isRewardPointsSupported = isRewardPointsSupported;
	}

	public void setSpendingInAppPurchaseSupported(boolean isSpendingInAppPurchaseSupported)
	{
		this.isSpendingInAppPurchaseSupported = isSpendingInAppPurchaseSupported;
	}

	public void setSpendingPassthroughSupported(boolean isSpendingPassthroughSupported)
	{
		this.isSpendingPassthroughSupported = isSpendingPassthroughSupported;
	}

	public void setSpendingQRCustomerPresentedSupported(boolean isSpendingQRCustomerPresentedSupported)
	{
		this.isSpendingQRCustomerPresentedSupported = isSpendingQRCustomerPresentedSupported;
	}

	public void setSpendingQRMerchantPresentedSupported(boolean isSpendingQRMerchantPresentedSupported)
	{
		this.isSpendingQRMerchantPresentedSupported = isSpendingQRMerchantPresentedSupported;
	}

	public void setSplitBillSupported(boolean isSplitBillSupported)
	{
		this.isSplitBillSupported = isSplitBillSupported;
	}

	/**
	 * Passing true first calls setTopUpNetpaySupported(false). That call does not recurse, because
	 * its argument is false, so it just clears the Netpay flag, and then the iPay88 flag is set
	 * true. Passing false clears only the iPay88 flag and leaves Netpay as it was, so both may end
	 * up false.
	 */
	public void setTopUpIPay88Supported(boolean isTopUpIPay88Supported)
	{
		if (isTopUpIPay88Supported)
		{
			setTopUpNetpaySupported(false);
		}
		this.isTopUpIPay88Supported = isTopUpIPay88Supported;
	}

	/**
	 * This mirrors setTopUpIPay88Supported. Passing true first calls
	 * setTopUpIPay88Supported(false), which clears the iPay88 flag without calling back, and then
	 * sets the Netpay flag. The order matters: the other flag is cleared before this one is
	 * stored.
	 */
	public void setTopUpNetpaySupported(boolean isTopUpNetpaySupported)
	{
		if (isTopUpNetpaySupported)
		{
			setTopUpIPay88Supported(false);
		}

		this.isTopUpNetpaySupported = isTopUpNetpaySupported;
	}

	public void setTopUpPhysicalCardSupported(boolean isTopUpPhysicalCardSupported)
	{
		this.isTopUpPhysicalCardSupported = isTopUpPhysicalCardSupported;
	}

	public void setWithdrawalSupported(boolean isWithdrawalSupported)
	{
		this.isWithdrawalSupported = isWithdrawalSupported;
	}
}
