/*
 * Runs a zone XML export on its own thread so the caller can return at once and poll for
 * completion. run looks up the import/export service, passes it the policy form, condition form,
 * progress bar id and the start/end positions, then sets the volatile end flag however the call
 * finishes. The constructor does not set startNum and endNum, so they must be set through their
 * setters before start(), or the service receives null for both.
 */
package com.hs.vsm.neglobal.action;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ExportZoneConditionForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.INeImportAndExportXmlService;

public class ExportThread extends Thread{
    /**
     * Logs failures under the neglobal module; each thread instance has its own logger reference.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
    
    /**
     * Takes the three inputs the export always needs; the service and the start/end range are
     * filled in later, the service by run itself.
     */
    public ExportThread(ImportForm policyForm,ExportZoneConditionForm conditionForm,Long progressBarId){
        this.policyForm = policyForm;
        this.conditionForm = conditionForm;
        this.progressBarId = progressBarId;
    }
    
    /** 导入导出服务*/
    private INeImportAndExportXmlService neImportAndExportXmlService;
    
    /** 设备form对象*/
    private ImportForm policyForm;
    
    /** 安全域form*/
    private ExportZoneConditionForm conditionForm;
    
    /** 进度条id */
    private Long progressBarId;
    
    /** 导出线程完成标志（true:结束，false:未结束）*/
    private volatile boolean end = false;
    
    /** 起始位置 */
    private Integer  startNum; 
    
    /** 结束位置 */
    private Integer  endNum;  
    

    /**
     * Sets end to true on success and in both catch branches, so a poller on isEnd stops waiting
     * even when the export fails.
     */
    @Override
    public void run(){
        try{
            // Looked up on every run from the shared service context, which replaces any service
            // previously given through setNeImportAndExportXmlService.
            neImportAndExportXmlService = ServiceContext.getInstance().getService(
                    "neImportAndExportXmlService", INeImportAndExportXmlService.class);
            //调用导出xml文件service
            neImportAndExportXmlService.exportZoneXml(policyForm, conditionForm, progressBarId,startNum,endNum);
            // Written only after exportZoneXml returns, so isEnd stays false for the whole
            // duration of the export.
            end = true;
        }catch (LegoCheckedException e){
            logger.error("import zonePolicy error : " + e.getErrorCode());
            end = true;
            // The flag is already set before rethrowing, so pollers stop even though this
            // exception ends the thread as uncaught.
            throw e;
        }catch (Exception e){
            // Any other exception is logged with its stack trace and swallowed, so the thread ends
            // normally.
            logger.error("import zone error : ",e);
            end = true;
        }
    }
    
    /**
     * @return the neImportAndExportXmlService
     */
    public INeImportAndExportXmlService getNeImportAndExportXmlService(){
        return neImportAndExportXmlService;
    }

    /**
     * @param neImportAndExportXmlService the neImportAndExportXmlService to set
     */
    public void setNeImportAndExportXmlService(INeImportAndExportXmlService neImportAndExportXmlService){
        this.neImportAndExportXmlService = neImportAndExportXmlService;
    }

    /**
     * @return the policyForm
     */
    public ImportForm getPolicyForm(){
        return policyForm;
    }

    /**
     * @param policyForm the policyForm to set
     */
    public void setPolicyForm(ImportForm policyForm){
        this.policyForm = policyForm;
    }

    /**
     * @return the conditionForm
     */
    public ExportZoneConditionForm getConditionForm(){
        return conditionForm;
    }

    /**
     * @param conditionForm the conditionForm to set
     */
    public void setConditionForm(ExportZoneConditionForm conditionForm){
        this.conditionForm = conditionForm;
    }

    /**
     * @return the progressBarId
     */
    public Long getProgressBarId(){
        return progressBarId;
    }

    /**
     * @param progressBarId the progressBarId to set
     */
    public void setProgressBarId(Long progressBarId){
        this.progressBarId = progressBarId;
    }

    /**
     * @return the end
     */
    public boolean isEnd(){
        // The field is volatile, so a value written by run is visible to the thread polling here
        // without extra locking.
        return end;
    }

    /**
     * @param end the end to set
     */
    public void setEnd(boolean end){
        // Lets a caller reset the flag, for example to false before reusing the object, since run
        // only ever sets it to true.
        this.end = end;
    }

    /**
     * @return the startNum
     */
    public Integer getStartNum(){
        return startNum;
    }

    /**
     * @param startNum the startNum to set
     */
    public void setStartNum(Integer startNum){
        this.startNum = startNum;
    }

    /**
     * @return the endNum
     */
    public Integer getEndNum(){
        return endNum;
    }

    /**
     * @param endNum the endNum to set
     */
    public void setEndNum(Integer endNum){
        this.endNum = endNum;
    }

   
}
