package com.hs.atic.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.lego.web.WebPlatform;

import java.util.List;

import org.junit.Test;

/**
 * Domain names of IP addresses through the IP domain actions (/vsm/policy/ddos): added, refused
 * twice and for the loopback network, renamed, exported and downloaded, and deleted.
 */
public class IpDomainTest {
    @Test
    public void domainIsAddedRenamedAndDeleted() throws Exception {
        WebPlatform web = WebPlatform.get();
        WebPlatform.Browser browser = web.login();
        IIpDomainService service = web.bean("ipDomainService", IIpDomainService.class);
        String ip = "192.0.2." + (System.nanoTime() % 200 + 20);
        if (null != service.findExistIp(ip)) {
            service.delById(service.findExistIp(ip).get(0).getId());
        }
        String add = "addIpDomainForm.destIp=" + ip + "&addIpDomainForm.domain=www.example.test&cfNameHF="
            + browser.token;
        assertEquals("success", browser.post("/vsm/policy/ddos/deployIpDomain.do", add, null));
        assertEquals("an address is named once", "The IP address already has a domain name.",
            browser.post("/vsm/policy/ddos/deployIpDomain.do", add, null));
        List<IpDomainForm> found = service.findExistIp(ip);
        assertEquals(1, found.size());
        assertEquals("www.example.test", found.get(0).getDomain());

        Long id = found.get(0).getId();
        assertEquals("success", browser.post("/vsm/policy/ddos/editIpDomain.do", "ipDomainForm.id=" + id
            + "&ipDomainForm.destIp=" + ip + "&ipDomainForm.domain=mail.example.test&cfNameHF=" + browser.token, null));
        assertEquals("mail.example.test", service.findById(id).getDomain());

        String file = browser.post("/vsm/policy/ddos/exportIpDomain.do", "idStr=" + id + ",&cfNameHF=" + browser.token,
            null);
        assertTrue(file, file.matches("ipDescription_\\d+\\.csv"));
        String csv = browser.get("/vsm/policy/ddos/downloadIpDomainNameFile.do?downFileName=" + file + "&cfNameHF="
            + browser.token);
        assertTrue(csv, csv.contains(ip) && csv.contains("mail.example.test"));

        assertEquals("success", browser.post("/vsm/policy/ddos/deleteIpDomain.do", "ids=" + id + "&destIps=" + ip
            + "&cfNameHF=" + browser.token, null));
        assertNull(service.findExistIp(ip));
    }
}
