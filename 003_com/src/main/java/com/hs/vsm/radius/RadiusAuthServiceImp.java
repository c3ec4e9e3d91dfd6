/*
 * Authenticates a user against a RADIUS server whose settings are stored as a RadiusServerModel
 * read through RadiusDao, and stores or deletes those settings. The two-argument auth calls the
 * three-argument auth for the main server, which loads the stored settings and passes them to the
 * four-argument auth. That method decrypts the shared secret and password, sends a CHAP or PAP
 * request, and maps the response type or a library error to a LegoCheckedException with a numeric
 * code. Only code 521 from the main-server attempt leads to one retry against the spare server.
 * radiusDao must be set through its setter before any method that queries or saves runs.
 */
package com.hs.vsm.radius;

import com.hs.lego.cbb.user.thirdauth.sdk.IRadiusAuthService;
import com.hs.lego.cbb.user.thirdauth.sdk.model.RadiusServerModel;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.radius.dao.RadiusDao;

import java.util.List;

import net.sourceforge.jradiusclient.RadiusClient;
import net.sourceforge.jradiusclient.RadiusPacket;
import net.sourceforge.jradiusclient.exception.InvalidParameterException;
import net.sourceforge.jradiusclient.exception.RadiusException;
import net.sourceforge.jradiusclient.packets.ChapAccessRequest;
import net.sourceforge.jradiusclient.packets.PapAccessRequest;

/**
 * <p>
 * radius认证业务实现类
 * </p>
 */
public class RadiusAuthServiceImp implements IRadiusAuthService {

    /**logger*/
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_USER);
    
    /**超时信息*/
    private static final String TIME_OUT = "Receive timed out";
    
    /**
     * 认证失败
     */
    private static final String RESP_ERROR = "Authenticators do not match, response packet not validated!";
    
    /**
     * radius操作类 
     */
    private RadiusDao<RadiusServerModel, Long> radiusDao = null;
    
    /**
     * 
     * @return radiusDao class
     * 
     */
    public RadiusDao<RadiusServerModel, Long> getRadiusDao() {
        return radiusDao;
    }
    
    /**
     * 设置radiusDao
     * @param radiusDao to set radiusDao
     */
    public void setRadiusDao(RadiusDao<RadiusServerModel, Long> radiusDao) {
        this.radiusDao = radiusDao;
    }
    /**
     * 初始化RadiusClient
     * @param authport 认证端口
     * @param serverIp 服务器IP
     * @param shareSecret 加密的共享密钥
     */
    private RadiusClient getRadiusClient(int authport, String serverIp, String shareSecret) {
        // Builds a client for the given server and auth port, with the accounting port fixed at
        // 1813, after decrypting the stored shared secret. Both changeRadiusException overloads
        // always throw, so the return below is reached only with a constructed client.
        LOGGER.info("IN getRadiusClient653110178217992");
        //创建Radius Client
        RadiusClient client = null;
        try{
            client = new RadiusClient(serverIp,
                    authport, // auth port
                    1813, // accounting port
                    DataProtectServiceConst.sdpDecryptLocalBuffer(shareSecret).toString()); // shared secret        
        } catch (InvalidParameterException ivpex) {
            LOGGER.error("@ auth: InvalidParameterException ErrorCode:522: " + ivpex.getMessage(), ivpex);
            // Invalid parameters become code 522, which the two-argument auth rethrows without
            // trying the spare server.
            changeRadiusException(ivpex);
        } catch (RadiusException rex){
            LOGGER.error("@ auth: RadiusException ErrorCode: 521: " + rex.getMessage(), rex);
            changeRadiusException(rex);
        } catch (LegoCheckedException ex) {
            LOGGER.error("@ auth: LegoCheckedException653110178217992", ex);
            // Rethrown first so its own code survives instead of being rewrapped as 521 by the
            // catch-all below.
            throw ex;
        } catch (Exception ex) {
            LOGGER.error("@ auth: RadiusException ErrorCode: 520: " + ex.getMessage(), ex);
            // Any other failure, such as a decryption error, becomes 521, which the two-argument
            // auth treats like a timeout and retries on the spare server.
            throw new LegoCheckedException(521L, ex);
        }  
        LOGGER.info("OUT getRadiusClient653110178217992");
        return client;
    }
    
    /**
     * 根据radius认证情况，判断该用户是否可以登录成功，根据reConnect选择主服务器或备用服务器
     * @param userName
     *            用户名称
     * @param userPass
     *            用户加密密码
     * @param reConnect
     *            是否连接备用服务器 
     * @return 该用户是否可以登录成功
     */
    public boolean auth(String userName, String userPass, boolean reConnect) {
        //设置默认值
        boolean isSucces = false;
        LOGGER.info("IN auth653110178217992");
        // 获取radius服务配置信息
        RadiusServerModel serverInfo = getRadiusServerInfo();
        // No stored row means code 520; since it is not 521, the two-argument auth rethrows it
        // without trying the spare server.
        if (null == serverInfo) {
            throw new LegoCheckedException(520L, "No radius server information in DB!");
        }
        
        isSucces = auth(userName, userPass, reConnect, serverInfo);
        return isSucces;
    }

    /**
     * 弃用的接口，始终返回false
     */
    @Override
    public boolean auth(String userName, String userPass,
            String authMethod) {
        return false;
    }
    
    /**
     * Picks the spare or main IP by reConnect and returns true only when the server answers
     * ACCESS_ACCEPT or ACCESS_CHALLENGE. A null serverInfo or a null or empty chosen IP yields
     * false without an exception. Reject yields 256, other packet types 520, and library errors
     * are mapped by changeRadiusException.
     */
    @Override
    public boolean auth(String userName, String userPass, boolean reConnect,
            RadiusServerModel serverInfo) {
        // 设置默认值
        boolean isSucces = false;
        LOGGER.info("IN auth653110178217992");
        
        // Returns false rather than throwing, unlike the three-argument auth, which treats missing
        // settings as error 520.
        if (null == serverInfo) {
            return isSucces;
        }
        
        // 获取认证方式(用户方式，chap/pap)
        String userAuthMode = serverInfo.getAuthMode();
        // 获取服务器认证端口
        int authPort = serverInfo.getAuthPort();
        // 获取radius服务主服务器Ip
        String mainServerIP = serverInfo.getMainServerIP();
        // 获取radius服务备用服务器Ip
        String spareServerIP = serverInfo.getSpareServerIP();
        // 获取服务器共享密钥
        String shareSecret = serverInfo.getSharedSecret();
        // 办理认证结果的返回包
        RadiusPacket accessResponse = null;
        // 连接服务器ip
        String serverIP = "";
        //设置连接备用服务器
        if(reConnect){
            // May be null or empty, in which case no client is built and the method returns false
            // further down.
            serverIP = spareServerIP;
        } else {
            serverIP = mainServerIP;
        }
        // 初始化radius client
        RadiusClient client = null;
        // 如果服务器IP存在且不为""
        if (null != serverIP && !serverIP.equals("")) {
            // 初始化RadiusClient
            client = getRadiusClient(authPort, serverIP, shareSecret);
        }
        
        // 办理认证的请求包
        RadiusPacket accessRequest = null;
        try {
            // 判断认证方式
            if (userAuthMode.equalsIgnoreCase("chap")) {
                // Any mode other than "chap", ignoring case, falls to PAP. A null auth mode
                // reaches the catch-all below and becomes 521.
                accessRequest = new ChapAccessRequest(userName,
                        DataProtectServiceConst.sdpDecryptLocalBuffer(userPass)
                        .toString());
            } else {
                // 给定请求包
                accessRequest = new PapAccessRequest(userName,
                        DataProtectServiceConst.sdpDecryptLocalBuffer(userPass)
                        .toString());
            }
            //如果未取得连接,返回false
            if (null == client) {
                // Reached when the chosen IP was null or empty. Returning false here means the
                // two-argument auth gets false without an exception and does not fall back to the
                // spare server.
                return isSucces;
            }
            
            //发送认证请求
            accessResponse = client.authenticate(accessRequest);
            // 认证结果
            int accessResponseResult = 0;
            // 记录结果
            accessResponseResult = accessResponse.getPacketType();
            
            // 认证通过的返回包为RadiusPacket.ACCESS_ACCEPT或RadiusPacket.ACCESS_CHALLENGE
            if (RadiusPacket.ACCESS_ACCEPT != accessResponseResult
                    && RadiusPacket.ACCESS_CHALLENGE != accessResponseResult) {
                // A rejected user maps to 256, so the caller sees a plain authentication failure
                // and no spare retry happens.
                if (accessResponseResult == RadiusPacket.ACCESS_REJECT) {
                	throw new LegoCheckedException(256L, "User " + userName
                	        + " NOT authenticated");
                } else {
                    // Any unexpected packet type maps to 520, with the type number included in the
                    // message.
                    throw new LegoCheckedException(520L,
                            "NOT authenticated,Packet Type is: "
                            + accessResponse.getPacketType());
                }
            }
            
        } catch (InvalidParameterException ivpex) {
            LOGGER.error("@ auth: InvalidParameterException ErrorCode:520: " + ivpex.getMessage(), ivpex);
            // changeRadiusException always throws 522 here, so the return false after it is never
            // reached.
            changeRadiusException(ivpex);
            return isSucces;
        } catch (RadiusException rex) {
            LOGGER.error("@ auth: RadiusException ErrorCode: 520: " + rex.getMessage(), rex);
            // A timeout message maps to 521, which triggers the spare retry upstream. An
            // authenticator mismatch maps to 522, and anything else to 521.
            changeRadiusException(rex);
            return isSucces;
        } catch (LegoCheckedException ex) {
            LOGGER.error("@ auth: LegoCheckedException",ex);
            // Passes on the 256 and 520 exceptions thrown inside the try block with their codes
            // unchanged.
            throw ex;
        } catch (Exception ex) {
            LOGGER.error("@ auth: RadiusException ErrorCode: 520: " + ex.getMessage(), ex);
            // Other failures, such as a password decryption error or a null auth mode, become 521
            // and are retried on the spare server by the two-argument auth.
            throw new LegoCheckedException(521L, ex);
        } 
        // Reached only after an accept or challenge response.
        isSucces = true;
        return isSucces;
    }
    
    /**
     * Tries the main server, then the spare server once if the main attempt failed with code 521.
     */
    @Override
    public boolean auth(String userName, String userPass) {
        //设置默认值
        boolean isSucces = false;
        LOGGER.info("IN auth653110178217992");
        try {
            //使用主radius服务器
            isSucces = auth(userName, userPass, false);
        } catch (LegoCheckedException ex) {
            // 判断异常是否为超时异常
            if (ex.getErrorCode() != 521L) {
                LOGGER.info("@ auth: RadiusException ErrorCode: 522: " + ex.getMessage() + 653110178217992L);
                throw ex;
            }
            
            // An exception from the spare attempt leaves this catch clause directly, because the
            // sibling catch below does not handle it. A false result, for example from an empty
            // spare IP, rethrows the original main-server exception.
            if (!auth(userName, userPass, true)) {
                LOGGER.error("auth(userName, userPass, true) fault653110178217992");
                LOGGER.info("@ auth: RadiusException ErrorCode: 521: " + ex.getMessage());
                throw ex;
            }
            isSucces = true;
        } catch (Exception e) {
            LOGGER.info("@ auth: RadiusException ErrorCode: 522: " + e.getMessage() + 653110178217992L);
            // Reached only for non-LegoCheckedException failures in the try block, which are
            // wrapped as 522.
            throw new LegoCheckedException(522L, e);
        }
        
        return isSucces;
    }
    
    /**
     * Loads every stored server row and deletes each one. The method returns true or throws 519
     * and never returns false.
     */
    @Override
    public boolean deleteRadiusServerInfo() {
        // 初始化结果为失败
        boolean success = false;
        try {
            List<RadiusServerModel> list =
                    radiusDao.queryByHql("from RadiusServerModel ");
            // A null query result skips the delete and still counts as success.
            if (null != list) {
                radiusDao.deleteList(list);
            }
        } catch (Exception e) {
            throw new LegoCheckedException(519L, e);
        }
        // 设置结果为成功
        success = true;
        return success;
    }
    
    /**
     * Copies the arguments into a new model and hands it to saveOrUpdate. getRadiusClient decrypts
     * the stored sharedSecret, so it is kept here in the same protected form that
     * sdpDecryptLocalBuffer reads back.
     */
    @Override
    public void createOrUpdate(int authport, String mainServerIP,
            String spareServerIP, String sharedSecret,
            String authMode) {
        // radius认证服务器实体
        RadiusServerModel info = new RadiusServerModel();
        // 认证端口
        info.setAuthPort(authport);
        // 主服务器ip
        info.setMainServerIP(mainServerIP);
        info.setSpareServerIP(spareServerIP);
        // 共享密钥
        info.setSharedSecret(sharedSecret);
        // 认证模式
        info.setAuthMode(authMode);
        radiusDao.createOrUpdate(info);
    }
    
    @Override
    public void createOrUpdate(int authport, String serverIp, String shareSecret, String authMode) {
        
    }
    
    /**
     * Returns the first row of an unordered query, or null when there is none. With several rows,
     * which one is first is decided by the database.
     */
    @Override
    public RadiusServerModel getRadiusServerInfo() {
        LOGGER.info("IN getRadiusServerInfo653110178217992");
        List<RadiusServerModel> list =
                radiusDao.queryByHql("from RadiusServerModel ");
        if (null == list || list.isEmpty()) {
            LOGGER.info("@getRadiusServerInfo: no data in DB653110178217992");
            return null;
        }
        RadiusServerModel radiusInfo = list.get(0);
        LOGGER.info("OUT getRadiusServerInfo653110178217992");
        return radiusInfo;
    }
    
    /**
     * 转换radius异常
     * @param rex
     */
    private void changeRadiusException(InvalidParameterException rex) {
        // Always throws, using 522 and keeping only the library message.
        throw new LegoCheckedException(522L, rex.getMessage());
    }
    
    /***
     * 转换radius异常
     * @param rex
     */
    private void changeRadiusException(RadiusException rex) {
        // 获取异常信息
        String rexMssage = rex.getMessage();
        
        //如果异常信息非空
        if (null != rexMssage && !rexMssage.trim().equals("")) {
            //excetption:Receive timed out
            //如果含有Receive timed out
            if (rexMssage.contains(TIME_OUT)) {
                // For example, a message containing "Receive timed out" yields 521, which makes
                // the two-argument auth retry the spare server.
                throw new LegoCheckedException(521L);
            }
            
            // excetption:Authenticators do not match, response packet not
            // validated!
            //如果含有Authenticators do not match, response packet not validated!
            if (rexMssage.contains(RESP_ERROR)) {
                // A response authenticator mismatch yields 522, so no spare retry is attempted.
                throw new LegoCheckedException(522L);
            }
        }
        
        // Null, blank or unrecognized messages also map to 521 and are therefore retried on the
        // spare server.
        throw new LegoCheckedException(521L);
    }
}
