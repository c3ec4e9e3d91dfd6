/*
 * Servlet class whose methods build an INI descriptor for an engine package and a library package
 * that sit in one directory. writeNewIniFile derives both zip names from the UpdateModel's mode
 * name and feature versions. It hashes each file with SHA-256 (getFileDetailInfo) and MD5
 * (getFileDetailInfoMD) through BackupCheckKit, then writes the apply, product_enable and package
 * sections. A sign line holds an MD5 digest of the text written so far plus a fixed suffix, and
 * the SHA-256 lines follow it. All four hashes must be computed before the file is opened.
 */
package com.hs.atic.bis.lus.util;

import com.hs.atic.bis.lus.model.FeatureModel;
import com.hs.atic.bis.lus.model.UpdateModel;
import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.util.BackupCheckKit;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.fds.util.FileToolsFactory;
import com.huawei.fds.util.FileUtil;
import com.huawei.fds.util.LineFileWriter;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServlet;

import sun.security.action.GetPropertyAction;

public class DownloadSignature extends HttpServlet {

    /**
     * Case-insensitive: 1 to 64 word characters (letters, digits, underscore).
     */
    public static final String REG_TWO_SIGN_VER = "^(?i)[\\w]{1,64}?$";

    /**
     * Case-insensitive name: up to 16 letters, digits or hyphens, then _, a letter with six digits
     * and two hex digits, then _ with eight digits and two hex digits, optionally repeated once,
     * an optional T, and an optional extension.
     */
    public static final String REG_SIGNATUR_NEW_FILENAME = "^(?i)[a-z0-9-]{1,16}_[a-z][\\d]{6}[a-f\\d]{2}_[\\d]{8}[a-f\\d]{2}(_[\\d]{8}[a-f\\d]{2})?(T|t)?(\\.[a-z0-9]{1,16})?$";

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7659210987938232743L;

    private static final String PRODUCT_ENABLE = "product_enable";

    private static final String APPLY = "apply";

    private static final String APPMATCH = "APPMatch";

    private static final String APPNAME = "AppName";

    private static final String PACKAGE = "package";

    private static final String ENGINE_FILE = "engineFile";

    private static final String SDB_FILE = "sdbFile";

    private static final String SIGN = "sign";

    private static final String ENGINE_FILE_SH = "engineFileSha256";

    private static final String SDB_FILE_SH = "sdbFileSha256";

    /**
     * Appended to the signed text but never written to the file, so a checker must append it too
     * to reproduce the sign value.
     */
    private static final String SIGN_KEY = "engine";

    private final Log      log         = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * libFilePath must end with a separator, since file names are joined to it directly;
     * productVersion and featureMap must be non-null.
     */
    public final boolean writeNewIniFile(UpdateModel updateModel,
                                         String libFilePath,String ipsOfflineIniFileName) {

        boolean isSuccess = false;
        String appMatch = "ENABLE";
        String appNamePostfix = "";
        String appNamePrefix = "IPS ";
        // With an empty postfix, engine version V1 gives "IPS V1".
        String appName = appNamePrefix + getEngineVersion(updateModel)
                         + appNamePostfix;
        List<String> productEnables = new ArrayList<String>();
        productEnables.add("AntiDDoS8030 " + updateModel.getProductVersion().trim());
        productEnables.add("AntiDDoS8080 " + updateModel.getProductVersion().trim());
        productEnables.add("AntiDDoS8160 " + updateModel.getProductVersion().trim());
        

        // 引擎包生成HASH256
        String engineDetail = getFileDetailInfo(
                updateModel, libFilePath, true);
        // 库文件生成HASH256
        String sdbDetail = getFileDetailInfo(
                updateModel, libFilePath, false);

        // 引擎包生成MD5
        String engineDetailMD = getFileDetailInfoMD(
                updateModel, libFilePath, true);
        // 库文件生成MD5
        String sdbDetailMD = getFileDetailInfoMD(
                updateModel, libFilePath, false);
        // null comes only from a hash failure; a missing file gives an empty hash, so the INI is
        // still written in that case.
        if (engineDetail == null || sdbDetail == null
            || engineDetailMD == null || sdbDetailMD == null) {
            return isSuccess;
        }

        LineFileWriter writer = FileToolsFactory
                .getFileWriter(libFilePath+ipsOfflineIniFileName);
        StringBuffer newIniContent = new StringBuffer();
        try {
            // The buffer mirrors each written line with the platform separator; sign is computed
            // from this buffer, not from the file.
            String lineSeparator = AccessController
                    .doPrivileged(new GetPropertyAction(
                            "line.separator"));
            writer.init();
            writer.writeLine("[" + APPLY + "]");
            newIniContent.append("[" + APPLY + "]" + lineSeparator);
            writer.writeLine(APPMATCH + "=" + appMatch);
            newIniContent.append(APPMATCH + "=" + appMatch + lineSeparator);
            writer.writeLine(APPNAME + "=" + appName);
            newIniContent.append(APPNAME + "=" + appName + lineSeparator);
            writer.writeLine("[" + PRODUCT_ENABLE + "]");
            newIniContent.append("[" + PRODUCT_ENABLE + "]" + lineSeparator);
            for (String str : productEnables) {
                writer.writeLine(str);
                newIniContent.append(str + lineSeparator);
            }
            writer.writeLine("[" + PACKAGE + "]");
            newIniContent.append("[" + PACKAGE + "]" + lineSeparator);
            writer.writeLine(ENGINE_FILE + "=" + engineDetailMD);
            newIniContent.append(ENGINE_FILE + "=" + engineDetailMD
                                 + lineSeparator);
            writer.writeLine(SDB_FILE + "=" + sdbDetailMD);
            newIniContent.append(SDB_FILE + "=" + sdbDetailMD
                                 + lineSeparator);

            newIniContent.append(SIGN_KEY);
            // MD5 of the UTF-8 bytes of the three sections followed by the suffix.
            String iniHashCode = FileUtil.hashCodeMD(newIniContent.toString()
                    .getBytes("UTF-8"));

            // Written after the digest, so sign covers neither itself nor the two SHA-256 lines.
            writer.writeLine(SIGN + "=" + iniHashCode);
            writer.writeLine(ENGINE_FILE_SH + "=" + engineDetail);
            writer.writeLine(SDB_FILE_SH + "=" + sdbDetail);
            isSuccess = true;
        }
        catch (UnsupportedEncodingException e) {
            log.error("write unsupportedEncoding error", e);
        }
        catch (IOException e) {
            log.error("write newIni file error", e);
        }
        finally {
            // Runs on every path once the writer exists; an exception leaves isSuccess false.
            writer.dispose();
        }
        return isSuccess;
    }

    /**
     * Takes whichever feature the map iterates first, regardless of its type; an empty map gives
     * "".
     */
    private String getEngineVersion(UpdateModel updateModel) {
        Iterator<FeatureModel> iterator = updateModel.getFeatureMap().values().iterator();
        if (iterator.hasNext()) {
            FeatureModel featureModel = iterator.next();
            return featureModel.getEngineVersion();
        }
        return "";
    }

    private String getLibraryVersion(UpdateModel updateModel) {
        for (FeatureModel featureModel : updateModel.getFeatureMap()
                .values()) {
            // First LIBRARY feature in iteration order; if there is none, the result is "".
            if ("LIBRARY".equalsIgnoreCase(featureModel.getFeatureType())) {
                return featureModel.getFeatureVersion();
            }
        }
        return "";
    }

    private String getEngineFileName(UpdateModel updateModel) {
        // e.g. mode " ABCE " with engine version 2 gives "ABCE_2.zip".
        return updateModel.getModeName().trim() + "_"
               + getEngineVersion(updateModel) + ".zip";
    }

    /**
     * 将换行符替换为下划线，null 返回空串.
     * 
     * @param message
     *            the message
     * @return the cleaned message
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // Keeps a file path from splitting a log entry across lines.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    private String getLibraryFileName(UpdateModel updateModel) {
        // Every uppercase E becomes H, e.g. mode ABCE with library version 3 gives "ABCH_3.zip".
        return updateModel.getModeName().trim().replace('E', 'H') + "_"
               + getLibraryVersion(updateModel) + ".zip";
    }

    /**
     * 获取引擎包或者库的HASH256
     * 
     * @param checkFlag
     *            true 取引擎包，false 取库文件
     * @return 左补0至64位的HASH256，文件不存在时为空串
     */
    public String getFileDetailInfo(UpdateModel updateModel, String libFilePath,
                                     boolean checkFlag) {
        String fileName = "";
        if (checkFlag) {
            fileName = getEngineFileName(updateModel);
        }
        else {
            fileName = getLibraryFileName(updateModel);
        }

        String hashCode = "";
        String str = "";
        File file = new File(libFilePath + fileName);
        if (file.exists()) {
            try {
                hashCode = BackupCheckKit.getFileHash(file);
                int hashCodeLen = hashCode.length();
                // str is always empty, so each pass prepends one 0: a 62-character hash gets two,
                // and 64 or more is left as is.
                for (int i = 0; i < (64 - hashCodeLen); i++) {
                    hashCode = str + "0" + hashCode;
                }
            }
            catch (ConfigBackupException e) {
                log.error("get hashCode failed. file:"
                          + DownloadSignature.getcleanedMessage(file
                                  .toString()) + ", Exception:" + e);
                // null tells writeNewIniFile to stop without creating the file.
                return null;
            }
        }
        return hashCode;
    }

    /**
     * 获取引擎包或者库的MD5
     * 
     * @param checkFlag
     *            true 取引擎包，false 取库文件
     * @return "文件名,MD5"，MD5左补0至32位
     */
    public String getFileDetailInfoMD(UpdateModel updateModel,
                                      String libFilePath, boolean checkFlag) {
        String fileName = "";
        if (checkFlag) {
            fileName = getEngineFileName(updateModel);
        }
        else {
            fileName = getLibraryFileName(updateModel);
        }

        String hashCode = "";
        String str = "";
        File file = new File(libFilePath + fileName);
        if (file.exists()) {
            try {
                hashCode = BackupCheckKit.getFileHashMD(file);
                int hashCodeLen = hashCode.length();
                // Pads to 32 the same way, e.g. a 31-character MD5 gets one leading 0.
                for (int i = 0; i < (32 - hashCodeLen); i++) {
                    hashCode = str + "0" + hashCode;

                }
            }
            catch (ConfigBackupException e) {
                log.error("get hashCode failed. file:"
                          + DownloadSignature.getcleanedMessage(file
                                  .toString()) + ", Exception:" + e);
                return null;
            }
        }
        // A missing file yields just the name and a comma, e.g. "ABCE_2.zip,".
        return fileName + "," + hashCode;
    }

}
