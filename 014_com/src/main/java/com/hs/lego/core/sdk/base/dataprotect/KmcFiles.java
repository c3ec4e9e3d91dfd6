/*
 * Holds the five file paths that KMC initialization needs: the key store, its backup, the KMC
 * configuration, its backup and the log configuration. It builds them from the data-protection
 * configuration. KmcManager records the set it last initialized with and compares the current set
 * against it through equals. So equals and hashCode decide when the native layer is reinitialized.
 * Two instances with the same five paths count as one set, and a set that differs in any one path
 * triggers a reload.
 */
package com.hs.lego.core.sdk.base.dataprotect;

import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectConfigHelper;

public class KmcFiles {

	private String keyStoreFile; // Master key file

	private String keyStoreBakFile; // Backup file of the master key

	private String kmcCfgFile; // KMC configuration file

	private String kmcCfgBakFile; // Backup file of the KMC configuration

	private String logConfigFile; // KMC log configuration file

	public String getKeyStoreFile() {
		return keyStoreFile;
	}

	public void setKeyStoreFile(String keyStoreFile) {
		this.keyStoreFile = keyStoreFile;
	}

	public String getKeyStoreBakFile() {
		return keyStoreBakFile;
	}

	public void setKeyStoreBakFile(String keyStoreBakFile) {
		this.keyStoreBakFile = keyStoreBakFile;
	}

	public String getKmcCfgFile() {
		return kmcCfgFile;
	}

	public void setKmcCfgFile(String kmcCfgFile) {
		this.kmcCfgFile = kmcCfgFile;
	}

	public String getKmcCfgBakFile() {
		return kmcCfgBakFile;
	}

	public void setKmcCfgBakFile(String kmcCfgBakFile) {
		this.kmcCfgBakFile = kmcCfgBakFile;
	}

	public String getLogConfigFile() {
		return logConfigFile;
	}

	public void setLogConfigFile(String logConfigFile) {
		this.logConfigFile = logConfigFile;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Combines the same five fields that equals compares, with null counting as 0, so sets
		// that are equal under equals always share a hash code.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((keyStoreBakFile == null) ? 0 : keyStoreBakFile.hashCode());
		result = prime * result + ((keyStoreFile == null) ? 0 : keyStoreFile.hashCode());
		result = prime * result + ((kmcCfgBakFile == null) ? 0 : kmcCfgBakFile.hashCode());
		result = prime * result + ((kmcCfgFile == null) ? 0 : kmcCfgFile.hashCode());
		result = prime * result + ((logConfigFile == null) ? 0 : logConfigFile.hashCode());
		return result;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// The class must match exactly, so an instance of a subclass never equals a plain
		// KmcFiles, even with identical paths.
		if (getClass() != obj.getClass()) {
			return false;
		}
		KmcFiles other = (KmcFiles) obj;
		// All five paths must match, and each check treats two nulls as equal and a null against a
		// non-null as different.
		if (checkkeyStoreBakFile(other) && checkkeyStoreFile(other) && checkkmcCfgBakFile(other) && checkkmcCfgFile(other)
				&& checklogConfigFile(other)) {
			return true;
		}
		return false;
	}

	/**
	 * @param other
	 * @return check result
	 */
	private boolean checkkeyStoreBakFile(KmcFiles other) {
		// Example: null here and null in other passes, null here and "a" in other fails, and "a"
		// against "a" passes through String.equals.
		if (keyStoreBakFile == null) {
			if (other.keyStoreBakFile != null) {
				return false;
			}
		} else if (!keyStoreBakFile.equals(other.keyStoreBakFile)) {
			return false;
		}
		return true;
	}
	/**
	 * @param other
	 * @return check result
	 */
	private boolean checkkeyStoreFile(KmcFiles other) {
		if (keyStoreFile == null) {
			if (other.keyStoreFile != null) {
				return false;
			}
		} else if (!keyStoreFile.equals(other.keyStoreFile)) {
			return false;
		}
		return true;
	}
	/**
	 * @param other
	 * @return check result
	 */
	private boolean checkkmcCfgBakFile(KmcFiles other) {
		if (kmcCfgBakFile == null) {
			if (other.kmcCfgBakFile != null) {
				return false;
			}
		} else if (!kmcCfgBakFile.equals(other.kmcCfgBakFile)) {
			return false;
		}
		return true;
	}
	/**
	 * @param other
	 * @return check result
	 */
	private boolean checkkmcCfgFile(KmcFiles other) {
		if (kmcCfgFile == null) {
			if (other.kmcCfgFile != null) {
				return false;
			}
		} else if (!kmcCfgFile.equals(other.kmcCfgFile)) {
			return false;
		}
		return true;
	}
	/**
	 * @param other
	 * @return check result
	 */
	private boolean checklogConfigFile(KmcFiles other) {
		if (logConfigFile == null) {
			if (other.logConfigFile != null) {
				return false;
			}
		} else if (!logConfigFile.equals(other.logConfigFile)) {
			return false;
		}
		return true;
	}

	/**
	 * Get KmcFiles instance
	 * 
	 * @return  KmcFiles objects
	 */
	public static KmcFiles getKmcFiles() {
		// Each path is the root string followed directly by the configured value, with nothing
		// inserted between them, so any path separator has to come from the root or from the
		// value; e.g. root "conf/" and value "a.key" give "conf/a.key".
		String sdpConfigRootPath = DataProtectConfigHelper.getKmcConfigRootPath();
		
		String kmcLogConfigFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcLogConfigFile");// Log configuration file

		String keyStoreFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreFile");// Main Key File
		String keyStoreBakFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("keyStoreBakFile");// Main Key Backup file
		String kmcCfgFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgFile");// KMC configuration file
		String kmcCfgBakFile = sdpConfigRootPath + DataProtectConfigHelper.getConfigValue("kmcCfgBakFile");// KMC configuration backup file

		// Each call creates a new instance, but KmcManager's check relies on equals rather than
		// identity, so repeated calls still match the recorded set.
		KmcFiles kf = new KmcFiles();

		kf.setKeyStoreFile(keyStoreFile);

		kf.setKeyStoreBakFile(keyStoreBakFile);

		kf.setKmcCfgFile(kmcCfgFile);

		kf.setKmcCfgBakFile(kmcCfgBakFile);

		kf.setLogConfigFile(kmcLogConfigFile);

		return kf;
	}

}
