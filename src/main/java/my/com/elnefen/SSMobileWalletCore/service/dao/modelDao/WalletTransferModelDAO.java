/*
 * Carries wallet-to-wallet transfer data as a model: a selected wallet card, a total P2P count, a
 * verified P2P count, a list of transfer details and a list of transfer events. The constructor
 * tags the base model with the WalletTransferModel type name. Unlike most of the other models
 * here, no field carries a parser annotation, so every field takes part in parsing the same way.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.common.enums.WalletEnums;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO;

public class WalletTransferModelDAO extends BaseModelDAO {

    private WalletCardDAO selectedWalletCard;

    /**
     * Both counts start at 0 and are set apart from p2pList, so neither has to match that list's
     * size, and nothing here keeps the verified count at or below the total.
     */
    private int totalP2PCount;

    private int totalVerifiedP2PCount;

    private List<WalletTransferDetailDAO> p2pList;

    private List<WalletTransferEventDetailDAO> eventList;

    public WalletTransferModelDAO() {
        super(WalletEnums.ModelType.WalletTransferModel.toString());
    }

    public List<WalletTransferEventDetailDAO> getEventList() {
        return eventList;
    }

    public List<WalletTransferDetailDAO> getP2pList() {
        return p2pList;
    }

    public WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public int getTotalP2PCount() {
        return totalP2PCount;
    }

    public int getTotalVerifiedP2PCount() {
        return totalVerifiedP2PCount;
    }

    public void setEventList(List<WalletTransferEventDetailDAO> eventList) {
        this.eventList = eventList;
    }

    public void setP2pList(List<WalletTransferDetailDAO> p2pList) {
        this.p2pList = p2pList;
    }

    public void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    public void setTotalP2PCount(int totalP2PCount) {
        this.totalP2PCount = totalP2PCount;
    }

    public void setTotalVerifiedP2PCount(int totalVerifiedP2PCount) {
        this.totalVerifiedP2PCount = totalVerifiedP2PCount;
    }
}
