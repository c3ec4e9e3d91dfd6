package com.hs.atic.bis.service;

public class ZoneStateHandler {

    public void initZoneState() {
        // TODO-P002
    }
}
