/*
 * Holds one CLI session to a network device over Telnet or SSH, built from the connection details
 * in a TelnetPara. getConnector must be called first: it picks Telnet when the protocol type is 0
 * and SSH otherwise, connects, and enters "system-view". executeCommand then sends commands
 * through whichever connector is open, and close shuts both down. Connection failures surface as
 * LegoCheckedException, while command failures only yield a null result.
 */
package com.hs.atic.util;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.comm.south.ssh.Ssh2Connector;
import com.huawei.atic.comm.south.telnet.TelnetConnector;
import com.huawei.atic.south.model.TelnetPara;

public class DeviceProxy
{
    /**
     * 日志
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION);
    
    private Ssh2Connector sconn;
    
    private TelnetConnector tconn;

    private TelnetPara telPoto;
    
    /**
     * Passed to both connectors as the response timeout, separate from the login timeout taken
     * from the parameters.
     */
    private static final long RESPONSE_TIME_OUT = 15; 
    
    public DeviceProxy(TelnetPara telPoto)
    {
        this.telPoto = telPoto;
    }
    public TelnetPara getTelPoto()
    {
        return telPoto;
    }

    public void setTelPoto(TelnetPara telPoto)
    {
        this.telPoto = telPoto;
    }

    /**
     * 发送命令，返回执行结果
     */
    public  String executeCommand(String command)
    { 

        // Stays null when no connector is open or the command throws, so callers get null rather
        // than an exception.
        String strRetVal = null;
        try
        {
          // Line breaks are replaced with underscores, so a multi-line command logs as one line.
          logger.info("execute command is " + getcleanedMessage(command));
          // Telnet is checked first, so if both connectors are set, the SSH one is not used.
          if(null != tconn){
              strRetVal = tconn.executeCommand(command);
          }else if (null != sconn) {
              strRetVal = sconn.executeCommand(command);
          }
           
        }
        catch (Exception e)
        {
        	logger.error("@execCommand ERROR:", e);
            
        }
        return strRetVal;
    }
    
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            // A null message yields an empty string, so the log line never shows null.
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    public void close()
    {
        // Each connector is nulled after closing, so a second close does nothing and later
        // commands return null.
        if (null != sconn)
        {
        	logger.info("@execTelnet,EXE CLI close Telnet connected");
            sconn.close();
            this.sconn = null;
        }
        if (null != tconn)
        {
        	logger.info("@execTelnet,EXE CLI close Telnet connected");
            tconn.close();
            this.tconn = null;
        }
    }
    
    /**
     * 初始化连接
     */
    public void getConnector()
    {
     
        try
        {
            boolean isSsh = false;
            
            // 设备数据准备
            if (null == telPoto)
            {

                logger.info("@execCmd,Telnet paras not config");
                // Missing parameters become a configuration error before any connection is tried.
                throw new LegoCheckedException(AticErrorCodeDef.CHECK_TELNET_CONFIG_INFO);
            }
            

            //获取协议类型：SSH or Telnet
            if (0 == telPoto.getProtocolType())
            {
                logger.info("@execCmd,prepare use TELNET exec");
                isSsh = false;
            }
            else
            {
                logger.info("@execCmd,prepare use SSH exec");
                isSsh = true;
            }
            
            if (isSsh)
            {
            	
                // The reply to "system-view" is discarded, and every later executeCommand call
                // runs after it in the same session.
                sconn = this.getSshConn(telPoto);
                sconn.executeCommand("system-view");
            }
            else
            {
                tconn = this.getTelnetConn(telPoto);
                tconn.executeCommand("system-view");
            }
            
   
            
        }
        catch (LegoCheckedException e)
        {
        	logger.error("@execTelnet,EXE CLI ERROR,LegoCheckedException:", e);
        	// Keeps the original error code while wrapping the cause.
        	throw new LegoCheckedException(e.getErrorCode(), e);
        }
        catch (Exception e)
        {
        	logger.error("@execTelnet,EXE CLI ERROR:", e);
            // Any other failure, such as a runtime error from a connector, is reported under the
            // fixed code 660019L.
            throw new LegoCheckedException(660019L, e);
        }
      
    }
    /**
     * SSH连接
     * 
     * @param telPotos
     * @return Ssh2Connector
     */
    private Ssh2Connector getSshConn(TelnetPara telPotos)
    {
        Ssh2Connector conn = new Ssh2Connector();
        String host = telPotos.getNode().getIpAddress();
        String username = telPotos.getLoginUser();
        // The stored password is decrypted into a StringBuffer just before connecting.
        StringBuffer password = DataProtectServiceConst.sdpDecryptLocalBuffer(telPotos.getLoginPwd());
        long loginTimeOut = telPotos.getLoginTimeout();
        int port = telPotos.getPort();
        long timeOut = RESPONSE_TIME_OUT;
    	
    	logger.info("@execCmd,SSH paras : "+telPotos.toString());
        
        try
        {
            // The host key from the parameters is given to the connector before connect is called.
            conn.setHostKey(telPotos.getHostKey());
            conn.connect(host, port, username, password, loginTimeOut, timeOut);
            logger.info("@execCmd,SSH connect sueccess");
            
        }
        catch (LegoCheckedException e)
        {
        	logger.error("@execCmd,Can not connect device by SSH! \n LegoCheckedException:", e);
        	throw new LegoCheckedException(e.getErrorCode(), e);
        	
        }
        catch (Exception e)
        {
        	logger.error("@execCmd,Can not connect device by SSH! \n", e);
        	// Failures that are not LegoCheckedException are mapped to the configuration-check
        	// error code.
        	throw new LegoCheckedException(AticErrorCodeDef.CHECK_TELNET_CONFIG_INFO, e);
        }
        

        
        return conn;
    }

    /**
     * Telnet连接
     * 
     * @param telPotos
     * @return TelnetConnector
     * @throws LegoCheckedException
     */
    private TelnetConnector getTelnetConn(TelnetPara telPotos)
    {

    	TelnetConnector conn = new TelnetConnector();       
        String host = telPotos.getNode().getIpAddress();
        String username = telPotos.getLoginUser();
        StringBuffer password = DataProtectServiceConst.sdpDecryptLocalBuffer(telPotos.getLoginPwd());
        int authMode =  telPotos.getAuthMode();
        long loginTimeOut = telPotos.getLoginTimeout();
        int port = telPotos.getPort();
        long timeOut = RESPONSE_TIME_OUT;
        
            logger.info("@execCmd,Telnet paras : "+telPotos.toString());
            
        try
        {
            // Unlike SSH, Telnet also takes the authentication mode and is given no host key.
            conn.connect(host, port, authMode, username, password, loginTimeOut, timeOut);
            logger.info("@execCmd,Telnet connect success");
        }
        catch (LegoCheckedException e)
        {
        	logger.error("@execCmd,Can not connected by Telnet!\n", e);
        	throw new LegoCheckedException(e.getErrorCode(), e);
        	
        }
        catch (Exception e)
        {
        	logger.error("@execCmd,Can not connect device by Telnet!", e);
        	throw new LegoCheckedException(AticErrorCodeDef.CHECK_TELNET_CONFIG_INFO, e);
        }
        return conn;
  }
    
    public Ssh2Connector getSconn()
    {
        return sconn;
    }
    
    /**
     * Lets a caller supply an SSH connector directly, but executeCommand still prefers a Telnet
     * connector if one is set.
     */
    public void setSconn(Ssh2Connector sconn)
    {
        this.sconn = sconn;
    }
    
    public TelnetConnector getTconn()
    {
        return tconn;
    }
    
    public void setTconn(TelnetConnector tconn)
    {
        this.tconn = tconn;
    }
    
    
}
