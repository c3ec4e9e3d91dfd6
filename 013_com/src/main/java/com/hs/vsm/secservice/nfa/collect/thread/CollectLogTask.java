/*
 * Runs one log-collection request against a single device and reports the outcome. call looks up
 * the device's managed object by host IP and uses its id to fetch the NFA record that holds the
 * API key and REST port. It then posts to collectURL through the REST log service. A non-200
 * status is stored as a failed collect-detail row under taskId, while a 200 reply is parsed for
 * the collected size, which is added with the host to the AllLogRecorder shared with other tasks.
 * call always returns null, so outcomes travel only through the recorder and the stored rows.
 */
package com.hs.vsm.secservice.nfa.collect.thread;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.nfa.restful.sdk.service.IRestfulNFALogService;
import com.hs.vsm.secservice.sdk.nfa.collect.model.AticNfaCollectDetail;
import com.hs.vsm.secservice.sdk.nfa.collect.model.RequestParams;
import com.hs.vsm.secservice.sdk.nfa.collect.service.IAticNfaCollectDetailService;
import com.huawei.atic.device.model.AticDeviceNfa;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * <p>
 * Task of Collecting Log
 * </p>
 * 
 */
public class CollectLogTask implements Callable<Object> {
	/**
	 * Only status 200 counts as success; any other code, including other 2xx codes, takes the
	 * failure branch.
	 */
	private static final int STATUS_OK = 200;
	/**
	 * Status value written to the collect-detail row when the request fails; this task writes no
	 * row on success.
	 */
	private static final int FAIL_CODE = 0;
	private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

	private String host;
	private Long taskId;
	private AllLogRecorder allLogRecorder;
	private String collectURL;

	public CollectLogTask(String hostIp, AllLogRecorder logRecorder, String collectURL, Long taskId) {
		this.host = hostIp;
		this.allLogRecorder = logRecorder;
		this.collectURL = collectURL;
		this.taskId = taskId;
	}

	@Override
	public Object call() throws Exception {
		// Stays 0 unless the success branch parses a size from the reply.
		double fileSizeLong = 0;
		IAticNfaCollectDetailService aticNfaCollectDetailService = ServiceContext
				.getInstance().getService("aticNfaCollectDetailService", IAticNfaCollectDetailService.class);
		IAticDeviceNfaService aticDeviceNfaService = ServiceContext.getInstance()
				.getService("aticDeviceNfaService", IAticDeviceNfaService.class);
		IResourceService resService = ServiceContext.getInstance()
				.getService("resourceService", IResourceService.class);

		// The managed object id found here keys both the NFA device lookup and any failure row.
		ManagedObject mo = resService.getMoByIp(this.host);
		Long moId = mo.getMoId();
		AticDeviceNfa aticDeviceNFA = aticDeviceNfaService.findByMoid(moId);
		NfaInfoForm nfaInfoForm = new NfaInfoForm();
		nfaInfoForm.setApiKey(aticDeviceNFA.getApiKey());
		nfaInfoForm.setIpAdress(this.host);
		nfaInfoForm.setPort(aticDeviceNFA.getRestfulPort());
		nfaInfoForm.setUrlPost(this.collectURL);

		RequestParams params = new RequestParams();
		// Separate send and receive limits are passed to the REST service; the receive limit is
		// ten times the send limit, which allows a long wait for the collection reply.
		params.setRequestTimeOut(180000);
		params.setReceiveTimeOut(1800000);
		IRestfulNFALogService restfulNFALogService = ServiceContext.getInstance()
				.getService("restfulNFALogService", IRestfulNFALogService.class);
		Result result = restfulNFALogService.collectLog(params, nfaInfoForm);
		// On failure nothing is added to the recorder, so this host is absent from its IP list and
		// adds no size.
		if (STATUS_OK != result.getStatusCode()) {
			AticNfaCollectDetail collectDetail = new AticNfaCollectDetail();
			collectDetail.setIpAddress(this.host);
			collectDetail.setPkid(this.taskId);
			collectDetail.setMoId(moId);
			collectDetail.setStatus(FAIL_CODE);
			collectDetail.setDetails(result.getJson());
			aticNfaCollectDetailService.saveOrUpdate(collectDetail);
			this.logger.error(this.host + " [result]: Rest request fail. [status]: " + result.getStatusCode()
					+ " [desc]: " + result.getJson());
		} else {
			this.logger.info(this.host + " task succeed. [descrip]: " + result.getJson());
			String reInfo = result.getJson();
			this.logger.info(this.host + " [Json return]: " + reInfo);
			// The reply is a comma-separated string whose first field is the size; for a reply of
			// "2048.5,x" the list is ["2048.5", "x"] and fileSizeLong becomes 2048.5.
			List<String> reInfoList = Arrays.asList(reInfo.split(","));

			// A first field that is not a number makes Double.valueOf throw NumberFormatException,
			// which leaves call before anything is recorded.
			fileSizeLong = Double.valueOf(reInfoList.get(0));
			this.logger.info(this.host + ": ziplog size is " + fileSizeLong);

			// Both the size and the host go to the recorder passed in by the caller, so all tasks
			// built with the same recorder add into one total.
			this.allLogRecorder.addFileSize(fileSizeLong);
			this.allLogRecorder.addIp(this.host);

		}
		return null;
	}

	public String getHost() {
		return host;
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

	public AllLogRecorder getAllLogRecorder() {
		return allLogRecorder;
	}

	/**
	 * Replacing the recorder before call runs changes where this task's size and IP are added.
	 */
	public void setAllLogRecorder(AllLogRecorder allLogRecorder) {
		this.allLogRecorder = allLogRecorder;
	}

	public String getCollectURL() {
		return collectURL;
	}

	public void setCollectURL(String collectURL) {
		this.collectURL = collectURL;
	}

}
