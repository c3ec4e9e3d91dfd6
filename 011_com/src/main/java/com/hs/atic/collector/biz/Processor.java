package com.hs.atic.collector.biz;

import java.util.List;

/**
 * Takes the parsed entities of a model.
 */
public interface Processor<T> {
    void processMetaData(List<T> datas);
}
