package com.hs.atic.collector.biz.event.process;

/**
 * Version-6 alert records keep the version-5 layout.
 */
public class ExceptionEventParserV6 extends ExceptionEventParserV5 {
}
