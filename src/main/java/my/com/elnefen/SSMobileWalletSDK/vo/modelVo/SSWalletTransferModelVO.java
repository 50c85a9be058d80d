/*
 * Holds wallet transfer data: a list of transfer details, a list of transfer events, two totals,
 * the selected wallet card and a beneficiary request id. With no constructor of its own, every
 * field starts at Java's default, and the accessors store and return values as given.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferEventDetailVO;

public class SSWalletTransferModelVO extends SSResponseVO {

    private List<SSWalletTransferDetailVO> p2pList;
    private List<SSWalletTransferEventDetailVO> eventList;
    /**
     * Both totals start at 0 rather than the -1 used by the other classes here, so 0 cannot tell
     * an unset total from an empty one. Neither is derived from p2pList, so they can differ from
     * its size.
     */
    private int totalP2PCount;
    private int totalVerifiedP2PCount;
    private SSWalletCardVO selectedWalletCard;
    /**
     * Spelled with ID in capitals, so its bean property is beneficiaryRequestID, unlike the Id
     * spelling in the other classes.
     */
    private String beneficiaryRequestID;

    public String getBeneficiaryRequestID() {
        return beneficiaryRequestID;
    }

    public List<SSWalletTransferEventDetailVO> getEventList() {
        return eventList;
    }

    public List<SSWalletTransferDetailVO> getP2pList() {
        return p2pList;
    }

    public SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public int getTotalP2PCount() {
        return totalP2PCount;
    }

    public int getTotalVerifiedP2PCount() {
        return totalVerifiedP2PCount;
    }

    public void setBeneficiaryRequestID(String beneficiaryRequestID) {
        this.beneficiaryRequestID = beneficiaryRequestID;
    }

    public void setEventList(List<SSWalletTransferEventDetailVO> eventList) {
        this.eventList = eventList;
    }

    public void setP2pList(List<SSWalletTransferDetailVO> p2pList) {
        this.p2pList = p2pList;
    }

    public void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setTotalP2PCount(int totalP2PCount) {
        this.totalP2PCount = totalP2PCount;
    }

    public void setTotalVerifiedP2PCount(int totalVerifiedP2PCount) {
        this.totalVerifiedP2PCount = totalVerifiedP2PCount;
    }
}
