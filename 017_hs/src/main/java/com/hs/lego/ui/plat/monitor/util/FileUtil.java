package com.hs.lego.ui.plat.monitor.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.file.util.FileZip;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * Writes an export file of one type (the subclasses, given by FileFactory) and hands it to the
 * browser. fileSet names the file (without extension) and its column titles; the subclass writes
 * the user name and time, the titles and the rows; downloadFile and downloadNameFile send the file
 * writeFileName as an attachment named with the extension strExtend.
 */
public abstract class FileUtil {
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    private static final int BUFFER_SIZE = 8192;

    private List<String> colTitle;

    private String writeFileName;

    private String strChar = "UTF-8";

    private String strExtend;

    private String strUsrName;

    private String downFileName;

    private List<String> labelName;

    private List<List<String>> colTitleList;

    /**
     * @param title title of the export; the writers put the user name and time in its place
     * @param column column titles
     * @param filePath path of the file to write, without the extension, which strExtend adds
     */
    public void fileSet(String title, List<String> column, String filePath) {
        this.colTitle = column;
        this.writeFileName = filePath + "." + strExtend;
    }

    public abstract void writeFile(List<List<String>> dataLst);

    /**
     * Writes the rows; the last value of each row is the id of its detail file detailLink + id +
     * ".txt".
     */
    public abstract void writeFile(List<List<String>> dataLst, String detailLink);

    public abstract void closeFile() throws IOException;

    /**
     * Writes a detail file, creating its folder.
     */
    public void writeDetailFile(String path, byte[] content) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (null != dir && !dir.exists() && !dir.mkdirs()) {
            LOG.error("can not create the detail folder");
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(content);
        } catch (IOException e) {
            LOG.error("write detail file error");
        } finally {
            close(out);
        }
    }

    /**
     * Zips the folder srcPath (its files under the folder's own name) into zipFile.
     */
    public void zipFile(String srcPath, String zipFile) {
        try {
            FileZip.zip(srcPath, zipFile, new File(srcPath).getName());
        } catch (IOException e) {
            LOG.error("zip file error");
        }
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public void deleteFile(File file) {
        if (!FileZip.getInstance().deleteFile(file)) {
            LOG.error("delete file error");
        }
    }

    /**
     * Sends writeFileName as the attachment downFileName.strExtend.
     */
    public void downloadFile(HttpServletResponse response) {
        downloadNameFile(response, downFileName);
    }

    /**
     * Sends writeFileName as the attachment name.strExtend.
     */
    public void downloadNameFile(HttpServletResponse response, String name) {
        response.setContentType("application/x-download");
        response.addHeader("Content-Disposition", "attachment;filename=" + name + "." + strExtend);
        InputStream in = null;
        try {
            in = new FileInputStream(writeFileName);
            OutputStream out = response.getOutputStream();
            byte[] buf = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            LOG.error("download file error");
        } finally {
            close(in);
        }
    }

    /**
     * @return the time of the export, yyyy-MM-dd HH:mm:ss
     */
    public String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void close(Closeable stream) {
        if (null != stream) {
            try {
                stream.close();
            } catch (IOException e) {
                LOG.error("close stream error");
            }
        }
    }

    public List<String> getColTitle() {
        return colTitle;
    }

    public String getWriteFileName() {
        return writeFileName;
    }

    public void setWriteFileName(String writeFileName) {
        this.writeFileName = writeFileName;
    }

    public String getStrChar() {
        return strChar;
    }

    public void setStrChar(String strChar) {
        this.strChar = strChar;
    }

    public String getStrExtend() {
        return strExtend;
    }

    public void setStrExtend(String strExtend) {
        this.strExtend = strExtend;
    }

    public String getStrUsrName() {
        return strUsrName;
    }

    public void setStrUsrName(String strUsrName) {
        this.strUsrName = strUsrName;
    }

    public String getDownFileName() {
        return downFileName;
    }

    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    public List<String> getLabelName() {
        return labelName;
    }

    public void setLabelName(List<String> labelName) {
        this.labelName = labelName;
    }

    public List<List<String>> getColTitleList() {
        return colTitleList;
    }

    public void setColTitleList(List<List<String>> colTitleList) {
        this.colTitleList = colTitleList;
    }
}
