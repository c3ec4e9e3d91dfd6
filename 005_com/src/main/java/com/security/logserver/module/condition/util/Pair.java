package com.security.logserver.module.condition.util;

/**
 * A key with its value (e.g. a code and its label). Pairs sort by key, then by value, as text.
 */
public class Pair<K, V> implements Comparable<Pair<K, V>> {
    private K key;
    private V value;

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }

    public Pair() {
    }

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo(Pair<K, V> other) {
        int result = String.valueOf(key).compareTo(String.valueOf(other.key));
        return 0 != result ? result : String.valueOf(value).compareTo(String.valueOf(other.value));
    }
}
