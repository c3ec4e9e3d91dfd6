package com.hs.vsm.secservice.nfa.collect.util;

import java.util.List;

/**
 * 将文件归档压缩为tar.gz
 */
public interface TarUtils
{
    /**
     * @param files 文件路径
     * @param targetFilePath tar.gz文件的路径
     */
    void execute(List<String> files, String targetFilePath);
    
    /**
     * @return 系统分割符
     */
    String getDirSeparator();
}
