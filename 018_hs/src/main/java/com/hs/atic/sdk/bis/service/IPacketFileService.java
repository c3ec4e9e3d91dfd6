package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.PacketAnalysis;
import com.hs.atic.sdk.bis.form.PacketFileForm;
import com.hs.atic.sdk.util.PacketFileSort;
import com.hs.atic.sdk.util.PacketQueryBean;
import com.hs.atic.sdk.util.PcapLogQueryBean;
import com.hs.atic.sdk.util.ReportQueryBean;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

/**
 * 采集器上的抓包文件：列表、攻击源、报文解析、统计分析、攻击日志、下载与删除。文件名不带.pcap后缀，
 * 下载与存在性查询除外。
 */
public interface IPacketFileService {

    Paging listPacketFile(List<String> collectorIpList, PacketQueryBean packetQueryBean, int start, int pageSize,
        PacketFileSort<PacketFileForm> sort);

    Paging listPcapFileFromReport(ReportQueryBean bean, int start, int pageSize);

    Paging getPcapFilesByCollector(String collectorIp, int start, int pageSize, PacketQueryBean packetQueryBean);

    /**
     * @return AttackerCountForm的分页
     */
    Paging findAttackSource(String collectorIp, String fileName, Integer attackType, int start, int pageSize);

    /**
     * @return ProtocolItemForm的分页
     */
    Paging findPcapResolution(String fileName, String collectorIp, int start, int pageSize);

    /**
     * @return 最近一次解析的页中第num个报文（从1开始）各层的字段与十六进制内容
     */
    String findPcapResolutionData(int num);

    /**
     * @return AttackLogDetailForm的分页
     */
    Paging pcap2AttackLogDetail(PcapLogQueryBean pcapQueryBean, int start, int pageSize);

    PacketAnalysis getPacketAnalysisResult(String fileName, String protocol, String collectorIp);

    /**
     * @return success，或failed（有文件未删除）
     */
    String delPacketFiles(String[] fileNames, String[] collectorIps);

    Boolean findPcapFileByName(String collectorIp, String pcapFileName);

    byte[] downloadPcapFile(String collectorIp, String pcapFileName);
}
