package com.hs.atic.collector.biz.event.process;

/**
 * Version-5 attack records keep the version-4 layout.
 */
public class AttackEventParserV5 extends AttackEventParserV4 {
}
