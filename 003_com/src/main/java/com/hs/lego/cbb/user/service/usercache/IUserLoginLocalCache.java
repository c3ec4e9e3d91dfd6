/*
 * Declares a keyed cache whose values can be stored with no expiry, until a Date, or for an int
 * time-to-live, plus lookup, removal, size and key and value views. Each read has an overload
 * taking a boolean updateTime, and destroy releases the cache as a whole.
 */
package com.hs.lego.cbb.user.service.usercache;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

public abstract interface IUserLoginLocalCache<K, V> {
    public abstract V put(K key, V value);

    public abstract V put(K key, V value, Date expiry);

    public abstract V put(K key, V value, int ttl);

    public abstract V get(K key);

    public abstract V get(K key, boolean updateTime);

    public abstract V remove(K key);

    public abstract boolean clear();

    public abstract int size();

    public abstract int size(boolean updateTime);

    public abstract Set<K> keySet();

    public abstract Set<K> keySet(boolean updateTime);

    public abstract Collection<V> values();

    public abstract Collection<V> values(boolean updateTime);

    public abstract boolean containsKey(K key);

    public abstract boolean containsKey(K key, boolean updateTime);

    public abstract void destroy();

    public abstract void increaseCachedDataCount(String key);

    public abstract void decreaseCachedDataCount(String key);
}
