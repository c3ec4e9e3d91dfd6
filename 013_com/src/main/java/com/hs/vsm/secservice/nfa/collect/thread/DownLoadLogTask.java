/*
 * Downloads one device's log in chunks and appends them to a local file. call resolves the host IP
 * to a managed object and its NFA record for the API key and REST port, then repeatedly asks the
 * REST log service for downLoadURL, passing a request counter each time. Each 200 reply goes to
 * readStreams, which parses the JSON into a LogTransInfo and appends its logfile bytes to
 * downloadDir/host plus fileSuffix. The loop ends when a chunk's resultDesc is "EOF", which saves
 * a success row and returns the request count. It also ends on a non-200 status or a failed chunk,
 * which saves a failure row and returns null.
 */
package com.hs.vsm.secservice.nfa.collect.thread;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.nfa.restful.sdk.service.IRestfulNFALogService;
import com.huawei.atic.util.JSONUtil;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollectDetail;
import com.hs.vsm.secservice.sdk.nfa.collect.model.RequestParams;
import com.hs.vsm.secservice.sdk.nfa.collect.service.IAticNfaCollectDetailService;
import com.huawei.atic.device.model.AticDeviceNfa;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * <p>
 * Task of Downloading Log
 * </p>
 * 
 */
public class DownLoadLogTask implements Callable<Object> {
	private static final int STATUS_OK = 200;
	private static final int FAIL_CODE = 0;
	/**
	 * Status stored in the collect-detail row after the final EOF chunk; FAIL_CODE marks a failed
	 * request or chunk instead.
	 */
	private static final int SUCCESS_CODE = 1;
	private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

	private String host;
	private Long taskId;
	private String downloadDir;
	private String fileSuffix;
	private String downLoadURL;

	public DownLoadLogTask(String ip, String downloadDir, String fileSuffix, String downLoadURL, Long taskId) {
		this.host = ip;
		this.downloadDir = downloadDir;
		this.downLoadURL = downLoadURL;
		this.fileSuffix = fileSuffix;
		this.taskId = taskId;
	}

	/* Download log */
	@Override
	public Object call() throws Exception {
		IAticNfaCollectDetailService aticNfaCollectDetailService = ServiceContext
				.getInstance().getService("aticNfaCollectDetailService", IAticNfaCollectDetailService.class);
		IAticDeviceNfaService aticDeviceNfaService = ServiceContext.getInstance()
				.getService("aticDeviceNfaService", IAticDeviceNfaService.class);
		IResourceService resService = ServiceContext.getInstance()
				.getService("resourceService", IResourceService.class);
		IRestfulNFALogService restfulNFALogService = ServiceContext.getInstance()
				.getService("restfulNFALogService", IRestfulNFALogService.class);
		ManagedObject mo = resService.getMoByIp(this.host);
		Long moId = mo.getMoId();
		AticDeviceNfa aticDeviceNFA = aticDeviceNfaService.findByMoid(moId);
		NfaInfoForm nfaInfoForm = new NfaInfoForm();
		nfaInfoForm.setApiKey(aticDeviceNFA.getApiKey());
		nfaInfoForm.setIpAdress(this.host);
		nfaInfoForm.setPort(aticDeviceNFA.getRestfulPort());
		nfaInfoForm.setUrlGet(this.downLoadURL);

		RequestParams params = new RequestParams();
		// The same limit applies to sending and to receiving each chunk request.
		params.setRequestTimeOut(300000);
		params.setReceiveTimeOut(300000);
		// Counts the requests sent; its value before each request is passed as the chunk index, so
		// the first request carries 0.
		int times = 0;
		while (true) {
			params.setTimes(times);
			Result result = restfulNFALogService.downLoadLog(params, nfaInfoForm);
			// Incremented right after the request so that, at EOF, times equals the number of
			// requests; if EOF arrives on the third reply, the indices sent were 0, 1 and 2 and
			// call returns 3.
			times++;
			this.logger.info(this.host + " result statusCode: " + result.getStatusCode());

			// A new row is built on each pass and preset to success, but it is saved only on a
			// failure or at EOF, so the chunks in between write nothing.
			AticNfaCollectDetail collectDetail = new AticNfaCollectDetail();
			collectDetail.setIpAddress(this.host);
			collectDetail.setPkid(this.taskId);
			collectDetail.setMoId(moId);
			collectDetail.setStatus(SUCCESS_CODE);
			// Any status other than 200 stops the whole download and stores the reply body as the
			// failure detail; chunks already appended stay in the local file.
			if (STATUS_OK != result.getStatusCode()) {
				collectDetail.setStatus(FAIL_CODE);
				collectDetail.setDetails(result.getJson());
				aticNfaCollectDetailService.saveOrUpdate(collectDetail);
				this.logger.info("Failed to downlod logs from " + this.host);
				return null;
			}
			/** download logs */
			LogTransInfo info = readStreams(result);
			// readStreams returns null for a missing directory, unparsable JSON or a file error,
			// and all of these are recorded with the same fixed message.
			if (null == info) {
				collectDetail.setStatus(FAIL_CODE);
				collectDetail.setDetails("Failed to downlod logs!");
				aticNfaCollectDetailService.saveOrUpdate(collectDetail);
				this.logger.info("Failed to downlod logs from " + this.host);
				return null;
			} else {
				this.logger.info("the end of the data: " + info.getResultDesc());

				// Any other resultDesc keeps the loop going to fetch the next chunk; equals is
				// called on the value itself, so it must be non-null here.
				if (info.getResultDesc().equals("EOF")) {
					aticNfaCollectDetailService.saveOrUpdate(collectDetail);

					this.logger.info("Successed in downloading file from the " + this.host);
					return times;
				}
			}
		}
	}

	/* parse the response and append the log data to the local file */

	private LogTransInfo readStreams(Result resp) {
		// Appends one chunk to the local file and returns the parsed reply, or null when the chunk
		// cannot be stored.
		String fileName = "";
		File dir = new File(this.downloadDir);
		String json = resp.getJson();
		LogTransInfo result = null;
		// The directory is checked on every chunk and is never created here, so a missing
		// directory fails the download on the first chunk.
		if (!dir.exists()) {
			this.logger.info("local saving path (" + dir.getAbsolutePath() + ") doesn't exist.");
			return null;
		}
		fileName = fileName.concat(this.downloadDir).concat(File.separator).concat(this.host).concat(this.fileSuffix);
		this.logger.info("Saving file name: " + fileName);
		// The whole reply body, including the logfile bytes, is parsed into a LogTransInfo; the
		// status check has already happened in call.
		result = JSONUtil.getInstance().fromJSON(json, LogTransInfo.class);
		if (null == result) {
			this.logger.info("result is null");
			return null;
		}
		OutputStream outStream = null;
		try {
			File f = new File(fileName);
			// Opened in append mode, so each chunk lands after the previous one and the file grows
			// across loop passes.
			outStream = new FileOutputStream(f, true);
			this.logger.info("------ outStream write,   result.getLogfile().length = " + result.getLogfile().length);
			outStream.write(result.getLogfile(), 0, result.getLogfile().length);
			outStream.flush();
		} catch (FileNotFoundException e) {
			this.logger.info("OutputStream FileNotFoundException");
			return null;
		} catch (IOException e) {
			this.logger.info("OutputStream IOException");
			return null;
		} finally {
			try {
				if (null != outStream) {
					outStream.close();
				}
			} catch (IOException e) {
				this.logger.info("OutputStream IOException when close stream");
			}
		}
		// Returned so call can read resultDesc and decide whether to request another chunk.
		return result;
	}

	public String getHost() {
		return this.host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public String getDownloadDir() {
		return downloadDir;
	}

	public void setDownloadDir(String downloadDir) {
		this.downloadDir = downloadDir;
	}

	public String getDownLoadURL() {
		return downLoadURL;
	}

	public void setDownLoadURL(String downLoadURL) {
		this.downLoadURL = downLoadURL;
	}

	public String getFileSuffix() {
		return fileSuffix;
	}

	/**
	 * Changing the suffix before call runs changes the local file name built in readStreams.
	 */
	public void setFileSuffix(String fileSuffix) {
		this.fileSuffix = fileSuffix;
	}
}
