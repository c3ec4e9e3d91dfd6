/*
 * Shared string keys for condition configuration maps. BasicParser and WinGridParser store the
 * element name under TYPE, and TRUE and FALSE are the text forms of booleans.
 */
package com.security.logserver.module.condition.common;

public class CdtConstants
{
    public static final String URL = "url";
    
    public static final String TYPE = "type";
    
    public static final String CON = "con";
    
    public static final String PARSER_BEAN = "parserBean";
    
    public static final String DEBUG = "debug";
    
    public static final String PARSER = "parser";
    
    public static final String TRUE = "true";
    
    public static final String FALSE = "false";
    
    public static final String CDT_DESC_SUFFIX = "CdtValueDesc";
    
    public static final String NAME = "name";
    
    public static final String LABEL = "label";
    
    public static final String CDT_TYPE_DEVICE = "device";
    
    public static final String CDT_KEY = "cdtKey";
    
    public static final String IP_NAME = "ipName";
    
    public static final String IP_CDT_KEY = "ipCdtKey";
    
    public static final String PORT_NAME = "portName";
    
    public static final String PORT_CDT_KEY = "portCdtKey";
}
