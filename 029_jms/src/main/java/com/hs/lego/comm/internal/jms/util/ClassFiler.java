/*
 * Holds a class name together with a byte array of file data. Both setFileData and getFileData
 * pass the array through ArrayDeepClone.deepClone and cast the result back to byte[].
 */
package com.hs.lego.comm.internal.jms.util;

import com.hs.lego.cbb.util.ArrayDeepClone;

public class ClassFiler {

    /** 类名 */
    private String classname = "";

    /** 文件二进制流 */
    private byte[] fileData = null;

    /**
     * Description:获取classname值
     * 
     * @return 返回 classname的值
     */
    public String getClassname() {
        return this.classname;
    }

    /**
     * Description:为classname赋值
     * 
     * @param 要为classname赋值的参数值:classname
     */
    public void setClassname(String classname) {

        this.classname = classname;
    }

    /**
     * Description:获取fileData值
     * 
     * @return 返回 fileData的值
     */
    public byte[] getFileData() {
        // Until setFileData is called, the stored array is null, and that null is what gets passed
        // to deepClone.
        return (byte[])ArrayDeepClone.deepClone(this.fileData);
    }

    /**
     * Description:为fileData赋值
     * 
     * @param 要为fileData赋值的参数值:fileData
     */
    public void setFileData(byte[] fileData) {

        this.fileData = (byte[])ArrayDeepClone.deepClone(fileData);
    }

}
