package com.huawei.portal.model;

/**
 * An option of a select list: the value sent (key) and the text shown.
 */
public class ListItem
{
    private final String key;

    private final String value;

    public ListItem(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    public String getKey()
    {
        return key;
    }

    public String getValue()
    {
        return value;
    }
}
