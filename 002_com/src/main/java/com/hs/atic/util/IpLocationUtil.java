/*
 * Loads an IP location library from a zip archive into a static table and turns location ids or
 * dotted addresses back into Chinese or English names. loadIpLocFileDataToMemery unzips and checks
 * the archive, then parses id_loc.csv rows into ipLocationMapTemp, keyed by hex mask. copyMap then
 * moves countries and regions into ipLocationMap, keyed by derived id. Custom locations are added
 * to the same table one at a time. getCountryName only reads that table, so library names resolve
 * only after a load has run.
 */
package com.hs.atic.util;

import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class IpLocationUtil {

    /**
     * Lookup table read by getCountryName. It is keyed by derived id: the country id, the region
     * id plus 512, or a custom location's primary key.
     */
    private static Map<Long, IpLocation> ipLocationMap = new TreeMap<>();
    /**
     * Staging map for a single file load. It is keyed by the mask as lowercase hex without leading
     * zeros, so string order visits a country such as 1000000 before its region 1230000.
     */
    private static Map<String, IpLocation> ipLocationMapTemp = new TreeMap<>();
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Filled lazily by getCountryName on its first call.
     */
    private static ILocationCustomService locationCustomService;
    private static final int IPV4_ADDRESS_LENGTH = 4;
    private static final int COLUMN_NUM = 7;
    private static final String OTHER_LOCATION = "0";
    private static final String COUNTRY_LOCATION = "0000";
    private static final String COUNTRY_PART = "000000";
    private static final String SPRIT = "/";

    // 屏蔽IDE生成的默认共有构造方法
    private IpLocationUtil() {
    }

    /**
     * 将配置包加载到内存<br>
     *
     * @param libFileAllPath void
     */

    public static void loadIpLocFileDataToMemery(String libFileAllPath) {

        // 判断csv文件是否符合要求
        String libFilePath = checkLibFileIsRight(libFileAllPath);

        // An empty result means the archive failed the checks. Parsing is then skipped, but the
        // extracted directory is still deleted below.
        if (!AticUtil.isNull(libFilePath)) {
            // 校验通过
            String ipLocCsvPath = libFilePath + File.separator + "id_loc.csv";
            BufferedReader br = null;
            FileInputStream fiStream = null;
            InputStreamReader inReader = null;
            try {
                fiStream = new FileInputStream(ipLocCsvPath);
                // The CSV is decoded as GBK so its Chinese names are read correctly.
                inReader = new InputStreamReader(fiStream, "gbk");
                br = new BufferedReader(inReader);
                String lineContent;
                int i = 0;
                // Cleared so that rows from an earlier load cannot reach copyMap.
                ipLocationMapTemp.clear();
                // 从文件中获取匹配的数据
                while ((lineContent = br.readLine()) != null) {
                    i += 1;
                    // The first two lines are never parsed as data.
                    if (i < 3) {
                        continue;
                    }
                    setIpLocationDataToMap(lineContent);
                }

                // 把数据复制到ipLocationMap中
                ipLocationMap.values().removeIf(loc -> "Lib_Location".equals(loc.getLocationType()));
                // The removal just above drops only Lib_Location entries, so custom locations
                // survive a reload. The old library entries are gone even if no new row parses.
                copyMap(ipLocationMapTemp);

            } catch (FileNotFoundException e) {
                logger.error("FileNotFoundException error:");
            } catch (IOException e) {
                logger.error("IOException error:", e);
            } catch (Exception e) {
                logger.error("unknow error:", e);
            } finally {
                // 关闭流
                closeInputStream(fiStream);
                // Each close runs on its own and only logs failures, so all three are always
                // attempted.
                closeReader(inReader);
                closeReader(br);
            }

        }
        // 删除解压后的文件
        String unZipPath = libFileAllPath.substring(0, libFileAllPath.lastIndexOf("."));
        // The directory is the archive path cut at its last dot, e.g. /data/lib.zip gives
        // /data/lib. It is removed whether or not loading succeeded.
        boolean delResult = deleteFileDir(new File(unZipPath));
        logger.info("delResult: " + delResult);
    }

    /**
     * 把数据复制到ipLocationMap中<br>
     *
     * @param map void
     */

    private static void copyMap(Map<String, IpLocation> map) {

        // Keys "0" and keys ending in 000000 are countries. Other keys ending in 0000 are regions,
        // and keys matching neither are dropped.
        for (Map.Entry<String, IpLocation> entry : map.entrySet()) {

            // 如果key是0或者以000000结尾，作为国家添加一条数据
            if (entry.getKey().equals(OTHER_LOCATION) || entry.getKey().endsWith(COUNTRY_PART)) {
                // The object is changed in place, so the staging map also sees the slash-prefixed
                // name. For seven-digit keys the country is visited first, so a region later
                // becomes /CountryZh/RegionZh.
                IpLocation ipLocation = entry.getValue();
                ipLocation.setLocationNameZh(SPRIT + ipLocation.getLocationNameZh());
                ipLocation.setLocationNameEn(SPRIT + ipLocation.getLocationNameEn());
                ipLocation.setCountry(true);
                ipLocationMap.put(ipLocation.getLocationId(), ipLocation);
            }

            // 如果key以0000结尾，作为区域添加一条数据，名称前拼接所属国家
            else if (entry.getKey().endsWith(COUNTRY_LOCATION)) {
                // The owning country is the key's hex digits before the last six plus "000000",
                // e.g. region "1230000" uses country "1000000".
                String country = entry.getKey().substring(0, Math.max(1, entry.getKey().length() - 6));
                // A region whose country row is missing or was rejected is left out of the table.
                if (null == map.get(country + COUNTRY_PART)) {
                    continue;
                }
                String locationNameZh = map.get(country + COUNTRY_PART).getLocationNameZh() + SPRIT
                        + entry.getValue().getLocationNameZh();
                String locationNameEn = map.get(country + COUNTRY_PART).getLocationNameEn() + SPRIT
                        + entry.getValue().getLocationNameEn();
                IpLocation ipLocation = entry.getValue();
                // A region takes its country's short name, since region rows are the ones stored
                // with no short name.
                ipLocation.setShortName(map.get(country + COUNTRY_PART).getShortName());
                ipLocation.setLocationNameZh(locationNameZh);
                ipLocation.setLocationNameEn(locationNameEn);
                ipLocationMap.put(ipLocation.getLocationId(), ipLocation);
            }
        }
    }

    /**
     * 关闭输入流<br>
     *
     * @param input void
     */

    private static void closeInputStream(InputStream input) {
        // A null stream is skipped, and a close failure is logged, not thrown.
        if (null != input) {
            try {
                input.close();
                input = null;
            } catch (IOException e) {
                logger.error("close InputStream IOException:", e);
                input = null;
            } finally {
                input = null;
            }
        }
    }

    /**
     * 关闭Reader<br>
     *
     * @param reader void
     */

    private static void closeReader(Reader reader) {
        if (null != reader) {
            try {
                reader.close();
                reader = null;
            } catch (IOException e) {
                logger.error("close reader IOException:", e);
                reader = null;
            } finally {
                reader = null;
            }
        }
    }

    /**
     * 加载自定义国家到内存中<br>
     *
     * @param locCus
     * @return void
     */

    public static void loadIpLocCusDataToMemery(LocationCustom locCus) {
        // Null input leaves the table unchanged.
        if (null == locCus) {
            return;
        }
        IpLocation ipLocation = new IpLocation();
        // LocationId与主键ID保持一致
        ipLocation.setLocationId(locCus.getPkId());
        ipLocation.setLocationType("Location_Custom");
        ipLocation.setLocationMask(locCus.getPkId());
        ipLocation.setLocationNameZh(locCus.getLocationName());
        // Both language names get the single custom name.
        ipLocation.setLocationNameEn(locCus.getLocationName());
        ipLocation.setShortName("");
        ipLocation.setLongitude(locCus.getLongitude());
        ipLocation.setLatitude(locCus.getLatitude());

        // Only Location_Custom entries are compared, by Chinese name. If several match, only the
        // last one met in id order is removed.
        boolean hasSameName = false;
        long sameNameCountryId = 0;
        for (Map.Entry<Long, IpLocation> entry : ipLocationMap.entrySet()) {
            IpLocation temp = entry.getValue();
            if (null == temp) {
                continue;
            }
            if ("Location_Custom".equals(temp.getLocationType())
                    && ipLocation.getLocationNameZh().equals(temp.getLocationNameZh())) {
                hasSameName = true;
                sameNameCountryId = entry.getKey();
            }
        }

        if (hasSameName) {
            ipLocationMap.remove(sameNameCountryId);
        }
        // Putting by primary key also replaces any entry already under that id, custom or library.
        ipLocationMap.put(locCus.getPkId(), ipLocation);
    }

    /**
     * 删除解压包，以免重复读取<br>
     *
     * @param dir
     * @return boolean
     */
    private static boolean deleteFileDir(File dir) {
        // Deletes depth-first, children before the directory itself, and returns false at the
        // first child that fails. If listing a directory fails, true is returned without deleting
        // it, and a missing path returns false from delete.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (null == children) {
                return true;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteFileDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * 记录格式：ID,Mask,LocationZH,LocationEN,ShortName,Longitude,Latitude <br>
     * mask为0时，地点ID为0，即未知地点。<br>
     * void
     */

    private static void setIpLocationDataToMap(String lineContent) {

        String locationType = "Lib_Location";
        IpLocation ipLocation = new IpLocation();
        long countryIdFromDev = 0;
        try {
            // This is a plain comma split with no quote handling, so a name containing a comma
            // yields more than seven fields and the row is skipped. Column 0 is never read.
            String[] info = lineContent.split(",");

            if (COLUMN_NUM != info.length) {
                return;
            }
            // 去除双引号和空格
            long locationMask = Long.parseLong(info[1].replace("\"", "").trim());
            String locationNameZh = info[2].replace("\"", "").trim();
            String locationNameEn = info[3].replace("\"", "").trim();
            String shortName = info[4].replace("\"", "").trim();
            // A malformed mask or coordinate throws, and the catch at the end logs it and drops
            // the row.
            BigDecimal longitude = new BigDecimal(info[5].replace("\"", "").trim());
            BigDecimal latitude = new BigDecimal(info[6].replace("\"", "").trim());

            // mask 为 0的就是私有地址
            if (0L == locationMask) {
                // The suffixes use only characters that isCountryName accepts, so the mask-0 row
                // still passes the checks below.
                locationNameZh = locationNameZh + "(包含私网地址)";
                locationNameEn = locationNameEn + "(including private IP addresses)";
            }

            if (!isCountryName(locationNameZh)) {
                return;
            }
            if (!isCountryName(locationNameEn)) {
                return;
            }

            // When a short name is given it must be ASCII letters only, else the row is dropped.
            if (!AticUtil.isNull(shortName) && !shortName.matches("^[A-Za-z]+$")) {
                return;
            }

            ipLocation.setLocationType(locationType);
            ipLocation.setLocationMask(locationMask);
            ipLocation.setLocationNameZh(locationNameZh);
            ipLocation.setLocationNameEn(locationNameEn);
            ipLocation.setShortName(shortName);
            ipLocation.setLongitude(longitude);
            ipLocation.setLatitude(latitude);
            // This string is the staging key that copyMap classifies by its trailing zeros.
            String locationMaskStr = Long.toHexString(locationMask);

            // mask非0且没有简称的为区域信息
            if (0L != locationMask && AticUtil.isNull(shortName)) {
                // 如果包含0000，则截取掩码中间部分并偏移512作为区域ID
                if (locationMaskStr.contains("0000")) {
                    // Example: mask 0x1230000 gives "1230000". The digits between the first and
                    // the last four are "23", hex 35, so the id is 547. Region rows with no 0000
                    // in their hex are discarded by the return below.
                    countryIdFromDev = Long.parseLong(locationMaskStr.substring(1, locationMaskStr.length() - 4), 16);
                    ipLocation.setLocationId(countryIdFromDev + 512);
                    ipLocationMapTemp.put(locationMaskStr, ipLocation);
                }
                return;
            }
            // 得到前面的国家id
            if (locationMaskStr.length() > 6) {
                // The id is the hex before the last six digits, e.g. "1000000" gives 1. A mask
                // with six or fewer hex digits, including mask 0, keeps id 0.
                countryIdFromDev = Long.parseLong(locationMaskStr.substring(0, locationMaskStr.length() - 6), 16);
            }
            ipLocation.setLocationId(countryIdFromDev);
            ipLocationMapTemp.put(locationMaskStr, ipLocation);
        } catch (Exception e) {
            // Any parse error drops only this row. The loop in loadIpLocFileDataToMemery goes on
            // with the next line.
            logger.error("setIpLocationDataToMap unknow error:" + e);
        }
    }

    /**
     * 判断国家名称是否合法:(汉字，英文大小写，（），'，-，.都支持, 空格)<br>
     *
     * @param fileName
     * @return boolean
     */

    private static boolean isCountryName(String fileName) {
        // Accepts one or more characters from: U+4E00 to U+9FA5, ASCII letters, dot, hyphen,
        // apostrophe, parentheses and space. An empty name fails.
        return fileName.matches("^[\\u4e00-\\u9fa5a-zA-Z\\.\\-\\'\\(\\)\\ ]{1,}$");

    }

    /**
     * 校验lib文件是否合法<br>
     *
     * @param libFileAllPath
     * @return String 如果校验通过返回解压目录路径否则为空
     */

    private static String checkLibFileIsRight(String libFileAllPath) {
        String filePath = "";
        try {
            String pathZip = libFileAllPath;
            // The archive is extracted beside itself. A path with no dot makes substring throw,
            // which the catch below turns into an empty result.
            String unZipPath = pathZip.substring(0, pathZip.lastIndexOf("."));
            ZipUtil.unZip(pathZip, unZipPath);
            // If extraction produced no directory, one is created. The listing below is then empty
            // and fails the count check instead of failing on a missing path.
            if (createFile(unZipPath)) {
                File locationFile = new File(unZipPath);
                if (locationFile.isDirectory()) {
                    String[] files = locationFile.list();
                    if (null == files) {
                        logger.error("location lib file does not continue three file: ");
                        return filePath;
                    }
                    // Exactly three entries are required, subdirectories included, and each
                    // lowercased name must pass AticConstants.LOCATION_FILE_NAME.contains.
                    if (3 != files.length) {
                        logger.error("location lib file does not continue three file: ");
                        return filePath;
                    }
                    boolean fileIsRight = true;
                    for (String file : files) {
                        if (!AticConstants.LOCATION_FILE_NAME.contains(file.toLowerCase(Locale.getDefault()))) {
                            fileIsRight = false;
                            break;
                        }
                    }

                    if (fileIsRight) {
                        logger.info("location lib file is right: ");
                        filePath = unZipPath;
                        return filePath;
                    } else {
                        logger.error("location lib file is wrong: ");
                        return filePath;
                    }
                }
            }
        } catch (Exception e) {
            logger.error("checkLibFileIsRight unknow error:" + e);
        }
        return filePath;
    }

    /**
     * 判断文件路径是否存在，不存在则创建<br>
     *
     * @param importPath
     * @return boolean
     */

    private static boolean createFile(String importPath) {
        File file = new File(importPath);
        if (!file.exists()) {
            // mkdir creates only the last level, so it returns false when the parent does not
            // exist.
            return file.mkdir();
        }
        return true;
    }

    /**
     * 从内存ipLocationMap中查找对应IP的国家名称<br>
     *
     * @param srcIp
     * @param language
     * @param deviceIp
     * @return String
     */

    public static String getCountryName(String srcIp, String language, String deviceIp) {
        logger.info("begin getCountryName()...");
        Map<Long, IpLocation> map = ipLocationMap;
        // The service is fetched on the first call, even if srcIp then turns out empty.
        if (null == locationCustomService) {
            locationCustomService = ZoneReferUtil.getLocationCustomService();
        }
        if (AticUtil.isNull(srcIp)) {
            return "";
        }
        // 初始化未知国家中英文
        String unknownLocStr = "";
        // The id 0 entry (mask 0) names the unknown location. Before a library with it is loaded
        // the name stays empty, so an unresolved id is given as it is.
        if (null == map.get((long) 0)) {
            unknownLocStr = "";
        } else if (language.equals("zh")) {
            unknownLocStr = map.get((long) 0).getLocationNameZh();
        } else {
            unknownLocStr = map.get((long) 0).getLocationNameEn();
        }

        // Each comma-separated item yields one name followed by ';', e.g. two resolved ids give
        // "NameA;NameB;".
        String[] ids = srcIp.split(",");
        StringBuffer sb = new StringBuffer();
        for (String idTemp : ids) {
            Long locationIdFromDev = null;
            // 去除中间空格
            String id = idTemp.trim();
            // Only ASCII digits count, so a sign, an inner space or an empty item goes to the
            // dotted check. A digit string beyond long range makes Long.valueOf throw out of this
            // method.
            if (isNumebr(id)) {
                // 十进制数字字符串直接作为国家ID
                locationIdFromDev = Long.valueOf(id);
            } else {
                String[] idStr = id.split("\\.");
                // 判断是否满足IPV4格式
                if (!((IPV4_ADDRESS_LENGTH == idStr.length) && isNumebr(idStr[0].trim())
                        && isNumebr(idStr[1].trim()) && isNumebr(idStr[2].trim()) && isNumebr(idStr[3].trim()))) {
                    logger.error("Location Attack srcIp is wrong. srcIp =  " + id);
                    // 不满足IP格式的非法IP，不做ID转换，直接显示为未知地点和错误IP拼接值，不影响其他正常IP的解析
                    sb.append(unknownLocStr + id + ";");
                    // 若不满足规则，进行下一个循环
                    continue;
                }
                Long id0 = Long.valueOf(idStr[0].trim());
                Long id1 = Long.valueOf(idStr[1].trim());
                Long id2 = Long.valueOf(idStr[2].trim());
                Long id3 = Long.valueOf(idStr[3].trim());
                // 满足IP格式，转换为国家ID
                // ip的掩码取16进制，按照移位，然后最后转换为十进制
                locationIdFromDev = id0 * (256 * 256 * 256) + id1 * 256 * 256 + id2 * 256 + id3;
            }

            Long aticLocationId = null;
            // 当ID大于自定义国家起始ID，此ID为自定义国家ID
            if (AticConstants.FROMDEV_SELF_DEFINED_LOCATION_STRAT_ID <= locationIdFromDev) {
                aticLocationId = locationCustomService.findIdByIdFromDev(locationIdFromDev, deviceIp);
            } else {
                aticLocationId = locationIdFromDev;
            }
            if (null == aticLocationId) {
                sb.append(unknownLocStr + locationIdFromDev + ";");
                continue;
            }
            IpLocation ipLocation = map.get(aticLocationId);
            if (null == ipLocation) {
                sb.append(unknownLocStr + locationIdFromDev + ";");
                continue;
            }

            // Any language other than "zh" gets the English name.
            if (language.equals("zh")) {
                sb.append(ipLocation.getLocationNameZh()).append(';');
            } else {
                sb.append(ipLocation.getLocationNameEn()).append(';');
            }
        }
        logger.info("end getCountryName()..." + sb.toString());
        return sb.toString();
    }

    /**
     * 判断字符串是否为空<br>
     *
     * @param str
     * @return boolean
     */

    public static boolean isNull(String str) {
        // The literal text null, in any letter case, also counts as empty.
        return str == null || "".equals(str.trim())
                || "null".equalsIgnoreCase(str);
    }

    /**
     * 判断字符串是否为数字<br>
     *
     * @param str
     * @return boolean
     */

    public static boolean isNumebr(String str) {
        String regex = "^[0-9]*$";
        // The pattern alone would match an empty string, and isNull rules that out, so at least
        // one digit is needed.
        return (!isNull(str) && str.matches(regex));

    }

    /**
     * Returns the live shared table rather than a copy, so callers see later loads and custom
     * additions.
     */
    public static Map<Long, IpLocation> getIpLocationMap() {
        return ipLocationMap;
    }
}
