/*
 * Runs a set of named commands on many devices in parallel and packs the output into one zip per
 * progress bar. createThreadPool submits one task per device to an outer pool and returns at once.
 * Each device task waits on a shared start latch, then runs eachDevicePoll, which hands that
 * device's commands to an inner pool of EachCommandThread tasks gated by their own start and end
 * latches. Each command task writes its output to a file and to CommandCollectResult under the
 * progress bar ID, then advances the progress bar. CommandResultThread releases the device tasks,
 * waits until every device has counted down, then zips the export directory for that progress ID.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipOutputStream;

import org.springframework.stereotype.Service;

@Service
public class CommandCollectPool
{
  private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

  /**
   * Passed as the int argument of the CmdUtil calls on the type 1 path, on the type 0 path after a
   * fresh connection, and in every closing empty-list call.
   */
  private static final int SO_TIME = 150;

  /**
   * 创建每个设备执行的线程池
   * @param commands 命令
   * @param devices 设备列表
   * @param locale 区域
   * @param type 执行方式，1 为每个设备共用一个连接，0 为每条命令单独连接
   */
  public void createThreadPool(final ProgressBar progressBar, final Map<String, String> commands,
      Set<AticDevice> devices, final String webPath, final Locale locale, final int type)
  {
    logger.info("create all devices Thread pool 4 progress!");
    // With an unbounded LinkedBlockingQueue the pool never grows past its 5 core threads, so at
    // most five devices are worked on at the same time.
    ThreadPoolExecutor allDeviceThreadPool = new ThreadPoolExecutor(5, 10, 30, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>());
    // Counted down once by CommandResultThread; every device task blocks on it first, so no device
    // work starts before that thread runs.
    final CountDownLatch startEachDevice = new CountDownLatch(1);
    // One count per device, counted down by eachDevicePoll in its finally or in its setup catch.
    // With an empty device set the count is zero and zipping starts at once.
    final CountDownLatch endAllDevice = new CountDownLatch(devices.size());
    // Futures are kept in submission order only so CommandResultThread can log each device's
    // return value.
    final List<Future<String>> allDeviceResults = new ArrayList<Future<String>>();
    Future<String> eachDeviceResult = null;
    for (final AticDevice aticDevice : devices)
    {
      eachDeviceResult = allDeviceThreadPool.submit(new Callable<String>()
      {

        @Override
        public String call() throws Exception
        {
          // An exception thrown out of eachDevicePoll is kept in this Future and shows up as an
          // ExecutionException when CommandResultThread reads it.
          return eachDevicePoll(startEachDevice, endAllDevice, progressBar, commands,
              webPath, aticDevice, locale, type);
        }
      });
      allDeviceResults.add(eachDeviceResult);
    }
    // The caller gets no result from this method; it follows the run through the progress bar,
    // which this thread advances one last time after zipping.
    CommandResultThread commandResultThread = 
        new CommandResultThread(startEachDevice, endAllDevice, allDeviceThreadPool, allDeviceResults,
                        progressBar, webPath);
    commandResultThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
    commandResultThread.start();
  }

  /**
   * Sends "return" on the shared connection and retries once after any exception, logging both
   * attempts. It then always makes an empty-list call with the last flag false; an exception from
   * that call is not caught here and reaches eachDevicePoll.
   */
  private void execReturn(ExcmdConnectUtil excmdConnectUtil)
  {
    List<String> ret = null;
    try
    {
      ret =
          CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Arrays.asList("return"), true,
              SO_TIME, false);
      logger.info(ret);
    }
    catch (Exception e)
    {
      try
      {
        ret =
            CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Arrays.asList("return"), true,
                SO_TIME, false);
      }
      catch (Exception ex)
      {
        logger.error("exec return error : ", ex);
      }
      logger.error("exec return error : " + (null == ret ? "--" : ret), e);
    }
    CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, new ArrayList<String>(), false, SO_TIME,
        false);
  }

  /**
   * Runs every command for one device and waits for all of them, returning "success" once its main
   * block has run. For type 1 it owns the shared connection and must release it; it must count
   * endAllDevice down exactly once on every path.
   */
  private String eachDevicePoll(CountDownLatch startEachDevice, CountDownLatch endAllDevice,
      final ProgressBar progressBar, final Map<String, String> commands, final String webPath,
      final AticDevice aticDevice, final Locale locale, int type)
  {
    try
    {
      // Blocks until CommandResultThread releases all devices; an interruption is only logged and
      // the device goes ahead.
      startEachDevice.await();
    }
    catch (InterruptedException e)
    {
      logger.error(e);
    }
    logger.info("===============start eachDevicePoll! " + aticDevice.getName());
    // Core size 1 with an unbounded queue means a single worker thread, so one device's commands
    // run one after another in map order. This matters for type 1, where they all share one
    // connection.
    ThreadPoolExecutor threadPool =
        new ThreadPoolExecutor(1, 20, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    CountDownLatch start = new CountDownLatch(1);
    // One count per command; each EachCommandThread counts down in its finally, or itself when its
    // start wait is interrupted.
    CountDownLatch end = new CountDownLatch(commands.size());
    List<Future<String>> results = new ArrayList<Future<String>>();
    ExcmdConnectUtil excmdConnectUtil = null;
    // Type 1 takes one connection from the pool, using the device's telnet parameters, and sends
    // "return" once before any command; for type 0 the connection stays null and each command
    // opens its own.
    if (type == 1)
    {
      try
      {
        AticDeviceServiceImpl aticDeviceService =
            ServiceContext.getInstance().getService("aticDeviceService",
                AticDeviceServiceImpl.class);
        TelnetPara telnetPara =
            aticDeviceService.getDeviceTelnetPara(aticDevice.getMoId());
        excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
        execReturn(excmdConnectUtil);
      }
      catch (RuntimeException e)
      {
        // The finally below is not reached from here, so this path releases the connection, stops
        // the empty inner pool and counts endAllDevice down itself; otherwise CommandResultThread
        // would wait forever. The rethrown exception ends up in this device's Future.
        if (null != excmdConnectUtil)
        {
          ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(),
              excmdConnectUtil);
        }
        threadPool.shutdown();
        endAllDevice.countDown();
        throw e;
      }
    }
    for (Map.Entry<String, String> entry : commands.entrySet())
    {
      Future<String> future =
          threadPool.submit(new EachCommandThread(progressBar, start, end, entry.getKey(),
              entry.getValue(), aticDevice, webPath, locale, type, excmdConnectUtil));
      results.add(future);
    }
    try
    {
      // Released only after every command is submitted, so no command starts while the map is
      // still being walked.
      start.countDown();
      end.await();
      threadPool.shutdown();
      // end.await has returned, so every Future is already done and get returns at once; results
      // are only logged.
      for (Future<String> ret : results)
      {
        String res;
        try
        {
          res = ret.get();
          logger.info("each device : " + aticDevice.getName() + " command exec result :" + res);
        }
        catch (ExecutionException e)
        {
          logger.error("results");
        }
        catch (InterruptedException e)
        {
          logger.error(e);
        }
      }
    }
    catch (InterruptedException e)
    {
      logger.error("start eachDevicePoll error!");
    }
    finally
    {
      // Type 1 closes the session with an empty-list call whose last flag is true, logging any
      // runtime failure, then returns the shared connection to the pool under the device MO ID.
      if (type == 1)
      {
        try
        {
          CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, new ArrayList<String>(), false,
              SO_TIME, true);
        }
        catch (RuntimeException e)
        {
          logger.error(e);
        }
        ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(),
            excmdConnectUtil);
      }
      logger.info("================end eachDevicePoll! " + aticDevice.getName());
      // Counting down in finally keeps CommandResultThread's wait moving even when this device was
      // interrupted.
      endAllDevice.countDown();
    }
    return "success";
  }

  /**
   * Runs one command on one device, stores its output, and always advances the progress bar and
   * counts end down once.
   */
  static class EachCommandThread implements Callable<String>
  {
    /**
     * Sent ahead of each command on the shared type 1 connection; a failure there is only logged.
     */
    private static final String CMD_SPECIAL = "aaaaaaaaaaaaaa";

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ProgressBar progressBar = null;

    private String command;

    private AticDevice aticDevice;

    private CountDownLatch start;

    private CountDownLatch end;

    private String commandName;

    private String webPath;

    private Locale locale;

    private int type;

    /**
     * Holds the shared connection for type 1; for type 0 it is null at construction and replaced
     * in call() by a connection used only by this task.
     */
    private ExcmdConnectUtil excmdConnectUtil = null;

    public EachCommandThread(ProgressBar progressBar, CountDownLatch start, CountDownLatch end,
        String commandName, String command, AticDevice aticDevice, String webPath, Locale locale,
        int type, ExcmdConnectUtil excmdConnectUtil)
    {
      this.progressBar = progressBar;
      this.start = start;
      this.end = end;
      this.command = command;
      this.aticDevice = aticDevice;
      this.commandName = commandName;
      this.webPath = webPath;
      this.locale = locale;
      this.type = type;
      this.excmdConnectUtil = excmdConnectUtil;
    }

    @Override
    public String call()
    {
      try
      {
        // Waits until eachDevicePoll has submitted every command. The early return below skips the
        // finally, so this branch counts end down and advances the progress bar itself.
        start.await();
      }
      catch (InterruptedException e)
      {
        logger.error("call thread await error in device " + aticDevice.getName() + "!");
        progressBar.setCurrentTask("call thread await error in device " + aticDevice.getName()
            + "!");
        end.countDown();
        progressBar.next();
        return e.getMessage();
      }
      // Taken after the latch wait, so the logged run time leaves that wait out.
      long startTime = System.currentTimeMillis();
      try
      {
        // A cancelled run skips the command, but the finally still counts end down and advances
        // the progress bar.
        if (progressBar.isCancled())
        {
          logger.info("progress id in canceled branch:" + progressBar.getProgressBarID()
              + ":info:" + progressBar.toString());
          progressBar.setCurrentTask(command + " in device " + aticDevice.getName()
              + " exec calceled!");
          return "cancled";
        }
        logger.info("command : " + command + " in device " + aticDevice.getName() + " call start");
        // These stay false and 0 for type 1; type 0 sets them to true and SO_TIME after opening
        // its own connection and sending "return".
        boolean isReturn = false;
        int soTimeout = 0;
        if (type == 0)
        {
          AticDeviceServiceImpl aticDeviceService =
              ServiceContext.getInstance().getService("aticDeviceService",
                  AticDeviceServiceImpl.class);
          TelnetPara telnetPara =
              aticDeviceService.getDeviceTelnetPara(aticDevice.getMoId());
          excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
          execReturn();
          isReturn = true;
          soTimeout = SO_TIME;
        }
        if (type == 1)
        {
          try
          {
            CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Collections
                .singletonList(CMD_SPECIAL), isReturn, soTimeout, false);
          }
          catch (Exception e)
          {
            logger.error(e);
          }
        }
        List<String> result =
            CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Collections.singletonList(command),
                isReturn, soTimeout, false);
        // The TCP and UDP session listings, IPv4 and IPv6, are cut down by top50 before they are
        // stored.
        if (commandName.equals("tcpSession"))
        {
          top50(result);
        }
        if (commandName.equals("udpSession"))
        {
          top50(result);
        }
        if (commandName.equals("tcpSession_ipv6"))
        {
          top50(result);
        }
        if (commandName.equals("udpSession_ipv6"))
        {
          top50(result);
        }
        // Output goes both to a file under webPath for this progress ID, which CommandResultThread
        // later zips, and to the in-memory result store.
        ZipCommandResult.fillResultToFile(result, commandName, webPath,
            progressBar.getProgressBarID(), aticDevice);
        CommandCollectResult.getInstance().putData(progressBar.getProgressBarID(),
            aticDevice.getName(), commandName, result);
        return "success";
      }
      catch (LegoCheckedException e)
      {
        // A LegoCheckedException puts the localized "lego.err." plus error code message in place
        // of the output, both in the file and in the store, and returns it as the task result. The
        // log and progress text look up the bare code instead. Other exceptions go to the Future.
        logger
            .error("command : "
                + command
                + " in device "
                + aticDevice.getName()
                + " get result error : "
                + ConstantUtil.getMessage(e.getErrorCode() + "", "DdosResources", locale));
        progressBar.setCurrentTask(command + " in device " + aticDevice.getName() + " exec error : "
            + ConstantUtil.getMessage(e.getErrorCode() + "", "DdosResources", locale));
        ZipCommandResult.fillResultToFile(Collections.singletonList(ConstantUtil.getMessage(
            "lego.err." + e.getErrorCode() + "", "DdosResources", locale)), commandName, webPath,
            progressBar.getProgressBarID(), aticDevice);
        CommandCollectResult.getInstance().putData(
            progressBar.getProgressBarID(),
            aticDevice.getName(),
            commandName,
            Collections.singletonList(ConstantUtil.getMessage("lego.err." + e.getErrorCode() + "",
                "DdosResources", locale)));
        return ConstantUtil.getMessage("lego.err." + e.getErrorCode() + "", "DdosResources",
            locale);
      }
      finally
      {
        // Type 0 closes and releases the connection this task opened; the release is skipped if no
        // connection was obtained.
        if (type == 0)
        {
          try
          {
            CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, new ArrayList<String>(), false,
                SO_TIME, true);
          }
          catch (RuntimeException e)
          {
            logger.error(e);
          }
          if (null != excmdConnectUtil)
          {
            ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(),
                excmdConnectUtil);
          }
        }
        long endTime = System.currentTimeMillis();
        // In finally, so eachDevicePoll's end.await returns even when a command fails; the
        // progress bar moves one step per command.
        end.countDown();
        logger.info(command + " : command run time : " + (endTime - startTime) + "");
        progressBar.next();
      }
    }

    /**
     * Splits only the first element on CRLF and replaces the list with those lines, adding CRLF
     * back to each. Copying stops after the 50th whitespace-only line has been added. For example
     * "a", "", "b" gives "a\r\n", "\r\n", "b\r\n". A null or empty list is left as it is.
     */
    private void top50(List<String> result)
    {
      if (null != result && result.size() > 0)
      {
        String[] ary = result.get(0).split("\r\n");
        if (ary.length <= 0)
        {
          return;
        }
        int calc = 50;
        int blanks = 0;
        result.clear();
        for (String string : ary)
        {
          if (blanks >= calc)
          {
            break;
          }
          if (null != string && string.trim().equals(""))
          {
            blanks++;
          }
          result.add(string + "\r\n");
        }
        return;
      }
    }

    /**
     * Like the outer execReturn, but with timeout 0, a retry only after a RuntimeException, and no
     * closing empty-list call.
     */
    private void execReturn()
    {
      List<String> ret = null;
      try
      {
        ret =
            CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Arrays.asList("return"), true, 0,
                false);
        logger.info(ret);
      }
      catch (RuntimeException e)
      {
        try
        {
          ret =
              CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Arrays.asList("return"), true, 0,
                  false);
        }
        catch (Exception ex)
        {
          logger.error("exec return error : ", ex);
        }
        logger.error("exec return error : " + (null == ret ? "--" : ret));
      }
    }

  }

  /**
   * Waits for every device to finish, then zips the run's export directory and finishes the
   * progress bar.
   */
  static class CommandResultThread extends Thread
  {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private CountDownLatch start;

    private CountDownLatch end;

    private ThreadPoolExecutor threadPool;

    private List<Future<String>> results;

    private ProgressBar progressBar;

    private String webPath;

    public CommandResultThread(CountDownLatch start, CountDownLatch end,
        ThreadPoolExecutor threadPool, List<Future<String>> results, ProgressBar progressBar,
        String webPath)
    {
      this.start = start;
      this.end = end;
      this.threadPool = threadPool;
      this.results = results;
      this.progressBar = progressBar;
      this.webPath = webPath;
    }

    @Override
    public void run()
    {
      logger.info("start execut each device thread");
      try
      {
        // Releases every device task, then waits for all of their countdowns before shutting down
        // the outer pool.
        start.countDown();
        end.await();
        threadPool.shutdown();
      }
      catch (InterruptedException e)
      {
        logger.error("start all device thread pool error");
      }
      try
      {
        // A cancelled run skips the zip; the finally still advances the progress bar.
        if (progressBar.isCancled())
        {
          progressBar.setCurrentTask("zip opt is calceled!");
          logger.info("CommandResultThread id in canceled branch:"
              + progressBar.getProgressBarID() + ":info:" + progressBar.toString());
          return;
        }
        String res;
        for (Future<String> ret : results)
        {
          try
          {
            res = ret.get();
            logger.info("each device collect result :" + res);
          }
          catch (ExecutionException e)
          {
            logger.error("results");
          }
          catch (InterruptedException e)
          {
            logger.error("results");
          }
        }
        logger.info("package start!");
        long progressId = progressBar.getProgressBarID();
        // Reads from webPath plus EXPORT_DIR plus the ID, and writes ID.zip inside webPath plus
        // PACKAGE_DIR plus the ID.
        File inFileDir = new File(webPath + ConstantUtil.EXPORT_DIR + progressId);
        File outFile =
            new File(webPath + ConstantUtil.PACKAGE_DIR + progressId + File.separator + progressId
                + ".zip");
        FileOutputStream fos = null;
        try
        {
          fos = new FileOutputStream(outFile);
        }
        catch (FileNotFoundException e1)
        {
          logger.error(e1);
        }
        ZipOutputStream zos = new ZipOutputStream(fos);
        zos.setComment("zip collect file");
        try
        {
          // The progress ID is read as epoch milliseconds and formatted with this pattern to name
          // the top-level folder inside the zip.
          Date date = new Date(progressId);
          String dirName = new SimpleDateFormat("yyyyMMddHHmmssSS").format(date);
          ZipCommandResult.zipFile(inFileDir, zos, "", dirName);
        }
        catch (Exception e)
        {
          logger.error(e);
        }
        finally
        {
          try
          {
            // The zip stream is closed before the file stream it wraps.
            zos.close();
            if (null != fos)
            {
              fos.close();
            }
          }
          catch (IOException e)
          {
            logger.error(e);
          }
        }
        progressBar.setCurrentTask("zip opt over!");
      }
      catch (RuntimeException e)
      {
        progressBar.setCurrentTask("zip opt error!");
      }
      finally
      {
        // This is the final progress step, after the one-per-command steps.
        progressBar.next();
      }
    }

  }
}
