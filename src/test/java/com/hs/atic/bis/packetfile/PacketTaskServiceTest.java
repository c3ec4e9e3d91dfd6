package com.hs.atic.bis.packetfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.web.WebPlatform;
import com.huawei.atic.policy.third.service.IPacketTaskService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The capture tasks as the zone screens use them (packetTaskService): saved, found by zone, id and
 * device, paged with filters, and started only through a collector.
 */
public class PacketTaskServiceTest {
    private IPacketTaskService service;

    @Before
    public void setUp() throws Exception {
        WebPlatform web = WebPlatform.get();
        service = web.bean("packetTaskService", IPacketTaskService.class);
        new JdbcTemplate(web.bean("dataSource", DataSource.class)).update("delete from PacketTask");
    }

    private PacketTaskForm task(String name, long deviceId, long zoneId) {
        PacketTaskForm form = new PacketTaskForm();
        form.setPcapTaskName(name);
        form.setPcapTaskState(0);
        form.setPcapDeviceId(deviceId);
        form.setPcapType(2);
        form.setZoneId(zoneId);
        form.setPcapNumber(1000);
        service.deployPacketTask(form, null);
        return form;
    }

    @Test
    public void tasksSavedAndFound() {
        PacketTaskForm first = task("ZoneAttack_dev1_1", 11L, 7L);
        task("ZoneAttack_dev2_1", 12L, 7L);
        task("Other", 12L, 8L);
        assertEquals(2, service.getAllByZoneId(7L).size());
        assertEquals("ZoneAttack_dev1_1", service.findById(first.getId()).getPcapTaskName());
        assertNull(service.findById(first.getId() + 100));
        assertEquals(Arrays.asList(11L, 12L), service.getAllDeployDevice());

        Map<String, String> query = new HashMap<String, String>();
        query.put("pcapDeviceId", "12");
        query.put("taskName", "zoneattack");
        Paging page = service.queryByPage(query, 0, 10);
        assertEquals(1, page.getCount());
        assertEquals("ZoneAttack_dev2_1", ((PacketTaskForm) page.getData().get(0)).getPcapTaskName());
    }

    @Test
    public void taskStartsOnlyThroughItsCollector() {
        PacketTaskForm form = task("ZoneAttack_dev1_2", 11L, 9L);
        BatchOperation op = new BatchOperation();
        op.setTargetId(form.getId());
        BatchOperationResult result = service.batchStartPacketTask(Collections.singletonList(op));
        assertEquals(1, result.getFailCount());
        assertEquals("no collector", 570501L, result.getResult().get(0).getErrorCode());
        assertEquals(0, service.getZoneCaputreStauts(9L));
        assertFalse(service.hasStartPacketTaskList(Arrays.asList(9L, 10L)));
        assertTrue(service.queryByPage(new HashMap<String, String>(), 0, 10).getCount() > 0);
    }
}
