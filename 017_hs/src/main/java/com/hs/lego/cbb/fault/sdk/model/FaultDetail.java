/*
 * Holds one fault detail record: its ids, creation time, clear and confirm state with time and
 * user, severity, the raw parameter text and a stored array of brief parameters. Date and array
 * values pass through ArrayDeepClone.deepClone in the constructor, setters and getters.
 * getFaultParam() splits the '###'-separated parameter text and, for one fault definition id held
 * in faultDefineId, returns the parts in a rearranged order. getBriefParams(String) picks a
 * per-definition subset of those parts, stores it in briefParams and returns it. Once that field
 * is non-null, whether set by this method or by setBriefParams, later calls return it without
 * looking at their argument.
 */
package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Serializable;
import java.util.Date;

/**
 * 告警详情VO
 */
public class FaultDetail implements Serializable
{
    /**
     * Per-instance logger; only getBriefParams(String) writes to it, logging each computed or
     * stored brief parameter list.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    
    /**
     * Fixed serialization version: Java deserialization rejects streams written with a different
     * value, so change it only when old serialized records should stop loading.
     */
    private static final long serialVersionUID = -693250640519949278L;
    
    private Long id;
    
    private Long faultId;
    
    private String faultDefineId;
    
    private Date createTime;
    
    /**
     * Starts at 0 for the no-arg and faultId constructors, as confirmStatus does; the full
     * constructor and the setter may replace it with any Byte, null included.
     */
    private Byte clearStatus = (byte) 0;
    
    private Date clearTime;
    
    private String clearUser;
    
    private Byte confirmStatus = (byte) 0;
    
    private Date confirmTime;
    
    private String confirmUser;
    
    /**
     * Parameters held as one string separated by '###'; both getFaultParam() and
     * getBriefParams(String) split it on that separator and read the parts by index.
     */
    private String faultParam;
    
    /**
     * Plain int, so a severity that was never set reads as 0.
     */
    private int severity;
    
    /**
     * Holds the result of getBriefParams(String). It stays null until that method computes it or
     * setBriefParams assigns it, and while non-null it is returned for any defineId.
     */
    private String[] briefParams;//为区分告警详情和告警总览告警参数显示
    
    /**
     * 无参构造方法
     */
    public FaultDetail()
    {
        
    }
    
    /**
     * 构造方法
     * 
     * @param faultId 告警id
     */
    public FaultDetail(Long faultId)
    {
        // Sets only faultId; both statuses keep their 0 defaults and every other field stays null.
        this.faultId = faultId;
    }
    
    /**
     * 构造方法
     * 
     * @param faultId 告警id
     * @param createTime 创建时间
     * @param clearStatus 清除状态
     * @param clearTime 清除时间
     * @param clearUser 清除人
     * @param confirmStatus 确认状态
     * @param confirmTime 确认时间
     * @param confirmUser 认领人
     */
    public FaultDetail(Long faultId, Date createTime, Byte clearStatus, Date clearTime, String clearUser,
        Byte confirmStatus, Date confirmTime, String confirmUser)
    {
        this.faultId = faultId;
        // Each Date argument goes through ArrayDeepClone.deepClone, as the Date setters and
        // getters do, while the Byte and String arguments are stored as given.
        this.createTime = (Date) ArrayDeepClone.deepClone(createTime);
        this.clearStatus = clearStatus;
        this.clearTime = (Date) ArrayDeepClone.deepClone(clearTime);
        this.clearUser = clearUser;
        this.confirmStatus = confirmStatus;
        this.confirmTime = (Date) ArrayDeepClone.deepClone(confirmTime);
        this.confirmUser = confirmUser;
    }
    
    /**
     * @return 返回 id
     */
    public Long getId()
    {
        return id;
    }
    
    /**
     * @param id 对id进行赋值
     */
    public void setId(Long id)
    {
        this.id = id;
    }
    
    /**
     * @return 返回 faultId
     */
    public Long getFaultId()
    {
        return faultId;
    }
    
    /**
     * @param faultId 对faultId进行赋值
     */
    public void setFaultId(Long faultId)
    {
        this.faultId = faultId;
    }
    
    /**
     * @return 返回 createTime
     */
    public Date getCreateTime()
    {
        return (Date) ArrayDeepClone.deepClone(createTime);
    }
    
    /**
     * @param createTime 对createTime进行赋值
     */
    public void setCreateTime(Date createTime)
    {
        this.createTime = (Date) ArrayDeepClone.deepClone(createTime);
    }
    
    /**
     * @return 返回 clearStatus
     */
    public Byte getClearStatus()
    {
        return clearStatus;
    }
    
    /**
     * @param clearStatus 对clearStatus进行赋值
     */
    public void setClearStatus(Byte clearStatus)
    {
        this.clearStatus = clearStatus;
    }
    
    /**
     * @return 返回 clearTime
     */
    public Date getClearTime()
    {
        return (Date) ArrayDeepClone.deepClone(clearTime);
    }
    
    /**
     * @param clearTime 对clearTime进行赋值
     */
    public void setClearTime(Date clearTime)
    {
        this.clearTime = (Date) ArrayDeepClone.deepClone(clearTime);
    }
    
    /**
     * @return 返回 clearUser
     */
    public String getClearUser()
    {
        return clearUser;
    }
    
    /**
     * @param clearUser 对clearUser进行赋值
     */
    public void setClearUser(String clearUser)
    {
        this.clearUser = clearUser;
    }
    
    /**
     * @return 返回 confirmStatus
     */
    public Byte getConfirmStatus()
    {
        return confirmStatus;
    }
    
    /**
     * @param confirmStatus 对confirmStatus进行赋值
     */
    public void setConfirmStatus(Byte confirmStatus)
    {
        this.confirmStatus = confirmStatus;
    }
    
    /**
     * @return 返回 confirmTime
     */
    public Date getConfirmTime()
    {
        return (Date) ArrayDeepClone.deepClone(confirmTime);
    }
    
    /**
     * @param confirmTime 对confirmTime进行赋值
     */
    public void setConfirmTime(Date confirmTime)
    {
        this.confirmTime = (Date) ArrayDeepClone.deepClone(confirmTime);
    }
    
    /**
     * @return 返回 confirmUser
     */
    public String getConfirmUser()
    {
        return confirmUser;
    }
    
    /**
     * @param confirmUser 对confirmUser进行赋值
     */
    public void setConfirmUser(String confirmUser)
    {
        this.confirmUser = confirmUser;
    }
    
    /**
     * @return 返回 faultParam
     */
    public String getFaultParam()
    {
        //入侵检测参数排序，5与6的位置有区别
        if ("0x0000000803240801".equals(faultDefineId) && null != faultParam)
        {
            // Reordering happens only when faultDefineId equals this one id and the text is
            // non-null. String.split drops trailing empty fields, so text ending in '###' gives
            // fewer parts and fails the ten-part test below.
            String[] faultParams = faultParam.split("###");
            // Exactly ten parts are needed. If part 5 already starts with the defendMode prefix,
            // the rearrangement is skipped and the stored text is returned.
            if (10 == faultParams.length)
            {
                if (!faultParams[5].startsWith("com.hs.atic.alart.defendMode"))
                {
                    // All five values are saved first because each of slots 5 to 9 is overwritten
                    // with another slot's old value.
                    String paramTemp5 = faultParams[5];
                    String paramTemp6 = faultParams[6];
                    String paramTemp7 = faultParams[7];
                    String paramTemp8 = faultParams[8];
                    String paramTemp9 = faultParams[9];
                    // Parts p0..p9 become p0..p4, p6, p9, p5, p7, p8: old 6 moves to 5, old 9 to
                    // 6, and old 5, 7 and 8 shift to 7, 8 and 9.
                    faultParams[5] = paramTemp6;
                    faultParams[6] = paramTemp9;
                    faultParams[7] = paramTemp5;
                    faultParams[8] = paramTemp7;
                    faultParams[9] = paramTemp8;
                    // With ten parts (10-7)%3 is 0, so this holds whenever the moved part (old 6)
                    // starts with the prefix. In that case slot 7, which holds old part 5, ends up
                    // as "inbound".
                    if ( (faultParams.length - 7) % 3 == 0
                        && faultParams[5].startsWith("com.hs.atic.alart.defendMode"))
                    {
                        //参数按三项一组后移一位
                        for (int i = 0; i < (faultParams.length - 8) / 3; i++)
                        {
                            String falutTemp7 = faultParams[7 + i];
                            String falutTemp8 = faultParams[8 + i];
                            String falutTemp9 = faultParams[9 + i];
                            faultParams[8 + i] = falutTemp7;
                            faultParams[9 + i] = falutTemp8;
                            faultParams[10 + i] = falutTemp9;
                        }
                        faultParams[7] = "inbound";
                    }
                    // Rejoins the ten parts with '###' between them and none after the last one.
                    StringBuilder faultParamTemp = new StringBuilder();
                    for (int i = 0; i < faultParams.length; i++)
                    {
                        faultParamTemp.append(faultParams[i]);
                        if (i != faultParams.length - 1)
                        {
                            faultParamTemp.append("###");
                        }
                    }
                    // The getter returns the reordered text and leaves the stored field as it is,
                    // so later reads and serialization see the stored order.
                    return faultParamTemp.toString();
                }
            }
        }
        
        // Any other id, null text, a part count other than ten, or a part 5 that already has the
        // prefix gives back the stored text unchanged, null included.
        return faultParam;
    }
    
    /**
     * @param faultParam 对faultParam进行赋值
     */
    public void setFaultParam(String faultParam)
    {
        // Stores the text as given. A non-null briefParams is not cleared, so
        // getBriefParams(String) keeps returning the subset built from the earlier text.
        this.faultParam = faultParam;
    }
    
    /**
     * faultDefineId
     * 
     * @return faultDefineId
     */
    public String getFaultDefineId()
    {
        return faultDefineId;
    }
    
    /**
     * faultDefineId
     * 
     * @param faultDefineId faultDefineId
     */
    public void setFaultDefineId(String faultDefineId)
    {
        // Changing this id changes what getFaultParam() returns, because its reordering is keyed
        // on this field.
        this.faultDefineId = faultDefineId;
    }
    
    /**
     * 设置briefParams
     * 
     * @param briefParams briefParams
     */
    public void setBriefParams(String[] briefParams)
    {
        // When this leaves briefParams non-null, getBriefParams(String) skips its per-definition
        // selection for every defineId.
        this.briefParams = (String[]) ArrayDeepClone.deepClone(briefParams);
    }
    
    /**
     * 获取briefParams
     * 
     * @return briefParams
     */
    public String[] getBriefParams()
    {
        // Reads the field through deepClone without computing anything, unlike the overload that
        // takes a definition id.
        return (String[]) ArrayDeepClone.deepClone(briefParams);
    }
    
    /**
     * 按故障类型briefParams
     * 
     * @param defineId 故障定义ID
     * @return briefParams
     */
    public String[] getBriefParams(String defineId)
    {
        // The stored result wins. The argument is ignored once briefParams is non-null, so a
        // second call with a different defineId returns the first call's subset.
        if (null != briefParams)
        {
            return (String[]) ArrayDeepClone.deepClone(briefParams);
        }
        
        // faultParam must be non-null on this path, since it is split without a null check.
        if ("0x0000000803240801".equals(defineId))
        {
            // The stored text is read as is. The block below applies the same 10-part rule to
            // this local array whatever the faultDefineId field holds.
            String[] faultParams = faultParam.split("###");
            // Collects the attack-type parts joined by commas; it stays empty when no group is
            // found.
            String attackType = "";
            if (10 == faultParams.length)
            {
                if (!faultParams[5].startsWith("com.hs.atic.alart.defendMode"))
                {
                    String paramTemp5 = faultParams[5];
                    String paramTemp6 = faultParams[6];
                    String paramTemp7 = faultParams[7];
                    String paramTemp8 = faultParams[8];
                    String paramTemp9 = faultParams[9];
                    // Same move as in getFaultParam(): slots 5 to 9 take p6, p9, p5, p7 and p8,
                    // and slot 7 becomes "inbound" when the new part 5 has the prefix.
                    faultParams[5] = paramTemp6;
                    faultParams[6] = paramTemp9;
                    faultParams[7] = paramTemp5;
                    faultParams[8] = paramTemp7;
                    faultParams[9] = paramTemp8;
                    if ( (faultParams.length - 7) % 3 == 0
                        && faultParams[5].startsWith("com.hs.atic.alart.defendMode"))
                    {
                        //参数按三项一组后移一位
                        for (int i = 0; i < (faultParams.length - 8) / 3; i++)
                        {
                            String falutTemp7 = faultParams[7 + i];
                            String falutTemp8 = faultParams[8 + i];
                            String falutTemp9 = faultParams[9 + i];
                            faultParams[8 + i] = falutTemp7;
                            faultParams[9 + i] = falutTemp8;
                            faultParams[10 + i] = falutTemp9;
                        }
                        faultParams[7] = "inbound";
                    }
                }
            }
            
            //判断长度是否已叠加
            if (faultParams.length > 11 && faultParams[5].startsWith("com.hs.atic.alart.defendMode") && null != faultParams[11] 
                && ("-".equals(faultParams[11]) || faultParams[11].matches("\\d*")))
            {
                //每5项一组
                for (int i = 0; i < (faultParams.length - 8) / 5; i++)
                {
                    // Five-part groups are used when there are more than 11 parts, part 5 has the
                    // prefix and part 11 is '-' or only digits; an empty part 11 also matches \d*.
                    // Group i reads its attack type at 8+5i and looks up a location for part
                    // 12+5i. With 18 parts, (18-8)/5 = 2 groups read parts 8 and 12, then 13 and
                    // 17.
                    if (0 == i)
                    {
                        // The first group starts the list without a leading comma.
                        attackType = faultParams[8];
                        //获取源IP定位
                        String judge = FaultDefineUtil.getInstance().getLocationName(
                            faultParams[12 + i * 5]);
                        if (!"".equals(judge))
                        {
                            // For i = 0 the slot written is 12, the same part passed to
                            // getLocationName; an empty name leaves it unchanged.
                            faultParams[12] = judge;
                        }
                    }
                    else
                    {
                        // Later groups add a comma with no space, giving e.g. "a,b".
                        attackType += "," + faultParams[8 + i * 5];
                        
                        //获取源IP定位
                        String judge = FaultDefineUtil.getInstance().getLocationName(
                            faultParams[12 + i * 5]);
                        if (!"".equals(judge))
                        {
                            // (8 + i * 5) + 4 is the slot 12+5i that was looked up, e.g. 17 for i
                            // = 1.
                            faultParams[(8 + i * 5) + 4] = judge;
                        }
                    }
                }
            }
            else
            {
                // Otherwise three-part groups start at part 8. With 14 parts, (14-8)/3 = 2 groups
                // take attack types from parts 8 and 11; with ten parts the count is 0 and
                // attackType stays empty.
                for (int i = 0; i < (faultParams.length - 8) / 3; i++)
                {
                    if (0 == i)
                    {
                        attackType = faultParams[8];
                    }
                    else
                    {
                        attackType += "," + faultParams[8 + i * 3];
                    }
                }
            }
            // The subset is written to the briefParams field, so it becomes the stored result. It
            // holds parts 3 and 4, the joined attack types and part 7, taken after the
            // rearrangement.
            briefParams = new String[] { faultParams[3], faultParams[4], attackType, faultParams[7]};
        }
        
        else if ("0x0000000803240802".equals(defineId))
        {
            // The remaining branches split getFaultParam(), whose rearrangement depends on the
            // faultDefineId field rather than on defineId. Each reads fixed indices, so text with
            // too few parts throws ArrayIndexOutOfBoundsException.
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1]};
        }
        else if ("0x0000000803240803".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Puts part 2 before part 1, reversing their stored order; the next two branches pick
            // the same way.
            briefParams = new String[] { faultParams[2], faultParams[1] };
        }
        else if ("0x0000000803240806".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[2], faultParams[1] };
        }
        else if ("0x0000000803240821".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[2], faultParams[1] };
        }
        else if ("0x0000000803240807".equals(defineId))
        {
            // Keeps every part as the brief list, except trailing empty fields, which split drops.
            briefParams = getFaultParam().split("###");
        }
        else if ("0x0000000803240808".equals(defineId))
        {
            briefParams = getFaultParam().split("###");
        }
        else if ("0x0000000803240804".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[2], faultParams[3] };
        }
        else if ("0x0000000803240805".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0] };
        }
        else if ("0x0000000803240811".equals(defineId))
        {
            briefParams = getFaultParam().split("###");
        }
        else if ("0x0000000803240812".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[3] };
        }
        else if ("0x0000000803240813".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0] };
        }
        else if ("0x0000000803240814".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Skips part 2 and keeps parts 0, 1, 3 and 4.
            briefParams = new String[] { faultParams[0], faultParams[1], faultParams[3], faultParams[4] };
        }
        else if ("0x0000000803240816".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[1], faultParams[2], faultParams[3] };
        }
        else if ("0x0000000803240817".equals(defineId))
        {
            briefParams = getFaultParam().split("###");
        }
        else if ("0x0000000803240818".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[1], faultParams[2], faultParams[3] };
        }
        else if ("0x0000000803240819".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2] };
        }
        else if ("0x0000000803240820".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2] };
        }
        else if ("0x0000000803240822".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0],faultParams[1], faultParams[2], faultParams[3], faultParams[4] };
        }
        else if ("0x0000000803240823".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[1], faultParams[2] };
        }
        else if ("0x0000000803240824".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[1], faultParams[2], faultParams[3] };
        }
        else if ("0x0000000803240837".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0],faultParams[1],faultParams[2],faultParams[3],faultParams[4]};
        }
        else if ("0x0000000803240838".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Needs at least 15 parts and keeps parts 0 to 14 in order.
            briefParams = new String[] {faultParams[0],faultParams[1],faultParams[2],faultParams[3],faultParams[4],
                faultParams[5],faultParams[6],faultParams[7],faultParams[8],faultParams[9],faultParams[10],faultParams[11],
                faultParams[12],faultParams[13],faultParams[14]};
        }
        else if ("0x0000000803240841".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Part 2 is kept only as a suffix of this fixed dotted prefix. Parts 0, 1 and 3 to 6
            // are kept as they are, so the text needs at least seven parts.
            String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level." + faultParams[2];
            briefParams = new String[] { faultParams[0], faultParams[1], paramTemp2,
                faultParams[3], faultParams[4], faultParams[5], faultParams[6]};
        }else if ("0x0000000803240842".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level." + faultParams[2];
            // Same selection as the previous branch: seven entries, with part 2 appended to the
            // same prefix.
            briefParams = new String[] { faultParams[0], faultParams[1], paramTemp2,faultParams[3], faultParams[4], faultParams[5], faultParams[6]};
        }else if ("0x0000000803240825".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[1], faultParams[2], faultParams[3] };
        }else if ("0x0000000803240826".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[1], faultParams[2], faultParams[3] };
        }else if ("0x0000000803240827".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Skips part 1, giving parts 0, 2 and 3; several later branches pick the same way.
            briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3] };
        }else if ("0x0000000803240828".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1], faultParams[3], faultParams[4] };
        }else if ("0x0000000803240829".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3] };
        }else if ("0x0000000803240830".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1], faultParams[3], faultParams[4] };
        }else if ("0x0000000803240831".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3] };
        }else if ("0x0000000803240833".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2] };
        }else if ("0x0000000803240834".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3] };
        }else if ("0x0000000803240835".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3] };
        }else if ("0x0000000803240836".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3] };
        }else if ("0x0000000803240839".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Swaps each pair, giving parts 1, 0, 3 and 2; the next branch does the same.
            briefParams = new String[] { faultParams[1], faultParams[0], faultParams[3], faultParams[2] };
        }else if ("0x0000000803240840".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[1], faultParams[0], faultParams[3], faultParams[2] };
        }
        else if ("0x0000000803240855".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0], faultParams[1]};
        }
        else if ("0x0000000803240866".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] {faultParams[0],faultParams[1]};
        }
        else if ("0x000803220001".equals(defineId))
        {
            briefParams = getFaultParam().split("###");
        }
        else if ("0x000803220002".equals(defineId))
        {
            briefParams = getFaultParam().split("###");
        }
        else if ("0x000803220003".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            // Skips part 0 and keeps parts 1 and 2.
            briefParams = new String[] { faultParams[1], faultParams[2]};
        }
        else if ("0x000803220004".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[1], faultParams[2]};
        }
        else if ("0x000803220005".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1]};
        }
        else if ("0x10010014".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0] };
        }
        else if ("0x10010015".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0] };
        }
        else if ("0x0000000803240877".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2], faultParams[3] };
        }
        else if ("0x0000000803240878".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2], faultParams[3] };
        }
        //工控文档告警
        else if ("0x10010011".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1]};
        }
        else if ("0x10010012".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2]};
        }
        else if ("0x10010013".equals(defineId))
        {
            String[] faultParams = getFaultParam().split("###");
            briefParams = new String[] { faultParams[0], faultParams[1]};
        }
        // Logs each element followed by a space, e.g. ["a","b"] becomes "a b ". When defineId
        // matches no branch, briefParams stays null and an empty text is logged.
        StringBuilder sb = new StringBuilder("");
        if (null != briefParams)
        {
            for (String s : briefParams)
            {
                sb.append(s).append(" ");
            }
        }
        logger.info("fault detail getBriefParams briefParams:" + sb.toString());
        // An unmatched defineId leaves briefParams null, so the next call runs the selection again
        // instead of returning a stored result.
        return (String[]) ArrayDeepClone.deepClone(briefParams);
    }
    
    /**
     * 获取severity
     * 
     * @return severity
     */
    public int getSeverity()
    {
        return severity;
    }
    
    /**
     * 设置severity
     * 
     * @param severity severity
     */
    public void setSeverity(int severity)
    {
        this.severity = severity;
    }
}
