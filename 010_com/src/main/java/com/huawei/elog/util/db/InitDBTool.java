/*
 * Builds a DbScript from a folder of database scripts under the installer base path and hands it
 * to InitSQL, which applies it to the database described by a DataBaseInfo. Each public method
 * picks a folder by database type through a private getter. That getter collects the folder's .sql
 * data files, the create-db and create-table key-value maps and the others.properties files. The
 * update getters keep only data scripts (and, for products, other SQL files) whose file-name
 * version is newer than the given version. InitSQL then runs the database, table and data steps in
 * that order, the product methods add the other SQL step, and any SQLException is turned into an
 * IOException.
 */
package com.huawei.elog.util.db;

import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.util.BubbleSorter;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.DbScript;
import com.huawei.elog.util.InitSQL;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.Sorter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class InitDBTool {
    private static final Logger LOGGER = LoggerFactory.getLogger(InitDBTool.class);

    private static final String CREATE_TABLE = "create-table.properties";

    private static final String CREATE_DB = "create-db.properties";

    private static final String CREATE_OTHERS = "others.properties";

    private static final String MYSQL = "MySQL";

    private static final String SQLSERVER = "Microsoft SQL Server";

    /**
     * The installer's folder (lego.base.path of the install context), read once when the class
     * loads. Script folders are appended to it directly, so it must end with a path separator.
     */
    private static String basePath = ContextUtil.getStrValueFromCtx("lego.base.path");

    /**
     * Steps run database, then tables, then data. A SQLException skips the remaining steps and is
     * logged and rethrown as an IOException; an IOException from reading scripts propagates. Other
     * SQL files are loaded here but fixOtherSQLs is not called.
     */
    public static void updatePlatformDB(DataBaseInfo dbInfor, String ptVersion) throws IOException {
        DbScript dbinit = getPlatformDBUpdate(dbInfor, ptVersion);
        InitSQL init = new InitSQL(dbinit);
        try {
            init.fixDB(dbInfor);
            init.fixTable(dbInfor);
            init.fixData(dbInfor);
        }
        catch (SQLException e) {
            LOGGER.error("modified platform occurs error.", e);
            throw new IOException("modified platform occurs error.", e);
        }
    }

    /**
     * Install path for a product: every script found in its install folder is used with no version
     * filter, and the other SQL files run last. productPath names the folder under Plug-In.
     */
    public static void initProductDB(DataBaseInfo dbInfor, String productPath) throws IOException {
        DbScript dbinit = getProductDBInit(dbInfor, productPath);
        InitSQL init = new InitSQL(dbinit);
        try {
            init.fixDB(dbInfor);
            init.fixTable(dbInfor);
            init.fixData(dbInfor);
            init.fixOtherSQLs(dbInfor);
        }
        catch (SQLException e) {
            LOGGER.error("modified product db occurs error.", e);
            throw new IOException("modified product db occurs error.", e);
        }
    }

    /**
     * Product upgrade: only data and other SQL files whose leading version is above pdVersion are
     * kept. An upgrade from 1.2 runs 1.3_x.sql but skips 1.2_x.sql and 1.1_x.sql, while the
     * create-db and create-table maps are read in full.
     */
    public static void updateProductDB(DataBaseInfo dbInfor, String productPath, String pdVersion) throws IOException {
        DbScript dbinit = getProductDBUpdate(dbInfor, productPath, pdVersion);
        InitSQL init = new InitSQL(dbinit);
        try {
            init.fixDB(dbInfor);
            init.fixTable(dbInfor);
            init.fixData(dbInfor);
            init.fixOtherSQLs(dbInfor);
        }
        catch (SQLException e) {
            LOGGER.error("modified product db occurs error.", e);
            throw new IOException("modified product db occurs error.", e);
        }
    }

    private static DbScript getProductDBUpdate(DataBaseInfo dbInfor, String productId, String pdVersion)
            throws IOException {
        // When the database type matches neither constant, dbFolder stays empty, so the property
        // files are looked up by bare name relative to the working directory.
        String dbFolder = "";
        if (SQLSERVER.equalsIgnoreCase(dbInfor.getDbType())) {
            dbFolder = basePath + "Plug-In/" + productId + "/script/dbscript/update/sqlserver/";
        }
        else if (MYSQL.equalsIgnoreCase(dbInfor.getDbType())) {
            dbFolder = basePath + "Plug-In/" + productId + "/script/dbscript/update/mysql/";
        }
        DbScript dbinit = new DbScript();
        File[] files = getInsertDB(dbFolder);
        dbinit.setDataFiles(filterSqlFiles(files, pdVersion));
        // The casts hold because getKeyValueMap always builds a LinkedHashMap, which keeps the
        // file's line order for the table and database entries.
        dbinit.setTable((LinkedHashMap<String, String>)getKeyValueMap(dbFolder + CREATE_TABLE));
        dbinit.setDb((LinkedHashMap<String, String>)getKeyValueMap(dbFolder + CREATE_DB));
        files = getOtherSQLs(dbFolder);
        dbinit.setOtherFiles(filterSqlFiles(files, pdVersion));
        return dbinit;
    }

    private static DbScript getProductDBInit(DataBaseInfo dbInfor, String productPath) throws IOException {
        String dbFolder = "";
        // This accepts the literal SQLSERVER as well as the constant used by the update methods,
        // and compares against the literal MYSQL.
        if ("SQLSERVER".equalsIgnoreCase(dbInfor.getDbType()) || SQLSERVER.equalsIgnoreCase(dbInfor.getDbType())) {
            dbFolder = basePath + "Plug-In/" + productPath + "/script/dbscript/install/sqlserver/";
        }
        else if ("MYSQL".equalsIgnoreCase(dbInfor.getDbType())) {
            dbFolder = basePath + "Plug-In/" + productPath + "/script/dbscript/install/mysql/";
        }
        DbScript dbinit = new DbScript();
        dbinit.setDataFiles(getInsertDB(dbFolder));
        dbinit.setTable((LinkedHashMap<String, String>)getKeyValueMap(dbFolder + CREATE_TABLE));
        dbinit.setDb((LinkedHashMap<String, String>)getKeyValueMap(dbFolder + CREATE_DB));
        dbinit.setOtherFiles(getOtherSQLs(dbFolder));
        return dbinit;
    }

    private static DbScript getPlatformDBUpdate(DataBaseInfo dbInfor, String ptVersion) throws IOException {
        String dbFolder = "";
        if (SQLSERVER.equalsIgnoreCase(dbInfor.getDbType())) {
            // The platform folder comes from an update.initdb property and is appended to basePath
            // unchanged, so the property value must be a path relative to it.
            dbFolder = basePath + PropertyManager.getProValue("update.initdb.sqlserver");
        }
        else if (MYSQL.equalsIgnoreCase(dbInfor.getDbType())) {
            dbFolder = basePath + PropertyManager.getProValue("update.initdb.mysql");
        }
        DbScript dbinit = new DbScript();
        File[] files = getInsertDB(dbFolder);
        dbinit.setDataFiles(filterSqlFiles(files, ptVersion));
        dbinit.setTable((LinkedHashMap<String, String>)getKeyValueMap(dbFolder + CREATE_TABLE));
        dbinit.setDb((LinkedHashMap<String, String>)getKeyValueMap(dbFolder + CREATE_DB));
        // Other SQL files are taken here without the ptVersion filter that is applied to the data
        // files.
        dbinit.setOtherFiles(getOtherSQLs(dbFolder));
        return dbinit;
    }

    /**
     * Returns the folder's files whose names end with .sql (case-sensitive), sorted by
     * BubbleSorter. A missing or unreadable folder, where listFiles gives null, yields an empty
     * array rather than null, so callers need no null check.
     */
    private static File[] getInsertDB(String dbFolder) {
        File folder = new File(dbFolder);
        File[] files = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file.getName().endsWith(".sql")) {
                    return true;
                }
                return false;
            }

        });
        if (null == files || files.length < 1) {
            return new File[0];
        }
        Sorter<File> sorter = new BubbleSorter<File>();
        sorter.sort(files);
        return files;
    }

    /**
     * Keeps, in input order, the files whose name prefix up to the first underscore is newer than
     * version according to validVersion. With version 1.2, the files 1.1_a.sql, 1.2_b.sql and
     * 1.3_c.sql leave only 1.3_c.sql. Null or empty input gives an empty array.
     */
    private static File[] filterSqlFiles(File[] files, String version) {
        File[] newFiles = null;
        List<File> filesTmp = new ArrayList<File>();
        if ((null != files) && (files.length > 0)) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String fileName = file.getName();
                // Every name must contain an underscore: without one, indexOf gives -1 and
                // substring throws StringIndexOutOfBoundsException. A prefix that is not dotted
                // integers makes validVersion throw NumberFormatException.
                String sqlVersion = fileName.substring(0, fileName.indexOf("_"));
                boolean isNewVersion = validVersion(version, sqlVersion);
                if (isNewVersion) {
                    filesTmp.add(file);
                }
            }
        }
        newFiles = new File[filesTmp.size()];
        for (int i = 0; i < filesTmp.size(); i++) {
            newFiles[i] = filesTmp.get(i);
        }
        return newFiles;
    }

    /**
     * Compares dotted versions numerically, part by part, and is true only if id2 is greater at
     * the first differing part. With id1 "2.9" and id2 "2.10", 9 < 10 gives true. Missing parts
     * count as 0: with id1 "1.2", id2 "1.2.1" gives true. All parts must parse as int.
     */
    private static boolean validVersion(String id1, String id2) {
        boolean newVersion = false;
        String[] oldVersions = id1.split("\\.");
        String[] newVersions = id2.split("\\.");
        int length = Math.max(oldVersions.length, newVersions.length);
        for (int i = 0; i < length; i++) {
            int oldPart = i < oldVersions.length ? Integer.parseInt(oldVersions[i]) : 0;
            int newPart = i < newVersions.length ? Integer.parseInt(newVersions[i]) : 0;
            if (oldPart < newPart) {
                newVersion = true;
                break;
            }
            if (oldPart > newPart) {
                break;
            }
        }
        return newVersion;
    }

    /**
     * Reads a UTF-8 file of key=value lines into an ordered map. A missing file gives an empty
     * map, and a read error is logged and returns the lines read so far instead of throwing.
     */
    private static Map<String, String> getKeyValueMap(String fileName) throws IOException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        BufferedReader bufferReader = null;
        InputStreamReader fileReader = null;
        File file = new File(fileName);
        if (!file.exists()) {
            return map;
        }
        try {
            fileReader = new InputStreamReader(new FileInputStream(file), "utf-8");
            bufferReader = new BufferedReader(fileReader);
            String text = null;
            while ((text = bufferReader.readLine()) != null) {
                // NFKC folds compatibility characters, such as a full-width equals sign or
                // full-width letters, into their plain forms before the = test.
                text = Normalizer.normalize(text, Normalizer.Form.NFKC);
                if (text.contains("=")) {
                    int firstIndex = text.indexOf("=");
                    // Splits at the first = only and trims nothing, so t1=insert into x values
                    // (a=1) maps t1 to everything after the first =. Lines without = are skipped,
                    // and a repeated key keeps its first position but takes the later value.
                    map.put(text.substring(0, firstIndex), text.substring(firstIndex + 1));
                }
            }
        }
        catch (IOException e) {
            LOGGER.error("getKeyValueMap", e);
        }
        finally {
            // The buffered reader is closed first and the underlying reader in a nested finally,
            // so the second close is still attempted if the first one fails.
            try {
                if (bufferReader != null) {
                    bufferReader.close();
                }
            }
            catch (IOException e) {
                LOGGER.error("getKeyValueMap", e);
            }
            finally {
                try {
                    if (fileReader != null) {
                        fileReader.close();
                    }
                }
                catch (IOException e) {
                    LOGGER.error("getKeyValueMap", e);
                }
            }

        }
        return map;
    }

    /**
     * Collects files whose names end with others.properties, such as 1.3_others.properties, sorted
     * like the data files. The version prefix matters only where filterSqlFiles is applied to the
     * result.
     */
    private static File[] getOtherSQLs(String dbFolder) {
        File folder = new File(dbFolder);
        File[] files = folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file.getName().endsWith(CREATE_OTHERS)) {
                    return true;
                }
                return false;
            }

        });
        if (null == files || files.length < 1) {
            return new File[0];
        }
        Sorter<File> sorter = new BubbleSorter<File>();
        sorter.sort(files);
        return files;
    }
}
