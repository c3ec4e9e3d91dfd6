package com.hs.vsm.ddos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.web.WebPlatform;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The input checks of the DDoS policy actions (their &lt;Action&gt;-&lt;alias&gt;-validation.xml) in Tomcat: a
 * mistake that one refuses is answered with the check's message and nothing is stored. One mistake of each
 * action class.
 */
public class DdosInputChecksTest {
    private static final String INVALID = "Invalid parameter.";

    private static final String DDOS = "/vsm/policy/ddos/";

    private static final String BUSINESS = "/atic/business/";

    private WebPlatform.Browser admin;

    private JdbcTemplate db;

    @Before
    public void setUp() throws Exception {
        WebPlatform web = WebPlatform.get();
        admin = web.login();
        db = new JdbcTemplate(web.bean("dataSource", DataSource.class));
    }

    private String post(String action, String form) throws Exception {
        return admin.post(action, "cfNameHF=" + admin.token + "&" + form, null);
    }

    private int count(String sql) {
        return db.queryForObject(sql, Integer.class);
    }

    @Test
    public void templateLocationAndFilterMistakesRefused() throws Exception {
        int nameless = count("select count(*) from t_vsm_zone_template where template_name = ''");
        assertEquals(INVALID, post(DDOS + "saveTemplate.do", "zoneTemplateForm.templateName=&zoneTemplateForm.templateDesc="
            + "&zoneTemplateForm.deviceType=AntiDDoS&zoneTemplateForm.direction=1&zoneTemplateForm.protocol=DEFAULT"));
        assertEquals(nameless, count("select count(*) from t_vsm_zone_template where template_name = ''"));

        assertEquals(INVALID, post(BUSINESS + "addLocationCustom.do", "locationId=0&locationName=&ipString=198.51.100.7"));
        assertEquals(0, count("select count(*) from t_atic_location_custom where location_name = ''"));

        assertEquals("success", post(DDOS + "cleanFilterKeyList.do", ""));
        assertEquals("The entry is not valid, or its address is already covered by another entry.",
            post(DDOS + "saveFilterKey.do", "filterKeyVlue=source-ip&filterContent=999.1.1.1/32"));
        assertFalse(admin.get(DDOS + "pagingfilterKey.do?cfNameHF=" + admin.token).contains("999.1.1.1"));
        // a filter's id of 0 and the name of a filter to delete
        assertEquals(INVALID, post(DDOS + "saveFilterForDevice.do", "filterId=0&deviceType=AntiDDoS&deviceIds="));
        assertEquals(INVALID, post(DDOS + "deleteFilter.do", "deleteFilterIds=1&deleteFilterNames="));
    }

    @Test
    public void zoneMistakesRefused() throws Exception {
        assertEquals(INVALID, post(DDOS + "saveZone.do", "zoneInfoForm.zoneName=p002devs&zoneInfoForm.zoneDesc=d"
            + ZoneManageTest.ZONE.replace("deviceIds=", "deviceIds=abc")));
        assertEquals(0, count("select count(*) from t_atic_zone_info where zone_name = 'p002devs'"));
        assertEquals(INVALID, post(DDOS + "viewAllZonePolicy.do", "zoneDeployState=DONE"));
        assertEquals(INVALID, post(DDOS + "viewAllZoneServices.do", "zoneId=1&queryServiceName=a+b"));
        assertEquals(INVALID, post(DDOS + "deleteZoneTemplate.do", "deleteIds=1"));
        assertEquals(INVALID, post(DDOS + "popProgressbarWin.do", "isDeploy=true&isFullyDeploy=false&zoneCount=-1"));
        assertEquals(INVALID, post(DDOS + "exportByZone.do", "idStr=1&deviceIdStr=&exportContentStr=&exportTag=export"));
    }

    @Test
    public void baselineNpFilterAndCollectionMistakesRefused() throws Exception {
        assertEquals(INVALID, post(DDOS + "saveBaselineTask.do", "zoneId=1&baseLineStudyForm.name=p002late"
            + "&baseLineStudyForm.startMode=0&baseLineStudyForm.newEndTime=2030-01-01+99:99:00"));
        assertEquals(0, count("select count(*) from t_atic_zone_baseline_study where name = 'p002late'"));
        assertEquals(INVALID, post(DDOS + "saveZonePolicyItem.do", "serviceId=1&fieldName=synfloodAlertRate&currentValue=0"));
        assertEquals(INVALID, post("/vsm/policy/np/saveNpFilter.do", "npFilterForm.filterName=p002len"
            + "&npFilterForm.protocolType=TCP&npFilterForm.npFilterRuleForm.packetLength=1500-64&npFilterForm.filterAction=1"));
        assertEquals(0, count("select count(*) from t_vsm_npfilter where filter_name = 'p002len'"));
        assertEquals(INVALID, post(BUSINESS + "fetchCollectProgress.do", "progressId=0"));
        assertEquals(INVALID, post(BUSINESS + "delLibraryFile.do", "libIdList=1&libNameList=p002lib.exe"));
    }

    /** the NFA policy check (saveNfaPolicy's validateParam, a template's import): a threshold without its unit */
    @Test
    public void nfaThresholdWithoutUnitRefused() {
        for (String[] units : new String[][] {{null, "Kbps"}, {"pps", null}}) {
            NfaPolicyForm host = new NfaPolicyForm();
            host.setPpsThreshold(100);
            host.setPpsUnit(units[0]);
            host.setBpsThreshold(100);
            host.setBpsUnit(units[1]);
            NfaPolicyEditForm edit = new NfaPolicyEditForm();
            edit.setHostTotal(host);
            try {
                NfaCheckUtil.checkNfaPolicyThreashold(edit);
                fail();
            } catch (LegoCheckedException e) {
                assertEquals(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR, e.getErrorCode());
            }
            assertFalse(NfaCheckUtil.checkNfaParam(edit));
        }
    }

    /** the DNS query flood entry's thresholds are checked, not those of the UDP fragment flood entry */
    @Test
    public void nfaDnsQueryThresholdChecked() {
        NfaPolicyEditForm edit = new NfaPolicyEditForm();
        edit.setUdpFragmentFlood(new NfaPolicyForm());
        edit.setDnsQueryFlood(new NfaPolicyForm());
        edit.getUdpFragmentFlood().setName("Udp_Fragment_Flood");
        edit.getUdpFragmentFlood().setPpsThreshold(100);
        edit.getDnsQueryFlood().setName("Dns_Query_Flood");
        edit.getDnsQueryFlood().setPpsThreshold(0);
        for (NfaPolicyForm form : new NfaPolicyForm[] {edit.getUdpFragmentFlood(), edit.getDnsQueryFlood()}) {
            form.setPpsUnit("pps");
            form.setBpsThreshold(100);
            form.setBpsUnit("Kbps");
        }
        try {
            NfaCheckUtil.checkNfaPolicyThreashold(edit);
            fail();
        } catch (LegoCheckedException e) {
            assertEquals(ZoneConstants.PPSTHRESHOLD_MAX_VALUE, e.getErrorCode());
        }
    }
}
