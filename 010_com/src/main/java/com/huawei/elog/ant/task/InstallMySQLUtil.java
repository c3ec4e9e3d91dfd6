/*
 * Installs and configures the bundled MySQL server on Windows as one Ant task. execute runs four
 * steps in a fixed order. It picks a my.ini template by physical memory and sets its port, then
 * generates two batch scripts from templates. Next it registers, initializes and starts the
 * mysqlservice service, polling after each stage, and finally sets the root password over JDBC.
 * Every setting is a static field with a static setter, shared by all instances and needed before
 * execute. copyMySQLRunFiles, getConfigPassword and the three-argument getMysqlConn are not called
 * from execute.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.base.tools.StartInstallWindow;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.CmdUtil;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.FileUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.ServiceUtil;
import com.huawei.elog.util.sdp.EncryptData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstallMySQLUtil extends Task
{
    /**
     * Memory thresholds of 4096 and 2048, compared in replaceMysqlMB with the value findMemony
     * reads from systeminfo, which reports megabytes.
     */
    private static double heightTmb = 1024 * 4;
    
    private static double lowBb = 1024 * 2;
    
    /**
     * LOG
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(InstallMySQLUtil.class);
    
    private static String basePath;
    
    private static String installPath;
    
    private static String dbPort;
    
    private static String password;
    
    private static String dbType;
    
    private static String dbUrl;
    
    /**
     * Windows service name that startMySqlDBService polls through ServiceUtil while it waits for
     * each stage.
     */
    private static String mySQLSVC = "mysqlservice";
    
    /**
     * Command execute.
     */
    @Override
    public void execute()
    {
        super.execute();
        try
        {
            // The order matters: replaceMysqlMB edits my.ini inside an existing installPath/MySQL
            // folder, createMySQLServiceFile writes two of the scripts startMySqlDBService runs,
            // and updataMysqlPass needs the started server. The boolean from startMySqlDBService
            // is ignored; its timeouts arrive as InterruptedException.
            replaceMysqlMB();
            createMySQLServiceFile();
            startMySqlDBService();
            updataMysqlPass();
        }
        catch (Exception e)
        {
            // Any exception hides the install window and shows an error dialog. It is not
            // rethrown, so the Ant build continues. updataMysqlPass reports SQL errors and a
            // missing connection as IllegalStateException, so those also end here.
            StartInstallWindow.getInstance().setVisible(false);
            OptionPane.showErrorDialog(ResourceManager.getString("VSM.SILENT.INSTALL.MYSQL.FAILURE"));
            LOGGER.error("InstallMySQLUtil error" + e, "execute");
        }
    }
    
    /**
     * 复制MySQL相关的资源文件到指定目录
     */
    public static void copyMySQLRunFiles()
    {
        // basePath is joined without a separator, so it must end with one: D:\pkg\ gives
        // D:\pkg\data\db\MySQL, while installPath gets File.separator added.
        String srcDir = basePath + "data" + File.separator + "db" + File.separator
            + "MySQL";
        String destDir = installPath + File.separator + "MySQL";
        FileUtil.copyFolder(srcDir, destDir);
    }
    
    /**
     * 启动MySQL服务
     * 
     * @return 是否启动成功
     * @throws InterruptedException
     */
    public static boolean startMySqlDBService() throws InterruptedException
    {
        boolean startRet = false;
        String baseDir = installPath + File.separator + "MySQL"
            + File.separator + "bin" + File.separator + "";
        String dataDir = installPath + File.separator + "MySQL"
            + File.separator + "data" + File.separator + "";
        // 先加mysql服务
        String strCmd = baseDir + "addToSystemService.bat";
        LOGGER.debug("start MySqlDBService...", "startMySqlDBService");
        // Runs the generated registration script; success is judged only by polling for the
        // service afterwards.
        CmdUtil.runbatParams(strCmd, null);
        
        int i = 0;
        // Each wait loop sleeps one second per pass and throws on the pass where i reaches 60,
        // that is after 61 sleeps, about a minute; the thrown InterruptedException is a timeout
        // signal that execute catches.
        while (ServiceUtil.isServiceNotExist(mySQLSVC))
        {
            Thread.sleep(1000);
            if (i == 60)
            {
                LOGGER.error("mysql service is not exist, check the service list of server.");
                throw new InterruptedException(
                    "mysql service is not exist, check the service list of server.");
            }
            LOGGER.debug("Retry time of adding mysqlservice is: " + i,
                    "startMySqlDBService");
            i++;
        }
        LOGGER.info("start MySqlDBService...end");
        
        LOGGER.debug("Initialize MySqlDBService...", "Initialize");
        LOGGER.info("Initialize MySqlDBService..." + dataDir + "mysql");
        // 清理data脏数据
        ServiceUtil.mysqlDataDirClear(dataDir);
        // Runs after the data folder has been cleared, and the poll below checks that same dataDir
        // through ServiceUtil.isServiceDataInitialize.
        CmdUtil.runbatParams(baseDir + "initialize_service.bat", null);
        i = 0;
        while (!ServiceUtil.isServiceDataInitialize(dataDir))
        {
            Thread.sleep(1000);
            if (i == 60)
            {
                LOGGER.error("mysql service initialize fail.");
                throw new InterruptedException(
                    "mysql service initialize fail.");
            }
            LOGGER.debug("Retry time of initialize mysqlservice is: " + i,
                    "startMySqlDBService");
            LOGGER.info("Retry time of initialize mysqlservice is: " + i,
                    "startMySqlDBService");
            i++;
        }
        LOGGER.info("end Initialize MySqlDBService..." + dataDir + "mysql");
        
        // Unlike the two scripts above, startMysqlService.bat is not produced by
        // createMySQLServiceFile, so it must already exist in the bin folder.
        strCmd = baseDir + "startMysqlService.bat";
        CmdUtil.runbatParams(strCmd, null);
        i = 0;
        while (ServiceUtil.isServiceNotRunning(mySQLSVC))
        {
            Thread.sleep(1000);
            if (i == 60)
            {
                LOGGER.error("mysql service is not in RUNNING state.");
                throw new InterruptedException(
                    "mysql service is not in RUNNING state.");
            }
            LOGGER.debug("Retry time of get RUNNING state is: " + i,
                    "startMySqlDBService");
            i++;
        }
        // Reached only when all three polls succeed, so the method returns true or throws.
        startRet = true;
        return startRet;
    }
    
    /**
     * 根据系统内存选择my.ini配置文件并更新端口
     */
    public static void replaceMysqlMB()
    {
        String filePath = installPath + File.separator + "MySQL" + File.separator;
        // findMemony returns 0 when it cannot parse systeminfo, which falls into the small branch.
        double mb = findMemony();
        LOGGER.info("ExtendReplaceUtil.replaceMysqlMB>>filepath: "
            + "replaceMysqlMB");
        // E.g. 1024 MB picks my-small.ini, 3072 picks my-medium.ini (2048 up to below 4096), and
        // 8192 picks my-large.ini.
        if (mb < lowBb)
        {
            FileUtil.copyFile(filePath + "my-small.ini", filePath + "my.ini");
        }
        else if (mb < heightTmb && mb >= lowBb)
        {
            FileUtil.copyFile(filePath + "my-medium.ini", filePath + "my.ini");
        }
        else
        {
            FileUtil.copyFile(filePath + "my-large.ini", filePath + "my.ini");
        }
        // Runs after the copy, so the port is written into the freshly chosen my.ini.
        changeMyIniPort();
    }
    
    /**
     * 更新my.ini文件中的端口号
     */
    public static void changeMyIniPort()
    {
        String myIniPath = installPath + File.separator + "MySQL" + File.separator
            + "my.ini";
        LOGGER.debug(myIniPath, "Change mysql ini file path");
        BufferedReader reader = null;
        OutputStreamWriter fw = null;
        InputStream inStreamTemp = null;
        InputStreamReader inReaderTemp = null;
        FileOutputStream outStreamTemp = null;
        try
        {
            File myFile = new File(myIniPath);
            // A missing my.ini is skipped silently and the port stays as in the template.
            if (myFile.exists())
            {
                inStreamTemp = new FileInputStream(myFile);
                inReaderTemp = new InputStreamReader(inStreamTemp, "utf-8");
                reader = new BufferedReader(inReaderTemp);
                StringBuffer stringBuffer = new StringBuffer();
                String port;
                
                while ((port = reader.readLine()) != null)
                {
                    // Every line whose key is port, in any section, is rewritten: '  port=3306'
                    // with dbPort 3310 becomes '  port= 3310', keeping the untrimmed key and
                    // dropping any further '=' parts.
                    if (port.contains("="))
                    {
                        String[] index = port.split("=");
                        if (index[0].trim().equalsIgnoreCase("port"))
                        {
                            port = index[0] + "= " + dbPort;
                        }
                    }
                    // Lines are re-joined with a plain line feed regardless of the original line
                    // endings.
                    stringBuffer.append(port + "\n");
                }
                // The file is opened for writing only after it has been read completely, because
                // FileOutputStream truncates it on open.
                outStreamTemp = new FileOutputStream(myFile);
                fw = new OutputStreamWriter(outStreamTemp, "utf-8");
                fw.write(stringBuffer.toString());
            }
        }
        catch (FileNotFoundException e)
        {
            LOGGER.error("Failed to found file: ", e);
        }
        catch (IOException e)
        {
            LOGGER.error("Change mysql ini file error", e);
        }
        finally
        {
            // The writer is passed to close before outStreamTemp; OutputStreamWriter buffers text,
            // and closing it flushes that text into the file stream, which must still be open
            // then.
            StreamProcUtil.close(reader);
            StreamProcUtil.close(inReaderTemp);
            StreamProcUtil.close(inStreamTemp);
            StreamProcUtil.close(fw);
            StreamProcUtil.close(outStreamTemp);
        }
    }
    
    /**
     * 创建MySQL 服务文件
     */
    public static void createMySQLServiceFile()
    {
        // Both templates are read from the template directory under basePath, which again needs a
        // trailing separator.
        String tmpFilePath = basePath + "antiddos_collector" + File.separator + "template";
        String createFileName = installPath + File.separator + "MySQL"
                + File.separator + "bin" + File.separator;

        // The map supplies mysql_install_path, the MySQL folder under installPath, to both
        // templates.
        Map<String, Object> configSource = new HashMap<String, Object>();
        String strMysqlPath = installPath + File.separator + "MySQL";
        configSource.put("mysql_install_path", strMysqlPath);
        // Gives the bin folder at most one extra second to appear; the scripts are generated
        // whether or not it exists by then.
        wait(createFileName);
        // 创建addToSystemService.bat
        CommonUtil.createTemplateFile(tmpFilePath,
                "addToSystem_service_template.bat", createFileName
                        + "addToSystemService.bat", configSource);
        // 创建initialize_service.bat
        CommonUtil.createTemplateFile(tmpFilePath,
                "initialize_service_template.bat", createFileName
                        + "initialize_service.bat", configSource);
    }
    
    /**
     * 文件不存在时等待
     * 
     * @param fileName
     *            文件名
     */
    public static void wait(String fileName)
    {
        // Checks and sleeps only once, with no re-check afterwards; an interrupt ends the sleep
        // early and is only logged.
        File file = new File(fileName);
        // 等待目录创建完成
        if (!file.exists())
        {
            LOGGER.info("wait the folder build:", "wait");
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                LOGGER.debug("wait end: ", e);
            }
        }
    }
    
    /**
     * 查询系统内存
     * 
     * @return double 系统内存数值
     */
    public static double findMemony()
    {
        Runtime runtime = Runtime.getRuntime();
        BufferedReader bufReader = null;
        InputStreamReader inStreamReader = null;
        InputStream inStream = null;
        Process process = null;
        double mb = 0;
        try
        {
            // findstr passes only lines containing Total, and chcp prints its own line first,
            // which the checks below skip.
            String command = "cmd /c chcp 437 && cmd /c systeminfo | findstr \"Total\"";
            process = runtime.exec(command);
            inStream = process.getInputStream();
            inStreamReader = new InputStreamReader(inStream, "utf-8");
            bufReader = new BufferedReader(inStreamReader);
            String listeningCmdLine = bufReader.readLine();
            // Trace: a first line such as 'Active code page: 437' is skipped, then 'Total Physical
            // Memory: 8,192 MB' splits at ':' to '8,192 MB', and the first word '8,192' loses its
            // comma and gives 8192. Only the second line is parsed; if the first one already
            // starts with Total, mb stays 0.
            if (null != listeningCmdLine && !listeningCmdLine.startsWith("Total"))
            {
                listeningCmdLine = bufReader.readLine();
                if (null != listeningCmdLine && listeningCmdLine.startsWith("Total"))
                {
                    // A non-numeric token throws NumberFormatException, which this method does not
                    // catch and which reaches execute's catch block.
                    mb = Double.parseDouble(listeningCmdLine.split(":")[1].trim()
                        .split(" ")[0].replaceAll(",", ""));
                }
            }
            LOGGER.info("find System's memony is:::", "findMemony");
        }
        catch (IOException e)
        {
            LOGGER.error("find System's memony Exception " + e,
                    "findMemony");
        }
        finally
        {
            if (null != bufReader)
            {
                try
                {
                    bufReader.close();
                }
                catch (IOException e)
                {
                    LOGGER.debug("findMemony", e);
                }
            }
            if (null != inStreamReader)
            {
                try
                {
                    inStreamReader.close();
                }
                catch (IOException e)
                {
                    LOGGER.debug("findMemony", e);
                }
            }
            if (null != inStream)
            {
                try
                {
                    inStream.close();
                }
                catch (IOException e)
                {
                    LOGGER.debug("findMemony", e);
                }
            }
            // The process is destroyed without waiting for it, once its output has been read or
            // reading has failed.
            if (null != process)
            {
                process.destroy();
            }
        }
        return mb;
    }
    
    /**
     * 替换MySQL ROOT 密码
     */
    public static void updataMysqlPass()
    {
        Connection conn = null;
        PreparedStatement ps = null;
        // Only user is set, so the connection is made as root with no password.
        Properties info = new java.util.Properties();
        info.setProperty("user", "root");
        try
        {
            LOGGER.info("dbUrl: " + dbUrl);
            conn = getMysqlConn(dbUrl, info);
            // If all connection attempts fail, this is logged and reported as an
            // IllegalStateException without changing anything.
            if (null == conn)
            {
                LOGGER.error("Conncetion Is Null...", "updataMysqlPass");
                throw new IllegalStateException("Conncetion Is Null...");
            }
            if (null != conn)
            {
                LOGGER.info("password: ALTER USER 'root'@'localhost' IDENTIFIED BY ?");
                ps = conn.prepareStatement("ALTER USER 'root'@'localhost' IDENTIFIED BY ?");
                ps.setString(1, password);
                ps.execute();
                ps.close();
                ps = conn.prepareStatement("CREATE USER 'root'@'127.0.0.1' IDENTIFIED BY ?");
                ps.setString(1, password);
                ps.execute();
                ps.close();
                ps = conn
                        .prepareStatement("GRANT ALL PRIVILEGES ON *.* TO 'root'@'%' IDENTIFIED BY ? WITH GRANT OPTION");
                ps.setString(1, password);
                ps.execute();
                ps.close();
                ps = conn.prepareStatement("FLUSH PRIVILEGES");
                ps.execute();
                ps.close();
            }
        }
        catch (SQLException e)
        {
            LOGGER.error("Conncetion DataBase Faile...", e);
            throw new IllegalStateException("Conncetion DataBase Faile...", e);
        }
        catch (ClassNotFoundException e)
        {
            // Unlike SQLException, a missing driver class or an interrupt is only logged, so
            // execute finishes without showing the failure dialog.
            LOGGER.error("Conncetion DataBase Faile...", e);
        }
        catch (InterruptedException e)
        {
            LOGGER.error("Conncetion DataBase Faile...", e);
        }
        finally
        {
            if (null != ps)
            {
                try
                {
                    ps.close();
                }
                catch (SQLException e)
                {
                    LOGGER.error("updataMysqlPass", e);
                }
            }
            if (null != conn)
            {
                try
                {
                    conn.close();
                }
                catch (SQLException e)
                {
                    LOGGER.error("updataMysqlPass", e);
                }
            }
        }
    }
    
    /**
     * 连接MySQL数据库
     * 
     * @param url
     *            数据库地址
     * @param user
     *            数据库账号
     * @param oldPassword
     *            数据库密码
     * @return Connection
     * @throws InterruptedException
     *             中断异常
     * @throws ClassNotFoundException
     *             类未找到异常
     */
    public static Connection getMysqlConn(String url, String user, String oldPassword)
        throws InterruptedException, ClassNotFoundException
    {
        Connection conn = null;
        Class.forName("com.mysql.jdbc.Driver");
        // Up to three attempts; each failure sleeps 3 s, and once a connection is obtained the
        // remaining iterations do nothing. Returns null after three failures, about 9 s in all.
        for (int i = 0; i < 3; i++)
        {
            if (null == conn)
            {
                try
                {
                    conn = DriverManager.getConnection(url, user, oldPassword);
                    LOGGER.debug("....getMysqlConn Is Ok....");
                }
                catch (SQLException e)
                {
                    Thread.sleep(3000);
                    LOGGER.debug("--getMysqlConn Is Null---");
                }
            }
        }
        return conn;
    }
    
    /**
     * 连接MySQL数据库
     * 
     * @param url
     *            mysql 连接的url
     * @param info
     *            连接的信息
     * @return Connection 数据库连接
     * @throws InterruptedException
     *             中断异常
     * @throws ClassNotFoundException
     *             Class未找到异常
     */
    public static Connection getMysqlConn(String url, Properties info)
        throws InterruptedException, ClassNotFoundException
    {
        Connection conn = null;
        // A missing driver class throws ClassNotFoundException to the caller before any attempt is
        // made.
        Class.forName("com.mysql.jdbc.Driver");
        // Same retry scheme as the three-argument overload, but any Exception, not only
        // SQLException, counts as a failed attempt and is logged at error level.
        for (int i = 0; i < 3; i++)
        {
            if (null == conn)
            {
                try
                {
                    conn = DriverManager.getConnection(url, info);
                    LOGGER.info("....getMysqlConn Is Ok...." + conn);
                }
                catch (Exception e)
                {
                    Thread.sleep(3000);
                    LOGGER.error("--getMysqlConn Is Null---" + e);
                }
            }
        }
        return conn;
    }
    
    /**
     * 获取MySQL的登录密码
     * 
     * @param savePath
     *            保存路径
     * @return String
     */
    public static String getConfigPassword(String savePath)
    {
        String configPath = "";
        String pw = "";
        String text = "";
        BufferedReader reader = null;
        InputStreamReader fileReader = null;
        try
        {
            configPath = savePath + File.separator + "config"
                + File.separator + "conf" + File.separator + "config.properties";
            // This stream is closed only through reader or fileReader in the finally block, since
            // closing a wrapping reader closes the stream it wraps.
            FileInputStream file = new FileInputStream(new File(configPath));
            fileReader = new InputStreamReader(file, "utf-8");
            reader = new BufferedReader(fileReader);
            
            while ((text = reader.readLine()) != null)
            {
                // Every matching line is decrypted and the last one wins; the encrypted text is
                // everything after the first '='. If the file or the key is missing, pw stays
                // empty.
                if (text.indexOf("lego.install.db.mysql.host.pswd") != -1)
                {
                    EncryptData encryptData = EncryptData.getInstanse();
                    pw = encryptData.decrypt(text.substring(text.indexOf("=")
                        + 1, text.length()));
                }
            }
        }
        catch (IOException e)
        {
            LOGGER.error("getConfigPassword", e);
        }
        finally
        {
            if (null != reader)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("InstallMySQLUtil.getConfigPassword()", e);
                }
            }
            if (null != fileReader)
            {
                try
                {
                    fileReader.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("InstallMySQLUtil.getConfigPassword()", e);
                }
            }
        }
        return pw;
    }
    
    /**
     * 获取mysql的密码
     * 
     * @return String
     */
    public static String getPassword()
    {
        return password;
    }
    
    /**
     * 设置mysql的密码
     * 
     * @param password
     *            密码
     */
    public static void setPassword(String password)
    {
        // Used by updataMysqlPass as the new root password in three statements, bound as a
        // parameter rather than concatenated into the SQL.
        InstallMySQLUtil.password = password;
    }
    
    /**
     * 获取数据库类型
     * 
     * @return String
     */
    public static String getDbType()
    {
        return dbType;
    }
    
    /**
     * 设置数据库类型
     * 
     * @param dbType
     *            数据库类型
     */
    public static void setDbType(String dbType)
    {
        InstallMySQLUtil.dbType = dbType;
    }
    
    /**
     * 获取基本路径
     * 
     * @return String
     */
    public static String getBasePath()
    {
        return basePath;
    }
    
    /**
     * 设置基本路径
     * 
     * @param basePath
     *            基本路径
     */
    public static void setBasePath(String basePath)
    {
        InstallMySQLUtil.basePath = basePath;
    }
    
    /**
     * 获取安装路径
     * 
     * @return String
     */
    public static String getInstallPath()
    {
        return installPath;
    }
    
    /**
     * 设置安装路径
     * 
     * @param installPath
     *            安装路径
     */
    public static void setInstallPath(String installPath)
    {
        // Root of the MySQL folder used by every step; it is joined with File.separator, so a
        // trailing separator is not needed.
        InstallMySQLUtil.installPath = installPath;
    }
    
    /**
     * 获取数据库端口
     * 
     * @return String
     */
    public static String getDbPort()
    {
        return dbPort;
    }
    
    /**
     * 设置数据库端口
     * 
     * @param dbPort
     *            数据库端口
     */
    public static void setDbPort(String dbPort)
    {
        // Written verbatim into every port line of my.ini by changeMyIniPort.
        InstallMySQLUtil.dbPort = dbPort;
    }
    
    /**
     * 获取数据库URL
     * 
     * @return String
     */
    public static String getDbUrl()
    {
        return dbUrl;
    }
    
    /**
     * 设置数据库URL
     * 
     * @param dbUrl
     *            数据库URL
     */
    public static void setDbUrl(String dbUrl)
    {
        // JDBC URL used by updataMysqlPass; it must point at the server started by
        // startMySqlDBService.
        InstallMySQLUtil.dbUrl = dbUrl;
    }
}
