package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.biz.event.process.DeviceType;
import com.hs.atic.collector.biz.event.process.IpType4ZoneCapture;
import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.biz.pcap.PcapBuilder;
import com.hs.atic.collector.biz.pcap.PcapIdentifier;
import com.hs.atic.collector.conn.ConnectionRmiThread;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.rmi.NotifyCaptureTaskFinshedService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Keeps one open capture file per device, zone and attack type. File indexes are counted per
 * device and attack type only, so all zones share one index sequence.
 */
public class ZoneCaptureTask extends CaptureTask{

	private static final String SERVICE_NAME = "notifyCaptureTaskFinshedService";

	private Map<Type, PcapFileInfo> files = new HashMap<Type, PcapFileInfo>();

	private Map<Type, Integer> fileIndexs = new HashMap<Type, Integer>();

	public ZoneCaptureTask(PcapIdentifier pcapIdentifier, String baseFileName, long taskId) throws IOException {

		super(pcapIdentifier, baseFileName, taskId);
	}

	@Override
	synchronized public void check() {
		Iterator<Map.Entry<Type, PcapFileInfo>> itor = files.entrySet().iterator();
		while (itor.hasNext()) {
			Map.Entry<Type, PcapFileInfo> entry = itor
					.next();
			PcapFileInfo file = entry.getValue();
			if (file.checkFileWriter()) {
				file.close();
				// The closed state is persisted before the entry leaves the map, so the repository
				// is not left showing an open file.
				this.getPcapFileRepository().updateObject(file);
				itor.remove();

				this.LOGGER.info("now i remove the pcapFile "
						+ getcleanedMessage(file.getFileName()));
			}
		}
	}

	@Override
	public void finish() {
		Iterator<Map.Entry<Type, PcapFileInfo>> itor = files.entrySet().iterator();
		while (itor.hasNext()) {
			Map.Entry<Type, PcapFileInfo> entry = itor
					.next();
			PcapFileInfo file = entry.getValue();
			file.close();
			this.getPcapFileRepository().updateObject(file);
		}

		this.setFinished(true);
	}

	@Override
	protected PcapFileInfo getPcapFile(PcapEntity data) throws IOException {

		AttackType attackType = data.getAttackType();
		Type type = new IpType4ZoneCapture(data.getPcapIdentifier()
				.getPcapDeviceIP(), data.getPcapIdentifier().getDeviceType(),
				data.getPcapIdentifier().getZoneIp(), attackType);
		Type indexType = new DeviceType(data.getPcapIdentifier()
				.getPcapDeviceIP(), data.getPcapIdentifier().getDeviceType(),
				attackType);

		if (!files.containsKey(type)) {
			// No new file is created once the capture threshold or level is exceeded. The method
			// then returns null for an unseen key, and callers must handle that.
			if (!PcapBuilder.getInstance().isCaptureOverThreshold() && !PcapBuilder.getInstance().isCaptureOverLevel()) {
				files.put(type, createNewFile(indexType,
						data.getPcapIdentifier(), attackType));
			}

		}

		return files.get(type);
	}

	private static String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	private PcapFileInfo createNewFile(Type type,
			PcapIdentifier identifier, AttackType attackType) throws IOException {

		
		int index = 0;
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("new create new file ,type is " + type
					+ " and fileIndexs are " + fileIndexs);
		}
		// The first file for a device and attack type gets index 0; each later one gets the stored
		// index plus 1.
		if (fileIndexs.containsKey(type)) {
			index = fileIndexs.get(type);
			index++;
		}
		String fileName = "";

		// Type values of 2000 and above are named by number, e.g. base "cap", value 2005, index 3
		// gives "cap_Filter2005_Index_3". Lower values use the attack type description instead.
		if (attackType.getTypeValue() >= 2000) {
			fileName = this.getBaseFileName() + '_' + "Filter"
					+ attackType.getTypeValue() + '_' + "Index" + '_' + index;
		} else {
			fileName = this.getBaseFileName() + '_'
					+ attackType.getDescription() + '_' + "Index" + '_' + index;
		}

		// Characters not allowed in file names are stripped. The trailing "_<index>" must survive
		// this, because init parses it back.
		fileName = getcleanFileName(fileName);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("new create new file ,name is " + getcleanedMessage(fileName));
		}

		PcapFileInfo file = new PcapFileInfo(identifier, this.getTaskId(),
				fileName);
		file.setAttackType(attackType);
		// Recorded only after the file object is built, so a failure does not use up an index.
		fileIndexs.put(type, index);
		return file;
	}

	private static String getcleanFileName(String fileName) {
		if (fileName == null) {
			return "";
		}
		fileName = fileName.replaceAll("\\||/|:|\\*|\\?|\"|<|>|\\\\", "");
		return fileName;
	}

	@Override
	public void afterFileFull(PcapFileInfo file) throws IOException {
		file.close();
		this.getPcapFileRepository().updateObject(file);

		// Only identifiers of type 3 trigger the RMI notification, and only while the RMI
		// connection is up.
		if (3 == file.getIdentifier().getType()) {
			NotifyCaptureTaskFinshedService listener = null;
            if(ConnectionRmiThread.getInstance().getRmiConnection()){
                listener = (NotifyCaptureTaskFinshedService) CommonUtil
                        .retreiveAticRmiService(SERVICE_NAME);
            }
            if (null != listener) {
                String collectorIp = System.getProperty("java.rmi.server.hostname");
                listener.notifyCaptureFileFinshed(file.getFileName(),
                        file.getTaskId(), file.getAttackType().getTypeValue(),
                        file.getAttackType().getProtocol(), collectorIp);
            }
		}

		AttackType attackType = file.getAttackType();
		Type type = new IpType4ZoneCapture(file.getIdentifier()
				.getPcapDeviceIP(), file.getIdentifier().getDeviceType(), file
				.getIdentifier().getZoneIp(), attackType);
		Type indexType = new DeviceType(file.getIdentifier().getPcapDeviceIP(),
				file.getIdentifier().getDeviceType(), attackType);

		// The full file is replaced under the same key by the next index, so capture continues
		// without a gap.
		files.put(type, this.createNewFile(indexType, file.getIdentifier(),
				attackType));
	}

	@Override
	public void init(List<PcapFileInfo> pcapFiles) {


        for (PcapFileInfo file : pcapFiles) {

            AttackType attackType = file.getAttackType();
            Type type = new IpType4ZoneCapture(file.getIdentifier()
                    .getPcapDeviceIP(), file.getIdentifier().getDeviceType(),
                    file.getIdentifier().getZoneIp(), attackType);
            Type indexType = new DeviceType(file.getIdentifier()
                    .getPcapDeviceIP(), file.getIdentifier().getDeviceType(),
                    attackType);

            String fileName = file.getFileName();
            int inNum = 0;
            try {
                // Recovers the index from the text after the last '_'. A name that does not parse
                // counts as index 0.
                String fileIndex = fileName.substring(fileName.lastIndexOf('_') + 1,
                        fileName.length());
                inNum = Integer.parseInt(fileIndex);
            } catch (Exception e) {
                LOGGER.error("get pcap index error!", e);
            }

            if (fileIndexs.containsKey(indexType)) {
                int index = fileIndexs.get(indexType);
                // Keeps the highest index seen, so new files never reuse an existing number.
                fileIndexs.put(indexType, inNum > index ? inNum : index);
            } else {
                fileIndexs.put(indexType, inNum);
            }

            // Incomplete files are reattached as the current file for their zone key; completed
            // ones only contribute their index.
            if (!file.isIsCompleted()) {
                this.files.put(type, file);
            }

		}
	}

	/**
	 * @return the files
	 */
	public Map<Type, PcapFileInfo> getFiles() {
		return files;
	}

	/**
	 * @return the fileIndexs
	 */
	public Map<Type, Integer> getFileIndexs() {
		return fileIndexs;
	}

	@Override
	public String toString() {
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
				.append("head", pcapIdentifier)
				.append("fileIndexs", fileIndexs).append("files", files)
				.toString();
	}

}
