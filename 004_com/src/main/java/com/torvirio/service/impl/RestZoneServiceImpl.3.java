package com.torvirio.service.impl;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.torvirio.model.RestZoneInfoForMss;
import com.torvirio.service.RestZoneService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import org.apache.struts2.ServletActionContext;

/**
 * REST resources under "ddos" for zone lookup. Each handler checks the token and writes one system
 * log entry and one operation log entry before every return; name lookup validates the name before
 * the token.
 */
@Path("ddos")
public class RestZoneServiceImpl implements RestZoneService{
  //logger of the REST module
  private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);
  /**
   * Lists every zone. isMss selects the type-filtered list of copyZone objects; otherwise every
   * zone is written with id, name, description and IPs.
   */
  private Response queryAllZone(final boolean isMss) {
    //set the response of header is ok, when success
    Response.ResponseBuilder responseBuilder = Response.ok();
    //get the request of header
    HttpServletRequest request = ServletActionContext.getRequest();
    //judge the  authorization information is valid
    String userName = RestAuthUtil.isLegalToken(request, "ddos/allzone4portal");
    // operation details and user name are defined
    String requestMsg = "query all Zone. restful request is null.";
    String terminalIp = "127.0.0.1";
    String url = "null";
    if (null != request) {
      url = RestAuthUtil.getRequestURL(request, "ddos/allzone4portal");
      requestMsg = "restful request url : " + url + ".";
      terminalIp = request.getRemoteAddr();
    }
    String responseMsg = "";
    // 500 is only the starting value; each exit assigns its own code before logging.
    int responseCode = 500;
    // Operation-log details: [0] request url, [1] always "null", [2] the status code, or
    // "code,message" where a message is logged.
    String[] detailPara = new String[3];
    detailPara[0] = url;
    detailPara[1] = "null";
    if (AticUtil.isNull(userName)) {
      responseCode = 412;
      RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
      detailPara[2] = responseCode + "";
      // An invalid token yields no user name, so "restful" is logged as the operator.
      String[] params = {terminalIp, "restful", "atic.restful.queryall.zone" ,"atic.analysis.common.zone"};
      RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
    logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
    IZoneService zoneService = ZoneReferUtil.getZoneService();
    List<ZoneInfoForm> zoneInfoForms = null;
    zoneInfoForms = zoneService.getAll();
    // A null list from getAll() is the failure signal and maps to 500. An empty list is handled
    // separately below.
    if (null == zoneInfoForms) {
      responseCode = 500;
      RestUtil.processSysLog(requestMsg, responseCode, "zoneService.getAll() failed.");
      detailPara[2] = responseCode + "";
      String[] params = {terminalIp, userName, "atic.restful.queryall.zone" ,"atic.analysis.common.zone"};
      RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
    // An empty zone list still gives 200, but the body is the plain text "No zone exists" rather
    // than JSON.
    if (zoneInfoForms.isEmpty()) {
      responseMsg = "No zone exists";
      responseCode = 200;
      RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
      detailPara[2] = responseCode + "," + responseMsg;
      String[] params = {terminalIp, userName, "atic.restful.queryall.zone" ,"atic.analysis.common.zone"};
      RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
      return Response.ok(responseMsg).build();
    }
    if (isMss) {
      List<RestZoneInfoForMss> zones = new ArrayList<RestZoneInfoForMss>();
      for (ZoneInfoForm zoneInfoForm : zoneInfoForms) {
        // Only zones whose type is 2 go into the MSS list; all others are left out. The portal
        // branch below returns every zone.
        if (2 == zoneInfoForm.getZoneType()) {
          zones.add(copyZone(zoneInfoForm, zoneService));
        }
      }
      // The list is wrapped under "zones", e.g. {"zones":[{...},{...}]}.
      responseMsg = "{\"zones\":" + JSONUtil.getInstance().toJSONString(zones) + "}";
    } else { //PORTAL 全部响应，无需去掉指定的、系统分配的
      StringBuilder json = new StringBuilder("{\"zones\":[");
      for (int i = 0; i < zoneInfoForms.size(); i++) {
        json.append("{\"zone_id\": \"" + zoneInfoForms.get(i).getZoneId()
            + "\" ,\"zone_name\": \"" + zoneInfoForms.get(i).getZoneName()
            + "\" ,\"zone_desc\": \"" + zoneInfoForms.get(i).getZoneDesc()
            + "\" ,\"zone_ip\":[\"");
        List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneInfoForms.get(i).getZoneId());
        String zongIp = "";
        for (int j = 0; j < zoneIpFormList.size(); j++) {
          zongIp = zoneIpFormList.get(j).getZoneIp() + "/" + zoneIpFormList.get(j).getMask();
          json.append(zongIp);
          if (j != zoneIpFormList.size() - 1) {
            json.append("\",\"");
          }
        }
        json.append("\"]}");
        // A comma goes between zone objects but not after the last, so n zones get n-1 separators.
        if (i != zoneInfoForms.size() - 1) {
          json.append(',');
        }
      }
      json.append("]}");
      responseMsg = json.toString();
    }
    responseCode = 200; 
    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
    detailPara[2] = responseCode + "";
    String[] params = {terminalIp, userName, "atic.restful.queryall.zone" ,"atic.analysis.common.zone"};
    RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
    return Response.ok(responseMsg).build();
  }

  /**
   * Builds the MSS view of a zone. Blank source fields stay unset on the target rather than being
   * copied as empty strings. The IP list is always set, and it is empty when findIpByZoneId
   * returns null.
   */
  private RestZoneInfoForMss copyZone(final ZoneInfoForm zoneInfoForm, IZoneService zoneService) {
    RestZoneInfoForMss zone = new RestZoneInfoForMss();
    if (null != zoneInfoForm.getZoneId()) {
      zone.setZoneId(zoneInfoForm.getZoneId().toString());
    }
    if (!AticUtil.isNull(zoneInfoForm.getZoneName())) {
      zone.setZoneName(zoneInfoForm.getZoneName());
    }
    if (!AticUtil.isNull(zoneInfoForm.getZoneDesc())) {
      zone.setZoneDesc(zoneInfoForm.getZoneDesc());
    }
    if (!AticUtil.isNull(zoneInfoForm.getContact())) {
      zone.setContact(zoneInfoForm.getContact());
    }
    if (!AticUtil.isNull(zoneInfoForm.getTelephone())) {
      zone.setTelephone(zoneInfoForm.getTelephone());
    }
    if (!AticUtil.isNull(zoneInfoForm.getMobile())) {
      zone.setMobile(zoneInfoForm.getMobile());
    }
    if (!AticUtil.isNull(zoneInfoForm.getEmail())) {
      zone.setEmail(zoneInfoForm.getEmail());
    }
    if (!AticUtil.isNull(zoneInfoForm.getPost())) {
      zone.setPost(zoneInfoForm.getPost());
    }
    if (!AticUtil.isNull(zoneInfoForm.getAddress())) {
      zone.setAddress(zoneInfoForm.getAddress());
    }
    if (!AticUtil.isNull(zoneInfoForm.getIndustry())) {
      // Industry is sent as text rather than its stored code. The code is appended to the message
      // key prefix and resolved in English, so code 3 looks up "...industry.mode.3".
      zone.setIndustry(AticUtil.getText("com.hs.vsm.secservice.ddos.policy.industry.mode."
          + zoneInfoForm.getIndustry(), new Locale("en")));
    }
    if (!AticUtil.isNull(zoneInfoForm.getRemark())) {
      zone.setRemark(zoneInfoForm.getRemark());
    }
    List<String> zoneIp = new ArrayList<String>();
    List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneInfoForm.getZoneId());
    if (null != zoneIpFormList) {
      for (ZoneIpForm zoneIpForm : zoneIpFormList) {
        String zongIp = "";
        zongIp = zoneIpForm.getZoneIp() + "/" + zoneIpForm.getMask();
        zoneIp.add(zongIp);
      }
    }
    zone.setZoneIp(zoneIp);
    return zone;
  }

  /* (non-Javadoc)
   * @see com.torvirio.service.RestZoneService#queryZone(java.lang.String, 
   *                                                    java.lang.String, 
   *                                                    java.lang.String, 
   *                                                    java.lang.String, 
   *                                                    java.lang.String, 
   *                                                    java.lang.String)
   */
  @Override
  @GET
  @Path("/zone")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response queryZone(@QueryParam("Mbps") final String mbps, @QueryParam("pps") final String pps,
      @QueryParam("new_conn") final String newConn, @QueryParam("curr_conn") final String currConn,
      @QueryParam("http_qps") final String httpQps, @QueryParam("zone_ip") final String zoneIp) {
    //定义响应体
    Response.ResponseBuilder responseBuilder = Response.ok();
    //获取请求头
    HttpServletRequest request = ServletActionContext.getRequest();
    //判断授权信息是否有效
    String userName = RestAuthUtil.isLegalToken(request, "ddos/zone");
    // 定义操作详情(操作对象、接口url等)操作人
    String requestMsg = "queryZone by defense policy. restful request is null.";
    // 操作用户IP
    String terminalIp = "127.0.0.1";
    String url = "null";
    if (null != request) {
      // 获取请求url
      url = RestAuthUtil.getRequestURL(request, "ddos/zone");

      requestMsg = "restful request url : " + url + ".";
      terminalIp = request.getRemoteAddr();
    }
    String responseMsg = "";
    int responseCode = 500;
    String[] detailPara = new String[3];
    detailPara[0] = url;
    detailPara[1] = "null";
    if (AticUtil.isNull(userName)) {
      responseCode = 412;
      RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
      detailPara[2] = responseCode + "";
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.query.zonebypolicy");
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
    logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
    // A non-blank zone_ip takes precedence. The five policy parameters are then never read, and
    // every outcome returns from this branch.
    if (!AticUtil.isNull(zoneIp)) {
      if (!IPUtil.isIpv4(zoneIp) && !IPUtil.isIpv6(zoneIp)) {
        responseMsg = "zone_ip format error";
        responseCode = 400;
        RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
        detailPara[2] = responseCode + "," + responseMsg;
        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
        Response.ResponseBuilder builder = Response.status(responseCode);
        builder.entity(responseMsg);
        return builder.build();
      } else {
        responseMsg = this.queryZoneByIp(zoneIp);
        // queryZoneByIp returns the literal string "404" instead of JSON when no zone matches.
        // This exact comparison depends on that.
        if ("404".equals(responseMsg)) {
          responseCode = 404;
          RestUtil.processSysLog(requestMsg, responseCode, "queryZoneByIp. zoneForm is not exist.");
          detailPara[2] = responseCode + "";
          RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
          responseBuilder = responseBuilder.status(responseCode);
          return responseBuilder.build();
        } else {
          responseCode = 200;
          RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
          detailPara[2] = responseCode + "," + responseMsg;
          RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
          return Response.ok(responseMsg).build();
        }
       }
    }
    // All five policy values must be present. Only null is tested, so an empty value such as
    // "Mbps=" still reaches getZoneByDefPol.
    if (null != mbps && null != pps && null != newConn && null != currConn
        && null != httpQps) {
      IZoneService zoneService = ZoneReferUtil.getZoneService();
      ZoneInfoForm zoneForm = null;
      zoneForm = zoneService.getZoneByDefPol(mbps, pps, newConn, currConn, httpQps);
      if (null == zoneForm) {
        responseCode = 404;
        RestUtil.processSysLog(requestMsg, responseCode, "zoneForm is not exist.");
        detailPara[2] = responseCode + "";
        RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
        responseBuilder = responseBuilder.status(responseCode);
        return responseBuilder.build();
      }
      // The policy lookup returns id, name and description only, without IPs.
      StringBuilder json = new StringBuilder("{\"zone_id\": \"");
      json.append(zoneForm.getZoneId() + "\" ,\"zone_name\": \"" + zoneForm.getZoneName()
          + "\" ,\"zone_desc\": \"" + zoneForm.getZoneDesc() + "\"}");
      responseMsg = json.toString();
      responseCode = 200;
      RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
      detailPara[2] = responseCode + "," + responseMsg;
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
      return Response.ok(responseMsg).build();
    } else {
      responseCode = 400;
      RestUtil.processSysLog(requestMsg, responseCode, "Parameters are wrong. Have null parameter.");
      detailPara[2] = responseCode + "";
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebypolicy");
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
  }
  
  /**
   * 根据ip查询zone接口
   * @param zoneIp 安全域ip
   * @return responseMsg 安全域信息
   */
  private String queryZoneByIp(final String zoneIp) {
    // The IP is sent as both startIp and endIp, so the range covers that one address. Only the
    // first of at most 10 matches on page 0 is returned.
    IZoneService zoneService = ZoneReferUtil.getZoneService();
    Map<String, String> queryMap = new HashMap<String, String>();
    queryMap.put("startIp", zoneIp);
    queryMap.put("endIp", zoneIp);
    Paging page = zoneService.queryByPage(queryMap, 0, 10);
    List<ZoneInfoForm> zoneInfoFormList = page.getData();
    if (null == zoneInfoFormList || zoneInfoFormList.isEmpty()) {
      return "404";
    }
    ZoneInfoForm zoneInfoForm = zoneInfoFormList.get(0);
    StringBuilder json = new StringBuilder("{\"zone_id\": \"");
    json.append(zoneInfoForm.getZoneId() + "\" ,\"zone_name\": \"" + zoneInfoForm.getZoneName()
        + "\" ,\"zone_desc\": \"" + zoneInfoForm.getZoneDesc() + "\"}");
    return json.toString();
  }

  /* (non-Javadoc)
   * @see com.torvirio.service.RestZoneService#queryZone(java.lang.String)
   */
  @Override
  @GET
  @Path("/zone/{zone_name}")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response queryZone(@PathParam("zone_name") final String zoneName) {
    return queryZoneByName(zoneName, false);
  }

  /* (non-Javadoc)
   * @see com.torvirio.service.RestZoneService#queryZoneByNameForMss(java.lang.String)
   */
  @Override
  @GET
  @Path("/zone4portal/{zone_name}")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response queryZoneByNameForMss(@PathParam("zone_name") final String zoneName) {
    return queryZoneByName(zoneName, true);
  }

  /**
   * Shared by both name endpoints. isMss selects the copyZone JSON object; otherwise a hand-built
   * object with id, name, description and IP list is returned.
   */
  private Response queryZoneByName(final String zoneName, final boolean isMss) {
    //定义响应体
    Response.ResponseBuilder responseBuilder = Response.ok();
    //获取请求头
    HttpServletRequest request = ServletActionContext.getRequest();
    //判断授权信息是否有效
    String userName = RestAuthUtil.isLegalToken(request, "ddos/zone4portal/{zone_name}");
    // 定义操作详情(操作对象、接口url等)操作人
    String requestMsg = "queryZone by zonename. restful request is null.";
    // 操作用户IP
    String terminalIp = "127.0.0.1";
    String url = "null";
    if (null != request) {
      // 获取请求url
      url = RestAuthUtil.getRequestURL(request, "ddos/zone4portal/{zone_name}");
      requestMsg = "restful request url : " + url + ".";
      terminalIp = request.getRemoteAddr();
    }
    String responseMsg = "";
    int responseCode = 500;
    String[] detailPara = new String[3];
    detailPara[0] = url;
    detailPara[1] = "null";
    // First name rule: at least one character, not exactly "null", and none of comma, space,
    // single or double quote, angle brackets, backslash, pipe, ampersand, percent, slash,
    // semicolon, colon, asterisk, question mark or equals.
    String zoneNameRegex = "^(?!null$)[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]"
        + "[^, \\'\\<\\>\\\\\\|\\&%/;:\\*\\?\"=]*?$";//安全域名称不能包含特殊字符
    // Second name rule: a letter first, then only letters, digits or underscores. The name may
    // never be exactly "default", "null" or "admin", nor start with "sig". For example "web_01"
    // passes, while "1web", "signal" and "web-01" get 400.
    String zoneNameRegexS = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
    // Name checks run before the token check, so a malformed name gets 400 whatever the token.
    // Names over 32 characters are also rejected.
    if (null == zoneName || !zoneName.matches(zoneNameRegex) || zoneName.length() > 32
            || !zoneName.matches(zoneNameRegexS)) {
      responseCode = 400;
      RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
      detailPara[2] = responseCode + "";
      detailPara[2] = responseCode + "";
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.query.zonebyname");
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
    
    if (AticUtil.isNull(userName)) {
      responseCode = 412;
      RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
      detailPara[2] = responseCode + "";
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, "restful", "atic.restful.query.zonebyname");
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }
    logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
    IZoneService zoneService = ZoneReferUtil.getZoneService();
    ZoneInfoForm zoneForm = null;
    zoneForm = zoneService.getZoneByName(zoneName);
    if (null == zoneForm) {
      responseCode = 404;
      RestUtil.processSysLog(requestMsg, responseCode, "zoneForm is not exist.");
      detailPara[2] = responseCode + "";
      RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebyname");
      responseBuilder = responseBuilder.status(responseCode);
      return responseBuilder.build();
    }

    if (isMss) {
      RestZoneInfoForMss zone = copyZone(zoneForm, zoneService);
      responseMsg = JSONUtil.getInstance().toJSONString(zone);
    } else {
      StringBuilder json = new StringBuilder("{\"zone_id\": \"");
      json.append(zoneForm.getZoneId()
          + "\" ,\"zone_name\": \"" + zoneForm.getZoneName()
          + "\" ,\"zone_desc\": \"" + zoneForm.getZoneDesc()
          + "\" ,\"zone_ip\":[\"");
      List<ZoneIpForm> zoneIpFormList = zoneService.findIpByZoneId(zoneForm.getZoneId());
      String zongIp = "";
      for (int i = 0; i < zoneIpFormList.size(); i++) {
        zongIp = zoneIpFormList.get(i).getZoneIp() + "/" + zoneIpFormList.get(i).getMask();
        json.append(zongIp);
        if (i != zoneIpFormList.size() - 1) {
          json.append("\",\"");
        }
      }
      json.append("\"]}");
      responseMsg = json.toString();
    }

    responseCode = 200;
    RestUtil.processSysLog(requestMsg, responseCode, responseMsg);
    detailPara[2] = responseCode + "," + responseMsg;
    RestUtil.processOpeLog(detailPara, responseCode, terminalIp, userName, "atic.restful.query.zonebyname");
    return Response.ok(responseMsg).build();
  }

}
