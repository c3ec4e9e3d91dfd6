/*
 * Singleton that maps a packet version to its list of event data parsers. It builds each list on
 * the first request and keeps it in a static map, so later calls return the same parser instances.
 * getNfaEventParsers does the same for the Nfa parser family, covering versions 1 and 2 only. A
 * version without a branch gets a new empty list that is never cached, so each call builds another
 * one and parsePacket finds no parser for any block.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.event.nfa.NfaEventDataParser;
import com.hs.atic.collector.biz.event.nfa.NfaParserAttackSrcEventV1;
import com.hs.atic.collector.biz.event.nfa.NfaParserAttackSrcEventV2;
import com.hs.atic.collector.biz.event.nfa.NfaParserExceptionEventV1;
import com.hs.atic.collector.biz.event.nfa.NfaParserFlowEventV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventPacketParserFactory {
    /**
     * 单例的工厂类 
     */
	private static EventPacketParserFactory instance = new EventPacketParserFactory();
	/**
	 * 各个版本的解析器列表
	 */
	private static Map<Integer, List<EventDataParser>> cache = new HashMap<>();
	/**
	 * Kept apart from cache because the same version number means different parser sets in the two
	 * families.
	 */
	private static Map<Integer, List<NfaEventDataParser>> nfaCache = new HashMap<>();

	/**
	 * 单例模式
	 */
	public static EventPacketParserFactory getInstance() {
		return instance;
	}

	/**
	 * 根据版本号获取对应的一组解析器
	 */
	public List<EventDataParser> getEventDataParsers(int version) {
		// A hit returns the cached list itself, so all callers of one version share one list.
		if(cache.containsKey(version)){
			return cache.get(version);
		}
		List<EventDataParser> dataParsers = new ArrayList<>();
		// Version 1 has four parsers; CarEventParser appears only in the version 1 and 2 lists.
		if (1 == version) { // 数据包格式为V1
			dataParsers.add(new FlowEventParser());
			dataParsers.add(new CarEventParser());
			dataParsers.add(new ExceptionEventParser());
			dataParsers.add(new AttackEventParser());
			cache.put(version, dataParsers);
		} else if (2 == version) {
			// Version 2 grows the list to eight parsers, adding blacklist and DNS parsers.
			dataParsers.add(new FlowEventParserV2());
			dataParsers.add(new CarEventParser());
			dataParsers.add(new ExceptionEventParserV2());
			dataParsers.add(new AttackEventParserV2());
			dataParsers.add(new BlackListEventParser());
			dataParsers.add(new DnsStatisEventParserV2());
			dataParsers.add(new DnsSrcTopnEventParserV2());
			dataParsers.add(new DnsTopnEventParserV2());
			cache.put(version, dataParsers);
		} else if (3 == version) {
			// From version 3 on, each list has the business parser and the finger and DNS defend
			// parsers, and CarEventParser is not included.
			dataParsers.add(new FlowEventParserV3());
			dataParsers.add(new ExceptionEventParserV3());
			dataParsers.add(new AttackEventParserV3());
			dataParsers.add(new BlackListEventParserV3());
			dataParsers.add(new BizEventParserV3());
			dataParsers.add(new DnsStatisEventParserV2());
			dataParsers.add(new DnsSrcTopnEventParserV3());
			dataParsers.add(new DnsTopnEventParserV2());
			dataParsers.add(new StaticFingerParserV3());
            dataParsers.add(new DnsDefendParserV3());
			cache.put(version, dataParsers);
		} else if (4 == version) {
			// Versions 4 and 5 differ only in their flow, exception and attack parser classes.
			dataParsers.add(new FlowEventParserV4());
			dataParsers.add(new ExceptionEventParserV4());
			dataParsers.add(new AttackEventParserV4());
			dataParsers.add(new BlackListEventParserV3());
			dataParsers.add(new BizEventParserV3());
			dataParsers.add(new DnsStatisEventParserV2());
			dataParsers.add(new SrcTopnEventParserV4());
			dataParsers.add(new ContentTopnEventParserV4());
			dataParsers.add(new StaticFingerParserV3());
            dataParsers.add(new DnsDefendParserV3());
			cache.put(version, dataParsers);
		} else if (5 == version) {
			dataParsers.add(new FlowEventParserV5());
			dataParsers.add(new ExceptionEventParserV5());
			dataParsers.add(new AttackEventParserV5());
			dataParsers.add(new BlackListEventParserV3());
			dataParsers.add(new BizEventParserV3());
			dataParsers.add(new DnsStatisEventParserV2());
			dataParsers.add(new SrcTopnEventParserV4());
			dataParsers.add(new ContentTopnEventParserV4());
			dataParsers.add(new StaticFingerParserV3());
            dataParsers.add(new DnsDefendParserV3());
			cache.put(version, dataParsers);
		} else if (6 == version) {
			// Versions 6 and 7 add SecondFlowParserV1 as the last entry, so it is offered each
			// block after all the other parsers.
			dataParsers.add(new FlowEventParserV6());
			dataParsers.add(new ExceptionEventParserV6());
			dataParsers.add(new AttackEventParserV6());
			dataParsers.add(new BlackListEventParserV3());
			dataParsers.add(new BizEventParserV3());
			dataParsers.add(new DnsStatisEventParserV2());
			dataParsers.add(new SrcTopnEventParserV4());
			dataParsers.add(new ContentTopnEventParserV4());
			dataParsers.add(new StaticFingerParserV3());
            dataParsers.add(new DnsDefendParserV3());
			dataParsers.add(new SecondFlowParserV1());
			cache.put(version, dataParsers);
		} else if (7 == version) {
			dataParsers.add(new FlowEventParserV7());
			dataParsers.add(new ExceptionEventParserV7());
			dataParsers.add(new AttackEventParserV7());
			dataParsers.add(new BlackListEventParserV3());
			dataParsers.add(new BizEventParserV3());
			dataParsers.add(new DnsStatisEventParserV2());
			dataParsers.add(new SrcTopnEventParserV4());
			dataParsers.add(new ContentTopnEventParserV4());
			dataParsers.add(new StaticFingerParserV3());
            dataParsers.add(new DnsDefendParserV3());
			dataParsers.add(new SecondFlowParserV1());
			cache.put(version, dataParsers);
		}
		// For an unknown version this is an empty list that is not cached.
		return dataParsers;
	}
	
	public List<NfaEventDataParser> getNfaEventParsers(int version) {
		if(nfaCache.containsKey(version)){
			return nfaCache.get(version);
		}
        List<NfaEventDataParser> parserList = new ArrayList<NfaEventDataParser>();
        // The two ifs test different values, so for version 1 or 2 only one of them fills the
        // list.
        if(1 == version){//数据包格式为V1
            parserList.add(new NfaParserFlowEventV1());
            parserList.add(new NfaParserExceptionEventV1());
            parserList.add(new NfaParserAttackSrcEventV1());
            nfaCache.put(version, parserList);
        }
        if(2 == version) {
        	parserList.add(new NfaParserFlowEventV1());
            parserList.add(new NfaParserExceptionEventV1());
            parserList.add(new NfaParserAttackSrcEventV2());
            nfaCache.put(version, parserList);
        }
        return parserList;
	}

}
