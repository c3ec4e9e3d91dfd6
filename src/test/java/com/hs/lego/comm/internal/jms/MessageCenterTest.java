package com.hs.lego.comm.internal.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.comm.internal.jms.core.MessageCenter;
import com.hs.lego.comm.internal.jms.core.MessageThread;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The message centre as the platform starts it (MessageThread on the embedded broker): a message
 * published on a topic reaches the subscribers of its code, and only them; an unregistered code
 * is refused.
 */
public class MessageCenterTest {
    /** a code that no message code class declares */
    private static final long UNREGISTERED = 424242L;

    private static final BlockingQueue<MessageUnit> RECEIVED = new LinkedBlockingQueue<MessageUnit>();

    @BeforeClass
    public static void start() {
        if (!MessageCenter.isSuccessful()) {
            new MessageThread().startMessageThread();
        }
        MessageCenter.getInstance().addSubscriberTo(new MessageTaskManager() {
            @Override
            public void onMessage(MessageUnit mu) {
                RECEIVED.add(mu);
            }

            @Override
            public MessageRegister[] getTypes() {
                MessageRegister[] mrs = MessageRegister.getMessageRegisters(1);
                mrs[0].setMessageTopic(MessageTopic.COMMAND);
                mrs[0].addMessageCode(SystemMessageCode.COMMAND_MODIFY_USER);
                mrs[0].addMessageCode(UNREGISTERED);
                return mrs;
            }
        });
    }

    /** a process of its own: the centre started and used as the platform does, then destroyed as its shutdown does */
    public static void main(String[] args) throws Exception {
        start();
        MessageCenter.getInstance().sendMessage(message(SystemMessageCode.COMMAND_MODIFY_USER, "user 8"));
        if (null == RECEIVED.poll(10, TimeUnit.SECONDS)) {
            System.exit(2);
        }
        MessageCenter.getInstance().destroy();
    }

    private static MessageUnit message(long code, String payload) {
        MessageUnit mu = new MessageUnit();
        mu.setCmdcode(code);
        mu.setMt(MessageTopic.COMMAND);
        mu.setObj(payload);
        mu.setSourceAppName("test");
        return mu;
    }

    @Test
    public void publishedMessageReachesItsSubscriber() throws Exception {
        assertTrue(MessageCenter.isSuccessful());
        // a code that is not registered is refused, even with a subscriber
        MessageCenter.getInstance().sendMessage("test", message(UNREGISTERED, "refused"), MessageTopic.COMMAND);
        // a registered code that nobody here subscribes to is not delivered to this subscriber
        MessageCenter.getInstance().sendMessage(message(SystemMessageCode.COMMAND_DELETE_USER, "other"));
        MessageCenter.getInstance().sendMessage(message(SystemMessageCode.COMMAND_MODIFY_USER, "user 7"));
        MessageUnit got = RECEIVED.poll(10, TimeUnit.SECONDS);
        assertEquals("user 7", got.getObj());
        assertEquals(SystemMessageCode.COMMAND_MODIFY_USER, got.getCmdcode());
        assertNull(RECEIVED.poll(1, TimeUnit.SECONDS));
    }

    /**
     * A message is read back only with the classes that messages carry (a user's map of object ids,
     * as the user notices send it); one holding another class is dropped.
     */
    @Test
    public void messageHoldingAnotherClassIsDropped() throws Exception {
        MessageUnit other = message(SystemMessageCode.COMMAND_MODIFY_USER, null);
        other.setObj(new File("x"));
        MessageCenter.getInstance().sendMessage(other);
        HashMap<Long, Set<Long>> user = new HashMap<Long, Set<Long>>();
        user.put(7L, Collections.singleton(3L));
        MessageUnit notice = message(SystemMessageCode.COMMAND_MODIFY_USER, null);
        notice.setObj(user);
        MessageCenter.getInstance().sendMessage(notice);
        assertEquals(user, RECEIVED.poll(10, TimeUnit.SECONDS).getObj());
        assertNull(RECEIVED.poll(1, TimeUnit.SECONDS));
    }

    /** once the centre is destroyed no thread of it is left, so the process that used it ends */
    @Test
    public void destroyedCentreLeavesNoThreadBehind() throws Exception {
        Path settings = Files.createTempDirectory("jms");
        try (ServerSocket socket = new ServerSocket(0)) {
            Files.write(settings.resolve("lego.properties"), ("jms.server=tcp://127.0.0.1:" + socket.getLocalPort())
                .getBytes(StandardCharsets.UTF_8));
        }
        Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", settings
            + File.pathSeparator + System.getProperty("java.class.path"), MessageCenterTest.class.getName()).inheritIO()
            .start();
        try {
            assertTrue("the process ends", child.waitFor(60, TimeUnit.SECONDS));
            assertEquals(0, child.exitValue());
        } finally {
            child.destroyForcibly();
        }
    }
}
