package com.hs.atic.collector.biz.event.process;

/**
 * Version-7 flow records keep the version-5 layout.
 */
public class FlowEventParserV7 extends FlowEventParserV5 {
}
