package com.huawei.elog.base.model;

import java.io.Serializable;

/**
 * A port that a bundle needs, from the validport items of its bundle.xml.
 */
public class Validport implements Serializable
{
    private static final long serialVersionUID = -2479185362412706535L;

    private String id;

    private String name;

    private int defaultvalue;

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDefaultvalue(int defaultvalue)
    {
        this.defaultvalue = defaultvalue;
    }
}
