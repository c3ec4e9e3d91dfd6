package com.hs.atic.collector.biz.event.process;

/**
 * Version-7 alert records keep the version-5 layout.
 */
public class ExceptionEventParserV7 extends ExceptionEventParserV5 {
}
