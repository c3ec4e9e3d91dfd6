/*
 * Static helpers for a network-traffic collector. They join IP and port sets into comma-separated
 * strings and read property files and line-based table files. They run and close JDBC statements
 * and build parameterised DEVICE_IP IN clauses. They also read interval and size settings from the
 * event configuration, and rewrite one key in a GBK-encoded property file. The only mutable state
 * is three static settings, cached lazily from EventUtil.getEventConfigProperty. Most methods
 * catch their own exceptions, log them, and return a fallback (placeholder string, empty
 * collection, null, false or a default number) instead of throwing. For SQL, execute takes one
 * DBConnPool connection, runs each statement through doExecuteSql, commits once and releases the
 * connection with free.
 */
package com.hs.atic.collector.util;

import com.huawei.atic.util.AticInstallUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.biz.event.nfa.NfaAttackSrcFlow;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.entity.BizIpEntry;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.rmi.ClientSocketFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * 工具类
 */
public final class CommonUtil {
    
    /**
     * 小时
     */
    public static final int HOUR          = 60 * 60 * 1000;
    
    /**
     * 容量转换比例
     */
    public static final int CAPACITY_RATE = 1024;
    
    /**
     * 时间转换比例
     */
    public static final int TIME_RATE     = 1000;
    
    /**
     * 异常事件超时时间
     */
    public static final int EXCEPTION_EVENT_TIMEOUT        = 5;
    
    //描述信息中显示的端口数量
    public static final int PORTS_DISPLAY_MAX = 5;

    //空白字符串
    public static final String EMPTY_STRING = "  ";
    //零字符串
    public static final String EMPTY_ZORE_STRING = "0";
    
    /**
     * Delimiter used by transString2Set to split port lists; other methods here write a literal
     * comma instead.
     */
    public static final String SEPARATOR = ",";
    
    public static final String SEMICOLON = ";";

    /**
     * Fallback for getBizPeroid, 5*60*1000 = 300000, used when BizThreadPeriod is missing or not
     * an integer.
     */
    private static final int DEFAULT_BIZ_PERIOD = 5*60*1000;
    
    /**
     * Most errors in this class go to the DB log obtained here; only retreiveAticRmiService writes
     * to the system log.
     */
    private static final Logger LOGGER         = LogManager.getInstance()
                                                    .getDBLog();

    /**
     * 默认的流量统计间隔
     */
    private static final int DEFAULT_FLOW_PERIOD = 5 * 60 * 1000;
    
    /**
     * 默认的DNS统计间隔
     */
    private static final int DEFAULT_DNS_PERIOD = 5 * 60 * 1000;
    
    /**
     * 默认的清洗流量最大数量
     */
    private static final int DEFAULT_ATIC_FLOW_MAX_NUM = 99999999;
    
    /** 当前清洗流量最大数量 */
    private static int curAticFlowMaxNum = DEFAULT_ATIC_FLOW_MAX_NUM;
    
    /**
     * Sentinel and fallback for packetMaxLength; getPacketMaxLength treats this exact value as
     * "not yet read from config".
     */
    private static final int DEFAULT_PACKET_MAX_LENGTH = 2049;
    
    /**
     * Cached setting; it stays at the default until a config read succeeds, then holds the
     * configured number.
     */
    private static int packetMaxLength = DEFAULT_PACKET_MAX_LENGTH;
    
    private static final int DEFAULT_SOCKET_BUFFER_SIZE = 49*1024*1024;
    
    /**
     * Cached receive-buffer size, 49*1024*1024 = 51380224 by default, filled the same way as
     * packetMaxLength.
     */
    private static int socketReciveBufferSize = DEFAULT_SOCKET_BUFFER_SIZE;
    
    
    /**
     * 构造方法
     */
    private CommonUtil()
    {
        // do noting
    }
    
    /**
     * 格式化输出一个字节组成的字节数组。
     * 
     * @param data 一个字节
     * @return 含有空格分隔的字符串
     */
    public static String getByteArrayStr(byte[] data) {
        // Builds a log dump of the whole array; data must not be null because data.length is read
        // directly.
        StringBuffer buffer = new StringBuffer();
        buffer.append("receive packet data are " + LogManager.NEXT_LINE);
        buffer.append("-------------------------");
        buffer.append(LogManager.NEXT_LINE);
        
        // log byte array formatted
        for (int i = 0; i < data.length; i++) {
            buffer.append("0x");
            Formatter formatter = new Formatter();
            Locale defloc = Locale.getDefault();
            //小于0x10前面补零
            if(data[i] < 0x10 && data[i] >= 0) {
                buffer.append('0');
            }
            // %x on a Byte prints the unsigned two's-complement value, so -1 becomes "FF" and 10
            // becomes "0A" after the zero pad above. Each byte is emitted as e.g. "0x0A,".
            buffer.append(formatter.format("%x", data[i]).toString().toUpperCase(defloc));
            buffer.append(',');
            // Line break after every 8th byte and an extra space after the 4th, so the bytes
            // appear in groups of four, eight per line.
            if (i % 8 == 7) {
                buffer.append(LogManager.NEXT_LINE);
            } else if (i % 4 == 3) {
                buffer.append(' ');
            }
        }
        
        return buffer.toString();
    }
    
    /**
     * 将字符串型IP列表转型转换拼接为以逗号分隔的字符串。
     * @param ips 需要拼接的IP列表
     * @return ip 拼接后的IP字符串 以逗号分隔开
     */
    public static String getIpString(Set<String> ips, int columnWidth) {
    	// Snapshot the set while holding its monitor so the iteration below does not race with
    	// writers. This only helps if writers synchronize on the same set object.
    	Set<String> ipCopy = new HashSet<String>();
        try {
        	synchronized (ips) {
        		ipCopy.addAll(ips);        		
        	}
            
            StringBuffer attackers = new StringBuffer();
            if (!ipCopy.isEmpty()) {
                Iterator<String> itor = ipCopy.iterator();
                while(itor.hasNext()) {
                    String ipStr = itor.next();
                    // Stops at the first IP whose addition (plus a comma) would push the text past
                    // columnWidth. Example with width 20 and three 8-character IPs: 9 ≤ 20, so the
                    // first is kept; 18 ≤ 20, so the second is kept; 27 > 20, so the loop stops,
                    // leaving "a,b,". HashSet order decides which IPs survive.
                    if (overLength(attackers.toString() + ipStr+",", columnWidth)) {
                        break;
                    }
                    attackers.append(ipStr);
                    if (itor.hasNext()) {
                        attackers.append(",");
                    }
                }
            } else {
                // 没有IP
                attackers.append(EMPTY_STRING); 
            }
            String result = attackers.toString();
            // Drops the comma left by a truncated loop, so "a,b," from the example above becomes
            // "a,b".
            if(!"".equals(result) && ",".equals(result.substring(result.length()-1))) {
            	result = result.substring(0,result.length()-1);
            }
            return result;
        } catch(Exception e) {
            LOGGER.error("getIpString error !!", e);
            return EMPTY_STRING;
        }
    }
    
    /**
     * 根据集合list，拼接形成攻击源IP和流量的拼接字串。
     * @param list
     * @return
     */
    public static List<String> getAttackSrcIpAndFlowString(Set<String> attackerList
    						, List<NfaAttackSrcFlow> list) {
    	// Result is a two-element list: index 0 holds the attacker IPs and index 1 holds the
    	// per-IP flow text.
    	List<String> returnString = new ArrayList<String>();
    	List<NfaAttackSrcFlow> listCopy = new ArrayList<NfaAttackSrcFlow>();
        try {
        	synchronized (list) {
        		listCopy.addAll(list);        		
        	}
            
            StringBuffer attackers = new StringBuffer();
            StringBuffer attackerFlow = new StringBuffer();
            // When no flow records exist, the IP text comes from attackerList, or the EMPTY_STRING
            // placeholder, and the flow text is the placeholder.
            if (listCopy.isEmpty()) {
            	if(null == attackerList || attackerList.isEmpty()) {
	                // 没有IP
	                attackers.append(EMPTY_STRING); 
            	} else {
            		// Width 5000 lets getIpString include nearly every IP before truncating.
            		attackers.append(getIpString(attackerList, 5000));
            	}
            	attackerFlow.append(EMPTY_STRING);
            	
            	returnString.add(attackers.toString());
            	returnString.add(attackerFlow.toString());
            } else {
            	String returnAttackers = "";
            	String returnAttackerFlow = "";
            	for(NfaAttackSrcFlow flow : listCopy) {
            		String ipStr = flow.getAttackSrcIp();
            		attackers.append(ipStr).append(",");
            		attackerFlow.append(ipStr).append(",").append(flow.getPps()).append(",")
            					.append(flow.getKbps()).append(";");
            	}
            	returnAttackers = attackers.substring(0, attackers.length()-1);
            	returnAttackerFlow = attackerFlow.substring(0, attackerFlow.length()-1);
            	
            	returnString.add(returnAttackers);
            	returnString.add(returnAttackerFlow);
            }
            return returnString;
        } catch(Exception e) {
            LOGGER.error("getIpString error !!", e);
            // On failure, returns whatever entries were added so far, possibly an empty list, so
            // callers cannot assume two entries.
            return returnString;
        }
    }

    /**
     * 将BizIpEntry类型的IP列表转换为String类型的的IP列表
     * @param bizIpSet BizIpEntry类型的IP列表
     * @param ipSet String类型的的IP列表
     */
    public static void bizIpEntry2Ip(Set<BizIpEntry> bizIpSet, Set<String> ipSet) {
        // If either argument is null, nothing happens and ipSet keeps its old content. Otherwise
        // ipSet is cleared and refilled with each entry's zone IP, and duplicates collapse in the
        // set.
        if (bizIpSet != null && ipSet != null) {
            //首先置空原列表
            ipSet.clear();
            
            Iterator<BizIpEntry> itor = bizIpSet.iterator();
            while(itor.hasNext()) {
                BizIpEntry entry = itor.next();
                ipSet.add(entry.getZoneIp());
            }
        }
    }
    
    /**
     * 将逗号分割的IP字串转变为Set<String>  
     * @param ipList
     * @return
     */
    public static Set<String> transIpString2Set(String ipList) {
        // Null input yields an empty set, never null.
        if (null == ipList) {
            return new HashSet<String>();
        }
        // Pieces are not trimmed, and any piece that IPUtil.isIpv4 rejects, such as an empty piece
        // from ",,", is dropped silently.
        String[] array = ipList.split(",");
        Set<String> ips = new HashSet<String>();
        for (String ip : array) {
            if (IPUtil.isIpv4(ip)) {
                ips.add(ip);
            }
        }
        return ips;
    }
    
    /**
     * 将Set<String>转换为逗号分隔的字串
     * @param ips
     * @return
     */
    public static String tansIpSet2String(Set<String> ips) {
        // ips must not be null. An empty set yields the EMPTY_STRING placeholder, otherwise
        // entries are joined with commas in HashSet order.
        StringBuffer attackers = new StringBuffer();
        if (ips.isEmpty()) {
            // 没有IP
            attackers.append(EMPTY_STRING);
        } else {
            Iterator<String> itor = ips.iterator();
            while(itor.hasNext()) {
                String ipStr = itor.next();
                attackers.append(ipStr);
                if (itor.hasNext()) {
                    attackers.append(",");
                }
            }
        }
        return attackers.toString();
    }
    
    /**
     * 将端口的Set<Integer>转换为逗号分隔的字串
     * @param portSet
     * @return
     */
    public static String tansPortsSet2String(Set<Integer> portSet) {
        // portSet must not be null. An empty set yields "0", the same value that
        // queryDestinationPort and transString2Set treat as "no port".
        StringBuffer ports = new StringBuffer();
        if (portSet.isEmpty()) {
            // 没有端口
            ports.append(EMPTY_ZORE_STRING);
        } else {
            Integer port = null;
            Iterator<Integer> itor = portSet.iterator();
            while(itor.hasNext()) {
                port = itor.next();
                ports.append(port);
                if (itor.hasNext()) {
                    ports.append(",");
                }
            }
        }
        return ports.toString();
    }
    
    
    /**
     * 打开配置文件，获取配置文件的内容,以properties格式返回
     * @param relativeFileName 配置文件路径
     * @return 返回Properties的对象内容
     */
    public static Properties openPropertyFile(String relativeFileName) {
        FileInputStream inputStream = null;
        Properties properties = new Properties();
        try {
            // A relative name resolves against the process working directory, as FileInputStream
            // does.
            inputStream = new FileInputStream(relativeFileName);
            properties.load(inputStream);
        } catch (FileNotFoundException e) {
            LOGGER.error("find the file fail");
        } catch (IOException e) {
            LOGGER.error("read content of file fail", e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("when close file ,error happen.I can do nothing", e);
                }
            }
        }
        // On a missing or unreadable file, an empty Properties is returned rather than null, so
        // lookups simply return null.
        return properties;
    }
    
    /**
     * 判断字串的长度是否大于给定数值
     * @param value 字串
     * @param length 长度
     * @return 如果大于length，返回true，否则返回false
     */
    public static boolean overLength(String value, int length) {
        // Strictly greater: a string of exactly length characters is not over length.
        return value.length() > length ? true : false;
    }
    
    /**
     * 从Atic获取相应的service代理。
     * @param serviceName service名称
     * @return service的代理
     */
    public static Object retreiveAticRmiService(String serviceName) {
        DBSysConf dbSysConf = new DBSysConf();
        // The RMI host comes from the database system setting server_ip. The port starts at 11098
        // and is replaced only if AticRmiPort parses as an integer.
        String ip = dbSysConf.querySysValue("server_ip");
        int aticRmiPort = 11098;
        //通过配置文件，获取ATIC RMI Service的端口号
        try {
            String port = EventUtil.getEventConfigProperty("AticRmiPort");
            aticRmiPort = Integer.parseInt(port);
        }catch(Exception e) {
            LogManager.getInstance().getSystemLog().error("parse AticRmiPort error", e);            
        }
        
        try {
            ClientSocketFactory csf = new ClientSocketFactory(true);
            
            Registry registry = LocateRegistry.getRegistry(ip, aticRmiPort, csf);
            
            LogManager.getInstance().getSystemLog().info("Getting Rmi Service "
                    + serviceName + ". the atic Rmi service ip=" + ip 
                    + ", port=" + aticRmiPort);
            // The caller must cast the returned remote object to the service interface it expects.
            return registry.lookup(serviceName);
        } catch (Exception e) {
            LogManager.getInstance().getSystemLog().error("Get Rmi Service "
                    + serviceName + " error. port : " + aticRmiPort, e);
        }
        // Any lookup or connection failure is logged and turned into null, so callers must
        // null-check.
        return null;
    }
    
    /**
     * 从文件中读取表
     * @param path
     * @return
     */
    public static List<String> getTables(String path)
    {
        // Returns an empty list if the file is missing, and a partial list if reading fails
        // mid-file.
        List<String> tableList = new ArrayList<String>();
        try {
            InputStream in = new FileInputStream(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            try {
                String line = null;
                while (true)
                {
                    try {
                        line = reader.readLine();
                        if (line == null)
                        {
                            break;
                        }
                        // Skips blank lines and lines whose trimmed form starts with '#', but adds
                        // kept lines untrimmed, with leading and trailing spaces intact.
                        if (line.trim().length() > 0 && (!line.trim().startsWith("#"))) {
                            tableList.add(line);
                        }
                    } catch (IOException e) {
                        LOGGER.error("reader readLine Exception", e);
                        break;
                    }
                }
            } finally {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.error("reader close Exception", e);
                }
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.error("in close Exception", e);
                }
            }
        } catch (FileNotFoundException e) {
            LOGGER.error("getTables Exception");
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("getTables Exception", e);
        }
        
        return tableList;
    }
    
    /**
     * 读取文件中非空、非注释的行，拼接为一个字符串
     * @param path 文件路径
     * @return 拼接后的内容，出错时返回null
     */
    public static String getTableConlum(String path) {
        InputStream in = null;
        BufferedReader reader = null;
        StringBuffer buffer = new StringBuffer();
        try {
            in = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(in, "utf-8"));

            String line = null;
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (line.trim().length() > 0 && (!line.trim().startsWith("#"))) {
                    // Kept lines are concatenated with no separator, so "a," followed by "b"
                    // yields "a,b". Each line must therefore carry its own delimiter.
                    buffer.append(line);
                }
            }
            return buffer.toString();
        } catch (RuntimeException e) {
            LOGGER.error("getTableConlum failed error :", e);
            // Unlike getTables, every failure here returns null instead of partial content, so
            // callers must null-check.
            return null;
        } catch (FileNotFoundException e) {
            LOGGER.error("getTableConlum failed error :");
            return null;
        } catch (UnsupportedEncodingException e) {
            LOGGER.error("getTableConlum failed error :", e);
            return null;
        } catch (IOException e) {
            LOGGER.error("getTableConlum failed error :", e);
            return null;
        } finally {
            try {
                if (null != reader) {
                    reader.close();
                }
            } catch (IOException e) {
                LOGGER.error("getTableConlum close BufferedReader failed error :", e);
            }
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                LOGGER.error("getTableConlum close InputStream failed error :", e);
            }
        }
    }

    /**
     * 在同一事务中执行一组SQL语句
     * @param sqlList
     */
    public static void execute(List<String> sqlList)  {
        // An empty list takes no connection, and a null connection from the pool skips the whole
        // batch without logging.
        if (!sqlList.isEmpty()) {
            Connection conn = DBConnPool.getConnection();
            if(conn != null) {
                try {
                    // With auto-commit off, all statements share one transaction that becomes
                    // visible only at the single commit below.
                    conn.setAutoCommit(false);
                    for (String excutesql : sqlList) {
                        doExecuteSql(conn, excutesql);
                    }
                    conn.commit();
                } catch (SQLException e) {
                    LOGGER.error("excute sql error.", e);
                } finally {
                    // free closes the connection without restoring auto-commit, unlike
                    // freeDbResource.
                    CommonUtil.free(conn, null);
                }
            }
        }
    }
    
    /**
     * Each statement is prepared and run on its own; an SQLException is logged and swallowed here,
     * so the loop in execute continues and the commit still applies the statements that succeeded.
     */
    private static void doExecuteSql(Connection conn, String excutesql) {
        PreparedStatement stmt = null;
        try {
            StringBuffer temSql = new StringBuffer(excutesql);
            temSql.append("");
            stmt = conn.prepareStatement(temSql.toString());
            stmt.execute();
        } catch (SQLException e) {
            LOGGER.error("excute sql error:" + excutesql, e);
        } finally {
            CommonUtil.free(null, stmt);
        }
    }

    /**
     * 释放资源
     * @param conn
     * @param stmt
     */
    public static void free(Connection conn, Statement stmt) {
        // Closes the statement first, then the connection. Each close has its own try, so one
        // failure does not stop the other.
        try {
            if (stmt != null) {
                stmt.close();
            }            
        } catch (SQLException e) {
            LOGGER.error("free stmt.close() error");
        }
     
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("free conn.close() error");
        }
    }

    /**
     * 释放资源
     * @param conn    连接
     * @param stmt    语句
     * @param rs    运行结果集
     */
    public static void free(Connection conn, Statement stmt, ResultSet rs)
    {
        // Closes in dependency order: result set, statement, connection. Every close is guarded
        // separately, and any argument may be null.
        if (null != rs)
        {
            try
            {
                rs.close();
            } catch (SQLException e)
            {
                LOGGER.error("rs.close() error SQLException");
            }
        }
     
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("free stmt.close() error");
        }
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("free conn.close() error");
        }
    }

    /**
     * 获得今天零时0分0秒的时间戳。
     * @return 今天零时0分0秒的时间戳(精确到秒)。
     */
    public static long time4TodayBeginning() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        
        // Milliseconds are not cleared, but the integer division by TIME_RATE discards them,
        // giving whole epoch seconds of local midnight in the default time zone.
        return calendar.getTimeInMillis() / TIME_RATE;
    }

    /**
     * 将long型时间转换为String类型val
     * @param time
     * @return String "yyyy-MM-dd HH:mm:ss"
     */
    public static String transferlong2String(Long time) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Null and 0 both yield "" rather than a date; any other value is epoch milliseconds
        // formatted in the default time zone.
        if (time != null && 0L != time.longValue()) {
            Date d = new Date(time.longValue());
            return formate.format(d);
        } else {
            return "";
        }
    }

    
    /**
     * 将长整型IP转换为标准的带"."的形式
     * @param address
     * @return 以xxx.xxx.xxx.xxx的方式
     */
    public static String convertIpFromLong2Str(long address) {
        byte values[] = new byte[4];
        // Only the low 32 bits are used. Example: 3232235777 = 0xC0A80101 splits into bytes C0,
        // A8, 01, 01.
        values[0] = (byte) ((address >>> 24) & 0x0FF);
        values[1] = (byte) ((address >>> 16) & 0x0FF);
        values[2] = (byte) ((address >>> 8) & 0x0FF);
        values[3] = (byte) ((address >>> 0) & 0x0FF);
        return (values[0] & 0xFF) + "." + (values[1] & 0xFF) + "."
                + (values[2] & 0x00FF) + "." + (values[3] & 0xFF);
    }
    
    /**
     * 判断一个字串是否为null
     * 
     * @param str 需要进行判断的字符串。 
     * @return 如果为null，返回true，否则返回false
     */
    public static boolean isNull(String str) {
        // True for null, empty or whitespace-only text, and for the exact lowercase string "null";
        // "NULL" or " null" do not count.
        return null == str || "".equals(str.trim()) || "null".equals(str)
                ? true : false;
    }
    
    /**
     * 格式化条件中所有合法的Ip地址
     * @param cds
     */
    public static void setIpToFormate(DataStatCondition cds){
       
        // Mutates cds in place: each of the four IP fields is replaced by
        // IpTransformer.formatIpAddress of itself when IpTransformer.checkIpInvaild returns true
        // for it.
        if(IpTransformer.checkIpInvaild(cds.getDeviceIp()))
        {
            cds.setDeviceIp(IpTransformer.formatIpAddress(cds.getDeviceIp()));
        }
        if(IpTransformer.checkIpInvaild(cds.getZoneIp()))
        {
            cds.setZoneIp(IpTransformer.formatIpAddress(cds.getZoneIp()));
        }
        if(IpTransformer.checkIpInvaild(cds.getSouceIp()))
        {
            cds.setSouceIp(IpTransformer.formatIpAddress(cds.getSouceIp()));
        }
        if(IpTransformer.checkIpInvaild(cds.getDescIp()))
        {
            cds.setDescIp(IpTransformer.formatIpAddress(cds.getDescIp()));
        }
    }
    
    /**
     * 设置设备IP地址的查询条件
     * @param cds
     * @param condSql
     * @return
     */
    public static List<Object> getDeviceIpLocationSql(DataStatCondition cds, StringBuffer condSql) {
       
        // Appends an IN clause to condSql and returns the bind values, in the same order as the
        // '?' placeholders. The caller must bind them in list order.
        List<Object> list = new ArrayList<Object>();
        condSql.append(" a.DEVICE_IP in ( ");
        if(cds.getDeviceId() > 0) {//设备ID不为0，表示获取的是单个设备的信息，则查询语句申明中就加入对应的IP的匹配
            setIpToFormate(cds);
            //查询单个设备
            condSql.append('?');
            list.add(cds.getDeviceIp());
        } else {
            int num = 0;
            for(String deviceIp : cds.getDeviceIpList()){
                // Side effect: cds's device IP is overwritten for each list entry and ends as the
                // last one. setIpToFormate also reformats the other IP fields on every pass.
                cds.setDeviceIp(deviceIp);
                setIpToFormate(cds);
                // The first placeholder has no comma. Example: three IPs give " a.DEVICE_IP in ( ?
                // , ?  , ? )" with three formatted values in the list. The device-IP list should
                // be non-empty so the clause has at least one value.
                if(0 == num){
                    condSql.append('?');
                    list.add(cds.getDeviceIp());
                } else {
                    condSql.append(" , ? ");
                    list.add(cds.getDeviceIp());
                }
                num++;
            }
        }
        condSql.append(')');
        return list;
    }

    /**
     * 设置查询设备IP地址的条件
     * @param cds
     * @param condSql
     * @return
     */
    public static List<Object> getDeviceIpSql(DataStatCondition cds, StringBuffer condSql) {
       
        List<Object> list = new ArrayList<Object>();
        // Same logic as getDeviceIpLocationSql, but without the "a." table alias, for queries over
        // a single unaliased table.
        condSql.append(" DEVICE_IP in ( ");
        if(cds.getDeviceId() > 0) {//设备ID不为0，表示获取的是单个设备的信息，则查询语句申明中就加入对应的IP的匹配
            setIpToFormate(cds);
            //查询单个设备
            condSql.append('?');
            list.add(cds.getDeviceIp());
        } else {
            int num = 0;
            for(String deviceIp : cds.getDeviceIpList()){
                cds.setDeviceIp(deviceIp);
                setIpToFormate(cds);
                if(0 == num){
                    condSql.append('?');
                    list.add(cds.getDeviceIp());
                } else {
                    condSql.append(" , ? ");
                    list.add(cds.getDeviceIp());
                }
                num++;
            }
        }
        condSql.append(')');
        return list;
    }

    /**
     * 获得流量统计间隔
     * @return
     */
    public static int getFlowPeroid() {
        // Read on every call with no caching. A missing or non-integer FlowThreadPeriod falls back
        // to 300000.
        int period = DEFAULT_FLOW_PERIOD;
        try {
            String property = EventUtil.getEventConfigProperty("FlowThreadPeriod");
            period = Integer.parseInt(property);
        }catch(Exception e) {
            LOGGER.error("read config error content error,key is FlowThreadPeriod");
        }
        return period;
    }

    /**
     * 获取DNS统计间隔
     * @return
     */
    public static int getDnsPeroid() {
        // Same pattern with the key DnsThreadPeriod and fallback 300000.
        int period = DEFAULT_DNS_PERIOD;
        try {
            String property = EventUtil.getEventConfigProperty("DnsThreadPeriod");
            period = Integer.parseInt(property);
        }catch(Exception e) {
            LOGGER.error("read config error content error,key is DnsThreadPeriod");
        }
        return period;
    }

    /**
     * 获取业务检索轮询间隔
     * @return
     */
    public static int getBizPeroid() {
        // Same pattern with the key BizThreadPeriod and fallback DEFAULT_BIZ_PERIOD.
        int period = DEFAULT_BIZ_PERIOD;
        try {
            String property = EventUtil.getEventConfigProperty("BizThreadPeriod");
            period = Integer.parseInt(property);
        }catch(Exception e) {
            LOGGER.error("read config error content error,key is BizThreadPeriod");
        }
        return period;
    }

    /**
     * 关闭与数据库连接对应的两个对象，关闭连接前恢复自动提交。
     * @param con 数据库连接
     * @param stmt 数据库statement
     */
    public static void freeDbResource(Connection con, PreparedStatement stmt){
        try{
            if(null != stmt) {
                stmt.close();
            }
        } catch(SQLException e) {
            LOGGER.error("when close statement error");
        }
        try {
            if(null != con) {
                // Auto-commit is restored before close so the connection leaves in its default
                // mode. If setAutoCommit throws, close is skipped because both calls share one
                // try.
                con.setAutoCommit(true);
                con.close();
            }
        } catch(SQLException e) {
            LOGGER.error("when close connection error");
        }
    }

    /**
     * 获取清洗流量最大值
     */
    public static int getAticFlowMaxNum()
    {
        // Lazy cache keyed on the sentinel default: a config value equal to 99999999 cannot be
        // told apart from "unread", so the key is read again on each call. A parse failure resets
        // the value to the default.
        try {
            //第一次调用时，从文件中读取，第二次开始使用缓存的值
            if (curAticFlowMaxNum == DEFAULT_ATIC_FLOW_MAX_NUM) {
                curAticFlowMaxNum =
                    Integer.parseInt(EventUtil.getEventConfigProperty("AticFlowMaxNum"));
            }
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is FlowThreadPeriod");
            // 如果读取异常，则使用默认值
            curAticFlowMaxNum = DEFAULT_ATIC_FLOW_MAX_NUM;
        }
        return curAticFlowMaxNum;
    }
    
    /**
     * Same lazy-cache pattern as getAticFlowMaxNum, with key packetMaxLength and default 2049.
     */
    public static int getPacketMaxLength()
    {
        try {
            //第一次调用时，从文件中读取，第二次开始使用缓存的值
            if (packetMaxLength == DEFAULT_PACKET_MAX_LENGTH) {
                packetMaxLength =
                    Integer.parseInt(EventUtil.getEventConfigProperty("packetMaxLength"));
            }
        } catch (Exception e) {
            LOGGER.error("read config error content error,key is packetMaxLength");
            packetMaxLength = DEFAULT_PACKET_MAX_LENGTH;
        }
        return packetMaxLength;
    }
    
    /**
     * Same lazy-cache pattern, with key socketReciveBufferSize and default 51380224.
     */
    public static int getSocketReciveBufferSize() {
        
        try {
            if (socketReciveBufferSize == DEFAULT_SOCKET_BUFFER_SIZE) {
                socketReciveBufferSize = Integer.parseInt(EventUtil
                        .getEventConfigProperty("socketReciveBufferSize"));
            }
        } catch (Exception e) {
            LOGGER.error("read config error content error, key is socketReciveBufferSize");
            socketReciveBufferSize = DEFAULT_SOCKET_BUFFER_SIZE;
        }
        return socketReciveBufferSize;
    }
    
    /**
     * 将0或其他值转换为"clean"、"detect"
     * @param deviceType
     * @return
     */
    public static String transDeviceType(int deviceType) {
        // Only 0 maps to "clean"; every other value, including negatives, maps to "detect".
        if (0 == deviceType) {
            return "clean";
        } else {
            return "detect";
        }
    }

    /**
     *<br> 方法说明：将文件中键为key的行替换为"key = value"
     *<br> 输入参数：filePath为文件路径；key为需要修改的键；value为新的值
     *<br> 返回类型：修改成功返回true，否则返回false
     */
    public static boolean modifyPropertyValue(String filePath, String key,
            String value) {
        // 声明文件字节输入流
        FileInputStream fiStream = null;
        // 声明文件字符输入流
        InputStreamReader inReader = null;
        //声明字符输入流缓存读取对象
        BufferedReader br = null;
        // 声明文件字节输出流
        FileOutputStream foStream = null;
        // 声明文件字符输出流
        OutputStreamWriter outReader = null;
        // 声明行内容字符输出流
        BufferedWriter bw = null;
        // 声明行内容字符缓存
        StringBuffer sbf = new StringBuffer();
        try {// 读取文件内容
            fiStream = new FileInputStream(filePath);
            // Both reading and writing use GBK, so non-ASCII content keeps its encoding when the
            // file is rewritten.
            inReader = new InputStreamReader(fiStream, "gbk");
            br = new BufferedReader(inReader);
            String line = null;
            // 遍历文件
            while ((line = br.readLine()) != null) {
                // 替换键为key的行，并把行内容存入字符缓存
                if (line.matches("\\s*" + Pattern.quote(key) + "([\\s=:].*)?")) {
                    // Matches optional leading whitespace, the literal key, then either end of
                    // line or a whitespace, '=' or ':' followed by anything. For key "port", "
                    // port=80" and "port" match, while "portal=1" and "#port=1" do not. Every
                    // matching line is replaced, and its leading whitespace is dropped.
                    line = key + " = " + value;
                }
                // Every line is rebuilt with the platform line separator, so the original line
                // endings are normalised. If no line matches, the file is rewritten without the
                // key being added, and true is still returned.
                sbf.append(line);
                // 追加换行符
                sbf.append(System.getProperty("line.separator"));
            }
            // 新建文件字节输出流
            foStream = new FileOutputStream(filePath, false);
            outReader = new OutputStreamWriter(foStream, "gbk");
            bw = new BufferedWriter(outReader);
            // 以覆盖的方式把拼接的新内容写入文件
            bw.write(sbf.toString());
        } catch (IOException e) {
            LOGGER.error("write error");
            return false;
        }
        finally {
            // The buffered text reaches the file only when bw is closed here, since nothing
            // flushes it earlier. Opening the output stream above has already truncated the file.
            closeBufferedReader(br);
            closeInputStreamReader(inReader);
            closeFileInputStream(fiStream);
            closeBufferedWriter(bw);
            closeOutputStreamWriter(outReader);
            closeFileOutputStream(foStream);
        }
        
        return true;
     }

    /**
     * @param br
     */
    private static void closeBufferedReader(BufferedReader br) {
        //关闭读取对象
        if(null != br)
         {
             // Each close helper null-checks its argument and only logs an IOException, so every
             // stream in modifyPropertyValue's finally block gets its own close attempt.
             try {
                br.close();
            } catch (IOException e) {
               LOGGER.error("when close br error happen.I can do nothing");
            }
         }
    }

    /**
     * @param inReader
     */
    private static void closeInputStreamReader(InputStreamReader inReader) {
        if(null != inReader)
         {
             try {
                inReader.close();
            } catch (IOException e) {
               LOGGER.error("when close inReader error happen.I can do nothing");
            }
         }
    }

    /**
     * @param fiStream
     */
    private static void closeFileInputStream(FileInputStream fiStream) {
        if(null != fiStream)
         {
             try {
                fiStream.close();
            } catch (IOException e) {
               LOGGER.error("when close fileReader error happen.I can do nothing");
            }
         }
    }

    /**
     * @param bw
     */
    private static void closeBufferedWriter(BufferedWriter bw) {
        if(null != bw)
         {
             try {
                bw.close();
            } catch (IOException e) {
               LOGGER.error("when close bw error happen.I can do nothing");
            }
         }
    }

    /**
     * @param outReader
     */
    private static void closeOutputStreamWriter(OutputStreamWriter outReader) {
        if(null != outReader)
         {
             try {
                 outReader.close();
            } catch (IOException e) {
               LOGGER.error("when close outReader error happen.I can do nothing");
            }
         }
    }

    /**
     * @param foStream
     */
    private static void closeFileOutputStream(FileOutputStream foStream) {
        if(null != foStream)
         {
             // After bw has closed the writer chain, closing foStream again has no further effect
             // on the written content.
             try {
                 foStream.close();
            } catch (IOException e) {
               LOGGER.error("when close foStream error happen.I can do nothing");
            }
         }
    }
    /**
     *<br> 方法说明：加载采集器的证书信息
     *<br> 返回类型：证书信息的Properties对象
     */
    public static Properties loadCollectorCertInfoProperties() {
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            // The path is the collector install path plus /cert/collectorCertInfo.properties. A
            // RuntimeException from resolving the install path is caught below as well.
            String path = AticInstallUtil.getInstance().getCollectorInstallPath() + "/cert/" + "collectorCertInfo.properties";
            inputStream = new FileInputStream(path);
            properties.load(inputStream);
        } catch (IOException e) {
            LOGGER.error("load collector cert info error", e);
        } catch (RuntimeException e) {
            LOGGER.error("load collector cert info error", e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOGGER.error("close inputStream error", e);
                }
            }
        }
        // Properties.load from a byte stream reads ISO-8859-1. On any failure the result is empty
        // rather than null.
        return properties;
    }
    
    /**
     * 截取前5个端口。
     * @param destinationPort
     * @return
     */
    public static String queryDestinationPort(String destinationPort) {
        // Null, blank, "null" and "0" all render as "--".
        if (isNull(destinationPort) || EMPTY_ZORE_STRING.equals(destinationPort)) {
            return "--";
        }
        // The set removes duplicates and "0" entries, and its iteration order decides which ports
        // count as the first five. Example: "80,443,0,80" gives {80, 443} and the text "80,443" in
        // some order.
        Set<String> portSet = transString2Set(destinationPort);
        String[] ports = new String[portSet.size()];
        portSet.toArray(ports);
        // Takes at most PORTS_DISPLAY_MAX (5) ports; the trailing comma is cut off after the loop.
        int len = ports.length >= PORTS_DISPLAY_MAX ? PORTS_DISPLAY_MAX : ports.length;
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < len; i++) {
            sb.append(ports[i]).append(",");
        }
        return sb.substring(0, sb.length()-1);
    }
    
    /**
     * 将逗号分割的字符串转变为Set<String>
     * @param str
     * @return
     */
    public static Set<String> transString2Set(String str) {
        Set<String> strs = new HashSet<String>();
        if (null == str) {
            return strs;
        }
        // Pieces are not trimmed, so " 0" is kept while "0" is dropped. An empty input string
        // yields a set containing one empty string.
        String[] array = str.split(CommonUtil.SEPARATOR);
        for (String s : array) {
            // 排除"0"这个选项
            if (!(EMPTY_ZORE_STRING.equals(s))) {
                strs.add(s);
            }
        }
       
        return strs;
    }

    public static String getDirectionStr(int direction) {
        // Only 2 means outbound; every other value, including 0 and 1, is reported as inbound.
        if (2 == direction) {
            return "outbound";
        }
        return "inbound";
    }
}
