/*
 * Converts a core-layer OccupationDAO into SDK form, turning its occupation and industry type ids
 * into enum values through each enum's fromId and keeping the industry value string as is. It
 * implements Serializable, so instances can be written out with Java serialization together with
 * their enum and string fields.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.service.dao.OccupationDAO;

public class SSOccupationVO implements Serializable{

    private SSMobileWalletCoreEnumType.OccupationType occupationType;
    private SSMobileWalletCoreEnumType.IndustryType industryType;
    private String industryValue;

    /**
     * With a null DAO all three fields stay null; otherwise whatever fromId returns for each id is
     * stored without a further check.
     */
    public SSOccupationVO(OccupationDAO dao) {
        if(dao!=null){
            this.occupationType= SSMobileWalletCoreEnumType.OccupationType.fromId(dao.getOccupationTypeId());
            this.industryType= SSMobileWalletCoreEnumType.IndustryType.fromId(dao.getIndustryTypeId());
            this.industryValue= dao.getIndustryValue();
        }
    }

    public SSOccupationVO() {

    }

    public SSMobileWalletCoreEnumType.IndustryType getIndustryType() {
        return industryType;
    }

    public String getIndustryValue() {
        return industryValue;
    }

    public SSMobileWalletCoreEnumType.OccupationType getOccupationType() {
        return occupationType;
    }

    public void setIndustryType(SSMobileWalletCoreEnumType.IndustryType industryType) {
        this.industryType = industryType;
    }

    public void setIndustryValue(String industryValue) {
        this.industryValue = industryValue;
    }

    public void setOccupationType(SSMobileWalletCoreEnumType.OccupationType occupationType) {
        this.occupationType = occupationType;
    }
}
