/*
 * Turns a core-layer MerchantDAO into an SDK-facing merchant record holding mid, registered
 * business name, shop name and shop logo, all kept as the DAO's strings.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.service.dao.MerchantDAO;

public class SSMerchantVO {

    private String mid;
    private String businessRegName;
    private String shopName;
    private String shopLogo;

    /**
     * A null DAO skips the copy, leaving all four fields null; no value is checked or trimmed.
     */
    public SSMerchantVO(MerchantDAO dao) {
        if(dao!=null){
            this.mid= dao.getMid();
            this.businessRegName= dao.getBusinessRegName();
            this.shopLogo= dao.getShopLogo();
            this.shopName= dao.getShopName();
        }
    }

    /**
     * For callers that fill the fields through the setters instead.
     */
    public SSMerchantVO() {

    }

    public String getBusinessRegName() {
        return businessRegName;
    }

    public String getMid() {
        return mid;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setBusinessRegName(String businessRegName) {
        this.businessRegName = businessRegName;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
