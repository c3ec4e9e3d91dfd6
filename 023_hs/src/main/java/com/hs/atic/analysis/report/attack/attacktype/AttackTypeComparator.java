package com.hs.atic.analysis.report.attack.attacktype;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders attack vector rows by their count, the largest first.
 */
public class AttackTypeComparator implements Comparator<AtackTypeDistribute>, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public int compare(AtackTypeDistribute one, AtackTypeDistribute other) {
        return Long.compare(other.getCount(), one.getCount());
    }
}
