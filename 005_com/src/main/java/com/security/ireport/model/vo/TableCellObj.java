package com.security.ireport.model.vo;

import java.util.List;

/**
 * One cell of a report table: its text (or texts), link, drill condition and image.
 */
public class TableCellObj {
    private String dataDrillCond;
    private String dataText;
    private List<String> dataTextList;
    private String imgPath;
    private String urlText;
    private List<String> urlTextList;

    public String getDataDrillCond() {
        return dataDrillCond;
    }

    public void setDataDrillCond(String dataDrillCond) {
        this.dataDrillCond = dataDrillCond;
    }

    public String getDataText() {
        return dataText;
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }

    public List<String> getDataTextList() {
        return dataTextList;
    }

    public void setDataTextList(List<String> dataTextList) {
        this.dataTextList = dataTextList;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getUrlText() {
        return urlText;
    }

    public void setUrlText(String urlText) {
        this.urlText = urlText;
    }

    public List<String> getUrlTextList() {
        return urlTextList;
    }

    public void setUrlTextList(List<String> urlTextList) {
        this.urlTextList = urlTextList;
    }

    /**
     * @return the cell's text, as exports write it
     */
    @Override
    public String toString() {
        return null == dataText ? "" : dataText;
    }
}
