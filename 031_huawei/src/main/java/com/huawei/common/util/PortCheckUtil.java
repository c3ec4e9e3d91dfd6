package com.huawei.common.util;

import com.huawei.common.entity.InstalledSystem;
import com.huawei.elog.base.sdk.IConstant;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Port checking helpers.
 */
public abstract class PortCheckUtil
{
    /**
     * Returned when no system port is in use
     */
    public static final int PORT_OK = -1;

    private static final Logger LOG = LoggerFactory.getLogger(PortCheckUtil.class);

    /**
     * Checks whether the port is already in use.
     * 
     * @param port int
     * @return true if the port cannot be bound
     */
    public static boolean checkPortUsed(int port)
    {
        try
        {
            // Binding is the test: if it succeeds the port was free, and closing it at once
            // releases it again. Port 0 binds any free port, so it is always reported free. A port
            // outside 0..65535 throws IllegalArgumentException, which this catch does not handle.
            ServerSocket ss = new ServerSocket(port);
            ss.close();

            return false;
        }
        catch (IOException e)
        {
            // Any IOException counts as "used", including being refused a port for lack of
            // privilege.
            return true;
        }
    }
    /**
     * system use port
     * @return the port in use, or PORT_OK if none
     */
    public static int checkSystemUsing()
    {
        boolean backEnd = false;
        
        boolean frontEnd = false;
        
        // The front-end port is checked first, so it is returned in preference to the RMI port
        // when both are taken.
        InstalledSystem legoSystem = ToolsHelper.getSystem();
        if (null != legoSystem)
        {
            String portStr = legoSystem.getHttsport();
            if (portStr != null && portStr.length() > 0)
            {
                try
                {
                    int httpPort = Integer.parseInt(portStr);
        
                    frontEnd = checkPortUsed(httpPort);
                    if (frontEnd)
                    {
                        return httpPort;
                    }
                }
                catch (Exception e)
                {
                    // A bad or unusable HTTPS port value is only logged; the check goes on to the
                    // RMI port.
                    LOG.error("HTTP Port is illeagl:" + portStr, "");
                }
            }
        }
        
        // This parse is not guarded, so a non-numeric rmi.port value throws to the caller.
        int rmiPortNumber = Integer.parseInt(ResMgr.getProValue("rmi.port"));
        backEnd = checkPortUsed(rmiPortNumber);
        if (backEnd)
        {
            return rmiPortNumber;
        }
        return PORT_OK;
    }

    /**
     * Checks the ports for duplicates.
     * 
     * @param ports String[]
     * @return true if a port occurs more than once
     */
    public static boolean checkPortRepeat(String[] ports)
    {
        boolean valid = false;

        // Entries are compared as strings, so "80" and "080" do not count as duplicates. A null
        // array throws NullPointerException.
        Set<String> set = new HashSet<String>();
        for (String port : ports)
        {
            if (set.contains(port))
            {
                return true;
            }
            set.add(port);
        }

        return valid;
    }

    /**
     * Checks whether the port is an allowed one.
     * 
     * @param port String
     * @return true if the port is allowed
     */
    public static boolean checkPort(String port)
    {
        boolean flag = false;

        // Input for which validFullChar is true is rejected before any other check.
        if (!HalfFullCheckUtil.validFullChar(port))
        {
            if (isInvalid4PortInput(port))
            {
                try
                {
                    int ptInt = Integer.parseInt(port);
                    // Accepted values are 1024..49151, plus 80 and the independent HTTPS port. For
                    // example, 8080 passes and 50000 fails.
                    if ((ptInt > 49151 || ptInt < 1024) && 80 != ptInt
                            && IConstant.INDEPENDENT_HTTPS_PORT.intValue() != ptInt)
                    {
                        return flag;
                    }
                }
                catch (Exception e)
                {
                    LOG.error("Port format is error :" + port, e);
                    return flag;
                }
                flag = true;
            }
        }
        return flag;

    }
    
    /**
     * Checks that the input has at most five digits and nothing else.
     * 
     * @param port String
     * @return true if the input is well formed
     */
    public static boolean isInvalid4PortInput(String port)
    {
        // Returns true when the input is empty or has up to five characters, all of them 0-9. A
        // null argument throws NullPointerException.
        boolean isInvalid = true;

        // validate input string length
        if (port.length() > 5)
        {
            LOG.error("Invalid port , please check.");
            return false;
        }
        // validate input string validity
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(port).matches())
        {
            LOG.error("Invalid port , please check.");
            return false;
        }

        return isInvalid;
    }
}
