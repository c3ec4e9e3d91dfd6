/*
 * Keeps enabled fault-notify rules in memory as a flat list plus an index from fault id to the set
 * of rules naming that id, both loaded from NotifyDao by init. Until init runs, both fields are
 * null, so it must be called before any other method that reads them. add, update, delete and
 * clearkExpired change the list and the index together under one lock, and clearkExpired also
 * writes the EXPIRED status back through the DAO. getNotifyRule reads one fault id's set from the
 * index. getAvalibleRules reloads the list from the DAO but leaves the index as it is.
 */
package com.hs.lego.cbb.fault.service;

import com.hs.lego.cbb.fault.dao.NotifyDao;
import com.hs.lego.cbb.fault.dao.impl.NotifyDaoImpl;
import com.hs.lego.cbb.fault.sdk.model.NotifyRule;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Package com.hs.lego.cbb.fault.service
 * @ClassName: NotifyListener
 */
public final class NotifyListener {

    /**
     * 静态对象实例
     */
    private static NotifyListener instance = new NotifyListener();

    /**
     * 锁对象
     */
    private final Object lock = new Object();

    /**
     * 缓存故障id和故障通知规则的map key值为故障id，value为故障通知规则集合
     */
    private Map<String, Set<NotifyRule>> data;

    /**
     * 故障通知规则列表
     */
    private List<NotifyRule> rules;

    /**
     * 故障通知DAO
     */
    private NotifyDao notifyDao = new NotifyDaoImpl();

    /**
     * 方法功能描述：私有化构造函数
     */
    private NotifyListener() {
    }

    /**
     * 方法功能描述：获取实例对象
     * @return  NotifyListener
     */
    public static NotifyListener getInstance() {
        // The instance is created eagerly when the class loads, but nothing here calls init, so
        // the caller must do that once before using the cache.
        return instance;
    }

    /**
     * 方法功能描述：初始化方法
     */
    public void init() {
        synchronized (lock) {
            // A fresh map replaces the old one, so calling init again drops every rule that was
            // added through add or update since the last load.
            data = new HashMap<String, Set<NotifyRule>>();
            // The list object returned by the DAO is kept and changed in place by add, update,
            // delete and clearkExpired.
            rules = notifyDao.getEnableNotifyRule();
            for (NotifyRule rule : rules) {
                for (String faultId : rule.getFaultIds()) {
                    Set<NotifyRule> set = data.get(faultId);
                    if (set == null) {
                        set = new HashSet<NotifyRule>();
                        data.put(faultId, set);
                    }
                    // A rule that lists several fault ids is put into several sets. Duplicates
                    // within one set are merged through NotifyRule's equals and hashCode.
                    set.add(rule);
                }
            }
        }
    }

    /**
     * 方法功能描述：添加故障通知规则
     * @param rule NotifyRule
     */
    public void add(NotifyRule rule) {
        synchronized (lock) {
            // Unlike the fallback in update, this method does not check the end time, so an
            // already-ended rule is indexed as given.
            for (String faultId : rule.getFaultIds()) {
                Set<NotifyRule> set = data.get(faultId);
                if (set == null) {
                    set = new HashSet<NotifyRule>();
                    data.put(faultId, set);
                }
                set.add(rule);
            }
            rules.add(rule);
        }
    }

    /**
     * 方法功能描述：修改故障通知规则
     * @param rule NotifyRule
     */
    public void update(NotifyRule rule) {
        synchronized (lock) {
            NotifyRule tmp = null;
            for (NotifyRule r : rules) {
                // Rules are matched only by id. The stored object may differ from the argument in
                // its fault ids and end time.
                if (r.getId().equals(rule.getId())) {
                    tmp = r;
                    break;
                }
            }
            if (tmp != null) {

                // 先从旧规则的各故障id集合中移除旧规则
                for (String oldFaultId : tmp.getFaultIds()) {
                    if (data.keySet().contains(oldFaultId)) {
                        Set<NotifyRule> set = data.get(oldFaultId);
                        if (set != null && !set.isEmpty()) {
                            // Sets that this step empties stay in the map. getNotifyRule then
                            // returns an empty copy for them rather than null.
                            set.remove(tmp);
                        }
                    }
                }

                //然后将新规则加入对应故障id的集合，集合不存在则新建
                for (String faultId : rule.getFaultIds()) {
                    if (data.keySet().contains(faultId)) {
                        Set<NotifyRule> set = data.get(faultId);
                        set.add(rule);
                    } else {
                        Set<NotifyRule> set = new HashSet<NotifyRule>();
                        set.add(rule);
                        data.put(faultId, set);
                    }
                }
                // The list removes the old object and appends the new one, so an updated rule
                // moves to the end of the list.
                rules.remove(tmp);
                rules.add(rule);
            } else {
                Date now = new Date();
                // An id not yet cached is added only if its end time is still ahead. For example,
                // an end time one hour from now is added, while a null end time or one already
                // passed is ignored. Calling add here is allowed because Java monitors are
                // re-entrant on the same lock.
                if (null != rule.getEndTime() && now.before(rule.getEndTime())) {
                    add(rule);
                }
            }
        }
    }

    /**
     * 方法功能描述：删除故障通知规则
     * @param ruleId Long
     */
    public void delete(Long ruleId) {
        synchronized (lock) {
            NotifyRule tmp = null;
            for (NotifyRule r : rules) {
                if (r.getId().equals(ruleId)) {
                    tmp = r;
                    break;
                }
            }
            if (tmp != null) {
                // Removal from the index uses the cached rule's fault ids, not any newer ones,
                // which matches how add and update indexed it.
                for (String faultId : tmp.getFaultIds()) {
                    Set<NotifyRule> set = data.get(faultId);
                    if (set != null) {
                        set.remove(tmp);
                    }
                }
                rules.remove(tmp);
            }
        }
    }

    /**
     * 方法功能描述：清除过期的故障通知规则（无结束时间的规则也视为过期）
     */
    public void clearkExpired() {
        synchronized (lock) {
            Date now = new Date();
            // Expired rules are gathered first and removed in a second loop, because removing from
            // rules while iterating it would throw ConcurrentModificationException.
            List<NotifyRule> expired = new ArrayList<NotifyRule>();
            for (NotifyRule r : rules) {
                // An end time exactly equal to now is not counted as past here. The same instant
                // is also not counted as ahead in update and getAvalibleRules.
                if (null == r.getEndTime() || now.after(r.getEndTime())) {
                    expired.add(r);
                }
            }
            for (NotifyRule r : expired) {
                for (String faultId : r.getFaultIds()) {
                    Set<NotifyRule> set = data.get(faultId);
                    if (set != null) {
                        set.remove(r);
                    }
                }
                // The DAO status write runs for each expired rule while the lock is held, so other
                // cache calls wait for those writes.
                rules.remove(r);

                //调整数据库中的状态为失效
                notifyDao.updateStatus(r.getId(), NotifyRule.NotifyRuleStatus.EXPIRED.getValue());
            }
        }
    }

    /**
     * 方法功能描述：获取可以用的规则
     * @return List<NotifyRule>
     */
    public List<NotifyRule> getAvalibleRules() {
        synchronized (lock) {
            // This replaces the rules field with a new DAO list. Later update and delete calls
            // search this list, while the index still holds the objects built by init and add.
            rules = notifyDao.getEnableNotifyRule();

            List<NotifyRule> avalibleRules = new ArrayList<>();

            Date now = new Date();
            for (NotifyRule notifyRule : rules) {
                // A rule is returned only if all three checks hold: status ENABLED, an end time
                // present, and that end time after now.
                if (notifyRule.getStatus().equals(NotifyRule.NotifyRuleStatus.ENABLED.getValue())
                        && null != notifyRule.getEndTime()
                        && now.before(notifyRule.getEndTime())) {
                    avalibleRules.add(notifyRule);
                }
            }
            return avalibleRules;
        }
    }

    /**
     * 方法功能描述：获取NotifyRule数据
     * @param faultId String
     * @return Set<NotifyRule>
     */
    public Set<NotifyRule> getNotifyRule(String faultId) {
        synchronized (lock) {
            // Returns a copy of the set held in the cache, or null for a fault id never indexed.
            Set<NotifyRule> set = data.get(faultId);
            return set == null ? null : new HashSet<NotifyRule>(set);
        }
    }

    /**
     * 方法功能描述：设置故障通知DAO
     * @param notifyDao NotifyDao
     */
    public void setNotifyDao(NotifyDao notifyDao) {
        // The field already starts as a NotifyDaoImpl. To make init read from another DAO, set it
        // before calling init.
        synchronized (lock) {
            this.notifyDao = notifyDao;
        }
    }
}
