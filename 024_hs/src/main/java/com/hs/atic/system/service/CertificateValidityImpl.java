/*
 * Supplies the certificate stores and files that the validity job checks. getKeyStores builds four
 * product entries from the properties loaded through DumpVsmUtil. Each entry's path is the install
 * path plus a configured relative path, and its password is decrypted by dataProtectService. It
 * then empties a local collectorCerts directory, downloads three store files from each listed
 * collector, and appends one entry per cert info that each collector reports. getCertificates
 * returns one entry for a single certificate file. The three services are injected through setters
 * and must be set before either list is built.
 */
package com.hs.atic.system.service;

import com.hs.atic.collector.entity.CertInfoEntity;
import com.hs.atic.rmi.CollectorRMIProxy;
import com.hs.atic.rmi.FileTransService;
import com.hs.lego.cbb.validity.CertificateValidity;
import com.hs.lego.cbb.validity.service.ICertificateProvider;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.common.util.DumpVsmUtil;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * provide product and collectors certificates for the validity check
 */
public class CertificateValidityImpl implements ICertificateProvider{
    protected Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_DUMP); 
   /**
    * getKeyStores dereferences this service for the first product entry, so a missing injection
    * throws NullPointerException out of that method.
    */
   private IDataProtectService dataProtectService;
   /**
    * Used by both collector passes; a failure here is caught and logged, and only the collector
    * entries are lost.
    */
   private ICollectorService collectorService;
   private CollectorRMIProxy collectorRMIProxy;

    public CollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}

	public void setCollectorRMIProxy(CollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}

	public ICollectorService getCollectorService() {
		return collectorService;
	}

	public void setCollectorService(ICollectorService collectorService) {
		this.collectorService = collectorService;
	}

	public IDataProtectService getDataProtectService() {
		return dataProtectService;
	}

	public void setDataProtectService(IDataProtectService dataProtectService) {
		this.dataProtectService = dataProtectService;
	}
   
    /**
     * get keystore certificates
     * @return list of CertificateValidity
     */
    @Override
    public List<CertificateValidity> getKeyStores(){
    	List<CertificateValidity> keyStoreList =  new ArrayList<CertificateValidity>();
        CertificateValidity certificateValidity = null;
        // Loaded once per call and shared by all four product entries.
        Properties properties =	
	            DumpVsmUtil.getInstance().loadLegoCertInfoProperties();
        certificateValidity =new CertificateValidity(); 
		certificateValidity.setName(properties.getProperty("keystore.lego.name"));
		// The install path and the configured path are concatenated with no separator added, so
		// the property value must carry its own leading separator.
		certificateValidity.setPath((new StringBuilder()).append(DumpVsmUtil.getInstance().getInstallPath()).append(properties
		             .getProperty("keystore.lego.path")).toString());
		// The property holds the password in protected form; it is decrypted on every call and
		// stored in plain form on the entry.
		certificateValidity
            .setKeyStorePass(dataProtectService
            .sdpDecryptInitData(properties
                .getProperty("keystore.lego.password")));
		keyStoreList.add(certificateValidity);
		
		certificateValidity =new CertificateValidity(); 
		certificateValidity.setName(properties.getProperty("keystore.mc.name"));
		certificateValidity.setPath((new StringBuilder()).append(DumpVsmUtil.getInstance().getInstallPath()).append(properties
		             .getProperty("keystore.mc.path")).toString());
		certificateValidity
				    .setKeyStorePass(dataProtectService
				    .sdpDecryptInitData(properties
				        .getProperty("keystore.mc.password")));
		keyStoreList.add(certificateValidity);
		
		certificateValidity =new CertificateValidity(); 
		certificateValidity.setName(properties.getProperty("truststore.mc.name"));
		certificateValidity.setPath((new StringBuilder()).append(DumpVsmUtil.getInstance().getInstallPath()).append(properties
		             .getProperty("truststore.mc.path")).toString());
		certificateValidity
						    .setKeyStorePass(dataProtectService
						    .sdpDecryptInitData(properties
						        .getProperty("truststore.mc.password")));
		keyStoreList.add(certificateValidity);
		
		certificateValidity =new CertificateValidity(); 
		certificateValidity.setName(properties.getProperty("truststore.third.name"));
		certificateValidity.setPath((new StringBuilder()).append(DumpVsmUtil.getInstance().getInstallPath()).append(properties
		             .getProperty("truststore.third.path")).toString());
		certificateValidity
						    .setKeyStorePass(dataProtectService
						    .sdpDecryptInitData(properties
						        .getProperty("truststore.third.password")));
		keyStoreList.add(certificateValidity);
		// The files are downloaded before the infos are read, so each collector entry points at a
		// file saved during this same call. Download failures are only logged, so the product
		// entries are still returned.
		getAllCollectorCertFiles();
		keyStoreList.addAll(getAllCollectorCertInfos());
		return keyStoreList;
    }
    
    /**
     * get key stores from collectors 
     */
    private void getAllCollectorCertFiles() {
    	FileTransService fileTransService = null;
		// Passed to listCollector with no conditions set.
		Map<String, String> conditions = new HashMap<String, String>();
		// The directory is created if missing, or its files are deleted if present. If that fails,
		// nothing is downloaded and stale files are never mixed with new ones.
		if (checkDirectory((new StringBuilder()).append(DumpVsmUtil.getInstance().getInstallPath())
		     .append("\\Runtime\\LegoRuntime\\collectorCerts").toString()) == false){
            logger.error("getAllCollectorCertFiles create or clean directory error"); 
            return;			
		}
		
		try {									
			// If listing fails, the outer catch logs it and no file is downloaded.
			List<CollectorInfo> collectors = collectorService.listCollector(conditions);
			// Each collector has its own try, so an exception from one collector does not stop
			// the downloads for the later ones.
			for (CollectorInfo collector : collectors) {
				try {
				// The proxy is looked up by collector IP; a null proxy skips that collector.
				fileTransService = collectorRMIProxy.getFileTransService(collector.getIpAddress());
				if (null == fileTransService) {
					logger.error("fileTransService is null");
					continue;
				} else {
					// Three fixed names are fetched and saved as "<ip>_<name>", for example
					// "<ip>_collector_keystore". If a later fetch throws, the files already saved
					// for that collector stay on disk.
					byte[] certBytes = fileTransService.getFile("collector_keystore");
					saveFile(certBytes, getCollectorCertPath(collector.getIpAddress() + 
					        "_" + "collector_keystore"));
					certBytes = fileTransService.getFile("collector_truststore");
					saveFile(certBytes, getCollectorCertPath(collector.getIpAddress() + 
					        "_" + "collector_truststore"));
					certBytes = fileTransService.getFile("third_truststore");
					saveFile(certBytes, getCollectorCertPath(collector.getIpAddress() + "_" 
					        + "third_truststore"));
				}				
				} catch (RuntimeException e) {
					// The IP is stripped of CR and LF before logging so a value cannot break the
					// log line.
					logger.error(getcleanedMessage(collector.getIpAddress()) + "-" + "getAllCollectorCertFiles error");
				} catch (Exception e) {
					logger.error(getcleanedMessage(collector.getIpAddress()) + "-" + "getAllCollectorCertFiles error");
				}
			}
		} catch (RuntimeException e) {
			logger.error("getAllCollectorCertFiles error");
		} catch (Exception e) {
			logger.error("getAllCollectorCertFiles error");
		}
	}
    
    /**
     * get all collector cert infos
     * @return the list of collector certs
     */
    private List<CertificateValidity> getAllCollectorCertInfos() {
		FileTransService fileTransService = null;
		CertificateValidity certificateValidity = null;
		List<CertificateValidity> collectorKeyStoreList = new ArrayList<CertificateValidity>();
		Map<String, String> conditions = new HashMap<String, String>();
		
		
		try {									
			// Collectors are listed again, independently of the download pass, so the two passes
			// may see different collector sets.
			List<CollectorInfo> collectors = collectorService.listCollector(conditions);
			for (CollectorInfo collector : collectors) {
				try {
				// A collector whose proxy is null is skipped and contributes no entries.
				fileTransService = collectorRMIProxy.getFileTransService(collector.getIpAddress());
				if (null == fileTransService) {
					logger.error(getcleanedMessage(collector.getIpAddress()) 
							+ "-" + "fileTransService is null");
					continue;
				} else {
					// Each reported cert info becomes an entry named "<ip>_<info name>". Its path
					// is built the same way the download pass builds file paths.
					List<CertInfoEntity> certInfoEntities = fileTransService.getCertInfos();					
					for (CertInfoEntity certInfoEntity : certInfoEntities) {
						certificateValidity = new CertificateValidity(); 
						certificateValidity.setName(collector.getIpAddress() + '_' + certInfoEntity.getName());						
						certificateValidity.setPath(getCollectorCertPath(certificateValidity.getName()));
						// The password is used as the collector returns it, with no decryption
						// step, unlike the product entries.
						certificateValidity.setKeyStorePass(certInfoEntity.getKeyStorePwd());
						collectorKeyStoreList.add(certificateValidity);
					}					
				}				
				} catch (RuntimeException e) {
					logger.error(getcleanedMessage(collector.getIpAddress()) + "-" + "getAllCollectorCertInfos error");
				} catch (Exception e) {
					logger.error(getcleanedMessage(collector.getIpAddress()) + "-" + "getAllCollectorCertInfos error");
				}
			}
		} catch (RuntimeException e) {
			logger.error("getAllCollectorCertInfos error");
		} catch (Exception e) {
			logger.error("getAllCollectorCertInfos error");
		}
		
		// On a listing failure this is empty; after per-collector failures it holds only the
		// entries gathered from the other collectors.
		return collectorKeyStoreList;
	}
    
    /**
     * If there are carriage return or line break, replace it to underline
     * @return string
     */
    private String getcleanedMessage(String message) {
		// A null message yields an empty string.
		if (message == null) {
			return "";
		}
		// Replaces each CR and LF with an underscore, so "a\nb" becomes "a_b".
		message = message.replace('\n', '_').replace('\r', '_');

		return message;
	}
    
    /**
     * get certificate
     * @return list of CertificateValidity
     */
    @Override
    public List<CertificateValidity> getCertificates(){
        // Only a name and a path are set, because a single certificate file is read without a
        // password.
        List<CertificateValidity> certList =  new ArrayList<CertificateValidity>();
        CertificateValidity certificateValidity = new CertificateValidity();
        Properties properties = DumpVsmUtil.getInstance()
			        .loadLegoCertInfoProperties();
        certificateValidity.setName(properties
            .getProperty("cer.nfa.name"));
        // The path is built the same way as for the keystores: install path plus the configured
        // relative path.
        certificateValidity.setPath((new StringBuilder())
        .append(DumpVsmUtil.getInstance().getInstallPath()).append(properties
                .getProperty("cer.nfa.path")).toString());
        certList.add(certificateValidity);
        return certList;
  }

    /**
     * get collector cert files path
     * @param certName the name of the cert file
     * @return the path of the cert file
     */
    private String getCollectorCertPath(String certName) {
		String path = null;
		// Backslash-separated directory under the install path, with the given name appended as
		// the file name.
		path = (new StringBuilder()).append(DumpVsmUtil.getInstance().getInstallPath())
		        .append("\\Runtime\\LegoRuntime\\collectorCerts\\").append(certName).toString();
		// Logs the name on every call.
		logger.error("getCollectorCertName is: " + certName);
		return path;
	}
    
    /**
     * check the directory exist when it is not exists, create them and if it existed it would delete files
     * @param filePath the directory for certificate
     * @return boolean
     */
    private boolean checkDirectory(String filePath) {
        boolean ret = false;
    	File file = new File(filePath);
		// mkdir creates only the last path level, so the parent directories must already exist.
		// Its result is returned directly.
		if (!file.exists()) {
			ret = file.mkdir();
			return ret;
		}

		// Only plain files are deleted and subdirectories are left alone. The first failed delete
		// returns false, and files deleted before it stay deleted.
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (null != files) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                    	ret = files[i].delete();
                    	if (ret == false){
                    		return false;
                    	}
                    }
                }
			}
		}
		
		return true;
	}
    
    /**
     * save file
     * @param fileBytes the byte of cert file
     * @param saveFilePath the path of cert to save
     */
    private void saveFile(byte[] fileBytes, String saveFilePath) {
		FileOutputStream fileOutput = null;
			
		try {
			// Creates the file, or overwrites an existing one with the same name.
			fileOutput = new FileOutputStream(saveFilePath);
			// A null byte array throws NullPointerException here. That exception is not caught in
			// this method, so it reaches the caller's per-collector catch.
			fileOutput.write(fileBytes);
			fileOutput.flush();
		} catch (IOException e) {
		    // The failure is only logged, so the caller cannot tell that the file is missing.
		    logger.error("saveFile error"); 
		} finally {
			// Closing in finally releases the handle even when the write failed.
			if(fileOutput !=null){
				try {
					fileOutput.close();
				} catch (IOException e) {
					fileOutput = null;
				}finally {
					fileOutput = null;
				}
			}
		}
	}
}
