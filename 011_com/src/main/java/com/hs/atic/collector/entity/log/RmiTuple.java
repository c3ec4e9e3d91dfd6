package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A page of rows (objs) and the number of all rows (total).
 */
public class RmiTuple<A, B> implements Serializable {
    private static final long serialVersionUID = 1L;

    private A objs;

    private B total;

    public RmiTuple(A objs, B total) {
        this.objs = objs;
        this.total = total;
    }

    public A getObjs() {
        return objs;
    }

    public void setObjs(A objs) {
        this.objs = objs;
    }

    public B getTotal() {
        return total;
    }

    public void setTotal(B total) {
        this.total = total;
    }
}
