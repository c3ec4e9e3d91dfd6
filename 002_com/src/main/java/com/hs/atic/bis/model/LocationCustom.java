package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * Minimal entity so that ILocationCustomService compiles; part 002 gives it its members.
 */
public class LocationCustom implements Serializable {

    private static final long serialVersionUID = 1L;
}
