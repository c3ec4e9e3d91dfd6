/*
 * Static helpers that copy, merge and delete files and folders, rewrite key=value configuration
 * files line by line or through java.util.Properties, read and write whole text files in UTF-8,
 * and check install paths and free disk space. The methods that rewrite a file read it fully into
 * memory before opening it for writing, because opening a FileOutputStream truncates it. In most
 * methods an IO failure is logged through LOGGER and swallowed, so callers get partial content, an
 * empty result, null or false instead of an exception. Path checks show message dialogs through
 * OptionPane with text from ResourceManager. Free-space lookups choose a branch from
 * OSUtil.isWindows.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.ui.OptionPane;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static and the class is abstract, so it is used without an instance; calls share
 * no state except LOGGER.
 */
public abstract class FileUtil {
    /** Windows 文件分隔符"\\" **/
    private static final char FILE_SPARATOR_WIN = '\\';

    /** 文件分隔符"/" **/
    private static final char FILE_SPARATOR_OTHER = '/';

    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtil.class);

    /**
     * <pre>
     *      copy 文件/文件夹到新的路径
     *  </pre>
     * @param oldPath 源路径
     * @param newPath 目标路径
     */
    public static void copyFolder(String oldPath, String newPath) {
        // Copies every regular file of oldPath into newPath and recurses into subdirectories, so
        // the whole tree is mirrored; a missing oldPath only logs and returns, and a file of the
        // same name already in newPath is overwritten.
        InputStream sIn = null;
        OutputStream sOut = null;
        File temp = null;

        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                LOGGER.error("Old Path is not exists: ", "copyFolder");
                return;
            }
            // mkdirs returns false when the folder already exists or cannot be made; copying goes
            // on either way, and a failed creation surfaces later as an IOException from
            // FileOutputStream.
            boolean ret = (new File(newPath)).mkdirs(); // 如果文件夹不存在 则建立新文件夹
            LOGGER.info("Create  File: " + ret, "copyFolder");
            // list() returns null when oldPath is a plain file, so a file path copies nothing and
            // only creates newPath as a folder.
            String[] names = oldFile.list();

            if (names != null && names.length != 0) {
                for (int i = 0; i < names.length; i++) {
                    // A separator is added only when oldPath lacks a trailing one, so "src\\" plus
                    // "a.txt" does not gain a doubled separator.
                    if (oldPath.endsWith(File.separator)) {
                        temp = new File(oldPath + names[i]);
                    } else {
                        temp = new File(oldPath + File.separator + names[i]);
                    }

                    if (temp.isFile()) {
                        sIn = new FileInputStream(temp);
                        sOut = new FileOutputStream(newPath + "/" + (temp.getName()));

                        // Copies in 2048-byte chunks; read returns -1 at end of file, and writing
                        // len bytes keeps the last, partly filled chunk from being padded.
                        byte[] buffer = new byte[2048];
                        int len = 0;
                        while ((len = sIn.read(buffer)) != -1) {
                            sOut.write(buffer, 0, len);
                        }
                        sOut.flush();
                        sIn.close();
                        sOut.close();
                        LOGGER.info("Copy  File", "copyFolder");
                    }
                    if (temp.isDirectory()) { // 如果是子文件夹
                        // The recursive call joins with "/" rather than File.separator, which File
                        // also accepts on Windows, so src/a/b maps to dest/a/b.
                        copyFolder(oldPath + "/" + names[i], newPath + "/" + names[i]);
                    }
                }
            }
        } catch (IOException e) {
            // Any IOException ends the whole copy at the current file, leaving the files copied so
            // far in place.
            LOGGER.error("In FileUtil: ", e);
            return;
        } finally {
            StreamProcUtil.close(sIn);
            StreamProcUtil.close(sOut);
        }
    }

    /**
     * <pre>
     *      使用Properties的方式修改db.properties文件
     *  </pre>
     * @param fileName 文件路径
     * @param keys key数组
     * @param values value 数组
     * @throws IOException IOException
     */
    public static void modifyDBPropFileUsingPro(String fileName, String[] keys, String[] values) throws IOException {
        // Merges keys and values into a properties file: existing entries are loaded first so they
        // survive, then the given pairs are set and everything is written back. values needs at
        // least as many entries as keys, since values[i] is read for each key.
        InputStream sIn = null;
        OutputStream sOut = null;

        Properties prop = new Properties();

        try {
            File file = new File(fileName);

            // A missing file is created empty so the FileInputStream below can open it and load
            // yields no entries.
            if (!file.exists()) {
                boolean ret = file.createNewFile();
                LOGGER.debug("create file result: " + ret, "modifyDBPropFileUsingPro");
            }

            sIn = new FileInputStream(file);

            prop.load(sIn);

        } catch (IOException e) {
            // A read failure is only logged; the write step still runs with whatever was loaded,
            // which can replace the file with just the given pairs.
            LOGGER.error("In FileUtil:", e);
        } finally {
            StreamProcUtil.close(sIn);
        }
        try {
            // Opening the stream truncates fileName, so the read above must finish first; store
            // then writes entries in the Properties table's own order rather than the file's,
            // without the old comments and blank lines, under the given comment and a date line.
            sOut = new FileOutputStream(fileName);

            for (int i = 0; i < keys.length; i++) {
                // A duplicate key keeps the value at its last index, e.g. keys {"a","a"} with
                // values {"1","2"} stores a=2.
                prop.setProperty(keys[i], values[i]);
            }
            // 添加注释之后，在写入的时候 默认换行了
            prop.store(sOut, "Update DB value");

        } catch (IOException e) {
            LOGGER.error("In FileUtil:", e);
            return;
        } finally {
            StreamProcUtil.close(sOut);
            sOut = null;
        }
    }

    /**
     * <pre>
     *      使用StringBuilder&replace的方式修改db.properties文件
     *  </pre>
     * @param file db.properties源文件路径
     * @param keys key数组
     * @param values value 数组
     * @param targetFile 指定的db.properties目标输出文件
     */
    public static void modifyDBPropFileUsingStr(String file, String[] keys, String[] values, String targetFile) {
        // Copies file to targetFile line by line in UTF-8, rewriting each line whose key matches
        // as key=value; both may be the same path, because the output is opened only after the
        // whole input is buffered in sb. Example: keys {"db.port"} and values {"3306"} turn
        // "db.port : 5432" into "db.port=3306" and leave "db.portal=1" as it is.
        StringBuilder sb = new StringBuilder();

        BufferedReader bufferReader = null;
        InputStreamReader fileReader = null;
        OutputStreamWriter writer = null;
        FileInputStream fileInStrmTmp = null;
        FileOutputStream fileOutStrmTmp = null;

        try {
            fileInStrmTmp = new FileInputStream(new File(file));
            fileReader = new InputStreamReader(fileInStrmTmp, "utf-8");
            bufferReader = new BufferedReader(fileReader);

            String text = null;

            while ((text = bufferReader.readLine()) != null) {
                for (int i = 0; i < keys.length; i++) {
                    // NFKC folds compatibility forms such as full-width letters into their plain
                    // forms before matching, so "ｄｂ.port=1" is treated as "db.port=1"; because
                    // this runs inside the key loop, an empty keys array leaves every line
                    // unnormalized.
                    text = Normalizer.normalize(text, Normalizer.Form.NFKC);
                    // A key matches a line that starts with the key followed by '=', ':',
                    // whitespace or the line end; once a line is rewritten, a later equal key
                    // rewrites it again, so the last matching key wins.
                    if (text.startsWith(keys[i])
                            && (text.length() == keys[i].length()
                            || "=: \t".indexOf(text.charAt(keys[i].length())) >= 0)) {
                        // The rebuilt line drops the original separator, spacing and old value;
                        // values[i] must exist for every index of keys.
                        text = keys[i] + "=" + values[i];
                    }
                }
                sb.append(text);
                // Every line, the last included, ends with the platform line separator, so a file
                // without a final newline gains one and LF or CRLF endings become the platform's.
                sb.append(System.getProperty("line.separator"));
            }

            // A failure before this point, such as a missing source file, leaves targetFile
            // untouched; failures are only logged.
            fileOutStrmTmp = new FileOutputStream(new File(targetFile));
            writer = new OutputStreamWriter(fileOutStrmTmp, "utf-8");
            writer.write(sb.toString());
            writer.flush();
        } catch (IOException e) {
            LOGGER.error("In FileUtil:", e);
            return;
        } finally {
            StreamProcUtil.close(fileReader);
            StreamProcUtil.close(bufferReader);
            StreamProcUtil.close(fileInStrmTmp);
            StreamProcUtil.close(writer);
            StreamProcUtil.close(fileOutStrmTmp);
        }
    }

    /**
     * <pre>
     *      合并两个文件内容
     *  </pre>
     * @param file 输入文件
     * @param target 输入并输出文件
     */
    public static void combineFile(String file, String target) {
        // Rewrites target as its own lines followed by the lines of file, both decoded as UTF-8;
        // e.g. target "a" and file "b" give target "a" then "b", each ending in the platform line
        // separator.
        BufferedReader sOld1Reader = null;
        BufferedReader sOld2Reader = null;
        OutputStreamWriter sWriter = null;

        FileInputStream fileInStreamTemp1 = null;
        InputStreamReader inStreamReadTemp1 = null;

        FileInputStream fileInStreamTemp2 = null;
        InputStreamReader inStreamReadTemp2 = null;

        StringBuilder sb = new StringBuilder();

        try {
            fileInStreamTemp1 = new FileInputStream(new File(file));
            inStreamReadTemp1 = new InputStreamReader(fileInStreamTemp1, "utf-8");
            sOld1Reader = new BufferedReader(inStreamReadTemp1);

            fileInStreamTemp2 = new FileInputStream(new File(target));
            inStreamReadTemp2 = new InputStreamReader(fileInStreamTemp2, "utf-8");
            sOld2Reader = new BufferedReader(inStreamReadTemp2);

            String text = null;

            // target is read in full before the writer below opens it, because that open truncates
            // it.
            while ((text = sOld2Reader.readLine()) != null) {
                sb.append(text);
                sb.append(System.getProperty("line.separator"));
            }

            while ((text = sOld1Reader.readLine()) != null) {
                sb.append(text);
                sb.append(System.getProperty("line.separator"));
            }

            // If either input fails to open, the exception is logged and target keeps its old
            // content.
            sWriter = new OutputStreamWriter(new FileOutputStream(new File(target)), "utf-8");
            sWriter.write(sb.toString());
            sWriter.flush();
        } catch (IOException e) {
            LOGGER.error("In FileUtil:", e);
            return;
        } finally {
            StreamProcUtil.close(sWriter);
            StreamProcUtil.close(sOld1Reader);
            StreamProcUtil.close(inStreamReadTemp1);
            StreamProcUtil.close(fileInStreamTemp1);
            StreamProcUtil.close(sOld2Reader);
            StreamProcUtil.close(inStreamReadTemp2);
            StreamProcUtil.close(fileInStreamTemp2);
        }
    }

    /**
     * <pre>
     *      删除文件或文件夹（以及其中的文件）
     *  </pre>
     * @param file 源文件
     */
    public static void deleteAllFolder(File file) {
        // Deletes a file, or a folder with everything below it, depth first; a missing path does
        // nothing, and each failed delete is logged at debug level only, so the call gives no sign
        // of failure. The path is made writable before any delete is tried.
        file.setWritable(true);
        // 如果文件存在删除
        if (file.exists()) {
            if (file.isFile()) { // 是文件，直接删除
                boolean ret = file.delete();
                if (!ret) {
                    LOGGER.debug("del file fail...", "deleteAllFolder");
                }
            } else if (file.isDirectory()) { // 是文件夹，删除文件夹下的文件（递归删除）
                // Children go first because a directory can be deleted only once it is empty.
                File[] files = file.listFiles();
                if (file.exists() && files != null && files.length != 0) {
                    for (int i = 0; i < files.length; i++) {
                        deleteAllFolder(files[i]);
                    }
                }
            }
            // After the file branch the file is already gone, so !file.exists() short-circuits and
            // no second delete runs; for a directory this removes the now-empty folder.
            boolean ret = !file.exists() || file.delete();
            if (!ret) {
                LOGGER.debug("del file fail...", "deleteAllFolder");
            }
        }
    }

    /**
     * <pre>
     *      删除文件夹下的所有文件夹及文件
     *  </pre>
     * @param file 源文件夹
     */
    public static void deleteAllFilesInFolder(File file) {
        // Empties a folder but keeps the folder itself, removing each child file or subfolder
        // through deleteAllFolder; a plain file or a missing path is left untouched.
        file.setWritable(true);
        if (file.exists()) {
            if (file.isFile()) {
                return;
            } else if (file.isDirectory()) { // 是文件夹，删除文件夹下的文件（递归删除）
                File[] files = file.listFiles();
                if (file.exists() && files != null && files.length != 0) {
                    for (int i = 0; i < files.length; i++) {
                        deleteAllFolder(files[i]);
                    }
                }
            }
        }
    }

    /**
     * <pre>
     *      如果文件存在，将其设为可写（不删除文件）
     *  </pre>
     * @param fileName 文件路径
     * @throws IOException IOException
     */
    public static void deleteFile(String fileName) throws IOException {
        // A missing file is ignored, and nothing in this body throws the declared IOException.
        File file = new File(fileName);
        if (file.exists()) {
            file.setWritable(true);
        }
    }

    /**
     * <pre>
     *      读取INI文件中的属性名称（字段）
     *  </pre>
     * @param file 指定的ini文件路径
     * @return keys keys列表
     * @throws IOException IOException
     */
    public static List<String> getContentFromIni(String file) throws IOException {
        // Returns each non-blank line trimmed and in file order, without splitting key from value;
        // e.g. "  a=1 " gives "a=1". A missing file gives an empty list, and a read error returns
        // the lines read so far instead of throwing.
        BufferedReader sOld1Reader = null;
        List<String> keys = new ArrayList<String>();

        try {
            File f = new File(file);
            if (f.exists()) {
                sOld1Reader = new BufferedReader(new InputStreamReader(new FileInputStream(f), "utf-8"));
                String text = null;
                while ((text = sOld1Reader.readLine()) != null) {
                    if (text.trim().length() > 0) {
                        keys.add(text.trim());
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.error("In FileUtil:", e);
            return keys;
        } finally {
            StreamProcUtil.close(sOld1Reader);
            sOld1Reader = null;
        }
        return keys;
    }

    /**
     * 功能描述 从给定的文件中读取配置信息
     * @param filePath 配置文件路径
     * @return 配置信息
     */
    public static Properties getProportyFromFile(String filePath) {
        // Loads filePath with Properties.load(InputStream), which decodes bytes as ISO 8859-1; a
        // missing or unreadable file is logged and gives an empty or partly filled Properties,
        // never null.
        Properties prop = new Properties();
        File file = new File(filePath);
        BufferedInputStream bis = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            prop.load(bis);
        } catch (FileNotFoundException e) {
            LOGGER.error("get context source file occurs error.", e);
        } catch (IOException e) {
            LOGGER.error("get context source file occurs error.", e);
        } finally {
            StreamProcUtil.close(bis);
            StreamProcUtil.close(fis);
        }
        return prop;
    }

    /**
     * 功能描述 将配置信息存到一个指定的文件中
     * @param filePath 文件路径
     * @param props 配置信息
     * @return 操作是否成功
     */
    public static boolean saveProporty2File(String filePath, Properties props) {
        // Overwrites filePath with props under a fixed header comment and returns false only when
        // opening or writing fails; the date line that Properties.store adds makes two saves of
        // the same data differ.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            props.store(fos, "Copyright (c) Example Org");
        } catch (FileNotFoundException e) {
            LOGGER.error("save property to file occurs error.", e);
            return false;
        } catch (IOException e) {
            LOGGER.error("save property to file occurs error.", e);
            return false;
        } finally {
            StreamProcUtil.close(fos);
        }
        return true;
    }

    /**
     * <pre>
     *      删除config.ini中包含指定jar名称的行
     *  </pre>
     * @param keys jar名称列表
     */
    public static void deleteConfigIniLine(List<String> keys) {
        // Reads config.ini below the install path held in InstallContext, drops every line that
        // contains any of keys as a substring and writes the rest back to the same file. Matching
        // is by substring, so key "a.jar" also drops a line naming "data.jar", and an empty key
        // drops every line.
        StringBuilder sb = new StringBuilder();
        // 得到最上层安装目录
        ContextPropVal installPath = InstallContext.getInstance().getPropertyMap()
            .getProp("lego.base.installpath");
        // The path is joined with "/" whatever the platform.
        String fileName = installPath.getValue().toString() + "/Runtime/LegoRuntime/configuration/config.ini";

        BufferedReader old1Reader = null;
        OutputStreamWriter writer = null;
        try {
            old1Reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(fileName)), "utf-8"));

            String text = null;

            while ((text = old1Reader.readLine()) != null) {
                // Kept lines are written back in their NFKC-normalized form, not as they were
                // stored.
                text = Normalizer.normalize(text, Normalizer.Form.NFKC);

                boolean contains = false;
                // The loop does not stop at the first hit; any single match is enough to drop the
                // line.
                for (String jarName : keys) {
                    if (text.contains(jarName)) {
                        contains = true;
                    }
                }
                if (!contains) {
                    sb.append(text);
                    sb.append(System.getProperty("line.separator"));
                }
            }

            // The file is reopened only after every line is buffered, since the open truncates it;
            // an empty keys list still rewrites it with normalized text and platform line
            // separators.
            writer = new OutputStreamWriter(new FileOutputStream(new File(fileName)), "utf-8");
            writer.write(sb.toString());
            writer.flush();

        } catch (IOException e) {
            LOGGER.error("In FileUtil:", e);
            return;
        } finally {
            StreamProcUtil.close(old1Reader);
            StreamProcUtil.close(writer);
        }
    }

    /**
     * <pre>
     *      修改db.conf文件内容
     *  </pre>
     * @param array 数组
     * @throws IOException IOException
     * @throws DocumentException DocumentException
     */
    public static void changeDBConf(String[] array) throws IOException, DocumentException {
        // Reads the install base from the path attribute of the first /install/installpath element
        // in an XML file under WindowUtil.getInstallPath(), then rewrites db.conf below it.
        // array[0] is written as the user name, array[1] as the password, array[2] and array[3]
        // into the URL, and the schema is always set to "dbo". Unlike most methods here, failures
        // reach the caller as exceptions.
        SAXReader sreader = new SAXReader();
        sreader.setEntityResolver(new IgnoreDTDEntityResolver());
        Document document = sreader.read(new File(WindowUtil.getInstallPath() + "/ddosCollectorInstalled.xml"));
        List<Element> list = document.selectNodes("/install/installpath");
        // get(0) throws IndexOutOfBoundsException when the XML holds no installpath element.
        Element element = list.get(0);
        String basePath = element.attributeValue("path");

        // The conf path is joined with backslashes.
        File file = new File(basePath + "\\antiddos_collector\\conf\\db.conf");
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
        BufferedWriter out = null;
        String str = "";
        String prefix = "";
        String link = "";
        StringBuilder sb = new StringBuilder();
        boolean found = false;
        try {
            while ((str = reader.readLine()) != null) {
                // prefix is everything up to and including the first '='; a line without '=' gives
                // indexOf -1, so prefix is "" and the line is kept unchanged. Example:
                // "DB_URL=old" gives prefix "DB_URL=".
                prefix = str.substring(0, str.indexOf("=") + 1);
                if ("DB_UserName=".equals(prefix)) {
                    link = "DB_UserName=" + array[0];
                    found = true;
                } else if ("DB_PassWord=".equals(prefix)) {
                    link = prefix + array[1];
                } else if ("DB_Schema=".equals(prefix)) {
                    link = prefix + "dbo";
                } else if ("DB_URL=".equals(prefix)) {
                    // Example: array[2] "db1" and array[3] "3306" give a DB_URL ending in
                    // "//db1:3306/collector"; the old URL is discarded entirely.
                    link = prefix + "jdbc:mysql://" + array[2] + ":" + array[3] + "/collector";
                } else {
                    link = str;
                }
                sb.append(link).append(System.getProperty("line.separator"));
            }
            // The file is rewritten only when a DB_UserName= line was seen, so a db.conf without
            // one stays untouched even if other keys matched.
            if (found) {
                out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "utf-8"));
                out.write(sb.toString());
                out.flush();
            }
        } finally {
            StreamProcUtil.close(reader);
            StreamProcUtil.close(out);
        }
    }

    /**
     * 将windows下面的文件分隔符"\\"替换成"/" 
     * @param path 源文件路径
     * @return 替换后的路径
     */
    public static String formatFileSeparator(String path) {
        // Example: "C:\\logs\\a.txt" becomes "C:/logs/a.txt"; a null path throws
        // NullPointerException.
        return path.replace(FILE_SPARATOR_WIN, FILE_SPARATOR_OTHER);
    }

    /**
     * 功能描述 读取给定文件的全部内容
     * @param f 文件
     * @return 文件的全部内容，文件不存在时返回null
     */
    public static String getContentFromFile(File f) {
        // Returns null for a missing file but "" for an empty one; every line is followed by '\n',
        // so CRLF endings become LF and a final newline is always present. An IOException mid-read
        // returns the text read so far.
        if (!f.exists()) {
            return null;
        }
        BufferedReader in = null;
        StringBuffer content = new StringBuffer();
        String line = null;

        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(f), "utf-8"));
            while ((line = in.readLine()) != null) {
                content.append(line);
                content.append('\n');
            }
        } catch (IOException e) {
            LOGGER.error("get context source file occurs error.", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
        }
        return content.toString();
    }

    /**
     * 读取文件
     * 
     * @param f File
     * @return 文件内容，文件不存在时返回null
     */
    public static String readFile(File f) {
        // Works like getContentFromFile but also accepts null and ends each line with
        // CommonUtil.WRAP_CHAR; the log line masks the file name.
        if ((null == f) || !f.exists()) {
            LOGGER.warn("File is not exist, file: " + (null == f ? "null" : "..."), "readFile");
            return null;
        }
        StringBuffer sb = new StringBuffer();
        InputStreamReader isr = null;
        BufferedReader br = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            isr = new InputStreamReader(fis, "UTF-8");
            br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append(CommonUtil.WRAP_CHAR);
            }
        } catch (IOException e) {
            LOGGER.error("readFile", e);
        } finally {
            // Closing the BufferedReader also closes the streams it wraps, so the later closes of
            // isr and fis have no further effect.
            if (null != br) {
                try {
                    br.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
            if (null != isr) {
                try {
                    isr.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 写入文件，文件不存在时先创建
     * 
     * @param f 文件
     * @param content 内容
     */
    public static void writeFile(File f, String content) {
        // Creation is tried only for a missing file; a failure is logged and the write still runs,
        // so opening the FileOutputStream decides the outcome. content replaces the old text
        // rather than being appended.
        if (!f.exists()) {
            boolean created = false; 
            try {
                created = f.createNewFile();
                if (!created) {
                    LOGGER.error("create file error, file: ...", "writeFile");
                }
            } catch (IOException e) {
                LOGGER.error("writeFile", e);
            }
        }
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        try {
            fos = new FileOutputStream(f);
            // Encoded as UTF-8 whatever the platform default charset.
            osw = new OutputStreamWriter(fos, "UTF-8");
            osw.write(content);
            osw.flush();
        } catch (IOException e) {
            LOGGER.error("writeFile", e);
        } finally {
            if (osw != null) {
                try {
                    osw.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
        }
    }

    /**
     * 功能描述 向给定的文件中写入内容
     * @param file 需要写入的文件
     * @param content 需要写入的内容
     */
    public static void writeContent2File(File file, String content) {
        // Unlike writeFile, a missing file is not created and the call does nothing; an existing
        // file is replaced with content in UTF-8.
        if (!file.exists()) {
            return;
        }
        OutputStreamWriter fw = null;
        BufferedWriter output = null;
        try {
            fw = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
            output = new BufferedWriter(fw);
            output.write(content);
            // Closing here flushes the buffered text; the closes in finally then act on writers
            // already closed, which has no effect.
            output.close();
        } catch (IOException e) {
            LOGGER.error("write context to file occurs error.", e);
        } finally {
            if (null != output) {
                try {
                    output.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
            if (null != fw) {
                try {
                    fw.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
        }
    }

    /**
     * 将属性字符串解析为属性集合
     * @param fileContent 属性字符串
     * @return 属性集合，输入为null时返回null
     */
    public static Properties pass2PropertiesFromContent(String fileContent) {
        // Parses key=value text held in a string: null gives null, while "" gives an empty
        // Properties.
        if (null == fileContent) {
            return null;
        }
        Properties storageValues = new Properties();
        InputStream fis = null;
        try {
            fis = new ByteArrayInputStream(fileContent.getBytes("UTF-8"));
            storageValues.load(fis);
        } catch (IOException e) {
            LOGGER.error("occurs io error.", e);
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
        }
        return storageValues;
    }

    /**
     * 从指定路径的文件读取属性集合
     * @param filePath 文件路径
     * @return 属性集合
     */
    public static Properties pass2PropertiesByPath(String filePath) {
        // Unlike pass2PropertiesFromContent, a null argument gives an empty Properties rather than
        // null; a missing or unreadable file is logged and also gives an empty or partly loaded
        // set.
        Properties storageValues = new Properties();
        if (null == filePath) {
            return storageValues;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            storageValues.load(fis);
        } catch (IOException e) {
            LOGGER.error("parse properties by path occurs error: ", e);
        } finally {
            StreamProcUtil.close(fis);
        }
        return storageValues;
    }

    /**
     * 复制文件，目标文件不存在时先创建
     * @param fromFileName 源文件
     * @param toFileName 目标文件
     */
    public static void copyFile(String fromFileName, String toFileName) {
        // Null or empty names make the call a no-op.
        if (fromFileName == null || fromFileName.length() <= 0 || toFileName == null || toFileName.length() <= 0) {
            return;
        }
        File fromFile = new File(fromFileName);
        File toFile = new File(toFileName);
        // Parent folders and an empty target are created before the source is checked, so when
        // fromFileName is not a regular file the target is left as a new empty file, or unchanged
        // if it existed.
        if (!toFile.exists()) {
            try {
                if (!toFile.getParentFile().exists()) {
                    boolean dirCreated = toFile.getParentFile().mkdirs();
                    LOGGER.debug("file is not exist, file: {} ,create result: {}", "...", dirCreated);
                }
                boolean created = toFile.createNewFile();
                LOGGER.debug("file is not exist, file: {} ,create result: {}", "...", created);
            } catch (IOException e) {
                LOGGER.error("In FileUtil : copyFile IOException", e);
            }
        }
        if (fromFile.isFile()) {
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(fromFile);
                // Opening toFile truncates it, so the copy replaces any old content; data moves in
                // 4096-byte chunks, with the final partial chunk written at its real length.
                fos = new FileOutputStream(toFile);
                byte[] buffer = new byte[4096];
                int bytesRead = 0;
                // 循环复制
                while ((bytesRead = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
            } catch (FileNotFoundException e) {
                // The message masks both file names and is logged at info level; the exception
                // itself is not logged.
                String logMessage = new StringBuilder()
                    .append("FileNotFoundException : The file(s) below not found while copying : ")
                    .append(System.getProperty("line.separator")).append("...").append(" or ").append("xxx").toString();
                LOGGER.info("logMessage:" + logMessage, "copyFile");
            } catch (IOException e) {
                LOGGER.error("IOException", e);
            } finally {
                StreamProcUtil.close(fos);
                StreamProcUtil.close(fis);
            }
        }
    }

    /**
     * 目录验证
     * 
     * @param inputStr 目录
     * @param pathName 目录名称
     * @param container 容器
     * @param isLinux 是否Linux环境
     * @return 目录是否有效
     */
    public static boolean testPathValid(CharSequence inputStr, final String pathName, final WizardDialog container,
            boolean isLinux) {
        // 转换为正常显示内容
        String normalizeInputStr = Normalizer.normalize(inputStr, Normalizer.Form.NFKC);
        // On Linux the part of the path before "/LogCenter" must exist or be creatable with one
        // mkdir; on Windows the first character must match a drive root and the whole path must
        // fit a pattern. Every false result is preceded by a message dialog naming pathName.
        if (isLinux) {
            try {
                // Cuts the path at "/LogCenter", e.g. "/opt/app/LogCenter/logs" becomes
                // "/opt/app"; when "/LogCenter" is absent, substring throws
                // StringIndexOutOfBoundsException, which the RuntimeException clause passes on to
                // the caller.
                normalizeInputStr = normalizeInputStr.substring(0,
                        normalizeInputStr.indexOf("/LogCenter"));
                File installPath = new File(normalizeInputStr);
                // 目录或文件存在退出
                if (installPath.exists()) {
                    return true;
                } else {
                    // mkdir creates only the last level, so "/opt/app" cannot be made when "/opt"
                    // is missing, and the NODISKPATH dialog is shown.
                    boolean isCreateSuc = installPath.mkdir();
                    // 如果创建成功
                    if (isCreateSuc) {
                        return true;
                    }
                    // 磁盘中无此路径, 告知安装器
                    OptionPane.showInfoDialog(ResourceManager.getString("VSM.EXTEND.ELOG.MESSAGE.NODISKPATH",
                            pathName));
                    return false;
                }
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // 磁盘中无此路径, 告知安装器
                OptionPane.showInfoDialog(ResourceManager.getString("VSM.EXTEND.ELOG.MESSAGE.NODISKPATH",
                        pathName));
                return false;
            }
        } else {
            try {
                File[] roots = File.listRoots();
                if (null == roots) {
                    LOGGER.error("roots is null.");
                    return false;
                }
                LOGGER.debug("roots size: " + roots.length, "testPathValid");
                // 输入首字母与盘符首字母不相同
                int j = 0;
                // Compares against each root's first character both as is and lower-cased, so root
                // "C:\\" accepts 'C' and 'c'; an empty input makes charAt throw, which is only
                // logged, so the pattern check below still runs and rejects it.
                char inputChar = inputStr.charAt(0);
                for (; j < roots.length; j++) {
                    if ((inputChar == roots[j].toString().toCharArray()[0])
                            || (inputChar == roots[j].toString().toLowerCase(Locale.getDefault()).toCharArray()[0])) {
                        LOGGER.debug("break for...", "testPathValid");
                        break;
                    }
                }
                // 磁盘中无此路径, 告知安装器
                if (j == roots.length) {
                    OptionPane.showInfoDialog(ResourceManager.getString("VSM.EXTEND.ELOG.MESSAGE.NODISKPATH",
                            pathName));
                    return false;
                }
            } catch (Exception e) {
                LOGGER.error("testPathValid", e);
            }
            
            inputStr = Normalizer.normalize(inputStr, Normalizer.Form.NFKC);
            // 检查目录命名有效性
            String patternStr = "([a-zA-Z])(\\:)((\\\\)([A-Za-z0-9\\-\\_])*)+";
            Pattern pattern = Pattern.compile(patternStr, Pattern.COMMENTS);
            Matcher matcher = pattern.matcher(inputStr);
            boolean matchFound = matcher.matches();
            // 磁盘中不合法路径
            if (!matchFound) {
                OptionPane.showInfoDialog(ResourceManager.getString("VSM.EXTEND.ELOG.MESSAGE.ERRPATH",
                        pathName));
                return false;
            }
            return true;
        }
    }

    /**
     * 获取磁盘剩余空间大小（GB）
     * 
     * @param path
     *            路径
     * @return 剩余空间大小
     */
    public static double getDiskFreeSize(String path) {
        // Both branches return the free space from File.getFreeSpace divided by 1.073741824E09,
        // e.g. 2147483648 free bytes give 2.0.
        if (OSUtil.isWindows()) {
            return getDiskFreeSize4Windows(path);
        } else {
            return getDiskFreeSize4Linux(path);
        }
    }

    /**
     * 获取Windows下磁盘剩余空间大小（GB）
     * 
     * @param path
     *            路径
     * @return 剩余空间大小
     */
    private static double getDiskFreeSize4Windows(String path) {
        // Only path.charAt(0) is used, compared case-insensitively with the first character of
        // each root's canonical path; no matching root, or a null root list, gives 0, and an empty
        // path throws StringIndexOutOfBoundsException.
        double diskFreeSpace = 0;
        char driveChar = path.charAt(0);
        File[] disks = File.listRoots();
        if (null == disks) {
            LOGGER.error("getDiskFreeSize4Windows error, disks is null.");
            return diskFreeSpace;
        }
        int diskNumber = disks.length;
        for (int i = 0; i < diskNumber; i++) {
            File disk = disks[i];
            try {
                char diskChar = disk.getCanonicalPath().charAt(0);
                if (Character.toUpperCase(diskChar) == Character.toUpperCase(driveChar)) {
                    // A long byte count divided by a double gives a fractional result, e.g.
                    // 536870912 bytes give 0.5.
                    diskFreeSpace = disk.getFreeSpace() / 1.073741824E09;
                    break;
                }
            } catch (IOException e) {
                LOGGER.error("path wrong", e);
            }
        }
        return diskFreeSpace;
    }

    /**
     * 获取Linux下磁盘剩余空间大小（GB）
     * 
     * @param path
     *            路径
     * @return 剩余空间大小
     */
    private static double getDiskFreeSize4Linux(String path) {
        double diskFreeSpace = 0;
        // 路径分隔符处理
        String filePath = path;
        if (StringUtils.isNotEmpty(filePath)) {
            // Backslashes become File.separator so a path written with Windows separators can be
            // looked up on this system.
            filePath = filePath.replace("\\", File.separator);
        }
        File checkPath = new File(filePath);
        // 向上查找第一个存在的目录
        while (true) {
            if (checkPath.exists()) {
                break;
            }
            checkPath = checkPath.getAbsoluteFile().getParentFile();
        }

        diskFreeSpace = checkPath.getFreeSpace() / 1.073741824E09;

        return diskFreeSpace;
    }

    /**
     * Windows下将路径中的"\\"替换为系统文件分隔符
     * 
     * @param path 路径
     * @return 处理后的路径
     */
    public static String parseSeparator4Linux(String path) {
        // Replacement happens only on Windows; on other systems, and for null or empty input, the
        // path is returned as given.
        String str = path;
        if (StringUtils.isNotEmpty(str) && OSUtil.isWindows()) {
            str = str.replace("\\", File.separator);
        }
        return str;
    }

    /**
     * 文件重命名操作辅助
     * 
     * @param oldFile 操作文件
     * @param dest 目标
     * @return 操作是否成功
     */
    public static boolean fileRename(File oldFile, File dest) {
        // Returns false both when oldFile is missing and when File.renameTo fails; renameTo's
        // behavior, such as across file systems or onto an existing dest, depends on the platform.
        if (oldFile.exists()) {
            boolean renamed = oldFile.renameTo(dest);
            return renamed;
        } else {
            return false;
        }
    }

    /**
     * 处理盘符必须为大写
     * 
     * @param path path
     * @return 处理后的path
     */
    public static String parseCapitalDisk(String path) {
        // Returns the form from File.getCanonicalPath, which is absolute with "." and ".."
        // segments resolved; when that throws, the input is returned unchanged and the error is
        // logged.
        File file = new File(path);
        String result;
        try {
            result = file.getCanonicalPath();
        } catch (IOException e) {
            result = path;
            LOGGER.error("parse capital disk occurs error.", e);
        }
        return result;
    }
}
