package com.security.ireport;

/**
 * A row of the tests' report plugin.
 */
public class SampleRow {
    private final String name;

    private final long value;

    public SampleRow(String name, long value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public long getValue() {
        return value;
    }
}
