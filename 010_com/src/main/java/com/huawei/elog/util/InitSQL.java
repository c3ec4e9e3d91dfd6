/*
 * Creates databases, tables and seed data from the scripts held in a DbScript. fixDB creates each
 * database named in the script's name-to-SQL map that dbExist reports missing. fixTable creates
 * each missing table on a connection to its own database. fixData runs each data file as one batch
 * against the database named in the file name. Because tables and data need a reachable database,
 * fixDB has to run before fixTable and fixData. fixOtherSQLs and getOtherSQLFilesList split
 * multi-line scripts by a terminator kept in the static suffix field, and that field's value is
 * shared across every instance and call.
 */
package com.huawei.elog.util;

import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.common.StreamProcUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DbScript passed in is read through dbinit by fixDB, dropDB, fixOtherSQLs and fixTable
 * without a null check, so a null script makes them throw NullPointerException on first use;
 * fixData returns early instead, and fixSql does not read it.
 */
public class InitSQL {

    /**
     * 数据库系统：MySQL
     */
    private static final String MYSQL = "MySQL";

    /**
     * 数据库系统：SqlServer
     */
    private static final String SQLSERVER = "Microsoft SQL Server";

    /**
     * 默认的分隔符
     */
    private static final String MYSQL_DEFAULT_SUFFIX = ";";

    /**
     * 后缀
     */
    private static String suffix = MYSQL_DEFAULT_SUFFIX;

    /**
     * MySQL: 分隔符关键字定义
     */
    private static final String MYSQL_KEYWORD_DELIMITER = "DELIMITER";

    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(InitSQL.class);

    /**
     * DbScript
     */
    private DbScript dbinit = null;

    /**
     * constructor<br>
     * 
     * @param dbinit DbScript
     */
    public InitSQL(DbScript dbinit) {
        this.dbinit = dbinit;
    }

    /**
     * 初始化数据库<br>
     * 
     * @param dbInfor DataBaseInfo
     * @throws SQLException sql exception
     */
    public void fixDB(DataBaseInfo dbInfor) throws SQLException {
        // A null info, db type, factory result or connection ends the call with nothing done; the
        // connection is opened through connection(dbInfor, false) rather than connectionDB, so it
        // is not tied to any of the databases about to be created.
        Connection conn = null;
        Statement pst = null;
        if (null == dbInfor || null == dbInfor.getDbType()) {
            return;
        }

        IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfor);
        if (null == dbConnection) {
            return;
        }

        conn = dbConnection.connection(dbInfor, false);
        if (null == conn) {
            LOGGER.error("Create DB error, conn is null.", "fixDB");
            return;
        }

        try {
            Map<String, String> createDBMap = dbinit.getDb();
            Iterator<Entry<String, String>> entry = createDBMap.entrySet().iterator();
            while (entry.hasNext()) {
                Entry<String, String> ent = entry.next();
                String key = ent.getKey();
                // Keys of dbinit.getDb() are database names and values their create SQL. Only
                // names that dbExist reports as missing are created, so names already present
                // are left alone on repeated runs.
                if (!dbConnection.dbExist(dbInfor, key)) {
                    // Each missing database gets a new statement that is closed right after; pst
                    // keeps the last one, so the finally block closes it again, which JDBC treats
                    // as a no-op for a closed Statement.
                    pst = conn.createStatement();
                    if (pst != null) {
                        pst.executeUpdate(ent.getValue());
                        pst.close();
                    }
                }
            }
        } catch (SQLException e) {
            // One SQLException stops the loop, so names later in the map are not created; it is
            // logged and not rethrown, while an exception from closing in finally does leave the
            // method.
            LOGGER.error("Create DB error" + e, "fixDB");
        } finally {
            try {
                if (pst != null) {
                    pst.close();
                }
            } finally {
                // The nested finally closes the connection even if closing the statement throws.
                conn.close();
            }
        }
    }

    /**
     * 删除数据库<br>
     * 
     * @param dbInfor DataBaseInfo
     * @throws SQLException sql exception
     */
    public void dropDB(DataBaseInfo dbInfor) throws SQLException {
        // Walks the same name map as fixDB on a connection opened without a database name, checks
        // each name with dbExist and logs the map value for every name that exists.
        if (null == dbInfor || null == dbInfor.getDbType()) {
            return;
        }

        Connection conn = null;
        Statement pst = null;

        IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfor);
        if (null == dbConnection) {
            return;
        }
        conn = dbConnection.connection(dbInfor, false);
        if (null == conn) {
            LOGGER.error("dropDB error,conn is null.");
            return;
        }

        try {
            Map<String, String> createDBMap = dbinit.getDb();
            Iterator<Entry<String, String>> entry = createDBMap.entrySet().iterator();
            while (entry.hasNext()) {
                Entry<String, String> ent = entry.next();
                String key = ent.getKey();
                String value = ent.getValue();
                LOGGER.debug("dbName Valid:" + key, "dropDB");
                if (dbConnection.dbExist(dbInfor, key)) {
                    pst = conn.createStatement();
                    if (null != pst) {
                        LOGGER.debug("DB " + key + "is exsist, Drop SQL :" + value, "dropDB");
                        pst.close();
                    }
                }
            }
        } catch (SQLException e) {
            LOGGER.error("drop DB error" + e, "dropDB");
        } finally {
            try {
                if (pst != null) {
                    pst.close();
                }
            } finally {
                conn.close();
            }
        }
    }

    /**
     * 初始化数据表<br>
     * 
     * @param dbInfor DataBaseInfo
     * @throws SQLException sql exception
     */
    public void fixData(DataBaseInfo dbInfor) throws SQLException {
        // Only the files from getDataFiles are read; a null script or a null or empty file array
        // returns before any connection is opened.
        DbScript dbscriptTmp = dbinit;
        if (null == dbscriptTmp) {
            return;
        }
        File[] insertDataFile = dbscriptTmp.getDataFiles();
        Connection conn = null;
        Statement st = null;
        String dbName = null;
        if (null == insertDataFile || insertDataFile.length == 0) {
            return;
        }

        try {
            for (File file : insertDataFile) {
                String name = file.getName();
                name = Normalizer.normalize(name, Normalizer.Form.NFKC);
                // The target database is the text between the first "_" and the first ".sql":
                // "01_elog.sql" gives index1 2, index2 7 and dbName "elog". A name with no "_"
                // starts at 0, and one with no ".sql" throws StringIndexOutOfBoundsException,
                // which the SQLException catch does not handle.
                int index1 = name.indexOf("_");
                int index2 = name.indexOf(".sql");
                dbName = name.substring(index1 + 1, index2);
                // A new connection is opened per file; a null one means the database can't be
                // reached, and the file is skipped.
                conn = getDbConnection(dbInfor, dbName);

                if (null != conn) {
                    int count = 0;
                    List<String> sqls = getInsertList(file);
                    // An empty file, or one that could not be read, closes its connection and is
                    // skipped without creating a statement.
                    if (sqls.size() < 1) {
                        conn.close();
                        continue;
                    }
                    st = conn.createStatement();
                    // Each line that is non-blank after NFKC is one statement of the batch. The count
                    // restarts at 0 for each file.
                    for (String sql : sqls) {
                        if (null == sql) {
                            continue;
                        }
                        sql = Normalizer.normalize(sql, Normalizer.Form.NFKC);
                        if (sql.trim().length() > 0) {
                            st.addBatch(sql);
                            LOGGER.debug(" Count:" + count++, "fixData");
                        }
                    }
                    // All lines of one file go in a single executeBatch; a failing statement
                    // raises SQLException, which is caught outside the loop and so ends processing
                    // of all remaining files.
                    st.executeBatch();
                    st.close();
                    conn.close();
                }
            }
        } catch (SQLException e) {
            LOGGER.error("drop DB error" + e, "dropDB");
        } finally {
            try {
                if (null != st) {
                    st.close();
                }
            } finally {
                // conn still refers to the last file's connection, which the normal path has
                // already closed; closing a closed Connection is a no-op in JDBC.
                if (null != conn) {
                    conn.close();
                }
            }
        }
    }

    /**
     * Returns null, after logging, when the factory or connectionDB yields null; every caller
     * treats null as "skip this file".
     */
    private Connection getDbConnection(DataBaseInfo dbInfor, String dbName) {
        Connection conn = null;

        IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfor);
        if (null != dbConnection) {
            conn = dbConnection.connectionDB(dbInfor, dbName);
        }

        if (null == conn) {
            LOGGER.error("DB :" + dbName + "is not exsist, need not to excute sql ",
                    "fixSql");
        }

        return conn;
    }

    /**
     * 执行初始化的insert sql<br>
     * 
     * @param dbInfor DataBaseInfo
     * @param sqlFile File
     * @throws SQLException sql exception
     */
    public void fixSql(DataBaseInfo dbInfor, List<File> sqlFile) throws SQLException {
        // Every file in the list uses dbInfor.getDbName(), so one new connection to that single
        // database is opened per file and closed before the next.
        Connection conn = null;
        Statement st = null;

        if (null == sqlFile || null == dbInfor || null == dbInfor.getDbType()) {
            return;
        }

        try {
            for (File file : sqlFile) {
                String dbName = dbInfor.getDbName();
                conn = getDbConnection(dbInfor, dbName);
                if (null == conn) {
                    continue;
                }

                int count = 0;
                List<String> sqls = getInsertList(file);
                // getInsertList returns an empty list for an empty file and also for an unreadable
                // one, so both are skipped the same way.
                if (sqls.size() < 1) {
                    conn.close();
                    continue;
                }

                st = conn.createStatement();

                for (String sql : sqls) {
                    sql = Normalizer.normalize(sql, Normalizer.Form.NFKC);
                    if (sql.trim().length() > 0) {
                        LOGGER.debug(" Count:" + count++, "fixSql");
                    }
                }

                st.close();
                conn.close();
            }
        } catch (SQLException e) {
            LOGGER.error("SQL error", "fixSql");
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
            } finally {
                if (conn != null) {
                    conn.close();
                }
            }
        }
    }

    /**
     * 执行剩下的SQL,如创建视图,函数,存储过程,触发器等<br>
     * 
     * @param dbInfor DataBaseInfo
     * @throws SQLException sql exception
     */
    public void fixOtherSQLs(DataBaseInfo dbInfor) throws SQLException {
        // Each file gets its own connection and statement, and the per-file finally block closes
        // them; an IOException is logged and the loop moves to the next file, while an
        // SQLException leaves the method after the close.
        Connection conn = null;
        Statement st = null;

        // Declared outside the file loop, so the logged count keeps running across all files
        // rather than restarting per file.
        int count = 0;

        File[] otherSQLFiles = dbinit.getOtherFiles();
        if (null == otherSQLFiles) {
            return;
        }

        for (File file : otherSQLFiles) {
            try {
                String dbType = dbInfor.getDbType();
                dbType = Normalizer.normalize(dbType, Normalizer.Form.NFKC);
                IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfor);
                // These checks use return, not continue, so a missing factory result or connection
                // ends the whole method and leaves later files unread.
                if (null == dbConnection) {
                    return;
                }

                conn = dbConnection.connection(dbInfor, false);
                if (null == conn) {
                    LOGGER.error("fixOtherSQLs error, conn is null.");
                    return;
                }
                st = conn.createStatement();

                List<String> sqls = getOtherSQLFilesList(file, dbType);

                if (SQLSERVER.equalsIgnoreCase(dbType)) {
                    for (String sql : sqls) {
                        // Both user names and both passwords are masked as *** before the text
                        // reaches the debug log; String.replace throws NullPointerException on a
                        // null target, so all four values must be set.
                        sql = sql.replace(dbInfor.getDbNmsUserName(), "***");
                        sql = sql.replace(dbInfor.getDbUserName(), "***");
                        sql = sql.replace(dbInfor.getDbNmsPassword(), "***");
                        sql = sql.replace(dbInfor.getDbPassword(), "***");
                        LOGGER.debug("SQL:" + sql + " Count:" + count++, "fixOtherSQLs");
                    }

                } else if (MYSQL.equalsIgnoreCase(dbType)) {
                    for (String sql : sqls) {
                        sql = sql.replace(dbInfor.getDbNmsUserName(), "***");
                        sql = sql.replace(dbInfor.getDbUserName(), "***");
                        sql = sql.replace(dbInfor.getDbNmsPassword(), "***");
                        sql = sql.replace(dbInfor.getDbPassword(), "***");
                        LOGGER.debug("SQL:" + sql + " Count:" + count++, "fixOtherSQLs");
                    }
                }
            } catch (IOException e) {
                LOGGER.error("Create triggers and storeprocedure error" + e, "fixOtherSQLs");
            } finally {
                try {
                    if (st != null) {
                        st.close();
                    }
                } finally {
                    if (conn != null) {
                        conn.close();
                    }
                }
            }
        }
    }

    /**
     * 获得需要初始化数据的sql集合<br>
     * 
     * @param fileName 文件名
     * @return list
     * @throws IOException IOException
     */
    private List<String> getOtherSQLFilesList(File fileName, String oSdbType) throws IOException {
        // Statements are built by collecting lines until one ends with the current suffix. Only
        // the SQL Server and MySQL types are parsed, so any other type returns an empty list, and
        // text after the last terminated statement is not added.
        List<String> sqls = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        BufferedReader reader = null;
        FileInputStream fileStream = null;
        try {
            fileStream = new FileInputStream(fileName);
            reader = new BufferedReader(new InputStreamReader(fileStream, "utf-8"));
            String line = null;

            String dbType = Normalizer.normalize(oSdbType, Normalizer.Form.NFKC);
            // SQL server
            if (SQLSERVER.equalsIgnoreCase(dbType)) {
                while ((line = reader.readLine()) != null) {
                    line = Normalizer.normalize(line, Normalizer.Form.NFKC);
                    sql.append(line + "\n");
                    // With suffix ";" the lines "SELECT 1" and "FROM t;" build "SELECT 1\nFROM
                    // t;\n". It ends with ";", so every ";" in it, including any inside literals,
                    // is removed, giving "SELECT 1\nFROM t\n".
                    if (line.trim().endsWith(suffix)) {
                        String temp = sql.toString();
                        temp = Normalizer.normalize(temp, Normalizer.Form.NFKC);
                        temp = temp.replace(suffix, "");
                        sqls.add(temp);
                        sql.setLength(0);
                    }
                }
            }
            // MYSQL
            else if (MYSQL.equalsIgnoreCase(dbType)) {
                while ((line = reader.readLine()) != null) {
                    line = Normalizer.normalize(line, Normalizer.Form.NFKC);
                    if (line.trim().startsWith(MYSQL_KEYWORD_DELIMITER)) {
                        // "DELIMITER $$" sets the static suffix to "$$" and the line itself is
                        // skipped. The new value lasts into later files and later SQL Server
                        // parsing until another DELIMITER line, such as "DELIMITER ;", changes it.
                        // The startsWith check is case-sensitive.
                        suffix = line.replaceAll(MYSQL_KEYWORD_DELIMITER, "").trim();
                        continue;
                    }
                    sql.append(line + "\n");
                    if (line.trim().endsWith(suffix)) {

                        String tmp = sql.toString();
                        // With suffix "$$", "END $$" closes the statement and every "$$" in the
                        // collected text becomes ";", so the statement is kept in the usual ";"
                        // form.
                        tmp = tmp.replace(suffix, MYSQL_DEFAULT_SUFFIX);
                        sqls.add(tmp);
                        sql.setLength(0);
                    }
                }
            }
        } catch (IOException e) {
            // A read error is logged, not thrown, and the method returns the statements completed
            // before it.
            LOGGER.error("drop DB error" + e, "dropDB");
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LOGGER.error("drop DB error {}", e);
                }
            }
            if (null != fileStream) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    LOGGER.error("drop DB error {}", e);
                }
            }
        }

        return sqls;
    }

    /**
     * @param fileName 文件名
     * @return sql集合
     */
    private List<String> getInsertList(File fileName) {
        // Returns every line of the file read as UTF-8, blank ones included, for the callers to
        // filter; on a read error it logs and returns the lines read so far, possibly none.
        List<String> list = new ArrayList<>();
        BufferedReader bufferReader = null;
        InputStreamReader fileReader = null;
        FileInputStream fileInStreamTmp = null;
        String text = null;
        try {
            fileInStreamTmp = new FileInputStream(fileName);
            fileReader = new InputStreamReader(fileInStreamTmp, "utf-8");
            bufferReader = new BufferedReader(fileReader);

            while ((text = bufferReader.readLine()) != null) {
                list.add(text);
            }
        } catch (IOException e) {
            LOGGER.error("getInsertList", e);
        } finally {
            StreamProcUtil.close(bufferReader);
            StreamProcUtil.close(fileReader);
            StreamProcUtil.close(fileInStreamTmp);
        }
        return list;
    }

    /**
     * 初始化表<br>
     * 
     * @param dbInfor DataBaseInfo
     * @throws SQLException sql exception
     */
    public void fixTable(DataBaseInfo dbInfor) throws SQLException {
        Connection conn = null;
        ResultSet rs = null;
        Map<String, String> createTableMap = dbinit.getTable();
        Iterator<Entry<String, String>> entry = createTableMap.entrySet().iterator();
        try {
            while (entry.hasNext()) {
                Entry<String, String> ent = entry.next();
                String key = ent.getKey();
                String value = ent.getValue();
                // Keys are split at the first dot: "elog.t_user" gives dbName "elog" and tableName
                // "t_user"; a key with no dot leaves both null.
                key = Normalizer.normalize(key, Normalizer.Form.NFKC);
                int index = key.indexOf(".");
                String dbName = null;
                String tableName = null;
                if (index >= 0) {
                    dbName = key.substring(0, index);
                    tableName = key.substring(index + 1);
                }

                IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfor);
                if (null == dbConnection) {
                    return;
                }
                conn = dbConnection.connectionDB(dbInfor, dbName);
                // A database that can't be reached is skipped with a debug message, so tables are
                // created only in databases that already exist, such as those fixDB creates.
                if (null == conn) {
                    LOGGER.debug("DB :" + dbName + "is not exsist, need not to excute create table sql ", "fixTable");
                    continue;
                }
                DatabaseMetaData meta = conn.getMetaData();
                // getTables treats tableName as a pattern over every catalog and schema the
                // connection sees, and in a JDBC pattern "_" matches any single character, so
                // "t_user" also matches a table such as "tXuser".
                rs = meta.getTables(null, null, tableName, null);
                // Only a table with no match is created with its value, the create SQL.
                if (!rs.next()) {
                    String sql = value;
                    LOGGER.debug(key + " is not exsist, So create:" + sql, "fixTable");
                    Statement st = conn.createStatement();
                    st.executeUpdate(sql);
                    st.close();
                }
                rs.close();
                conn.close();
            }
        } catch (SQLException e) {
            // One SQLException ends the loop, so the remaining keys are not processed; the finally
            // block closes the last result set and connection through StreamProcUtil.
            LOGGER.error("fixTable", e);
        } finally {
            StreamProcUtil.close(rs);
            StreamProcUtil.close(conn);
        }
    }

}
