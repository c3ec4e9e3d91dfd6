/*
 * Wraps a report's user-supplied Java data source: it loads a class from a configured directory
 * through HotSwapClassLoader, casts the instance to IJavaDataSource, and forwards counting,
 * preparing, splitting and fetching calls to it with the stored data source id and session id.
 * loadData keeps the current page in curPageData, and getValue reads a cell by calling the
 * matching getter on the row object. When caching is on, one full fetch (page index and size both
 * 0) is kept in cachedData, and later pages are cut from it in memory. Calls that find no instance
 * recreate it first, so clean() can drop the instance between uses.
 */
package com.security.ireport.engine.dataset;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.util.HotSwapClassLoader;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * ClassName: JavaDataSourceCollector
 *
 */
public class JavaDataSourceCollector extends IDataSourceCollector {
    /**
     * LOG.
     */
    private static final transient Log LOG = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

    /**
     * cachedData.
     */
    private List<Object> cachedData = new ArrayList<Object>();

    /**
     * curPageData.
     */
    private List<Object> curPageData = new ArrayList<Object>();

    /**
     * dataSourceId.
     */
    private String dataSourceId;

    /**
     * hasCacheData.
     */
    private boolean hasCacheData = false;

    /**
     * isCacheData.
     */
    private boolean isCacheData;

    /**
     * javaClass.
     */
    private String javaClass;

    /**
     * classPath.
     */
    private String classPath;

    /**
     * pojo.
     */
    private String pojo;

    /**
     * javaDataSource.
     */
    private IJavaDataSource javaDataSource;

    /**
     * sessionId.
     */
    private long sessionId;

    /**
     * constructor.
     */
    public JavaDataSourceCollector() {
        // The no-argument and flag constructors leave javaClass, classPath and javaDataSource
        // unset. The setters must supply the class settings before prepareData, splitTask or
        // isShowReport builds the instance.
        this(false);
    }

    /**
     * constructor.
     * 
     * @param catchData
     *            boolean
     */
    public JavaDataSourceCollector(boolean catchData) {
        isCacheData = catchData;
    }

    /**
     * constructor.
     * 
     * @param dsCfg
     *            IRDataSource
     * @param sessionId
     *            long
     */
    public JavaDataSourceCollector(IRDataSource dsCfg, long sessionId) {
        this.isCacheData = dsCfg.isCache();
        this.dataSourceId = dsCfg.getId();
        this.javaClass = dsCfg.getClassName();
        this.classPath = dsCfg.getPath();
        this.pojo = dsCfg.getPojo();
        this.sessionId = sessionId;
        // Copies every setting from the configuration and loads the data source class at once. A
        // load failure is only logged, and javaDataSource stays null until a later prepareData,
        // splitTask or isShowReport retries.
        createJavaDataInstance();
    }

    /**
     * createJavaDataInstance.
     */
    private void createJavaDataInstance() {
        // The target file is classPath, the separator, the simple name and .class. The package
        // part is reused below to name the other class files.
        String simpleClsName = IReportUtil.getSimpleClassName(javaClass);
        String packageName = IReportUtil.getClassPackage(javaClass);
        String classFilePath = classPath + File.separator + simpleClsName
                + ".class";

        try {
            // 加载目录下所有需要的class文件
            File directory = new File(classPath);
            File[] files = directory.listFiles();
            // listFiles returns null when classPath is not a readable directory. That is only
            // logged, and the main class load is still attempted.
            if (null != files) {
                for (File file : files) {
                    if (file.isFile()) {
                        // Every other .class file in the directory, but not the target class
                        // itself, is loaded first under the same package name. Subdirectories are
                        // not searched.
                        if (!file.getName().equals(simpleClsName + ".class")
                                && file.getName().endsWith(".class")) {
                            String filePathName = file.getPath();
                            String className = packageName
                                    + "."
                                    + IReportUtil.getFileNameNotSuffix(file
                                            .getName());
                            // 加载class
                            HotSwapClassLoader.getInstance().load(className,
                                    filePathName);
                        }
                    }
                }
            } else {
                LOG.error("files is null.");
            }

            LOG.debug("load class:" + classFilePath);
            Class<?> cls = HotSwapClassLoader.getInstance().load(javaClass,
                    classFilePath);
            // newInstance needs an accessible no-argument constructor. If that fails, or the class
            // does not implement IJavaDataSource, the exception is logged and javaDataSource keeps
            // its previous value, which is null on the first load.
            javaDataSource = (IJavaDataSource) cls.newInstance();
        } catch (Exception e) {
            LOG.error("load class failed.", e);
        } catch (Error e) {
            // Errors raised while loading or linking the class are also logged instead of thrown,
            // so a bad class file does not abort construction.
            LOG.error("load class error.", e);
        }
    }

    /**
     * getAllFieldInfo.
     * 
     * @return List<FieldInfo>
     */
    public List<FieldInfo> getAllFieldInfo() {
        List<FieldInfo> fieldInfos = new ArrayList<FieldInfo>();
        try {

            // Loads the class named by pojo from the same classPath and lists its declared fields.
            // Types use getSimpleName, so a String field reports String and an int field reports
            // int. A load or runtime failure returns whatever was collected, usually an empty
            // list.
            String simpleClsName = IReportUtil.getSimpleClassName(pojo);
            String packageName = IReportUtil.getClassPackage(pojo);
            String path = this.classPath + "/" + simpleClsName + ".class";
            String className = packageName + "." + simpleClsName;
            // 加载class
            Class<?> pojoClass = HotSwapClassLoader.getInstance().load(
                    className, path);

            Field[] fields = pojoClass.getDeclaredFields();
            for (Field field : fields) {
                FieldInfo info = new FieldInfo();
                info.setFieldName(field.getName());
                info.setFieldType(field.getType().getSimpleName());
                fieldInfos.add(info);
            }
        } catch (ClassNotFoundException e) {
            LOG.error("load class failed.", e);
        } catch (RuntimeException e) {
            LOG.error("load class failed.", e);
        }
        return fieldInfos;
    }

    /**
     * getCurPageCount.
     * 
     * @return long
     */
    public long getCurPageCount() {
        // Size of the page produced by the latest loadData, not of the whole data set.
        return curPageData.size();
    }

    /**
     * setCacheData.
     * 
     * @param cacheData
     *            boolean
     */
    public void setCacheData(boolean cacheData) {
        isCacheData = cacheData;
    }

    /**
     * getAllCount.
     * 
     * @return long
     */
    public long getAllCount() {
        try {
            // Any exception or Error from the data source, including the NullPointerException from
            // a missing instance, is logged and reported as a count of 0.
            return javaDataSource.getAllCount(dataSourceId, sessionId);
        } catch (Exception e) {
            LOG.error("reportPlugin configure javaDataSource class getAllCount method exception",
                    e);
        } catch (Error e) {
            LOG.error("reportPlugin configure javaDataSource class getAllCount method Error",
                    e);
        }
        return 0;
    }

    /**
     * loadData.
     * 
     * @param pgIndex
     *            long
     * @param pgSize
     *            long
     * @param sortList
     *            OrderInfo
     */
    @SuppressWarnings("unchecked")
    public void loadData(long pgIndex, long pgSize, OrderInfo sortList) {
        // Once a full fetch has been cached, every later call is served from cachedData, and
        // sortList is ignored.
        if (hasCacheData) {
            LOG.debug("load data fro cache. pageIndex=" + pgIndex + "; pgSize="
                    + pgSize);

            curPageData.clear();

            if ((0 == pgIndex) && (0 == pgSize)) {
                curPageData.addAll(cachedData);
            } else {
                // Pages are 1-based. pgIndex 2 with pgSize 10 over 15 cached rows gives start 10
                // and end 20, clamped to 15, so rows 10 to 14. pgIndex 0 with pgSize 5 gives start
                // -5, raised to 0, and end 0, which is an empty page.
                long startIndex = (pgIndex - 1) * pgSize;

                if (startIndex < 0) {
                    startIndex = 0;
                }

                // Clamping start to the size makes a page past the end come out empty instead of
                // indexing out of range.
                if (startIndex >= cachedData.size()) {
                    startIndex = cachedData.size();
                }

                long endIndex = pgIndex * pgSize;

                if (endIndex >= cachedData.size()) {
                    endIndex = cachedData.size();
                }

                for (long i = startIndex; i < endIndex; i++) {
                    curPageData.add(cachedData.get((int) i));
                }
            }
        } else {
            LOG.debug("load data fro java interface. pageIndex=" + pgIndex
                    + "; pgSize=" + pgSize);
            try {
                // curPageData becomes the list returned by fetchData itself, replacing the
                // previous page object.
                curPageData = (List<Object>) javaDataSource.fetchData(pgIndex, pgSize,
                        sortList, dataSourceId, sessionId);
            } catch (Exception e) {
                LOG.error("reportPlugin configure javaDataSource class fetchData method exception",
                        e);
                // A business exception is passed to throwProductException. If that call returns,
                // the page is reset to empty like any other failure.
                if (ProductFaceUtil.getInstance().isBusinessException(e)) {
                    ProductFaceUtil.getInstance().throwProductException(
                            e.getMessage(), "INFO", e);
                }
                curPageData = new ArrayList<Object>();
                return;
            } catch (Error e) {
                LOG.error("reportPlugin configure javaDataSource class fetchData method Error",
                        e);
                curPageData = new ArrayList<Object>();
                return;
            }

            // Only a full fetch with caching enabled fills the cache. Its rows are appended to
            // cachedData, and hasCacheData makes all later loads use that copy.
            if (isCacheData && (0 == pgIndex) && (0 == pgSize)) {
                hasCacheData = true;
                cachedData.addAll(curPageData);
            }
        }
    }

    /**
     * getValue.
     * 
     * @param row
     *            long
     * @param colName
     *            String
     * @return Object
     */
    public Object getValue(long row, String colName) {
        // row indexes the current page and is cast to int. colName must be non-empty, because
        // substring runs outside the try. The getter name capitalizes the first letter, so colName
        // userName calls getUserName().
        Object obj = curPageData.get((int) row);
        Object value = null;
        String methodName = "get"
                + colName.substring(0, 1).toUpperCase(Locale.US)
                + colName.substring(1);
        try {

            Method getMethod = obj.getClass().getMethod(methodName);
            // A missing or failing public no-argument getter is logged and yields null, so callers
            // cannot tell it apart from a null field value.
            value = getMethod.invoke(obj);

        } catch (Exception e) {
            LOG.error("get value failed.  ", e);
        }
        return value;
    }

    /**
     * Returns the whole row object rather than one column.
     */
    public Object getValue(long row) {
        return curPageData.get((int) row);
    }

    /**
     * 为表格类型报表提供表头信息.
     */
    public List<IFlexTableData> getFlexTableHeader() {
        // There is no null check here, so an instance must already exist from the constructor,
        // prepareData, splitTask or isShowReport.
        return javaDataSource.getFlexTableHeader();
    }

    /**
     * @param reportId
     *            String
     * @param dataSourceIdNew
     *            String
     * @param queryCond
     *            Map<?, ?>
     * @param sessId
     *            long
     * @return int
     */
    public int prepareData(String reportId, String dataSourceIdNew,
            Map<?, ?> queryCond, long sessId) {
        this.sessionId = sessId;
        // 如果不存在，报reportSvr重新启动后 值已丢失
        if (null == javaDataSource) {
            createJavaDataInstance();
        }
        try {
            int isPrepare = javaDataSource.prepareData(reportId,
                    dataSourceIdNew, queryCond, sessionId);

            // 0表示数据准备成功
            if (0 != isPrepare) {
                // Any nonzero result from prepareData is reduced to 1, so callers see only 0 for
                // ready and 1 for not ready.
                isPrepare = 1;
                return isPrepare;
            }
            // 查询是否展示报表
            boolean isShowReport = javaDataSource.isShowReport(sessionId,
                    queryCond);
            // Data that prepared but should not be shown also returns 1. A result of 0 needs both
            // a successful prepare and isShowReport true.
            if (!isShowReport) {
                isPrepare = 1;
                return isPrepare;
            }
            return 0;
        } catch (Exception e) {
            // Business exceptions go to throwProductException first. If it returns normally, the
            // failure is logged and reported as 1.
            if (ProductFaceUtil.getInstance().isBusinessException(e)) {
                ProductFaceUtil.getInstance().throwProductException(
                        e.getMessage(), "INFO", e);
            }
            LOG.error(
                    "reportPlugin configure javaDataSource class prepareData method exception",
                    e);
            return 1;
        } catch (Error e) {
            LOG.error(
                    "reportPlugin configure javaDataSource class prepareData method Error",
                    e);
            // Errors thrown by the data source are logged and reported as 1, the same as failed
            // preparation.
            return 1;
        }
    }

    /**
     * @param reportId
     *            String
     * @param dataSourceIdNew
     *            String
     * @param queryCond
     *            Map<?, ?>
     * @param sessId
     *            long
     * @return boolean
     */
    public boolean splitTask(String reportId, String dataSourceIdNew,
            Map<?, ?> queryCond, long sessId) {
        boolean result = false;
        this.sessionId = sessId;
        // 如果不存在，报reportSvr重新启动后 值已丢失
        if (null == javaDataSource) {
            createJavaDataInstance();
        }
        // Only Exception is caught here. An exception gives false, while an Error from splitTask
        // reaches the caller.
        try {
            boolean isSplite = javaDataSource.splitTask(reportId,
                    dataSourceIdNew, queryCond, sessionId);
            return isSplite;
        } catch (Exception e) {
            LOG.error(
                    "reportPlugin configure javaDataSource class spliteTask method exception",
                    e);
        }
        return result;
    }

    /**
     * @return String
     */
    public String getDataSourceId() {
        return dataSourceId;
    }

    /**
     * @param dataSourceId
     *            String
     */
    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    /**
     * @return String
     */
    public String getJavaClass() {
        return javaClass;
    }

    /**
     * @param javaClass
     *            String
     */
    public void setJavaClass(String javaClass) {
        this.javaClass = javaClass;
    }

    /**
     * @return String
     */
    public String getPojo() {
        return pojo;
    }

    /**
     * @param pojo
     *            String
     */
    public void setPojo(String pojo) {
        this.pojo = pojo;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public String getClassPath() {
        return classPath;
    }

    public void setClassPath(String classPath) {
        this.classPath = classPath;
    }

    @Override
    public boolean isShowReport(long sessionIdNew, Map<?, ?> cond) {
        this.sessionId = sessionIdNew;
        if (null == javaDataSource) {
            createJavaDataInstance();
        }
        // Unlike prepareData, exceptions from the data source's isShowReport are not caught and
        // reach the caller.
        boolean isShowReport = javaDataSource
                .isShowReport(sessionIdNew, cond);
        return isShowReport;
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId,
            String dataSourceIdNew, Map<?, ?> queryCondNew, long sessionIdNew) {
        // No null check or recreation happens here, so this must follow a call that created
        // javaDataSource.
        Map<String, List<String>> tmpPrepareParasMap = javaDataSource
                .getPrepareParasMap(reportId, dataSourceIdNew, queryCondNew,
                        sessionIdNew);
        return tmpPrepareParasMap;
    }

    @Override
    public void clean() {
        // Drops both row lists and the instance. A later prepareData, splitTask or isShowReport
        // reloads the class from classPath.
        cachedData.clear();
        curPageData.clear();
        javaDataSource = null;
    }
}
