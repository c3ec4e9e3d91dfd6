/*
 * Holds the shared values for zone and filter handling: import modes, type codes, service lookup
 * names, download headers and file names, size limits, numeric error codes and localized
 * spreadsheet column headings. The localized headings are looked up once through
 * LocaleUtil.INSTANCE while the class initializes, for a zh_CN and an en locale, so their text is
 * fixed from then on. Static blocks fill an industry list, a zone-type-to-message-key map and a
 * file extension list, in the textual order Java uses for static initialization. The map and
 * extension list are reachable only through getters that wrap them in unmodifiable views.
 */
package com.hs.vsm.secservice.ddos.policy.util;

import com.huawei.atic.secne.common.LocaleUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every member is static and no constructor is declared, so Java supplies an implicit public
 * no-argument constructor even though callers only read fields and call the two getters.
 */
public class ZoneConstants {

	/**
	 * The literal is beyond the int maximum of 2147483647, so the L suffix is required for it to
	 * compile as a long.
	 */
	public static final long ATIC_ZONE_LOG_ID = 653110176251904L;
	/**
	 * Plain string name, kept next to the numeric id above.
	 */
	public static final String ZONE_LOGGER = "vsm_atic_ui_zone";

    /**
     * Boxed Integer import mode (1), paired with the value 0 in the next field; Integer.valueOf
     * caches -128 to 127, so == on two such boxes of the same small value works, but equals
     * compares by value for any box.
     */
    public static final Integer ZONE_POLICY_IMPORT_TYPE_ALL = Integer.valueOf(1);

    /**
     * Second import mode, 0, distinct from the value 1 above, so a caller can tell the two modes
     * apart by value.
     */
    public static final Integer ZONE_POLICY_IMPORT_INCREAT = Integer.valueOf(0);
    
    /**
     * Zone type code 1; it is also a key in MAP_ZONE_TYPE_ID_I18N, mapped to the same message key
     * used for the two ZONE_TYPE_DEFALUT text fields.
     */
    public static final Integer ZONE_TYPE_DEFAULT    = Integer.valueOf(1);

    /**
     * Plain int; no unit is stated here, so check each use before changing it.
     */
    public static final int    TIME_LIMIT     = 20;

    /**
     * Fits in an int, since 80000000 is well under the int maximum; a tenfold increase would still
     * fit, a hundredfold would not.
     */
    public static final int    ALER_TRATE = 80000000;

    /**
     * Zone type code 2, the second key of MAP_ZONE_TYPE_ID_I18N, mapped to the key used for the
     * ZONE_TYPE_CUSTOME text fields.
     */
    public static final Integer ZONE_TYPE_CUSTOME    = Integer.valueOf(2);
    
    /**
     * Zone type code 3 has no entry in MAP_ZONE_TYPE_ID_I18N, so get on the map from
     * getMapZoneTypeIdI18n returns null for it.
     */
    public static final Integer  ZONE_TYPE_SIG = Integer.valueOf(3);
    
    /**
     * Blackhole type codes are 0 and 1, with this one first.
     */
    public static final Integer  BLACKHOLE_TYPE_ROUTE = Integer.valueOf(0);
    
    /**
     * Second blackhole code; the two values differ only by one, so a new type needs a value not
     * already taken.
     */
    public static final Integer  BLACKHOLE_TYPE_INTERFACEBOARD = Integer.valueOf(1);

    /**
     * Holds a message key, not display text; it must be resolved through a text lookup before
     * being shown.
     */
    public static final String ZONE_IP_LIST_EXIST = "atic.user.sub.ip.list.exist";

    /**
     * Also a message key rather than resolved text, in the same key family as the field above.
     */
    public static final String ZONE_IP_SYSTEM_EXIST = "atic.user.sub.ip.system.exist";

    /**
     * Resolved during class initialization; the Chinese variant uses language and country, while
     * its English twin uses language alone.
     */
    public static final String ZONE_TYPE_DEFALUT_ZH = LocaleUtil.INSTANCE.getText("atic.user.type.default", new Locale("zh", "CN"));

    public static final String ZONE_TYPE_DEFALUT_EN = LocaleUtil.INSTANCE.getText("atic.user.type.default", new Locale("en"));

    /**
     * Same lookup pattern as the default-type pair, for the key mapped from type code 2.
     */
    public static final String ZONE_TYPE_CUSTOME_ZH = LocaleUtil.INSTANCE.getText("atic.user.type.custome", new Locale("zh", "CN"));

    public static final String ZONE_TYPE_CUSTOME_EN = LocaleUtil.INSTANCE.getText("atic.user.type.custome", new Locale("en"));

    /**
     * Matches the twelve EXCEL_TABLENAME heading pairs below, from name through exclude IP; adding
     * or removing a column means changing both.
     */
    public static final int ZONE_IMPORT_EXCEL_COLUMN_NUM = 12;
    /**
     * 每个Zone下的最多IP数
     */
    public static final Integer IP_NUM_PER_ZONE = 50;

    /**
     * Service names follow a prefix-slash-name form; this one and the next use one prefix, the
     * rest another.
     */
    public static final String LEGO_ZONE_SERVICE_NAME = "AticZone/zoneService";

    public static final String LEGO_IMPORTANEEXPORT_SERVICE_NAME = "AticZone/importAndExportService";

    /**
     * Same prefix as the VPN device and policy apply service names below.
     */
    public static final String ZONE_SERVICE_SERVICE_RMISERVICE = "ddosApp/zoneServiceService";

    public static final String LEGO_VPN_DEVICE_SERVICE_NAME = "ddosApp/vpnDeviceService";

    /**
     * A long zone id, separate from the Integer type code ZONE_TYPE_DEFAULT even though both are
     * 1.
     */
    public static final long DEFAULT_ZONE_ID = 1L;

    /**
     * Service name in the same prefix-slash-name form as those above.
     */
    public static final String ZONE_POLICY_APPLY_SERVICE_NAME = "ddosApp/zonePolicyApplyService";
    /**
     * Content-disposition
     */
    public static final String CONTENT_DISPOSITION = "Content-Disposition";
    /**
     * 下载的文件类型
     */
    public static final String DOWNLOAD_CONTENT_TYPE = "application/x-download";
    /**
     * 下载的文件名
     */
    public static final String DOWNLOAD_ZONE_ATTACHMENT = "attachment;filename=zoneInfo.xls";

    /**
     * Header value for CONTENT_DISPOSITION with a fixed file name, whereas
     * EXPORT_IPDOMAIN_FILE_BASE_NAME plus EXPORT_FILE_TYPE_NAME_CSV builds a prefix-plus-suffix
     * name.
     */
    public static final String DOWNLOAD_IPDOMAIN_ATTACHMENT = "attachment;filename=ipDescription.csv";

    /**
     * Same value as NUMBER_ONE but declared separately, so changing one leaves the other as it is.
     */
    public static final int FACTOR_ONE = 1;
    /**
     * zone个数上限
     */
    public static final int MAX_ZONE_NUM = 10000;
    /**
     * 最多导入的zone个数
     */
    public static final int MAX_ZONE_NUM_FOR_IMPORT = 1000;
    /**
     * 数字0
     */
    public static final int NUMBER_ZERO = 0;
    /**
     * 数字1
     */
    public static final int NUMBER_ONE = 1;
    /**
     * 数字2
     */
    public static final int NUMBER_TWO = 2;
    /**
     * 数字3
     */
    public static final int NUMBER_THREE = 3;
    /**
     * 数字4
     */
    public static final int NUMBER_FOUR = 4;
    /**
     * 数字5
     */
    public static final int NUMBER_FIVE = 5;
    /**
     * 数字6
     */
    public static final int NUMBER_SIX = 6;
    /**
     * 数字7
     */
    public static final int NUMBER_SEVEN = 7;
    /**
     * 数字8
     */
    public static final int NUMBER_EIGHT = 8;
    /**
     * 数字9
     */
    public static final int NUMBER_NINE = 9;
    /**
     * 数字10
     */
    public static final int NUMBER_TEN = 10;
    /**
     * 数字11
     */
    public static final int NUMBER_ELEVEN = 11;
    /**
     * 数字18
     */
    public static final int NUMBER_EIGHTTEEN = 18;
    /**
     * Plain int width with no unit stated here.
     */
    public static final int    CUSTOM_ROW_WIDTH      = 100 ;

    /**
     * 每页显示条数
     */
    public static final String PAGE_SIZE = "pageSize";

    /**
     * add
     */
    public static final String RESULT_ADD = "add";
    /**
     * edit
     */
    public static final String RESULT_EDIT = "edit";
    /**
     * view
     */
    public static final String RESULT_VIEW = "view";
    /**
     * export
     */
    public static final String RESULT_EXPORT = "export";
    /**
     * import
     */
    public static final String RESULT_IMPORT = "import";

    /**
     * list
     */
    public static final String RESULT_LIST = "list";


    /**
     * deleteSuccessCode
     */
    public static final Long DELETE_SUCCESS_CODE = 0L;

    /**
     * stay
     */
    public static final String RESULT_STAY = "stay";
    /**
     * same
     */
    public static final String IP_SAME = "same";

    /**
     * The PARANUM fields run 2, 4, 6, 8; PARANUM_ENT is the 8.
     */
    public static final int PARANUM_TWO = 2;

    public static final int PARANUM_FOUR = 4;

    public static final int PARANUM_SIX = 6;

    public static final int PARANUM_ENT = 8;

    /**
     * Ends with a dot, so appending a code by string concatenation gives a dotted key, for example
     * this prefix plus EXPORT_SIG_INVALID yields "lego.err.570625".
     */
    public static final String ERROR_CODE_PREFIX = "lego.err.";

    /**
     * Declared int while most error codes below are long; Java widens int to long implicitly, so
     * comparing it with a long code still works.
     */
    public static final int EXPORT_SIG_INVALID = 570625;

    /**
     * Also an int error code, in the same 5706xx group as EXPORT_SIG_INVALID.
     */
    public static final int IMPORT_MAX_ZONE = 570631;
    /**
     * 分号
     */
    public static final String SEMICOLON = ";";

    /**
     * 斜线
     */
    public static final String SLASH = "/";

    /**
     * 导入zone文件时，把文件先临时放到服务器上的文件夹
     */
    public static final String FILEPATH_IMPORT_DIR = "import";
    /**
     * 导入zone文件时，把文件先临时放到服务器上的restful接口上的文件夹
     */
    public static final String FILEPATH_IMPORT_FOR_RESTFUL_DIR = "import4restful";
    /**
     * 导入zone文件时，把文件先临时放到服务器上的restful接口上的备份文件夹
     */
    public static final String FILEPATH_IMPORT_FOR_RESTFUL_BACKUP_DIR = "backup";
    /**
     * 导入时，zone模板文件正在放到服务器上的文件夹
     */
    public static final String FILEPATH_TEMPLATE_DIR = "template";
    /**
     * IP类型:普通IP
     */
    public static final int ZONE_IP_TYPE_REGULAR = 0;
    /**
     * IP类型:排除IP
     */
    public static final int ZONE_IP_TYPE_EXCULDE = 1;
    /**
     * 子网掩码类型：String
     */
    public static final int ZONE_MASK_TYPE_STRING = 0;
    /**
     * 子网掩码类型：Int
     */
    public static final int ZONE_MASK_TYPE_INT = 1;
    /**
     * 子网掩码类型：endIP
     */
    public static final int ZONE_MASK_TYPE_ENDIP = 2;
    /**
     * name
     */
    public static final String EXCEL_TABLENAME_NAME_ZH = LocaleUtil.INSTANCE.getText("atic.user.export.name", new Locale("zh", "CN"));
    /**
     * name
     */
    public static final String EXCEL_TABLENAME_NAME_EN = LocaleUtil.INSTANCE.getText("atic.user.export.name", new Locale("en"));
    /**
     * description
     */
    public static final String EXCEL_TABLENAME_DESC_ZH = LocaleUtil.INSTANCE.getText("atic.user.export.desc", new Locale("zh", "CN"));
    /**
     * description
     */
    public static final String EXCEL_TABLENAME_DESC_EN = LocaleUtil.INSTANCE.getText("atic.user.export.desc", new Locale("en"));
    /**
     * type
     */
    public static final String EXCEL_TABLENAME_TYPE_ZH = LocaleUtil.INSTANCE.getText("atic.user.export.type", new Locale("zh", "CN"));
    /**
     * type
     */
    public static final String EXCEL_TABLENAME_TYPE_EN = LocaleUtil.INSTANCE.getText("atic.user.export.type", new Locale("en"));
    /**
     * contact
     */
    public static final String EXCEL_TABLENAME_CONTACT_ZH = LocaleUtil.INSTANCE.getText("atic.user.contact", new Locale("zh", "CN"));
    /**
     * contact
     */
    public static final String EXCEL_TABLENAME_CONTACT_EN = LocaleUtil.INSTANCE.getText("atic.user.contact", new Locale("en"));
    /**telephone
     *
     */
    public static final String EXCEL_TABLENAME_TELEPHONE_ZH = LocaleUtil.INSTANCE.getText("atic.user.telephone", new Locale("zh", "CN"));
    /**telephone
     *
     */
    public static final String EXCEL_TABLENAME_TELEPHONE_EN = LocaleUtil.INSTANCE.getText("atic.user.telephone", new Locale("en"));
    /**mobile phone
     *
     */
    public static final String EXCEL_TABLENAME_PHONE_ZH = LocaleUtil.INSTANCE.getText("atic.user.mobile.phone", new Locale("zh", "CN"));
    /**mobile phone
     *
     */
    public static final String EXCEL_TABLENAME_PHONE_EN = LocaleUtil.INSTANCE.getText("atic.user.mobile.phone", new Locale("en"));
    /**
     * zip code
     */
    public static final String EXCEL_TABLENAME_ZIP_ZH = LocaleUtil.INSTANCE.getText("atic.user.zip", new Locale("zh", "CN"));
    /**
     * zip code
     */
    public static final String EXCEL_TABLENAME_ZIP_EN = LocaleUtil.INSTANCE.getText("atic.user.zip", new Locale("en"));
    /**
     * email
     */
    public static final String EXCEL_TABLENAME_EMAIL_ZH = LocaleUtil.INSTANCE.getText("atic.user.email", new Locale("zh", "CN"));
    /**
     * email
     */
    public static final String EXCEL_TABLENAME_EMAIL_EN = LocaleUtil.INSTANCE.getText("atic.user.email", new Locale("en"));
    /**
     * address
     */
    public static final String EXCEL_TABLENAME_ADDRESS_ZH = LocaleUtil.INSTANCE.getText("atic.user.address", new Locale("zh", "CN"));
    /**
     * address
     */
    public static final String EXCEL_TABLENAME_ADDRESS_EN = LocaleUtil.INSTANCE.getText("atic.user.address", new Locale("en"));
    /**
     * remark
     */
    public static final String EXCEL_TABLENAME_REMARK_ZH = LocaleUtil.INSTANCE.getText("atic.user.remark", new Locale("zh", "CN"));
    /**
     * remark
     */
    public static final String EXCEL_TABLENAME_REMARK_EN = LocaleUtil.INSTANCE.getText("atic.user.remark", new Locale("en"));
    /**
     * regular ip
     */
    public static final String EXCEL_TABLENAME_REGULARIP_ZH = LocaleUtil.INSTANCE.getText("atic.user.export.user.regularIp", new Locale("zh", "CN"));
    /**
     * regular ip
     */
    public static final String EXCEL_TABLENAME_REGULARIP_EN = LocaleUtil.INSTANCE.getText("atic.user.export.user.regularIp", new Locale("en"));
    /**
     * exclude ip
     */
    public static final String EXCEL_TABLENAME_EXCULDEIP_ZH = LocaleUtil.INSTANCE.getText("atic.user.export.user.excludeIp", new Locale("zh", "CN"));
    /**
     * exclude ip
     */
    public static final String EXCEL_TABLENAME_EXCULDEIP_EN = LocaleUtil.INSTANCE.getText("atic.user.export.user.excludeIp", new Locale("en"));
    /**
     * IP类型:普通IP
     */
    public static final String ZONE_IP_TYPE_REGULAR_ZH = LocaleUtil.INSTANCE.getText("atic.user.ip.ipTypeRegular", new Locale("zh", "CN"));
    /**
     * IP类型:普通IP
     */
    public static final String ZONE_IP_TYPE_REGULAR_EN = LocaleUtil.INSTANCE.getText("atic.user.ip.ipTypeRegular", new Locale("en"));
    /**
     * IP类型:排除IP
     */
    public static final String ZONE_IP_TYPE_EXCULDE_ZH = LocaleUtil.INSTANCE.getText("atic.user.ip.ipTypeExclude", new Locale("zh", "CN"));
    /**
     * IP类型:排除IP
     */
    public static final String ZONE_IP_TYPE_EXCULDE_EN = LocaleUtil.INSTANCE.getText("atic.user.ip.ipTypeExclude", new Locale("en"));
    /**
     * 导出的文件的名称
     */
    public static final String EXPORT_FILE_BASE_NAME= "zoneInfo_";

    /**
     * The same "policy-" prefix appears in the fixed file name of DOWNLOAD_ZONE_XML_ATTACHMENT.
     */
    public static final String EXPORT_FILE_ZONE_NAME = "policy-";
    /**
     * 导出的文件的类型名称
     */
    public static final String EXPORT_FILE_TYPE_NAME_XLS= ".xls";

    /**
     * Extensions here carry a leading dot, while FILE_TYPE_LIST entries do not, so comparing the
     * two needs the dot added or removed.
     */
    public static final String EXPORT_FILE_TYPE_NAME_XML= ".xml";
    /**
     * 导出的文件的名称
     */
    public static final String EXPORT_IPDOMAIN_FILE_BASE_NAME = "ipDescription_";
    /**
     * 导出的文件的类型名称  csv
     */
    public static final String EXPORT_FILE_TYPE_NAME_CSV= ".csv";
    /**
     * 导入文件错误
     */
    public static final long       ERROR_CODE_IMPORT_FILE_IS_WRONG = 570602 ;
    /**
     * 描述不正确
     */
    public static final long       ERROR_CODE_IMPORT_DESC_IS_WRONG = 570614 ;
    /**
     * 名称不正确
     */
    public static final long       ERROR_CODE_IMPORT_NAME_IS_WRONG = 570613 ;
    /**
     * 帐号类型不正确
     */
    public static final long       ERROR_CODE_IMPORT_TYPE_IS_WRONG = 570615 ;
    /**
     * 联系人不正确
     */
    public static final long       ERROR_CODE_IMPORT_CONTACT_IS_WRONG = 570616 ;
    /**
     * 联系电话不正确
     */
    public static final long       ERROR_CODE_IMPORT_TELEPHONE_IS_WRONG = 570617 ;
    /**
     * 手机号不正确
     */
    public static final long       ERROR_CODE_IMPORT_MOBILE_IS_WRONG = 570618 ;
    /**
     * 邮编不正确
     */
    public static final long       ERROR_CODE_IMPORT_POST_IS_WRONG = 570619 ;
    /**
     * 邮箱不正确
     */
    public static final long       ERROR_CODE_IMPORT_EMAIL_IS_WRONG = 570620 ;
    /**
     * 地址不正确
     */
    public static final long       ERROR_CODE_IMPORT_ADDRESS_IS_WRONG = 570621 ;
    /**
     * 备注不正确
     */
    public static final long       ERROR_CODE_IMPORT_REAMRK_IS_WRONG = 570622 ;
    /**
     * 保护ip不正确
     */
    public static final long       ERROR_CODE_IMPORT_REGULARIP_IS_WRONG = 570623 ;

    /**
     * The import and export error codes sit at the top of the 5706xx group, above the per-field
     * import codes.
     */
    public static final long       ERROR_CODE_IMPORT_ERROR = 570698 ;

    public static final long       ERROR_CODE_EXPORT_ERROR = 570697 ;

    /**
     * Joins the import and export codes at the top of the 5706xx group.
     */
    public static final long       ERROR_CODE_IMPORT_EXCULDEIP_IS_WRONGS= 570699;

    /**
     * Zone field validation codes run 570655 to 570658 here.
     */
    public static final long       ERROR_CODE_ZONE_ACCOUNT_IS_TOOLONG = 570655 ;

    public static final long       ERROR_CODE_ZONE_NAME_IS_TOOLONG = 570656 ;

    public static final long       ERROR_CODE_ZONE_NAME_INPUT_WRONG = 570657 ;

    public static final long       ERROR_CODE_ZONE_CONTACT_INPUT_WRONG = 570658 ;

    /**
     * Unlike the zone codes above, this contact length code is in the 6707xx group used by the
     * filter codes below.
     */
    public static final long       ERROR_CODE_ZONE_CONTACT_IS_TOOLONG = 670726 ;

    /**
     * Package-private and mutable, filled by the first static block below; it is declared before
     * that block, so it is not null when the block runs.
     */
    static final List<String> INDUSTRY_LIST = new ArrayList<String>();

    /**
     * Two forms of address entry, 0 and 1; ZONE_IP_TYPE_REGULAR and ZONE_MASK_TYPE_STRING reuse
     * the values but are separate fields.
     */
    public static final int IP_AND_MASK = 0;

    public static final int IP_RANGE = 1;

    /**
     * Session attribute key; the two others below use the same zoneIpLocation stem.
     */
    public static final String SESSION_ZONE_IP_LOCATION="zoneIpLocationList";

    /**
     * Maximum lengths as character counts; each field limits one kind of name.
     */
    public static final int DOMAIN_LENGTH = 255;
    
    public static final int TEMPLATE_NAME_LENGTH = 125;

    public static final int FILTER_NAME_LENGTH = 63;

    public static final int DEVICE_NAME_LENGTH = 32;

    /**
     * Zone names allow 64, one more than the filter name limit of 63.
     */
    public static final int ZONE_NAME_LENGTH = 64;

    /**
     * Matches the two FILTER_EXCEL_TABLENAME heading pairs, keyword and content.
     */
    public static final int FILTER_IMPORT_EXCEL_COLUMN_NUM=2;

    /**
     * Fixed-name xls download header, built like DOWNLOAD_ZONE_ATTACHMENT.
     */
    public static final String DOWNLOAD_FILTER_ATTACHMENT = "attachment;filename=filterInfo.xls";

    /**
     * Fixed xml file name, unlike the prefix-plus-suffix names built from the EXPORT_FILE
     * constants.
     */
    public static final String DOWNLOAD_ZONE_XML_ATTACHMENT = "attachment;filename=policy-zone.xml";
    /**
     * 导出的文件的名称
     */
    public static final String FILTER_EXPORT_FILE_BASE_NAME= "filterInfo_";
    /**
     * filterTable
     */
    public static final String FILTER_EXCEL_TABLENAME_KEYWORD_ZH = LocaleUtil.INSTANCE.getText("com.hs.vsm.secservice.ddos.filters.import.keyword", new Locale("zh", "CN"));
    /**
     * filterTable
     */
    public static final String FILTER_EXCEL_TABLENAME_KEYWORD_EN = LocaleUtil.INSTANCE.getText("com.hs.vsm.secservice.ddos.filters.import.keyword", new Locale("en"));
    /**
     * content
     */
    public static final String FILTER_EXCEL_TABLENAME_CONTENT_ZH = LocaleUtil.INSTANCE.getText("com.hs.vsm.secservice.ddos.filters.import.content", new Locale("zh", "CN"));
    /**
     * content
     */
    public static final String FILTER_EXCEL_TABLENAME_CONTENT_EN = LocaleUtil.INSTANCE.getText("com.hs.vsm.secservice.ddos.filters.import.content", new Locale("en"));


    /**
     * Filter import codes run consecutively from 670709 to 670723; the first fourteen carry the L
     * suffix and the last does not, which Java widens to long either way.
     */
    public static final long       ERROR_CODE_IMPORT_FILTERKEY_IS_WRONGS= 670709L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_ONE_IS_WRONGS= 670710L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_TWO_IS_WRONGS= 670711L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_THREE_IS_WRONGS= 670712L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_FOURTH_IS_WRONGS= 670713L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_FIVE_IS_WRONGS= 670714L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_PACKETLENGTH_IS_WRONGS= 670715L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_PORTLENGTH_IS_WRONGS= 670716L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_ANYCHARACTER_IS_WRONGS= 670717L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_TCPFLAG_IS_WRONGS= 670718L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_PACKET_LENGTH_IS_WRONGS= 670719L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_SOURCE_PORT_IS_WRONGS= 670720L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_PORT_EXIST= 670721L;
    public static final long       ERROR_CODE_IMPORT_FILTERCONTENT_PACKET_LENGTH_EXIST= 670722L;
    /**
     * No L suffix, yet the value fits an int and is widened to long on assignment.
     */
    public static final long       ERROR_CODE_IMPORT_FILTER_ERROR = 670723 ;

    /**
     * Fingerprint codes continue at 670724 and 670725, then skip 670726, which
     * ERROR_CODE_ZONE_CONTACT_IS_TOOLONG holds.
     */
    public static final long       ERROR_CODE_IMPORT_FILTER_FINGERPRINT_CONTENT_ISHEX_WRONG = 670724 ;

    public static final long       ERROR_CODE_IMPORT_FILTER_FINGERPRINT_CONTENT_LENGTH_WRONG = 670725 ;

    /**
     * Continues at 670727 after the contact code.
     */
    public static final long       ERROR_CODE_IMPORT_FILTER_FINGERPRINT_NAME= 670727 ;

    public static final long       ERROR_CODE_IMPORT_FILTER_FINGERPRINT_TYPE= 670728 ;

    public static final long       ERROR_CODE_IMPORT_FILTER_ACTION_WRONGS = 670729 ;

    public static final long       ERROR_CODE_IMPORT_FILTER_ALERT_LIMIT_WRONGS = 670730 ;

    public static final long       ERROR_CODE_IMPORT_FILTER_ALERT_SOURCE_IP_LIMIT_WRONGS = 670731 ;

    /**
     * Skips 670732; the codes here are not strictly consecutive, so a new one must be checked
     * against every value already used.
     */
    public static final long       ERROR_CODE_IMPORT_FILTER_ALERT_SOURCE_IP_HAS_ALL = 670733 ;

    public static final long       ERROR_CODE_IMPORT_FILTER_ALERT_DESTINATION_IP_HAS_ALL = 670734 ;

    public static final long       ERROR_CODE_IMPORT_FILTER_ALERT_IP_ERROR = 670735 ;

    /**
     * Last code in the 6707xx range declared here.
     */
    public static final long       FINGERPRINT_CONTENT_HEX_EXCEED = 670737 ;

    /**
     * Packet-rate limit codes, one per unit prefix, run 670800 to 670803, then a not-null code
     * follows.
     */
    public static final long       PPSTHRESHOLD_MAX_VALUE = 670800 ;
    public static final long       KPPSTHRESHOLD_MAX_VALUE = 670801 ;
    public static final long       MPPSTHRESHOLD_MAX_VALUE = 670802 ;
    public static final long       GPPSTHRESHOLD_MAX_VALUE = 670803 ;

    public static final long       PPSTHRESHOLD_MAX_VALUE_NOT_NULL = 670804 ;

    /**
     * Bit-rate limit codes follow the same pattern as the packet-rate codes, continuing from
     * 670805.
     */
    public static final long       KBPSTHRESHOLD_MAX_VALUE = 670805 ;

    public static final long       MBPSTHRESHOLD_MAX_VALUE = 670806 ;

    public static final long       GBPSTHRESHOLD_MAX_VALUE = 670807 ;

    public static final long       BPSTHRESHOLD_MAX_VALUE_NOT_NULL = 670808 ;

    /**
     * The flow codes run 670809 to 670814 in count-then-byte pairs.
     */
    public static final long       NFA_FLOW_PACKET_COUNT_LENGTH_ERROR = 670809 ;

    public static final long       NFA_FLOW_PACKET_BYTE_LENGTH_ERROR = 670810 ;

    public static final long       NFA_MIN_FLOW_PACKET_COUNT_ERROR = 670811 ;

    public static final long       NFA_MIN_FLOW_PACKET_BYTE_ERROR = 670812 ;

    public static final long       NFA_FLOW_PACKET_COUNT_ERROR = 670813 ;

    public static final long       NFA_FLOW_PACKET_BYTE_ERROR = 670814 ;

    /**
     * Last code of the 6708xx series, directly after the flow codes.
     */
    public static final long       ZONE_BASELINE_NAME_IS_TOOLONG = 670815 ;

    /**
     * Session attribute key holding a name list; the next key holds a map, so the two keys must
     * stay distinct.
     */
    public static final String SESSION_ZONE_IP_LOCATION_NAME="zoneIpLocationNameList";


    /**
     * Session attribute key for the map, paired with the list key above.
     */
    public static final String SESSION_ZONE_IP_LOCATION_NAME_MAP="zoneIpLocationNameMap";

    /**
     * These values go into INDUSTRY_LIST; close abbreviations name different strings, for example
     * GAM is Gambling and GAMING is Gaming.
     */
    public static final String INDUSTRY_GAMING = "Gaming";
    public static final String INDUSTRY_GAM    = "Gambling";
    public static final String INDUSTRY_FIN    = "Finance";
    public static final String INDUSTRY_ISP    = "ISP-Hosting";
    public static final String INDUSTRY_ECOM   = "E-Commerce";
    public static final String INDUSTRY_IT     = "IT-SaaS";
    /**
     * MED is Media, and MEDI below is Medical, so the short names differ by one letter.
     */
    public static final String INDUSTRY_MED    = "Media";
    public static final String INDUSTRY_GOV    = "Government";
    public static final String INDUSTRY_PS     = "Public-Sector";
    public static final String INDUSTRY_MAN    = "Manufacturing";
    public static final String INDUSTRY_HOT    = "Hotel-Travel";
    public static final String INDUSTRY_EDU    = "Education";
    public static final String INDUSTRY_HEA    = "Healthcare";
    public static final String INDUSTRY_MEDI   = "Medical";
    /**
     * EN here is Energy, not a language code.
     */
    public static final String INDUSTRY_EN     = "Energy";
    public static final String INDUSTRY_LAW    = "Law";
    public static final String INDUSTRY_OTHER  = "Other";

    /**
     * Plain int length limit, larger than DOMAIN_LENGTH's 255 minus five.
     */
    public static final int STRING_LENGTH = 250;

    static {
        // The order of add calls fixes the iteration order of INDUSTRY_LIST: seventeen entries,
        // starting with Gaming and ending with Other.
        INDUSTRY_LIST.add(INDUSTRY_GAMING);
        INDUSTRY_LIST.add(INDUSTRY_GAM);

        INDUSTRY_LIST.add(INDUSTRY_FIN);

        INDUSTRY_LIST.add(INDUSTRY_ISP);

        INDUSTRY_LIST.add(INDUSTRY_ECOM);

        INDUSTRY_LIST.add(INDUSTRY_IT);

        INDUSTRY_LIST.add(INDUSTRY_MED);

        INDUSTRY_LIST.add(INDUSTRY_GOV);

        INDUSTRY_LIST.add(INDUSTRY_PS);

        INDUSTRY_LIST.add(INDUSTRY_MAN);
        INDUSTRY_LIST.add(INDUSTRY_HOT);
        INDUSTRY_LIST.add(INDUSTRY_EDU);
        INDUSTRY_LIST.add(INDUSTRY_HEA);
        INDUSTRY_LIST.add(INDUSTRY_MEDI);
        INDUSTRY_LIST.add(INDUSTRY_EN);
        INDUSTRY_LIST.add(INDUSTRY_LAW);
        INDUSTRY_LIST.add(INDUSTRY_OTHER);
    }


    /**
     * HashMap looks up by equals and hashCode, so any Integer with value 1 or 2 finds an entry,
     * not only the boxed constants used as keys.
     */
    private static final Map<Integer, String> MAP_ZONE_TYPE_ID_I18N = new HashMap<Integer, String>();
    static {
        // Only the default and custom types are mapped; ZONE_TYPE_SIG gets no key.
        MAP_ZONE_TYPE_ID_I18N.put(ZONE_TYPE_DEFAULT, "atic.user.type.default");

        MAP_ZONE_TYPE_ID_I18N.put(ZONE_TYPE_CUSTOME, "atic.user.type.custome");

        }

    /**
     * Each call wraps the map in a fresh unmodifiable view; put or remove through it throws
     * UnsupportedOperationException, and reads see the backing map.
     */
    public static Map<Integer, String> getMapZoneTypeIdI18n() {
        return Collections.unmodifiableMap(MAP_ZONE_TYPE_ID_I18N);
    }

        /**
         * Private, so it is reachable only through getFileTypeList; its static block fills it
         * right after this declaration.
         */
        private static final List<String> FILE_TYPE_LIST = new ArrayList<String>();
        static {
            // Extensions are stored without a leading dot and in lower case, so a match against
            // them has to strip the dot and match case.
            FILE_TYPE_LIST.add("csv");
            FILE_TYPE_LIST.add("xls");
            FILE_TYPE_LIST.add("xml");
            }

        /**
         * Returns an unmodifiable view of the three extensions, csv, xls and xml, in that order;
         * writes through it throw UnsupportedOperationException.
         */
        public static List<String> getFileTypeList() {
            return Collections.unmodifiableList(FILE_TYPE_LIST);
        }



}
