package com.huawei.atic.schedule;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starts the platform's background threads: the parts hand their threads in with
 * addAticBackendThread while Spring starts, and BackendThreadListenner starts them all once the
 * context is up. A thread handed in after that is started at once.
 */
public final class AticBackendThreadUtil {
    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private static final AticBackendThreadUtil INSTANCE = new AticBackendThreadUtil();

    private final List<Thread> threads = new CopyOnWriteArrayList<Thread>();

    private boolean started;

    private AticBackendThreadUtil() {
    }

    public static AticBackendThreadUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void addAticBackendThread(Thread thread) {
        threads.add(thread);
        if (started) {
            start(thread);
        }
    }

    public synchronized void startAllAticBackendThread() {
        started = true;
        for (Thread thread : threads) {
            if (Thread.State.NEW == thread.getState()) {
                start(thread);
            }
        }
    }

    private static void start(Thread thread) {
        thread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        thread.start();
        LOG.info("backend thread started: " + thread.getName());
    }
}
