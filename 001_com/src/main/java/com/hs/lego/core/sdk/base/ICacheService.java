package com.hs.lego.core.sdk.base;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

/**
 * A cache of values by key; the updateTime forms also refresh the access time of what they touch,
 * and put can give an expiry date or a time to live in seconds.
 */
public interface ICacheService<K, V> {
    boolean clear();

    boolean containsKey(K key);

    boolean containsKey(K key, boolean updateTime);

    V get(K key);

    V get(K key, boolean updateTime);

    Set<K> keySet();

    Set<K> keySet(boolean updateTime);

    V put(K key, V value);

    V put(K key, V value, Date expiry);

    V put(K key, V value, int ttl);

    V remove(K key);

    int size();

    int size(boolean updateTime);

    Collection<V> values();

    Collection<V> values(boolean updateTime);

    /**
     * Lowers the Long count stored under key by one, not below 0.
     */
    void decreaseCachedDataCount(K key);

    /**
     * Raises the Long count stored under key by one, starting at 1.
     */
    void increaseCachedDataCount(K key);
}
