/*
 * Base for a consumer that turns serialized MessageUnit bytes into calls to a subclass, running
 * them on a fixed thread pool of its own. setMessage wraps the bytes in a MessageTask and queues
 * it. On a pool thread, the task decodes the bytes through a class filter and calls onMessage only
 * when a MessageUnit comes back. Subclasses return the registers they want from getTypes and do
 * the work in onMessage. After destory has shut the pool, setMessage can no longer queue tasks.
 */
package com.hs.lego.comm.internal.jms;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class MessageTaskManager {
	
	// The classes that messages carry: the unit and its payloads (JDK values and collections, the
	// program's own beans). A message holding any other class is refused, as a broken one is.
	private static final ObjectInputFilter MESSAGE_CLASSES = ObjectInputFilter.Config.createFilter(
			"com.hs.**;com.huawei.**;java.lang.*;java.util.*;!*");
	
	// 线程池
			protected ExecutorService threadPool = null;
			
			// 监听者的服务名称
			private String listenerAppName = "";
			
			private transient Log logger = null;
			
			/**
			 * Uses a pool of 2 threads and the runtime class name as the listener name; that name
			 * is never empty, so the empty-name check cannot fail here.
			 */
			public MessageTaskManager(){
			    logger = LogFactory.getInstance(Module.ATIC_COM_INTERNAL);
				buildThraedPool(2, this.getClass().getName());
			}
			
			/**
			 * @param poolsize 线程一般在大于  0  小于  6 
			 * @param listenerAppName 监听者的服务名称
			 * @throws LegoUncheckedException
			 */
			public MessageTaskManager(int poolsize, String listenerAppName){
			    logger = LogFactory.getInstance(Module.ATIC_COM_INTERNAL);
				buildThraedPool(poolsize, listenerAppName);
			}
			
			/**
			 * Sizes 1 to 5 are used as given; anything else, for example 0 or 6, falls back to 2.
			 * An empty name throws, while null passes the check and is stored.
			 */
			private void buildThraedPool(int poolsize, String listenerAppName){
				if(0 < poolsize && 6 > poolsize) {
					threadPool = Executors.newFixedThreadPool(poolsize);
				} else {
					threadPool = Executors.newFixedThreadPool(2);
				}
				if(null != listenerAppName && listenerAppName.equals("")) {
					throw new LegoUncheckedException(
							"when creating MessageTaskManager,the args needed listenerAppName,but current name is : " + listenerAppName);
				}
				this.listenerAppName = listenerAppName;
			}
			
			/**
			 * Runs on a pool thread, so with more than one thread several calls can run at once
			 * and implementations must tolerate that.
			 */
			public abstract void onMessage(MessageUnit mu);

			public abstract MessageRegister[] getTypes();

			public final void setMessage(byte[] b) {
				MessageTask mt = new MessageTask();
				mt.setB(b);
				// submit returns at once, so the task is usually still pending and the debug line
				// is the normal case.
				Future<?> future = threadPool.submit(mt);
				if (!future.isDone()) {
					logger.debug("threadPool.submit isnt Done");
				}
			}
			
			public final void destory() {
				try	{
					if (null != threadPool) {
						threadPool.shutdown();
					}
				}catch (Exception e) {
				    logger.error("Exception ",e);
				}
			}

			public class MessageTask implements Runnable {

				private byte[] b = null;

				public byte[] getB() {
					return (byte[]) ArrayDeepClone.deepClone(b);
				}

				public void setB(byte[] b) {
					this.b = (byte[]) ArrayDeepClone.deepClone(b);
				}

				@Override
				public void run() {
					if (null == b) {
						return;
					}
					long first = System.currentTimeMillis();
					MessageUnit mu = decodeMessage(b);	
					if(null == mu){
						return;
					}
					// The logged time covers decoding only and is taken before onMessage runs.
					long second = System.currentTimeMillis();
					logger.info("be ready for onMessage(mu)!receiveApp's name is :" 
							+ listenerAppName + " | the command code is : " + mu.getCmdcode() 
							+ "||||the time is : " + (second - first));
					onMessage(mu);
				}
			}
			
			private MessageUnit decodeMessage(byte[] b) {
				MessageUnit mu = null;
				ObjectInputStream oos = null;
				ByteArrayInputStream os =  null;
				try	{
					os = new ByteArrayInputStream(b);
					oos = new ObjectInputStream(os);
					// The filter must be set before readObject. A class it refuses raises
					// InvalidClassException, which is an IOException, so the method then returns
					// null.
					oos.setObjectInputFilter(MESSAGE_CLASSES);
					mu = (MessageUnit) oos.readObject();
				}catch (IOException e){
				    logger.error("IOException error");
				}catch (ClassNotFoundException e){
				    logger.error("ClassNotFoundException ",e);
				}finally {
					try	{
						if (null != oos) {
							oos.close();
						}
						if (null != os) {
							os.close();
						}
					}catch (IOException e){
					    logger.error("decodeMessage(byte[] b) is error!!");
					}
				}
				return mu;
			}

		}
