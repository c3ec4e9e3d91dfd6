/*
 * Holds one operation record as a plain bean: id, name, URL, description, a master flag and a
 * dash-separated serial number. Identity rests on opId alone, through equals and hashCode, while
 * compareTo orders by serial number only, so records with different ids but the same serial number
 * compare as 0.
 */
package com.hs.lego.cbb.user.sdk.hibernate.model;

public class OperationInfo implements Comparable<OperationInfo>{
	private static final long serialVersionUID = 1L;
	// 缓存hashCode值
	private int hashCodeValue = Integer.MIN_VALUE;
	// 系统分配的该操作id
	private Long opId;
	// 操作名称
	private String opName;
	// 操作url
	private String opURL;
	// 操作描述
	private String opDescription;
	// 是否二级操作
	private boolean isMaster;
	// 序列号
	private String serialNumber;

	public OperationInfo() {
		super();
	}
	
	/**
	 * Sets only the id, which is all that equals and hashCode read.
	 */
	public OperationInfo(Long optid) {
		super();
		this.opId = optid;
	}

	/**
	 * @Title: compareTo
	 * @Description: 按照 1,1-1,1-1-1,1-1-2,1-2,1-2-1,1-2-2...顺序排列
	 * @param compare
	 * @return
	 */
	@Override
	public int compareTo(OperationInfo compare) {
		// 比对结果：负整数，0，正整数 表示 小于 等于 大于
		int compareResult = -1;
		
		// 当前序列号和比较对象序列号
		String curretnSiresNuber = getSerialNumber();
		// The argument and both serial numbers must be non-null, and every dash-separated segment
		// must parse as an int, else Integer.parseInt throws NumberFormatException.
		String compareSiresNuber = compare.getSerialNumber();
		
		if (curretnSiresNuber.equals(compareSiresNuber)){
			return 0;  	// 相等
		}
		
		// Segments compare as numbers, not text: "1-2" vs "1-10" splits to [1,2] and [1,10], ties
		// at index 0, then 2 < 10 returns -1.
		String[] curretnSires = curretnSiresNuber.split("-");
		String[] compareSires = compareSiresNuber.split("-");
		
		int curretnSiresLength = curretnSires.length;
		int compareSiresLength = compareSires.length;
		
		// A string made only of dashes splits to no segments, which skips the loop and leaves the
		// result at -1.
		if (curretnSiresLength > 0 && compareSiresLength > 0){
			int moreLenth = 0; // 长度较小的对象长度
			
			if (curretnSiresLength > compareSiresLength){
				moreLenth = compareSiresLength;
			}else{
				moreLenth = curretnSiresLength;
			}
			for (int i = 0; i < moreLenth; i++){
				if (Integer.parseInt(curretnSires[i]) > Integer.parseInt(compareSires[i])){
					compareResult = 1;  // 大于
					return compareResult;
				}else if (Integer.parseInt(curretnSires[i]) < Integer.parseInt(compareSires[i])){
					compareResult = -1;  // 小于
					return compareResult;
				}
			}
			
			// 较小的对象长度已经比较结束
			if (curretnSiresLength > compareSiresLength){
				compareResult = 1;  // 大于
			}else{
				compareResult = -1;  // 小于
			}
		}
		
		return compareResult;
	}
	public boolean isIsMaster() {
		return isMaster;
	}
	public void setIsMaster(boolean master) {
		this.isMaster = master;
	}
	public Long getOpId() {
		return opId;
	}

	public void setOpId(Long opId) {
		this.opId = opId;
	}

	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public String getOpURL() {
		return opURL;
	}

	public void setOpURL(String opURL) {
		this.opURL = opURL;
	}

	public String getOpDescription() {
		return opDescription;
	}

	public void setOpDescription(String opDescription) {
		this.opDescription = opDescription;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (!(obj instanceof OperationInfo)) {
			return false;
		} else {
			OperationInfo operationInfo = (OperationInfo) obj;
			// An instance with a null opId equals nothing, not even itself.
			if (null == this.getOpId() || null == operationInfo.getOpId()) {
				return false;
			} else {
				return (this.getOpId().equals(operationInfo.getOpId()));
			}
		}
	}

	// HashMap, Hashtable等使用hash作为key比较项
	public int hashCode() {
		// Computed once from the class name and opId, then kept even if opId changes later; while
		// opId is null, the identity hash is returned and nothing is cached.
		if (Integer.MIN_VALUE == this.hashCodeValue) {
			if (null == this.getOpId()) {
				return super.hashCode();
			} else {
				String hashStr = this.getClass().getName() + ":"
						+ this.getOpId().hashCode();
				this.hashCodeValue = hashStr.hashCode();
			}
		}
		return this.hashCodeValue;
	}
}
