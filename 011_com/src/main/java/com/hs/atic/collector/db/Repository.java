package com.hs.atic.collector.db;

import com.hs.atic.collector.db.condition.Condition;

import java.util.List;

/**
 * Stores and reads one kind of entity.
 */
public interface Repository<T> {
    void createObject(T obj);

    void createObjects(List<T> objs);

    void updateObject(T obj);

    void updateObjects(List<T> objs);

    void deleteObject(Condition condition);

    List<T> queryObject(Condition condition);

    /**
     * Deletes the detail rows that are too old to keep.
     */
    void deleteDeailObject();
}
