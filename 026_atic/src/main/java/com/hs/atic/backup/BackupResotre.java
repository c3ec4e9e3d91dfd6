/*
 * Restores the configuration database by stopping the services around MySQL, calling the backup
 * service's recovery, and bringing the services back up in a fixed order. restoreDatebase drives
 * the sequence through stopBackService and startBackService. These either switch monitor services
 * through SystemCmdTool or run the platform stop/start command through exeCmd and then poll the
 * service state. After MySQL restarts, monitorDatabase checks the database through
 * DatabaseStatusService and checkBackServiceStartResult waits for the backup service to become
 * obtainable again. The class holds no instance state, is used through the eagerly created object
 * from getInstance, and the OS code from AticInstallUtil selects the Linux-specific branch of each
 * step.
 */
package com.hs.atic.backup;

import com.hs.atic.backup.util.BackupUtil;
import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.CmdResult;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.backup.service.IATICConfigBackupService;
import com.hs.atic.sdk.backup.util.BackupCheckKit;
import com.hs.atic.sdk.backup.util.BackupConfigUtil;
import com.hs.atic.sdk.backup.util.MySQLMaintenance;
import com.hs.atic.sdk.backup.util.SystemCmdTool;
import com.hs.atic.sdk.system.service.DatabaseStatusService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * 
 * 配置数据恢复<br/>
 * 
 */
public class BackupResotre {
    
    /**
     * Shared by every method, including the static helpers exeCmd and closeErrorStream, and writes
     * to the backup module's log.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);
    
    /**
     * Created when the class loads and returned by getInstance; since the class keeps no instance
     * fields, all callers share this object.
     */
    private static BackupResotre instance = new BackupResotre();
    
    /**
     * Service names handed to the SystemCmdTool helpers; on OS code 1 the two monitor names are
     * switched through changeMonitorState4Linux instead of stop/start commands, and LEGOService is
     * skipped entirely.
     */
    private static final String SERVICE_DDOS_LEGOMONITOR = "LEGOMonitor";
    
    private static final String SERVICE_DDOS_LEGOSERVICE = "LEGOService";
    
    private static final String SERVICE_DDOS_MYSQLSERVICE = "mysqlservice";

    private static final String SERVICE_DDOS_COLLECTOR = "DDOSCOLLECTORSVC";
    
    private static final String SERVICE_DDOS_COLLECTOR_MONITOR = "ATICCOLLECTORGUARDSERVICE";
    
    /**
     * Third argument to queryServiceState for the two state snapshots taken before anything is
     * stopped; the stop and start polls pass 300 instead.
     */
    private static final int QUERY_SERVICE_NUMBER = 3;
    
    static {
        // Runs once at class load, so output from the four SDK helpers goes to the backup module
        // log before any restore step calls them.
        BackupCheckKit.setLogger(LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP));
        BackupConfigUtil.setLogger(LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP));
        MySQLMaintenance.setLogger(LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP));
        SystemCmdTool.setLogger(LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP));
    }
    
    /**
     * 恢复数据库
     * 1.停LEGOMonitor服务
     * 2.停mysqlservice服务
     * 3.执行恢复
     * 4.启mysqlservice服务
     * 5.启LEGOMonitor服务
     * 
     * @param configBackupDBBean
     * 
     * @return true: 恢复成功
     * 
     * @throws ConfigBackupException
     * @throws InterruptedException 
     */
    public boolean restoreDatebase(ConfigBackupDBBean configBackupDBBean)
            throws ConfigBackupException, InterruptedException {
        
        // Obtained before any service is stopped, so if this lookup throws, nothing has been
        // changed yet.
        IATICConfigBackupService aticConfigBackupService = BackupUtil.getATICConfigBackupService();
        
        // 数据库恢复结果
        boolean result = false;
        
        // 先保存一下monitor和collector的状态
        boolean collMonitor = SystemCmdTool.queryServiceState(SERVICE_DDOS_COLLECTOR_MONITOR, SERVICE_DDOS_COLLECTOR_MONITOR, QUERY_SERVICE_NUMBER);
        // Both snapshots are taken while the services are untouched; every later stop/restart
        // decision for the collector and its guard depends only on these two values, acting when a
        // value is false.
        boolean collector = SystemCmdTool.queryServiceState(SERVICE_DDOS_COLLECTOR, SERVICE_DDOS_COLLECTOR, QUERY_SERVICE_NUMBER);
        
        // 停LEGOMonitor服务
        stopBackService(SERVICE_DDOS_LEGOMONITOR);
        
        // 停采集监控服务，不需要停采集服务
        if(!collMonitor){
        	// The collector itself keeps running during the restore; only its guard service is
        	// paused here.
        	stopBackService(SERVICE_DDOS_COLLECTOR_MONITOR);
        }
        
        // 停mysqlservice服务
        if (!stopBackService(SERVICE_DDOS_MYSQLSERVICE)) {
            // A failed MySQL stop aborts the restore: MySQL, the asset monitor and, if it was
            // paused, the collector guard are started again before the exception is thrown.
            startBackService(SERVICE_DDOS_MYSQLSERVICE);
            startBackService(SERVICE_DDOS_LEGOMONITOR);
            if (!collMonitor) {
                startBackService(SERVICE_DDOS_COLLECTOR_MONITOR);
            }
            throw new ConfigBackupException(571651);
        }
        
        // 恢复数据库
        try {
            // MySQL is stopped while this runs; only a RuntimeException triggers the
            // restart-and-rethrow path below.
            result = aticConfigBackupService.recoveryDatabase(configBackupDBBean);
        } catch (RuntimeException e) {
            // refused (other users online) or failed: what was stopped above runs again
            startBackService(SERVICE_DDOS_MYSQLSERVICE);
            startBackService(SERVICE_DDOS_LEGOMONITOR);
            if (!collMonitor) {
                startBackService(SERVICE_DDOS_COLLECTOR_MONITOR);
            }
            // Rethrown unchanged after the restarts, so the caller sees the original failure.
            throw e;
        }
                
        // A false result does not stop the sequence; services are still restarted and the flag is
        // returned at the end.
        logger.info("recoveryDatabase result is:" + result);
        
        // 如果是linux，需更改恢复后的文件夹权限
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        // OS code 1 is the branch treated as Linux here, and in exeCmd it means commands run
        // through /bin/sh -c.
        if(1 == version)
        {
            String path = AticInstallUtil.getInstance().getInstallPath();
            
            // Done before MySQL is started, so the restored directory under the install path is
            // already owned by mysql:mysql when the server comes up.
            SystemCmdTool.chownFileLinux("mysql:mysql",path + File.separator + "mysql");
        }
        
        // 启mysqlservice服务
        startBackService(SERVICE_DDOS_MYSQLSERVICE);
               
        // 验证数据库状态是否已经恢复
        monitorDatabase();
        
        // 恢复数据库后，再停lego服务
        stopBackService(SERVICE_DDOS_LEGOSERVICE);
        
        // 停原来的采集服务，拉起新的采集服务
        if(!collector){
        	// The collector is cycled (stop, then start) only when its snapshot was false, and
        	// only after the database check and the LEGOService stop.
        	stopBackService(SERVICE_DDOS_COLLECTOR);
        	startBackService(SERVICE_DDOS_COLLECTOR);
        }
        
        // 启LEGOService服务
        startBackService(SERVICE_DDOS_LEGOSERVICE);
        
        // 检查上面的启动动作
        checkBackServiceStartResult();
        
        // 重启资产监控服务。总是启动
        startBackService(SERVICE_DDOS_LEGOMONITOR);
        
        // 重启之前停止的采集监控服务
        if(!collMonitor){
        	// The guard is restarted last, after LEGOService and the asset monitor, under the same
        	// snapshot test as its earlier stop.
        	startBackService(SERVICE_DDOS_COLLECTOR_MONITOR);
        }
        
        // Only the recovery result is returned. Failures while stopping or starting services,
        // other than the MySQL stop before the recovery, do not change it.
        return result;
        
    }
    
    /**
     * 停止服务
     * 
     * @param stopService : 停止的服务名称
     * @return true:停止成功
     * @throws ConfigBackupException
     * @throws InterruptedException 
     */
    private boolean stopBackService(String stopService) throws ConfigBackupException, InterruptedException {
        
        logger.info("stopBackService start");
        
        String resultDetail = "";
        
        try {
            String cmdStopMonitor = null;
            
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            
            // On OS code 1, LEGOService is reported stopped without any action, and the two
            // monitor services are switched off through changeMonitorState4Linux with no state
            // polling.
            if(1 == version)
            {   
                if(SERVICE_DDOS_LEGOSERVICE.equals(stopService)){
                    return true;
                }
                
                if(SERVICE_DDOS_COLLECTOR_MONITOR.equals(stopService)
                        || SERVICE_DDOS_LEGOMONITOR.equals(stopService))
                {
                    boolean changeFlag = SystemCmdTool.changeMonitorState4Linux(stopService, false);
                    
                    if(!changeFlag)
                    {
                        logger.error("stop montor failed.");
                        
                        // This and the other ConfigBackupExceptions thrown in the try block land
                        // in the generic handler below, so callers get false rather than the
                        // exception.
                        throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_RS_STOP_MONITOR_SV_ERROR, 
                                new String[]{"stop monitor failed."});
                    }
                    logger.info("stop montor success.");
                    return true;
                }
            }
            // In every remaining case the platform stop command from SystemCmdTool is run through
            // exeCmd, whose success depends only on the error stream.
            cmdStopMonitor = SystemCmdTool.getStopServiceCmd(stopService);
            

            
            CmdResult stopMonitorResult = exeCmd(cmdStopMonitor);
            if (!stopMonitorResult.isSuccess()) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_RS_STOP_MONITOR_SV_ERROR,
                        new String[] { stopMonitorResult.getErrorMessage() });
            }
            
            // 查询服务停止状态
            boolean done = SystemCmdTool.queryServiceState(stopService, "STOP_PENDING", 300);
            // queryServiceState was called with the STOP_PENDING state and 300 as its limit; false
            // is treated as a stop timeout.
            if (!done) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_RS_STOP_MONITOR_SV_TIMEOUT);
            }
            
            return true;
            
        } catch (InterruptedException e) {
            logger.error(resultDetail, e);
        } catch (Exception e) {
            logger.error(resultDetail, e);
        }
        
        // Reached only after a logged exception; restoreDatebase acts on false only for the MySQL
        // stop before recovery.
        return false;
    }
    
    /**
     * 检查数据库状态，如果检查成功，证明数据库恢复成功
     * @throws ConfigBackupException 
     * 
     */
    private void monitorDatabase() throws ConfigBackupException {
        
        logger.info("begin to check the database status.");

        // Counts exceptions from checkDatabaseStatus; it reaches 3 only when every one of the
        // three checks threw.
        int fail = 0;
        // 重启服务并验证数据库是否正常，进行3次数据库检查
        // 如果重启服务后，DatabaseStatusService还没有加载好，会报找不到的错误
        DatabaseStatusService databaseStatusService = ServiceContext
                .getInstance().getService("databaseStatusService", DatabaseStatusService.class);
        // 如果为空，睡够5秒再找
        if (null == databaseStatusService) {
            // Up to three more lookups with 5 s pauses, so about 15 s of waiting at most before
            // falling back to starting LEGOService.
            logger.error("cannot get the databaseStatusService instance, so retry 3 times.");

            for (int i = 0; i < 3; i++) {
                sleep(5000);
                databaseStatusService = ServiceContext
                        .getInstance().getService(
                                "databaseStatusService",
                                DatabaseStatusService.class);
                if (null != databaseStatusService) {
                    break;
                }
            }
            // 重试之后如果还是为空，则重启Lego
            if (null == databaseStatusService) {
                logger.error("cannot get the databaseStatusService instance, so restart LEGO.");
                // On OS code 1 this call returns true without starting anything.
                startBackService(SERVICE_DDOS_LEGOSERVICE);
            }
        }
        // Starts at -1 so that a missing service instance never counts as a passing check.
        int status = -1;
        // Example: throw, throw, then status 0 ends with fail 2 and logs OK; three throws give
        // fail 3 and one extra MySQL start. A status of -1 returned without an exception neither
        // raises fail nor restarts MySQL.
        for (int j = 0; j < 3; j++) {
            // 当检查出错时，重启数据库
            try {
                if (null != databaseStatusService) {
                    status = databaseStatusService.checkDatabaseStatus();
                }
                // status>-1说明检查状态正常
                if (status > -1) {
                    break;
                }
            } catch (Exception e) {
                logger.error(" check database status failed. exception:" + e.toString());
                fail++;
                // Each failed check starts MySQL again, then waits 5 s so the next check runs
                // against a restarted server.
                startBackService(SERVICE_DDOS_MYSQLSERVICE);
                // 重启服务后等待5秒，保证数据库重启之后才进行检查
                sleep(5000);
            }
        }
        // 如果3次检查数据库状态都失败，重启服务
        if (fail > 2) {
            logger.error(" check database status failed for more than 3 times.");
            startBackService(SERVICE_DDOS_MYSQLSERVICE);
        } else {
            logger.info("check the database status finished and the status is OK.");
        }

    }
    
    /**
     * 休眠线程
     * 
     * @param sleepTime 休眠时间，单位毫秒
     */
    public static void sleep(long sleepTime) {
        try {
            // An interruption is logged and swallowed, so callers such as monitorDatabase carry on
            // with their retry loops.
            Thread.sleep(sleepTime);
        } catch (InterruptedException e) {
            logger.error("Sleeping has error happened.", e);
        }
    }
    
    /**
     * 启动服务
     * 
     * @param startService : 启动的服务名称
     * @return true:启动成功
     * @throws ConfigBackupException
     */
    private boolean startBackService(String startService) throws ConfigBackupException {
        
        logger.info("startBackService start" + startService);
        
        try {
            String cmdStartLgeoservice = null;
            
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            
            // Same OS code 1 special cases as stopBackService: LEGOService is skipped, and the
            // monitor services are switched on through changeMonitorState4Linux without polling.
            if(1 == version)
            {
                if(SERVICE_DDOS_LEGOSERVICE.equals(startService)){
                    return true;
                }
                
                if(SERVICE_DDOS_COLLECTOR_MONITOR.equals(startService)
                        || SERVICE_DDOS_LEGOMONITOR.equals(startService))
                {
                    boolean changeFlag = SystemCmdTool.changeMonitorState4Linux(startService, true);
                    
                    if(!changeFlag)
                    {
                        logger.error("start montor failed.");
                        
                        throw new ConfigBackupException(571656, 
                                new String[]{"start monitor failed."});
                    }
                    logger.info("start montor success.");
                    return true;
                }
                
                cmdStartLgeoservice = SystemCmdTool.getStartServiceCmd(startService);
            }
            else
            {
                cmdStartLgeoservice = SystemCmdTool.getStartServiceCmd(startService);
            }
            

            // The command from getStartServiceCmd runs through exeCmd; any error output other than
            // the tolerated MySQL warning marks it failed.
            CmdResult startLegoCmdResult = exeCmd(cmdStartLgeoservice);
            
            if (!startLegoCmdResult.isSuccess()) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_RS_START_ATIC_SV_ERROR,
                        new String[] { startLegoCmdResult.getErrorMessage() });
            }
            
            // 查询服务启动状态
            boolean done = SystemCmdTool.queryServiceState(startService, "START_PENDING", 300);
            // queryServiceState was called with START_PENDING and 300; false becomes a timeout
            // exception, which the generic handler turns into false.
            if (!done) {
                throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_RS_START_ATIC_SV_TIMEOUT);
            }
            return true;
        } catch (InterruptedException e) {
            // Unlike other failures, an interruption from the helpers is wrapped and thrown, so it
            // propagates out of restoreDatebase and monitorDatabase.
            ConfigBackupException ce = new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_RS_START_SERVICE_INTERRUPTED, e);
            logger.error(e.getMessage(),e);
            throw ce;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        // Reached only after a logged failure that was not an interruption.
        return false;
    }
    
    /**
     * 
     * 轮询等待配置备份服务可用，最多约300次，每10次检查一次数据库服务。<br/>
     * 
     */
    private void checkBackServiceStartResult()
    {
        
        // Each pass sleeps 1 s and the loop ends once the backup service is obtained or count
        // passes 300, so the wait lasts at most about 301 s.
        boolean isDone = false;
        
        int count = 0;
        
        IATICConfigBackupService backupConfigService = null;
            
        try
        {
            while (!isDone) {
                
                count++;
                
                logger.info("checkBackServiceStartResult-> count:" + count);
                
                try
                {
                    // A failed lookup is logged and the variable stays null, because a non-null
                    // value would already have ended the loop.
                    backupConfigService = BackupUtil.getATICConfigBackupService();
                }
                catch (Exception e)
                {
                    logger.error(e.getMessage());
                }
                
                Thread.sleep(1000);
                
                if (null != backupConfigService  || count > 300) {
                    isDone = true;
                }
                // 做状态检查后，判断，mysql没有启动的时候，启动
                if( count%10==0)
                {
                	// Runs at counts 10, 20, 30 and so on, including on the pass that sets isDone;
                	// any exception from it reaches the outer handlers and ends the wait early.
                	checkDatabaseRun();
                }
            }
        }
        catch (InterruptedException e)
        {
            // Errors are only logged; restoreDatebase goes on to start the asset monitor
            // regardless.
            logger.error(e.getMessage());
        }
        catch (Exception e)
        {
            logger.error(e.getMessage());
        }
        
    }
    
    /**
     * 检查数据库是否运行
     * @return 数据库服务状态查询结果
     * @throws InterruptedException
     * @throws ConfigBackupException
     */
    private boolean checkDatabaseRun() 
    		throws InterruptedException, ConfigBackupException{
    	boolean result=false;
    	// Queries MySQL with the RUNNING state and 5 as the limit; when this returns true,
    	// LEGOService is stopped, MySQL started and LEGOService started again, in that order.
    	result= SystemCmdTool.queryServiceState(SERVICE_DDOS_MYSQLSERVICE, "RUNNING", 5);
    	if(result)
    	{
    		stopBackService(SERVICE_DDOS_LEGOSERVICE);
    		startBackService(SERVICE_DDOS_MYSQLSERVICE);
    		startBackService(SERVICE_DDOS_LEGOSERVICE);
    	}
    	// The query result is returned, but checkBackServiceStartResult does not use it.
    	return result;
        
    }
    
    public static BackupResotre getInstance() {
        return instance;
    }
    
    /**
     * 此方法描述的是：执行命令行
     * 
     * @param cmd : 待执行的命令
     * @return 命令执行结果
     * @throws ConfigBackupException : 配置管理异常
     */
    private static CmdResult exeCmd(String cmd) throws ConfigBackupException {
        
        // Both output streams are decoded with the JVM default charset.
        String csn = Charset.defaultCharset().name(); // 默认编码
        InputStream in = null;
        InputStream errorIn = null;
        InputStreamReader inputStreamReader = null;
        InputStreamReader erInputStreamReader = null;
        BufferedReader read = null;
        BufferedReader errorRead = null;
        CmdResult cmdResult = new CmdResult();
        cmdResult.setCmd(cmd);
        // Starts as a success; only non-empty error output can turn it into a failure.
        cmdResult.setSuccess(true);
        
        try {
            logger.debug("exe cmd: " + cmd);
            
            Process p = null;
            int version = AticInstallUtil.getInstance().getAticInstallOS();
            // On OS code 1 the command goes through /bin/sh -c, so shell syntax works; otherwise
            // Runtime.exec splits the string on whitespace.
            if(1 == version)
            {
                String[] cmdPama = {"/bin/sh", "-c", cmd};
                p = Runtime.getRuntime().exec(cmdPama);
            }else{
                p = Runtime.getRuntime().exec(cmd);
            }
            
            StringBuffer buffer = new StringBuffer();
            in = p.getInputStream();
            if (null != in) {
                inputStreamReader = new InputStreamReader(in, csn);
                read = new BufferedReader(inputStreamReader);
                String line;
                // Lines are appended without separators, so multi-line output becomes one string.
                while ((line = read.readLine()) != null) {
                    buffer.append(line);
                }

            }
            // Standard output is read to its end before the error stream is opened.
            cmdResult.setDisplayMessage(buffer.toString());

            logger.info("run result:" + cmdResult.getDisplayMessage());
            
            /*-----------------------------错误流-------------------------------*/
            StringBuffer errorBuffer = new StringBuffer();
            errorIn = p.getErrorStream();
            if (null != errorIn) {
                erInputStreamReader = new InputStreamReader(errorIn, csn);
                errorRead = new BufferedReader(erInputStreamReader);
                String line;
                while ((line = errorRead.readLine()) != null) {
                    errorBuffer.append(line);
                }
                if (errorBuffer.length() > 0) {
                    logger.error("errorBuffer content is:" + errorBuffer.toString());
                }
            }
            // Error text containing the MySQL client's password-on-command-line warning is
            // tolerated: stderr holding only that warning keeps success true, while any other text
            // sets success false and stores the text as the error message. The exit code of the
            // process is not consulted.
            if (errorBuffer.length() > 0 && !errorBuffer.toString().contains("Using a password on the command line interface can be insecure")) {
                cmdResult.setSuccess(false);
                cmdResult.setErrorMessage(errorBuffer.toString());
            }
        }
        catch (UnsupportedEncodingException e) {
            // Encoding and I/O failures become a ConfigBackupException carrying the original
            // message; stopBackService and startBackService turn it into false.
            throw new ConfigBackupException(
                    AticErrorCodeDef.VSM_BACKUP_ERROR_SYS_CMD_RUN_ERROR,
                    new String[] { e.getMessage() }, e);
        }
        catch (IOException e) {
            throw new ConfigBackupException(
                    AticErrorCodeDef.VSM_BACKUP_ERROR_SYS_CMD_RUN_ERROR,
                    new String[] { e.getMessage() }, e);
        }
        finally {
            // Runs even after an exception; each close failure is only logged, so the remaining
            // streams are still closed.
            if (null != in) {
                try {
                    in.close();
                }
                catch (IOException e) {
                    logger.error(e.getMessage(), e);
                }
            }
            if (null != inputStreamReader) {
                try {
                    inputStreamReader.close();
                }
                catch (IOException e) {
                    logger.error(e.getMessage(), e);
                }
            }
            if (null != read) {
                try {
                    read.close();
                }
                catch (IOException e) {
                    logger.error(e.getMessage(), e);
                }
            }
            closeErrorStream(errorIn, errorRead, erInputStreamReader);

        }
        return cmdResult;
    }
    
    /**
     * 关闭异常输出流
     * 
     * @param errorIn 异常输入流
     * @param errorRead 异常缓冲流
     * @param erInputStreamReader 异常输入流读取器
     * 
     */
    private static void closeErrorStream(InputStream errorIn, BufferedReader errorRead,
            InputStreamReader erInputStreamReader) {
        
        // Closes the buffered reader, then its InputStreamReader, then the raw stream; each one is
        // skipped when null because an early failure left it unopened.
        if (null != errorRead) {
            try {
                errorRead.close();
            }
            catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
        if (null != erInputStreamReader) {
            try {
                erInputStreamReader.close();
            }
            catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
        if (null != errorIn) {
            try {
                errorIn.close();
            }
            catch (IOException e) {
                logger.error(e.getMessage(), e);
            }
        }
    }
    
}
