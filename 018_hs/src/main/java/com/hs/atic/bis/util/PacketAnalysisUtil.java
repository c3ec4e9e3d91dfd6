package com.hs.atic.bis.util;

import com.hs.atic.util.AticUtil;

/**
 * 报文分析的显示文本。
 */
public final class PacketAnalysisUtil {

    private PacketAnalysisUtil() {
    }

    /**
     * 攻击类型编号（10及以上为设备上报的类型）的显示名称：atic.attack.type.N
     */
    public static String getDisplayAttackType(String attackType) {
        return AticUtil.getText("atic.attack.type." + attackType);
    }
}
