/*
 * Validates message-code classes and registers their codes with MessageCenter. The constructor
 * turns the paired range constants of CommandCodeBase into a product-to-range table. checkClasss
 * then instantiates each class given to setClasss and asks it for its ProductName; every declared
 * long field is checked against that product's range before being registered. A failing code
 * throws MessageCodeRegisterException, which is not caught here and stops the remaining fields and
 * classes, while reflection failures are only logged.
 */
package com.hs.lego.comm.internal.jms.messagemanager;

import com.hs.lego.comm.internal.jms.core.MessageCenter;
import com.hs.lego.comm.internal.jms.messagecodebase.CommandCodeBase;
import com.hs.lego.comm.internal.jms.messagecodebase.MessageCodeRegisterException;
import com.hs.lego.comm.internal.jms.messagecodebase.ProductName;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messgae checker make sure the customer messagecode is legal or not,
 * 
 */
public class MessageChecker {
    /**
     * Looked up both on code classes, where it returns a ProductName, and on ProductName itself,
     * where it returns the identifier string.
     */
    private static String methodName = "getProductName";

    private Map<ProductName, MessageLimitS> messSegmentFilter = null;
    private transient Log log = null;
    private List<Class<?>> clas = null;

    public MessageChecker() {
        this.log = LogFactory.getInstance(Module.ATIC_COM_INTERNAL);

        this.messSegmentFilter = new HashMap<ProductName, MessageLimitS>();
        long base = 0;
        long max = 0;
        int index = 0;
        try {
            // The fields are static, so the object passed to getLong below is ignored.
            Field[] fds = CommandCodeBase.class.getDeclaredFields();
            List<ProductName> pns = ProductName.values();

            // fields come in (base, max) pairs, one pair per product
            for (int i = 0; i < fds.length; i++) {
                // Even positions are bases and the next odd position closes the pair. For example,
                // fields 0 and 1 give LEGO 0 to 99999, and fields 2 and 3 give VSM 100000 to
                // 199999, with index advancing once per pair.
                if (0 != (i + 1) % 2) {
                    base = fds[i].getLong(CommandCodeBase.class);
                }
                else {
                    max = fds[i].getLong(CommandCodeBase.class);
                    MessageLimitS mls = new MessageLimitS();
                    mls.setBase(base);
                    mls.setMax(max);
                    messSegmentFilter.put(pns.get(index), mls);
                    index++;
                }
            }
        }
        catch (IllegalArgumentException e) {
            log.error(e.getMessage());
        }
        catch (IllegalAccessException e) {
            log.error(e.getMessage());
        }

    }

    public void setClasss(List<Class<?>> classs) {
        this.clas = classs;
    }

    public void checkClasss(MessageCenter mc) {
        log.info("checkClasss(MessageCenter mc)");
        // Does nothing when setClasss was never called.
        if (null != this.clas) {
            for (Class s:clas) {
                judgeSpecialMessageClass(s, mc);
            }
        }
    }

    public void judgeSpecialMessageClass(Class c, MessageCenter mc) {
        Object pn = null;
        try {
            log.info("judgeSpecialMessageClass(Class c,MessageCenter mc)");
            // Code classes need an accessible no-argument constructor; the instance is used to
            // call getProductName and to read the fields.
            Object mcb = c.newInstance();
            Method m = c.getDeclaredMethod(methodName);
            
            pn = m.invoke(mcb);

            Field[] fds = c.getDeclaredFields();
            for (int i = 0; i < fds.length; i++) {
                // Every declared field must be readable as a long; one that is not makes getLong
                // throw IllegalArgumentException, which is logged and skips the class's remaining
                // fields.
                long code = fds[i].getLong(mcb);
                // The range check comes before registration, so a failing code is never
                // registered, but codes from earlier fields stay registered.
                judgeSpecialMessageCode(pn, code);
                mc.registerMessageCode(code, c);
 
                log.info("register's code is:-" + code+ " | the class is:-" + c.getName());
            }
        }
        catch (InstantiationException e) {
            log.error(e);
        }
        catch (IllegalAccessException e) {
            log.error(e);
        }
        catch (NoSuchMethodException e) {
            log.error(e);
        }
        catch (SecurityException e) {
            log.error(e);
        }
        
        catch (IllegalArgumentException e) {
            log.error(e);
        }
        catch (InvocationTargetException e) {
            log.error(e);
        }
    }

    /**
     * productname is the object a code class returned from getProductName; its own getProductName
     * gives the identifier string, which is mapped back to a ProductName to find the range. For
     * example, VSM with code 150000 passes, while VSM with 250000 throws, naming the range 100000
     * to 199999.
     */
    public void judgeSpecialMessageCode(Object productname, long messcode) {
        try {
            Method m = productname.getClass().getDeclaredMethod(methodName);
            Object ro = m.invoke(productname);
            String proname = ro.toString();
            
            ProductName pn = ProductName.fromString(proname);
            // An unknown product throws rather than logs, so registration stops just as it does
            // for an out-of-range code.
            if (null == pn) {
                String errorinfo = "the productname isn't registed!! ";
                throw new MessageCodeRegisterException(errorinfo);
            }
            MessageLimitS mls = this.messSegmentFilter.get(pn);
            
            long base = mls.getBase();
            long max = mls.getMax();
            // Bounds are inclusive: a code equal to base or to max passes.
            if (messcode < base || messcode > max) {
                String errorinfo = "the productname is: " + proname
                        + ". messagecode segment is from " + base + " to " + max
                        + " --but current messagecode is: " + messcode;
                throw new MessageCodeRegisterException(errorinfo);
            }
        }
        catch (NoSuchMethodException e) {
            log.error(e.getMessage());
        }
        catch (SecurityException e) {
            log.error(e.getMessage());
        }
        catch (IllegalAccessException e) {
            log.error(e.getMessage());
        }
        catch (IllegalArgumentException e) {
            log.error(e.getMessage());
        }
        catch (InvocationTargetException e) {
            log.error(e.getMessage());
        }
    }
    
    /**
     * Holds one product's inclusive lower and upper code bound.
     */
    private static class MessageLimitS
    {
        private long base = 0;
        private long max = 0;

        public long getBase() {
            return base;
        }

        public void setBase(long base) {
            this.base = base;
        }

        public long getMax() {
            return max;
        }

        public void setMax(long max) {
            this.max = max;
        }

    }
}
