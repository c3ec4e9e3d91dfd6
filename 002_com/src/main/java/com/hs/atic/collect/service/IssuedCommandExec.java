/*
 * Runs one translated command as a step in an IssuedCommandStep chain and stores its output as
 * that step's results. A previous result of "skip" gives an empty result. Otherwise the command is
 * built from the CollectParam under the step's paramKey, "return" is sent first when the command
 * asks for it, and failures become one-element result lists. The connection and device ID come
 * from the base class.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.Model.CollectParam;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IssuedCommandExec<T> extends IssuedCommandStep<IIssuedCommandResultAnalyze>
{

  private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
  
  public IssuedCommandExec(IssuedCommandStep<IIssuedCommandResultAnalyze> step, IIssuedCommandResultAnalyze analyse,
      long progressId, IEnumCommand command, long deviceId, int commandLenth, String paramKey)
  {
    super(step, analyse, progressId, command, deviceId, commandLenth, paramKey);
  }

  /**
   * Sends "return" with timeout 0 and retries once after a RuntimeException, logging both
   * attempts.
   */
  private void execReturn(ExcmdConnectUtil excmdConnectUtil)
  {
    List<String> ret = null;
    try
    {
      ret =
          CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Arrays.asList("return"), true,
              0, false);
      logger.info(ret);
    }
    catch (RuntimeException e)
    {
      try
      {
        ret =
            CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil, Arrays.asList("return"), true,
                0, false);
      }
      catch (Exception ex)
      {
        logger.error("exec return error : ", ex);
      }
      logger.error("exec return error : " + (null == ret ? "--" : ret));
    }
  }
  
  @Override
  protected void execStep(IssuedCommandStep<IIssuedCommandResultAnalyze> cur) throws Exception
  {
    // A skipped step still gets a one-element result, an empty string, so later steps see a
    // result.
    if (null != cur.getLastResult() && cur.getLastResult().equals("skip"))
    {
      cur.setResults(Collections.singletonList(""));
      return;
    }
    List<String> ret = null;
    
    // The model, its parameter map, or the entry for this key may be missing; any of these leads
    // to the "error" result at the end.
    if (null != cur.getCollectModel() && null != cur.getCollectModel().getCollectParam() && 
        null != cur.getCollectModel().getCollectParam().get(cur.getParamKey()))
    {
      CollectParam collectParam = cur.getCollectModel().getCollectParam().get(cur.getParamKey());
      
      String cmd = 
          ConstantUtil.translateCmd(collectParam, cur.getCommand());

      logger.info(cmd + " exec on device : " + getDeviceId());
      if (cur.getCommand().isRetun())
      {
        execReturn(excmdConnectUtil);
      }
      try
      {
        List<String> list = new ArrayList<String>();
        list.add(cmd);
        // Uses a CmdUtil overload that takes the int before the boolean, passing 0 and the
        // command's return flag.
        ret =
            CmdUtil.execCmds4OneKeyCollect(excmdConnectUtil,
                list, 0,
                cur.getCommand().isRetun(), false);
      }
      catch (LegoCheckedException e)
      {
        // A checked error stores the unlocalized "lego.err." plus error code key; any other
        // exception stores "error".
        logger.error(cmd + " exec error! device : " + getDeviceId());
        ret =
        Collections.singletonList("lego.err." + e.getErrorCode());
      }
      catch (Exception e)
      {
        logger.error(cmd + " exec error! device : " + getDeviceId());
        ret =
        Collections.singletonList("error");
      }
      cur.setResults(ret);
      return;
    }
    ret =
    Collections.singletonList("error");
    cur.setResults(ret);
  }
}
