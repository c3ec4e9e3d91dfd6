package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * Minimal entity so that IPacketTaskService compiles; part 018 gives it its members.
 */
public class AclRule implements Serializable {

    private static final long serialVersionUID = 1L;
}
