package com.hs.lego.core.system.syslog.dao.impl;

import com.hs.lego.core.system.syslog.dao.IOptLogDao;
import com.hs.lego.core.system.syslog.sdk.model.OptLogMo;

import java.util.List;

import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * Operation-log rows over Hibernate.
 */
public class OptLogDaoImpl extends HibernateDaoSupport implements IOptLogDao
{
    private static final int TEN_THOUSAND = 10000;

    @Override
    public long getCurrentOptLogTotal()
    {
        return (Long) getHibernateTemplate().find("select count(*) from OptLogMo").get(0);
    }

    /**
     * With fewer rows than that, the time after the newest row.
     */
    @Override
    public long getTenThousandTime()
    {
        List<Long> times = getHibernateTemplate().execute(new HibernateCallback<List<Long>>()
        {
            @Override
            public List<Long> doInHibernate(Session session)
            {
                return session.createQuery("select o.opTime from OptLogMo o order by o.opTime asc, o.id asc", Long.class)
                        .setFirstResult(TEN_THOUSAND).setMaxResults(1).list();
            }
        });
        if (times.isEmpty())
        {
            List<?> max = getHibernateTemplate().find("select max(o.opTime) from OptLogMo o");
            return null == max.get(0) ? 0L : (Long) max.get(0) + 1;
        }
        return times.get(0);
    }

    @Override
    public void writeOptLog(OptLogMo optLogMo)
    {
        getHibernateTemplate().save(optLogMo);
    }
}
