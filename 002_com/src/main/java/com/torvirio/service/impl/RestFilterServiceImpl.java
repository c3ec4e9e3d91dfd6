/*
 * Serves the REST resource under ddos/filter, with four endpoints: look up a filter's name by
 * numeric id, add destination IPs to a named filter and deploy them, remove and undeploy them, and
 * list a filter's stored destination IPs. Each endpoint takes the servlet request from the Struts
 * action context, checks the token through RestAuthUtil, validates its input, then gets the filter
 * services from ZoneReferUtil, answering 500 when they are missing. Every exit writes a system log
 * and an operation log before building the Response. The per-call detailPara array carries the
 * URL, the request payload and the outcome (code, sometimes with a message) into the operation
 * log.
 */
package com.torvirio.service.impl;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.torvirio.model.RestFilterDstIpInfo;
import com.torvirio.service.RestFilterService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.struts2.ServletActionContext;

@Path("ddos/filter")
public class RestFilterServiceImpl implements RestFilterService {
	/**
	 * Used only to note an accepted token and to record exceptions while listing destination IPs;
	 * all audit output goes through RestUtil instead.
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);



	/**
	 * 1、根据filterId查询filter
	 */
	@GET
	@Path("/{filter_id}")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Override
	public Response queryFilterName(@PathParam("filter_id") String filterId){
		// Starts as 200 OK; every error path overrides the status before building.
		Response.ResponseBuilder responseBuilder = Response.ok();
		int responseCode = 500;
		// Accepts an optional leading '+' followed by a digit 1-9 and then any digits, so "+12"
		// and "7" match while "0" and "007" do not.
		String reg="^\\+?[1-9]\\d*$";
		String userName = null;
		HttpServletRequest request = ServletActionContext.getRequest();
		// Yields the caller's user name for this route template; an empty result is treated as an
		// invalid token further down.
		userName = RestAuthUtil.isLegalToken(request, "ddos/filter/{filter_id}");
		String requestMsg = "queryFilter by filterid. restful request is null.";
		String terminalIp = "127.0.0.1";
		String url = "null";

		if (null != request) {
			url = RestAuthUtil.getRequestURL(request, "ddos/filter/{filter_id}");
			requestMsg = "restful request url : " + url + ".";
			terminalIp = request.getRemoteAddr();
		}
		String responseMsg = "";
		// Slot 0 holds the URL and slot 1 the payload, which is the literal "null" here because a
		// GET has no body. Slot 2 is filled with the result just before each operation log call.
		String[] detailPara = new String[3];
		detailPara[0] = url;
		detailPara[1] = "null";

		// Runs before the token check, so a non-numeric or negative id gets 400 even without a
		// valid token, and the operation log records the user as "restful".
		if (!checkLong(filterId)) {
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
			detailPara[2] = responseCode +"";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.query.filtername");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}

		// A missing user name means the token was rejected, which gives 412 with "restful" logged
		// as the user.
		if(AticUtil.isNull(userName)){
			responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode+ "";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.query.filtername");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
		logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
		//filterId必须为正整数
		if(!filterId.matches(reg)){
			responseCode = 400;
			RestUtil.processSysLog(requestMsg, responseCode, "filterForm is not exist.");
            detailPara[2] = responseCode + "";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.filtername");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();
		}

		IFilterService filterService = ZoneReferUtil.getFilterService();
		FilterForm filterForm = null;
		if (null != filterService) {
			// Long.valueOf cannot throw here, because checkLong already parsed the same string.
			filterForm = filterService.queryFilterName(Long.valueOf(filterId));
			if(null==filterForm){
				responseCode = 404;
				RestUtil.processSysLog(requestMsg, responseCode, "filterForm is not exist.");
	            detailPara[2] = responseCode + "";
	            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.filtername");
				responseBuilder = responseBuilder.status(responseCode);
				return responseBuilder.build();
			}
			//json转化
			StringBuffer json = new StringBuffer("{\"filter_id\": \"");
			json.append(filterForm.getFilterId()+"\" ,\"filter_name\": \""+filterForm.getFilterName()+"\"}");
			responseMsg = json.toString();
			responseCode = 200;
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            detailPara[2] = responseCode +"," + responseMsg;
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.filtername");
			// Returns a new OK response carrying the body; responseBuilder is not used on this
			// path.
			return Response.ok(responseMsg).build();
		}
		// Reached only when ZoneReferUtil returned no filter service.
		responseCode = 500;
		RestUtil.processSysLog(requestMsg, responseCode, "filterService is null.");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.filtername");
		responseBuilder = responseBuilder.status(responseCode);
		return responseBuilder.build();
	}

	//只支持整形
	private  static final int PARAMETER_ERROR=418;
	/**
	 * Key under which destination IPs are stored as http filter entries; it is used both to count
	 * or list them and to tag new entries.
	 */
	private  static final String FILTER_DST_IP="destination-ip";
	/**
	 * Upper bound on stored plus newly requested destination IPs for one filter, enforced only
	 * when adding.
	 */
	private  static final int FILTER_DST_IP_MAX_SIZE=100;
	/**
	 * Status returned when an add would push a filter over FILTER_DST_IP_MAX_SIZE.
	 */
	private static final int TOO_MUCH_DST_IP=419;
	/**
	 * Status returned when deploying the new destination IPs throws.
	 */
	private static final int DEPLOY_ERROR=509;
	/**
	 * Returns true for any string Long.parseLong accepts with a value >= 0. Null, "-1", "abc" and
	 * out-of-range input such as "99999999999999999999" all return false, because parseLong throws
	 * NumberFormatException for null and bad text.
	 */
	public boolean checkLong(String value){
        try {
            if(Long.parseLong(value)>=0){
            	return true;
            }
            else{
            	return false;
            }
        } 
        catch(NumberFormatException e){
            return false;
        }
        catch(RuntimeException e){
        	return false;
        }
	}
	
	 /**
     * 合法性检测
     *
     * @param json
     * @throws IllegalArgumentException
     */
	 private void checkJson(String json){
		// The length is taken after trimming, so 5000 characters plus surrounding whitespace still
		// passes; null passes too. Callers wrap this in the same catch as parsing, so the
		// exception becomes a 418 "json format error".
		if(null!=json && json.trim().length()>5000){
			throw new IllegalArgumentException("the parameters of json is more than 5000.");
		}
	}
	
	
	/**
	 * 2、增加filter 的哪些ip要丢弃的   --添加
	 * @param json
	 */
	@POST
	@Path("/add_filter_dst_ip")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Override
	public Response addFilterDstIp(String json){


        Response.ResponseBuilder responseBuilder = Response.ok();
        String requestMsg = "addFilterDstIp. restful request is null.";
        String terminalIp = "127.0.0.1";
        String url = "null";
        HttpServletRequest request = ServletActionContext.getRequest();
    	// The token is checked against the add route template; the user name is empty when the
    	// token is invalid.
    	String userName = RestAuthUtil.isLegalToken(request, "ddos/filter/add_filter_dst_ip");
        if(null!=request){
        	url = RestAuthUtil.getRequestURL(request, "ddos/filter/add_filter_dst_ip");
        	terminalIp = request.getRemoteAddr();
        	requestMsg = "addFilterDstIp. restful request url : " + url+". json : "+json;
        }
        String responseMsg = "";
        int responseCode = 200;
        String[] detailPara = new String[3];
        detailPara[0] = url;
        // The raw request body is kept for the operation log.
        detailPara[1]=json;
        
        if(AticUtil.isNull(userName)){
				responseCode = 412;
	            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
	            detailPara[2] = responseCode +"";
	            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.filter.addFilterDstIp");
				responseBuilder.status(responseCode);
				return responseBuilder.build();
		} 
		logger.info("is Legal Token, userName : " + userName + ". " + responseMsg);

		
		RestFilterDstIpInfo restFilterDstIpInfo = null;
		try {
			// Runs the length check before parsing. Any exception from either step, including
			// parse errors, lands in the catch below.
			checkJson(json);
			restFilterDstIpInfo = JSONUtil.getInstance().fromJSON(json, RestFilterDstIpInfo.class);
		} catch (Exception e) {
			responseMsg = "json format error";
			responseCode = PARAMETER_ERROR;
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
			detailPara[2] = responseCode + "," + responseMsg;
			String[] params = {terminalIp, userName, "atic.restful.filter.addFilterDstIp", ""};
			// The by-target variant takes terminal IP, user, operation key and an empty target, in
			// that order.
			RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
			responseBuilder.status(responseCode);
            responseBuilder.entity(responseMsg);
			return responseBuilder.build();
		}
		
		//只支持ipv4, 不支持ipv6
		for(String dstIp : restFilterDstIpInfo.getFilterDstIp()){
			if(!IPUtil.isIpv4(dstIp.split("/")[0])){
				responseCode = PARAMETER_ERROR;
				responseMsg = "only ipv4 is supported";
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				detailPara[2] = responseCode + "," + responseMsg;
				String[] params = {terminalIp, userName, "atic.restful.filter.addFilterDstIp", ""};
				RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
				responseBuilder.status(responseCode);
				return responseBuilder.build();
			}
		}
		
		
		IFilterService filterService = ZoneReferUtil.getFilterService();
		IHttpFilterService httpFilterService = ZoneReferUtil.getHttpFilterService();
		// Adding needs both services, the filter service to resolve and deploy and the http filter
		// service to count existing IPs. If either is missing, the method falls through to the 500
		// at the end.
		if (null != filterService && null != httpFilterService) {
			// The filter is resolved by the name given in the JSON body, not by id.
			FilterForm filter =  filterService.queryByName(restFilterDstIpInfo.getFilterName());
			if(null == filter){
				responseCode = 404;
				responseMsg = "filter is not exist.";
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				detailPara[2] = responseCode + "";
				RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.filter.addFilterDstIp");
				responseBuilder.status(responseCode);
	            responseBuilder.entity(responseMsg);
				return responseBuilder.build();
			}
			
			//确认规则数据库中加上此ip之后是否太大
			List<String> list = httpFilterService.queryByFilterIdAndFilterKey(filter.getPkid(), FILTER_DST_IP);
			// Counts existing entries plus requested ones, duplicates included. For example, 95
			// stored plus 6 requested gives 101 > 100 and returns 419, while 95 plus 5 is allowed.
			// A null list skips the check.
			if(null!=list && list.size()+restFilterDstIpInfo.getFilterDstIp().size()>FILTER_DST_IP_MAX_SIZE){
				responseMsg = "Too much destination-ip";
				responseCode = TOO_MUCH_DST_IP;
                RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
                detailPara[2] = responseCode + "";
                RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                                       "atic.restful.filter.addFilterDstIp");
				responseBuilder.status(responseCode);
				return responseBuilder.build();
			}
			
			//封装
			List<HttpFilterForm> newHttpFilterFormList = new ArrayList<HttpFilterForm>();
			Long pkid = filter.getPkid();
			for(String dstIp : restFilterDstIpInfo.getFilterDstIp()){
				HttpFilterForm form = new HttpFilterForm();
				form.setFilterKey(FILTER_DST_IP);
				form.setFilterContent(dstIp);
				form.setFilterId(pkid);
				newHttpFilterFormList.add(form);
			}
			// Replaces the filter's entry list with only the new entries, so the deploy call
			// receives just the IPs from this request.
			filter.setHttpFilterFormList(newHttpFilterFormList);
				
				try {
					// Any exception here becomes 509, and nothing is retried.
					filterService.doDeployFilterDstIp(filter);
				} catch (Exception e) {
					responseCode = DEPLOY_ERROR;
					//过滤不支持下发
					if(e instanceof LegoCheckedException){
						LegoCheckedException ex =(LegoCheckedException)e;
						long LEGO_FAILURE=571507L;
						if(LEGO_FAILURE==ex.getErrorCode()){
							responseMsg = "filter not deploy into device";
						}
						
					}
					// The system log records the exception message, while the client sees only the
					// fixed text, if any.
					RestUtil.processSysLog(requestMsg, responseCode, e.getMessage());
					detailPara[2] = responseCode + "";
					RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                                           "atic.restful.filter.addFilterDstIp");
					responseBuilder.status(responseCode);
		            responseBuilder.entity(responseMsg);
					return responseBuilder.build();
				}
				// responseCode is still the initial 200 here, so the logs record 200 with an empty
				// message.
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				detailPara[2] = responseCode + "";
				RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.filter.addFilterDstIp");
				responseCode = 200;
				responseBuilder.status(responseCode);
				return responseBuilder.build();
			}
			// Reached when either service lookup returned null.
			responseCode = 500;
	        RestUtil.processSysLog(requestMsg, responseCode, "filterService or httpFilterService is null.");
	        detailPara[2] = responseCode + "";
	        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.filter.addFilterDstIp");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();	
			

	}

	
	/**
	 * 3、删除filter 的哪些ip要丢弃的  --移除
	 * @param json
	 */
	@DELETE
	@Path("/delete_filter_dst_ip")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Override
	public Response deleteFilterDstIp(String json){

        Response.ResponseBuilder responseBuilder = Response.ok();
        String requestMsg = "addFilterDstIp. restful request is null.";
        String terminalIp = "127.0.0.1";
        String url = "null";
        HttpServletRequest request = ServletActionContext.getRequest();
    	// The token is checked against the delete route template.
    	String userName = RestAuthUtil.isLegalToken(request, "ddos/filter/delete_filter_dst_ip");
        if(null!=request){
        	url = RestAuthUtil.getRequestURL(request, "ddos/filter/delete_filter_dst_ip");
        	terminalIp = request.getRemoteAddr();
        	requestMsg = "addFilterDstIp. restful request url : " + url+". json : "+json;
        }
        String responseMsg = "";
        int responseCode = 200;
        String[] detailPara = new String[3];
        detailPara[0] = url;
        // The raw body is kept for the operation log, as in the add endpoint.
        detailPara[1] = json;
        
        if(AticUtil.isNull(userName)){
				responseCode = 412;
	            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
	            detailPara[2] = responseCode+"";
	            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.filter.deleteFilterDstIp");
				responseBuilder.status(responseCode);
				return responseBuilder.build();
		}
		logger.info("is Legal Token, userName : " + userName + ". " + responseMsg);

		
		RestFilterDstIpInfo restFilterDstIpInfo = null;
		try {
			// The same 5000-character check and parse as for adding; either failure gives 418.
			checkJson(json);
			restFilterDstIpInfo = JSONUtil.getInstance().fromJSON(json, RestFilterDstIpInfo.class);
		} catch (Exception e) {
			responseMsg = "json format error";
			responseCode = PARAMETER_ERROR;
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
			detailPara[2] = responseCode + "," + responseMsg;
			String[] params = {terminalIp, userName, "atic.restful.filter.deleteFilterDstIp", ""};
			RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
			responseBuilder.status(responseCode);
			responseBuilder.entity(responseMsg);
			return responseBuilder.build();
		}
		
		//只支持ipv4
		for(String dstIp : restFilterDstIpInfo.getFilterDstIp()){
			if(!IPUtil.isIpv4(dstIp.split("/")[0])){
				responseCode = PARAMETER_ERROR;
				responseMsg = "only ipv4 is supported";
				RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
				detailPara[2] = responseCode + "," + responseMsg;
				String[] params = {terminalIp, userName, "atic.restful.filter.deleteFilterDstIp", ""};
				RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
				responseBuilder.status(responseCode);
				return responseBuilder.build();
			}
		}
		
		
		// Removal needs only the filter service: there is no count to check, so the http filter
		// service is not used.
		IFilterService filterService = ZoneReferUtil.getFilterService();
		if (null == filterService) {
			responseCode = 500;
	        RestUtil.processSysLog(requestMsg, responseCode, "filterService is null.");
	        detailPara[2] = responseCode +"";
	        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.filter.deleteFilterDstIp");
			responseBuilder = responseBuilder.status(responseCode);
			return responseBuilder.build();	
		}
		// An unknown filter name gives 404 with a body, before any entries are built.
		FilterForm filter =  filterService.queryByName(restFilterDstIpInfo.getFilterName());
		if(null == filter){
			responseCode = 404;
			responseMsg = "filter is not exist.";
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
			detailPara[2] = responseCode+"";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.filter.deleteFilterDstIp");
			responseBuilder.status(responseCode);
			responseBuilder.entity(responseMsg);
			return responseBuilder.build();
		}
		
		
			//封装数据结构
			List<HttpFilterForm> newHttpFilterFormList = new ArrayList<HttpFilterForm>();
			Long pkid = filter.getPkid();
			for(String dstIp : restFilterDstIpInfo.getFilterDstIp()){
				HttpFilterForm form = new HttpFilterForm();
				form.setFilterKey(FILTER_DST_IP);
				form.setFilterContent(dstIp);
				form.setFilterId(pkid);
				newHttpFilterFormList.add(form);
			}
			// The filter carries only the IPs named in this request into the undeploy call.
			filter.setHttpFilterFormList(newHttpFilterFormList);
				
			try {
				// Any exception gives 500 with an empty body, since responseMsg is still "" here.
				filterService.doUndeployFilterDstIp(filter);
			} catch (Exception e) {
				responseCode = 500;
				RestUtil.processSysLog(requestMsg, responseCode, e.getMessage());
				detailPara[2] = responseCode + "";
				RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName,
                                       "atic.restful.filter.deleteFilterDstIp");
				responseBuilder.status(responseCode);
	            responseBuilder.entity(responseMsg);
				return responseBuilder.build();
			}
			
			// On success responseCode is still 200, and the message logged is empty.
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
			detailPara[2] = responseCode+","+responseMsg;
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.filter.deleteFilterDstIp");		
			responseBuilder = responseBuilder.status(200);
			return responseBuilder.build();	
			
		
		
	}
	
	
	/**
	 * 4、查询一个filter所有监测的ip     -- 展示
	 * @param filterName
	 */
	@GET
	@Path("/filter_dst_ip/{filter_name}")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	@Override
	public Response queryFilterDstIp(@PathParam("filter_name") String filterName){
		Response.ResponseBuilder responseBuilder = Response.ok();
		String requestMsg = "queryFilterDstIp. restful request is null.";
		String terminalIp = "127.0.0.1";
        String url = "null";
		String responseMsg = "";
		HttpServletRequest request = ServletActionContext.getRequest();
    	// The token is checked against the listing route template.
    	String userName = RestAuthUtil.isLegalToken(request, "ddos/filter/filter_dst_ip/{filter_name}");
    	if(null!=request){
        	url = RestAuthUtil.getRequestURL(request, "ddos/filter/filter_dst_ip/{filter_name}");
        	terminalIp = request.getRemoteAddr();
        	requestMsg = "queryFilterDstIp. restful request url : " + url+". filterName : "+filterName;
        }
    	int responseCode = 200;
        String[] detailPara = new String[3];
        detailPara[0] = url;
        // The filter name from the path is logged as the payload.
        detailPara[1] = filterName;
    	if(AticUtil.isNull(userName)){
			responseCode = 412;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode+"";
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.filter.queryFilterDstIp");
			responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
    	// Runs after the token check, so a bad name with a valid token gives 418.
    	boolean validateFilterName = validateFilterName(filterName);
    	
		if (!validateFilterName) {
			responseCode = PARAMETER_ERROR;
			RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
			detailPara[2] = responseCode + "";
			RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.filter.queryFilterDstIp");
			responseBuilder.status(responseCode);
			return responseBuilder.build();
		}
		
		// The response is an object with the single key filter_ip, mapped to the list of stored
		// destination IPs.
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		IFilterService filterService = ZoneReferUtil.getFilterService();
		IHttpFilterService httpFilterService = ZoneReferUtil.getHttpFilterService();
		// Listing needs both services; otherwise the else branch answers 500.
		if (null != filterService && null != httpFilterService) {
			String jsonString = "";
			try {
				FilterForm filter =  filterService.queryByName(filterName);
				// Defaults to an empty list, so an unknown filter name yields 200 with an empty
				// filter_ip list instead of 404.
				List<String> list = new ArrayList<String>();
				if(null!=filter){
					list = httpFilterService.queryByFilterIdAndFilterKey(filter.getPkid(), FILTER_DST_IP);
				}
				map.put("filter_ip", list);
				jsonString = JSONUtil.getInstance().toJSONString(map);
			} catch (Exception e) {
				logger.error("woo...", e);
			}
			RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
            detailPara[2] = responseCode + ","+ responseMsg;
            RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.filter.queryFilterDstIp");		
			responseBuilder = responseBuilder.status(200);
			responseBuilder.entity(jsonString);
			return responseBuilder.build();
		}else{
			responseCode = 500;
			responseBuilder.status(500);
			RestUtil.processSysLog(requestMsg, responseCode, "filterService is null.");
	        detailPara[2] = responseCode + "";
	        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.filter.queryFilterDstIp");	
			return responseBuilder.build();
		}
	}
	
    /**
     * 验证filterName
     * @param filterName
     */
    private boolean validateFilterName(String filterName) {

        // Empty or null names, as judged by AticUtil.isNull, are rejected first.
        if (AticUtil.isNull(filterName)) {
            return false;
        }
        // Rejects "null" in any letter case after trimming: " NULL " fails here, while the regex
        // lookahead below only catches lowercase "null".
        if (filterName.trim().equalsIgnoreCase("null")) {
            return false;
        }
        // Allows 1 to 63 characters, each a word character or a literal '*'. "web_01" and "web*"
        // pass; "web-01", "a b" and 64-character names fail.
        String nameRegex = "^(?!\\s*null$)[\\w*]{1,63}$"; //系统认为filterName为"null"时也为非法
        if (!filterName.matches(nameRegex)) {
            return false;
        }
        return true;
    }



}
