/*
 * Contract for converting one dom4j condition element into a map of its settings.
 */
package com.security.logserver.module.condition.cfg.parser;

import java.util.Map;

import org.dom4j.Element;

public interface IParser
{
    public Map<String, Object> parse(Element el);
}
