/*
 * Serializable holder of SFTP connection settings: server address, port, user name and password.
 * The strings default to empty and the port to 0 until set, and toString leaves the password out.
 */
package com.hs.atic.collector.entity.protal;

import java.io.Serializable;

public class ProtalServiceConfInfo implements Serializable {
    private static final long serialVersionUID = 5660084764700881701L;
    private String sftpServerIp = "";
    private int sftpPort;
    private String sftpUser = "";
    private String sftpPwd = "";

    public String getSftpServerIp() {
        return sftpServerIp;
    }

    public void setSftpServerIp(String protalServiceIp) {
        this.sftpServerIp = protalServiceIp;
    }

    public int getSftpPort() {
        return sftpPort;
    }

    public void setSftpPort(int sftpPort) {
        this.sftpPort = sftpPort;
    }

    public String getSftpUser() {
        return sftpUser;
    }

    public void setSftpUser(String sftpUser) {
        this.sftpUser = sftpUser;
    }

    public String getSftpPwd() {
        return sftpPwd;
    }

    public void setSftpPwd(String sftpPass) {
        this.sftpPwd = sftpPass;
    }

    @Override
    public String toString() {
        // The password field is omitted, so printing the object does not show it.
        return "ProtalServiceConfInfo [sftpServerIp=" + sftpServerIp + ", sftpPort=" + sftpPort + ", sftpUser=" + sftpUser
                + "]";
    }

}
