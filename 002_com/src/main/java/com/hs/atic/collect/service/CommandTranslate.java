/*
 * Builds the command map for a collection run from the EnumCommand templates and the per-command
 * CollectParam values of a CollectModel. Each ${name} placeholder is filled by reflection from the
 * CollectParam, and an empty value becomes $$. Any %{...}% optional section that contains $$ is
 * then removed, and the remaining %{ and }% markers are stripped. Each template is expanded once
 * per IP type. IPv6 entries get an "_ipv6" key suffix and have "global" removed.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.Model.CollectModel;
import com.hs.atic.collect.Model.CollectParam;
import com.hs.atic.collect.util.EnumCommand;
import com.hs.atic.collect.util.ReflectionUtils;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Service;

/**
 * <生成命令集合转换类>
 */
@Service
public class CommandTranslate
{

  public static final String DOLLAR = "$$";

  public static final String DOLLAR_REPLACEMENT = "%{" + DOLLAR + "}%";

  public static final String IP = "ip";

  public static final String IPV6 = "ipv6";

  /**
   * Non-greedy, so two placeholders on one line are matched separately.
   */
  private static final Pattern PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

  /**
   * Matches one %{...}% section that contains $$, where the text around $$ may not run past a }%
   * or a %{. For example "show %{ip $$}% x" becomes "show  x".
   */
  private static final String PATTERN_REPLACE = "%\\{(.(?!\\}%))*\\$\\$(.(?!%\\{))*\\}%";

  private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

  /**
   * <命令替换方法>
   * 
   * @param sourceString 转换前
   * @param param 参数
   * @return 返回转换后命令
   */
  public static String replaceWithObject(String sourceString, Object param)
  {
    String targetString = sourceString;
    Matcher matcher = PATTERN.matcher(sourceString);
    while (matcher.find())
    {
      String key = matcher.group();
      // Strips "${" and "}" and trims, so "${ ip }" looks up the field "ip".
      String holderName = key.substring(2, key.length() - 1).trim();
      try
      {
        Object value = ReflectionUtils.getFieldValue(param, holderName);
        if (value != null && !value.toString().trim().equals(""))
        {
          // String.replace swaps every copy of the same placeholder at once; later matches of it
          // in the source then find nothing left to replace.
          targetString = targetString.replace(key, value.toString());
        }
        else
          // 参数为空时以 $$ 作为占位标志
          targetString = targetString.replace(key, DOLLAR);
      }
      catch (Exception e)
      {
        // Any reflection failure, such as a field the parameter object lacks, stops the whole
        // translation.
        throw new RuntimeException("String formatter failed", e);
      }
    }
    return targetString;
  }

  /**
   * <命令转换处理>
   * @param collectModel 界面参数
   * @param cmdParams 收集参数
   * @return 返回转换后命令
   */
  public Map<String, String> doTranslate(CollectModel collectModel, List<CmdParam> cmdParams)
  {
    // LinkedHashMap keeps the EnumCommand declaration order; eachDevicePoll submits commands in
    // this order.
    Map<String, String> cmds = new LinkedHashMap<String, String>();
    Map<String, CollectParam> map = collectModel.getCollectParam();
    EnumCommand[] each = EnumCommand.values();
    if (null == map)
    {
      logger.error("doTranslate failed cause of parmaters is null!");
      return cmds;
    }
    for (EnumCommand enumCommand : each)
    {
      // 枚举项是否包含在配置对象中，不包含则不取
      if (map.containsKey(enumCommand.getIndex()))
      {
        CollectParam collectParam = map.get(enumCommand.getIndex());
        if (null == collectParam)
        {
          continue;
        }
        String[] ipType = collectParam.getIpTypes(enumCommand.isConsider());

        for (String type : ipType)
        {

          // Set before substitution so the template can use the current IP type as a placeholder.
          collectParam.setIpTypeStr(type);
          String targetCmd = replaceWithObject(enumCommand.getCommand(), collectParam);

          // 正则替换，带有$$标志位代表参数有值但等于空 故去掉
          targetCmd = targetCmd.replaceAll(PATTERN_REPLACE, "");
          // 去掉标志位
          targetCmd = targetCmd.replace("%{", "");
          targetCmd = targetCmd.replace("}%", "");

          // IPv6 output is stored under the index plus "_ipv6", for example "tcpSession_ipv6",
          // which EachCommandThread checks for; every other type uses the bare index.
          if (type.equals(IPV6))
          {
            targetCmd = targetCmd.replace("global", "");
            cmds.put(enumCommand.getIndex() + "_" + type, targetCmd);
          }
          else
          {
            cmds.put(enumCommand.getIndex(), targetCmd);
          }
          // 记录替换后的命令
          logger.info("EnumCommand -- " + enumCommand.getIndex() + " : " + targetCmd);
        }

      }
    }
    return cmds;
  }

}
