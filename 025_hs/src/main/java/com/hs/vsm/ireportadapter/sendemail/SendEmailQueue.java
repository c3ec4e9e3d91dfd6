/*
 * Process-wide FIFO of pending report emails shared by the code that queues reports and the sender
 * thread. It is backed by a non-blocking ConcurrentLinkedQueue and reached only through static
 * methods.
 */
package com.hs.vsm.ireportadapter.sendemail;

import com.hs.vsm.ireportadapter.model.SendEmailForm;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * SendEmailQueue邮件队列
 */
public final class SendEmailQueue {
	private static final Queue<SendEmailForm> SENDEMAILLINKEDQUEUE = new ConcurrentLinkedQueue<SendEmailForm>();

	private SendEmailQueue() {
	}

	/**
	 * 将报表发送邮件信息实体放入队列
	 * 
	 * @param sendEmailForm
	 */
	public static void add(SendEmailForm sendEmailForm) {
		// A form equal by equals to one already waiting is dropped; contains scans the whole
		// queue, so each add costs time linear in the queue size.
		if (!SENDEMAILLINKEDQUEUE.contains(sendEmailForm)) {
			SENDEMAILLINKEDQUEUE.add(sendEmailForm);
		}
	}

	/**
	 * 获取发送邮件队列中的报表内容
	 * 
	 * @return SendEmailForm
	 */
	public static SendEmailForm poll() {
		// Returns null when the queue is empty instead of blocking.
		return SENDEMAILLINKEDQUEUE.poll();
	}

	/**
	 * 判断队列是否为空
	 * 
	 * @return boolean
	 */
	public static boolean isEmpty() {
		return SENDEMAILLINKEDQUEUE.isEmpty();
	}

	/**
	 * 获取队列的大小
	 * 
	 * @return int
	 */
	public static int size() {
		return SENDEMAILLINKEDQUEUE.size();
	}

}
