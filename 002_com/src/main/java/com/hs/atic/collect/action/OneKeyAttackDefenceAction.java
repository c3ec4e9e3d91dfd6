/*
 * Starts a one-click attack-defence data collection. For each classification in the submitted map
 * whose parameter is non-null, it instantiates that classification's collector class and fills the
 * parameter with session, locale, web path, server address and the parsed time range. All
 * collectors then run on a thread pool. execDownload returns at once, while one background thread
 * waits for every collector, writes a single syslog summary and zips this run's export directory.
 * The run's millisecond timestamp keys the progress bar, which advances once per collector and
 * once for the zip, and it also names the export directory, package directory and zip file.
 */
package com.hs.atic.collect.action;

import com.hs.atic.collect.service.ZipCommandResult;
import com.hs.atic.collect.service.attack.CollectParam;
import com.hs.atic.collect.service.attack.CollectResult;
import com.hs.atic.collect.service.attack.EnumCollectClassification;
import com.hs.atic.collect.service.attack.IAttackDefenceCollect;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AddressUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.huawei.atic.util.AticInstallUtil;
import com.opensymphony.xwork2.ActionContext;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipOutputStream;

import org.apache.struts2.ServletActionContext;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("prototype")
public class OneKeyAttackDefenceAction extends BaseAction {

    private static final long serialVersionUID = -4294853623237485003L;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * 当前一键采集进度key.
     */
    private long progressId;

    /**
     * 入参.
     */
    private Map<EnumCollectClassification, CollectParam> collectParamMap;

    /**
     * Returns "error" when no parameters arrive or no collector could be built, otherwise
     * "success" as soon as the work is queued; collection results arrive later through the
     * progress bar and the zip.
     */
    public String execDownload() {
    	logger.info("execDownload start!");
    	
        if (null == this.collectParamMap) {
            return "error";
        }

        final Map<EnumCollectClassification, IAttackDefenceCollect> preExecObj =
            new HashMap<EnumCollectClassification, IAttackDefenceCollect>();

        // Must be assigned before initExecObj, which copies it into every CollectParam so
        // collectors report under the same key.
        this.progressId = System.currentTimeMillis();

        initExecObj(preExecObj);

        // Entries with null parameters and classes that fail to instantiate are left out, so an
        // empty map here means nothing can run.
        if (0 == preExecObj.size()) {
            return "error";
        }

        // One step per collector plus one for the final zip, e.g. three collectors give four
        // steps.
        ProgressMgr.getInstance().createProgressBar(preExecObj.size() + 1, this.progressId);
        // Its zip is fetched by OneKeyCollectAction.downloadCollectZip, which serves this session's ids only.
        OneKeyCollectAction.recordProgressId(this.progressId);

        final String webPath = ServletActionContext.getServletContext().getRealPath("/");
        
        final User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        
        // Request-bound values are read here on the request thread because the background thread
        // that uses them runs after this request has returned.
        initThreadPool(preExecObj, this.progressId, webPath, ActionContext.getContext().getLocale(), user, ServletActionContext.getRequest().getRemoteAddr());

        return "success";
    }

    private void initThreadPool(final Map<EnumCollectClassification, IAttackDefenceCollect> preExecObj,
        final long id, final String webPath, final Locale locale, final User user, final String remoteAddr) {
        // Counts down once per collector, so the coordinator resumes only after every submitted
        // task has finished.
        final CountDownLatch end = new CountDownLatch(preExecObj.size());

        // With an unbounded queue a ThreadPoolExecutor never grows past its core size, so at most
        // five collectors run at once and the rest wait in the queue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 20, 30, TimeUnit.MINUTES,
            new LinkedBlockingQueue<Runnable>());

        // A single extra thread coordinates the run so execDownload does not block on the
        // collectors.
        ExecutorService cache = Executors.newFixedThreadPool(1);
        cache.execute(new Runnable() {

            @Override
            public void run() {
                List<Future<CollectResult>> futures = new ArrayList<Future<CollectResult>>();
                for (Map.Entry<EnumCollectClassification, IAttackDefenceCollect> preExec : preExecObj.entrySet()) {
                    Future<CollectResult> future = executor.submit(new Callable<CollectResult>() {
                        @Override
                        public CollectResult call() {
                            CollectResult result = null;

                            try {
                                // Reads the action's collectParamMap field when the task runs, not
                                // a copy taken at submission.
                                CollectParam cr = OneKeyAttackDefenceAction.this.collectParamMap.get(preExec.getKey());
                                result = preExec.getValue().collectData(cr);
                            }
                            catch (LegoCheckedException e) {
                                logger.error("preExec : " + preExec.getValue().getClass().getSimpleName() + " exec error cause of :",
                                    e);
                            }
                            finally {
                                // Done in finally so a collector that throws still releases the
                                // latch and advances the progress bar; otherwise await would hang.
                                end.countDown();
                                ProgressMgr.getInstance().getProgressBar(id).next();
                            }

                            return result;
                        }
                    });
                    futures.add(future);
                }

                try {
                    // If interrupted, the error is logged and recording and zipping still go ahead
                    // with whatever futures have completed.
                    end.await();
                    executor.shutdown();
                }
                catch (InterruptedException e) {
                    logger.error(e);
                }

                // 遍历返回结果
                record(futures, locale, user, remoteAddr);
                
                // Runs only after record, so the syslog entry is written before the zip step
                // advances the progress bar to its end.
                zipDir(id, webPath);
            }

        });
        // Lets the pool thread end once the coordinating task finishes; the task itself is not
        // cancelled.
        cache.shutdown();

    }

    /**
     * Counts outcomes and writes one syslog entry. For example, with targets A and B succeeding
     * and C failing, the message is "SUCCESS : [A;B]\n\rFAILED : [C]".
     */
    private void record(List<Future<CollectResult>> futures, Locale locale, User user, String remoteAddr) {
      //成功失败个数记录
        int successCount = 0;
        int failedCount = 0;

        String success = "SUCCESS : [";
        String failed = "FAILED : [";

        for (Future<CollectResult> future : futures) {
            if (null == future) {
                continue;
            }
            try {
                CollectResult eachResult = future.get();
                // a collector that threw yields no result
                if (null == eachResult) {
                    // A null result comes from a collector whose LegoCheckedException was caught
                    // inside its task, so it counts as a failure.
                    failedCount ++;
                    continue;
                }
                if (eachResult.isSuccess()) {
                    logger.info(eachResult.getCollectClassification() + " success, file path is "
                        + eachResult.getDownloadFilePath());
                   
                    success += eachResult.getTarget() + ";";
                    successCount ++;
                }
                else {
                    logger.error(eachResult.getCollectClassification() + " failed, maybe cause of : "
                        + eachResult.getDetail());
                    
                    // A purely numeric detail is treated as an error code and resolved through the
                    // "lego.err.<code>" key in AticResources for the caller's locale.
                    if (null != eachResult.getDetail() && ConstantUtil.isNumeric(eachResult.getDetail().trim())) {
                        String txt = ConstantUtil.getMessage("lego.err." + eachResult.getDetail().trim(),
                            "AticResources", locale);
                        logger.error(eachResult.getCollectClassification() + " failed, maybe cause of : " + txt);
                    }
                    failed += eachResult.getTarget()+";";
                    failedCount ++;
                }
            }
            catch (InterruptedException e) {
                logger.error(e);
            }
            catch (ExecutionException e) {
                // Unchecked exceptions thrown by a collector surface here and count as failures;
                // interruptions above are logged but not counted.
                logger.error(e);
                failedCount ++;
            }
        }
        // Drops the trailing separator so the last target is not followed by ";".
        if(success.endsWith(";")){
        	success = success.substring(0, success.length() - 1);
        }
        if(failed.endsWith(";")){
        	failed = failed.substring(0, failed.length() - 1);
        }
      //记录syslog。
        success += "]\n\r";
        failed += "]";
        
        // With both counts non-zero the key becomes the partial-success key; if all failed, succ
        // becomes false; in the remaining cases, including no results at all, succ stays true and
        // this key is kept.
        String resultKey = "atic.bis.unicom.operate.status.zero";
        boolean succ = true;
        if(failedCount > 0 && successCount > 0){
        	resultKey = "atic.bis.onekeyCollection.part.success";
        	succ = true;
        	
        } else if(successCount == 0 && failedCount > 0){
        	succ = false;
        	
        } else if(successCount > 0 && failedCount == 0){
			succ = true;
		}
        
        ConstantUtil.writSyslog(succ, success + failed, "atic.bis.onekeyCollection.attackdefense", resultKey,
            "atic.bis.unicom.operate.status.one",
            "atic.bis.onekeyCollection.attackdefense", user, remoteAddr,
           null);
    }

    /**
     * Writes <webPath><PACKAGE_DIR><id>/<id>.zip from the contents of
     * <webPath><EXPORT_ATTACKDEFENCE_DIR><id>.
     */
    private void zipDir(long id, String webPath) {
        String dstPath =
            webPath + ConstantUtil.PACKAGE_DIR + id;
        File dstDir = new File(dstPath);
        if (!dstDir.exists()) {
            boolean isCreate = dstDir.mkdirs();
            if (!isCreate) {
                logger.error("create dir file = " + dstPath);
            }
        }

        File dstFile = new File(dstPath + File.separator + id + ".zip");
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        ZipOutputStream zos = null;
        try {
            fos = new FileOutputStream(dstFile);
            bos = new BufferedOutputStream(fos);
            zos = new ZipOutputStream(bos);

            String inPath =
                webPath + ConstantUtil.EXPORT_ATTACKDEFENCE_DIR + id;
            File inDir = new File(inPath);
            // The input directory is created if absent so zipping has a directory to read even
            // when no collector wrote files.
            if (!inDir.exists()) {
                boolean is = inDir.mkdirs();
                if (!is) {
                    logger.error(inDir.getPath() + " create dir failed!");
                }
            }
            // The run id is a millisecond timestamp, so it is formatted as a 17-digit date-time
            // string in the server's default time zone and passed to the zip routine along with
            // the input directory.
            Date date = new Date(id);
            String dirName = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date);
            ZipCommandResult.zipFile(inDir, zos, "", dirName);
        }
        catch (FileNotFoundException e) {
            logger.error(e);
        }
        finally {
            // Streams are closed before the progress step so that, once the bar reaches its last
            // step, the zip has already been fully written.
            close(fos, bos, zos);

            // This is the extra "+1" step reserved in execDownload; being in finally, it advances
            // even when the output file cannot be opened.
            ProgressMgr.getInstance().getProgressBar(id).next();
        }
    }

    /**
     * Closes the zip stream first so it can flush its pending data through the buffered stream to
     * the file. Each close has its own try so one failure does not skip the rest.
     */
    private void close(FileOutputStream fos, BufferedOutputStream bos, ZipOutputStream zos) {
        try {
            if (null != zos) {
                zos.close();
            }
        }
        catch (IOException e) {
            logger.error(e);
        }

        try {
            if (null != bos) {
                bos.close();
            }
        }
        catch (IOException e) {
            logger.error(e);
        }

        try {
            if (null != fos) {
                fos.close();
            }
        }
        catch (IOException e) {
            logger.error(e);
        }
    }

    /**
     * Builds one collector per classification and completes that classification's CollectParam in
     * place with request, session and time data.
     */
    private void initExecObj(Map<EnumCollectClassification, IAttackDefenceCollect> preExecObj) {
        for (Map.Entry<EnumCollectClassification, CollectParam> entry : this.collectParamMap.entrySet()) {
            if (null != entry && null != entry.getValue()) {
                Class<? extends IAttackDefenceCollect> clazz = entry.getKey().getClazz();

                try {
                    // Needs a public no-argument constructor on the classification's collector
                    // class; on failure the entry is logged and left out of the map.
                    IAttackDefenceCollect eachCollector = clazz.newInstance();
                    preExecObj.put(entry.getKey(), eachCollector);
                }
                catch (InstantiationException e) {
                    logger.error(e);
                }
                catch (IllegalAccessException e) {
                    logger.error(e);
                }

                // The attribute name is used as it stands; its value is copied only when present.
                Object objTmp = ServletActionContext.getRequest().getSession().getAttribute("CFNMAE_S");
                String httpSessionId = ServletActionContext.getRequest().getSession().getId();
                if (null != objTmp) {
                    entry.getValue().setCfNameHF(String.valueOf(objTmp));
                }
                entry.getValue().setHttpSessionId(httpSessionId);

                Object objUser = ServletActionContext.getRequest().getSession().getAttribute("currentUser");
                // Without a session user the parameter gets user id 1 and an empty user name.
                entry.getValue().setCurUserId(null != objUser ? Long.valueOf(((User) objUser).getUserID()) : 1L);
                entry.getValue().setCurUserName(null != objUser ? ((User) objUser).getUserName() : "");

                entry.getValue().setLocale(ActionContext.getContext().getLocale());
                entry.getValue().setWebPath(ServletActionContext.getServletContext().getRealPath("/"));

                entry.getValue().setProgressId(this.progressId);

                //获取服务器配置路由
                String serverIpAddress = getInstallXmlIp();

                // Falls back to the local address when the install XML yields no server IP or
                // cannot be read.
                if (serverIpAddress.isEmpty()) {
                    serverIpAddress = AddressUtil.getLocalIP();
                }

                entry.getValue().setSchemeServer(ServletActionContext.getRequest().getScheme() + "://"
                    + serverIpAddress + ":" + ServletActionContext.getRequest().getServerPort());
                logger.info("getScheme : " + ServletActionContext.getRequest().getScheme() + "://"
                    +  serverIpAddress + ":"
                    + ServletActionContext.getRequest().getServerPort());

                // Both strings must match "yyyy-MM-dd HH:mm:ss". If the start time fails to parse,
                // the end time is not attempted, and the error is only logged.
                try {
                    entry.getValue().setStartTime(
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(entry.getValue()
                            .getStartTimeSimpleDate()));
                    entry.getValue().setEndTime(
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .parse(entry.getValue().getEndTimeSimpleDate()));
                }
                catch (ParseException e) {
                    logger.error(e);
                }
            }

        }
    }

    /**
     * Returns the configured server IP from the platform install XML, or an empty string when the
     * entry is absent or the document cannot be parsed.
     */
    private String getInstallXmlIp() {
        String serverIpAddress = "";
        try {
            String path = AticInstallUtil.getInstance().getLegoPlatInstalledXMLPath();
            Document doc = new SAXReader().read(new File(path));

            // Finds the string element whose text is the server IP property name; its value is
            // read from a sibling ContextPropVal element's value child under the same entry.
            Element element =
                (Element) doc.selectSingleNode("//entry/string["
                    + "text()='lego.base.serverIpAddress']");
            if (null != element) {
                serverIpAddress =
                    element.getParent().selectSingleNode("com.huawei.elog.base.model.ContextPropVal").selectSingleNode("value")
                        .getText();
            }

        }
        catch (DocumentException e) {
        	logger.error("getInstallXmlIp error", e);
        }

        return serverIpAddress;
    }

    /**
     * Holds the run id set by execDownload, which is the key for polling the progress bar and for
     * locating the zip.
     */
    public long getProgressId() {
        return this.progressId;
    }

    public void setProgressId(long progressId) {
        this.progressId = progressId;
    }

    public Map<EnumCollectClassification, CollectParam> getCollectParamMap() {
        return this.collectParamMap;
    }

    /**
     * Entries with null parameters are skipped; a null map makes execDownload return "error".
     */
    public void setCollectParamMap(Map<EnumCollectClassification, CollectParam> collectParamMap) {
        this.collectParamMap = collectParamMap;
    }
}
