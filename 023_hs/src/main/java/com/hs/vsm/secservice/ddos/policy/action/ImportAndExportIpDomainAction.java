/*
 * Exports IP-to-domain pairs as a CSV download and validates the request parameters that drive the
 * export. exportIpDomain first checks idStr, then initExportFile copies a locale-named template
 * into a new timestamped file under the web application's export folder. getExportIpDomain loads
 * either the selected records or all records for the query map, and writeIpDomainToExportFile
 * rewrites the file as template lines followed by one destIp,domain line per record. Only the bare
 * file name is sent back through responseResult, and the validate methods check idStr, exportTag
 * and exportContentStr separately.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.CSVReader;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.huawei.atic.util.AticInstallUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class ImportAndExportIpDomainAction extends BaseAction{

	private static final long serialVersionUID = 2212426294223304418L;
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    private String importFilePath ;
	
	private Long progressId ;
	
	/**
	 * Starts as an empty list, so the getter returns null only if the setter is given null.
	 */
	private List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();
	
	private List<LangPair> selectExportContentList;
	
	private List<LangPair> selectExportContentByDeviceList;
	
	private String selectExportContents;
	
	private String  dimension;
	
	private String exportTag;//显示是导出全部还是上面选择框选择的导出
	
	private Long progressBarId;//进度条ID
	
	/**
	 * Comma-separated record ids ending in one extra character that the export code strips, e.g.
	 * "3,7," becomes "3,7"; null means every record is exported.
	 */
	private String idStr ;
	
	private String exportFileName;
	
	private String exportContentStr;
	
	/**
	 * 导出ipdomain
	 */
	public void exportIpDomain() {
	    if(null != idStr && !"".equals(idStr)){
	        // Checks the ids on a local copy and leaves the field untouched; "3,7," gives
	        // ["3","7"], and any non-numeric piece aborts before any file is created.
	        String idStrC = idStr.substring(0,idStr.length() - 1);
	        String[] idStrCs = idStrC.split(",");
	        for(String id : idStrCs){
            	if(!AticUtil.isNum(id)){
            		throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
            	}
            }
	    }
		// Order matters: the template copy must exist before the writer reads it back, and a
		// failure in any step is logged and rethrown with the export error code.
		try {
			String exportFilePath = this.initExportFile("ipdomain");
			List<IpDomainForm> ipDomainForms = this.getExportIpDomain(exportFilePath);
			writeIpDomainToExportFile(ipDomainForms,exportFilePath);
            String[] args = null;
            /*获取Linux系统和windows系统当前安装版本*/
            int version = AticInstallUtil.getInstance().getAticInstallOS(); 
            // Only the last path segment goes to the client; the split character is '/' when
            // getAticInstallOS returns 1 and '\' otherwise.
            if(1 == version){
            	args = exportFilePath.split("/");
            }else{
            	args = exportFilePath.split("\\\\");
            }
            this.responseResult(args[args.length-1]);
		} catch (Exception e) {
			logger.error("export IpDomain error : ",e);
			throw new LegoCheckedException(ZoneConstants.ERROR_CODE_EXPORT_ERROR,e);
		}
	}
	
	private void writeIpDomainToExportFile(List<IpDomainForm> ipDomainForms,String exportFilePath) throws IOException{
		byte[] uft8bom = { (byte) 0xef, (byte) 0xbb, (byte) 0xbf };
		// The reader is opened on the export path, which at this point holds the copied template,
		// before the output stream is created on that same path.
		CSVReader reader = new CSVReader(exportFilePath, "UTF-8");
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		BufferedWriter fw = null;
		try {
			// Creating this stream replaces the file's contents; the result is the uft8bom bytes,
			// then the lines from reader.getList(), then one row per form.
			fos = new FileOutputStream(exportFilePath);
			/** 写入文件类型标志. */
			fos.write(uft8bom);
			/** 流的编码通道 */
			osw = new OutputStreamWriter(fos, "UTF-8");
			fw = new BufferedWriter(osw);
			List<String> ipDomains = reader.getList();
			for(String line : ipDomains){
				fw.write(line + System.getProperty("line.separator","/n"));
			}
			// A null or empty list leaves only the template lines; each row is destIp and domain
			// joined by a comma, with no quoting.
			if(null != ipDomainForms && ! ipDomainForms.isEmpty()){
				int j = ipDomainForms.size();
				//每次循环写一条IP
				for (int i = 0; i < j; i++) {
					IpDomainForm ipDomainForm = ipDomainForms.get(i);
					fw.write(ipDomainForm.getDestIp() + "," + ipDomainForm.getDomain()
							+ System.getProperty("line.separator","/n"));
				}
			}
		} finally {
			// Writers are closed outermost first and the reader last, even when a write fails.
			if (null != fw) {
				fw.close();
			}
			if (null != osw) {
				osw.close();
			}
			if (null != fos) {
				fos.close();
			}
			reader.csvClose();
		}
	}
	
	/**
	 * 获取日志打印信息,过滤'\r','\n'替换成  '_'
	 */
	private String getcleanedMessage(String message){
		// Keeps each logged value on a single line; null becomes an empty string and "a\nb"
		// becomes "a_b".
		if (message == null){
			return "";
		}			
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	
	/**
	 * 获取要导出的IpDomain
	 * 
	 * @param path 导出文件路径
	 * @return List<IpDomainForm>
	 */
	private List<IpDomainForm> getExportIpDomain(String path) {
		IIpDomainService service = ReportBisUtil.getIpDomainService();
		// The name for the operation log is the part after the last '/' or '\', whichever
		// separator the path uses.
		String[] fileName = path.split("[\\\\/]");
		List<IpDomainForm> ipDomainForms = null;
		if(null != idStr){
			// An empty idStr leaves the result null, so only the template is written, yet the
			// selected-export log entry is still recorded.
			if( ! "".equals(idStr)){
				// The stripped value is stored back in the field, so later reads of idStr see it
				// without its trailing character.
				idStr = idStr.substring(0,idStr.length() - 1);
				ipDomainForms = service.getByIds(idStr);
			}
			this.getOperateLog().info("atic.ipdomain.title.export.select", "lego.dic.module.AticBis", fileName[fileName.length-1], false, "atic.ip.domain.title.emport.success", null);
			logger.info("export IpDomain to memory, the export-IpDomain : " + getcleanedMessage(idStr));
		}else{
			// With idStr null, the filters from createIpDomainQueryAllMap are used and a single
			// page of up to Integer.MAX_VALUE rows is taken.
			ipDomainForms = service.queryByPage(this.createIpDomainQueryAllMap(), 0, Integer.MAX_VALUE).getData();//从0条开始返回全部数据
			this.getOperateLog().info("atic.ipdomain.title.export.all", "lego.dic.module.AticBis", fileName[fileName.length-1], false, "atic.ip.domain.title.emport.success", null);
			logger.info("export IpDomain to memory, the export-IpDomain : " + "all");
		}
		return ipDomainForms;
	}
	
	/**
	 * 初始化导出文件
	 * @param source 导出来源类型
	 * @throws IOException
	 */
	private String initExportFile(String source) throws IOException {
		/*初始化导出的文件*/
		String exportFilePath = this.getExportFilePath(source);
		// zoneInfo uses the user template with copyFile, and any other source uses the IP-domain
		// template with copyCsvFile; both template names come from LocaleUtil, so the chosen file
		// depends on the locale.
		String templateFilePath = "";
		/*得到模板文件的路径*/
		if("zoneInfo".equals(source)){
			templateFilePath = getSession().getServletContext().getRealPath("")
					+ File.separator
					+ "template"
					+ File.separator
					+ LocaleUtil.INSTANCE.getText("atic.user.file.template.name");
			/*将templateFile内容拷贝到exportFile中*/
			ZoneUtil.copyFile(templateFilePath, exportFilePath);
		}else {
			templateFilePath = getSession().getServletContext().getRealPath("")
					+ File.separator
					+ "template"
					+ File.separator
					+ LocaleUtil.INSTANCE.getText("atic.ipdomain.file.template.name");
			/*将templateFile内容拷贝到exportFile中*/
			ZoneUtil.copyCsvFile(templateFilePath,exportFilePath);
		}

		return exportFilePath;
	}
	
	/**
	 * 获取当前导出文件的路径
	 * @param source 导出来源类型
	 * @return 导出文件路径
	 */
	private String getExportFilePath(String source) {
		String exportFolderPath = getSession().getServletContext().getRealPath("") + File.separator + "export";
		// Throws LegoCheckedException(0L) when ZoneUtil reports that the export folder could not
		// be created, before any file name is chosen.
		boolean isCreateExportFolderSuccess = ZoneUtil.isCreateFolderSuccess(exportFolderPath);
		/*创建导出文件夹不成功*/
		if(!isCreateExportFolderSuccess){
			throw new LegoCheckedException(0L);
		}
		
		// The millisecond timestamp keeps names apart, e.g. source "ipdomain" gives
		// export/ipDescription_<millis>.csv, while a source containing "zoneInfo" gets a .xls
		// name.
		Long dateTime = System.currentTimeMillis();
        String exportFolderName = "";
        if(source.contains("zoneInfo")){
        	exportFolderName = "zoneInfo_" + dateTime + ".xls";
        }else {
        	exportFolderName = "ipDescription_" + dateTime + ".csv";
        }
		String exportFilePath = exportFolderPath + File.separator + exportFolderName;
		return exportFilePath;
	}
	
	/**
	 * 设置导出全部IpDomain的参数
	 * 
	 * @return Map<String,String>
	 */
	private Map<String, String> createIpDomainQueryAllMap() {
		Map<String, String> queryMap = new HashMap<String, String>();// 查询参数
		// Filter and sort keys are put with null values; the user id and admin flag are added only
		// when the session holds a currentUser.
		queryMap.put("destIp", null);
		queryMap.put("domain", null);
		queryMap.put("sortName", null);
		queryMap.put("sortType", null);
		User currentUser = (User) this.getSession().getAttribute("currentUser");
		if(null != currentUser){
			queryMap.put("currentUserId",String.valueOf(currentUser.getUserID()));
			queryMap.put("currentUserIsAdmin", currentUser.getIsAdmin());
		}
		return queryMap;
	}

	public String getImportFilePath() {
		return importFilePath;
	}

	public void setImportFilePath(String importFilePath) {
		this.importFilePath = importFilePath;
	}

	public Long getProgressId() {
		return progressId;
	}

	public void setProgressId(Long progressId) {
		this.progressId = progressId;
	}

	public List<BatchOperation> getFrontOperationList() {
		return frontOperationList;
	}

	public void setFrontOperationList(List<BatchOperation> frontOperationList) {
		this.frontOperationList = frontOperationList;
	}

	public List<LangPair> getSelectExportContentList() {
		return selectExportContentList;
	}

	public void setSelectExportContentList(List<LangPair> selectExportContentList) {
		this.selectExportContentList = selectExportContentList;
	}

	public String getSelectExportContents() {
		return selectExportContents;
	}

	public void setSelectExportContents(String selectExportContents) {
		this.selectExportContents = selectExportContents;
	}

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public List<LangPair> getSelectExportContentByDeviceList() {
		return selectExportContentByDeviceList;
	}

	public void setSelectExportContentByDeviceList(
			List<LangPair> selectExportContentByDeviceList) {
		this.selectExportContentByDeviceList = selectExportContentByDeviceList;
	}

	public String getExportTag() {
		return exportTag;
	}

	public void setExportTag(String exportTag) {
		this.exportTag = exportTag;
	}

	public Long getProgressBarId() {
		return progressBarId;
	}

	public void setProgressBarId(Long progressBarId) {
		this.progressBarId = progressBarId;
	}

	public String getIdStr() {
		return idStr;
	}

	public void setIdStr(String idStr) {
		this.idStr = idStr;
	}

	public String getExportFileName() {
		return exportFileName;
	}

	public void setExportFileName(String exportFileName) {
		this.exportFileName = exportFileName;
	}

	public String getExportContentStr() {
		return exportContentStr;
	}

	public void setExportContentStr(String exportContentStr) {
		this.exportContentStr = exportContentStr;
	}
	
	public boolean validateIdstr(String parameterName) {
	    // A missing parameter counts as valid; otherwise the check is delegated to a new
	    // ZoneManageAction's validateZoneIds with the same parameter name.
	    HttpServletRequest request = this.fetchRequest();
        String zoneIdsTemp = request.getParameter(parameterName);
        if (null == zoneIdsTemp) {
            return true;
        }
        return new ZoneManageAction().validateZoneIds(parameterName);
    }
	
	/**
     * 导出所选内容 
     * @return
     */
    public boolean validateExportContentStr(){
        // Null, blank or the literal "null" is rejected; otherwise only letters, digits and commas
        // pass, e.g. "a1,b2" passes and "a-1" fails.
        if (exportContentStr == null || "".equals(exportContentStr.trim()) || "null".equals(exportContentStr)) {
            return false;
        }else {
            String regex = "^[0-9A-Za-z,]{0,}$";
            if(!exportContentStr.matches(regex)){
                return false;
            }else {
                return true;
            }
        }
    }
    
    /**
     * 校验ID串
     * @return
     */
    public boolean validateIdStr(){
        // Null passes; each comma piece must parse as a non-negative long. split drops trailing
        // empties, so "3,7," passes, while "3,,7" fails on the empty piece and "5,-2" fails on the
        // sign.
        if(null == idStr){
            return true;
        }
        String[] ids=idStr.split(",");
        for(int i=0;i<ids.length;i++){
            try{
                long id = Long.parseLong(ids[i]);
                if (id<0){
                   return false; 
                } 
            }catch(NumberFormatException e){
                return false;
            }
        }
        return true;
    }
    
    /**
     * 校验导出所选内容的ID
     * @return
     */
    public boolean validateBatchBatchIdStr(){
        // Mirrors the check in exportIpDomain but returns false instead of throwing; an empty
        // idStr makes substring throw StringIndexOutOfBoundsException, which is caught, so ""
        // fails.
        try{
            if(null == idStr){
                return true;
            }
         String idStrC = idStr.substring(0,idStr.length() - 1);
         for(String id : idStrC.split(",")){
         	if(!AticUtil.isNum(id)){
         		return false;
         	}
         }
         return true;
        }catch(RuntimeException e){
            return false;
        }
    }
    
    /**
     * 校验导出标识
     * @return
     */
    public boolean validateExportTag(){
        // Null passes; otherwise only "export" or "exportAll" is accepted, compared
        // case-sensitively.
        if(null == exportTag){
            return true;
        }else{
            if("export".equals(exportTag) || "exportAll".equals(exportTag)){
                return true;
            }else{
                return false;
            }
        }
    }
}
