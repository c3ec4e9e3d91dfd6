/*
 * Wraps an injected ICacheService<String, Object> and forwards the cache operations to it. Until
 * setCache runs, these operations return false, null, 0 or -1 instead. Of the calls without an
 * updateTime flag, all except clear and size take a private lock; the updateTime, expiry and ttl
 * variants go straight to the inner cache. The counter methods keep a Long per key with a
 * read-modify-write on top of get and put, and that update is atomic only with respect to other
 * calls holding the same lock.
 */
package com.hs.lego.core.base.cache;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ICacheService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.springframework.beans.factory.DisposableBean;

public class CacheService implements ICacheService<String, Object>, DisposableBean {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private ICacheService<String, Object> cache;

    private final Object lock = new Object();

    @Override
    public boolean clear() {
        if (null != cache) {
            return cache.clear();
        }
        return false;
    }

    @Override
    public boolean containsKey(String key) {
        synchronized (lock) {
            if (null != cache) {
                return cache.containsKey(key);
            }
            return false;
        }
    }

    @Override
    public Object get(String key) {
        synchronized (lock) {
            if (null != cache) {
                return cache.get(key);
            }
            return null;
        }
    }

    @Override
    public Set<String> keySet() {
        synchronized (lock) {
            if (null != cache) {
                return cache.keySet();
            }
            return null;
        }
    }

    @Override
    public Object put(String key, Object value) {
        synchronized (lock) {
            if (null != cache) {
                return cache.put(key, value);
            }
            return null;
        }
    }

    @Override
    public Object remove(String key) {
        synchronized (lock) {
            if (null != cache) {
                return cache.remove(key);
            }
            return null;
        }
    }

    /**
     * Returns -1 when there is no inner cache, whereas size(boolean) returns 0 in that case.
     */
    @Override
    public int size() {
        if (null != cache) {
            return cache.size();
        }
        return -1;
    }

    @Override
    public Collection<Object> values() {
        synchronized (lock) {
            if (null != cache) {
                return cache.values();
            }
            return null;
        }
    }

    /**
     * @param cache the cache to set
     */
    public void setCache(ICacheService<String, Object> cache) {
        this.cache = cache;
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean containsKey(String key, boolean updateTime) {
        if (null != cache) {
            return cache.containsKey(key, updateTime);
        }
        return false;
    }

    @Override
    public Object get(String key, boolean updateTime) {
        if (null != cache) {
            return cache.get(key, updateTime);
        }
        return null;
    }

    @Override
    public Set<String> keySet(boolean updateTime) {
        if (null != cache) {
            return cache.keySet(updateTime);
        }
        return null;
    }

    @Override
    public int size(boolean updateTime) {
        if (null != cache) {
            return cache.size(updateTime);
        }
        return 0;
    }

    @Override
    public Collection<Object> values(boolean updateTime) {
        if (null != cache) {
            return cache.values(updateTime);
        }
        return null;
    }

    @Override
    public Object put(String key, Object value, Date expiry) {
        if (null != cache) {
            return cache.put(key, value, expiry);
        }
        return null;
    }

    @Override
    public Object put(String key, Object value, int ttl) {
        if (null != cache) {
            return cache.put(key, value, ttl);
        }
        return null;
    }

    /**
     * get and put take the lock again, which works because Java monitors are reentrant. Holding
     * the lock across both calls keeps another locked call from running between the read and the
     * write.
     */
    @Override
    public void decreaseCachedDataCount(String key) {
        synchronized (lock) {
            // Throws ClassCastException if the stored value is not a Long. With no inner cache,
            // get returns null and the key is reported as missing.
            Long inCount = (Long) get(key);
            if (inCount == null) {
                LOGGER.warn("the key does not exist, key is : " + key);
            } else if (inCount > 0) {
                put(key, --inCount);
            }
            LOGGER.info("decreaseCachedDataCount, theeeee key is : " + key + ", value is : "
                            + inCount);
        }
    }

    /**
     * A missing key starts at 1 and an existing count of 5 becomes 6. Without an inner cache, put
     * stores nothing, so no count is kept.
     */
    @Override
    public void increaseCachedDataCount(String key) {
        synchronized (lock) {
            Long inCount = (Long) get(key);
            if (inCount == null) {
                put(key, Long.valueOf(1));
            } else {
                put(key, ++inCount);
            }
            LOGGER.info("increaseCachedDataCounts, theeeee key is : " + key + ", value is : "
                            + inCount);
        }
    }
}
