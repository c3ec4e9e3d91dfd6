package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.lego.web.WebPlatform;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The policy pages of a zone and of the module, precompiled or plain views: each is rendered by its
 * action with the zone's data and names the actions it calls.
 */
public class ZonePagesTest {
    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    private long zone;

    @Before
    public void setUp() throws Exception {
        WebPlatform web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        clean();
        zone = ZoneManageTest.createZone(admin, db, "p002pages", "203.0.113.0/24");
    }

    @After
    public void clean() {
        for (Long id : db.queryForList("select zone_id from t_atic_zone_info where zone_name like 'p002%'", Long.class)) {
            ZoneManageTest.deleteZone(db, id);
        }
    }

    private String page(String path, String marker) throws Exception {
        String body = admin.get(path + (path.contains("?") ? "&" : "?") + "cfNameHF=" + admin.token);
        assertEquals(path, 200, admin.status);
        assertFalse(path + ": " + body, body.contains("<!--exceptionpage"));
        assertTrue(path + " names " + marker, body.contains(marker));
        return body;
    }

    @Test
    public void zonePagesRendered() throws Exception {
        page("/vsm/policy/ddos/viewAllZoneServices.do?zoneId=" + zone + "&direction=1", "deleteZoneServices.do");
        page("/vsm/policy/ddos/viewOutboundZoneServices.do?zoneId=" + zone, "deleteZoneServices.do");
        page("/vsm/policy/ddos/viewPagingZoneIp.do?zoneId=" + zone, "203.0.113.0");
        page("/vsm/policy/ddos/addZoneDivert.do?zoneId=" + zone, "addZoneSplitedIp.do");
        page("/vsm/policy/ddos/editZone.do?zoneId=" + zone, "saveZone.do");
        page("/vsm/policy/ddos/viewServZonePolicy.do?zoneId=" + zone, "viewAllZoneServices.do");
        page("/vsm/policy/ddos/viewOutboundZonePolicy.do?zoneId=" + zone, "viewOutboundZoneServices.do");
        page("/vsm/policy/ddos/showZoneBlackList.do?zoneId=" + zone, "deleteAllZoneBlackList.do");
        page("/vsm/policy/ddos/addZoneWhiteList.do?zoneId=" + zone, "saveZoneWhiteList.do");
        page("/vsm/policy/ddos/viewModifyDetail.do?zoneId=" + zone, "modifyDetailList");
        page("/vsm/policy/ddos/viewDeployFailedReason.do?zoneId=" + zone, "deployFailedList");
        page("/vsm/policy/ddos/splitIp.do?zoneId=" + zone, "saveZoneSplitedIp.do");
        page("/vsm/policy/ddos/selectExportContent.do?idStr=" + zone, "showProgressExportPolicy.do");
    }

    @Test
    public void modulePagesRendered() throws Exception {
        page("/vsm/policy/ddos/showImportZone.do", "showProgressImportPolicy.do");
        page("/vsm/policy/np/viewFilterTab.do", "viewNpFilterTemplate.do");
        page("/vsm/policy/np/viewNpFilterTemplate.do", "openCreateNpFilter.do");
        page("/vsm/policy/ddos/addBaselineTask.do", "saveBaselineTask.do");
        String devices = page("/vsm/policy/ddos/addDeviceForGlo.do", "saveFilterForDevice.do");
        // a device of status 1 added in the browser is titled online, as the listed ones are
        assertTrue(devices, devices.matches("(?s).*status == 1\\)\\s*\\{\\s*status = '[^;]*normal\\.gif[^;]*;\\s*stateTtitle = 'Online'.*"));
        page("/vsm/policy/ddos/policyApply.do", "deleteZone.do");
        page("/vsm/policy/ddos/addZone.do", "addZoneDevice.do");
        page("/vsm/policy/ddos/addZonePortMapping.do", "saveZonePortMapping.do");
        page("/vsm/policy/ddos/quickStart.do", "addZone.do");
        page("/vsm/policy/ddos/configPrep.do", "viewAllZoneTemplate.do");
        page("/vsm/policy/ddos/viewAllZoneTemplate.do", "deleteZoneTemplate.do");
        page("/vsm/policy/ddos/templateRelatedZones.do?templateId=1&deviceType=AntiDDoS", "saveTemplateForZone.do");
        page("/vsm/policy/ddos/toExportZoneTemplate.do", "viewAllZoneTemplate.do");
        page("/vsm/policy/ddos/popProgressbarWin.do?isDeploy=false&isFullyDeploy=false&selectedZoneIds=1", "doUnDeploy.do");
        page("/vsm/policy/ddos/showProgressExportPolicy.do?exportTag=exportAll", "exportByZone.do");
    }
}
