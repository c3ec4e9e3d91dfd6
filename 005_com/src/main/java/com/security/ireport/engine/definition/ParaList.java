package com.security.ireport.engine.definition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The fixed values bound, in order, to the "?" of a SQL data source's statement.
 */
public class ParaList implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> paraList = new ArrayList<String>();

    public List<String> getParaList() {
        return paraList;
    }

    public void setParaList(List<String> paraList) {
        this.paraList = paraList;
    }
}
