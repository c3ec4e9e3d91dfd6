/*
 * Runnable that gathers message-code classes, currently just SystemMessageCode, has MessageChecker
 * validate and register their codes in the MessageCenter singleton, and then initializes that
 * center. It also holds a name-to-ClassFiler map that MessageClassFilterLoader queries by class
 * name.
 */
package com.hs.lego.comm.internal.jms.messagemanager;

import com.hs.lego.comm.internal.jms.SystemMessageCode;
import com.hs.lego.comm.internal.jms.core.MessageCenter;
import com.hs.lego.comm.internal.jms.util.ClassFiler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageCollecter implements Runnable {
    private MessageChecker mche = new MessageChecker();
    private Map<String, ClassFiler> classs = null;
    private transient Log logger = null;

    /**
     * PrivilegedAction that builds a fresh MessageClassFilterLoader.
     */
    private final static class MessageCollecterPA implements
            PrivilegedAction<MessageClassFilterLoader> {
        @Override
        public MessageClassFilterLoader run() {
            return new MessageClassFilterLoader();
        }
    }

    public MessageCollecter() {

        logger = LogFactory.getInstance(Module.ATIC_COM_INTERNAL);
    }

    public void setThisBundleName(String[] name) {
    }

    public void setClasses(Map<String, ClassFiler> classsfil) {
        this.classs = classsfil;
    }

    @Override
    public void run() {
        try {
            List<Class<?>> clas = new ArrayList<Class<?>>();

            long first = System.currentTimeMillis();

            Class tempClass = SystemMessageCode.class;

            clas.add(tempClass);

            logger.info("add Class'name is : --" + tempClass.getName());
            long second = System.currentTimeMillis();

            // Logs the milliseconds spent gathering the class list.
            logger.info(">>>>>>>>>>>>>>>>>>>>>" + (second - first));

            if (!clas.isEmpty()) {
                mche.setClasss(clas);

                MessageCenter mc = MessageCenter.getInstance();

                // Registration must come before initializeMessageCenter. An out-of-range code
                // throws here and skips initialization, so the success flag stays false and every
                // send is refused.
                mche.checkClasss(mc);

                mc.initializeMessageCenter();

                logger.info("MessageCollecter run OK!");
            }
            else {
                logger
                        .info("the system have not messagecode class !! MessageCenter will be not initial!");
            }

        }
        catch (Exception e) {
            // Any Exception from checking or initialization is only logged, and the thread ends
            // normally.
            logger.error(e);
        }
    }

    public ClassFiler checkClassExist(String key) {
        // Returns null when no map was set or when the key is absent.
        if (null != this.classs) { return this.classs.get(key); }
        return null;
    }

    public void delClassByKey(String key) {
        if (null != this.classs) {
            this.classs.remove(key);

        }
    }
}
