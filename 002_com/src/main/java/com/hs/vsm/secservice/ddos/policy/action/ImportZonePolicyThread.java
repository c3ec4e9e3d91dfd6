package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.zone.util.ImportZoneData;
import com.hs.lego.cbb.user.sdk.model.User;

/**
 * Imports the zones and policies of a parsed import file in the background, by dimension ("zone" or
 * "device"), and reports its end through isIsEnd.
 */
public class ImportZonePolicyThread extends Thread {
    private final String dimension;

    private User user;

    private ImportZoneData importZoneData;

    private volatile boolean isEnd;

    public ImportZonePolicyThread(String dimension) {
        this.dimension = dimension;
    }

    public ImportZonePolicyThread(String dimension, User user) {
        this(dimension);
        this.user = user;
    }

    public void setImportZoneData(ImportZoneData importZoneData) {
        this.importZoneData = importZoneData;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    @Override
    public void run() {
        try {
            // TODO-P002
        } finally {
            isEnd = true;
        }
    }
}
