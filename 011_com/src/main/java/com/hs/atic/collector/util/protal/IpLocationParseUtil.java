/*
 * Loads two GBK-encoded CSV tables from the conf directory into static collections when the class
 * loads. One is a map from location ID to LocationMessageEvent; the other is a list of IP ranges,
 * each tagged with a location ID and sorted by start address. Nothing reloads them afterwards. The
 * getters hand out these same collection objects, so every caller shares one copy.
 */
package com.hs.atic.collector.util.protal;

import com.hs.atic.collector.entity.protal.IpLocationObj;
import com.hs.atic.collector.util.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * IP地域信息解析工具类<br>
 * 1.地区ID对应的地区信息表<br>
 * 2.IP地址段对应的地区ID的对应表
 */
public final class IpLocationParseUtil {

  /**
   * log记录对象
   */
  private static final Logger LOG = LogManager.getInstance().getMssLogger();

  /**
   * A relative path, so it resolves against the process working directory.
   */
  private static final String IP_LOCATION_CSV_FILE = "conf" + File.separator + "ipLocationMessage.csv";

  private static final String IP_ID_CSV_FILE = "conf" + File.separator + "ipLocationAddressRange.csv";

  /**
   * Sorted ascending by start IP once loading succeeds; the binary search in IpLocationTransUtil
   * depends on this order.
   */
  private static List<IpLocationObj> ipLocationList = new ArrayList<IpLocationObj>();

  /**
   * Keyed by location ID; if the file repeats an ID, HashMap.put keeps the later row.
   */
  private static Map<Long, LocationMessageEvent> ipLocMessageMap = new HashMap<Long, LocationMessageEvent>();

  static {
    // Both tables load once, at class load: location info first, then the IP ranges. Failures are
    // only logged. Location lines with bad IDs are skipped. Otherwise the collections may be empty
    // or hold only the rows read before a bad line.
    BufferedReader br = null;
    FileInputStream fiStream = null;
    InputStreamReader inReader = null;
    int i = 0;
    String lineContent;
    String[] info;
    IpLocationObj ipLocation = null;
    LocationMessageEvent locationMessage = null;
    try {
      fiStream = new FileInputStream(IP_LOCATION_CSV_FILE);
      inReader = new InputStreamReader(fiStream, "gbk");
      br = new BufferedReader(inReader);
      while ((lineContent = br.readLine()) != null) {
        i++;
        // i counts lines read, so the first two lines of each file are skipped as headers.
        if (i < 3) {
          continue;
        }
        // A plain comma split: columns are taken by position, with quotes removed and spaces
        // trimmed, in the order ID, mark, Chinese name, English name, short name, longitude,
        // latitude.
        info = lineContent.split(",");
        long locationId;
        long locationMark;
        try {
          locationId = Long.parseLong(info[0].replace("\"", "").trim());
          locationMark = Long.parseLong(info[1].replace("\"", "").trim());
        } catch (NumberFormatException e) {
          LOG.error(e.getMessage(), e);
          continue;
        }
        String chineseName = info[2].replace("\"", "").trim();
        String engishName = info[3].replace("\"", "").trim();
        String shortName = info[4].replace("\"", "").trim();
        String longitude = info[5].replace("\"", "").trim();
        String latitude = info[6].replace("\"", "").trim();
        locationMessage = new LocationMessageEvent(locationId, chineseName, engishName, longitude, latitude);
        locationMessage.setLocationMark(locationMark);
        locationMessage.setShortName(shortName);
        ipLocMessageMap.put(locationId, locationMessage);
      }
      // Closes the first file's reader before its variables are reused, because the finally block
      // only sees the readers of the second file.
      br.close();
      fiStream = new FileInputStream(IP_ID_CSV_FILE);
      inReader = new InputStreamReader(fiStream, "gbk");
      br = new BufferedReader(inReader);
      lineContent = "";
      i = 0;
      ipLocation = null;
      while ((lineContent = br.readLine()) != null) {
        i++;
        if (i < 3) {
          continue;
        }
        info = lineContent.split(",");
        // Unlike the first file, a bad number here is not caught per line. It reaches the outer
        // catch, which ends loading before the sort runs.
        long startIp = Long.parseLong(info[0].replace("\"", "").trim());
        long endIp = Long.parseLong(info[1].replace("\"", "").trim());
        long locationId = Long.parseLong(info[2].replace("\"", "").trim());
        ipLocation = new IpLocationObj(locationId, startIp, endIp);
        ipLocationList.add(ipLocation);
      }
      ComparatorIpLocation comparator = new ComparatorIpLocation();
      // Collections.sort is stable, so ranges with equal start IPs keep their file order.
      Collections.sort(ipLocationList, comparator);
    } catch (FileNotFoundException e) {
        LOG.error("file not found");
    } catch (UnsupportedEncodingException e) {
      LOG.error(e.getMessage(), e);
    } catch (NumberFormatException e) {
      LOG.error(e.getMessage(), e);
    } catch (IOException e) {
      LOG.error(e.getMessage(), e);
    } finally {
      if (null != br) {
        try {
          br.close();
        } catch (IOException e) {
          LOG.error("br.close() is error IOException", e);
        }
      }

      if (null != inReader) {
        try {
          inReader.close();
        } catch (IOException e) {
          LOG.error("inReader.close() is error IOException", e);
        }
      }

      if (null != fiStream) {
        try {
          fiStream.close();
        } catch (IOException e) {
          LOG.error("fiStream.close() is error IOException", e);
        }
      }
    }


  }

  private IpLocationParseUtil() {

  }

  public static List<IpLocationObj> getIpLocationList() {
    return ipLocationList;
  }

  public static Map<Long, LocationMessageEvent> getIpLocMessageMap() {
    return ipLocMessageMap;
  }

  /**
   * Orders ranges only by start IP, returning -1, 0 or 1; end IPs are never compared.
   */
  private static class ComparatorIpLocation implements Comparator, Serializable {

    private static final long serialVersionUID = 8372603580601589953L;

    @Override
    public int compare(final Object arg0, final Object arg1) {
      int flag = 0;

      IpLocationObj iplocationOne = (IpLocationObj) arg0;
      IpLocationObj iplocationTwo = (IpLocationObj) arg1;
      if (iplocationOne.getStartIp() > iplocationTwo.getStartIp()) {
        flag = 1;
      } else if (iplocationOne.getStartIp() == iplocationTwo.getStartIp())
        flag = 0;
      else {
        flag = -1;
      }
      return flag;
    }

  }
}
