/*
 * Central JMS hub for one process: a lazily created singleton that owns an embedded ActiveMQ
 * broker, one TopicClient and one SubscriberProxy per topic (COMMAND, CONFIG, DATA), and a static
 * table mapping message codes to the class that declared them. Codes are registered first, by
 * MessageChecker calling registerMessageCode, and then initializeMessageCenter starts the broker,
 * connects each client to it, attaches the matching proxy as listener, and only then sets the
 * static success flag. Sending checks that flag and the code table before handing the MessageUnit
 * to a topic's client. As a Spring DisposableBean, destroy() is what the container calls to tear
 * the same pieces down.
 */
package com.hs.lego.comm.internal.jms.core;

import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.comm.internal.jms.consumer.SubscriberProxy;
import com.hs.lego.comm.internal.jms.messagecodebase.MessageCodeRegisterException;
import com.hs.lego.comm.internal.jms.productor.TopicClient;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.jms.LegoJMSInitializeException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.LegoProperties;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.activemq.broker.BrokerService;
import org.springframework.beans.factory.DisposableBean;

public final class MessageCenter implements DisposableBean, IMessageCenter {
    private static transient Log log = LogFactory.getInstance(Module.ATIC_COM_INTERNAL);

    private static final Object LOCK = new Object();

    /**
     * Created on the first getInstance call and never replaced, so all callers share it.
     */
    private static MessageCenter mcinstance = null;

    /**
     * Static and shared by every caller; maps a message code to the code class whose field held
     * it, and a second registration of the same code replaces the earlier class.
     */
    private static Map<Long, Class> messCodeRegister = Collections
            .synchronizedMap(new HashMap<Long, Class>());

    /**
     * Fixed topic list; the constructor builds one client and one proxy for each, so clients and
     * proxys hold exactly these three keys.
     */
    private MessageTopic[] topics = {MessageTopic.COMMAND,
            MessageTopic.CONFIG, MessageTopic.DATA};

    private Map<MessageTopic, MsqQueueClient> clients = Collections
            .synchronizedMap(new HashMap<MessageTopic, MsqQueueClient>());

    private Map<MessageTopic, SubscriberProxy> proxys = Collections
            .synchronizedMap(new HashMap<MessageTopic, SubscriberProxy>());

    private BrokerService broker = null;
    /**
     * Static, so it reflects the singleton's state; it stays false until initializeMessageCenter
     * has connected every topic client, and sends are refused while it is false.
     */
    private static boolean isSuccessful = false;

    private MessageCenter() {
        initProxys();
    }

    /**
     * Clients are only named here; connecting them and wiring their listeners waits for
     * initializeMessageCenter, after the broker has been started.
     */
    private void initProxys() {
        for (int i = 0; i < topics.length; i++) {
            MsqQueueClient client = new TopicClient();
            client.setName(topics[i].name());
            clients.put(topics[i], client);

            SubscriberProxy proxy = new SubscriberProxy();
            proxys.put(topics[i], proxy);

        }
    }

    public static boolean isSuccessful() {
        return isSuccessful;
    }

    public static void setSuccessfulCp(boolean isSuccessfulCp) {
        isSuccessful = isSuccessfulCp;
    }

    /**
     * Instance form of the static setter; it changes the same shared flag.
     */
    public void setSuccessful(boolean isSuccessfulCp) {
        setSuccessfulCp(isSuccessfulCp);
    }

    public static MessageCenter getInstance() {
        // Synchronizing on LOCK makes the null check and the construction one step, so concurrent
        // first callers still get a single instance.
        synchronized (LOCK) {
            if (null == mcinstance) mcinstance = new MessageCenter();
            return mcinstance;
        }
    }

    public void registerMessageCode(long messcode, Class<?> c) {
        // No range check happens here; MessageChecker validates a code before calling this.
        messCodeRegister.put(messcode, c);
    }

    /*
     * initiate internal broker
     */
    private void initBroker(String url) {
        try {
            // initiate internal broker
            log.info("intialize broker");
            // The broker keeps messages in memory only and exposes no JMX; it listens on the same
            // URL the topic clients later connect to.
            this.broker = new BrokerService();
            // configure the broker
            this.broker.setPersistent(false);
            this.broker.setUseJmx(false);

            this.broker.addConnector(url);
            log.info("begin to start broker");
            this.broker.start();
        }
        catch (Exception e) {
            // Broker failures are only logged, so initialization still goes on to connect the
            // clients.
            log.error("init broken Exception", e);
        }
        catch (Error e) {
            log.error("init broken Error", e);
        }

    }

    /*
     * initialize MessageCenter
     */
    public void initializeMessageCenter() {
        log.info("the MessageCenter is initializing!");

        // the connection to JMS Server URL
        String addr = LegoProperties.getInstance().getProperty(MsqQueueClient.KEY_JMS_SERVER,
                "tcp://127.0.0.1:32226");
        // The URL comes from the jms.server property, with a local TCP default, and serves both to
        // host the broker and to connect every client.
        String url = addr;
        log.info("connection url:" + url);

        // initiate internal broker
        initBroker(url);

        // connect to JMS Server for each topic
        log.info("begin to init listen clients: " + this.topics.length);
        // Each topic's client is connected and then given that topic's proxy, so incoming messages
        // for a topic reach its proxy.
        for (int i = 0; i < topics.length; i++) {
            try {
                log.info("begin to create MsqQueueClient:" + topics[i]);
                MsqQueueClient client = clients.get(topics[i]);
                client.connect(url);

                SubscriberProxy proxy = proxys.get(topics[i]);
                client.setListener(proxy);

                log.info("finished create MsqQueueClient ok:" + topics[i]);
            }
            catch (Exception e) {
                log.error("Set Listener Exception! ", e);
                // A failure on any topic aborts initialization; topics already connected stay
                // connected and the success flag stays false.
                throw new LegoJMSInitializeException("Set Listener Exception! ", e);
            }
            catch (Error e) {
                log.error("Set Listener Error! ", e);
                throw new LegoJMSInitializeException("Set Listener Error! ", e);
            }
        }
        // Set only after every topic is wired; this is what lets checkSendMessage accept sends.
        setSuccessful(true);
        log.info("the MessageCenter's initializing is OK!!");
    }

    /**
     * Disconnects every topic client first, then destroys the subscriber proxies, then stops the
     * broker. A failed stop is only logged.
     */
    public void destroy() {
        // destroy each JMS client
        if (null != this.clients && !this.clients.isEmpty()) {
            Iterator<MsqQueueClient> iterator = clients.values().iterator();
            while (iterator.hasNext()) {
                MsqQueueClient client = iterator.next();
                client.disconnect();
            }
        }

        // stop each subscriber proxy's handler threads
        Iterator<SubscriberProxy> proxyIterator = proxys.values().iterator();
        while (proxyIterator.hasNext()) {
            proxyIterator.next().destory();
        }

        // destroy internal broker
        try {
            // If the broker was never created, the resulting exception lands in the catch below
            // and is only logged.
            this.broker.stop();
        }
        catch (Exception e) {
            log.error("stop borken failed:", e);
        }
    }

    /*
     * the interface for upper register subscriber to subscribe message according
     * topic
     */
    @Override
    public void addSubscriberTo(MessageTaskManager subscriber) {
        log.info(">>>>>>>MessageTaskManager:--" + subscriber.getClass().getName());
        // A subscriber may list several registrations; it is added to the proxy of each
        // registration's topic, so one subscriber can be attached to several topics.
        for (MessageRegister mr:subscriber.getTypes()) {
            log.info(">>>>>>>MessageTopic is : --" + mr.getMessageTopic());
            SubscriberProxy proxy = proxys.get(mr.getMessageTopic());
            proxy.addSubscriber(mr, subscriber);
        }
    }

    /*
     * delete message subscriber according subscribed register info
     */
    public void delSubscriberTo(List<String> ss) {
        // The list carries no topic, so it is passed to the proxy of every topic.
        Iterator<SubscriberProxy> iterator = proxys.values().iterator();
        while (iterator.hasNext()) {
            SubscriberProxy proxy = iterator.next();
            proxy.delSubscriber(ss);
        }
    }
    
    /**
     * Serves as the gate for both send methods: it throws MessageCodeRegisterException unless
     * initialization has finished and the unit's command code is registered. On success it returns
     * the registered class name, which is used only for logging. For example, a code registered
     * from SystemMessageCode returns that class's name after init, while an unregistered code
     * throws even after init.
     */
    private String checkSendMessage(MessageUnit mu){
        Long messagecode = mu.getCmdcode();
        Class c = messCodeRegister.get(messagecode);
        log.info("!isSuccessful: " + (!isSuccessful));
        log.info("null == c: " + (null == c));
        
        if(!isSuccessful || null == c) {
        	throw new MessageCodeRegisterException("the messageCode is not legal OR MessageCenter's initializing is not over!!");
        }
        return c.getName();
    }

    /*
     * send address specific messages
     */
    @Override
    public void sendMessage(String appName, MessageUnit detail, MessageTopic dest) {
        // Rejected sends are only logged before returning; the caller gets no exception and no
        // result.
        if (null == appName || appName.equals("")) {
            log.error("when sending message,appName is : " + appName);
            return;
        }
        
        if (null == dest) {
            log.error("when sending message,MessageTopic is null!");
            return;
        }
        // Exceptions from the check, from a missing client or from sendObj are caught and logged
        // below, so a refused or failed send shows only in the log.
        try {
            String messagecodeclassname = checkSendMessage(detail);
            
            // The client is chosen by dest, not by the topic stored in the unit.
            MsqQueueClient client = clients.get(dest);

            client.sendObj(detail);
          
            log.info("sending message is over!the sendApp's name is : " + appName
                    + " | the Command code is : " + detail.getCmdcode()+"the RegisterClassName with the messagecode is :--" + messagecodeclassname);

        }
        catch (Exception e) {
            log.error("send message Exception", e);
        }       
        catch (Error e) {
            log.error("send message Error", e);
        } 
    }

    /*
     * send address specific messages
     */
    @Override
    public void sendMessage(MessageUnit detail) {
        
        if (null == detail) {
            log.error("when sending message,--send's detail is null!");
            return;
        }  

        try {
            String messagecodeclassname = checkSendMessage(detail);
            
            // Here the unit's own topic chooses the client; a topic with no client yields null,
            // and the resulting exception is caught and logged below.
            MsqQueueClient client = clients.get(detail.getMt());         
         
            client.sendObj(detail);
            
            log.info("sending message is over!the sendApp's name is : " + detail.getSourceAppName()
                    + " | the Command code is : " + detail.getCmdcode()+"the RegisterClassName with the messagecode is :--" + messagecodeclassname);
        }
        catch (Exception e) {
            log.error("send message Exception", e);
        }
        catch (Error e) {
            log.error("send message Error", e);
        }
    }
}
