package com.hs.atic.collector.biz.event.process;

/**
 * Version-7 attack records keep the version-4 layout.
 */
public class AttackEventParserV7 extends AttackEventParserV4 {
}
