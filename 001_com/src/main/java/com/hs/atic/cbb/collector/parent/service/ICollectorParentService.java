/*
 * Contract for a service that returns collector entries as a list of strings.
 */
package com.hs.atic.cbb.collector.parent.service;

import java.util.List;

public interface ICollectorParentService {
	List<String> listCollector();
}
