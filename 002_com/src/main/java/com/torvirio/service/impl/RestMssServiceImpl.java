/*
 * Exposes a PUT endpoint at ddos/mss/sftp that takes an SFTP configuration as JSON, checks the
 * caller's token, validates the fields and passes them to the MSS manager service. A request goes
 * through the token check, JSON parsing, the parameter check and the remote update in that order,
 * and stops at the first failure with its own HTTP status. Every exit after the token lookup
 * writes both a system log and an operation log through RestUtil, and the logged JSON has its
 * password value masked.
 */
package com.torvirio.service.impl;

import com.hs.atic.sdk.bis.service.IMssMgr;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.torvirio.model.RestMssSftpConf;
import com.torvirio.service.RestMssService;
import com.torvirio.util.JSONUtil;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

import org.apache.struts2.ServletActionContext;

@Path("ddos/mss")
@Produces(MediaType.APPLICATION_JSON)
public class RestMssServiceImpl implements RestMssService {

    /**
     * Operation key shared by every operation-log entry this endpoint writes, whatever the
     * outcome.
     */
    private static final String UPDATE_MSS_SFTP_OPERATION = "atic.restful.mss.edit.sftp.config";

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REST);

    @PUT
    @Path("/sftp")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    @Override
    public Response updateMssSftpConf(String json) {
        ResponseBuilder responseBuilder = Response.ok();
        HttpServletRequest request = ServletActionContext.getRequest();
        // The user name comes back from the token check and later serves as the operator in the
        // operation logs, so it is resolved before anything else.
        String userName = RestAuthUtil.isLegalToken(request, "ddos/mss/sftp");
        String jsonLog = "";
        // Detects a password field that directly follows an opening brace; (?s) lets the match run
        // across newlines in pretty-printed JSON.
        String regext = "(?s).*?[{]\\s*\"\\s*password\\s*\"\\s*:\\s*\".*?\".*?";
        if (json.matches(regext)) {
            jsonLog = json.replaceFirst("[{]\\s*\"\\s*password\\s*\"\\s*:\\s*\".*?\"", "{\"password\":\"******\"");
        } else {
            jsonLog = json.replaceFirst("[,]\\s*\"\\s*password\\s*\"\\s*:\\s*\".*?\"", ",\"password\":\"******\"");
        }
        String requestMsg = "updateMssSftpConf by zoneip. restful request is null. json :" + jsonLog;
        // Defaults that go into the logs when no servlet request is bound; the real client address
        // and URL replace them below.
        String terminalIp = "127.0.0.1";
        String url = "null";
        if (null != request) {
            url = RestAuthUtil.getRequestURL(request, "ddos/mss/sftp");
            requestMsg = "updateMssSftpConf by zoneip. restful request url : " + url + ". json :" + jsonLog;
            terminalIp = request.getRemoteAddr();
        }
        String responseMsg = "";
        int responseCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
        // Operation-log details: URL, masked JSON, then a status text that each exit path fills in
        // at index 2.
        String[] detailPara = new String[3];
        detailPara[0] = url;
        detailPara[1] = jsonLog;
        //token非法处理
        if (AticUtil.isNull(userName)) {
            responseCode = HttpServletResponse.SC_PRECONDITION_FAILED;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal token.");
            detailPara[2] = responseCode + "";
            // No user was resolved, so the literal "restful" is logged as the operator instead of
            // userName.
            String[] params = new String[] { terminalIp, "restful", UPDATE_MSS_SFTP_OPERATION,
                    "atic.restful.mss.sftp.config" };
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        } else {
            logger.info("is Legal Token, userName :" + userName + ". " + requestMsg);
        }
        RestMssSftpConf restMssSftpConf = null;
        try {
            restMssSftpConf = JSONUtil.getInstance().fromJSON(json, RestMssSftpConf.class);
            // A missing field is thrown here on purpose, so that it reaches the same 400 "json
            // format error" response as unparseable JSON.
            if (restMssSftpConf.getServerip() == null || restMssSftpConf.getServerport() == null
                    || restMssSftpConf.getUsername() == null || restMssSftpConf.getPassword() == null) {
                throw new IllegalArgumentException("missing field");
            }
        } catch (Exception e) {
            responseMsg = "json format error";
            responseCode = HttpServletResponse.SC_BAD_REQUEST;
            RestUtil.processSysLog(requestMsg, responseCode, "convert the format from java to pojo bean failed.", e);
            detailPara[2] = responseCode + "," + responseMsg;
            String[] params = new String[] { terminalIp, userName, UPDATE_MSS_SFTP_OPERATION,
                    "atic.restful.mss.sftp.config" };
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            Response.ResponseBuilder builder = Response.status(responseCode);
            builder.entity(responseMsg);
            return builder.build();
        }

        String serverIp = restMssSftpConf.getServerip().trim();
        String serverPort = restMssSftpConf.getServerport().trim();
        String sftpUser = restMssSftpConf.getUsername().trim();
        // Only the password is encrypted before it is stored; checkParams below reads the plain
        // trimmed value from the bean.
        String password = DataProtectServiceConst.sdpEncryptLocal(restMssSftpConf.getPassword().trim());
        // Each entry is a "key,value" string that the MSS manager receives as one array.
        String[] mssSftpConf = new String[] { "protal_sftp_server," + serverIp, "protal_sftp_port," + serverPort,
                "protal_sftp_username," + sftpUser, "protal_sftp_pwd," + password };
        // 后台校验传递参数合法性
        if (!checkParams(restMssSftpConf)) {
            responseCode = HttpServletResponse.SC_BAD_REQUEST;
            RestUtil.processSysLog(requestMsg, responseCode, "illegal parameter.");
            detailPara[2] = responseCode + "";
            String[] params = new String[] { terminalIp, userName, UPDATE_MSS_SFTP_OPERATION,
                    "atic.restful.mss.sftp.config" };
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        String result = "";
        try {
            IMssMgr mssMgr = ZoneReferUtil.getMssMgrService();
            result = mssMgr.updateMssSftpConf(mssSftpConf);
        } catch (LegoCheckedException e) {
            responseCode = HttpServletResponse.SC_BAD_REQUEST;
            RestUtil.processSysLog(requestMsg, responseCode, "client mssMgr.updateMssSftpConf failed.", e);
            detailPara[2] = responseCode + "";
            String[] params = new String[] { terminalIp, userName, UPDATE_MSS_SFTP_OPERATION,
                    "atic.restful.mss.sftp.config" };
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        } catch (Exception e) {
            responseCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
            RestUtil.processSysLog(requestMsg, responseCode, "server mssMgr.updateMssSftpConf failed.", e);
            detailPara[2] = responseCode + "";
            String[] params = new String[] { terminalIp, userName, UPDATE_MSS_SFTP_OPERATION,
                    "atic.restful.mss.sftp.config" };
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
        // The manager reports through a result string. "failed" gives 500, and every other value
        // gives 200.
        if ("failed".equals(result)) {
            responseCode = HttpServletResponse.SC_INTERNAL_SERVER_ERROR;
            RestUtil.processSysLog(requestMsg, responseCode, "updateMssSftpConf to atic failed.");
            detailPara[2] = responseCode + "";
            String[] params = new String[] { terminalIp, userName, UPDATE_MSS_SFTP_OPERATION,
                    "atic.restful.mss.sftp.config" };
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        } else {
            responseCode = HttpServletResponse.SC_OK;
            if ("collectorfailed".equals(result)) {
                RestUtil.processSysLog(requestMsg, responseCode,
                        "updateMssSftpConf to atic succeed. notify collector failed.");
                // "collectorfailed" means the configuration was stored but notifying the collector
                // failed, so it is logged as a partial success.
                detailPara[2] = responseCode + "," + "Part Succeed";
            } else if ("succeed".equals(result)) {
                RestUtil.processSysLog(requestMsg, responseCode,
                        "updateMssSftpConf to atic succeed. notify collector succeed.");
                detailPara[2] = responseCode + "," + "All Succeed";
            }
            // A result other than "failed", "collectorfailed" or "succeed" still returns 200, with
            // detailPara[2] left unset.
            String[] params = new String[] { terminalIp, userName, UPDATE_MSS_SFTP_OPERATION,
                    "atic.restful.mss.sftp.config" };
            RestUtil.processOpeLogByTarget(detailPara, responseCode, params, true);
            responseBuilder = responseBuilder.status(responseCode);
            return responseBuilder.build();
        }
    }

    /**
     * Returns true only when the port, IP, user name and password all pass. The fields are trimmed
     * first, so surrounding spaces are ignored here just as in the stored values.
     */
    private boolean checkParams(RestMssSftpConf restMssSftpConf) {
        String serverIp = restMssSftpConf.getServerip().trim();
        String serverPort = restMssSftpConf.getServerport().trim();
        String sftpUser = restMssSftpConf.getUsername().trim();
        String passW = restMssSftpConf.getPassword().trim();
        //checkPort
        int port;
        try {
            // Example: "8080" parses to 8080 and passes the range check below, "0" parses but
            // fails it, and "abc" throws and returns false at once.
            port = Integer.parseInt(serverPort);
        } catch (NumberFormatException e) {
            // non-numeric port is an illegal parameter
            return false;
        }
        // Each checkX flag is true when its field is invalid, which is the reverse of what the
        // names suggest.
        boolean checkPort = (port < 1 || port > 65535) ? true : false;
        //checkIp
        boolean checkIp = IPUtil.isIpv4(serverIp) || IPUtil.isIpv6(serverIp) ? false : true;
        //checkUser
        String regexUser = "^[A-Za-z0-9_]{1,32}$";
        // User name: 1 to 32 letters, digits or underscores, with no other characters.
        boolean checkUser = sftpUser.matches(regexUser) ? false : true;
        //checkPassWord
        boolean checkPassWord = !AticUtil.validateSpecialStr(passW) || passW.length() > 32 ? true : false;
        // A single failed check is enough to reject the whole request.
        if (checkPort || checkIp || checkUser || checkPassWord) {
            return false;
        } else {
            return true;
        }
    }
}
