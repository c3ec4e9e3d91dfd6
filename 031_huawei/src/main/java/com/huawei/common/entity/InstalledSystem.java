/*
 * Holds what is known about one installed system: database details, the HTTP and HTTPS ports and
 * the install path as strings, and two insertion-ordered maps of bundles keyed by string. String
 * fields start empty rather than null and both maps start empty, so getters return non-null until
 * a setter stores null. Getters hand out the live objects, so edits to a returned map change this
 * instance.
 */
package com.huawei.common.entity;

import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.base.model.DataBaseInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 已安装HI系统的信息
 *
 */
public class InstalledSystem {
	private DataBaseInfo dbInfor = new DataBaseInfo();

	private String httport = "";

	private String httsport = "";

	private String installpath = "";

	/**
	 * LinkedHashMap iterates in the order keys were first put, and putting an existing key again
	 * keeps its place.
	 */
	private Map<String, ProductBundles> pdMap = new LinkedHashMap<String, ProductBundles>();

	private Map<String, Bundles> ptMap = new LinkedHashMap<String, Bundles>();

	public DataBaseInfo getDbInfor() {
		return dbInfor;
	}

	public String getHttport() {
		return httport;
	}

	public String getHttsport() {
		return httsport;
	}

	public String getInstallpath() {
		return installpath;
	}

	public Map<String, ProductBundles> getPdMap() {
		return pdMap;
	}

	public Map<String, Bundles> getPtMap() {
		return ptMap;
	}

	public void setDbInfor(DataBaseInfo dbInfor) {
		this.dbInfor = dbInfor;
	}

	public void setHttport(String httport) {
		this.httport = httport;
	}

	public void setHttsport(String httsport) {
		this.httsport = httsport;
	}

	public void setInstallpath(String installpath) {
		this.installpath = installpath;
	}

	public void setPdMap(Map<String, ProductBundles> pdMap) {
		this.pdMap = pdMap;
	}

	public void setPtMap(Map<String, Bundles> ptMap) {
		this.ptMap = ptMap;
	}

}
