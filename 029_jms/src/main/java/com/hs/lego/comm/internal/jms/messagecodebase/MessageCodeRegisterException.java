/*
 * Unchecked exception raised when a message code is outside its product's range, when its product
 * is unknown, or when a send is refused.
 */
package com.hs.lego.comm.internal.jms.messagecodebase;

import com.hs.lego.core.sdk.exception.LegoUncheckedException;

/**
 * 消息编码注册异常.
 */
public class MessageCodeRegisterException extends LegoUncheckedException {
    /** 序列化编码 */
    private static final long serialVersionUID = 16619677339304223L;

    /**
   * 构造函数 
   * @param message - 异常描述
   */
    public MessageCodeRegisterException(String message) {
        super(message);
    }

}
