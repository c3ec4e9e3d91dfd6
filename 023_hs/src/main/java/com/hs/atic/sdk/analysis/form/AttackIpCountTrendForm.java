package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * Minimal form so that IDataStatService compiles; part 023 gives it its members.
 */
public class AttackIpCountTrendForm implements Serializable {

    private static final long serialVersionUID = 1L;
}
