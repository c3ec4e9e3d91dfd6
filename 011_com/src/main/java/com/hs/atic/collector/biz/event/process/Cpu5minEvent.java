package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sums the events of one key over a period: normal events are averaged over their number, maximum
 * events keep the largest values. Drop, maximum and forward events are kept apart.
 */
public class Cpu5minEvent<T extends Event> {
    private Map<List<Boolean>, T> sums = new LinkedHashMap<List<Boolean>, T>();

    private Map<List<Boolean>, Integer> counts = new LinkedHashMap<List<Boolean>, Integer>();

    public Cpu5minEvent(T event) {
        addEvent(event);
    }

    @SuppressWarnings("unchecked")
    public void addEvent(T event) {
        List<Boolean> kind = java.util.Arrays.asList(event.isIsDropFlow(), event.isIsMaxEvent(), event.isIsForwardFlow());
        T sum = sums.get(kind);
        if (null == sum) {
            sum = (T) event.getCopyEvent();
            sum.merge(Collections.singletonList(event));
            sums.put(kind, sum);
            counts.put(kind, 1);
        } else if (event.isIsMaxEvent()) {
            sum.max(event);
        } else {
            sum.merge(Collections.singletonList(event));
            counts.put(kind, counts.get(kind) + 1);
        }
    }

    /**
     * @return one event per kind, normal ones averaged
     */
    public List<T> average() {
        List<T> result = new ArrayList<T>();
        for (Map.Entry<List<Boolean>, T> entry : sums.entrySet()) {
            T sum = entry.getValue();
            if (!sum.isIsMaxEvent()) {
                sum.average(counts.get(entry.getKey()));
            }
            result.add(sum);
        }
        return result;
    }
}
