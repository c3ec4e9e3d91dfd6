package com.hs.vsm.secservice.sdk.common.util;

/**
 * Two values that are locked or looked up together (for example a zone id and a device id). Pairs of equal
 * values are equal.
 */
public class Pair<F, S> {

    private F first;

    private S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) obj;
        return String.valueOf(first).equals(String.valueOf(other.first))
            && String.valueOf(second).equals(String.valueOf(other.second));
    }

    @Override
    public int hashCode() {
        return (first + "|" + second).hashCode();
    }

    @Override
    public String toString() {
        return first + "_" + second;
    }
}
