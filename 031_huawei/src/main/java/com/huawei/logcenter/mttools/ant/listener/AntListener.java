/*
 * Receives Ant build lifecycle callbacks and writes them to the SLF4J logger: build start, build
 * finish and target start at info level, and each logged message at debug level. When a message
 * event carries an exception, the exception and the message are also logged at error level. The
 * database password read from the context is masked in every message before it is logged.
 */
package com.huawei.logcenter.mttools.ant.listener;

import com.huawei.elog.util.ContextUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ant运行时监听器
 */
public class AntListener implements BuildListener
{
	private static final Logger LOGGER = LoggerFactory.getLogger(AntListener.class);
	
	/**
	 * Read once, when the listener is created; if the context yields null or an empty value,
	 * messages are logged unmasked.
	 */
	private String pwdString = ContextUtil.getStrValueFromCtx("lego.db.password");
	
	/**
	 * Holds only the latest event's message and exception; both are overwritten on each
	 * messageLogged call.
	 */
	private String message;
	private Throwable th;
	
    public AntListener()
    {}

    @Override
	public void buildStarted(BuildEvent event) {
		LOGGER.info("finished start: {}", event.getProject().getName());

    }

	@Override
	public void buildFinished(BuildEvent event) {
		LOGGER.info("finished build: {}", event.getProject().getName());
	}
	//打印的消息里面如果找到错误时打印错误消息;否则除去不需要打印的部分
	@Override
	public void messageLogged(BuildEvent event) {
		message = event.getMessage();
        th = event.getException();
        // 在打印的日志中对密码进行加*
        if (StringUtils.isNotEmpty(pwdString)) {
            // Each occurrence of the password becomes six asterisks before logging. An empty
            // password is skipped because replacing "" would put asterisks between every
            // character.
            message = message.replace(pwdString, "******");
        }
        if (null != th) {
			LOGGER.error("----- build.faild:-----\n {}", th);
			LOGGER.error("err: {}", message);

        }
        // Messages containing java.vendor.url are kept out of debug output only; the error logging
        // above is not affected by this filter.
        if (!message.contains("java.vendor.url")) {
            LOGGER.debug("log: {}", message);
		}
    }
    // 当target开始时记录target日志
	@Override
	public void targetStarted(BuildEvent event) {
		LOGGER.info("target started: -*-*-*-{}-*-*-*-", event.getTarget().getName());
    }

	@Override
	public void targetFinished(BuildEvent event) {

    }

	@Override
	public void taskStarted(BuildEvent event) {

    }

	@Override
	public void taskFinished(BuildEvent event) {

    }
}
