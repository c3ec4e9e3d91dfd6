/*
 * Receives JMS messages and fans each one out to the MessageTaskManager subscribers registered for
 * its code. onMessage hands the message to a 5-thread pool. There, a SubscriberThread reads the
 * long "filter" property, looks up the managers queued under that value, reads the byte body and
 * passes the same array to each manager's setMessage. That call queues the real work on the
 * manager's own pool. addSubscriber and delSubscriber change the shared code-to-queue map, and
 * destory shuts every registered manager and then this pool.
 */
package com.hs.lego.comm.internal.jms.consumer;

import com.hs.lego.comm.internal.jms.MessageRegister;
import com.hs.lego.comm.internal.jms.MessageTaskManager;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

public class SubscriberProxy implements MessageListener {

	private transient Log log = null;

	// subscribers 以命令码为关键字，同一命令码关联多个MessageTaskManager子类处理
	private Map<Long, BlockingQueue<MessageTaskManager>> subscribers = Collections
			.synchronizedMap(new HashMap<Long, BlockingQueue<MessageTaskManager>>());

	private ExecutorService threadPool;

	private static final int POOL_SIZE = 5;

	public SubscriberProxy() {
	    log = LogFactory.getInstance(Module.ATIC_COM_INTERNAL);
		threadPool = Executors.newFixedThreadPool(POOL_SIZE);
	}

	/**
	 * 添加子类监听者，实现onMessage方法，onMessage方法为实际的消息处理方法 监听谁？mr
	 * 
	 * @param mr
	 *            消息注册器
	 * @param msb
	 *            子类监听者
	 */
	public void addSubscriber(MessageRegister mr, MessageTaskManager msb) {
		// Locks the map itself, the monitor synchronizedMap uses, so get and put act as one step
		// against other registrations. Only the register's codes are read, never its topic. Adding
		// the same manager twice under a code makes it receive each message twice. The queue is
		// unbounded, so put does not block.
		try {
			for (Long mt : mr.getMessageCodes()) {
				log.info(">>>>>>>register'messagecode is : -- " + mt);
				synchronized (subscribers) {
				BlockingQueue<MessageTaskManager> msqueue = subscribers.get(mt);
				if (null != msqueue) {
					msqueue.put(msb);
				} else {
					msqueue = new LinkedBlockingQueue<MessageTaskManager>();
					msqueue.put(msb);
				}
				subscribers.put(mt, msqueue);
				}
			}
		} catch (InterruptedException e) {
			throw LegoExceptionTranslator.convert(e);
		}
	}

	/**
	 * 应用组件卸载，删除subscribers
	 * 
	 * @param ss
	 *            消息注册配置文件相对路径.property
	 */
	public void delSubscriber(List<String> ss) {
		// A manager matches when some entry ends with its class name; for example,
		// "conf/com.x.Foo" matches com.x.Foo. Matches are gathered first and removed after the
		// inner loop, so a manager added twice is gathered twice and removed twice. Queues left
		// empty stay in the map.
		List<MessageTaskManager> mtmList = new ArrayList<MessageTaskManager>();
		for (BlockingQueue<MessageTaskManager> mtmblockq : subscribers.values()) {
			for (MessageTaskManager mtm : mtmblockq) {
				if (checkClassExist(mtm.getClass().getName(), ss)) {
					mtmList.add(mtm);
                    log.info(">>>>>>>remove subscriber : -- " + mtm.getClass().getName());
				}
			}
			for (MessageTaskManager mtm : mtmList) {
				mtmblockq.remove(mtm);
			}
			mtmList.clear();
		}
	}

	/**
	 * 检查className是否在集合ss中
	 * 
	 * @param classname
	 * @param ss
	 */
	private boolean checkClassExist(String classname, List<String> ss) {
		for (String s : ss) {
			if (s.endsWith(classname)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onMessage(Message message) {
		if (null == message) {
			return;
		}
		SubscriberThread thread = new SubscriberThread();
		thread.setMessage(message);
		Future<?> future = threadPool.submit(thread);
		if (!future.isDone()) {
            log.debug("threadPool.submit isnt Done");
        }
	}

	/**
	 * 每个SubscriberThread中携带源Message，主要实现了解码消息注册队列，异步调用节点处理消息方法
	 * 
	 */
	class SubscriberThread implements Runnable {

		private Message message;

		public void setMessage(Message message) {
			this.message = message;
		}

		@Override
		public void run() {
			try {
				if (null == message) {
					return;
				}
				BytesMessage bm = (BytesMessage) message;
				long type = message.getLongProperty("filter");
				BlockingQueue<MessageTaskManager> subscriberqueue = subscribers.get(type);
				// Messages are dropped when no queue is registered for the code, when the code is
				// 0 or less, or when the body is empty.
				if (null == subscriberqueue) {
					message = null;
					return;
				}
				long messLength = bm.getBodyLength();
				if (0 >= type || 0 >= messLength) {
					return;
				}
				byte[] b = new byte[(int) messLength];
				bm.readBytes(b);
				for (MessageTaskManager msb : subscriberqueue) {
					msb.setMessage(b); // 保存消息，启动独立线程，完成业务
				}
			} catch (JMSException e) {
				log.error("Get Message Type Error!", e);
			}
		}
	}

	/**
	 * 该方法在应用组件停止时调用，关闭处理线程管理器
	 */
	public void destory() {
		// A manager registered under several codes is destroyed once per code; calling shutdown
		// again on an executor has no further effect.
		Iterator<BlockingQueue<MessageTaskManager>> iterator = subscribers.values().iterator();
		while(iterator.hasNext()) {
			for (MessageTaskManager msb : iterator.next()) {
				msb.destory();
			}
		}
		threadPool.shutdown();
	}

}
