package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Appends packets to a pcap file. The file is opened lazily, can be closed when idle, and is
 * reopened in append mode on the next write.
 */
public class PcapFileWriter {

    /**
     * Written through transformInt2LittleEnd, so the magic and every later field land in
     * little-endian order, which is what PcapFileReader expects.
     */
    private static final int MAGIC = 0xa1b2c3d4;
    private static final short MAJOR_VERSION = 0x02;
    private static final short MINOR_VERSION = 0x04;
    private static final int THIS_ZONE = 0;
    private static final int TIME_STAMP = 0;

    /**
     * Idle limit in milliseconds: 3 * 60 * 1000 = 180000.
     */
    private static final long THREE_MINITES = 3 * 60 * 1000;
    
    private static long openFileLimit = 0L;
    
    static{
    	// The idle limit is shared by all writers. A missing or non-numeric OpenFileLimit property
    	// falls back to three minutes.
    	try{
    		openFileLimit = Long.parseLong(PcapUtil.getPcapConfigProperty("OpenFileLimit"));
    	}catch(Exception e){
    		openFileLimit = THREE_MINITES;
    	}
    }
    
    private transient Logger logger = LogManager.getInstance().getPcapLogger();
    private DataOutputStream stream;
    /**
     * Link type 1 is Ethernet in the pcap format.
     */
    private int linkType = 1;
    private int maxSnapLenght = 65535;
    private long previousWriteTime;
    private String absolutePath;
    private boolean fileIsWritten = false;

    public PcapFileWriter(String absolutePath) throws IOException {

        this.absolutePath = absolutePath;
        previousWriteTime = System.currentTimeMillis();
        // A non-empty existing file already has its global header, so appending must not write a
        // second one.
        this.fileIsWritten = (new File(absolutePath).length() != 0L);
    }

    
    public static long getOpenFileLimit() {
		return openFileLimit;
	}


	public void appendEntity(PcapEntity data) throws IOException {

        if (logger.isDebugEnabled()) {
            logger.debug("now file append data " + data);
        }

        entureFileOpen();
        entureFileHead();
        // The idle clock is reset before writing, so a failed write still counts as activity.
        previousWriteTime = System.currentTimeMillis();

        try {
            int second = (int) (System.currentTimeMillis() / 1000);
            // Sub-second part in microseconds: a millisecond remainder of 234 becomes 234000.
            int macroSecond = (int) (System.currentTimeMillis() % 1000 * 1000);
            stream.writeInt(PcapUtil.transformInt2LittleEnd( second ));
            stream.writeInt(PcapUtil.transformInt2LittleEnd( macroSecond ));
            stream.writeInt(PcapUtil.transformInt2LittleEnd( data.getPackageLength() ));
            stream.writeInt(PcapUtil.transformInt2LittleEnd( data.getRealLength() ));

            stream.write( data.getData() );
        } catch (IOException e) {
            // Dropping the stream after a failure makes the next append reopen the file. The
            // header is not rewritten because fileIsWritten is already true.
            closeFile();
            throw e;
        }
    }

    public boolean checkFileWriter() {

        // Returns true once the writer has been idle for the limit, even if its stream was already
        // closed.
        if(System.currentTimeMillis() - previousWriteTime >= openFileLimit) {
            if (this.stream != null) {
                logger.info("this file was not accessed for a long time,so I close it");
                closeFile();
            }
            return true;
        }
        return false;
    }

    public void close(){
        closeFile();
    }

    public long getPreviousWriteTime() {
        return previousWriteTime;
    }

    public DataOutputStream getStream() {
        return stream;
    }

    public void setPreviousWriteTime(long previousWriteTime) {
        this.previousWriteTime = previousWriteTime;
    }

    private void closeFile() {

        if(this.stream != null){
            logger.info("Now close file " + this.stream);
            try {

                stream.close();
                logger.info("file closed secceed");
            } catch (IOException e) {

                logger.error("file closed failed", e);
            }
            // Nulled even when close fails, so the next append opens a fresh stream.
            this.stream = null;
        }
    }

    private void entureFileHead() throws IOException {

        if(!fileIsWritten) {
            fileIsWritten = true;
            if (logger.isDebugEnabled()) {
                logger.debug("Create a new file header.");
            }

            stream.writeInt(PcapUtil.transformInt2LittleEnd( MAGIC ));
            stream.writeShort(PcapUtil.transfromShort2LittleEnd( MAJOR_VERSION ));
            stream.writeShort(PcapUtil.transfromShort2LittleEnd( MINOR_VERSION ));
            stream.writeInt(PcapUtil.transformInt2LittleEnd( THIS_ZONE ));
            stream.writeInt(PcapUtil.transformInt2LittleEnd( TIME_STAMP ));
            stream.writeInt(PcapUtil.transformInt2LittleEnd( maxSnapLenght ));
            stream.writeInt(PcapUtil.transformInt2LittleEnd( linkType ));
        }
    }

    private void entureFileOpen() throws FileNotFoundException {

        if (this.stream == null) {
            this.stream = new DataOutputStream(new FileOutputStream(
                    absolutePath, true));
        }
    }
}
