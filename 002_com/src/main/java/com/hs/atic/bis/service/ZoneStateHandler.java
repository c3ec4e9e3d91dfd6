package com.hs.atic.bis.service;

public class ZoneStateHandler {

    public void initZoneState() {
        // Does nothing.
    }
}
