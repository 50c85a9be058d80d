/*
 * Holds a page of merchant-listing data: the supported categories, the merchants shown, the search
 * string, the paging settings, a flag for whether more items can be loaded, and the user profile.
 * The constructor sets the two paging numbers to -1, and every other field keeps its Java default
 * until a setter runs.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSMerchantCategoryVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSMerchantVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;

public class SSMerchantListModelVO extends SSResponseVO {
	
	//	SHOW DATA FIELDS
	private List<SSMerchantCategoryVO>	supportedMerchantCategoryList;
	private List<SSMerchantVO>			merchantList;
	private String			 			searchString;
	/**
	 * Read through isLoadMoreAvailable and written through setLoadMoreAvailable; false until set.
	 */
	private boolean						isLoadMoreAvailable;
	private int								itemsPerPage;
	private int								pagingNo;
	
	//	USER PROFILE 
	private SSUserProfileVO				userProfile;
	
	public SSMerchantListModelVO() {
		super();
		
		initPagingDefaults();
	}
	
	/**
	 * Set paging parameters defaults.
	 */
	private void initPagingDefaults() {
		// Both start at -1 instead of the int default 0, so any value of 0 or more has come from
		// setItemsPerPage or setPagingNo, and -1 stays in place until then.
		this.itemsPerPage					= -1;
		this.pagingNo						= -1;
	}
	
	public int getItemsPerPage() {
		return itemsPerPage;
	}

	public List<SSMerchantVO> getMerchantList() {
		return merchantList;
	}

	public int getPagingNo() {
		return pagingNo;
	}

	public String getSearchString() {
		return searchString;
	}

	public List<SSMerchantCategoryVO> getSupportedMerchantCategoryList() {
		return supportedMerchantCategoryList;
	}

	public SSUserProfileVO getUserProfile() {
		return userProfile;
	}

	public boolean isLoadMoreAvailable() {
		return isLoadMoreAvailable;
	}

	public void setItemsPerPage(int itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}

	public void setLoadMoreAvailable(boolean isLoadMoreAvailable) {
		this.isLoadMoreAvailable = isLoadMoreAvailable;
	}

	public void setMerchantList(List<SSMerchantVO> merchantList) {
		this.merchantList = merchantList;
	}

	public void setPagingNo(int pagingNo) {
		this.pagingNo = pagingNo;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	public void setSupportedMerchantCategoryList(List<SSMerchantCategoryVO> supportedMerchantCategoryList) {
		this.supportedMerchantCategoryList = supportedMerchantCategoryList;
	}

	public void setUserProfile(SSUserProfileVO userProfile) {
		this.userProfile = userProfile;
	}

}
