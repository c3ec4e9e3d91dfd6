/*
 * Class loader that defines classes from ClassFiler byte data and returns only CommandCodeBase or
 * its direct subclasses; any other class is defined and then rejected with ClassNotFoundException.
 */
package com.hs.lego.comm.internal.jms.messagemanager;

import com.hs.lego.comm.internal.jms.messagecodebase.CommandCodeBase;
import com.hs.lego.comm.internal.jms.util.ClassFiler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * this class is a customer ClassLoader, it is used to load message code classes
 * (CommandCodeBase and its subclasses) from a ClassFiler.
 * <p class="detail">
 * 功能： 此类是自定义的类加载器，用于从指定的classfiler中加载相应的类信息。
 * </p>
 */
public class MessageClassFilterLoader extends ClassLoader {

    private final static String MESSAGEBASENAME = CommandCodeBase.class.getName();
    /**
     * Depth of nested findClass calls on this loader, raised on entry and lowered in the finally
     * block.
     */
    int count = 0;
    private transient Log logger = null;
    private ClassFiler cf = null;
    private MessageCollecter mc = null;

    public MessageClassFilterLoader() {
        logger = LogFactory.getInstance(Module.ATIC_COM_INTERNAL);
    }

    public void setMc(MessageCollecter mc) {
        this.mc = mc;
    }

    public void setClassFiler(ClassFiler clf) {
        this.cf = clf;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        count++;
        Class<?> c;
        try {
            // At depth 1 the filer from setClassFiler is used. At depth 2, a class needed while
            // defining another, the filer is looked up by name in the collecter and kept in cf,
            // and deeper calls always fail.
            if (2 == count) cf = null == mc ? null : mc.checkClassExist(name);

            if (2 < count || null == cf) throw new ClassNotFoundException();
            byte[] bs = cf.getFileData();
            c = defineClass(name, bs, 0, bs.length);
        } finally {
            count--;
        }
        if (MESSAGEBASENAME.equals(name)) {
            logger.info("the messagecode's base class's name is \uff1a--" + name);
            return c;
        }
        else {
            // Only a direct superclass counts, so a subclass of a subclass of CommandCodeBase is
            // rejected.
            Class<?> superclass = c.getSuperclass();
            if (null != superclass) {
                String supername = superclass.getName();
                if (MESSAGEBASENAME.equals(supername)) {
                    logger.info("the CommandCodeBase's child class's name is \uff1a--" + name);
                    return c;
                }
            }
        }
        throw new ClassNotFoundException();
    }
}
