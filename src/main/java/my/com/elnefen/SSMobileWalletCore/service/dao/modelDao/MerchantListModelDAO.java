/*
 * Holds a paged merchant search with a search string, user profile, supported merchant categories,
 * paging numbers, a merchant list and a load-more flag. searchString and userProfile carry
 * GsonExclusionSerializer, merchantList and isLoadMoreAvailable carry GsonExclusionDeserializer,
 * and the category list and paging numbers are untagged. The constructor passes the
 * MerchantListModel constant's string to BaseModelDAO, then resets itemsPerPage and pagingNo to
 * -1, and every other method reads or writes one field.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.common.constants.ServiceConstants;
import my.com.elnefen.SSMobileWalletCore.service.dao.MerchantCategoryDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.MerchantDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.UserProfileDAO;

public class MerchantListModelDAO extends BaseModelDAO {

	@GsonExclusionSerializer
	private String searchString;
	
	@GsonExclusionSerializer
	private UserProfileDAO userProfile;
	
	private List<MerchantCategoryDAO> supportedMerchantCategoryList;
	
	private int itemsPerPage;
	
	private int pagingNo;
	
	@GsonExclusionDeserializer
	private List<MerchantDAO> merchantList;
	
	@GsonExclusionDeserializer
	private boolean isLoadMoreAvailable;
	
    public MerchantListModelDAO() {
        super( ServiceConstants.ModelName.MerchantListModel.toString() );
        resetDefaults();
    }

    /**
     * Called after super(...) so the paging fields read -1 rather than Java's default 0; a caller
     * that sets itemsPerPage to 20 but never calls setPagingNo still sees pagingNo as -1.
     */
    private void resetDefaults() {
        itemsPerPage = -1;
        pagingNo = -1;
    }

	public int getItemsPerPage() {
		return itemsPerPage;
	}

	public List<MerchantDAO> getMerchantList() {
		return merchantList;
	}

	public int getPagingNo() {
		return pagingNo;
	}

	public String getSearchString() {
		return searchString;
	}

	public List<MerchantCategoryDAO> getSupportedMerchantCategoryList() {
		return supportedMerchantCategoryList;
	}

	public UserProfileDAO getUserProfile() {
		return userProfile;
	}

	/**
	 * Primitive, so false until setLoadMoreAvailable is called.
	 */
	public boolean isLoadMoreAvailable() {
		return isLoadMoreAvailable;
	}

	public void setItemsPerPage(int itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}

	public void setLoadMoreAvailable(boolean isLoadMoreAvailable) {
		this.isLoadMoreAvailable = isLoadMoreAvailable;
	}

	/**
	 * Stores the list reference as given; a null passed here comes back unchanged from
	 * getMerchantList.
	 */
	public void setMerchantList(List<MerchantDAO> merchantList) {
		this.merchantList = merchantList;
	}

	public void setPagingNo(int pagingNo) {
		this.pagingNo = pagingNo;
	}

	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	public void setSupportedMerchantCategoryList(
			List<MerchantCategoryDAO> supportedMerchantCategoryList) {
		this.supportedMerchantCategoryList = supportedMerchantCategoryList;
	}

	public void setUserProfile(UserProfileDAO userProfile) {
		this.userProfile = userProfile;
	}
}
