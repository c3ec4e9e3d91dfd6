package com.hs.atic.collector.biz.event.process;

/**
 * Version-6 flow records keep the version-5 layout.
 */
public class FlowEventParserV6 extends FlowEventParserV5 {
}
