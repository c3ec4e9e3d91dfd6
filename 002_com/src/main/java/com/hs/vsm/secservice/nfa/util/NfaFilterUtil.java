package com.hs.vsm.secservice.nfa.util;

import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.huawei.atic.secservice.nfa.restful.model.DefinedFilter;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters as the NFA REST interface takes them.
 */
public final class NfaFilterUtil {
    private NfaFilterUtil() {
    }

    /**
     * @return the NFA of the device, or null (see com.huawei.atic.util.NfaFilterUtil)
     */
    public static NfaInfoForm getNfaInfoFormByDeviceId(Long deviceId) {
        return com.huawei.atic.util.NfaFilterUtil.getNfaInfoFormByDeviceId(deviceId);
    }

    /**
     * Gathers the match rules of a filter into an NFA defined filter: protocol, tos and tcp-flag
     * give numbers, source-port, destination-port, flow-packet-count, packet-length and flow-bytes
     * keep their text; rules of other keys (addresses, fingerprints) have no NFA field and are left
     * out, and a key without rules stays null.
     */
    public static DefinedFilter httpFilterTransfDefinedFilter(List<HttpFilterInfo> httpFilterInfos) {
        List<Integer> protocol = new ArrayList<Integer>();
        List<Integer> tos = new ArrayList<Integer>();
        List<Integer> tcpFlag = new ArrayList<Integer>();
        List<String> srcPort = new ArrayList<String>();
        List<String> dstPort = new ArrayList<String>();
        List<String> flowPacketCount = new ArrayList<String>();
        List<String> flowPacketBytes = new ArrayList<String>();
        List<String> flowBytes = new ArrayList<String>();
        if (null != httpFilterInfos) {
            for (HttpFilterInfo info : httpFilterInfos) {
                String key = info.getFilterKey();
                String content = null == info.getFilterContent() ? "" : info.getFilterContent().trim();
                if ("protocol".equals(key)) {
                    protocol.add(Integer.valueOf(content));
                } else if ("tos".equals(key)) {
                    tos.add(Integer.valueOf(content));
                } else if ("tcp-flag".equals(key)) {
                    tcpFlag.add(Integer.valueOf(content));
                } else if ("source-port".equals(key)) {
                    srcPort.add(content);
                } else if ("destination-port".equals(key)) {
                    dstPort.add(content);
                } else if ("flow-packet-count".equals(key)) {
                    flowPacketCount.add(content);
                } else if ("packet-length".equals(key)) {
                    flowPacketBytes.add(content);
                } else if ("flow-bytes".equals(key)) {
                    flowBytes.add(content);
                }
            }
        }
        DefinedFilter filter = new DefinedFilter();
        filter.setProtocol(protocol.isEmpty() ? null : protocol.toArray(new Integer[protocol.size()]));
        filter.setTos(tos.isEmpty() ? null : tos.toArray(new Integer[tos.size()]));
        filter.setTcpFlag(tcpFlag.isEmpty() ? null : tcpFlag.toArray(new Integer[tcpFlag.size()]));
        filter.setSrcPort(toArray(srcPort));
        filter.setDstPort(toArray(dstPort));
        filter.setFlowPacketCount(toArray(flowPacketCount));
        filter.setFlowPacketBytes(toArray(flowPacketBytes));
        filter.setFlowBytes(toArray(flowBytes));
        return filter;
    }

    private static String[] toArray(List<String> values) {
        return values.isEmpty() ? null : values.toArray(new String[values.size()]);
    }
}
