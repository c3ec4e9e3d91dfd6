package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * A Top N entry, ranked by its traffic (kbps) or its packets (pps) (TopNcomparator).
 */
public abstract class TopNForm implements Serializable {

    private static final long serialVersionUID = 1L;

    public abstract Long getPps();

    public abstract Long getKbps();
}
