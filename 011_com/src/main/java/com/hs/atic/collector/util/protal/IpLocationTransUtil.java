/*
 * Resolves a numeric IP address to a LocationMessageEvent. A binary search over the sorted range
 * list finds the location ID, and the message map then supplies that ID's details. An address with
 * no matching range returns the entry for ID 0. In country mode, IDs 2 through 365 are replaced by
 * ID 1. Both collections come from IpLocationParseUtil during class initialisation, which triggers
 * its file loading first.
 */
package com.hs.atic.collector.util.protal;

import com.hs.atic.collector.entity.protal.IpLocationObj;

import java.util.List;
import java.util.Map;

/**
 * IP转换成地理位置
 * 业务流程:
 * 1 初始化
 *    调用getIpLocationList()从ipLocationAddressRange.csv文件
 *    中获取所有地区与IP地址的对应关系，用于获取IP对应的区域ID；
 *    调用getIpLocMessageMap()从ipLocationMessage.csv文件
 *    中获取所有地区ID与地址的对应关系，并用于获取地区ID的定位信息。
 * 2 getLocationIdByIpAddr
 *    根据IP获取地区信息，如果未找到IP对应的区域，
 *    则返回ID为0的地区信息；
 *    否则返回对应区域ID的地区信息
 *    
 */
public final class IpLocationTransUtil {

  /**
   * 区域类型为国家
   */
  public static final int LOCATION_TYPE_CONTRY = 1;

  /**
   * 区域类型为城市
   */
  public static final int LOCATION_TYPE_CITY = 2;

  private static final int SAME = 0;

  private static final int BIGGER = 1;

  private static final int SMALLER = 2;

  private static final int ID_CITY_START = 2;

  private static final int ID_CITY_END = 365;

  private static final long ID_UNKNOWN_ZONE = 0L;

  private static final long ID_CHINA = 1L;

  private static List<IpLocationObj> ipLocationList = IpLocationParseUtil.getIpLocationList();

  private static Map<Long, LocationMessageEvent> ipLocMessageMap = IpLocationParseUtil.getIpLocMessageMap();

  private IpLocationTransUtil() {
  }

  /**
   * 根据IP地址获取地区信息，国家类型时城市ID统一转换为国家ID。
   * 
   * @param ip
   *        IP地址
   * @param type （1:国家类型;2:城市类型）
   *        区域类型，非国家类型时按城市类型处理
   * @return 返回地区信息
   */
  public static LocationMessageEvent getLocationIdByIpAddr(final long ip, final int type) {
    // Searches the whole list; an empty list gives endIndex -1, which the range check rejects, so
    // the result is -1.
    long id = getLocationId(ip, 0, ipLocationList.size() - 1);
    if (-1 == id) {
      return ipLocMessageMap.get(ID_UNKNOWN_ZONE);
    }
    if (LOCATION_TYPE_CONTRY == type) {
      // For example, ID 100 with type 1 becomes 1, while any type other than 1 keeps 100.
      if (id >= ID_CITY_START && id <= ID_CITY_END) {
        id = ID_CHINA;
      }
    }
    // Yields null when the found ID has no row in the message file.
    LocationMessageEvent locMessage = ipLocMessageMap.get(id);
    return locMessage;
  }

  /**
   * 采用二分查询法获取IP对应的区域ID
   * 
   * @param ip
   *        IP地址
   * @param startIndex
   *        二分查询开始下标
   * @param endIndex
   *        二分查询结束下标
   * @return 返回区域ID
   */
  private static long getLocationId(final long ip, final int startIndex, final int endIndex) {
    int rst = -1;
    if (startIndex < 0 || endIndex < startIndex || endIndex > ipLocationList.size() - 1) {
      return -1;
    }
    // Because each recursive step keeps the midpoint inside the next range, ranges only shrink to
    // two entries, so this case is what ends the recursion. Example: (0,3) has midpoint 1; a
    // BIGGER result gives (1,3), then midpoint 2 gives (2,3), which is checked here.
    if (startIndex == endIndex || startIndex + 1 == endIndex) {
      rst = checkIpOfLocation(ip, ipLocationList.get(startIndex));
      if (SAME == rst) {
        return ipLocationList.get(startIndex).getLocationId();
      }
      rst = checkIpOfLocation(ip, ipLocationList.get(endIndex));
      if (SAME == rst) {
        return ipLocationList.get(endIndex).getLocationId();
      }
      return -1;
    }
    // Integer division rounds down: bounds 0 and 9 give 4.
    int betweenIndex = (startIndex + endIndex) / 2;
    rst = checkIpOfLocation(ip, ipLocationList.get(betweenIndex));
    if (SAME == rst) {
      return ipLocationList.get(betweenIndex).getLocationId();
    } else if (BIGGER == rst) {
      return getLocationId(ip, betweenIndex, endIndex);
    } else if (SMALLER == rst) {
      return getLocationId(ip, startIndex, betweenIndex);
    }
    return -1;
  }

  /**
   * 判断IP与地域范围的关系
   * 
   * @param ip
   *        IP地址
   * @param ipLocationObj
   *        IP地域对象
   * @return 0:属于此地域;1:大于此地域范围;2:小于此地域范围
   */
  private static int checkIpOfLocation(final long ip, final IpLocationObj ipLocationObj) {
    long startIp = ipLocationObj.getStartIp();
    long endIp = ipLocationObj.getEndIp();
    int rst = -1;
    // Both bounds are inclusive; BIGGER means the address lies above endIp, and SMALLER means it
    // lies below startIp.
    if (ip >= startIp && ip <= endIp) {
      rst = SAME;
    } else if (ip >= startIp) {
      rst = BIGGER;
    } else {
      rst = SMALLER;
    }
    return rst;
  }
}
