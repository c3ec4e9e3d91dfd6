/*
 * Collects static helpers for an installer. They read install-context values through ContextUtil,
 * decrypt stored passwords, check database passwords against character rules, find where a class
 * was loaded from on disk, run a checked external command and capture its merged output, and
 * render FreeMarker templates into GBK-encoded files. The line-based text helpers each read a
 * UTF-8 file, change matching lines and return the whole text as a string; writeToWebFile can then
 * write such a string back to disk. Most I/O helpers log a failure and return a partial, empty or
 * null result rather than throwing. shutDownJvm deletes a silent-install file and the process lock
 * file before exiting.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.constant.DefaultValueManager;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.ui.util.RunningLock;
import com.huawei.elog.util.sdp.EncryptData;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 提供通用工具方法<br>
 */
public abstract class CommonUtil {
    /**
     * 安装时默认的最低磁盘空间
     */
    public static final Double REQUIRE_FREE_DISK = 4d;
    /**
     * 1024 
     */
    public static final Integer INTEGER_KB = 1024;
    /**
     * 端口号的最大长度
     */
    public static final Integer MAXPORTLEN = 5;
    /**
     * 路径的最大长度
     */
    public static final Integer MAXPATHLEN = 60;

    /**
     * 输入密码的最大长度
     */
    public static final Integer MAXPWDLEN = 30;

    /**
     * 配置文件中的换行符是系统相关的
     */
    public static final String WRAP_CHAR = System.getProperty("line.separator");

    /**
     * ini文件获取参数常量，参数名和参数值中间的分隔符
     */    
    public static final String PARAM_NAME_VALUE_SEPRT = "  ";

    public static final String SECOND_SPACE_PRELINE = "          ";

    /**
     * 中国地区的数字格式化器
     */
    public static final NumberFormat CHINA_NUMBER_FORMATTER = NumberFormat.getInstance(Locale.CHINA);

    /**
     * 通用logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonUtil.class);

    /**
     * 返回当前当前安装场景<br>
     * 具体安装场景参看InstallConstants类
     * @return 当前安装场景，如果没有设置则返回null
     */
    @SuppressWarnings("deprecation")
    public static String getInstallScene() {
        // Looks in the install context's own property map first, then in its environment map, and
        // returns null when the key is in neither.
        return ContextUtil.getStrValueFromCtx("esight.install.scene");
    }

    /**
     * 提供当前场景是否是集成安装场景辅助判断<br><br>
     * 作为一个通用方法里面最好别影响业务逻辑
     * @return 是集成安装场景返回为true；否则返回false
     */
    @SuppressWarnings("deprecation")
    public static boolean isIntegratedScene() {
        // The constant is on the left, so an unset (null) scene gives false instead of throwing.
        return "Integrated Scene".equals(CommonUtil.getInstallScene());
    }

    /**
     * 获取安装路径
     * 
     * @return String 返回当前安装的根路径
     */
    public static String getInstallPath() {
        String installPath = null;

        // Only Windows is resolved; on any other OS the method returns null, so callers must be
        // ready for null.
        if (OSUtil.isWindows()) {
            installPath = WindowUtil.getInstallPath();
        }

        return installPath;
    }

    /**
     * 用于对密码加密后的信息解密
     * @param text 原始加密的数据
     * @return 返回解密后的数据
     * @see EncryptData
     */
    public static String decrypt(String text) {
        String result = null;

        // A null input returns null without asking EncryptData for an instance.
        if (null != text) {
            EncryptData encryptData = EncryptData.getInstanse();
            result = encryptData.decrypt(text);
        }
        return result;
    }

    /**
     * 获取默认数据库类型
     * 
     * @return
     */
    public static ENUM_DBTYPE getDefaultDbType() {
        String strdbtype = DefaultValueManager.getInstance().getDefaultValue("DBType");
        int ndbType = 0;
        ENUM_DBTYPE retValue = ENUM_DBTYPE.ORACLE;
        // An empty configured value leaves ndbType at 0, which selects the same constant as the
        // initial default; a non-numeric value such as "x" makes Integer.parseInt throw
        // NumberFormatException out of this method.
        if (!"".equals(strdbtype)) {
            ndbType = Integer.parseInt(strdbtype);
        }

        switch (ndbType) {
        case 0:
            retValue = ENUM_DBTYPE.ORACLE;
            break;
        case 1:
            retValue = ENUM_DBTYPE.MYSQL;
            break;
        case 2:
            retValue = ENUM_DBTYPE.SQLSERVER;
            break;
        // Any other number, for example "7", keeps the initial default instead of failing.
        default:
            break;
        }

        return retValue;
    }

    /**
     * 数据库类型枚举
     */
    public enum ENUM_DBTYPE {
        ORACLE, MYSQL, SQLSERVER
    }

    /**
     * 当面为创建esight用户数据库的password,不能含有下文规定之外的字符<br>
     * @param dbPsd 需确认字符合法性
     * @return 含有不允许的字符返回true；否则false
     */
    public static boolean passwordContainSpecialCharacter(String dbPsd) {
        // 查找密码中含有的特殊字符，后期对照
        Pattern pattern = Pattern.compile("^[a-zA-Z|0-9|=|\\-|_|\\!|@|#|\\$|%|/|;|\\*|\\^|\\||:|,|\\.|\\+|}|{]+$");
        // NFKC folds compatibility forms first, so a full-width 'Ａ' is judged as 'A'. The ^...+$
        // anchors require every character to be allowed, so one stray character or an empty string
        // makes find() fail and the method return true. The '|' signs inside the brackets are
        // literals, so '|' is itself an allowed character.
        dbPsd = Normalizer.normalize(dbPsd, Normalizer.Form.NFKC);
        Matcher matcher = pattern.matcher(dbPsd);
        if (!matcher.find()) {
            return true;
        }

        return false;
    }

    /**
     * 当面为创建MSSQL SERVER的密码,不能含有下面的特殊字符。
     * ! $ % & = \ " ' , ; < >
     * 
     * @param dbPassword
     *            待检查的密码
     * @return boolean 合法字符返回false， 特殊字符返回true
     */
    public static boolean passwordContainSpecialCharacterForSqlServer(String dbPassword) {
        // Unlike the check above, this is a blocklist: NFKC turns a full-width '！' into '!', and
        // find() succeeds on the first listed character anywhere. For example, "abc;1" returns
        // true, while '#' or '@' pass.
        dbPassword = Normalizer.normalize(dbPassword, Normalizer.Form.NFKC);
        Pattern pattern = Pattern.compile("!|\\$|%|&|=|\\\\|\"|'|,|;|<|>");
        Matcher matcher = pattern.matcher(dbPassword);
        boolean found = matcher.find();// 字符串是否包含上面这些特殊字符
        return found;
    }

    /**
     * 获取class路径<br>
     * @param clazz 类
     * @return 请参看getClassPathFile
     * @see CommonUtil#getClassPathFile(Class)
     */
    public static String getClassPath(final Class<?> clazz) {
        try {
            // Percent escapes from the resource URL, such as %20, are decoded back into spaces.
            // Any IOException, including an unsupported charset, is logged and gives an empty
            // string.
            return URLDecoder.decode(getClassPathFile(clazz).getCanonicalPath(), "UTF-8");
        } catch (IOException e) {
            LOGGER.error("exception:", e);
            return "";
        }
    }

    /**
     * 获取class文件的存储路径
     * 
     * @param clazz
     *            类定义
     * @return class 类的路径
     */
    public static File getClassPathFile(final Class<?> clazz) {
        File file = getClassFile(clazz);

        // Going up one parent for each dotted name part strips the class file and its package
        // folders. For a.b.C at /x/a/b/C.class, three steps reach /x.
        int count = clazz.getName().split("[.]").length;
        for (int i = 0; i < count; i++) {
            file = file.getParentFile();
        }
        // For a class inside a jar, the URL file part ends in app.jar!/a/b/C.class, so the same
        // walk stops at a folder named "app.jar!", and one more step reaches the folder that holds
        // the jar.
        if (file.getName().toUpperCase(Locale.ENGLISH).endsWith(".JAR!")) { // jar文件中
            file = file.getParentFile();
        }

        return file;
    }

    /**
     * 返回class文件的绝对路径
     * 
     * @param clazz
     *            class 定义全称
     * @return 对象的类文件所在绝对路径
     */
    public static File getClassFile(Class<?> clazz) {
        URL path = clazz.getResource(clazz.getName().substring(clazz.getName().lastIndexOf(".") + 1) + ".classs");
        // When the class-relative lookup finds nothing, the dotted name becomes an absolute
        // resource path; for example, a.b.C becomes /a/b/C.class.
        if (path == null) {
            String name = clazz.getName().replaceAll("[.]", "/");
            path = clazz.getResource("/" + name + ".class");
        }
        // If neither lookup finds a resource, path is null and this call throws
        // NullPointerException.
        return new File(path.getFile());
    }

    /**
     * 验证当前命令不允许出现的字符，防止被非法利用
     * 
     * @return true或false true合法，false非法
     */
    private static boolean validateCmd(String[] lstPara) {
        // Plain substring checks over every argument: one argument containing any of these, as in
        // "a;b" or "$HOME", rejects the whole command.
        String[] badInput = new String[] { "&&", "&", "||", "|", ";", "$", ">", ">>", "<" };
        for (final String cmdLine : lstPara) {
            for (final String bad : badInput) {
                if (cmdLine.contains(bad)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 执行脚本
     * 
     * @param lstPara
     *            命令
     * @return 以字符串的格式返回执行后的结果
     */
    public static String getScriptResult(String[] lstPara) {
        StringBuilder retValue = new StringBuilder();
        BufferedReader stdout = null;
        Process p = null;
        InputStreamReader inReaderTemp = null;
        try {
            // 对命令部分的参数加以限制
            if (!validateCmd(lstPara)) {
                LOGGER.error("executeCommand error, command is valid.");
                // Throwing sends control to the IOException handler below, so a rejected command
                // is logged and yields an empty string without starting any process.
                throw new IOException();
            }
            // Each array element is passed as one argument, with no shell in between.
            ProcessBuilder pb = new ProcessBuilder(lstPara);
            // Merging stderr into stdout lets the single reader below drain both streams, so the
            // child does not stall on a full error pipe.
            pb.redirectErrorStream(true);
            p = pb.start();

            String line;
            inReaderTemp = new InputStreamReader(p.getInputStream(), "utf-8");
            stdout = new BufferedReader(inReaderTemp);
            // 读取命令的输出（已合并错误流）
            while ((line = stdout.readLine()) != null) {
                // Lines are joined without separators, so output "a\nb" comes back as "ab".
                retValue.append(line);
            }
            try {
                // The wait starts only after the output stream has ended; an interruption is just
                // logged and the collected text is still returned.
                p.waitFor();
            } catch (InterruptedException e) {
                LOGGER.error("In CommonUtil : getScriptResult Exception: ", e);
            }
        } catch (IOException e) {
            LOGGER.error("In CommonUtil : getScriptResult Exception: ", e);
        } finally {
            StreamProcUtil.close(stdout);
            StreamProcUtil.close(inReaderTemp);
            // Runs on every path, including a rejected command, where p is still null.
            StreamProcUtil.destroy(p);
        }
        LOGGER.debug("retValue=" + retValue);
        return retValue.toString();
    }

    /**
     * 判断将要安装的http, https,ddos_conn_port,ddos_display_port是否与已经安装的端口冲<br>
     * @param portFile 文件路径
     * @param http 一个端口
     * @return true 端口未使用，false之前安装过
     */
    public static boolean isNotUsePort(String portFile, String http) {
        String php = "";
        BufferedReader br = null;
        InputStreamReader fileReader = null;
        InputStream inStremTemp = null;
        try {
            inStremTemp = new FileInputStream(new File(portFile));
            fileReader = new InputStreamReader(inStremTemp, "utf-8");
            br = new BufferedReader(fileReader);
            while ((php = br.readLine()) != null) {
                // Each line is read as name=value, and the text after the first '=' is the port. A
                // line without '=' is compared whole, because indexOf returns -1 and substring(0)
                // keeps the full line.
                String port = php.substring(php.indexOf("=") + 1);
                // An empty port never matches, so "" always yields true. An early return here
                // still runs the finally block.
                if (port.equals(http) && !"".equals(http)) {
                    return false;
                }
            }
        } catch (IOException e) {
            // A missing or unreadable file is logged and the port is reported as unused.
            LOGGER.error("close io occurs error.", e);
        } finally {
            StreamProcUtil.close(br);
            StreamProcUtil.close(fileReader);
            StreamProcUtil.close(inStremTemp);
        }

        return true;

    }

    /**
     * 解析模板文件，生成改写后的文件 <br>
     * 
     * @param templateFilePath
     *            模表文件的存放路径
     * @param createdFileName
     *            创建后的文件的绝对路径
     * @param servIp
     *            模板参数
     */
    public static void createTemplateFile(String templateFilePath, String createdFileName, String servIp) {
        Configuration cfg = null;
        Map<String, Object> configSource = null;

        cfg = new Configuration();
        cfg.setObjectWrapper(new DefaultObjectWrapper());
        // IGNORE_HANDLER lets rendering go on past a template error, so the bad part is left out
        // of the output instead of aborting the file.
        cfg.setTemplateExceptionHandler(TemplateExceptionHandler.IGNORE_HANDLER);
        FileOutputStream fOutStrm = null;
        Writer out = null;

        try {

            File templateFile = new File(templateFilePath);
            // templateFilePath names the directory to load from; the template inside it is always
            // collector.conf.
            cfg.setDirectoryForTemplateLoading(templateFile);
            Template template = cfg.getTemplate("collector.conf");

            // 指定文件名便于后面写入流
            fOutStrm = new FileOutputStream(createdFileName);
            out = new OutputStreamWriter(fOutStrm, "GBK");

            configSource = new HashMap<String, Object>();
            // The data model holds just this one entry, which the template refers to as
            // ddos_server_ip.
            configSource.put("ddos_server_ip", servIp);

            template.process(configSource, out);
            // Both log calls in this method pass an extra string argument that the message has no
            // placeholder for, so it does not appear in the log.
            LOGGER.debug(servIp + "createTemplateFile", "createTemplateFile");
            return;
        } catch (IOException e) {
            LOGGER.error("create module file faild:" + e + "createDDoSServerIPFile", "createTemplateFile");
            return;
        } catch (TemplateException e) {
            LOGGER.error("create module file faild:" + e + "createDDoSServerIPFile", "createTemplateFile");
            return;
        } finally {
            StreamProcUtil.close(out);
            StreamProcUtil.close(fOutStrm);
        }

    }

    /**
     * 创建模板文件，并填写具体参数 <br>
     * 
     * @param templateFilePath
     *            模表文件的存放路径
     * @param temFileName
     *            模板文件名
     * @param createdFileName
     *            创建后的文件的绝对路径
     * @param configSource
     *            模板参数
     */
    public static void createTemplateFile(String templateFilePath, String temFileName, String createdFileName,
            Map<String, Object> configSource) {

        Writer out = null;
        Configuration cfg = null;

        cfg = new Configuration();
        cfg.setObjectWrapper(new DefaultObjectWrapper());
        cfg.setTemplateExceptionHandler(TemplateExceptionHandler.IGNORE_HANDLER);

        OutputStream outStreamTemp = null;
        try {
            File templateFile = new File(templateFilePath);
            // When the directory is missing, this is only logged at debug level and no output file
            // is created.
            if (templateFile.exists()) {
                cfg.setDirectoryForTemplateLoading(templateFile);
                Template template = cfg.getTemplate(temFileName);

                outStreamTemp = new FileOutputStream(createdFileName);
                out = new OutputStreamWriter(outStreamTemp, "GBK");

                // The caller's map is the whole data model; the output is GBK-encoded, like the
                // overload above.
                template.process(configSource, out);
                out.flush();
            } else {
                LOGGER.debug("the file is not exists.createTemplateFile", "createTemplateFile");
            }
        } catch (IOException e) {
            LOGGER.error("create module file faild:" + e + "createDDoSServerIPFile", "createTemplateFile");
            return;
        } catch (TemplateException e) {
            LOGGER.error("create module file faild:" + e + "createDDoSServerIPFile", "createTemplateFile");
            return;
        } finally {
            StreamProcUtil.close(out);
            StreamProcUtil.close(outStreamTemp);
        }

    }

    /**
     * 创建相应的目录 <br>
     * 
     * @param path
     *            目录路径
     * @return boolean 创建成功返回true，失败则返回false
     */
    public static boolean createDir(String path) {
        boolean ret = false;
        File filePath = new File(path);
        if (!filePath.exists()) // 判断filePath是否存在
        {
            // Returns false both when the path already exists and when mkdir fails, so false does
            // not mean the directory is missing.
            ret = filePath.mkdir(); // 只创建最后一级目录，上级目录必须存在
        }
        return ret;
    }

    /**
     * 拷贝目录 <br>
     * 
     * @param oldPath
     *            源目录
     * @param newPath
     *            目标目录
     */
    public static void copyFolder(String oldPath, String newPath) {
        InputStream sIn = null;
        OutputStream sOut = null;
        try {
            // mkdirs also creates missing parents. Its result is only logged, since it is false as
            // well when the folder already exists.
            boolean createResult = (new File(newPath)).mkdirs(); // 如果文件夹不存在 则建立新文件夹
            LOGGER.debug("Create  File :" + createResult, "copyFolder");
            File oldDir = new File(oldPath);
            String[] names = oldDir.list(); // 获取源文件夹下的文件夹及文件列表
            File temp = null;
            // list() gives null when oldPath is not a readable directory, and length 0 when it is
            // empty; either way only the target folder is created.
            if (names != null && names.length != 0) {

                for (int i = 0; i < names.length; i++) {

                    // Avoids a doubled separator when oldPath already ends with one.
                    if (oldPath.endsWith(File.separator)) {
                        temp = new File(oldPath + names[i]);
                    } else {
                        temp = new File(oldPath + File.separator + names[i]);
                    }

                    if (temp.isFile()) {
                        sIn = new FileInputStream(temp);
                        sOut = new FileOutputStream(newPath + "/" + (temp.getName()));
                        byte[] buffer = new byte[2048];
                        int len = 0;
                        while (true) {
                            len = sIn.read(buffer);
                            if (len == -1) {
                                break;
                            }
                            sOut.write(buffer, 0, len);
                        }
                        sOut.flush(); // 刷新此输出流并强制写出所有缓冲的输出字节
                        // Closing each pair inside the loop keeps only one file open at a time;
                        // the finally block closes whatever is still open if a copy throws partway
                        // through.
                        sIn.close();
                        sOut.close();

                    }
                    if (temp.isDirectory()) {
                        // Each recursive call has its own catch, so a failure inside a subfolder
                        // ends only that subfolder's copy, while a failure on a file at this level
                        // ends this level's loop.
                        copyFolder(oldPath + "/" + names[i], newPath + "/" + names[i]);
                    }

                }
            }
        } catch (IOException e) {
            LOGGER.error("copy folder occurs error: ", e);

        } finally {
            StreamProcUtil.close(sIn);
            StreamProcUtil.close(sOut);
        }

    }

    /**
     * 拷贝二进制文件<br>
     * 使用了8K的缓冲区
     * 
     * @param srcFile
     *            源文件的File对象
     * @param newDirectoryPath
     *            目标文件的路径，不能是文件路径了
     */
    public static void copyFileBuffered(File srcFile, String newDirectoryPath) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(srcFile);
            // The target keeps the source's file name inside newDirectoryPath, and an existing
            // file there is truncated and overwritten.
            os = new FileOutputStream(newDirectoryPath + File.separator + srcFile.getName());
            int count = 0;
            byte[] buffer = new byte[8192];
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
        } catch (IOException e) {
            LOGGER.error("copyFileBuffered", e);
        } finally {
            StreamProcUtil.close(is);
            StreamProcUtil.close(os);
        }
    }
    
    /**
     * 将文件路径作为参数从文件中读取所有行并返回字符串<br>
     * 
     * @param tmpFileName
     *            文件路径
     * @return String 字符串
     */
    public static String readParamsFromTmp(String tmpFileName) {
        String ret = null;
        StringBuffer sb = new StringBuffer();
        InputStream fis = null;
        BufferedReader reader = null;
        InputStreamReader inReaderTemp = null;
        try {
            File tmpFile = new File(tmpFileName);
            // A missing file yields an empty string; null comes back only when reading throws,
            // because ret is set after the loop.
            if (tmpFile.exists()) {
                fis = new FileInputStream(tmpFileName);
                inReaderTemp = new InputStreamReader(fis, "UTF-8");
                reader = new BufferedReader(inReaderTemp);
                String line;
                while ((line = reader.readLine()) != null) {
                    // Every line gets '\n' whatever its original ending, so CRLF input comes back
                    // with LF endings.
                    sb.append(line).append('\n');
                }
            }
            ret = sb.toString();
        } catch (IOException e) {
            LOGGER.error("File read failed: " + e + "replacedDDoSFile", "readParamsFromTmp");
            return ret;
        } finally {
            StreamProcUtil.close(reader);
            StreamProcUtil.close(inReaderTemp);
            StreamProcUtil.close(fis);
        }
        return ret;
    }

    /**
     * 替换模板文件 <br>
     * 
     * @param templatePath
     *            模板文件的路径
     * @param fileContent
     *            参数
     * @param findKey
     *            查找的关键字
     * @param replaceKey
     *            要替换的
     * @return String 参数
     */
    public static String replacedKeyWithParamers(String templatePath, String fileContent, String findKey,
            String replaceKey) {
        InputStream fis = null;
        StringBuffer newsb = new StringBuffer();
        BufferedReader reader = null;
        InputStreamReader inReaderTemp = null;
        try {
            fis = new FileInputStream(templatePath);
            inReaderTemp = new InputStreamReader(fis, "UTF-8");
            reader = new BufferedReader(inReaderTemp);
            String line;
            while ((line = reader.readLine()) != null) {
                // findKey is searched in the trimmed line, but the untrimmed line is written. On a
                // match, a line holding replaceKey is written first, then fileContent is inserted
                // before each replaceKey inside the line. For example, with both keys "#end" and
                // content "x=1\n", the line "#end" becomes the three lines "#end", "x=1", "#end".
                if (line.trim().indexOf(findKey) >= 0) {
                    newsb.append(replaceKey + '\n');
                    line = line.replace(replaceKey, fileContent + replaceKey);
                }
                newsb.append(line).append('\n');
            }
        } catch (IOException e) {
            // On a read failure, the text gathered so far is still returned.
            LOGGER.error("File read failed: " + e + "replacedDDoSFile", "replacedKeyWithParamers");
        } finally {
            StreamProcUtil.close(reader);
            StreamProcUtil.close(inReaderTemp);
            StreamProcUtil.close(fis);
        }
        return newsb.toString();
    }

    /**
     * 删除行时候用于查找关键字并删除关键字之后的行,具体逻辑详见方法内的注释<br>
     * @param templatePath 模板文件的路径
     * @param findKey 查找的关键字
     * @param replaceKey 要替换的
     * @return 替换关键字值之后获取的字符串
     */
    public static String replacedKeyWithParamersOnDel(String templatePath, String findKey, String replaceKey) {
        InputStream fis = null;
        StringBuffer newsb = new StringBuffer();
        BufferedReader reader = null;
        InputStreamReader inReaderTemp = null;
        try {
            fis = new FileInputStream(templatePath);
            inReaderTemp = new InputStreamReader(fis, "UTF-8");
            reader = new BufferedReader(inReaderTemp);
            String line;
            while ((line = reader.readLine()) != null) {
                // trim剪去字符串首尾空格
                if (line.trim().indexOf(findKey) >= 0) {
                    // 读到关键字行后，跳过其后各行，直到等于replaceKey的行
                    while ((line = reader.readLine()) != null && !line.trim().equals(replaceKey)) {
                        // 被跳过的行不写入结果，replaceKey所在行保留
                    }
                    // If replaceKey never turns up, the file ends during the skip, and everything
                    // from the keyword line on is dropped.
                    if (line == null) {
                        break;
                    }
                }
                // The keyword line itself is never written. For lines A, KEY, B, C, END, D with
                // findKey KEY and replaceKey END, the result is A, END, D.
                newsb.append(line).append('\n');
            }
        } catch (IOException e) {
            LOGGER.error("File read failed: ", e, "replacedDDoSFile");
        } finally {
            StreamProcUtil.close(reader);
            StreamProcUtil.close(inReaderTemp);
            StreamProcUtil.close(fis);
        }
        return newsb.toString();
    }

    /**
     * 将内容以UTF-8写入指定文件<br>
     * @param templatePath 模板文件的路径
     * @param fileContent 模板文件的内容
     */
    public static void writeToWebFile(String templatePath, String fileContent) {
        Writer write = null;
        FileOutputStream fOutStrm = null;
        try {
            // The file is truncated and then holds exactly fileContent. The explicit close
            // releases it on success, and the finally block covers the failure path.
            fOutStrm = new FileOutputStream(templatePath);
            write = new OutputStreamWriter(fOutStrm, "UTF-8");
            write.write(fileContent);
            write.flush();
            write.close();
        } catch (IOException e) {
            LOGGER.error("write to file error" + e + "replacedDDoSFile", "replacedKeyWithParamers");
        } finally {
            StreamProcUtil.close(write);
            StreamProcUtil.close(fOutStrm);
        }
    }

    /**
     * 从文件中读取所有行并返回字符串
     * 
     * @param tmpFileName
     *            文件路径
     * @param regkey
     *            待替换关键字
     * @param replStr
     *            替换后字符
     * @return String 将tmp文件中所有行的内容以字符串的形式返回
     */
    public static String readParamsAndReplKeyFromTmp(String tmpFileName, String regkey, String replStr) {
        String ret = null;
        StringBuffer sb = new StringBuffer();
        InputStream fis = null;
        BufferedReader reader = null;
        InputStreamReader inReaderTemp = null;
        try {
            File tmpFile = new File(tmpFileName);
            // As in readParamsFromTmp, a missing file gives an empty string and a read failure
            // gives null.
            if (tmpFile.exists()) {
                fis = new FileInputStream(tmpFileName);
                inReaderTemp = new InputStreamReader(fis, "UTF-8");
                reader = new BufferedReader(inReaderTemp);
                String line;
                while ((line = reader.readLine()) != null) {
                    // regkey is a regular expression and replStr a replacement string, so '.' or
                    // '$' act as regex syntax; for example, regkey "a.c" also replaces "abc".
                    line = line.replaceAll(regkey, replStr);
                    sb.append(line).append('\n');
                }
            }
            ret = sb.toString();
        } catch (IOException e) {
            LOGGER.error("File read failed: " + e + "replacedDDoSFile", "readParamsAndReplKeyFromTmp");
            return ret;
        } finally {
            StreamProcUtil.close(reader);
            StreamProcUtil.close(inReaderTemp);
            StreamProcUtil.close(fis);
        }

        return ret;
    }

    /**
     * 获取文件的分隔符
     * 
     * @return fileSeparator String 字符串
     */
    public static String getFileSeparator() {
        String fileSeparator;
        // Reads the same value that File.separator holds.
        Properties properties = System.getProperties();
        fileSeparator = properties.getProperty("file.separator");
        return fileSeparator;
    }

    /**
     * 关闭jvm；
     * @param statusCode 
     */
    public static void shutDownJvm(int statusCode) {
        LOGGER.warn("jvm will be shudown, statusCode: " + statusCode, "shutDownJvm");

        // This file sits at logcenter/conf/silent_install.ini under the user's home folder.
        // Failing to delete it is only logged and does not stop the shutdown.
        String silentProps = System.getProperty("user.home") + File.separator + "logcenter" + File.separator + "conf"
                + File.separator + "silent_install.ini";
        File file = new File(silentProps);
        if (file.exists()) {
            boolean deleted = file.delete();
            if (!deleted) {
                LOGGER.error("del file error.");
            }
        }
        // 删除进程锁临时文件
        RunningLock.getInstance().deleteLockTempFile();
        SystemExitUtil.systemExit(statusCode);
    }
}
