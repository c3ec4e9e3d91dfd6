/*
 * Defines numeric module identifiers as offsets from one shared base, plus the system display
 * name. Each main module sits at the base plus a multiple of 0x10000, so consecutive modules are
 * 65536 apart. The values in between stay unused except MODULE_SDK and MODULE_WEBNMS, each one
 * above its neighbour.
 */
package com.hs.lego.core.sdk.util;

/**
 * 定义各个模块的ID
 * 例如：模块log的ID
 */
public class ModuleDefine
{
    /**
     * Every other identifier in the class is derived from this value, so changing it shifts them
     * all together.
     */
    public final static long MODULE_BASE = 653110169042944L;//logic id
    
    /**
     * One above the base, sharing the slot below MODULE_DOMAIN.
     */
    public final static long MODULE_SDK = (MODULE_BASE + 1);
    
    public final static long MODULE_DOMAIN = (MODULE_BASE + 0x10000);
    
    public final static long MODULE_LOG = (MODULE_BASE + 0x20000);
    
    public final static long MODULE_MEDIATION = (MODULE_BASE + 0x30000);
    
    public final static long MODULE_SYSTEM = (MODULE_BASE + 0x40000);

    public final static long MODULE_INTERNAL = (MODULE_BASE + 0x50000);
    
    public final static long MODULE_NORTH = (MODULE_BASE + 0x60000);
    
    public final static long MODULE_SOUTH = (MODULE_BASE + 0x70000);
    
    public final static long MODULE_LICENSE = (MODULE_BASE + 0x80000);
    
    public final static long MODULE_POLICY = (MODULE_BASE + 0x90000);
    
    public final static long MODULE_PROCESS = (MODULE_BASE + 0xA0000);
    
    public final static long MODULE_RESOURCE = (MODULE_BASE + 0xB0000);
    
    public final static long MODULE_TASK = (MODULE_BASE + 0xC0000);
    
    /**
     * For example, 0xD0000 is 13 × 65536 = 851968 above the base.
     */
    public final static long MODULE_USER = (MODULE_BASE + 0xD0000);
    
    public final static long MODULE_KING = (MODULE_BASE + 0xE0000);
    
    public final static long MODULE_MINISTER = (MODULE_BASE + 0xF0000);
    
    public final static long MODULE_CONFIG = (MODULE_BASE + 0x100000);
    
    public final static long MODULE_DISCOVERY = (MODULE_BASE + 0x110000);
    
    /**
     * Offset from MODULE_DISCOVERY rather than from the base: base + 0x110001, still below
     * MODULE_FAULT at base + 0x120000.
     */
    public final static long MODULE_WEBNMS = ( MODULE_DISCOVERY + 1);
    
    public final static long MODULE_FAULT = (MODULE_BASE + 0x120000);
    
    public final static long MODULE_PERF = (MODULE_BASE + 0x130000);
    
    public final static long MODULE_TOPO = (MODULE_BASE + 0x140000);
    
    public final static long MODULE_INSTALL = (MODULE_BASE + 0x150000);
    
    
    public final static long MODULE_COMMON_BE = (MODULE_BASE + 0x160000);
    
    public final static long MODULE_COMMON_FE = (MODULE_BASE + 0x170000);
    
    public final static long MODULE_LEGO_FE = (MODULE_BASE + 0x180000);
    
    public final static long MODULE_SECURITY_IREPORT = (MODULE_BASE + 0x190000);
    
    public final static long MODULE_NOTIFY = (MODULE_BASE + 0x1A0000);
    
    public final static long MODULE_LDAP = (MODULE_BASE + 0x1B0000);
    
    public final static long MODULE_PANEL = (MODULE_BASE + 0x1C0000);
    
    public final static long MODULE_REGISTRY = (MODULE_BASE + 0x1D0000);
    
    public final static long MODULE_CUSTOM = (MODULE_BASE + 0x1E0000);

    public final static long MODULE_IREPORT_UI = (MODULE_BASE + 0x1F0000);
    
    /**
     * A display string, unrelated to the numeric identifiers above.
     */
    public final static String SYSTEM_NAME = "Management System";
}
