package com.hs.vsm.secservice.ddos.dao;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.vsm.secservice.ddos.model.DnsDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.HttpDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.HttpsDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.IcmpDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.OtherDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.SipDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.TcpFloodDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.TopNStudyInfo;
import com.hs.vsm.secservice.ddos.model.UdpDefendPolicyInfo;
import com.hs.vsm.secservice.ddos.model.ZoneTemplateItemsInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;

import java.beans.PropertyDescriptor;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * The defence policies of a zone service or of a zone template, one row per protocol in its own
 * table (t_vsm_zone_tcpflood, ...). A service's rows carry its serviceId; a template's rows have no
 * serviceId and are listed in t_vsm_zone_template_items (templateId, type, childrenId). The owner
 * (ZoneServiceForm, ZoneTemplateForm) holds one form per protocol under the property named here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class DefendPolicyDao extends CommonDaoImpl {
    /** owner property, its form class, the entity and the template item type */
    private static final Object[][] KINDS = {
        {"tcpDefendPolicyForm", TcpDefendPolicyForm.class, TcpFloodDefendPolicyInfo.class, "TCP"},
        {"udpDefendPolicyForm", UdpDefendPolicyForm.class, UdpDefendPolicyInfo.class, "UDP"},
        {"icmpDefendPolicyForm", IcmpDefendPolicyForm.class, IcmpDefendPolicyInfo.class, "ICMP"},
        {"httpDefendPolicyForm", HttpDefendPolicyForm.class, HttpDefendPolicyInfo.class, "HTTP"},
        {"httpsDefendPolicyForm", HttpsDefendPolicyForm.class, HttpsDefendPolicyInfo.class, "HTTPS"},
        {"dnsDefendPolicyForm", DnsDefendPolicyForm.class, DnsDefendPolicyInfo.class, "DNS"},
        {"sipDefendPolicyForm", SipDefendPolicyForm.class, SipDefendPolicyInfo.class, "SIP"},
        {"otherDefendPolicyForm", OtherDefendPolicyForm.class, OtherDefendPolicyInfo.class, "OTHER"},
        {"topNStudyForm", TopNStudyForm.class, TopNStudyInfo.class, "TOPN"}};

    /**
     * Fills the owner's policy forms from the service's rows.
     */
    public void loadService(Object owner, Long serviceId) {
        for (Object[] kind : KINDS) {
            List rows = find("from " + entity(kind) + " where serviceId = ?", serviceId);
            set(owner, kind, rows.isEmpty() ? null : AticUtil.copyProperties(rows.get(0), form(kind)));
        }
    }

    /**
     * Stores the owner's policy forms as the service's rows: a form replaces the row of its protocol,
     * a protocol without a form keeps its row.
     */
    public void saveService(Object owner, Long serviceId) {
        for (Object[] kind : KINDS) {
            Object form = get(owner, kind);
            if (null == form) {
                continue;
            }
            List rows = find("from " + entity(kind) + " where serviceId = ?", serviceId);
            Object info = rows.isEmpty() ? BeanUtils.instantiateClass((Class<?>) kind[2]) : rows.get(0);
            Object id = rows.isEmpty() ? null : property(info, "id");
            BeanUtils.copyProperties(form, info);
            setProperty(info, "id", id);
            setProperty(info, "serviceId", serviceId);
            saveOrUpdate(info);
        }
    }

    public void deleteService(Long serviceId) {
        for (Object[] kind : KINDS) {
            deleteAll(find("from " + entity(kind) + " where serviceId = ?", serviceId));
        }
    }

    /**
     * Fills the owner's policy forms from the template's rows.
     */
    public void loadTemplate(Object owner, Long templateId) {
        for (Object[] kind : KINDS) {
            List rows = find("from " + entity(kind) + " where id in (select i.childrenId from ZoneTemplateItemsInfo i"
                + " where i.templateId = ? and i.type = ?)", templateId, kind[3]);
            set(owner, kind, rows.isEmpty() ? null : AticUtil.copyProperties(rows.get(0), form(kind)));
        }
    }

    /**
     * Stores the owner's policy forms as the template's rows, replacing the ones it had.
     */
    public void saveTemplate(Object owner, Long templateId) {
        deleteTemplate(templateId);
        for (Object[] kind : KINDS) {
            Object form = get(owner, kind);
            if (null == form) {
                continue;
            }
            Object info = BeanUtils.instantiateClass((Class<?>) kind[2]);
            BeanUtils.copyProperties(form, info);
            setProperty(info, "id", null);
            setProperty(info, "serviceId", null);
            Long id = (Long) save(info);
            ZoneTemplateItemsInfo item = new ZoneTemplateItemsInfo();
            item.setTemplateId(templateId);
            item.setType((String) kind[3]);
            item.setChildrenId(id);
            save(item);
        }
    }

    public void deleteTemplate(Long templateId) {
        List<ZoneTemplateItemsInfo> items = find("from ZoneTemplateItemsInfo where templateId = ?", templateId);
        for (ZoneTemplateItemsInfo item : items) {
            for (Object[] kind : KINDS) {
                if (kind[3].equals(item.getType())) {
                    deleteAll(find("from " + entity(kind) + " where id = ?", item.getChildrenId()));
                }
            }
        }
        deleteAll(items);
    }

    /**
     * Copies the policy forms of one owner to another (a template's to a service), as new rows.
     */
    public static void copyForms(Object from, Object to) {
        for (Object[] kind : KINDS) {
            Object form = get(from, kind);
            Object copy = null == form ? null : AticUtil.copyProperties(form, form(kind));
            if (null != copy) {
                setProperty(copy, "id", null);
                setProperty(copy, "serviceId", null);
            }
            set(to, kind, copy);
        }
    }

    private static String entity(Object[] kind) {
        return ((Class<?>) kind[2]).getSimpleName();
    }

    private static Object form(Object[] kind) {
        return BeanUtils.instantiateClass((Class<?>) kind[1]);
    }

    private static Object get(Object owner, Object[] kind) {
        return property(owner, (String) kind[0]);
    }

    private static void set(Object owner, Object[] kind, Object value) {
        setProperty(owner, (String) kind[0], value);
    }

    private static Object property(Object bean, String name) {
        PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(bean.getClass(), name);
        try {
            return null == pd || null == pd.getReadMethod() ? null : pd.getReadMethod().invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setProperty(Object bean, String name, Object value) {
        PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(bean.getClass(), name);
        try {
            if (null != pd && null != pd.getWriteMethod()) {
                pd.getWriteMethod().invoke(bean, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
