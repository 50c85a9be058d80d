/*
 * Carries a transaction-history query and its result: a wallet card id to search on, a paging
 * number and a page size, and a list of transaction cards. The constructor tags the base model
 * with the TransactionHistoryModel type name and sets both paging values to -1. Only the result
 * list carries GsonExclusionDeserializer, and its getter returns the very list reference that was
 * set.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.common.enums.WalletEnums;
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionCardDAO;

public class TransactionHistoryModelDAO extends BaseModelDAO {

    private String searchWalletCardId;

    @GsonExclusionDeserializer
    private List<TransactionCardDAO> transactionCardList;

    private int pagingNo;

    private int itemsPerPage;

    public TransactionHistoryModelDAO() {
        super(WalletEnums.ModelType.TransactionHistoryModel.toString());

        // Afterwards getPagingNo and getItemsPerPage both return -1 rather than Java's default 0
        // until a setter runs; the setters accept any int, including -1 again.
        this.resetPaging();
    }

    private void resetPaging() {
        this.itemsPerPage = -1;
        this.pagingNo = -1;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public int getPagingNo() {
        return pagingNo;
    }

    public String getSearchWalletCardId() {
        return searchWalletCardId;
    }

    public List<TransactionCardDAO> getTransactionCardList() {
        return transactionCardList;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setPagingNo(int pagingNo) {
        this.pagingNo = pagingNo;
    }

    public void setSearchWalletCardId(String searchWalletCardId) {
        this.searchWalletCardId = searchWalletCardId;
    }

    public void setTransactionCardList(List<TransactionCardDAO> transactionCardList) {
        this.transactionCardList = transactionCardList;
    }
}
