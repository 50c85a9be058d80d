/*
 * Groups the data of an initial exchange: a configuration list of ParameterDAO entries, user
 * session data, two XML strings and a wallet id. The constructor passes the InitModel constant's
 * string to BaseModelDAO, and each other method reads or writes one field without checks. cpkXML
 * carries GsonExclusionSerializer, while configurationList, userSessionCreatedData and spkXML
 * carry GsonExclusionDeserializer.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.common.constants.ServiceConstants;
import my.com.elnefen.SSMobileWalletCore.service.dao.ParameterDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.UserSessionCreatedDataDAO;

public class InitModelDAO extends BaseModelDAO {

    @GsonExclusionDeserializer
    private List<ParameterDAO> configurationList;

    @GsonExclusionDeserializer
    private UserSessionCreatedDataDAO userSessionCreatedData;

    @GsonExclusionSerializer
    private String cpkXML;

    @GsonExclusionDeserializer
    private String spkXML;

    //Non Json Object
	private transient String walletId;

    public InitModelDAO() {
        super(ServiceConstants.ModelName.InitModel.toString() );
    }

    public List<ParameterDAO> getConfigurationList() {
        return configurationList;
    }
    
    public String getCpkXML() {
        return cpkXML;
    }
    
    public String getSpkXML() {
        return spkXML;
    }
    
	public UserSessionCreatedDataDAO getUserSessionCreatedData() {
		return userSessionCreatedData;
	}

	/**
	 * walletId is transient, so Java serialization skips it, as does Gson under its default
	 * settings; this getter returns only what setWalletId stored on this object.
	 */
	public String getWalletId() {
		return walletId;
	}
	
	/**
	 * Keeps the list reference as passed, so adding to or removing from the caller's list changes
	 * what getConfigurationList returns.
	 */
	public void setConfigurationList(List<ParameterDAO> configurationList) {
		this.configurationList = configurationList;
	}

	public void setCpkXML(String cpkXML) {
		this.cpkXML = cpkXML;
	}
	
	public void setSpkXML(String spkXML) {
        this.spkXML = spkXML;
    }

	public void setUserSessionCreatedData(
			UserSessionCreatedDataDAO userSessionCreatedData) {
		this.userSessionCreatedData = userSessionCreatedData;
	}

	public void setWalletId(String walletId) {
		this.walletId = walletId;
	}
}
