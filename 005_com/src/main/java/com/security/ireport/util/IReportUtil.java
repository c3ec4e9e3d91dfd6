/*
 * Static helpers for the report engine. They work out and cache the web application's root folder
 * and the plugin, template and temp-image folders under it, copy and delete files and folders, and
 * fill report definitions with values. The two report entry points, setReportParamter and
 * createCloneObj, clone an IReport and walk its defines, page header, first page, cover, charts,
 * tables and text fields, passing their texts through formatStrParameter ($p values) or
 * formatStrResource ($R resource keys). Those formatters and formatUrl share one regex that splits
 * text into quoted runs, brace groups and plain text, then rebuild it as a numbered template
 * handed to SqlUtil.formatStrSingleQuotes. The only mutable state is the static realPath, which
 * getRealPath fills on its first success. Other helpers cover SQL condition stripping, page-size
 * parsing, serialized image-map files and chart and JPEG output.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IDataSourceCollector;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.ExtendAttribute;
import com.security.ireport.engine.definition.HeaderColumn;
import com.security.ireport.engine.definition.HeaderRow;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRChartDataItem;
import com.security.ireport.engine.definition.IRColorMap;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRCover;
import com.security.ireport.engine.definition.IRDefine;
import com.security.ireport.engine.definition.IRFirstPage;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IRTextField;
import com.security.ireport.engine.definition.IReport;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.FileImageInputStream;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.encoders.EncoderUtil;
import org.jfree.chart.entity.StandardEntityCollection;

/**
 * <报表通用工具类>
 *
 */
public abstract class IReportUtil {

    /**
     * 定义BLKSIZ缺省值
     */
    public static final int BLKSIZ = 8192;

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Divisor that splits the screen space left around a dialog into two equal margins in
     * showDlgCenter.
     */
    private static final int INT_HALF = 2;

    /**
     * Opens a resource key; getProperty skips its three characters, so "$R{title}" gives the key
     * "title".
     */
    private static final String KEY_PREFIX = "$R{";

    /**
     * Closes a resource key; isPropertyKey requires it at the end, and getProperty drops one
     * trailing character for it.
     */
    private static final String KEY_SUFFIX = "}";

    /**
     * Cached application root shared by every path helper; set by setRealPath or by the first
     * getRealPath call that finds a WEB-INF folder, and "" until then.
     */
    private static String realPath = "";

    /**
     * 设置项目的绝对路径
     * @param path 路径
     */
    public static void setRealPath(String path) {
        // 必须验证地址是否为空
        if (!IReportConfCheckUtil.isStringEmpty(path)) {
            // An empty argument is ignored, so a cached root can be replaced through this method
            // but not cleared.
            realPath = path;
        }
    }

    /**
     * 获取项目的绝对路径
     * @return 返回项目绝对路径
     */
    public static String getRealPath() {
        // 已设置过路径则直接返回
        if (!IReportConfCheckUtil.isStringEmpty(realPath)) {
            // Once a non-empty root is cached it is returned without touching the class path
            // again; an empty cache makes every call recompute it.
            return realPath;
        }
        // 根据类路径动态计算项目路径
        String osname = System.getProperty("os.name");
        // Decides below whether the first character of the URI path is dropped.
        boolean windows = osname.indexOf("Windows") >= 0;
        try {
            // 获取完整的klass URL
            String classPath = IReportUtil.class.getResource("/").toURI().getPath();
            // The root is everything before the first "/WEB-INF/" in the path of the class-path
            // root, so it is found only when that root lies under a WEB-INF folder; otherwise
            // realPath stays empty.
            final String key = "/WEB-INF/";
            if (classPath.indexOf(key) >= 0) {
                if (windows) {
                    // A Windows URI path looks like "/C:/app/WEB-INF/classes/", and skipping the
                    // first character gives "C:/app"; elsewhere "/opt/app/WEB-INF/classes/" gives
                    // "/opt/app".
                    realPath = classPath.substring(1, classPath.indexOf(key));
                } else {
                    realPath = classPath.substring(0, classPath.indexOf(key));
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null resource URL or a malformed URI, is logged and whatever
            // is cached is returned, usually "", so the next call tries again.
            LOGGER.error("Get opposite path fail:", e);
        }
        return realPath;
    }

    /**
     * 获得插件存放路径
     * @return 获得插件存放路径
     */
    public static String getPluginPath() {
        // With no root found the result starts with "/iReport", a path from the file-system root
        // rather than from the application.
        return getRealPath() + "/iReport/iReportBiz/reportPlugins/";
    }

    /**
     * 获得Jasper模板存放路径
     * @return 目录
     */
    public static String getJasperTemplatePath() {
        return getRealPath() + "/iReport/iReportBiz/jasperTemplete/";
    }

    /**
     * 获取临时图片存放目录
     * @return 返回临时图片存放目录
     */
    public static String getIReportTempImagePath() {
        // iReport目录下的temp目录
        return getRealPath() + "/iReport/temp";
    }

    /**
     * 进行iReport图片目录清理
     */
    public static void cleanIReportTempImage() {
        String imagePath = getIReportTempImagePath(); // iReport目录下的temp目录
        // Returns false when the temp folder does not exist yet, as on first use; the method
        // carries on and creates it regardless.
        boolean result = deleteDirectory(imagePath); // 进行temp目录下文件的删除
        LOGGER.info("deleteDirectory; result=" + result);

        File file = new File(imagePath); // 生成一个文件夹对象，创建一个暂时文件夹
        // mkdir creates only the last level, so this succeeds only when the parent iReport folder
        // under the root already exists.
        result = file.mkdir(); // 创建暂时文件夹
        LOGGER.info("file.mkdir(); result=" + result);
    }

    /**
     * 将长整形的时间转为字符串
     * @param dateTime 时间
     * @return 转换后的时间字符串
     */
    public static String transTimeStr(long dateTime) {
        final String timeFormat = "yyyy-MM-dd HH:mm:ss";
        return transTimeStr(dateTime, timeFormat);
    }

    /**
     * 将长整形的时间转为字符串
     * @param dateTime 时间
     * @param formatStr 时间格式
     * @return 转换后的时间字符串
     */
    public static String transTimeStr(long dateTime, String formatStr) {
        // A new formatter per call keeps the method usable from several threads, since
        // SimpleDateFormat instances hold mutable state; the default time zone and locale apply.
        SimpleDateFormat format = new SimpleDateFormat(formatStr); // 定义时间格式
        // The long is autoboxed, and DateFormat.format(Object) treats a Number as milliseconds
        // since the epoch.
        return format.format(dateTime); // 时间格式化
    }

    /**
     * 检查字符串是否有效的正则表达式
     * @param allowChars 允许字符集的正则表达式
     * @param testStr 字符串
     * @return boolean 如果验证通过，返回true，否则返回false
     */
    public static boolean isStrValid(final String allowChars, String testStr) {
        if (null == allowChars) { // 如果正则表达式为空，直接返回
            return true;
        }
        // NFKC folds compatibility forms such as full-width letters to their plain equivalents
        // before matching, so a full-width "Ａ" is tested as "A".
        String normalizeTestStr = Normalizer.normalize(testStr, Normalizer.Form.NFKC);
        Pattern pattern = Pattern.compile(allowChars); // 编译正则表达式
        Matcher matcher = pattern.matcher(normalizeTestStr);
        // find() succeeds if any part of the string matches, so allowChars needs ^ and $ to
        // restrict the whole string; for example "[a-z]+" accepts "abc1" because "abc" is found.
        return matcher.find();
    }

    /**
     * 拷贝目录
     * @param sourPath 源目录
     * @param desPath 目标目录
     * @return 错误信息
     */
    public static String copyDirectory(String sourPath, String desPath) {
        // Stays null on success; a non-null result is the error message.
        String result = null;
        try {
            File sourDirectory = new File(sourPath); // 创建源文件夹句柄
            // 如果源文件夹不存在或者不是文件夹，则不执行
            if (!(sourDirectory.exists() && sourDirectory.isDirectory())) {
                result = "source file directory :" + sourPath + "is not exist.";
            } else {
                File desDirectory = new File(desPath); // 创建目标文件句柄
                if (desDirectory.exists()) { // 如果目标文件夹已经存在，则不执行
                    // An existing target is refused outright, so a copy never merges into or
                    // overwrites another folder.
                    return "report id " + desPath + "is used, please reset.";
                }
                // mkdirs also creates missing parents; false here means the folder could not be
                // created.
                if (!desDirectory.mkdirs()) {
                    return "mkdirs path=" + desPath + " failed.";
                }

                // 将源文件夹中的文件拷贝到目标文件夹中
                File[] sourFiles = sourDirectory.listFiles();
                // Every source entry except .svn, in any case, is copied; subdirectories are
                // copied recursively.
                copyDirectory(sourFiles, desPath);
            }
        } catch (Exception e) {
            // Errors from the recursive copy, such as a failed subfolder mkdirs, end here and
            // become the returned message; whatever was already copied stays in place.
            LOGGER.error(e);
            result = e.getMessage();
        }
        return result;
    }

    /**
     * 将一组文件拷贝到目标目录（跳过.svn）
     * @param sourFiles 源文件
     * @param desPath 目标路径
     * @throws IOException IO异常
     */
    private static void copyDirectory(File[] sourFiles, String desPath) throws IOException {
        // listFiles gives null when the path cannot be listed and an empty array for an empty
        // folder; both just end this level.
        if (sourFiles == null || sourFiles.length <= 0) {
            return;
        }
        for (File file : sourFiles) {
            // Matching ignores case, so ".SVN" is skipped too, whether it is a file or a folder,
            // together with its contents.
            if (file.getName().equalsIgnoreCase(".svn")) {
                continue;
            }
            if (file.isDirectory()) {
                File subDir = new File(desPath + File.separator + file.getName());
                // mkdirs returns false when the folder already exists or cannot be made; either
                // way the exception aborts the rest of the copy.
                if (!subDir.mkdirs()) {
                    throw new IOException("mkdirs path=" + subDir.getPath() + " failed.");
                }
                copyDirectory(file.listFiles(), subDir.getPath());
                continue;
            }
            // 对于文件，则拷贝
            copyFileBuffered(file, desPath);
        }
    }

    /**
     * 使用高效的方法进行复制源文件到目标文件夹
     * @param oldFile 源文件
     * @param newDirectoryPath 目标文件
     * @throws IOException IO异常
     */
    public static void copyFileBuffered(File oldFile, String newDirectoryPath) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(oldFile);
            // The copy keeps the source file name and replaces any same-named file already in the
            // target folder.
            os = new FileOutputStream(newDirectoryPath + File.separator + oldFile.getName());
            int count = 0;
            byte[] b = new byte[BLKSIZ];
            // read returns the number of bytes filled, up to BLKSIZ, or -1 at end of stream; only
            // the filled part of the buffer is written.
            while ((count = is.read(b)) != -1) {
                os.write(b, 0, count);
            }
            os.flush();
        } finally {
            // The nested finally closes the output stream even when closing the input throws, so
            // neither file handle is left open.
            try {
                if (is != null) {
                    is.close();
                }
            } finally {
                if (os != null) {
                    os.close();
                }
            }
        }
    }

    /**
     * 显示错误消息
     * @param msg 错误消息
     * @param parentComponent
     *            父组件
     */
    public static void showErrorMessageBox(Component parentComponent, String msg) {
        // The dialog is modal and blocks the calling thread until closed; its title is the
        // title.ErrorMessageBox entry looked up through LocaleUtil.
        JOptionPane.showMessageDialog(parentComponent, msg, LocaleUtil.getProperty("title.ErrorMessageBox"),
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * 显示错误消息
     * @param msg 错误消息
     */
    public static void showErrorMessageBox(String msg) {
        // A null parent makes JOptionPane use its default frame, so the box is placed without
        // reference to any window.
        JOptionPane.showMessageDialog(null, msg, LocaleUtil.getProperty("title.ErrorMessageBox"),
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * 获取去掉后缀的文件名.
     * @param fileName 文件名
     * @return java.lang.String 不带扩展名的文件名
     */
    public static String getFileNameNotSuffix(String fileName) {
        String fileNameNotSuffix = null;
        if (fileName != null) {
            fileName = Normalizer.normalize(fileName, Normalizer.Form.NFKC);
            int index = fileName.lastIndexOf('.');
            // Only the last dot counts: "report.v1.xml" gives "report.v1", ".hidden" gives "", and
            // a name with no dot comes back whole after NFKC normalization.
            fileNameNotSuffix = index >= 0 ? fileName.substring(0, index) : fileName;
        }
        return fileNameNotSuffix;
    }

    /**
     * 获取类的包路径
     * @param fullClass 全路径名
     * @return 包路径
     */
    public static String getClassPackage(String fullClass) {
        String packgName = "";
        fullClass = Normalizer.normalize(fullClass, Normalizer.Form.NFKC);
        // 先找到最末尾的那个分隔符位置
        int lastDot = fullClass.lastIndexOf(".");
        // 如果能分到，则取到位于该分隔符前的那个字符串即包路径
        if (lastDot > 0) {
            // lastDot must be above zero: "com.a.B" gives "com.a", while "B" or ".B" give "".
            packgName = fullClass.substring(0, lastDot);
        }
        return packgName;
    }

    /**
     * 获取一个java类型所在类的名称
     * @param fullClass
     *            java类型的全名称
     * @return java类型所在类的名称
     */
    public static String getSimpleClassName(String fullClass) {
        // With no dot, lastIndexOf returns -1 and substring(0) returns the whole name; "com.a.B"
        // gives "B". Unlike getClassPackage, the input is not normalized and must not be null.
        int lastDot = fullClass.lastIndexOf(".");
        return fullClass.substring(lastDot + 1);
    }

    /**
     * 在屏幕中央打开窗口 .
     * @param dlg 对话框对象
     */
    public static void showDlgCenter(JDialog dlg) {
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize(); // 获得屏幕的分辨率
        Dimension splashsize = dlg.getPreferredSize(); // 获得窗口的首选尺寸
        // When no preferred size is available, the dialog is neither positioned nor shown.
        if (splashsize != null) {
            int splashW = splashsize.width; // 获得窗口宽
            int splashH = splashsize.height; // 获得窗口高
            // The free space is halved for each margin: a 1920x1080 screen and a 400x300 dialog
            // give x = 760 and y = 390. A dialog larger than the screen gets negative coordinates.
            int splashX = (screensize.width - splashW) / INT_HALF; // 获得窗口坐标
            int splashY = (screensize.height - splashH) / INT_HALF; // 获得窗口坐标
            dlg.setBounds(splashX, splashY, splashW, splashH);
            // For a modal dialog this call blocks until the dialog is closed.
            dlg.setVisible(true); // 设置窗口可视
        }
    }

    /**
     * 删除一组文件.
     * @param path 文件路径
     * @param fileNameList 文件列表
     */
    public static void deleteFile(String path, List<String> fileNameList) {
        // Each name is joined to path with the platform separator; individual results are
        // discarded, and a failure does not stop the loop.
        for (String fileName : fileNameList) {
            deleteFile(path + File.separator + fileName);
        }
    }

    /**
     * 删除文件
     * @param fileName 指定文件
     * @return true 删除成功 / false 删除失败
     */
    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // Any path that is not a regular file, including a folder or a missing path, counts as
        // already deleted and returns true.
        if (!file.isFile() || !file.exists()) { // 如果不是文件或者文件不存在，直接返回
            return true;
        }
        boolean result = file.delete();
        LOGGER.debug("del single file " + file.getName() + " : " + result);
        return result;
    }

    /**
     * 删除某个目录及其目录下所有文件
     * @param dir 将要删除的文件目录
     * @return boolean true 删除成功 / false 删除失败
     */
    public static boolean deleteDirectory(String dir) {
        // NFKC normalization and the added trailing separator give one form of the path before it
        // is opened.
        String normalizeDir = Normalizer.normalize(dir, Normalizer.Form.NFKC);
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!normalizeDir.endsWith(File.separator)) {
            normalizeDir += File.separator;
        }
        File dirFile = new File(normalizeDir);

        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            // A missing folder is reported as failure, so callers that clear before recreating see
            // false on the first run.
            LOGGER.error("delete directory failed .Directory is not exsit!");
            return false;
        }

        // Holds the result of the last deletion; the loop stops at the first failure and leaves
        // the remaining entries and the folder itself in place.
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // 删除子文件
                if (files[i].isFile()) {
                    try {
                        // If getCanonicalPath throws, flag keeps the previous entry's value, so
                        // this entry is skipped without ending the loop.
                        flag = deleteFile(files[i].getCanonicalPath());
                    } catch (IOException e) {
                        LOGGER.error("getCanonicalPath():error");
                    }
                    // 如果删除文件失败，则退出循环
                    if (!flag) {
                        break;
                    }
                } else {
                    // 删除子目录
                    try {
                        // Subfolders are removed by recursion, depth first, so a folder's contents
                        // go before the folder.
                        flag = deleteDirectory(files[i].getCanonicalPath());
                    } catch (IOException e) {
                        LOGGER.error("getCanonicalPath():error");
                    }
                    // 如果删除子目录失败，则退出循环
                    if (!flag) {
                        break;
                    }
                }
            }
        }
        if (!flag) {
            LOGGER.error("del dir failed");
            return false;
        }

        // 删除当前目录
        boolean callResult = dirFile.delete();
        // File.delete removes only an empty folder, so this succeeds only when every entry above
        // was removed.
        if (callResult) {
            LOGGER.debug("del dir successed!");
            return true;
        } else {
            LOGGER.error("del dir failed!");
            return false;
        }
    }

    /**
     * 从资源文件中获取值.
     * @param key key
     * @param reportId 报表ID
     * @param locale 语言
     * @return 值
     */
    public static String getProperty(String key, String reportId, Locale locale) {
        // Stays null when key or reportId is null.
        String result = null;
        if (key != null && reportId != null) {
            // Only keys shaped like $R{...} are looked up; anything else, including plain text, is
            // returned as given.
            if (isPropertyKey(key)) {
                key = Normalizer.normalize(key, Normalizer.Form.NFKC);
                // 如果key 为 $R{xxxx} 则需要从资源文件中进行转换
                String propertyKey = key.substring(KEY_PREFIX.length(), key.length() - 1);
                // The key between the markers, for example "title" from "$R{title}", is resolved
                // for this report and locale by LocaleUtil.
                result = LocaleUtil.getProperty(propertyKey, reportId, locale);
            } else {
                result = key;
            }
        }
        return result;
    }

    /**
     * 是否是$R{}格式的KEY
     * @param key KEY
     * @return true/false
     */
    public static boolean isPropertyKey(String key) {
        if (null == key) {
            return false;
        }
        key = Normalizer.normalize(key, Normalizer.Form.NFKC);
        // Both checks run on the normalized key, so a full-width dollar sign or full-width braces
        // also qualify.
        return key.startsWith("$R{") && key.endsWith(KEY_SUFFIX);
    }

    /**
     * 复制报表，并替换其中出现的$p参数
     *
     * @param ireport 报表信息
     * @param paraMap 参数信息
     * @return 替换参数后的报表
     */
    public static IReport setReportParamter(IReport ireport, Map<String, List<String>> paraMap) {
        IReport cloneObj = null; // 初始化对象
        try {
            // Every later substitution writes into the object returned by clone, and that object
            // is what the method returns.
            cloneObj = ireport.clone(); // 使用父对象的clone()方法进行对象克隆

            // Each define in the list gets its title and main title filled from paraMap.
            for (IRDefine item : cloneObj.getIRDefineList()) {
                // 给表头的标题设置参数
                item.setTitle(formatStrParameter(item.getTitle(), paraMap));
                item.setMainTitle(formatStrParameter(item.getMainTitle(), paraMap));
            }

            // 给表头的标题设置参数
            if (null != cloneObj.getIRDefine()) {
                cloneObj.getIRDefine().setTitle(formatStrParameter(cloneObj.getIRDefine().getTitle(), paraMap));
                cloneObj.getIRDefine().setMainTitle(formatStrParameter(cloneObj.getIRDefine().getMainTitle(), paraMap));
            }

            // The page header is used without a null check, so it must be present. Its logo image
            // name is trimmed after filling because a leading $p is replaced by a space during
            // substitution.
            cloneObj.getPageHeader().setPageHeaderTitle(
                    formatStrParameter(cloneObj.getPageHeader().getPageHeaderTitle(), paraMap));
            // 设置logo图片链接 也需要修改
            cloneObj.getPageHeader().setImageName(
                    trim(formatStrParameter((cloneObj.getPageHeader().getImageName()), paraMap)));

            // 给首页设置参数
            setFirstPage(cloneObj.getFirstPage(), paraMap);

            // 给封面页设置参数
            setCover(cloneObj.getCover(), paraMap);

            // 给表头的标题设置参数
            if (null != cloneObj.getIRDefine()) {
                cloneObj.getIRDefine().setTitle(formatStrParameter(cloneObj.getIRDefine().getTitle(), paraMap));
            }
            setChartParamter(cloneObj, paraMap);

            // 将当前报表下的表格对象执行为表格设置参数方法
            for (IRTable item : cloneObj.getIRTableList()) {
                setTableParamter(item, paraMap);
            }

            // 文本框中的参数也进行替换
            for (IRTextField item : cloneObj.getTextFieldList()) {
                item.setText(formatStrParameter(item.getText(), paraMap));
            }
            // Components in the generic element list are handled by type: tables and charts go
            // through the same helpers as above, text fields have their text filled, and other
            // types are left unchanged.
            for (ComponentElement item : cloneObj.getElementList()) {
                if (item instanceof IRTable) {
                    setTableParamter((IRTable) item, paraMap);
                } else if (item instanceof IRChart) {
                    setChartParamter((IRChart) item, paraMap);
                } else if (item instanceof IRTextField) {
                    IRTextField temp = (IRTextField) item;
                    temp.setText(formatStrParameter(temp.getText(), paraMap));
                }
            }
        } catch (CloneNotSupportedException e) {
            // If cloning is refused, the caller gets an empty IReport rather than the original or
            // null.
            cloneObj = new IReport();
        }
        return cloneObj; // 返回一个复制的对象
    }

    /**
     * Fills each text field of the first page, the trimmed logo URL and the value of each extended
     * attribute; firstPage itself must be non-null.
     */
    private static void setFirstPage(IRFirstPage firstPage, Map<String, List<String>> paraMap) {
        // first page start
        firstPage.setTitle(formatStrParameter(firstPage.getTitle(), paraMap));
        firstPage.setReportDesc(formatStrParameter(firstPage.getReportDesc(), paraMap));
        firstPage.setReportType(formatStrParameter(firstPage.getReportType(), paraMap));
        firstPage.setReportVersion(formatStrParameter(firstPage.getReportVersion(), paraMap));
        firstPage.setCollectionName(formatStrParameter(firstPage.getCollectionName(), paraMap));

        // 将作者中的参数替换
        firstPage.setAuthorName(formatStrParameter(firstPage.getAuthorName(), paraMap));

        firstPage.setDataTime(formatStrParameter(firstPage.getDataTime(), paraMap));
        firstPage.setCreateTime(formatStrParameter(firstPage.getCreateTime(), paraMap));

        firstPage.setLogImageUrl(trim(formatStrParameter(firstPage.getLogImageUrl(), paraMap)));

        // 遍历扩展属性列表的值
        if (null != firstPage.getExtendsAttributeList()) {
            for (ExtendAttribute temExtendAttribute : firstPage.getExtendsAttributeList()) {
                temExtendAttribute.setValue(formatStrParameter(temExtendAttribute.getValue(), paraMap));
            }
        }
        // first page end
    }

    /**
     * Fills the four cover texts; cover must be non-null.
     */
    private static void setCover(IRCover cover, Map<String, List<String>> paraMap) {
        cover.setCoverMainTitle(formatStrParameter(cover.getCoverMainTitle(), paraMap));
        cover.setCoverTitle(formatStrParameter(cover.getCoverTitle(), paraMap));
        cover.setCoverReportCycle(formatStrParameter(cover.getCoverReportCycle(), paraMap));
        cover.setCoverReportTime(formatStrParameter(cover.getCoverReportTime(), paraMap));
    }

    // 将当前报表下的图表对象执行为图表设置参数方法
    private static void setChartParamter(IReport cloneObj, Map<String, List<String>> paraMap) {
        // Walks the report's chart list and fills each chart through the per-chart overload.
        for (IRChart item : cloneObj.getIRChartList()) {
            setChartParamter(item, paraMap);
        }
    }

    // 为当前表格对象设置相应的参数
    private static void setTableParamter(IRTable table, Map<String, List<String>> paraMap) {
        // Fills the table title, each column header and every header-row cell value, in that
        // order.
        table.setTitle(formatStrParameter(table.getTitle(), paraMap)); // 表格的标题设置参数

        // 为表格中的标题设置参数
        for (IRColumn column : table.getIRColumnList()) {
            column.setHeader(formatStrParameter(column.getHeader(), paraMap));
        }
        // 循环为表头的标题设置参数
        for (int i = 0; i < table.getHeaderRowList().size(); i++) {
            HeaderRow row = table.getHeaderRowList().get(i);
            for (int j = 0; j < row.getHeaderColumnList().size(); j++) {
                HeaderColumn column = row.getHeaderColumnList().get(j);
                column.setValue(formatStrParameter(column.getValue(), paraMap));
            }
        }
    }

    // 为当前图表对象设置相应的参数
    private static void setChartParamter(IRChart item, Map<String, List<String>> paraMap) {
        // Fills title, subtitle, colour-map keys, both axis labels, the domain axis format type
        // and value, fixed data items and the time-fill cycle; plot, axes and data set are used
        // without null checks.
        item.setTitle(formatStrParameter(item.getTitle(), paraMap)); // 图表的标题设置参数
        item.setSubTitle(formatStrParameter(item.getSubTitle(), paraMap)); // 设置图表的二级标题参数
        // 循环为颜色映射的key设置参数
        List<IRColorMap> colorMapList = item.getPlot().getColorMapList();
        for (IRColorMap colorMap : colorMapList) {
            colorMap.setKey(formatStrParameter(colorMap.getKey(), paraMap));
        }

        // rangeAxis的label可能会有参数
        item.getRangeAxis().setLabel(formatStrParameter(item.getRangeAxis().getLabel(), paraMap));
        item.getDomainAxis().setLabel(formatStrParameter(item.getDomainAxis().getLabel(), paraMap));
        item.getDomainAxis().setFormatType(formatStrParameter(item.getDomainAxis().getFormatType(), paraMap));
        item.getDomainAxis().setFormatValue(formatStrParameter(item.getDomainAxis().getFormatValue(), paraMap));

        // getDataItemList的key与series也可以为参数
        if (!item.getIRDataSet().isAutoExpand()) {
            // Data-item keys and series are filled only for a fixed data set; when isAutoExpand is
            // true, the list is not touched.
            for (IRChartDataItem dataItem : item.getIRDataSet().getDataItemList()) {
                dataItem.setKey(formatStrParameter(dataItem.getKey(), paraMap));
                dataItem.setSeries(formatStrParameter(dataItem.getSeries(), paraMap));
            }
        }

        // fillByTimeCycle 也可以使用参数，例如： quarter 8 $p{q1}- fulldate
        String fillByTimeCycle = item.getIRDataSet().getFillByTimeCycle();
        // The cycle is substituted only when isStringEmpty reports it non-empty.
        if (!IReportConfCheckUtil.isStringEmpty(fillByTimeCycle)) {
            fillByTimeCycle = formatStrParameter(fillByTimeCycle, paraMap);
            // Only the first character is normalized and checked. A leading $p became a space
            // during substitution, and that space is cut off so the cycle text starts with its
            // first word.
            String normalizeFillByTimeCycle = Normalizer.normalize(fillByTimeCycle.substring(0, 1),
                    Normalizer.Form.NFKC);
            if (normalizeFillByTimeCycle.endsWith(" ")) {
                fillByTimeCycle = fillByTimeCycle.substring(1);
            }
            // Runs once more on the already filled text; this changes something only if the
            // inserted values brought in new $p placeholders followed by text.
            item.getIRDataSet().setFillByTimeCycle(formatStrParameter(fillByTimeCycle, paraMap));
        }
    }

    /**
     * Clones the report and localizes it: each $R{key} in its name, defines, page header, first
     * page, cover, charts, tables, text fields, element list and table-cell charts is replaced
     * through formatStrResource, using the report's id and the given locale. $p placeholders are
     * left in place. If cloning is refused, an empty IReport is returned instead.
     */
    public static IReport createCloneObj(IReport ireport, Locale locale) {
        IReport cloneObj = null; // 初始化对象
        try {
            cloneObj = ireport.clone(); // 使用父对象的clone()方法进行对象克隆
            // The id read from the clone is the report id passed to every resource lookup below.
            cloneObj.setName(formatStrResource(cloneObj.getName(), cloneObj.getId(), locale));

            for (IRDefine item : cloneObj.getIRDefineList()) {
                // 为表格的多级标题设置属性
                item.setTitle(formatStrResource(item.getTitle(), cloneObj.getId(), locale));
                item.setMainTitle(formatStrResource(item.getMainTitle(), cloneObj.getId(), locale));
            }

            cloneObj.getPageHeader().setPageHeaderTitle(
                    formatStrResource(cloneObj.getPageHeader().getPageHeaderTitle(), cloneObj.getId(), locale));
            cloneObj.getPageHeader().setImageName(
                    formatStrResource(cloneObj.getPageHeader().getImageName(), cloneObj.getId(), locale));

            // 给首页设置参数
            setFirstPageProperties(cloneObj.getFirstPage(), cloneObj.getId(), locale);

            // 给封面页设置参数
            setCoverProperties(cloneObj.getCover(), cloneObj.getId(), locale);

            // 将当前报表下的图表对象执行为图表设置参数方法
            setChartProperties(cloneObj, locale);

            // 将当前报表下的表格对象执行为表格设置参数方法
            for (IRTable item : cloneObj.getIRTableList()) {
                setTableProperties(item, cloneObj.getId(), locale);
            }

            // 文本框中的内容也进行国际化
            for (IRTextField item : cloneObj.getTextFieldList()) {
                item.setText(formatStrResource(item.getText(), cloneObj.getId(), locale));
            }

            for (ComponentElement item : cloneObj.getElementList()) {
                if (item instanceof IRTable) {
                    setTableProperties((IRTable) item, cloneObj.getId(), locale);
                } else if (item instanceof IRChart) {
                    setChartProperties((IRChart) item, cloneObj.getId(), locale);
                } else if (item instanceof IRTextField) {
                    IRTextField temp = (IRTextField) item;
                    temp.setText(formatStrResource(temp.getText(), cloneObj.getId(), locale));
                }
            }

            // Charts stored in table cells are localized here too, after the element list.
            for (IRChart tempIRChart : cloneObj.getTableCellIRChartMap().values()) {
                // 表格单元格中的图表也进行国际化
                setChartProperties(tempIRChart, cloneObj.getId(), locale);
            }
        } catch (CloneNotSupportedException e) {
            cloneObj = new IReport();
        }
        return cloneObj; // 返回一个复制的对象
    }

    /**
     * Same first-page fields as setFirstPage, localized instead of filled; the logo URL is not
     * trimmed here.
     */
    private static void setFirstPageProperties(IRFirstPage firstPage, String reportId, Locale locale) {
        // for the top first page
        firstPage.setAuthorName(formatStrResource(firstPage.getAuthorName(), reportId, locale));
        firstPage.setCollectionName(formatStrResource(firstPage.getCollectionName(), reportId, locale));
        firstPage.setCreateTime(formatStrResource(firstPage.getCreateTime(), reportId, locale));
        firstPage.setDataTime(formatStrResource(firstPage.getDataTime(), reportId, locale));
        firstPage.setReportDesc(formatStrResource(firstPage.getReportDesc(), reportId, locale));
        firstPage.setReportType(formatStrResource(firstPage.getReportType(), reportId, locale));
        firstPage.setReportVersion(formatStrResource(firstPage.getReportVersion(), reportId, locale));
        firstPage.setLogImageUrl(formatStrResource(firstPage.getLogImageUrl(), reportId, locale));

        // 遍历扩展属性列表的值
        if (null != firstPage.getExtendsAttributeList()) {
            for (ExtendAttribute temExtendAttribute : firstPage.getExtendsAttributeList()) {
                temExtendAttribute.setValue(formatStrResource(temExtendAttribute.getValue(), reportId, locale));
            }
        }
    }

    /**
     * Localizes the four cover texts with the report's resources.
     */
    private static void setCoverProperties(IRCover cover, String reportId, Locale locale) {
        cover.setCoverMainTitle(formatStrResource(cover.getCoverMainTitle(), reportId, locale));
        cover.setCoverTitle(formatStrResource(cover.getCoverTitle(), reportId, locale));
        cover.setCoverReportCycle(formatStrResource(cover.getCoverReportCycle(), reportId, locale));
        cover.setCoverReportTime(formatStrResource(cover.getCoverReportTime(), reportId, locale));
    }

    // 为当前表格对象设置相应的国际化标题
    private static void setTableProperties(IRTable table, String reportId, Locale locale) {
        // Beyond what setTableParamter fills, each column's total expression and drill title and
        // the table footer are localized.
        table.setTitle(formatStrResource(table.getTitle(), reportId, locale));
        // 列标题、合计表达式和钻取标题需要国际化
        for (IRColumn column : table.getIRColumnList()) {
            column.setHeader(formatStrResource(column.getHeader(), reportId, locale));
            column.setTotalExpression(formatStrResource(column.getTotalExpression(), reportId, locale));
            column.setDataDrillTitle(formatStrResource(column.getDataDrillTitle(), reportId, locale));
        }

        // head需要国际化
        for (int i = 0; i < table.getHeaderRowList().size(); i++) {
            HeaderRow row = table.getHeaderRowList().get(i);
            for (int j = 0; j < row.getHeaderColumnList().size(); j++) {
                HeaderColumn column = row.getHeaderColumnList().get(j);
                column.setValue(formatStrResource(column.getValue(), reportId, locale));
            }
        }
        // 表格的脚处需要国际化
        table.setTableFooter(formatStrResource(table.getTableFooter(), reportId, locale));
    }

    // 为当前图表对象设置相应的国际化内容
    private static void setChartProperties(IRChart item, String reportId, Locale locale) {
        // Localizes the same chart texts as setChartParamter except the domain axis format fields
        // and the time-fill cycle.
        item.setTitle(formatStrResource(item.getTitle(), reportId, locale));
        item.setSubTitle(formatStrResource(item.getSubTitle(), reportId, locale));

        // 颜色映射的key需要国际化
        List<IRColorMap> colorMapList = item.getPlot().getColorMapList();
        for (IRColorMap colorMap : colorMapList) {
            // Colour-map keys are trimmed once more after localization.
            colorMap.setKey(formatStrResource(colorMap.getKey(), reportId, locale).trim());
        }
        // rangeAxis的label可能会有参数
        item.getRangeAxis().setLabel(formatStrResource(item.getRangeAxis().getLabel(), reportId, locale));
        item.getDomainAxis().setLabel(formatStrResource(item.getDomainAxis().getLabel(), reportId, locale));

        // getDataItemList的key与series也可以为参数
        if (!item.getIRDataSet().isAutoExpand()) {
            for (IRChartDataItem dataItem : item.getIRDataSet().getDataItemList()) {
                dataItem.setKey(formatStrResource(dataItem.getKey(), reportId, locale));
                dataItem.setSeries(formatStrResource(dataItem.getSeries(), reportId, locale));
            }
        }
    }

    // 将当前报表下的图表对象执行为图表设置参数方法
    private static void setChartProperties(IReport cloneObj, Locale locale) {
        // Walks the report's chart list, passing the report id taken from the clone.
        for (IRChart item : cloneObj.getIRChartList()) {
            setChartProperties(item, cloneObj.getId(), locale);
        }
    }

    /**
     * 从资源文件中获取值(配置文件).
     *
     * @param key key
     * @param resList 资源列表
     * @return 值
     */
    public static String getProperty(String key, List<Properties> resList) {
        // With no resources, or a key not shaped like $R{...}, the key is returned unchanged; a
        // null key comes back as null.
        if (resList == null || resList.isEmpty() || !isPropertyKey(key)) {
            return key;
        }
        // 如果key为$R{}
        String propertyKey = key.substring(KEY_PREFIX.length(), key.length() - 1);

        return getPropertyByKey(propertyKey, resList);
    }

    /**
     * Searches the resource list in order; the first Properties that contains the key supplies the
     * value.
     */
    private static String getPropertyByKey(String propertyKey, List<Properties> resList) {
        String value = null;
        for (Properties item : resList) {

            if (item.containsKey(propertyKey)) {
                // Properties.getProperty gives null when the stored value is not a String, which
                // then falls through to the bare key below.
                value = item.getProperty(propertyKey);
                break;
            }
        }
        // 如果配置文件中找不到指定的key,则直接返回
        if (null == value) {
            // An unknown key comes back without its markers: "$R{title}" yields "title".
            value = propertyKey;
        }

        return value;

    }

    /**
     * 根据文件路径，删除不需要的文件
     *
     * @param filePath 文件路径
     */
    public static void delFile(String filePath) {
        LOGGER.info("start delFile");
        // Upper-casing with a fixed locale makes the name check below case-insensitive whatever
        // the server locale.
        String upperFilePath = filePath.toUpperCase(Locale.US);
        upperFilePath = Normalizer.normalize(upperFilePath, Normalizer.Form.NFKC);
        // Paths naming one of these four images are never deleted here; because two of the names
        // contain the other two, containing "IMGDATAMAXERROR.PNG" or "IMGDATAMAXERROREN.PNG" is
        // enough to keep the file.
        if ((upperFilePath.contains("ExportImgDataMaxErrorEn.PNG".toUpperCase(Locale.US))
                || (upperFilePath.contains("ImgDataMaxErrorEn.PNG".toUpperCase(Locale.US))
                        || (upperFilePath.contains("ImgDataMaxError.PNG".toUpperCase(Locale.US))
                                || upperFilePath.contains("ExportImgDataMaxError.PNG".toUpperCase(Locale.US)))))) {
            LOGGER.info("not delFile");
            return;
        }

        File file = new File(filePath);
        if (file.exists()) {
            // A missing file is ignored; a failed delete is only logged.
            if (!file.delete()) {
                LOGGER.error("failed to del file: " + file.getName());
            }
        }
    }

    /**
     * 返回正确的pageSizeOptions值
     * 如果配置文件中正确的，则将配置文件中的值进行解析
     * 如果配置文件是错误的，则使用缺省值
     * @param conf  配置文件
     * @return  excel配置列表
     */
    public static List<Integer> parsePageSize(String conf) {
        List<Integer> pageSizeOption = new ArrayList<Integer>();
        // Only a list of positive, distinct integers is accepted; anything else falls back to 15,
        // 30 and 50.
        if (isPageSizeConfValid(conf)) {
            // 如果配置文件正确，则使用配置文件中的值
            String[] pageSizeOptions = conf.trim().split(",");

            Integer[] temp = new Integer[pageSizeOptions.length];
            for (int i = 0; i < pageSizeOptions.length; i++) {
                // Whitespace around each entry is allowed: " 30, 15 ,50" parses to 30, 15 and 50.
                temp[i] = Integer.valueOf(pageSizeOptions[i].trim());
            }

            // 将字符串数组转换为整型的集合
            Arrays.sort(temp);
            // After sorting, the example gives [15, 30, 50]. Arrays.asList returns a fixed-size
            // list backed by the array, so unlike the default ArrayList this one cannot grow or
            // shrink.
            pageSizeOption = Arrays.asList(temp);
        } else {
            // 如果配置文件不正确，则使用默认值
            pageSizeOption.add(15);
            pageSizeOption.add(30);
            pageSizeOption.add(50);
        }

        return pageSizeOption;
    }

    /**
    * 解析是否需要显示查询的配置参数
    *
    * @param showQueryReportType 配置值
    * @return 配置值为"0"或"1"时原样返回，否则返回"1"
    */
    public static String parseShowQueryReportType(String showQueryReportType) {
        // The argument must not be null; any value other than exactly "0" or "1", including " 0",
        // becomes "1".
        if (showQueryReportType.equals("0") || showQueryReportType.equals("1")) {
            return showQueryReportType;
        }
        return "1";
    }

    /**
     * Parses as parsePageSize does and rejects zero, negatives and repeats. A null conf or a
     * non-number throws inside the try and yields false; "" splits into one empty entry that
     * Integer.valueOf rejects.
     */
    private static boolean isPageSizeConfValid(String conf) {
        boolean result = true;
        try {
            String[] pageSizeOptions = conf.trim().split(",");
            List<Integer> pageSizeOption = new ArrayList<Integer>();

            for (int i = 0; i < pageSizeOptions.length; i++) {
                Integer item = Integer.valueOf(pageSizeOptions[i].trim());
                // The list serves only to detect repeats: "10,20,10" fails on the third entry.
                if (item <= 0 || pageSizeOption.contains(item)) {
                    // 配置文件中的每一个值都必须大于0且不相等，否则配置文件错误
                    result = false;
                    break;
                }
                pageSizeOption.add(item);
            }
        } catch (RuntimeException e) {
            // 发生异常则返回false
            result = false;
        }
        return result;
    }

    /**
     * 去掉sql语句中参数为空的条件
     * @param sql SQL
     * @return 去掉空条件的SQL
     */
    public static String removeNullCond(String sql) {
        // Tokens are split on single spaces, so "x = ?" is handled while "x=?" stays one token and
        // is kept; runs of spaces give empty tokens that are skipped below.
        String[] sqlTxt = sql.split(" "); // 按" "进行拆开

        List<String> list = new ArrayList<String>();
        for (String item : sqlTxt) {
            if (!item.isEmpty()) {
                // filterItem applies the removal rules as each token arrives, looking back at what
                // is already in list.
                filterItem(list, item);
            }
        }
        // 去掉末尾残留的AND
        if (!list.isEmpty() && list.get(list.size() - 1).equals("AND")) {
            // An AND can be left last when the conditions after it were removed.
            list.remove(list.size() - 1);
        }
        // 如果sql语句在where后没有内容，则去掉where子句
        int whereIndex = list.indexOf("WHERE");
        // WHERE is dropped when nothing follows it or when ORDER BY follows at once. For example,
        // "SELECT a FROM t WHERE x = ? AND y = ? ORDER BY a" loses both conditions and the AND,
        // leaving "SELECT a FROM t ORDER BY a ".
        if (whereIndex == list.size() - 1 || ((list.size() > whereIndex + 2)
                && list.get(whereIndex + 1).equals("ORDER") && list.get(whereIndex + 2).equals("BY"))) {
            list.remove(whereIndex);
        }

        // 重新拼接sql
        StringBuffer sqlBuf = new StringBuffer();
        for (String item : list) {
            // Tokens are rejoined with single spaces, so the result ends in a space whenever any
            // token remains, and the original spacing is not kept.
            sqlBuf.append(item).append(' ');
        }

        return sqlBuf.toString(); // 返回SqL
    }

    /**
     * 过滤sql
     * @param list 已处理的sql片段
     * @param item 当前sql片段
     */
    private static void filterItem(List<String> list, String item) {
        // ?的情况
        if (item.equals("?")) {
            // 移除最后两个，即?之前的比较运算符和列名
            list.remove(list.size() - 1);
            // Second removal: the comparison operator went first and now the column name does, so
            // a ? must follow at least two tokens, and "x = ?" disappears entirely.
            list.remove(list.size() - 1);
        } else if (item.equalsIgnoreCase("WHERE")) {
            // 转换为大写形式
            list.add(item.toUpperCase(Locale.US));
        } else if (item.equalsIgnoreCase("BY")) {
            // 转换为大写形式
            list.add(item.toUpperCase(Locale.US));
        } else if (item.equalsIgnoreCase("AND")) {
            // 该情况下不能直接加入AND ,应该判断where后是否紧接着AND
            if (!list.get(list.size() - 1).equalsIgnoreCase("WHERE")) {
                // An AND directly after WHERE is never added, which happens when the first
                // condition was removed; the check needs at least one earlier token.
                list.add(item.toUpperCase(Locale.US));
            }
        } else if (item.equalsIgnoreCase("ORDER")) {
            // 如果是order,如果是where and，则需要删除and
            if (list.get(list.size() - 1).equalsIgnoreCase("AND")) {
                // A trailing AND before ORDER means the condition after it was removed, so it is
                // taken back out.
                list.remove(list.size() - 1);
            }
            // WHERE, BY, AND and ORDER are upper-cased so removeNullCond can compare them exactly.
            list.add(item.toUpperCase(Locale.US));
        } else {
            // All other tokens, including values and literals, are kept as written.
            list.add(item);
        }
    }

    /**
     * 获取任务名称
     * @param taskId 任务id
     * @return 任务名称
     */
    public static String getTaskName(Integer taskId) {
        String result = "";
        List<Object[]> resultState = null;
        // The task id is bound as a query parameter rather than joined into the SQL text.
        String queryString = "SELECT TASK_NAME FROM IREPORT_TASK WHERE PKID=?";
        resultState = DBConnPool.find(queryString, new Object[] {taskId});
        if (!IReportConfCheckUtil.isListEmpty(resultState)) {
            // Only the first column of the first row is used; with no row the result is "".
            result = resultState.get(0)[0].toString();
        }
        return result;
    }

    /**
     *将$P{解析为实际的值
     *例如：
     *当表达式为： 这是表达式 { '$P {  a} ' | from_unix({ b,'yyyy-MM-dd HH:mm:ss' }) }
     *使用存储过程时，要替换为：这是表达式 ? | from_unix(?,'yyyy-MM-dd HH:mm:ss')
     *将其中的参数提出来，放到列表中，置于参数列表的最后面
     *@param url 需要被解析的url
     *@param row 当前所在行
     *@param collector 数据集
     *@param reportSessionId 报表会话ID
     *@return 解析后的URL
     */
    public static String formatUrl(String url, long row, IDataSourceCollector collector, long reportSessionId) {
        // The split only tests whether $P or $p occurs with text after it. A URL without it just
        // gets the session id appended: "a.jsp?x=1" with session 7 becomes
        // "a.jsp?x=1&reportSessionId=7".
        String[] sqlStrs = url.split("\\$P|\\$p");
        if (sqlStrs.length <= 1) {
            return url + "&reportSessionId=" + reportSessionId;
        }
        // 删除$P
        String temp = url.replaceAll("\\$P|\\$p", "");

        // 配置正则表达式
        /* 表达式中可以有 '' 与 ' {参数} ' 将它们原样输出
         * { a,date }-{a,date} 参数表达式，输出：? - '?'
         其中 {paramName} 为形参，当出现 {形参,日期格式} 参数类定义为date型；否则为string型
         *  ''与 ' ' 为原样输出 */
        String regex = "''|'.*?'|\\{(.*?)(,.*?)?\\}|[^\\{\\}]+";
        // Unlike in formatStrParameter, $P is removed rather than replaced by a space, and the
        // text is not NFKC-normalized, so URL characters stay as they are.
        List<Object> paramList = new ArrayList<>();
        StringBuffer buff = new StringBuffer();
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(temp);
        int paramIdx = 0;
        while (m.find()) {
            // The regex alternatives are tried in order at each position: a pair of quotes, a
            // quoted run, a brace group, then any run without braces. Only a brace group sets
            // group 1; every other match is copied unchanged.
            if (null == m.group(1)) { // group("参数")
                // 原样输出，不用解析
                buff.append(m.group());
                continue;
            }
            // 匹配到需要替换的参数
            String paramName = m.group(1); // 参数名
            // The value for this row comes from the data-source collector; String.valueOf turns a
            // null value into the text "null".
            Object paramValue = collector.getValue(row, IReportConfCheckUtil.getObjectStr(paramName)); // 参数值
            String paramSets = ((m.group(2) != null) ? m.group(2) : ""); // 参数属性
            paramList.add(String.valueOf(paramValue));
            // The group is rewritten as its index plus any comma part: "{ b,'yyyy-MM-dd HH:mm:ss'
            // }" gives group 1 " b" and group 2 ",'yyyy-MM-dd HH:mm:ss' ", so the template holds
            // "{0,'yyyy-MM-dd HH:mm:ss' }", with 0 pointing into paramList.
            buff.append("{" + paramIdx + paramSets + "}");
            paramIdx++;
        }

        // URL加上报表会话ID
        return SqlUtil.formatStrSingleQuotes(buff.toString(), paramList.toArray())
                + "&reportSessionId=" + reportSessionId;
    }


    /**
     * 将$P{解析为实际的值
     * 例如：
     * 当表达式为：这是表达式 { '$P  {  a} ' | from_unix({ b,'yyyy-MM-dd HH:mm:ss' }) }
     * 使用存储过程时，要替换为：这是表达式 ? | from_unix(?,'yyyy-MM-dd HH:mm:ss')
     * 将其中的参数提出来，放到列表中，置于参数列表的最后面
     * @param str 需要被解析的字符串
     * @param paraMap 参数值的映射表
     * @return 返回解析后 $p 字符串
     */
    public static String formatStrParameter(String str, Map<String, List<String>> paraMap) {
        // A null input is passed back, and so is text without a $p followed by more text: "abc"
        // and "abc$p" both split into a single part.
        if (null == str) {
            return str; // 如果传过来的字符串为空，直接返回
        }
        String[] sqlStrs = str.split("\\$P|\\$p");
        if (sqlStrs.length <= 1) {
            return str;
        }
        // 将$P替换为空格
        String temp = str.replaceAll("\\$P|\\$p", " ");

        // 配置正则表达式
        /*
          表达式中可以有 '' 与 ' {参数} ' 将它们原样输出
          { a,date }-{a,date}参数表达式，输出：? - '?'
          其中'{paramName}'为形参，当出现'{形参,日期格式}'参数类定义为date型；否则为string型
          ''与 ' ' 为原样输出
        */

        String regex = "''|'.*?'|\\{(.*?)(,.*?)?\\}|[^\\{\\}]+";
        // Each $p has become a space. Trace for "Sales $p{region}" with region mapped to
        // ["East","West"]: temp is "Sales  {region}", the matches are "Sales  " and "{region}",
        // buff becomes "Sales  {0}", and paramList holds "East".
        List<Object> paramList = new ArrayList<Object>();
        StringBuffer buff = new StringBuffer();
        // Normalization runs only after $p has been replaced, so it affects names and literal text
        // but not the marker search above.
        temp = Normalizer.normalize(temp, Normalizer.Form.NFKC);
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(temp);
        int paramIdx = 0;
        while (m.find()) {
            if (null == m.group(1)) { // group("参数")
                // 原样输出，不用解析
                buff.append(m.group());
            } else {   // 匹配到需要替换的参数
                String paramName = m.group(1); // 参数名
                // Only the first value in the list for the trimmed name is used; a missing name or
                // an empty list gives "". paraMap must not be null once a placeholder is present.
                Object paramValue = (paraMap.containsKey(paramName.trim()) && !paraMap.get(paramName.trim()).isEmpty())
                        ? paraMap.get(paramName.trim()).get(0) : ""; // 取参数的第一个值，没有则为空串
                String paramSets = ((m.group(2) != null) ? m.group(2) : ""); // 参数属性
                paramList.add(paramValue);
                buff.append("{" + paramIdx + paramSets + "}");
                paramIdx++;
            }
        }

        // The numbered template and the collected values go to SqlUtil.formatStrSingleQuotes,
        // whose output is returned.
        return SqlUtil.formatStrSingleQuotes(buff.toString(), paramList.toArray());
    }

    /**
     * 如果字串非空，则去掉前后空格
     *
     * @param str 字符串
     * @return 去掉前后空格后的字串
     */
    public static String trim(String str) {
        String resultString = str;

        if (null != resultString) {
            resultString = resultString.trim();
        }

        return resultString;
    }

    /*
    ['abc' + 'zxc']  使用单引号包起来的内容原样输出
    { 'abc' + a }  代码块中可以用单引号包起来内容，也原样输出
    { a + 'zxc' } 被$和{}包起来 为参数表达式， 输出（使用?替换）
    { a,date } 被$和{}包起来 为参数表达式， 输出（使用?替换）
    { '''' || a } 单引号转译符
    */
    /**
     * 将字符串中的$R{key}替换为资源文件中的国际化内容，$p{}参数保持原样
     * @param str 需要被解析的字符串
     * @param reportId 报表ID
     * @param locale 语言
     * @return 国际化后的字符串
     */
    public static String formatStrResource(String str, String reportId, Locale locale) {
        // Text that isStringEmpty rejects comes back as "" rather than as given.
        if (IReportConfCheckUtil.isStringEmpty(str)) {
            return "";
        }
        // A trailing $R with nothing after it splits into one part and leaves the text unchanged,
        // as with $p in formatStrParameter.
        String[] sqlStrs = str.split("\\$r|\\$R");
        if (sqlStrs.length <= 1) {
            return str;
        }
        // Each $R becomes a space so the brace group after it is matched on its own.
        String temp = str.replaceAll("\\$r|\\$R", " ");

        // 配置正则表达式
        /*
          表达式中可以有 '' 与 ' {参数} ' 将它们原样输出
          { a,date }-{a,date}参数表达式，输出：? - '?'
          其中'{paramName}'为形参，当出现'{形参,日期格式}'参数类定义为date型；否则为string型
          ''与 ' ' 为原样输出
        */

        String regex = "''|'.*?'|\\{(.*?)(,.*?)?\\}|[^\\{\\}]+";
        List<Object> paramList = new ArrayList<Object>();
        StringBuffer buff = new StringBuffer();
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(temp);
        int paramIdx = 0;
        while (m.find()) {
            if (null == m.group(1)) { // group("参数")
                // 原样输出，不用解析
                buff.append(m.group());
            } else {   // 匹配到需要替换的参数
                String paramName = m.group(1); // 参数名
                // A brace group directly after $p is a parameter, not a resource key. It is
                // written as "[name]" instead of a braced group, kept out of paramList, and turned
                // back into braces after formatting; only group 1 survives.
                if (buff.toString().endsWith("$p") || buff.toString().endsWith("$P")) {  // 前面紧接$p时为参数，原样保留
                    buff.append('[' + paramName + ']');
                    continue;
                }
                // Resource keys are trimmed before lookup, so "$R{ title }" looks up "title"; the
                // found text is what fills this group's slot in the template.
                Object paramValue = LocaleUtil.getProperty(paramName.trim(), reportId, locale);
                String paramSets = ((m.group(2) != null) ? m.group(2) : ""); // 参数属性
                paramList.add(paramValue);
                buff.append("{" + paramIdx + paramSets + "}");
                paramIdx++;
            }
        }

        str = SqlUtil.formatStrSingleQuotes(buff.toString(), paramList.toArray());
        // Square brackets turn back into braces, restoring "$p{name}"; any literal [ or ] in the
        // text also becomes a brace.
        str = str.replace('[', '{');
        str = str.replace("]", "}");
        // Trimming removes the space that replaced a leading $R: "$R{title}" became " {title}" and
        // then the template " {0}".
        return str.trim();
    }


    /**
     * List<String> to String
     *
     * @param list List<String>
     * @return String
     */
    public static String transToStr(List<String> list) {
        StringBuffer sb = new StringBuffer();
        String result = "";
        if (list != null && !list.isEmpty()) {
            for (String item : list) {
                sb.append(item).append(',');
            }
        }
        // Items are joined with commas and the last comma is cut: ["a","b"] gives "a,b", while
        // null or an empty list gives "". Commas inside items are not escaped.
        int len = sb.length();
        if (len > 0) {
            // 删除最后的一个','
            result = sb.toString().substring(0, len - 1);
        }

        return result;
    }

    /**
     *
     * 将Object转换成Integer类型的方法
     *
     */
    public static Integer tranToInteger(Object obj) {
        if (obj != null) {
            // The object's text must be a plain integer: "12" or 12 gives 12, while 1.5 throws
            // NumberFormatException; null maps to -1.
            return Integer.valueOf(String.valueOf(obj));
        }
        return -1;
    }

    /**
     *
     * 处理不能显示为空的元素
     * @param str 包含值的str
     * @return 返回包含替换后的结果
     */
    public static String transHtml(String str) {
        String result = null;
        // Null, empty and whitespace-only text become a non-breaking-space entity; any other text
        // is returned unchanged, spaces included.
        if (null != str && !str.trim().isEmpty()) {
            result = str;
        } else {
            result = "&nbsp;";
        }

        return result;
    }


    /**
     * 生成文件
     *
     * @param mapInfo 图片的标签信息
     * @param filePath 文件保存的路径
     */
    public static void writeImageMap(String mapInfo, String filePath) {
        // 检查参数
        if (null == mapInfo || null == filePath) {
            return;
        }
        File file = new File(filePath);
        // 如果文件已经存在，则不必生成
        if (file.exists()) {
            // An existing file is kept as it is, so a changed map is written only after the old
            // file has been removed.
            LOGGER.warn("file is exist.");
            return;
        }
        // 定义输出流
        ObjectOutput out = null;
        FileOutputStream fOut = null;
        try {
            // 初始化输出流
            fOut = new FileOutputStream(filePath);
            // The string is stored with Java serialization, so it can only be read back through an
            // ObjectInputStream, as readImageMap does.
            out = new ObjectOutputStream(fOut);
            // 写文件
            out.writeObject(mapInfo);
        } catch (IOException e) {
            LOGGER.error(e);
        } finally {
            // Each stream is closed in its own try, so a failure closing one still closes the
            // other; closing the FileOutputStream after the ObjectOutputStream has closed it has
            // no further effect.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                LOGGER.error("out not close", e);
            }
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (Exception e) {
                LOGGER.error("fOut not close", e);
            }
        }
    }

    /**
     * 读取图片标签文件
     *
     * @param filePath 文件名的路径
     * @return 从文件中读取的内容，
     *        如果该方法执行失败，直接返回
     */
    public static String readImageMap(String filePath) {
        // Starts as "" and stays so when the file is missing, unreadable or holds an unknown
        // class; a stored object that is not a String makes the cast throw ClassCastException,
        // which is not caught.
        String mapInfo = "";
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(new File(filePath)));

            // 从文件中读取内容
            mapInfo = (String) in.readObject();

        } catch (ClassNotFoundException e) {
            LOGGER.error(e);
        } catch (IOException e) {
            LOGGER.error(e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                LOGGER.error("out not close", e);
            }
        }
        // 返回读取的内容
        return mapInfo;
    }

    /**
     * 从文件中读取序列化的对象
     *
     * @param filePath 文件路径
     * @return 读取的对象，失败时返回null
     */
    public static Object readObj(String filePath) {
        // Works like readImageMap but returns the object as read, or null on failure, leaving the
        // cast to the caller.
        Object mapInfo = null;
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(new File(filePath)));

            // 从文件中读取内容
            mapInfo = in.readObject();

        } catch (ClassNotFoundException e) {
            LOGGER.error(e);
        } catch (IOException e) {
            LOGGER.error(e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                LOGGER.error("out not close", e);
            }
        }
        // 返回读取的内容
        return mapInfo;
    }

    /**
     * 获取去掉后缀的文件路径
     *
     * @param filePath 文件路径
     * @return 不带扩展名的文件路径
     */
    public static String getPathWithoutSuffix(String filePath) {
        String normalizeFilePath = Normalizer.normalize(filePath, Normalizer.Form.NFKC);
        // The last dot anywhere in the path is used: "/tmp/chart.png" gives "/tmp/chart", and a
        // path with no dot comes back normalized but otherwise whole.
        int length = normalizeFilePath.lastIndexOf(".");
        if (length >= 0) {
            return normalizeFilePath.substring(0, length);
        }
        return normalizeFilePath;
    }

    /**
     * 将图表生成PNG文件
     *
     * @param jfreechart 图表
     * @param width 宽度
     * @param height 高度
     * @param filePath 文件路径
     * @throws IOException IO异常
     */
    public static void createChartFile(JFreeChart jfreechart, int width, int height, String filePath)
            throws IOException {
        OutputStream out = null;
        try {
            // StandardEntityCollection makes JFreeChart record chart entities into info while
            // drawing.
            ChartRenderingInfo info = new ChartRenderingInfo(new StandardEntityCollection());
            BufferedImage bufferedImage = jfreechart.createBufferedImage(width, height, info);
            // The PNG bytes are built in memory before the file is opened, so an encoding
            // IOException leaves any existing file untouched.
            byte[] image = EncoderUtil.encode(bufferedImage, "png");

            out = new FileOutputStream(new File(filePath));
            out.write(image);
            out.flush();
        } catch (RuntimeException e) {
            // Runtime errors while drawing or writing are logged and swallowed; only IOExceptions
            // reach the caller, and the stream is closed either way.
            LOGGER.error(e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 将图片缩放后以300dpi重新保存为JPEG
     *
     * @param imagePath 图片路径
     * @param imageType 图片类型
     */
    public static void formatDpi300(String imagePath, String imageType) {
        FileOutputStream fos = null;
        ImageReader reader = null;
        FileImageInputStream input = null;
        try {
            // The first reader registered for imageType is used; if there is none, next() throws
            // NoSuchElementException, which the RuntimeException branch logs.
            reader = ImageIO.getImageReadersByFormatName(imageType).next();
            // 注意第三个参数：
            // ture表示：只能按照从前往后的顺序访问
            // false表示：即可以从前往后，也可以从后往前的访问。
            input = new FileImageInputStream(new File(imagePath));
            reader.setInput(input, true, false);
            // Only the first image in the file, index 0, is read, fully into memory.
            BufferedImage image = reader.read(0);
            // 新生成结果图片
            final int w = 900, h = 300;
            // The size is fixed at 900 by 300 whatever the source proportions, so other aspect
            // ratios are stretched; area averaging smooths the scaling.
            Image rescaled = image.getScaledInstance(w, h, Image.SCALE_AREA_AVERAGING);
            // TYPE_INT_RGB has no alpha channel, so transparent areas lose their transparency.
            BufferedImage output = toBufferedImage(rescaled, BufferedImage.TYPE_INT_RGB);

            // The same path is overwritten. Opening the output truncates the file, which is why
            // the image was read before this point, and the result is JPEG data even when
            // imageType named another format.
            fos = new FileOutputStream(new File(imagePath));
            JPEGImageEncoder jpegEncoder = JPEGCodec.createJPEGEncoder(fos);
            JPEGEncodeParam jpegEncodeParam = jpegEncoder.getDefaultJPEGEncodeParam(output);
            // The density goes into the JPEG header as 300 dots per inch on both axes; the pixel
            // count stays 900 by 300.
            jpegEncodeParam.setDensityUnit(JPEGEncodeParam.DENSITY_UNIT_DOTS_INCH);
            jpegEncodeParam.setXDensity(300);
            jpegEncodeParam.setYDensity(300);
            jpegEncoder.encode(output, jpegEncodeParam);
            fos.flush();

        } catch (FileNotFoundException e) {
            LOGGER.error("formatDpi300 failed.");
        } catch (IOException e) {
            LOGGER.error("formatDpi300 failed.", e);
        } catch (RuntimeException e1) {
            LOGGER.error("formatDpi300 failed.", e1);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                LOGGER.error("fos not close", e);
            }
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                LOGGER.error("input not close", e);
            }
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    /**
     * 将image转换成BufferedImage
     *
     * @param image image
     * @param type 图片类型
     * @return BufferedImage
     */
    private static BufferedImage toBufferedImage(Image image, int type) {
        int w = image.getWidth(null);
        int h = image.getHeight(null);
        // The new image takes the width and height the source reports, and drawing at 0,0 with no
        // observer copies the pixels into the requested type.
        BufferedImage result = new BufferedImage(w, h, type);

        Graphics2D g = result.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return result;
    }

    /**
     * 日志清理
     *
     * @param message 日志
     * @return 日志内容
     */
    public static String getcleanedMessage(String message) {
        // CR and LF become underscores so one message stays on one log line: "a\r\nb" gives
        // "a__b", and null gives "".
        if (null == message) {
            return "";
        }
        // 将换行符替换为下划线
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
}
