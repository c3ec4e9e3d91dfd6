package com.hs.atic.collector.biz.event.process;

/**
 * Version-6 attack records keep the version-4 layout.
 */
public class AttackEventParserV6 extends AttackEventParserV4 {
}
