package com.hs.atic.collector.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * @className HostIpSysFileManager.java
 * @description This class is used to process system file
 */
public final class HostIpSysFileManager {

	private static final Logger LOGGER = Logger.getLogger(HostIpSysFileManager.class.getName());
	
	/**
	 * HostIpSysFileManager Constructor.
	 */
	private HostIpSysFileManager() {
		
	}
	
	/**
	 * write Collector IP customed record in system file for one Collectors.
	 * @param conent String
	 */
	public static void writeIpRecordToSystemFile(String conent) {
		String filePath = getSystemPath();
		if (CommonUtil.isNull(filePath)) {
			return;
		}
		String ipRecord = "\r\n" + conent + " " + conent;
		String compairRecord = conent + " " + conent;
		createWinHostFile(filePath);
		// Only an exact, whole-line match counts as a duplicate. Extra spaces or tabs in an
		// existing line lead to a second entry being appended.
		boolean isRecordDuplicate = isRecordDuplicate(filePath, compairRecord);
		if (!isRecordDuplicate) {
			BufferedWriter out = null;
			try {
				// Opened in append mode, so existing content is kept and the record goes at the
				// end of the file.
				out = new BufferedWriter(
						new OutputStreamWriter(new FileOutputStream(filePath, true), "utf-8"));
				out.write(ipRecord);
			} catch (UnsupportedEncodingException e) {
				LOGGER.error("write collector IP to system file failed!", e);
			} catch (FileNotFoundException e) {
				LOGGER.error("write collector IP to system file failed!");
			} catch (IOException e) {
				LOGGER.error("write collector IP to system file failed!", e);
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (Exception e) {
					LOGGER.error("Close BufferedWriter error!", e);
				}
			}
		}
	}

	/**
	 * delete the <code>list</code> collector IP customed record from system file.
	 * @param collectorIpRecordList List<String>
	 */
	public static void deleteIpRecordFromSystemFile(List<String> collectorIpRecordList) {
		String filePath = getSystemPath();
		if (CommonUtil.isNull(filePath)) {
			return;
		}
		// An unreadable or empty file gives an empty list, and then the file is left untouched.
		List<String> sysFileContent = readSystemFile(filePath);
		if (!sysFileContent.isEmpty()) {
			// Collapses repeated lines, keeping the first occurrence in its original order. This
			// also merges repeated blank and comment lines. The first line is seeded so the loop
			// finds it as a duplicate of itself.
			List<String> sysFileNoDuplicate = new ArrayList<String>();
			sysFileNoDuplicate.add(sysFileContent.get(0));
			for (String sTmp : sysFileContent) {
				boolean isDuplicate = false;
				for (int k = 0; k < sysFileNoDuplicate.size(); k++) {
					if (sTmp.equals(sysFileNoDuplicate.get(k))) {
						isDuplicate = true;
						break;
					}
				}
				if (!isDuplicate) {
					sysFileNoDuplicate.add(sTmp);
				}
			}
			// Each entry must be a full line in "ip ip" form. Unlike the single-IP overload, this
			// method does not build that form. Only the first match is removed, which is the only
			// copy after de-duplication.
			for (int j = 0; j < collectorIpRecordList.size(); j++) {
				for (int i = 0; i < sysFileNoDuplicate.size(); i++) {
					if (sysFileNoDuplicate.get(i).equals(collectorIpRecordList.get(j))) {
						sysFileNoDuplicate.remove(i);
						break;
					}
				}
			}
			rewriteRecordToSysFile(filePath, sysFileNoDuplicate);
		}	
	}
	
	/**
	 * get path of the system file.
	 * @return strOSPath + "\\system32\\drivers\\etc\\hosts", or an empty string if that path is not legal
	 */
	private static String getSystemPath() {
		// If SystemRoot is unset, "null" is appended in its place, and the resulting path normally
		// fails the existence check below.
		String strOSPath = System.getenv("SystemRoot");
		StringBuffer filePath = new StringBuffer();
		filePath.append(strOSPath).append(File.separator).append("system32").append(File.separator)
		.append("drivers").append(File.separator).append("etc").append(File.separator).append("hosts");
		
		if (checkSystemPath(filePath.toString())) {
			return filePath.toString();
		}
		
		return "";
	}
	
	/**
	 * check systemPath legality using strict.
	 * @return true if the file exists and the path starts with its canonical path, else false
	 */
	private static boolean checkSystemPath(String systemPath) {
		File tempFile = new File(systemPath);
		try {
			// The file must exist, and the built path must begin with its canonical form, ignoring
			// letter case. Paths whose canonical form differs, for example through ".." segments
			// or links, are rejected.
			if (tempFile.exists()) {
				String canonicalPath = tempFile.getCanonicalPath();
				if (systemPath.regionMatches(true, 0, canonicalPath, 0, canonicalPath.length())) {
					return true;
				}
			}
		}catch(IOException e) {
			LOGGER.error("get systemPath error");
			return false;
		}
		return false; 
	}
	/**
	 * delete collector IP customed record in system file for one Collectors.
	 * @param ip String
	 */
	public static void deleteIpRecordFromSystemFile(String ip) {
		String filePath = getSystemPath();
		if (CommonUtil.isNull(filePath)) {
			return;
		}
		// The same "ip ip" line format that writeIpRecordToSystemFile(String) writes.
		String ipRecord = ip + " " + ip;
		List<String> sysFileContent = readSystemFile(filePath);
		if (!sysFileContent.isEmpty()) {
			List<String> sysFileNoDuplicate = new ArrayList<String>();
			sysFileNoDuplicate.add(sysFileContent.get(0));
			for (String sTmp : sysFileContent) {
				boolean isDuplicate = false;
				for (int k = 0; k < sysFileNoDuplicate.size(); k++) {
					if (sTmp.equals(sysFileNoDuplicate.get(k))) {
						isDuplicate = true;
						break;
					}
				}
				if (!isDuplicate) {
					sysFileNoDuplicate.add(sTmp);
				}
			}
			// Removes only the first matching line; de-duplication above guarantees it is the only
			// one.
			for (int i = 0; i < sysFileNoDuplicate.size(); i++) {
				if (sysFileNoDuplicate.get(i).equals(ipRecord)) {
					sysFileNoDuplicate.remove(i);
					break;
				}
			}
			rewriteRecordToSysFile(filePath, sysFileNoDuplicate);
		}	
	}

	/**
	 * Create a System file by given path.
	 * @param filePath - the path of file to be created.
	 */
	private static void createWinHostFile(String filePath) {
        File newFile = new File(filePath);
        if (!newFile.exists()) {
            try {
                if (!newFile.createNewFile()) {
                    LOGGER.error("create new file failed!");
                }
            } catch (IOException e) {
                LOGGER.error("create new file failed!", e);
            }
        }
    }

	/**
	 * @param filePath - the path of file
	 * @param hostsIp - the contents of to be wrote in file.
	 */
    private static void rewriteRecordToSysFile(String filePath, List<String> hostsIp) {
    	// The file is rewritten as delete, recreate, then one append per line. If a write fails
    	// partway, only the lines before it remain.
    	File sysFile = new File(filePath);
    	if (sysFile.exists()) {
    		// If deletion fails, the lines below are appended after the old content.
    		if (!sysFile.delete()) {
    			LOGGER.error("delete sysFile in error");
    		}
    		try {
    			if (!sysFile.createNewFile()) {
    				LOGGER.error("create new sysFile in error");
    			}
    		} catch (Exception e) {
    			LOGGER.error("create new file failed after delete it!", e);
    		}
    	}
    	for (int i = 0; i < hostsIp.size(); i++) {
    		String oneLine = hostsIp.get(i);
    		// The last line gets no CRLF. A later single-record write adds its own leading CRLF,
    		// so the next entry still starts on a new line.
    		if (i != hostsIp.size() - 1) {
    			oneLine += "\r\n";
    		}   		
    		writeIpRecordToSystemFile(filePath, oneLine);
    	}	
    }
    
    /**
     * Read the system file and store its contents into a list
     * @param filePath - the path of file to be read.
     * @return a list contents from the system file.
     */
    private static List<String> readSystemFile(String filePath) {

        File file = new File(filePath);
        BufferedReader reader = null;
        List<String> hostsRecord = new ArrayList<String>();
        try {
            // Decoded as UTF-8. Lines are returned without their terminators, and any failure
            // yields the lines read so far, or an empty list.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String tempString = null;            
            while ((tempString = reader.readLine()) != null) {
            	hostsRecord.add(tempString);
            }
        } catch (RuntimeException e) {
        	LOGGER.error("Read system file failed!", e);
        } catch (UnsupportedEncodingException e) {
        	LOGGER.error("Read system file failed!", e);
        } catch (FileNotFoundException e) {
        	LOGGER.error("Read system file failed!");
        } catch (IOException e) {
        	LOGGER.error("Read system file failed!", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                	LOGGER.error("Close file reader failed!", e);
                }
            }
        }
		return hostsRecord;   
    }

    /**
     * Check if the @compairRecord is duplicate in the file of @filePath
     * @param filePath - the path of file to be read.
     * @param compairRecord - the record of to be compared.
     * @return true if duplicate, else return false.
     */
    private static boolean isRecordDuplicate(String filePath, String compairRecord) {
    	boolean isDuplicate = false;
    	List<String> sysFileContent = readSystemFile(filePath);
    	for (String sTmp : sysFileContent) {
			if (sTmp.equals(compairRecord)) {
				isDuplicate = true;
				break;
			}
		}
		return isDuplicate;
    }

    /**
     * Append the given contents to the file.
     * @param file - the path of file to be written.
     * @param conent - the contents to write.
     */
    private static void writeIpRecordToSystemFile(String file, String conent) {
		// Unlike the public overload, no line separator is added here. Callers pass their own
		// CRLF.
		createWinHostFile(file);
    	
    	BufferedWriter out = null;
		try {
			out = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(file, true), "utf-8"));
			out.write(conent);
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("write collector IP to system file failed!", e);
		} catch (FileNotFoundException e) {
			LOGGER.error("write collector IP to system file failed!");
		} catch (IOException e) {
			LOGGER.error("write collector IP to system file failed!", e);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				LOGGER.error("close BufferedWriter error!", e);
			}
		}
    }
}
