/*
 * Servlet whose lifecycle drives the one shared email sender thread. init names the thread,
 * installs a crash handler and starts it, and destroy asks it to stop.
 */
package com.hs.vsm.ireportadapter.sendemail;

import com.hs.lego.core.log.CrashThreadHandler;

import javax.servlet.http.HttpServlet;

/**
 * SendEmailThread监听初始化
 */
public class InitSendEmailThreadServlet extends HttpServlet {

	private static final SendEmailThread SENDEMAILTHREAD = new SendEmailThread();
	private static final long serialVersionUID = 5733637254375103178L;

	@Override
	public void init() {
		SENDEMAILTHREAD.setName("SendEmailThread");
		SENDEMAILTHREAD.setUncaughtExceptionHandler(CrashThreadHandler
				.getInstance());
		// Thread.start may be called only once per thread object, so init is expected to run once.
		SENDEMAILTHREAD.start();
	}

	@Override
	public void destroy() {
		// Only clears the loop flag; the thread exits after its current pass and sleep.
		SENDEMAILTHREAD.setAlive(false);
		super.destroy();
	}
}
