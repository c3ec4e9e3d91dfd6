/*
 * Holds shared constants for the report module: file-system and classpath locations, configuration
 * keys, file suffixes, export type codes, task status and schedule codes, product and style names,
 * and numeric defaults. IReportConfigUtil builds the iReport.conf path from
 * REPORT_PLUGIN_PROPERTIES_DIRECTORY and REPORT_PROPERTIES_FILENAME. It also uses
 * IREPORT_EXPORT_PAGE_COUNT, DEFAULT_REPORTNAME_LENGTH and PRODUCT_SIG_V1 as fallbacks and
 * switches. Every member is public static final. Values here are compared or concatenated by other
 * code, so changing a value changes behaviour, not just text.
 */
package com.security.ireport.util;

/***
 * 前台报表 常量定义类
 */
public class IReportConstants {

    /** ireport 属性中用来分隔数据库表或字段的Id与name的的字符串． <br> */
    public static final String STR_INTERVAL = "@@_@@";

    /** 返回结果,成功,值为：0. <br> */
    public static final int INT_SUCCESS = 0;

    /** 返回结果,失败,值为：1. <br> */
    public static final int INT_FAIL = 1;

    /** 值为：0. <br> */
    public static final int INT_ZERO = 0;

    /** 值为：0. <br> */
    public static final long LONG_ZERO = 0L;

    /** 值为 1. <br> */
    public static final int INT_ONE = 1;

    /** 值为：-1. <br> */
    public static final int INVALID_INDEX = -1;

    /** 值为：-1. <br> */
    public static final long INVALID_LONG_INDEX = -1l;

    /** 值为：-1. <br> */
    public static final double INVALID_DOUBLE_INDEX = -1d;

    /** 0:所有的导出任务结果. <br> */
    public static final int TASK_STATUS_ALL = 0;

    /** 1:获取成功的导出任务结果. <br> */
    public static final int TASK_STATUS_SUCCEED = 1;

    /** 2:获取执行过程中失败的导出任务结果. <br> */
    public static final int TASK_STATUS_FAILED = 2;

    /** 3:获取正在执行中的结果. <br> */
    public static final int TASK_STATUS_EXECUTE = 3;

    /** 按钮的大小默认80*21. <br> */
    public static final java.awt.Dimension EIGHTY_BUTTON_DIMENSION = new java.awt.Dimension(80, 21);

    /** 示例报表文档路径. <br> */
    public static final String EXAMPLE_REPORT_DIRECTORY = "./webapp/iReport/iReportBiz/example/default";

    /** 报表文档路径. <br> */
    public static final String REPORT_PLUGIN_DIRECTORY = "./webapp/iReport/iReportBiz/reportPlugins";

    /** 公共资源路径. <br> */
    public static final String REPORT_PUBLIC_RES_PATH = "/iReport/iReportBiz/resource/";

    /** 自定义报表路径. <br> */
    public static final String REPORT_PLUGIN_PATH = "/iReport/iReportBiz/reportPlugins/";

    /** JasperTemplate路径. <br> */
    public static final String REPORT_JASPER_TEMPLATE_PATH = "/iReport/iReportBiz/jasperTemplete/";

    /** 自定义报表配置路径 <br> */
    public static final String REPORT_PLUGIN_PROPERTIES_DIRECTORY = "/iReport/iReportBiz/config/";

    /** 自定义报表模板路径 <br> */
    public static final String REPORT_PLUGIN_TEMPLATE_PATH = "/temp/";

    /** 自定义报表配置文件. <br> */
    public static final String REPORT_PROPERTIES_FILENAME = "iReport.conf";
    
    /** 定时任务导出报表导出路径. <br> */
    public static final String TIME_TASK_EXPORT_REPORT_PATH = "/iReport/iReportBiz/customReport";

    /** 定时任务前段页面导出报表路径. <br> */
    public static final String TASK_HEAD_PAGE_REPORT_PATH = "/iReport/iReportBiz/";

    /** 临时文件存放路径. <br> */
    public static final String REPORT_PLUGIN_TEMP_PATH = "/iReport/iReportBiz/temp/";

    /** 公共报表路径. <br> */
    public static final String COMM_REPORT_PATH = "/iReport/iReportBiz/config/commReport.xml";
    
    /** 自定义报表风格. <br> */
    public static final String REPORT_STYLE = "ReportStyle.jrtx";

    /** 报表ID正则表达式. <br> */
    public static final String REG_REPORT_ID = "^[a-zA-Z][a-zA-Z0-9-_.]*$";

    /** XML编码. <br> */
    public static final String XML_ENCODING = "UTF-8";

    /** template 元素名 <br> */
    public static final String XML_TEMPLATE = "template";

    /** publishTime 元素名. <br> */
    public static final String XML_PUBLISH_TIME = "publishTime";

    /** 报表模板生成配置文件名称. <br> */
    public static final String REPORT_XML_NAME = "report.xml";

    /** png图片类型. <br> */
    public static final String IMAGE_PNG = "png";

    /** png图片后缀. <br> */
    public static final String IMAGE_PNG_SUFFIX = "png";

    /** .svn文件夹. <br> */
    public static final String FILE_SVN = ".svn";

    /** 定时任务生成的zip文件的最大数量. <br> */
    public static final int MAX_ZIP_FILE = 10;

    /** ZIP文件后缀. <br> */
    public static final String ZIP_SUFFIX = ".zip";

    /** CSV后缀. <br> */
    public static final String CSV_SUFFIX = ".csv";

    /** XLS后缀. <br> */
    public static final String XLS_SUFFIX = ".xls";

    /** RTF后缀. <br> */
    public static final String RTF_SUFFIX = ".rtf";

    /** PDF后缀. <br> */
    public static final String PDF_SUFFIX = ".pdf";

    /** 默认的zip文件的名称. <br> */
    public static final String DEFAULT_ZIP_NAME = "IReportZip";

    /** 定时任务管理页面默认显示的记录数 15. <br> */
     public static final int DEFAULT_PAGE_SIZE = 15;

    /** 定时任务默认页面大小15. <br> */
    public static final int DEFAULT_OPTION_15 = 15;

    /** 定时任务默认页面大小30. <br> */
    public static final int DEFAULT_OPTION_30 = 30;

    /** 定时任务默认页面大小50. <br> */
    public static final int DEFAULT_OPTION_50 = 50;

    /** 定时任务管理页面默认显示的当前页 1. <br> */
    public static final int DEFAULT_PAGE_NUM = 1;

    /** 数组的长度. <br> */
    public static final int BYTE_ARRAY_SIZE = 1024;

    /** zip文件名称最大长度.<br> */
    public static final int ZIP_NAME_LEN_MAX = 50;

    /** 报表ID最大长度.<br> */
    public static final int REPORT_ID_LEN_MAX = 50;

    /** 最大延迟时间. <br> */
    public static final int MAX_DELAY_TIME = 5000;

    /** 英文. <br> */
    public static final String LOCALE_EN = "en";

    /** 中文. <br> */
    public static final String LOCALE_ZHCN = "zh_CN";

    /** 省略字符串. <br> */
    public static final String OMIT_STR = "...";

    /** 报表参数配置文件. <br> */
    public static final String REPORT_PAGE_CONFIG_NAME = "parameter.xml";

    /** JAVA版本数据源. <br> */
    public static final String SOURCE_TYPE_JAVA = "java";

    /** Sql版本数据源. <br> */
    public static final String SOURCE_TYPE_SQL = "sql";

    /** 数据表第一行第一个单元格名称. <br> */
    public static final String EMPTY_TABLE_HEADER_CELL = "_COLUMN_FIRST_CODE_";

    /** PROCEDURE版本数据源. <br> */
    public static final String SOURCE_TYPE_PROCEDURE = "procedure";

    /** 存储过程统计标识. <br> */
    public static final String STR_PROCEDURE_COUNT = "_count";

    /** csv文件数据源. <br> */
    public static final String SOURCE_TYPE_CSV = "csv";

    /** 数据库类型 mysql. <br> */
    public static final String DATABASE_TYPE_MYSQL = "mysql";

    /** 数据库类型 oracle. <br> */
    public static final String DATABASE_TYPE_ORACLE = "oracle";

    /** 数据库类型 SqlServer. <br> */
    public static final String DATABASE_TYPE_SQLSERVER = "sqlserver";

    /** 时间内可用状态. <br> */
    public static final int TIME_TASK_STATE_INUSE = 1;

    /** 任务过期状态. <br> */
    public static final int TIME_TASK_STATE_OVERDUE = 2;

    /** 任务挂起状态. <br> */
    public static final int TIME_TASK_SATE_HANGUP = 0;

    /** 定时任务执行计划:每天. <br> */
    public static final int TIME_TASK_RUN_SCHEDULE_DAY = 1;

    /** 定时任务执行计划:每周. <br> */
    public static final int TIME_TASK_RUN_SCHEDULE_WEEK = 2;

    /** 定时任务执行计划:每月. <br> */
    public static final int TIME_TASK_RUN_SCHEDULE_MONTH = 3;

    /** 定时任务执行计划:每年. <br> */
    public static final int TIME_TASK_RUN_SCHEDULE_YEAR = 4;

    /** 定时任务执行计划:立即执行. <br> */
    public static final int TIME_TASK_RUN_SCHEDULE_IMMEDIATELY = 5;

    /** 定时任务执行时间:周日. <br> */
    public static final int TIME_TASK_RUN_TIME_SUNDAY = 1;

    /** 定时任务执行时间:周一. <br> */
    public static final int TIME_TASK_RUN_TIME_MONDAY = 2;

    /** 定时任务执行时间:周二. <br> */
    public static final int TIME_TASK_RUN_TIME_TUESDAY = 3;

    /** 定时任务执行时间:周三. <br> */
    public static final int TIME_TASK_RUN_TIME_WENDNESDAY = 4;

    /** 定时任务执行时间:周四. <br> */
    public static final int TIME_TASK_RUN_TIME_THURSDAY = 5;

    /** 定时任务执行时间:周五. <br> */
    public static final int TIME_TASK_RUN_TIME_FRIDAY = 6;

    /** 定时任务执行时间:周六. <br> */
    public static final int TIME_TASK_RUN_TIME_SATURDAY = 7;

    /** 定时任务执行时间:1月. <br> */
    public static final int TIME_TASK_RUN_TIME_JANUARY = 1;

    /** 定时任务执行时间:2月. <br> */
    public static final int TIME_TASK_RUN_TIME_FEBRUARY = 2;

    /** 定时任务执行时间:3月. <br> */
    public static final int TIME_TASK_RUN_TIME_MARCH = 3;

    /** 定时任务执行时间:4月. <br> */
    public static final int TIME_TASK_RUN_TIME_APRIL = 4;

    /** 定时任务执行时间:5月. <br> */
    public static final int TIME_TASK_RUN_TIME_MAY = 5;

    /** 定时任务执行时间:6月. <br> */
    public static final int TIME_TASK_RUN_TIME_JUNE = 6;

    /** 定时任务执行时间:7月. <br> */
    public static final int TIME_TASK_RUN_TIME_JULY = 7;

    /** 定时任务执行时间:8月. <br> */
    public static final int TIME_TASK_RUN_TIME_AUGUST = 8;

    /** 定时任务执行时间:9月. <br> */
    public static final int TIME_TASK_RUN_TIME_SEPTEMBER = 9;

    /** 定时任务执行时间:10月. <br> */
    public static final int TIME_TASK_RUN_TIME_OCTOBER = 10;

    /** 定时任务执行时间:11月. <br> */
    public static final int TIME_TASK_RUN_TIME_NOVEMBER = 11;

    /** 定时任务执行时间:12月. <br> */
    public static final int TIME_TASK_RUN_TIME_DECEMBER = 12;

    /** 值为2. <br> */
    public static final int INT_MULTIPLE_OF_FIVE = 2;

    /** 值为1000. <br> */
    public static final int ONE_MINUTE_TO_MILLIS = 1000;

    /** 分组大小为2. <br> */
    public static final int GROUP_TO_TWO = 2;

    /** 产品版本配置键. <br> */
    public static final String PRODUCT_VERSION_KEY = "productVersion";

    /** switchOption标识 <br> */
    public static final String SWITCH_OPTION = "switchOption";

    /** 传递钻取条件时param名称. <br> */
    public static final String DATA_DRILL_COND = "jsonCond";

    /** 传递图表适配器类名时param名称. <br> */
    public static final String ADAPTER_CLASS_NAME_KEY = "adapterClassName";

    /** 模板mdb数据展示默认2000条. <br> */
    public static final int DEFALT_EXPORT_COUNT = 2000;

    /** 模板mdb数据展示自定义条件标识. <br> */
    public static final String CUSTOM_CONDITION = "CUSTOM_CONDITION";

    /** 模板mdb数据展示自定义条数. <br> */
    public static final String FIX_RECORD_COUNT = "FIX_RECORD_COUNT";

    /** 图片map截取的长度. <br> */
    public static final int IMAGE_MAP_SUBINDEX = 14;

    /** 默认报表名称长度. <br> */
    public static final int DEFAULT_REPORTNAME_LENGTH = 32;

    //dtd规则文件名
    public static final String REPORT_ENTITYRESOLVER_FILE_KEY = "report.dtd";

    /**
     * Days in a week, matching the seven day codes 1 to 7 of the TIME_TASK_RUN_TIME constants
     * above.
     */
    public static final int DAY_OF_WEEK = 7;

    /**
     * Kept as the literal text zh; any code comparing against it sees only this exact value.
     */
    public static final String TIME_TASK_DATARANGE_WAY = "zh";

    /**
     * A classpath-style path with forward slashes and no leading slash, unlike the file-system
     * paths above, which begin with a slash or ./.
     */
    public static final String IREPORT_DTD_PATH = "com/security/ireport/engine/dtds/report.dtd";

    /**
     * Product name values, compared as text against configured names, so spelling and the inner
     * space matter.
     */
    public static final String PRODUCT_SIG_V2 = "SIG V2";
    /**
     * getCsvExportAlert compares report.productName with this value ignoring case; SIG V1 and sig
     * v1 match, but SIGV1 without the space does not.
     */
    public static final String PRODUCT_SIG_V1 = "SIG V1";
    public static final String PRODUCT_VSMV2 = "VSM V2";
    public static final String PRODUCT_ATIC = "ATIC";
    public static final String PRODUCT_IREPORT = "iReport";

    /**
     * The text value of the session identifier name; changing it changes the name used wherever it
     * is read or written.
     */
    public static final String HTTP_SESSIONID = "iReportSessionId";
    //报表扩展功能的后缀
    public static final String IREPORT_EXT = "IREPORT_EXT";
    //iReport页面调用时传递后台的debug参数
    public static final String IREPORT_DEBUG = "_IREPORT_DEBUG_";
    //报表页面传递后台的显示相关的URL参数后缀
    public static final String SHOW_EXT = "_show";
    //报表页面传递是否分组的URL参数后缀
    public static final String IS_GROUP_EXT = "_isGroup";
    //DataSet控件的style
    public static final String IREPORT_STYLE = "_IREPORT_STYLE_";
    //DataSet控件的显示类型
    public static final String IREPORT_DISPLAY_STYLE = "_IREPORT_DISPLAY_STYLE_";
    //标签截取长度
    public static final String IREPORT_LABEL_CUTLENGTH  = "_IREPORT_LABEL_CUTLENGTH_";
    /**
     * Style names VSM and SIG as plain uppercase text.
     */
    public static final String IREPORT_STYLE_LEGO = "VSM";
    public static final String IREPORT_STYLE_SIG = "SIG";
    /**
     * Model names that join the VSM prefix with a suffix using an underscore.
     */
    public static final String VSM_MODEL_ELOG = "VSM_ELOG";
    public static final String VSM_MODEL_ATIC = "VSM_ATIC";
    public static final String IREPORT_TASK_LOCALE = "ireportTaskLocale";
    /**
     * A single equals sign stored as a string.
     */
    public static final String IREPORT_COUNT_STR = "=";
    //导出类型常量，sigv2导出pdf为"3"
    public static final String EXPORT_TYPE_PDF_SIGV2 = "3";
    public static final String EXPORT_TYPE_PDF = "pdf";
    public static final String EXPORT_TYPE_EXCEL = "excel";
    public static final String EXPORT_TYPE_RTF = "rtf";
    public static final String EXPORT_TYPE_WORD = "word";
    public static final String EXPORT_TYPE_HTML = "html";
    public static final String EXPORT_TYPE_PRINT = "print";
    //导出csv定义常量
    public static final String EXPORT_TYPE_CSV_SIGV2 = "4";
    public static final String EXPORT_TYPE_CSV = "csv";
    
    public static final int DATE_TICK_UNIT_MINUTE_FIVE = 5;
    
    public static final int PERCENT_DEFAULT_MIN_DIGIT = 2;
    
    /**
     * 60*60 is a compile-time constant equal to 3600, the number of seconds in an hour.
     */
    public static final int SECOND_PER_HOUR = 60*60;
    
    public static final int LIST_SIZE_TWO = 2;
    
    /**
     * IReportConfigUtil uses this as the fallback for both the export sheet row limit and the CSV
     * export alert count when the configured value is 1 or less.
     */
    public static final int IREPORT_EXPORT_PAGE_COUNT = 65534;
    
    /**
     * Time levels are long values numbered 0 to 6, with TIME_LEVEL_DEFAULT as 0.
     */
    public static final long TIME_LEVEL_DEFAULT = 0l;
    
    public static final long TIME_LEVEL_MI = 1l;
    
    public static final long TIME_LEVEL_H = 2l;
    
    public static final long TIME_LEVEL_D = 3l;
    
    public static final long TIME_LEVEL_M = 4l;
    
    public static final long TIME_LEVEL_W = 5l;
    
    public static final long TIME_LEVEL_Q = 6l;
    
    /**
     * These weekday strings number Monday as 1 and Sunday as 7, whereas TIME_TASK_RUN_TIME_SUNDAY
     * above is 1 and SATURDAY is 7. Converting between the two schemes needs a mapping, not a
     * direct copy.
     */
    public static final String TIME_SUNDAY = "7";
    
    public static final String TIME_MONDAY = "1";
    
    public static final String TIME_TUESDAY = "2";
    
    public static final String TIME_WEDNESDAY = "3";
    
    public static final String TIME_THURSDAY = "4";
    
    public static final String TIME_FRIDAY = "5";
    
    public static final String TIME_SATURDAY = "6";
    
    /**
     * Same text as the key getDBType passes to getConfig, so both name the same iReport.conf
     * entry.
     */
    public static final String IREPORT_DB_TYPE = "ireport.db.type";
    
    /**
     * Failure codes 1, 2 and 3 as strings, separate from INT_FAIL, which is the int 1.
     */
    public static final String CREATE_REPORT_FAILER = "1";
    
    public static final String DATA_PREPARE_FAILER = "2";
    
    public static final String CANGET_PLUGIN_FAILER = "3";
    
    /**
     * Sort direction texts; DESC and ASC are the SQL ordering keywords, and NO is a third,
     * separate value.
     */
    public static final String DESCENDING = "DESC";
    
    public static final String ASCENDING = "ASC";
    
    public static final String NOORDER = "NO";

    /**
     * Display mode names as lowercase text.
     */
    public static final String DISPLAY_DECLINING = "declining";
    
    public static final String DISPLAY_STANDARD = "standard";
}
