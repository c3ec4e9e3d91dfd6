/*
 * Holds one alarm record: its definition id, severity, source, times, count, clear and confirm
 * state, and a raw parameter string whose fields are joined by "###". getBriefParams splits that
 * string, read through getFaultParam, keeps only the fields chosen by faultDefineId, and caches
 * the result in briefParams. For one definition id, getFaultParam rewrites the stored string into
 * a newer field order before returning it. Date fields and briefParams pass through
 * ArrayDeepClone.deepClone in their accessors; other fields are stored as given.
 */
package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

/**
 * <p>Description: [每条告警携带的信息]</p>  
 */
public class Fault implements Serializable {
	
	/**
	 * Fixed so that serialized records keep matching this class across edits; changing it makes
	 * earlier serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 8651028729146280995L;

	/**
	 * 
	 * <p>Description: [告警清除标志状态]</p>  
	 */
	public enum FaultClearStatus {
		/** 未清除 */
		UNCLEARED(0),
		/** 已清除 */
		CLEARED(1);
		
		private int value;
		
		private FaultClearStatus(int value) {
			this.value = value;
		}
		
		/**
		 * Narrows the int code to a byte and boxes it, so UNCLEARED gives 0 and CLEARED gives 1,
		 * the codes held in clearStatus.
		 */
		public Byte getValue() {
			return (byte) this.value;
		}
	}
	
	/**
	 * 
	 * <p>Description: [告警确认标志状态]</p>  
	 */
	public enum FaultConfirmStatus {
		/** 未确认 */
		UNCONFIRMED(0),
		/** 已确认 */
		CONFIRMED(1); 
		
		private int value;
		
		private FaultConfirmStatus(int value) {
			this.value = value;
		}
		
		/**
		 * Same narrowing as the clear status: UNCONFIRMED gives 0 and CONFIRMED gives 1, the codes
		 * held in confirmStatus.
		 */
		public Byte getValue() {
			return (byte) this.value;
		}
	}
	
	// *********** Fault关于属性 *************/ 
	/** 主键ID */
    private Long id;
    /** 告警定义ID */
    private String faultDefineId;
    /** 告警严重级别 */
    private Byte severity;
    /** 告警来源标识 */
    private Byte sourceType;
    /** 上报告警点应用实例Id */
    private Long moId;
    /** 扩展字段 */
    private Long extendMoId;
    /** 告警发生的应用位置 */
    private String source;
    /** 告警上报生成告警的时间 */
    private Date createTime;
    /** 修改时间 */
    private Date modTime;
    /** 告警次数 */
    private Integer count;

    /** 状态信息部分 */
    /** 该告警是否已清除 */
    private Byte clearStatus = FaultClearStatus.UNCLEARED.getValue();
    /** 告警清除时间 */
    private Date clearTime;
    /** 清除的时候对发送请求的客户端信息 */
    private String clearUser;
    
    /** 告警确认状态 */
    private Byte confirmStatus = FaultConfirmStatus.UNCONFIRMED.getValue();
    /** 告警确认时间 */
    private Date confirmTime;
    /** 确认的时间发送请求的客户端信息 */
    private String confirmUser;
    
    /** 上报告警自定义参数内容,格式可为: 参数1###参数2###参数3 */
    private String faultParam;
    /** 上报告警自定义参数简化内容 */
    private String[] briefParams;
    /** 上报告警自定义参数SHA编码*/
    private String paramShaCode;

    /**
     * Derives the short parameter list on first call and caches it in briefParams. Later calls
     * return the cached value even if faultParam or faultDefineId have changed since. A null
     * faultParam makes split throw NullPointerException. A parameter string with fewer fields than
     * a branch indexes throws ArrayIndexOutOfBoundsException.
     */
    public String[] getBriefParams() {
    	// A non-null array, whether computed earlier or given to setBriefParams, short-circuits
    	// all the id-based parsing below.
    	if (null != briefParams) {
    		return (String[]) ArrayDeepClone.deepClone(briefParams);
    	}
		
		if ("0x0000000803240801".equals(this.faultDefineId)) {
			// The value is read through getFaultParam, so the stored string may already have been
			// reordered and rewritten there before it is split again here. String.split drops
			// trailing empty fields, so "a###b###" gives two elements, not three.
			String[] faultParams = getFaultParam().split("###");
			String attackType = "";
			// Only a split of exactly 10 fields whose index 5 lacks the defendMode prefix string
			// is treated as the older layout and reordered.
			if (10 == faultParams.length && 
					!faultParams[5].startsWith("com.hs.atic.alart.defendMode")) {//适配老版本（当loaction不存在并且请求特征值长度为原始的5的情况）
				
				String paramTemp5 = faultParams[5];
				String paramTemp6 = faultParams[6];
				String paramTemp7 = faultParams[7];
				String paramTemp8 = faultParams[8];
				String paramTemp9 = faultParams[9];
				
				// Moves the old fields into the new layout. For old fields p5..p9 the result is
				// [5]=p6, [6]=p9, [7]=p5, [8]=p7, [9]=p8.
				faultParams[5] = paramTemp6;
				faultParams[6] = paramTemp9;
				faultParams[7] = paramTemp5;
				faultParams[8] = paramTemp7;
				faultParams[9] = paramTemp8;
				
				// 转入出口不存在
				if ((faultParams.length - 7) % 3 == 0
						&& faultParams[5].startsWith("com.hs.atic.alart.defendMode")) {
					for (int i = 0; i < (faultParams.length - 8) / 3; i++) {
						String falutTemp7 = faultParams[7 + i];
						String falutTemp8 = faultParams[8 + i];
						String falutTemp9 = faultParams[9 + i];

						faultParams[8 + i] = falutTemp7;
						faultParams[9 + i] = falutTemp8;
						faultParams[10 + i] = falutTemp9;
					}
					// With 10 fields, (10-7)%3 is 0, so the guard above depends only on whether
					// the new index 5 (old p6) carries the defendMode prefix. When it does, index
					// 7 is set to "inbound".
					faultParams[7] = "inbound";
				}
			}
			
			// Builds a comma-joined list of the attack feature names found from index 8 onward;
			// see judgeAttackType for how the groups are sized.
			attackType = judgeAttackType(faultParams);//判断特征内是否出现攻击特征值名称
			// The brief form keeps fields 3 and 4, then the attack type list, then field 7,
			// whether or not the fields were reordered.
			briefParams = new String[] { faultParams[3], faultParams[4], attackType, faultParams[7] };
		} else if ("0x0000000803240803".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			// Index 2 is placed before index 1, so the brief form lists the two source fields in
			// reverse order.
			briefParams = new String[] { faultParams[2], faultParams[1]};
		} else if ("0x0000000803240806".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[2], faultParams[1]};
		} else if ("0x0000000803240821".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[2], faultParams[1]};
		} else if ("0x0000000803240804".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			// Keeps fields 2 and 3 in their original order, unlike the neighbouring ids that
			// reverse 2 and 1.
			briefParams = new String[] { faultParams[2], faultParams[3]};
		} else if ("0x0000000803240812".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[3]};
		} else if ("0x0000000803240814".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[1], faultParams[3] , faultParams[4]};
		} else if ("0x0000000803240816".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[1], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240818".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[1], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240822".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2], faultParams[3], faultParams[4]};
		} else if ("0x0000000803240824".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[1], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240825".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[1], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240826".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[1], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240827".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240828".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[1], faultParams[3], faultParams[4]};
		} else if ("0x0000000803240829".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240830".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[1], faultParams[3], faultParams[4]};
		} else if ("0x0000000803240831".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240834".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240835".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240836".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[2], faultParams[3]};
		} else if ("0x0000000803240837".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2],faultParams[3],faultParams[4]};
		} else if ("0x0000000803240838".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			// Copies the first fifteen fields one to one, so this id needs at least fifteen
			// non-trailing-empty fields.
			briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2],faultParams[3],faultParams[4],faultParams[5],faultParams[6],faultParams[7],faultParams[8],
					faultParams[9],faultParams[10],faultParams[11],faultParams[12],faultParams[13],faultParams[14]};
		} else if ("0x0000000803240839".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			// Swaps each pair: the result is [1, 0, 3, 2] of the source fields.
			briefParams = new String[] { faultParams[1], faultParams[0], faultParams[3], faultParams[2]};
		} else if ("0x0000000803240840".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[1], faultParams[0], faultParams[3], faultParams[2]};
		} else if ("0x0000000803240841".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			// Field 2 is turned into a key by appending it to a fixed prefix, for example a level
			// "3" becomes the prefix followed by "3". Fields 0, 1 and 3 to 6 are copied unchanged.
			String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level."+faultParams[2];
			briefParams = new String[] { faultParams[0], faultParams[1],paramTemp2, faultParams[3],faultParams[4],faultParams[5],faultParams[6]};
		} else if ("0x0000000803240842".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level."+faultParams[2];
			briefParams = new String[] { faultParams[0], faultParams[1],paramTemp2, faultParams[3],faultParams[4],faultParams[5],faultParams[6]};
		} else if ("0x000803220003".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[1], faultParams[2] };
		}  else if ("0x000803220004".equals(this.faultDefineId)) { 
		String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[1], faultParams[2] }; 
		} else if ("0x0000000803240877".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2],faultParams[3]};
		} else if ("0x0000000803240878".equals(this.faultDefineId)) {
			String[] faultParams = getFaultParam().split("###");
			briefParams = new String[] { faultParams[0], faultParams[1], faultParams[2],faultParams[3]};
		} else {//不需要进行判断和格式化的其他类型告警
			// Any other id keeps every split field, so the brief form equals the full parameter
			// list without trailing empties.
			briefParams = getFaultParam().split("###");
		}
		
        // The cached array is kept in the field; only the result of deepClone is handed to the
        // caller.
        return (String[]) ArrayDeepClone.deepClone(briefParams);
    }
    public void setBriefParams(String[] briefParams) {
		// A null argument is passed to deepClone as is; if that yields null, the next
		// getBriefParams call recomputes from faultParam.
		this.briefParams = (String[]) ArrayDeepClone.deepClone(briefParams);
	}
	public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getFaultDefineId() {
        return faultDefineId;
    }
    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }
    public Byte getSeverity() {
        return severity;
    }
    public void setSeverity(Byte severity) {
        this.severity = severity;
    }
    public Byte getSourceType() {
        return sourceType;
    }
    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }
    public Long getMoId() {
        return moId;
    }
    public void setMoId(Long moId) {
        this.moId = moId;
    }
    
    public Long getExtendMoId() {
		return extendMoId;
	}
	public void setExtendMoId(Long extendMoId) {
		this.extendMoId = extendMoId;
	}
	public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public Date getCreateTime() {
        // Each Date accessor routes the value through ArrayDeepClone.deepClone on both read and
        // write, rather than sharing the field directly.
        return (Date) ArrayDeepClone.deepClone(createTime);
    }
    public void setCreateTime(Date createTime) {
        this.createTime = (Date) ArrayDeepClone.deepClone(createTime);
    }
    public Date getModTime() {
		return (Date) ArrayDeepClone.deepClone(modTime);
	}
	public void setModTime(Date modTime) {
		this.modTime = (Date) ArrayDeepClone.deepClone(modTime);
	}
	public Integer getCount() {
        return count;
    }
    public void setCount(Integer count) {
        this.count = count;
    }
    /**
     * Starts as the UNCLEARED code 0 for a new instance. The setter accepts any Byte, including
     * null, without checking it against the enum codes.
     */
    public Byte getClearStatus() {
	    return clearStatus;
	}
	public void setClearStatus(Byte clearStatus) {
	    this.clearStatus = clearStatus;
	}
    public Date getClearTime() {
        return (Date) ArrayDeepClone.deepClone(clearTime);
    }
    public void setClearTime(Date clearTime) {
        this.clearTime = (Date) ArrayDeepClone.deepClone(clearTime);
    }
    public String getClearUser() {
        return clearUser;
    }
    public void setClearUser(String clearUser) {
        this.clearUser = clearUser;
    }
    /**
     * Starts as the UNCONFIRMED code 0. Like clearStatus, the setter stores any Byte it is given.
     */
    public Byte getConfirmStatus() {
        return confirmStatus;
    }
    public void setConfirmStatus(Byte confirmStatus) {
        this.confirmStatus = confirmStatus;
    }
    public Date getConfirmTime() {
        return (Date) ArrayDeepClone.deepClone(confirmTime);
    }
    public void setConfirmTime(Date confirmTime) {
        this.confirmTime = (Date) ArrayDeepClone.deepClone(confirmTime);
    }
    public String getConfirmUser() {
        return confirmUser;
    }
    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }

    /**
     * This getter can change state: for the reordered definition id it overwrites this.faultParam
     * with the new layout. Every later reader, including getBriefParams and toString, then sees
     * the rewritten string.
     */
    public String getFaultParam() {
    	// 这里处理适配老版本上报时参数顺序不同的情况
    	if ("0x0000000803240801".equals(this.faultDefineId) && null != this.faultParam) {
    		String[] faultParams = this.faultParam.split("###");
    		// Uses the same older-layout test as getBriefParams: exactly 10 fields after split,
    		// with index 5 lacking the defendMode prefix string.
    		if (10 == faultParams.length && 
    				!faultParams[5].startsWith("com.hs.atic.alart.defendMode")) {// 适配老版本（当loaction不存在并且请求特征值长度为原始的5的情况）
    			String paramTemp5 = faultParams[5];
				String paramTemp6 = faultParams[6];
				String paramTemp7 = faultParams[7];
				String paramTemp8 = faultParams[8];
				String paramTemp9 = faultParams[9];
				
				// Same rotation as in getBriefParams: new [5..9] are old p6, p9, p5, p7, p8.
				faultParams[5] = paramTemp6;
				faultParams[6] = paramTemp9;
				faultParams[7] = paramTemp5;
				faultParams[8] = paramTemp7;
				faultParams[9] = paramTemp8;
				
				// 转入出口不存在
				if ((faultParams.length - 7) % 3 == 0
						&& faultParams[5].startsWith("com.hs.atic.alart.defendMode")) {
					for (int i = 0; i < (faultParams.length - 8) / 3; i++) {
						String falutTemp7 = faultParams[7 + i];
						String falutTemp8 = faultParams[8 + i];
						String falutTemp9 = faultParams[9 + i];

						faultParams[8 + i] = falutTemp7;
						faultParams[9 + i] = falutTemp8;
						faultParams[10 + i] = falutTemp9;
					}
					// Reached only when the old p6 starts with the prefix string; the field in
					// slot 7 is then replaced by "inbound".
					faultParams[7] = "inbound";
				}
				
				// Rejoins the fields with "###" and no trailing separator, so ten fields give nine
				// separators.
				StringBuilder faultParamTemp = new StringBuilder();
				for(int i=0;i<faultParams.length;i++){
					faultParamTemp.append(faultParams[i]);
					if(i != faultParams.length-1){
						faultParamTemp.append("###");
					}
					
				}
				// The original field order is lost from the object once this assignment runs.
				this.faultParam = faultParamTemp.toString();
    		}
    	}
    	// Other ids, and a null faultParam, are returned untouched.
    	return faultParam;
    }
    /**
     * Collects feature names from index 8 onward into a comma-separated string and returns "" when
     * there are no groups. When there are more than 11 fields and field 11 is "-" or all digits
     * (matches("\\d*") also accepts ""), groups are taken as 5 fields long. Otherwise they are 3
     * fields long. Example: 18 fields with a 5-field layout give (18-8)/5 = 2 groups, names at 8
     * and 13. Example: 14 fields with a 3-field layout give 2 groups, names at 8 and 11.
     */
    private String judgeAttackType(String[] faultParams){
    	String attackType = "";   
    	//判断地址信息是否包含城市
    	if((faultParams.length - 8)>3&&null!=faultParams[11]&&("-".equals(faultParams[11])||faultParams[11].matches("\\d*"))){
    		for (int i = 0; i < (faultParams.length - 8) / 5; i++) {
    			if (0 == i) {
    				attackType = faultParams[8];
    				//将区编码替换为汉字
    				String judge = FaultDefineUtil.getInstance().getLocationName(faultParams[12+i*5]);
    				if(!"".equals(judge)){
    					// For i = 0, 12+i*5 is 12, so this writes the same slot that the else
    					// branch computes.
    					faultParams[12] = judge;
    				}
    			} else {
    				attackType = attackType + "," + faultParams[8 + i * 5];
    				String judge = FaultDefineUtil.getInstance().getLocationName(faultParams[12+i*5]);
    				if(!"".equals(judge)){
    					faultParams[12+i*5] = judge;
    				}
    			}
    		}
    	}else{
    		// Integer division drops any leftover fields, so 10 fields give (10-8)/3 = 0 groups
    		// and an empty attack type.
    		for (int i = 0; i < (faultParams.length - 8) / 3; i++) {
    			if (0 == i) {
    				attackType = faultParams[8];
    			} else {
    				attackType = attackType + "," + faultParams[8 + i * 3];
    			}
    		}
    	}
    	return attackType;
    }
    public void setFaultParam(String faultParam) {
        // Stores the raw string as given; briefParams already cached from an earlier string is not
        // cleared here.
        this.faultParam = faultParam;
    }
    public String getParamShaCode() {
		return paramShaCode;
	}
	public void setParamShaCode(String paramShaCode) {
		this.paramShaCode = paramShaCode;
	}
    /**
     * Prints the briefParams field directly, so it shows null until getBriefParams or
     * setBriefParams has filled it. It does not trigger the parsing or the reordering.
     */
    @Override
    public String toString() {
        return "Fault [id=" + id + ", faultDefineId=" + faultDefineId
				+ ", severity=" + severity + ", sourceType=" + sourceType
				+ ", moId=" + moId + ", extendMoId=" + extendMoId + ", source="
				+ source + ", createTime=" + createTime + ", modTime="
				+ modTime + ", count=" + count + ", clearStatus=" + clearStatus
				+ ", clearTime=" + clearTime + ", clearUser=" + clearUser
				+ ", confirmStatus=" + confirmStatus + ", confirmTime="
				+ confirmTime + ", confirmUser=" + confirmUser
				+ ", faultParam=" + faultParam + ", briefParams="
				+ Arrays.toString(briefParams) + ", paramShaCode="
				+ paramShaCode + "]";
	}
}
