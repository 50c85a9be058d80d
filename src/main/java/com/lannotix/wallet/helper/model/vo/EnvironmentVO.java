/*
 * Plain bean holding one server environment's name, partner id, pmk and server address, filled
 * through its setters.
 */
package com.lannotix.wallet.helper.model.vo;

import androidx.annotation.Keep;

@Keep
public class EnvironmentVO {
    private String name;
    private String partnerId;
    private String pmk;
    /**
     * BaseServiceAdapter prepends this to each request path with no separator, so this value or
     * the path must supply the joining slash.
     */
    private String serverIp;

    public EnvironmentVO() {
    }

    public String getName() {
        return name;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPmk() {
        return pmk;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPmk(String pmk) {
        this.pmk = pmk;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}
