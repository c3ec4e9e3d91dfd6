/*
 * Seeds default alarm thresholds for CPU, memory, disk, database and install disk into storage
 * when the threshold service returns fewer than five rows. The percent values come from
 * sysmtreshold.properties on the classpath, which is loaded once into a static Properties and also
 * copied into the JVM system properties. Seeding runs from afterPropertiesSet and again whenever a
 * status event reports started, so the service and dao setters must be called before either. Each
 * default gets alarm level MAJOR and an id from SysmTresholdType, and it is saved only when
 * list.contains reports it missing, which depends on SysmTreshold's equals.
 */
package com.hs.lego.core.system.sysmonitor.service.treshold;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.sdk.base.event.StatusChangedEvent;
import com.hs.lego.core.sdk.base.event.SystemStatusChangedListener;
import com.hs.lego.monitor.util.Status;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTresholdType;
import com.hs.lego.nem.fault.sdk.model.FaultEnum;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

/**
 * 
 *  资源阈值初始化
 *  1 初始化资源阈值入所表
 */
public class SystemInitializeHold implements SystemStatusChangedListener
{
	private static final Properties PROPS = new Properties();
    // 阈值配置文件名称.
    private static final String DEFAULT_PROPERTIES = "sysmtreshold.properties";
    
    /**
     * Static, so once any instance has loaded the file, no instance loads it again.
     */
    private static boolean propertyInit = false;
	
	private Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);
	
	private ISysmTresholdService sysTresholdService;
	
	private ICommonDao dao;
	
	public void afterPropertiesSet(){
		initSysHold();
	}

	private void initSysHold() {
		List<SysmTreshold> list = sysTresholdService.getSysmTreshold();
		// Seeding runs only when fewer than five rows exist, so any missing type is added.
		if(null==list || list.size()<5){
			//当查询结果少于五条，或者为null则初始化
			initProperty();	
			// initProperty must come first, or getInt would read an empty PROPS and every percent
			// would be 0.
			initFaultHold(list);
		}
	}

	private void initFaultHold(List<SysmTreshold> list) {
		SysmTreshold cpuTreshold = new SysmTreshold();
		// A missing or empty key gives 0, while a non-numeric value throws NumberFormatException
		// out of afterPropertiesSet.
		cpuTreshold.setPercent(getInt("cpu"));
		long level = FaultEnum.AlarmSeverity.MAJOR.getValue();
		cpuTreshold.setAlarmLevel(level);
		cpuTreshold.setId(SysmTresholdType.cpu.getValue());
		SysmTreshold memTreshold = new SysmTreshold();
		memTreshold.setPercent(getInt("mem"));
		memTreshold.setAlarmLevel(level);
		memTreshold.setId(SysmTresholdType.mem.getValue());
		SysmTreshold diskTreshold = new SysmTreshold();
		diskTreshold.setPercent(getInt("disk"));
		diskTreshold.setAlarmLevel(level);
		diskTreshold.setId(SysmTresholdType.disk.getValue());
		SysmTreshold dbTreshold = new SysmTreshold();
		dbTreshold.setPercent(getInt("db"));
		dbTreshold.setAlarmLevel(level);
		dbTreshold.setId(SysmTresholdType.db.getValue());
		SysmTreshold installDiskTreshold = new SysmTreshold();
		installDiskTreshold.setPercent(getInt("installdisk"));
		installDiskTreshold.setAlarmLevel(level);
		installDiskTreshold.setId(SysmTresholdType.installdisk.getValue());
		// With no list, all five defaults are saved unconditionally.
		if(list==null){
			dao.save(cpuTreshold);
			dao.save(memTreshold);
			dao.save(diskTreshold);
			dao.save(dbTreshold);
			dao.save(installDiskTreshold);
		} else {
			// Whether an existing row with the same id but a different percent counts as present
			// is decided by SysmTreshold's equals.
			if(!list.contains(cpuTreshold)){
				dao.save(cpuTreshold);
			}
			
			if(!list.contains(memTreshold)){
				dao.save(memTreshold);
			}
			
			if(!list.contains(diskTreshold)){
				dao.save(diskTreshold);
			}
			
			if(!list.contains(dbTreshold)){
				dao.save(dbTreshold);
			}
			if(!list.contains(installDiskTreshold)){
				dao.save(installDiskTreshold);
			}
		}

	}

	 private void initProperty()
	    {
	        if (propertyInit)
	        {
	            return;
	        }
	        
	        InputStream stream = null;
	        try
	        {
	            Enumeration<?> enums = null;
	            enums =
	                this.getClass().getClassLoader()
	                    .getResources(DEFAULT_PROPERTIES);
	            
	            // When several classpath entries share the file name, each earlier stream is
	            // closed and only the last URL found is loaded.
	            while (enums.hasMoreElements())
	            {
	                URL url = (URL) enums.nextElement();
	                if (null != stream)
	                {
	                    stream.close();
	                }
	                stream = url.openStream();
	            }
	            // If no resource is found, PROPS stays empty and every threshold seeds as 0.
	            if (null != stream)
	            {
	                PROPS.load(stream);
	            }
	        }
	        catch (IOException e)
	        {
	            log.error("read default.properties fail.");
	        }
	        catch (Exception e)
	        {
	            log.error(e);
	        }
	        finally
	        {
	            try
	            {
	                if (null != stream)
	                {
	                    stream.close();
	                }
	            }
	            catch (IOException e)
	            {
	                log.error("IOException");
	            }
	            
	        }
	        Properties sysProps = System.getProperties();
	        // Loaded keys overwrite any system property of the same name.
	        sysProps.putAll(PROPS);
	        System.setProperties(sysProps);
	        log.debug(PROPS);
	        // Set even when loading failed, so a later seeding pass does not retry the read.
	        propertyInit = true;
	        
	    }
	    
	    public String getProperty(String key, String defaultValue)
	    {
	        // An empty value is treated like a missing key and replaced by defaultValue.
	        String value = PROPS.getProperty(key);
	        if (null == value || value.length() <= 0)
	        {
	            value = defaultValue;
	        }
	        
	        return value;
	    }
	    
	    public int getInt(String key)
	    {
	    	String value = PROPS.getProperty(key);
	    	if(null != value && value.length() > 0) {
	    		return Integer.parseInt(value);
	    	}
	    	return 0;
	    }

	public void setSysTresholdService(ISysmTresholdService sysTresholdService) {
		this.sysTresholdService = sysTresholdService;
	}

	public void setDao(ICommonDao dao) {
		this.dao = dao;
	}

	@Override
	public void onStatusChangedEvent(StatusChangedEvent event) {
		// Only the started status triggers seeding, and it can run again on each such event.
		if(event.getStatus() == Status.STATUS_STARTED){
			afterPropertiesSet();
		}
		
	}
}
