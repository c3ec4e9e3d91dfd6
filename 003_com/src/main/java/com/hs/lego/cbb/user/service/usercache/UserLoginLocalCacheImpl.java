/*
 * Keeps login-related values in memory, each with its own expiry, in parallel maps that share
 * keys. put stores a value that never expires (-1), one that lasts until a Date, or one that lasts
 * a number of seconds. Reads without a flag drop expired keys and push the expiry of
 * interval-based keys forward. The boolean overloads of get, containsKey, size and values only
 * drop expired keys, while both keySet overloads renew. A single-thread scheduler started in the
 * constructor also sweeps expired keys every expiryInterval minutes, and destroy empties the maps
 * and stops it.
 */
package com.hs.lego.cbb.user.service.usercache;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UserLoginLocalCacheImpl implements IUserLoginLocalCache<String, Object> {
    private Log log = LogFactory.getInstance(Module.ATIC_CBB_USER);
    /**
     * Cached values; the maps below share its keys and are updated together by each put and
     * remove.
     */
    private ConcurrentHashMap<String, Object> caches;
    /**
     * Absolute expiry in epoch milliseconds per key, with -1 marking no expiry; keySet and size
     * report this map rather than caches.
     */
    private ConcurrentHashMap<String, Long> expiryCache;
    /**
     * Time-to-live in seconds for keys stored with a ttl; its presence is what lets checkValidate
     * renew a key on access.
     */
    private ConcurrentHashMap<String, Integer> intervalCache;
    /**
     * Marks keys stored with a Date expiry, so checkValidate leaves their deadline fixed instead
     * of renewing it.
     */
    private ConcurrentHashMap<String, Integer> saveToCache;
    private ScheduledExecutorService scheduleService;
    /**
     * Minutes between scheduled sweeps; the default of 10 gives a 600-second period.
     */
    private int expiryInterval = 10;
    private static final int NUM_1000 = 1000;

    /**
     * Key under which caches may hold a ConcurrentSkipListSet of online session keys, from which
     * the sweeper removes expired keys.
     */
    private String onlineSessionIdList = "onlineSessionIdList";

    public UserLoginLocalCacheImpl() {
        init();
    }

    public UserLoginLocalCacheImpl(int expiryInterval) {
        this.expiryInterval = expiryInterval;
        init();
    }

    private void init() {
        caches = new ConcurrentHashMap();
        expiryCache = new ConcurrentHashMap();
        intervalCache = new ConcurrentHashMap();
        saveToCache = new ConcurrentHashMap();
        scheduleService = Executors.newScheduledThreadPool(1);
        // The task gets the same map instances as this object, so its removals show here; the
        // first sweep runs at once.
        scheduleService.scheduleAtFixedRate(new CheckOutOfDateSchedule(caches, expiryCache), 0L,
                this.expiryInterval * 60L, TimeUnit.SECONDS);
        log.info("User Local Cache is start!");
    }

    /**
     * Empties the value, expiry and interval maps but leaves the scheduler running, so the cache
     * stays usable; the result is always true.
     */
    public boolean clear() {
        if (caches != null) {
            caches.clear();
        }
        if (expiryCache != null) {
            expiryCache.clear();
        }
        if (intervalCache != null) {
            intervalCache.clear();
        }
        log.info("User Local Cache is clear!");
        return true;
    }

    /**
     * Runs the renewing check first, so merely testing a key keeps an interval-based entry alive.
     */
    public boolean containsKey(String key) {
        checkValidate(key);
        return caches.containsKey(key);
    }

    /**
     * The updateTime flag is not read; this overload removes the key only if expired and never
     * renews it.
     */
    public boolean containsKey(String key, boolean updateTime) {
        clearExpiryKey(key);

        return caches.containsKey(key);

    }

    public Object get(String key) {
        checkValidate(key);

        return caches.get(key);
    }

    public Object get(String key, boolean updateTime) {
        clearExpiryKey(key);

        return caches.get(key);

    }

    /**
     * Returns the live key view of expiryCache, not a copy, so later puts and removals show
     * through it; the flag overload behaves the same and also renews.
     */
    public Set<String> keySet() {
        checkAll();

        return expiryCache.keySet();
    }

    public Set<String> keySet(boolean updateTime) {
        checkAll();

        return expiryCache.keySet();
    }

    public Object put(String key, Object value) {
        Object result = this.caches.put(key, value);
        // -1 means no expiry; dropping the interval stops renewal left over from an earlier ttl
        // put of this key.
        this.expiryCache.put(key, -1L);
        this.intervalCache.remove(key);

        return result;
    }

    public Object put(String key, Object value, Date expiry) {
        Date now = new Date();
        // Converts the deadline to whole seconds, truncating: a deadline 90,500 ms away gives ttl
        // 90, and a past Date gives a negative ttl and so an already-passed expiry.
        int ttl = (int) ((expiry.getTime() - now.getTime()) / NUM_1000);
        // Recorded before delegating, so checkValidate treats this key as having a fixed deadline.
        this.saveToCache.put(key, Integer.valueOf(ttl));

        return put(key, value, ttl);
    }

    public Object put(String key, Object value, int ttl) {
        Object result = this.caches.put(key, value);
        // Expiry is now plus ttl seconds; e.g. ttl 1800 stored at 12:00:00 expires at 12:30:00.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, ttl);
        this.expiryCache.put(key, Long.valueOf(calendar.getTime().getTime()));
        // Keeping ttl lets checkValidate call this method again to slide the deadline.
        this.intervalCache.put(key, Integer.valueOf(ttl));

        return result;
    }

    /**
     * Clears the key from all four maps, then logs the removal.
     */
    public Object remove(String key) {
        Object result = this.caches.remove(key);
        this.expiryCache.remove(key);
        this.intervalCache.remove(key);
        this.saveToCache.remove(key);
        writeOptLog(key);
        return result;
    }

    public int size() {
        checkAll();
        return this.expiryCache.size();
    }

    public int size(boolean updateTime) {
        checkAllWithoutUpdateTime();
        return this.expiryCache.size();
    }

    public Collection<Object> values() {
        checkAll();
        // Copies the values into a new list, so later changes to the cache do not alter the
        // returned collection.
        Collection<Object> values = new ArrayList();
        values.addAll(this.caches.values());
        return values;
    }

    public Collection<Object> values(boolean updateTime) {
        checkAllWithoutUpdateTime();
        Collection<Object> values = new ArrayList();
        values.addAll(this.caches.values());
        return values;
    }

    // Drops an expired entry; otherwise renews the expiry of entries stored with a sliding interval.
    private void checkValidate(String key) {
        if (null == key) {
            return;
        }
        Long expiry = this.expiryCache.get(key);
        // An entry counts as live when it has no expiry entry, is marked -1, or expires now or
        // later; only a strictly past expiry removes it.
        if ((expiry == null) || (expiry.longValue() == -1L)
                || !new Date(expiry.longValue()).before(new Date())) {
            // Fixed-deadline keys are left as they are, and a key without an interval returns
            // unchanged.
            if ((null == this.saveToCache) || (this.saveToCache.get(key) == null)) {
                Integer interval = this.intervalCache.get(key);
                if (interval == null) {
                    return;
                }
                int ttl = interval.intValue();
                Object value = this.caches.get(key);
                // Re-putting with the stored ttl moves the expiry to now plus ttl; e.g. ttl 600
                // read at 12:05:00 now expires at 12:15:00.
                put(key, value, ttl);
            }
        } else {
            this.caches.remove(key);
            this.writeOptLog(key);
            this.writeSessionTimeoutLog(key);
            this.expiryCache.remove(key);
            this.intervalCache.remove(key);
            if ((null != this.saveToCache) && (this.saveToCache.get(key) != null)) {
                this.saveToCache.remove(key);
            }
        }
    }

    private void clearExpiryKey(String key) {
        // Null keys, keys without an expiry and keys marked -1 are kept; a key goes only when its
        // expiry is strictly before now, and nothing is renewed.
        Long expiry = (key == null) ? null : this.expiryCache.get(key);
        if ((expiry != null) && (!expiry.equals(Long.valueOf(-1L)))
                && new Date(expiry.longValue()).before(new Date())) {
            this.caches.remove(key);
            this.writeOptLog(key);
            this.writeSessionTimeoutLog(key);
            this.expiryCache.remove(key);
            this.intervalCache.remove(key);
        }
    }

    private void checkAll() {
        // ConcurrentHashMap iterators are weakly consistent, so checkValidate may remove or re-put
        // keys during this loop without a ConcurrentModificationException.
        Iterator<String> iter = this.expiryCache.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            checkValidate(key);
        }
    }

    private void checkAllWithoutUpdateTime() {
        Iterator<String> iter = this.expiryCache.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            clearExpiryKey(key);
        }
    }

    /**
     * Both count methods have empty bodies and change nothing.
     */
    public void increaseCachedDataCount(String key) {
    }

    public void decreaseCachedDataCount(String key) {
    }

    private void writeOptLog(String userName) {
        // Keys prefixed USER_LOCK name a locked user: USER_LOCKadmin gives admin as operator and
        // target of an unlock record, while any other key is only written to the info log.
        if (userName.startsWith("USER_LOCK")) {
            String name = userName.substring("USER_LOCK".length());
            SysOptLog oOptLog = new SysOptLog();
            oOptLog.setDate(new Date());
            oOptLog.setLevel(Integer.valueOf(2));
            oOptLog.setModule("lego.dic.module.user");
            oOptLog.setOperation("lego.lab.log.func.userunlock");
            oOptLog.setResult(Integer.valueOf(1));
            oOptLog.setOperator(name);
            oOptLog.setTerminalIp("127.0.0.1");
            oOptLog.setTarget(name);
            oOptLog.setTargetLocal(Boolean.valueOf(false));
        } else {
            this.log.info("remove caches " + userName);
        }
    }

    private void writeSessionTimeoutLog(String key) {
        // Only keys shaped like userId=...,loginIp=... are handled; for userId=42,loginIp=h1 the
        // parse yields user 42 and terminal h1.
        if ((null != key) && (key.startsWith("userId="))) {
            String userId = null;
            String loginIp = null;
            String[] segments = key.split(",");
            for (String s : segments) {
                String[] kv = s.split("=");
                // A segment without exactly one value part ends the method silently; since
                // String.split drops trailing empty strings, loginIp= also splits to one part.
                if (kv.length != 2) {
                    return;
                }
                if ("userId".equals(kv[0])) {
                    userId = kv[1];
                } else if ("loginIp".equals(kv[0])) {
                    loginIp = kv[1];
                }
            }
            // Both fields are required, so a key with only userId produces no record.
            if ((null == userId) || (null == loginIp)) {
                return;
            }
            SysOptLog oOptLog = new SysOptLog();
            oOptLog.setDate(new Date());
            oOptLog.setLevel(Integer.valueOf(1));
            oOptLog.setResult(Integer.valueOf(1));
            oOptLog.setModule("lego.dic.module.user");
            oOptLog.setOperation("lego.lab.com.loginout.auto");
            oOptLog.setOperator("system");
            oOptLog.setTerminalIp(loginIp);
            oOptLog.setTargetLocal(Boolean.valueOf(false));
        }
    }

    /**
     * Shutdown lets a running sweep finish but starts no more, and errors during cleanup are
     * logged so the final info line still runs.
     */
    public void destroy() {
        try {
            clear();
            if (this.scheduleService != null) {
                this.scheduleService.shutdown();
            }
            this.scheduleService = null;
        } catch (Exception ex) {
            this.log.error(ex);
        }
        this.log.info("Destory user local cache resources.");
    }

    class CheckOutOfDateSchedule implements Runnable {
        ConcurrentHashMap<String, Object> caches;
        ConcurrentHashMap<String, Long> expiryCache;

        public CheckOutOfDateSchedule(ConcurrentHashMap<String, Object> caches,
                                      ConcurrentHashMap<String, Long> expiryCache) {
            this.caches = caches;
            this.expiryCache = expiryCache;
        }

        public void run() {
            check();
        }

        /**
         * Exceptions are caught so scheduleAtFixedRate keeps running the task; an uncaught one
         * would cancel all later runs.
         */
        public void check() {
            try {
                Iterator keys = this.caches.keySet().iterator();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (this.expiryCache.get(key) == null) {
                        continue;
                    }
                    long date = this.expiryCache.get(key).longValue();
                    // date > 0 excludes the -1 no-expiry marker; only a strictly past expiry is
                    // removed, and nothing is renewed here.
                    if ((date > 0L) && (new Date(date).before(new Date()))) {
                        doRemoveCache(this.caches, key);
                        doRemoveOnlineUser(this.caches, key);
                    }
                }
            } catch (Exception ex) {
                UserLoginLocalCacheImpl.this.log.info("Local Cache Exception!" + ex);
            }
        }

        /**
         * Unlike the read-time removal, this also clears the saveToCache mark before logging.
         */
        private void doRemoveCache(ConcurrentHashMap<String, Object> cache, String key) {
            UserLoginLocalCacheImpl.this.saveToCache.remove(key);
            UserLoginLocalCacheImpl.this.intervalCache.remove(key);
            this.expiryCache.remove(key);

            cache.remove(key);
            UserLoginLocalCacheImpl.this.writeOptLog(key);
            UserLoginLocalCacheImpl.this.writeSessionTimeoutLog(key);
        }

        private void doRemoveOnlineUser(ConcurrentHashMap<String, Object> cache, String key) {
            if (cache.containsKey(UserLoginLocalCacheImpl.this.onlineSessionIdList)) {
                // A value under this key that is not a ConcurrentSkipListSet throws
                // ClassCastException, which check catches, ending that sweep.
                Set<String> set = (ConcurrentSkipListSet) cache
                        .get(UserLoginLocalCacheImpl.this.onlineSessionIdList);
                if (null != set) {
                    set.remove(key);
                }
            }
        }
    }
}
