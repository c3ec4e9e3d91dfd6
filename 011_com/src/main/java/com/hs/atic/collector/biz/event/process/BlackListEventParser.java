package com.hs.atic.collector.biz.event.process;

/**
 * Version-2 black-list records have the version-3 layout.
 */
public class BlackListEventParser extends BlackListEventParserV3 {
}
