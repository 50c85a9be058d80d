/*
 * Adds a mid, a preauthorization method enum and geolocation info to the inherited transaction
 * detail. The location is kept as the core-layer GeoLocationInfoDAO itself rather than as an
 * SDK-side copy.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.service.dao.GeoLocationInfoDAO;

public class SSPreAuthDetailVO extends SSTransactionDetailVO{

    private String mid;
    /**
     * The getter and setter pass this DAO reference straight through, so changes made by either
     * side are visible to the other.
     */
    private GeoLocationInfoDAO geoLocationInfo;
    private SSMobileWalletCoreEnumType.PreAuthMethodType preAuthMethod;

    public GeoLocationInfoDAO getGeoLocationInfo() {
        return geoLocationInfo;
    }

    public String getMid() {
        return mid;
    }

    public SSMobileWalletCoreEnumType.PreAuthMethodType getPreAuthMethod() {
        return preAuthMethod;
    }

    public void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo) {
        this.geoLocationInfo = geoLocationInfo;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPreAuthMethod(SSMobileWalletCoreEnumType.PreAuthMethodType preAuthMethod) {
        this.preAuthMethod = preAuthMethod;
    }
}
