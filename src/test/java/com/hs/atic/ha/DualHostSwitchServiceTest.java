package com.hs.atic.ha;

import static org.junit.Assert.assertEquals;

import com.ha.atic.ha.util.CollectorIpThread;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DualHostSwitchService;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.web.WebPlatform;
import com.huawei.atic.device.model.Collector;

import java.rmi.registry.LocateRegistry;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * DualHostSwitchService as the HA daemon calls it after a switch: on the platform's RMI registry
 * (port 11098, TLS), with the previous and the current active server's address; the collector
 * records follow the active server.
 */
public class DualHostSwitchServiceTest {
    private static final String PRE = "127.0.0.51";

    private static final String CUR = "127.0.0.52";

    private ICommonDao dao;

    @Before
    public void setUp() throws Exception {
        dao = WebPlatform.get().bean("commonDao", ICommonDao.class);
        tearDown();
    }

    @After
    public void tearDown() {
        dao.deleteAll(collectors());
    }

    private List<Collector> collectors() {
        return dao.find("from Collector where ipAddress in (?, ?)", PRE, CUR);
    }

    private void collector(String name, String ip) {
        Collector collector = new Collector();
        collector.setName(name);
        collector.setCollectorName(name);
        collector.setIpAddress(ip);
        dao.save(collector);
    }

    private static DualHostSwitchService service() throws Exception {
        return (DualHostSwitchService) LocateRegistry.getRegistry("127.0.0.1", 11098, new ClientSocketFactory(true))
            .lookup("DualHostSwitchService");
    }

    @Test
    public void collectorOfThePreviousActiveServerMovesToTheCurrentOne() throws Exception {
        collector("c1", PRE);
        service().modifyOnPassive(PRE, CUR);
        List<Collector> after = collectors();
        assertEquals(1, after.size());
        assertEquals(CUR, after.get(0).getIpAddress());
        assertEquals("c1", after.get(0).getCollectorName());
    }

    @Test
    public void recordsOfBothServersWithoutDevicesKeepTheCurrentOne() throws Exception {
        collector("c1", PRE);
        collector("c2", CUR);
        service().modifyOnPassive(PRE, CUR);
        List<Collector> after = collectors();
        assertEquals(1, after.size());
        assertEquals("c2", after.get(0).getCollectorName());
        assertEquals(CUR, after.get(0).getIpAddress());
    }

    @Test
    public void sameAddressChangesNothing() throws Exception {
        collector("c1", PRE);
        service().modifyOnPassive(PRE, PRE);
        assertEquals(PRE, collectors().get(0).getIpAddress());
    }

    /** a switch back after the redeploy thread of the first switch has ended */
    @Test
    public void switchAfterTheRedeployThreadEndedMovesTheCollector() throws Exception {
        collector("c1", PRE);
        service().modifyOnPassive(PRE, CUR);
        CollectorIpThread ended = CollectorIpThread.getInstance(null);
        ended.setIsActive(false);
        ended.interrupt();
        ended.join(10000);
        service().modifyOnPassive(CUR, PRE);
        assertEquals(PRE, collectors().get(0).getIpAddress());
    }
}
