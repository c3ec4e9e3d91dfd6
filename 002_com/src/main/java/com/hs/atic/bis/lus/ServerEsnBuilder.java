/*
 * Lazily created singleton that picks an IEsnTool implementation by operating system once, then
 * forwards getServerEsns() to it.
 */
package com.hs.atic.bis.lus;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

/**
 * Description: <br>
 * FRP服务器Esn Builder<br>
 */
public final class ServerEsnBuilder {
    private static ServerEsnBuilder seb = null;
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    private IEsnTool iet = null;
    
    private ServerEsnBuilder() {
        final String linuxOs = "Linux";
        String sOs = "";
        try {
            sOs = System.getProperty("os.name");
            // Exact, case-sensitive match: only "Linux" selects the Linux tool, and any other
            // name, such as "Windows 10", selects the Windows one.
            if (sOs.equals(linuxOs)) {
                iet = new EsnToolLinuxImpl();
            }
            else {
                iet = new EsnToolWinImpl();
            }
        } catch (Exception e) {
            // If this throws, iet stays null and getServerEsns() then throws NullPointerException.
            logger.error("get esn error.", e);
        }
    }
    
    public static synchronized ServerEsnBuilder getInstance() {
        if (null == seb) {
            seb = new ServerEsnBuilder();
        }
        return seb;
    }
    
    public List<String> getServerEsns() {
        return iet.getServerEsns();
    }
}
