/*
 * Publishes serialized MessageUnit objects to an ActiveMQ topic and can subscribe a listener to
 * the same topic. connect must run after setName, because it builds the connection, session, topic
 * and publisher from the stored name, and setListener needs the session that connect creates.
 * sendObj serializes through encodeSendMessage; when message creation fails it rebuilds the
 * session with rebuildsession, which falls back to a full reconnect using the URL saved by
 * connect. disconnect closes publisher, session and connection in nested finally blocks.
 */
package com.hs.lego.comm.internal.jms.productor;

import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.comm.internal.jms.core.MsqQueueClient;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.exception.jms.LegoJMSDestoryException;
import com.hs.lego.core.sdk.exception.jms.LegoJMSInitializeException;
import com.hs.lego.core.sdk.exception.jms.LegoJMSRuntimeException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import org.apache.activemq.ActiveMQConnectionFactory;

public class TopicClient implements MsqQueueClient {

    /**
     * Messages parked by sendObj while sessionLock is held; the sendObj call that ran the rebuild
     * drains this queue and resends them. The queue is unbounded, so put never waits for capacity.
     */
    BlockingQueue<MessageUnit> failMsgs = new LinkedBlockingQueue<MessageUnit>();

    /** 连接对象 */
    private TopicConnection conn;

    /** 会话对象 */
    private TopicSession session;

    /** topic的名称 */
    private String name;

    /** topic对象 */
    private Topic topic;

    /** topic的发布器 */
    private TopicPublisher publisher;

    /** topic的订阅器 */
    private TopicSubscriber subscriber;

    /**
     * Holds the first listener passed to setListener, so that rebuildsession and reconnect can
     * attach it to a fresh subscriber after the session is replaced.
     */
    private MessageListener messagelistener = null;

    /**
     * Message selector for the subscriber; the empty string means no selector. sendObj sets a long
     * property named filter on each message, which a selector here can test.
     */
    private String filter = "";

    /**
     * Broker URL stored by connect, reused by rebuildsession when it has to fall back to
     * reconnect.
     */
    private String url = "";

    /**
     * Held while rebuildsession replaces the session; sendObj checks isLocked to choose between
     * queueing a message in failMsgs and starting a rebuild itself.
     */
    private final ReentrantLock sessionLock = new ReentrantLock();

    private transient Log log = null;

    /**
     * Description 构造函数
     */
    public TopicClient() {
        this.log = LogFactory.getInstance(Module.ATIC_COM_INTERNAL);
    }

    @Override
    public void setName(String newName) {
        this.name = newName;
    }

    /**
     * @param filter the filter to set
     */
    @Override
    public void setFilter(String filter) {
        this.filter = filter;
    }

    @Override
    public void setListener(MessageListener listener) {
        this.log.info("Set listener " + topic);
        try {
            // An empty filter creates a plain subscriber; otherwise filter is used as the
            // selector, and noLocal is false, so messages published on this connection are
            // delivered too.
            if (filter.equals("")) {
                this.subscriber = this.session.createSubscriber(topic);
            } else {
                this.subscriber = this.session.createSubscriber(topic, filter, false);
            }
            // Only the first listener is remembered, so a later call sets a new listener on the
            // new subscriber, but a session rebuild reattaches the first one.
            if (null == this.messagelistener) {
                this.messagelistener = listener;
            }
            this.subscriber.setMessageListener(listener);
        } catch (JMSException e) {
            this.log.error("setListener create subscriber error!", e);
            throw new LegoJMSRuntimeException("setListener create subscriber error!", e);
        }

    }

    @Override
    public void connect(String activemqServerUrl) {
        this.url = activemqServerUrl;
        // No session work happens until the connection has started, and doReConnect blocks until
        // it has.
        TopicConnectionFactory connectionFactory = new ActiveMQConnectionFactory(activemqServerUrl);
        try {
            doReConnect(connectionFactory);
            this.log.info("conn.start() is successful!");
            // Non-transacted session with automatic acknowledgement; the topic comes from name, so
            // setName must be called first.
            this.session = this.conn.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            this.topic = this.session.createTopic(this.name);
            this.publisher = this.session.createPublisher(this.topic);
        } catch (JMSException e) {
            this.log.error("connect activemq server error!", e);
            throw new LegoJMSInitializeException("connect activemq server error!", e);
        }
    }

    /**
     * 建立并启动连接，失败时等待3秒后重试
     * 
     * @param createConnectionFactory
     */
    private void doReConnect(TopicConnectionFactory createConnectionFactory) {
        // Retries with a 3000 ms pause until a connection is both created and started; there is no
        // attempt limit, so an unreachable broker keeps the caller blocked here.
        while (true) {
            try {
                this.conn = createConnectionFactory.createTopicConnection();
                this.log.info("conn = connectionFactory.createTopicConnection()!");
                this.conn.start();
                return;
            } catch (JMSException e) {
                this.log.error("doReConnect failed!", e);
                try {
                    // Closes the connection left by the failed attempt before retrying; a failure
                    // to close is only logged and the loop goes on.
                    if (null != this.conn) {
                        this.conn.close();
                    }
                    this.log.info("Attempt to connect Broker is failed, Do reconnect after 3s!");
                    TimeUnit.MILLISECONDS.sleep(3000);
                } catch (InterruptedException e1) {
                    this.log.error("sleep is error : --" + e1.getMessage());
                    // Restores the interrupt flag before turning the interruption into
                    // LegoJMSInitializeException.
                    Thread.currentThread().interrupt();
                    throw new LegoJMSInitializeException("doReConnect is interrupted!", e);
                } catch (JMSException e1) {
                    this.log.error("doReConnect failed!" + e1.getMessage());
                }
                // Keeps retrying until start succeeds. An interrupted sleep stops the retries.
            }
        }
    }

    @Override
    public void closeRecv() {
        try {
            // Requires setListener to have created a subscriber first.
            this.subscriber.close();
        } catch (JMSException e) {
            this.log.error("error occur closing receiver ", e);
            throw new LegoJMSDestoryException("error occur closing receiver ", e);
        }
    }

    @Override
    public synchronized void sendObj(MessageUnit detail) {
        BytesMessage bytesMessage = null;

        try {
            bytesMessage = this.session.createBytesMessage();
            bytesMessage.writeBytes(encodeSendMessage(detail));
            // The command code is stored as the long property filter so that subscribers can
            // select on it.
            bytesMessage.setLongProperty("filter", detail.getCmdcode());
        } catch (JMSException e1) {
            // 错误说明session状态不正常，应该重建并且把之前正在失败的消息重发
            if (this.sessionLock.isLocked()) {
                // While sessionLock is held, the message goes into failMsgs instead of starting
                // another rebuild; if put is interrupted, the method returns without sending it.
                this.log.error("session.createObjectMessage is failed!-----"
                        + "sendObj(Serializable detail, MessageType type), MessageType type)", e1);
                try {
                    this.failMsgs.put(detail);
                    return;
                } catch (InterruptedException e2) {
                    this.log.error("failMsgs.put(mu) is InterruptedException!!");
                    return;
                }
            } else {
                // Rebuilds the session, retries this message, then resends each queued message in
                // arrival order. Every retry goes through sendObj again, so a retry that fails the
                // same way triggers another rebuild.
                rebuildsession();
                sendObj(detail);

                while (failMsgs.peek() != null) {
                    MessageUnit mu = failMsgs.poll();
                    sendObj(mu);
                }
                this.log.error("ActiveMQ create message object error!", e1);
                return;
            }
        }
        try {
            // A publish failure is not retried; it is rethrown as LegoJMSRuntimeException.
            this.publisher.publish(bytesMessage);
        } catch (JMSException e) {
            this.log.error("ActiveMQ publisher error!", e);
            throw new LegoJMSRuntimeException("ActiveMQ publisher error!", e);
        }
    }

    /**
     * Uses Java object serialization, so the object graph of detail must be Serializable;
     * otherwise writeObject throws an IOException, which is rethrown unchecked.
     */
    public byte[] encodeSendMessage(MessageUnit detail) {
        byte[] bytes = null;
        ByteArrayOutputStream os = null;
        ObjectOutputStream oos = null;
        try {
            os = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(os);
            oos.writeObject(detail);
            bytes = os.toByteArray();
        } catch (IOException e) {
            this.log.error("encodeMessage is error!");
            throw new LegoUncheckedException("encodeSendMessage is error!", e);
        } finally {
            // Errors while closing are only logged, so an array that was already built is still
            // returned.
            try {
                if (null != oos) {
                    oos.close();
                }
                if (null != os) {
                    os.close();
                }
            } catch (IOException e) {
                this.log.error("stream's closing is error!");
            }
        }
        return bytes;
    }

    /**
     * Tears down subscriber, publisher, session and connection, then builds a new connection,
     * session, topic and publisher and reattaches the remembered listener. Unlike doReConnect it
     * makes a single attempt; any JMSException, including one thrown while closing the old
     * objects, becomes LegoJMSInitializeException.
     */
    private void reconnect(String activemqServerUrl) {
        TopicConnectionFactory connectionFactory = new ActiveMQConnectionFactory(activemqServerUrl);
        try {
            if (null != this.subscriber) {
                this.subscriber.close();
            }
            if (null != this.publisher) {
                this.publisher.close();
            }
            if (null != this.session) {
                this.session.close();
            }
            if (null != this.conn) {
                this.conn.stop();
                this.conn.close();
            }
            this.conn = connectionFactory.createTopicConnection();
            this.conn.start();

            this.session = this.conn.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            this.topic = this.session.createTopic(this.name);

            this.publisher = this.session.createPublisher(this.topic);

            if (null != this.messagelistener) {
                setListener(this.messagelistener);
            } else {
                this.log.error("when reconnect,the TopoicClient's SubscriberProxy-messagelistener is null !!");
            }
        } catch (JMSException e) {
            this.log.error("reconnect activemq server error!", e);
            throw new LegoJMSInitializeException("reconnect activemq server error!", e);
        }
    }

    /**
     * Description 重新构建session
     */
    private void rebuildsession() {
        // Holding sessionLock marks the rebuild as in progress for the isLocked check in sendObj;
        // the finally block releases it even when reconnect throws.
        this.sessionLock.lock();
        try {
            if (null != this.subscriber) {
                this.subscriber.close();
            }
            if (null != this.publisher) {
                this.publisher.close();
            }
            if (null != this.session) {
                this.session.close();
            }

            // Keeps the existing connection and replaces only the session and the objects created
            // from it.
            this.session = this.conn.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            this.topic = this.session.createTopic(this.name);
            this.publisher = this.session.createPublisher(this.topic);

            if (null != this.messagelistener) {
                setListener(this.messagelistener);
            } else {
                this.log.error("when rebuildsession,the TopoicClient's SubscriberProxy-messagelistener is null !!");
            }
        } catch (JMSException e) {
            this.log.error("rebuildsession error!!", e);
            // If the session cannot be rebuilt on the current connection, the whole connection is
            // replaced using the URL saved by connect.
            reconnect(this.url);
        } finally {
            this.sessionLock.unlock();
        }
    }

    @Override
    public void disconnect() {
        // The nested finally blocks make session.close and conn.close run even when an earlier
        // step throws; a JMSException from any step becomes LegoJMSDestoryException.
        try {
            try {
                this.publisher.close();
                this.conn.stop();
            } finally {
                try {
                    this.session.close();
                } finally {
                    this.conn.close();
                }
            }
        } catch (JMSException e) {
            this.log.error("disconnect topic error!", e);
            throw new LegoJMSDestoryException("disconnect topic error!", e);
        }
    }

}
