/*
 * Wraps each Struts action invocation so an operation-log record is written whether the action
 * succeeds or fails. It also maps failures to Lego exceptions: a remote connection failure becomes
 * code 105, a data access resource failure becomes code 104, and other exceptions are wrapped as
 * unchecked. In the finally step, writlog takes the SysOptLog that the action prepared through its
 * OperateLog. It fills in the session user's operator name and IP, then either writes that single
 * record or, when the action reported a batch result, hands off to bathWriteLog, which writes one
 * derived record per batch item. Both paths pass the detail through the same filter, which clears
 * certain error texts before storing.
 */
package com.hs.lego.ui.plat.common.log;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.text.Normalizer;
import java.util.List;

import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.remoting.RemoteConnectFailureException;

public class LogInterceptor extends AbstractInterceptor {

    /**
     * The <code>serialVersionUID</code>.
     */
    private static final long                serialVersionUID = 6685011530357579416L;

    private static final Log                 LOGGER           = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Injected through setSysLogService and used by both write paths, so it must be set before any
     * action that carries an operation log runs through this interceptor.
     */
    private transient ISysOptLog             sysLogService    = null;

    @Override
    public String intercept(ActionInvocation invocation) {
        ActionContext ctx = invocation.getInvocationContext();
        // These defaults describe success. Each catch block overwrites them before the finally
        // block passes them to writlog.
        String errStr = "";
        String[] detailPara = new String[0];
        int bOprSucc = 1;
        // Every handler logs the exception text with CR and LF removed, so it stays on one log
        // line, then marks failure and rethrows. The finally block writes the audit record on
        // every path.
        try {
            return invocation.invoke();
        } catch (LegoCheckedException ex) {
            LOGGER.error(ex.toString().replace("\r", "").replace("\n", ""));
            bOprSucc = 0;
            // The error code becomes the detail key. For example, code 12 gives "lego.err.12", and
            // the exception's parameters are kept as detail parameters.
            errStr = "lego.err." + ex.getErrorCode();
            detailPara = ex.getParameters();
            throw ex;
        } catch (LegoUncheckedException e) {
            LOGGER.error(e.toString().replace("\r", "").replace("\n", ""));
            bOprSucc = 0;
            // Here the message rather than a code forms the key. A null message gives
            // "lego.err.null", which the detail filter later clears.
            errStr = "lego.err." + e.getMessage();
            throw e;
        } catch (RemoteConnectFailureException e) {
            LOGGER.error(e.toString().replace("\r", "").replace("\n", ""));
            bOprSucc = 0;
            // A remote connection failure is recorded and rethrown as code 105, keeping the
            // original exception as the cause. The next handler does the same for data access
            // resource failures with code 104.
            errStr = "lego.err." + String.valueOf(105L);
            throw new LegoCheckedException(105L, e);
        } catch (DataAccessResourceFailureException e) {
            LOGGER.error(e.toString().replace("\r", "").replace("\n", ""), e);
            bOprSucc = 0;
            errStr = "lego.err." + String.valueOf(104L);
            throw new LegoCheckedException(104L, e);
        } catch (Exception ex) {
            LOGGER.error(ex.toString().replace("\r", "").replace("\n", ""), ex);
            bOprSucc = 0;
            // Other exceptions keep their raw message as the detail, and this is the only place
            // errStr can become null.
            errStr = ex.getMessage();
            throw new LegoUncheckedException(ex);
        } finally {
            writlog(invocation, ctx, errStr, detailPara, bOprSucc);
        }
    }

    /**
     * Returns without writing when the action is not a BaseAction, or when it never called any
     * OperateLog method, leaving the record null.
     */
    private void writlog(ActionInvocation invocation, ActionContext ctx, String errStr, String[] detailPara, int bOprSucc) {
        User currentUser = (User) ctx.getSession().get("currentUser");
        if (!(invocation.getAction() instanceof BaseAction)) {
            return;
        }
        BaseAction baseAction = (BaseAction) invocation.getAction();
        if ((baseAction.getOperateLog() != null) && (baseAction.getOperateLog().getSysLog() != null)) {
            SysOptLog sysLog = baseAction.getOperateLog().getSysLog();
            try {
                sysLog.setTerminalIp(currentUser.getIpAdr());
                sysLog.setOperator(currentUser.getUserName());
                // A batch result takes precedence. Each item then carries its own result and error
                // code, and the invocation's bOprSucc and errStr are ignored.
                if (baseAction.getBatchOperationResult() != null) {
                    bathWriteLog(baseAction, sysLog, this.sysLogService);
                } else {
                    sysLog.setResult(bOprSucc);
                    if (bOprSucc == 0) {
                        sysLog.setDetail(errStr);
                        // A null errStr, which only arises from an exception with no message,
                        // clears the detail parameters. Otherwise the parameters are replaced only
                        // when some were captured.
                        if (errStr == null) {
                            sysLog.setDetailPara(null);
                        } else if (null != detailPara) {
                            sysLog.setDetailPara(detailPara);
                        }
                    }
                    if (sysLog.getTarget().indexOf("alert") != -1) {
                        sysLog.setTarget(null);
                    }
                    // Detail filter: the detail is cleared when it is null, blank, or contains any
                    // of the listed fragments, so the stored record has no detail. For example,
                    // "lego.err.null" is cleared by the third group, while "lego.err.105" passes
                    // all three groups and is written unchanged.
                    if ((null == sysLog.getDetail()) || sysLog.getDetail().trim().equals("")
                        || (sysLog.getDetail().indexOf("For input string:") != -1)
                        || (sysLog.getDetail().indexOf("lego.err.expecting") != -1)
                        || (sysLog.getDetail().indexOf("com.hs.lego.core.system.syslog") != -1)) {
                        sysLog.setDetail(null);
                    } else {
                        if ((sysLog.getDetail().indexOf("lego.err.unexpected end of subtree") != -1)
                            || (sysLog.getDetail().indexOf("lego.err.unexpected char:") != -1)
                            || (sysLog.getDetail().indexOf("String index out of range:") != -1)
                            || (sysLog.getDetail().indexOf("lego.err.unexpected") != -1)) {
                            sysLog.setDetail(null);
                        } else {
                            if ((sysLog.getDetail().indexOf("null") != -1) || (sysLog.getDetail().indexOf("alert") != -1)
                                || (sysLog.getDetail().indexOf("lego.err.null") != -1)
                                || (sysLog.getDetail().indexOf("com.hs.lego.cbb.nms") != -1)
                                || (sysLog.getDetail().indexOf("Could not execute JDBC batch update") != -1)) {
                                sysLog.setDetail(null);
                            }
                        }
                    }
                    sysLogService.writeOptLog(sysLog);
                }
            } catch (RuntimeException re) {
                LOGGER.error("write syslog:" + sysLog.getOperation());
            } catch (Exception ex) {
                LOGGER.error("write syslog:" + sysLog.getOperation());
            }
        } else {
            return;
        }

    }

    /**
     * Writes one record per batch item, each built from the action's record. Before building, the
     * item's detail and target-name parameters have CR and LF replaced with spaces in place.
     * Target, result, detail and parameters then come from the item. The same detail filter as in
     * writlog applies before each write.
     */
    private void bathWriteLog(BaseAction baseAction, SysOptLog sylLog, ISysOptLog sysOptLog) {
        List<BatchOperation> lst = baseAction.getBatchOperationResult().getResult();
        for (BatchOperation batOpe : lst) {
            batOpe.setDetailParam(getcleanedMessage(batOpe.getDetailParam()));
            batOpe.setTargetNameParam(getcleanedMessage(batOpe.getTargetNameParam()));
            SysOptLog sysLog = getSysOptLog(sylLog);
            // Normalizing to NFKC first means compatibility forms of ".alarm.name", such as
            // full-width characters, also mark the target as local. If the name does not match,
            // the targetLocal value copied from the shared record is kept.
            String normalizeTargetName = Normalizer.normalize(batOpe.getTargetName(), Normalizer.Form.NFKC);
            if (normalizeTargetName.endsWith(".alarm.name")) {
                sysLog.setTargetLocal(true);
            }
            sysLog.setTarget(batOpe.getTargetName());
            String[] targetNameParam = batOpe.getTargetNameParam();
            if (null != targetNameParam && targetNameParam.length > 0) {
                sysLog.setTargetPara(batOpe.getTargetNameParam());
            }
            // Error code 0 means success: the result is 1, with an optional detail. Any other
            // code, for example 7, gives result 0 and detail "lego.err.7".
            if (batOpe.getErrorCode() == 0) {
                sysLog.setResult(1);
                String optDetail = batOpe.getOptDetail();
                if (optDetail != null && !optDetail.trim().equals("")) {
                    sysLog.setDetail(optDetail);
                    String[] optDetailParam = batOpe.getDetailParam();
                    if (null != optDetailParam && optDetailParam.length > 0) {
                        sysLog.setDetailPara(optDetailParam);
                    }
                }
            } else {
                sysLog.setResult(0);
                sysLog.setDetail("lego.err." + batOpe.getErrorCode());
                String[] optDetailParam = batOpe.getDetailParam();
                if (null != optDetailParam && optDetailParam.length > 0) {
                    sysLog.setDetailPara(optDetailParam);
                }
            }
            if (sysLog.getTarget().indexOf("alert") != -1) {
                sysLog.setTarget(null);
            }
            if ((null == sysLog.getDetail()) || sysLog.getDetail().trim().equals("")
                || (sysLog.getDetail().indexOf("For input string:") != -1)
                || (sysLog.getDetail().indexOf("lego.err.expecting") != -1)
                || (sysLog.getDetail().indexOf("com.hs.lego.core.system.syslog") != -1)) {
                sysLog.setDetail(null);
            } else {
                if ((sysLog.getDetail().indexOf("lego.err.unexpected end of subtree") != -1)
                    || (sysLog.getDetail().indexOf("lego.err.unexpected char:") != -1)
                    || (sysLog.getDetail().indexOf("String index out of range:") != -1)
                    || (sysLog.getDetail().indexOf("lego.err.unexpected") != -1)) {
                    sysLog.setDetail(null);
                } else {
                    if ((sysLog.getDetail().indexOf("null") != -1) || (sysLog.getDetail().indexOf("alert") != -1)
                        || (sysLog.getDetail().indexOf("lego.err.null") != -1)
                        || (sysLog.getDetail().indexOf("com.hs.lego.cbb.nms") != -1)
                        || (sysLog.getDetail().indexOf("Could not execute JDBC batch update") != -1)) {
                        sysLog.setDetail(null);
                    }
                }
            }
            sysOptLog.writeOptLog(sysLog);
        }

    }

    /**
     * Copies only the shared fields: date, targetLocal, level, module, operation, operator, result
     * and terminal IP. Target, detail and their parameters are not copied, so each batch item
     * starts without them.
     */
    private SysOptLog getSysOptLog(SysOptLog sylLog) {
        SysOptLog sysLog = new SysOptLog();
        sysLog.setDate(sylLog.getDate());
        sysLog.setTargetLocal(sylLog.getTargetLocal());
        sysLog.setLevel(sylLog.getLevel());
        sysLog.setModule(sylLog.getModule());
        sysLog.setOperation(sylLog.getOperation());
        sysLog.setOperator(sylLog.getOperator());
        sysLog.setResult(sylLog.getResult());
        sysLog.setTerminalIp(sylLog.getTerminalIp());
        return sysLog;
    }

    /**
     * Replaces CR and LF with spaces in the given array's elements and returns the same array. A
     * null array is returned as null.
     */
    private static String[] getcleanedMessage(String[] message) {
        if (message != null) {
            for (int i = 0; i < message.length; i++) {
                message[i] = message[i].replace('\n', ' ').replace('\r', ' ');
            }
        }
        return message;
    }

    public void setSysLogService(ISysOptLog sysLogService) {
        this.sysLogService = sysLogService;
    }
}
