package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

/**
 * Minimal model so that IDataStatService compiles; part 023 gives it its members.
 */
public class ZoneCompareObj implements Serializable {

    private static final long serialVersionUID = 1L;
}
