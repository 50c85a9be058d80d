/*
 * Carries a page of transaction cards together with the paging request values and an optional
 * wallet card id filter, all set and read through plain accessors that store and return values
 * unchanged.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionCardVO;

public class SSTransactionHistoryModelVO extends SSResponseVO {

    private List<SSTransactionCardVO> transactionCardList;
    private int itemsPerPage;
    private int pagingNo;
    private String searchWalletCardId;

    public SSTransactionHistoryModelVO() {
        initDefaults();
    }

    /**
     * Both paging values start at -1 rather than Java's 0, so an unset value can be told from a
     * page size or page number of 0. Code using them must handle -1 before doing arithmetic: an
     * offset of pagingNo * itemsPerPage gives 1 when both are unset.
     */
    private void initDefaults() {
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

    public List<SSTransactionCardVO> getTransactionCardList() {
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

    public void setTransactionCardList(List<SSTransactionCardVO> transactionCardList) {
        this.transactionCardList = transactionCardList;
    }
}
