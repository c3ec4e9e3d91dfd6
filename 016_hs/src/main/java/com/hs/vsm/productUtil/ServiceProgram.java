package com.hs.vsm.productUtil;

/**
 * A service as "sc query" reports it: its name, display name and whether it is running.
 */
public class ServiceProgram {

    private String serviceName;

    private String displayName;

    /** true when the STATE line reads RUNNING. */
    private boolean state;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
