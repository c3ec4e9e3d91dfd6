package com.hs.atic.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.web.WebPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The home-page dashboard in Tomcat as a browser uses it: portlets added, shown on the portal, laid
 * out, refused twice, deleted, and removed with their zone.
 */
public class HomePageWebTest {
    private static final String ACTIONS = "/atic/homepage/";

    private static long userId(JdbcTemplate db) {
        return db.queryForObject("select user_id from t_user where user_name = 'admin'", Long.class);
    }

    @Test
    public void alarmPortletAddedShownLaidOutAndDeleted() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        db.update("delete from t_atic_homepage_entity where flow_type = 3 and flow_unit = 4");
        String token = "&cfNameHF=" + browser.token;

        String answer = browser.post(ACTIONS + "addHomePageEntity.do",
                "flowTypeValue=3&directionValue=1&alarmType=1&severity=4" + token, null);
        assertEquals(answer, 200, browser.status);
        assertEquals("success", answer);
        Map<String, Object> row = db.queryForMap(
                "select e.id, p.id portal from t_atic_homepage_entity e join t_atic_homepage_portal p"
                        + " on p.home_page_entity_id = e.id where e.flow_type = 3 and e.flow_unit = 4 and e.user_id = ?",
                userId(db));
        long entityId = ((Number) row.get("id")).longValue();
        long portalId = ((Number) row.get("portal")).longValue();

        // the same portlet again is refused and not stored
        browser.post(ACTIONS + "addHomePageEntity.do", "flowTypeValue=3&directionValue=1&alarmType=1&severity=4" + token,
                null);
        assertNotEquals(200, browser.status);
        assertEquals(Integer.valueOf(1), db.queryForObject(
                "select count(*) from t_atic_homepage_entity where flow_type = 3 and flow_unit = 4", Integer.class));

        String portal = browser.get(ACTIONS + "showHomePage.do?cfNameHF=" + browser.token);
        assertEquals(200, browser.status);
        assertTrue(portal, portal.contains("showHomePageReport.do?homePageEntityId=" + entityId + "&amp;flowType4Interval=3"));

        assertEquals("success", browser.post(ACTIONS + "saveHomePagePortal.do",
                "portalIds=" + portalId + "-1-2-true" + token, null));
        // a layout that is not id-x-y-collapsed with non-negative numbers is refused
        browser.post(ACTIONS + "saveHomePagePortal.do", "portalIds=" + portalId + "--1-0-false" + token, null);
        assertNotEquals(200, browser.status);
        Map<String, Object> layout = db.queryForMap("select x, y, collapsed from t_atic_homepage_portal where id = ?",
                portalId);
        assertEquals(1, ((Number) layout.get("x")).intValue());
        assertEquals(2, ((Number) layout.get("y")).intValue());
        assertEquals(Boolean.TRUE, layout.get("collapsed"));

        browser.post(ACTIONS + "deleteHomePageEntity.do",
                "ids=" + entityId + "&flowTypes=3&deviceIps=&ifNames=&zoneIds=0" + token, null);
        assertEquals(200, browser.status);
        assertEquals(Integer.valueOf(0),
                db.queryForObject("select count(*) from t_atic_homepage_entity where id = ?", Integer.class, entityId));
        assertEquals(Integer.valueOf(0), db.queryForObject(
                "select count(*) from t_atic_homepage_portal where home_page_entity_id = ?", Integer.class, entityId));
    }

    @Test
    public void deletedZoneTakesItsPortletsAlong() throws Exception {
        WebPlatform web = WebPlatform.get();
        JdbcTemplate db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
        IHomePageService service = web.bean("homePageServiceImpl", IHomePageService.class);
        HomePageEntityForm form = new HomePageEntityForm();
        form.setFlowType(3);
        form.setUserId(userId(db));
        form.setZoneId(9701L);
        form.setFlowUnit(1);
        form.setDirection(1);
        Long entityId = service.saveHomePageEntity(form);

        MessageUnit mu = new MessageUnit();
        mu.setCmdcode(7001L);
        mu.setMt(MessageTopic.DATA);
        mu.setObj(new ArrayList<Long>(Collections.singletonList(9701L)));
        mu.setSourceAppName("test");
        web.bean("messageCenter", IMessageCenter.class).sendMessage(mu);

        long end = System.currentTimeMillis() + 10000;
        int left = 1;
        while (left > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            left = db.queryForObject("select count(*) from t_atic_homepage_entity where id = ?", Integer.class,
                    entityId);
        }
        assertEquals(0, left);
        assertEquals(Integer.valueOf(0), db.queryForObject(
                "select count(*) from t_atic_homepage_portal where home_page_entity_id = ?", Integer.class, entityId));
    }
}
