/*
 * Data access for the device type catalog, built on HibernateTemplate: main and sub type tables,
 * DeviceTypeRelation rows that pair a parent type with a child type, and TopoObject devices tagged
 * with both. Registration upserts a relation keyed by child type, and on insert it also records
 * both names in the main and sub type tables. The tree builders load every relation and group sub
 * type nodes under one node per main type. They attach top-level devices to each sub type,
 * optionally limited to a user's domain through the ResourceConstDefine subquery, and then prune
 * empty nodes. Count methods issue one count query per relation, and native deletes run through
 * updateBySql and its callback.
 */
package com.hs.lego.cbb.resource.dao;

import com.hs.lego.cbb.resource.common.ResourceConstDefine;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.MainDeviceType;
import com.hs.lego.cbb.resource.sdk.model.MainDeviceTypeState;
import com.hs.lego.cbb.resource.sdk.model.SubDeviceType;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.tree.DataElement;
import com.hs.lego.core.sdk.util.tree.RootDataElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 设备类型信息Dao.
 */
public class DeviceTypeInfoDao extends HibernateDaoSupport
{
    public static final String MAINDEVICETYPENAME = "T_maindevicetype";

    public static final String SUBDEVICETYPENAME = "T_subdevicetype";

    public static final String OBJNAMEOFDEVICE = "TopoObject";

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    /**
     * 所属组为Zero的表明为节点
     */
    private static final int TOPO_TYPE_NODE = 0;
    /**
     * 组的ID为3
     */
    private static final int TOPO_TYPE_GROUP = 3;
    
    /**
     * @param factory session
     */
    public DeviceTypeInfoDao(SessionFactory factory)
    {
        // HibernateDaoSupport builds its template from this factory. The no-arg constructor leaves
        // the factory to a later setter, and getHibernateTemplate returns null until that setter
        // runs.
        this.setSessionFactory(factory);
    }

    public DeviceTypeInfoDao()
    {

    }

    /**
     * @param mainDevTypList List
     */
    public void addDeviceMainTypeList(List<String> mainDevTypList)
    {
        // Each name goes through save, which treats the entity as new, whereas addDevMainType and
        // the sub type methods use saveOrUpdate.
        for (String devType : mainDevTypList)
        {
            MainDeviceType devTypeNode = new MainDeviceType(devType);
            this.getHibernateTemplate().save(devTypeNode);
        }
    }

    /**
     * @param devType String
     */
    public void addDevMainType(String devType)
    {
        MainDeviceType devTypeNode = new MainDeviceType(devType);
        this.getHibernateTemplate().saveOrUpdate(devTypeNode);
    }

    /**
     * @param devType String
     */
    public void addDevSubType(String devType)
    {
        SubDeviceType devTypeNode = new SubDeviceType(devType);
        super.getHibernateTemplate().saveOrUpdate(devTypeNode);
    }

    /**
     * @param tableName tableName
     */
    public void deleteAll(String tableName)
    {
        // Only names made solely of letters, digits, '_' and '|' pass. Null, empty or any other
        // text does nothing, silently: "T_maindevicetype" is deleted from, "T x" is ignored.
        if (this.checkParams(tableName))
        {
            StringBuilder sb = new StringBuilder();
            sb.append("delete from ").append(tableName);
            // The statement runs as native SQL through updateBySql, so tableName must be a
            // database table name, not an entity name.
            updateBySql(sb.toString());
        }
    }

    /**
     * 验证参数是否合法
     * 
     * @param name between
     * @return true false
     */
    private boolean checkParams(String name)
    {
        if (null != name)
        {
            // Inside the brackets '|' is a literal character, not alternation, so "a|b" also
            // matches; '+' rejects the empty string.
            String regular = "^[A-Za-z0-9|_]+$";
            if (Pattern.matches(regular, name))
            {
                return true;
            }

        }
        return false;
    }

    /**
     * @param subDevTypList List
     */
    public void addDeviceSubTypeLise(List<String> subDevTypList)
    {
        for (String devType : subDevTypList)
        {
            SubDeviceType devTypeNode = new SubDeviceType(devType);
            this.getHibernateTemplate().saveOrUpdate(devTypeNode);
        }
    }

    /**
     * @param deviceId Long
     * @param mainType String
     * @param subType String
     */
    public void setDeviceType(Long deviceId, String mainType, String subType)
    {
    	// get returns null when no row has this id, so an unknown device is skipped without error.
    	TopoObject device = getHibernateTemplate().get(TopoObject.class, deviceId);
        if (device != null)
        {
            device.setMainType(mainType);
            device.setSubType(subType);
            this.getHibernateTemplate().saveOrUpdate(device);
        }
    }

    /**
     * @return List
     */
    public List<MainDeviceTypeState> getDeviceStateInfo()
    {

        // One count query runs per main type row, so the number of queries grows with the size of
        // the main type table.
        List<MainDeviceType> results = getHibernateTemplate().loadAll(MainDeviceType.class);

        List<MainDeviceTypeState> states = new ArrayList<MainDeviceTypeState>();
        for (MainDeviceType mainType : results)
        {
        	String hsql = "select count(*) from  TopoObject d where d.mainType=?";
            // count(*) yields exactly one row, so get(0) is always present; a type with no devices
            // gives 0.
            Long count = (Long) (this.getHibernateTemplate().find(hsql, new Object[]
            { mainType.getName() }).get(0));
            MainDeviceTypeState state = new MainDeviceTypeState();
            state.setMainDeviceTypeName(mainType.getName());
            state.setDeviceCount(count);
            states.add(state);
        }
        return states;
    }

    /**
     * @param mainDevType String
     * @return List
     */
    public List<TopoObject> getDevLisetByMainType(String mainDevType)
    {
    	String hsql = "from TopoObject d where d.mainType=?";
        return (List) this.getHibernateTemplate().find(hsql, new Object[]
        { mainDevType });

    }

    /**
     * @return List
     */
    public List<TopoObject> getAllDevice()
    {
    	String hsql = "from TopoObject";
        // The empty parameter array matches the query having no placeholders; every TopoObject is
        // returned.
        return (List) this.getHibernateTemplate().find(hsql, new Object[]
        {});

    }

    /**
     * @param devMainType String
     * @return List
     */
    public List<String> getDevSubTypesByMainType(String devMainType)
    {
        String hsql = "select r.childType from DeviceTypeRelation r where r.parentType=?";
        return (List) this.getHibernateTemplate().find(hsql, new Object[]
        { devMainType });

    }

    /**
     * @param mainDevType String
     * @param subDevType String
     * @return Long
     */
    public Long getDeviceRelationId(String mainDevType, String subDevType)
    {
        // Several relations may share the same parent and child; only the first returned id is
        // used, and null means no match.
        List<Long> result = (List) this.getHibernateTemplate().find(
                "select r.id from DeviceTypeRelation r where r.parentType=? and r.childType=?",
                new Object[]
                { mainDevType, subDevType });
        if (result != null && !result.isEmpty())
        {
            return result.get(0);
        }
        return null;
    }

    /**
     * Build long type total count.
     * @param hql HQL
     * @return total count
     */
    public long getTotalCount(String hql)
    {
        // The HQL must return a Long in its first row, as a count query does; an empty result
        // makes next() throw NoSuchElementException.
        return (Long) super.getHibernateTemplate().find(hql).listIterator().next();
    }

    /**
     * 注册设备分类定义.
     * @param deviceTypeDef 设备INFO
     * @return true/false true：成功
     *              false：分类ID为空
     */
    public Boolean registerDeviceType(DeviceTypeRelation deviceTypeDef) {
    	String childType = deviceTypeDef.getChildType();
    	// childType is the lookup key for the upsert, so a null child type returns false without
    	// touching the database.
    	if (childType != null) {
    		//查询数据库中分类ID是否存在;
           List<?> results = getHibernateTemplate().find("from DeviceTypeRelation t where t.childType=?", new Object[]{childType});
           if(null != results && ! results.isEmpty()) {
	    	   // If several relations share this child type, only the first one found is updated.
	    	   // Every field except the id is overwritten from the argument.
	    	   DeviceTypeRelation deviceTypeRelation = (DeviceTypeRelation)results.get(0);
	           //分类ID存在,修改.
	           deviceTypeRelation.setChildType(childType);
	           deviceTypeRelation.setDescription(deviceTypeDef.getDescription()); // 描述
	           deviceTypeRelation.setManufacturer(deviceTypeDef.getManufacturer()); // 制造商
	           deviceTypeRelation.setPageUrl(deviceTypeDef.getPageUrl());
	           deviceTypeRelation.setParentType(deviceTypeDef.getParentType());
	           deviceTypeRelation.setRelationSysOid(deviceTypeDef.getRelationSysOid());
	           getHibernateTemplate().update(deviceTypeRelation);
           } else {
	    	  //分类ID不存在,增加.
        	   getHibernateTemplate().save(deviceTypeDef);
               addDevMainType(deviceTypeDef.getParentType()); //同时将类型加入主类型表；
               addDevSubType(deviceTypeDef.getChildType()); //同时将类型加入子类型表；
           }
           return true;
    	}
    	return false;
    }
    
    /**
     * 获取分类树根节点,分类子节点不包括分类下的设备(不作权限过滤)
     * @return rootNode
     */
    public RootDataElement getDeviceTypeTreeWithoutDev(Boolean hiddenTypeWithoutChild) {
    	// A null userId leaves out the user-domain filter in addDeviceList, so every top-level
    	// device is considered.
    	return getDeviceTypeTreeBase(null, hiddenTypeWithoutChild, false);
    }
    
    /**
     * 获取分类树根节点,分类子节点包括分类下的所有设备(作权限过滤)
     * @param userId Long
     * @param hiddenTypeWithoutChild Boolean
     * @return rootNode
     */
    public RootDataElement getDeviceTypeTree(Long userId, Boolean hiddenTypeWithoutChild) {
    	return getDeviceTypeTreeBase(userId, hiddenTypeWithoutChild, true);
    }
    
    /**
     * 获取分类树根节点,分类子节点包括分类下的所有在线设备(作权限过滤)
     * @param userId Long
     * @param hiddenTypeWithoutChild Boolean
     * @return rootNode
     */
    public RootDataElement getOnlineDeviceTypeTree(Long userId, Boolean hiddenTypeWithoutChild) {
    	return getOnlineDeviceTypeTreeBase(userId, hiddenTypeWithoutChild, true);
    }
    
    /**
     * 获取分类树根节点,分类子节点不包括分类下的所有设备(作权限过滤)
     * @param userId user id
     * @param hiddenTypeWithoutChild hidden
     * @return rootNode
     */
    public RootDataElement getDeviceTypeTreeWithoutDev(Long userId, Boolean hiddenTypeWithoutChild) {
    	return getDeviceTypeTreeBase(userId, hiddenTypeWithoutChild, false);
    }
    
    /**
     *获取设备分类树
     * @param userId Long
     * @param hiddenTypeWithoutChild Boolean
     * @param showDev showDev
     * @return RootDataElement
     */
    public RootDataElement getDeviceTypeTreeBase(Long userId, Boolean hiddenTypeWithoutChild, Boolean showDev) {
    	RootDataElement rootData = new RootDataElement();
    	// Type nodes get synthetic ids from this counter, which grows by two for each relation; a
    	// main node takes the first value only when its type first appears. For example, relations
    	// (A,x), (A,y), (B,z) give A=1, x=2, y=4, B=5, z=6.
    	Long typeId = 0L;
    	List<DeviceTypeRelation> devTypeLst = getHibernateTemplate().loadAll(DeviceTypeRelation.class);
    	Map<String, DataElement> mainTypeNode = new HashMap<String, DataElement>();
    	// The map keeps exactly one node per main type name; main nodes are added to the root in
    	// the order their types first appear in the loaded relations.
    	for (DeviceTypeRelation relation : devTypeLst) {
    		typeId++;
    		String mainType = relation.getParentType();
    		String subType = relation.getChildType();
    		DataElement mainTypeEle = mainTypeNode.get(mainType);
    		if (mainTypeEle == null) {
    			mainTypeEle = new DataElement();
        		rootData.addChildEle(mainTypeEle);
        		mainTypeEle.setDisName (mainType);
        		// Type nodes use element type 3 and device nodes use 0, and the type name doubles
        		// as the entity id.
        		mainTypeEle.setEleType(3L);
        		mainTypeEle.setEntityId(mainType);
        		mainTypeEle.setId(typeId);
        		mainTypeNode.put(mainType, mainTypeEle);
    		}
    		typeId++;
    		DataElement subTypeEle = new DataElement();
    		subTypeEle.setDisName(subType);
    		subTypeEle.setEleType(3L);
    		subTypeEle.setEntityId(subType);
    		subTypeEle.setId(typeId);
    		mainTypeEle.addChildEle(subTypeEle);
    		// Devices are always fetched, even when showDev is false, because the emptiness check
    		// below needs them; they are then stripped when showDev is false.
    		addDeviceList(mainType, subType, userId, subTypeEle);
    		// Both Boolean flags are unboxed here, so passing null throws NullPointerException.
    		if (hiddenTypeWithoutChild && subTypeEle.getChildUIElement().isEmpty()) {
    			mainTypeEle.removeChildEleUI(subTypeEle);
    		} 
    		if (!showDev) {
    			subTypeEle.removeChildEle();
    		}
    	}
    	// This pass runs only after every relation is processed, so a main type is hidden only
    	// when all of its sub types were hidden.
    	if (hiddenTypeWithoutChild) {
    		Set<Map.Entry<String, DataElement>> set = mainTypeNode.entrySet();
    		DataElement mainTypeEle;
    		for (Map.Entry<String, DataElement> temp : set) {
    			mainTypeEle = temp.getValue();
    			if (mainTypeEle.getChildUIElement().isEmpty()) {
	    			rootData.removeChildEleUI(mainTypeEle);    			
    			}
        	}
    	}
    	return rootData;        	    		
    } 
    
    /**
    *获取在线设备分类树
    * @param userId Long
    * @param hiddenTypeWithoutChild Boolean
    * @param showDev showDev
    * @return RootDataElement
    */
   public RootDataElement getOnlineDeviceTypeTreeBase(Long userId, Boolean hiddenTypeWithoutChild, Boolean showDev) {
   	// The same steps as getDeviceTypeTreeBase, except that devices come from addOnlineDeviceList;
   	// changes to either builder must be mirrored in the other.
   	RootDataElement rootData = new RootDataElement();
   	Long typeId = 0L;
   	List<DeviceTypeRelation> devTypeLst = getHibernateTemplate().loadAll(DeviceTypeRelation.class);
   	Map<String, DataElement> mainTypeNode = new HashMap<String, DataElement>();
   	for (DeviceTypeRelation relation : devTypeLst) {
   		typeId++;
   		String mainType = relation.getParentType();
   		String subType = relation.getChildType();
   		DataElement mainTypeEle = mainTypeNode.get(mainType);
   		if (mainTypeEle == null) {
   			mainTypeEle = new DataElement();
       		rootData.addChildEle(mainTypeEle);
       		mainTypeEle.setDisName (mainType);
       		mainTypeEle.setEleType(3L);
       		mainTypeEle.setEntityId(mainType);
       		mainTypeEle.setId(typeId);
       		mainTypeNode.put(mainType, mainTypeEle);
   		}
   		typeId++;
   		DataElement subTypeEle = new DataElement();
   		subTypeEle.setDisName(subType);
   		subTypeEle.setEleType(3L);
   		subTypeEle.setEntityId(subType);
   		subTypeEle.setId(typeId);
   		mainTypeEle.addChildEle(subTypeEle);
   		this.addOnlineDeviceList(mainType, subType, userId, subTypeEle);
   		if (hiddenTypeWithoutChild && subTypeEle.getChildUIElement().isEmpty()) {
   			mainTypeEle.removeChildEleUI(subTypeEle);
   		} 
   		if (!showDev) {
   			subTypeEle.removeChildEle();
   		}
   	}
   	if (hiddenTypeWithoutChild) {
   		Set<Map.Entry<String, DataElement>> set = mainTypeNode.entrySet();
   		DataElement mainTypeEle;
   		for (Map.Entry<String, DataElement> temp : set) {
   			mainTypeEle = temp.getValue();
   			if (mainTypeEle.getChildUIElement().isEmpty()) {
	    			rootData.removeChildEleUI(mainTypeEle);    			
   			}
       	}
   	}
   	return rootData;        	    		
   }

    /**
     * @param mainType String
     * @param subType String
     * @param userId Long
     * @param parentEle DataElement
     */
    protected void addDeviceList(String mainType, String subType, Long userId, DataElement parentEle) {
		StringBuilder hSqlCount = new StringBuilder();
		// The two placeholders are bound in the order mainType, subType. isTopMo limits the result
		// to top-level objects, so child objects never appear in the tree.
		hSqlCount.append("select t.moId, t.name from TopoObject t where t.mainType=?");
		hSqlCount.append(" and t.subType=?");
		// 仅获取根节点
		hSqlCount.append(" and t.isTopMo=true ");
		// With a userId, the result is limited to objects linked to that user in UserRelMoInfo; a
		// null userId applies no such filter.
		if (userId != null) {
			hSqlCount.append(" and t.moId in (");
			hSqlCount.append(ResourceConstDefine.getHQueryStringbyUserId(userId));
			hSqlCount.append(" )");
		}

		LOGGER.info("hSqlCount is : " + hSqlCount);
		Iterator<Object[]> iter = ((List) getHibernateTemplate().find(hSqlCount.toString(),
				new Object[] { mainType, subType })).iterator();
		Object[] item;
		Long moId;
		String disName;
		while (iter.hasNext()) {
			item = iter.next();
			// Rows come back as Object arrays in select order: index 0 is the Long moId and index
			// 1 is the name.
			moId = (Long) item[0];
			disName = (String) item[1];
			DataElement ele = new DataElement();
			ele.setDisName(disName);
			// Device nodes use element type 0 and the moId as their id, with its decimal text as
			// the entity id.
			ele.setEleType(0L);
			ele.setId(moId);
			ele.setEntityId(String.valueOf(moId));
			parentEle.addChildEle(ele);
		}
	}
    
    /**
     * @param mainType String
     * @param subType String
     * @param userId Long
     * @param parentEle DataElement
     */
    protected void addOnlineDeviceList(String mainType, String subType, Long userId, DataElement parentEle) {
		StringBuilder hSqlCount = new StringBuilder();
		// The inner join with ManagedObject together with the non-null status condition keeps only
		// devices that have a status value.
		hSqlCount.append("select t.moId, t.name, m.status from TopoObject t, ManagedObject m where m.moId=t.moId and t.mainType=?");
		hSqlCount.append(" and t.subType=?");
		hSqlCount.append(" and m.status is not null ");
		// 仅获取根节点
		hSqlCount.append(" and t.isTopMo = true ");
		if (userId != null) {
			hSqlCount.append(" and t.moId in (");
			hSqlCount.append(ResourceConstDefine.getHQueryStringbyUserId(userId));
			hSqlCount.append(" )");
		}

		LOGGER.info("hSqlCount is : " + hSqlCount);
		Iterator iter = getHibernateTemplate().find(hSqlCount.toString(),
				new Object[] { mainType, subType }).iterator();
		Object[] item;
		Long moId;
		String disName;
		int status;
		while (iter.hasNext()) {
			item = (Object[]) iter.next();
			moId = (Long) item[0];
			disName = (String) item[1];
			// Unboxing is safe here because the query excludes null status; a device with status
			// -2 is dropped in Java, not in the query.
			status = (Integer)item[2];
			// 跳过状态为-2的设备
			if (status == -2) continue;
			DataElement ele = new DataElement();
			ele.setDisName(disName);
			ele.setEleType(0L);
			ele.setId(moId);
			ele.setEntityId(String.valueOf(moId));
			parentEle.addChildEle(ele);
		}
	}

    /**
     * @return Map
     */
    public Map<String, Set<String>> getDeviceTypeList() {
    	// Sub types are grouped by parent type; the HashSet drops repeated child names, and
    	// neither map nor set has a defined order.
    	List<DeviceTypeRelation> devTypeLst = this.getHibernateTemplate().loadAll(DeviceTypeRelation.class);
    	Map<String, Set<String>> datas = new HashMap<String, Set<String>>();
    	for (DeviceTypeRelation relation : devTypeLst) {
    		String mainType = relation.getParentType();
    		String subType = relation.getChildType();
    		Set<String> val = datas.get(mainType);
    		if (val == null) {
    			val = new HashSet<String>();
    			datas.put(mainType, val);
    		}
    		val.add(subType);
    	}
    	return datas;
    }
    
    /**
     * @param mainDevType String
     * @param userId Long
     * @return Map
     */
    public Map<String, Long> getDeviceTypeState(String mainDevType, Long userId) {
    	// The loop walks every relation regardless of its parent type, so each sub type in the
    	// table gets a key counted under the given mainDevType; a sub type with no devices of that
    	// main type gets 0.
    	List<DeviceTypeRelation> devTypeLst = this.getHibernateTemplate().loadAll(DeviceTypeRelation.class);    	
    	Map<String, Long> stateData = new HashMap<String, Long>();
    	for (DeviceTypeRelation relation : devTypeLst) {
    		String subType = relation.getChildType();
    		getDeviceTypeState(mainDevType, subType, userId, stateData);
    	}
    	return stateData;
    }
    
    /**
     * @param mainType String
     * @param subType String
     * @param userId Long
     * @param stateData Map
     */
    protected void getDeviceTypeState(String mainType, String subType, Long userId, Map<String, Long> stateData) {
    	// Counts devices with this exact main and sub type pair; put overwrites any earlier count
    	// stored under the same sub type key.
    	StringBuilder hSqlCount = new StringBuilder();
    	hSqlCount.append("select count(*) from TopoObject t where t.mainType=?");
    	hSqlCount.append(" and t.subType=?");
    	
    	if (userId != null) {
    		hSqlCount.append(" and t.moId in (");
    		hSqlCount.append(ResourceConstDefine.getHQueryStringbyUserId(userId));
    		hSqlCount.append(" )");
    	}

    	// count(*) always returns one row, so next() always has a value.
    	Long count = (Long)getHibernateTemplate().find(hSqlCount.toString(), 
    			new Object[] {mainType, subType}).listIterator().next();
    	stateData.put(subType, count);
    }
    
    /**
     * @param userId Long
     * @return Map
     */
    public Map<String, Map<String, Long>> getDeviceTypeState(Long userId) {
    	// The result is nested as main type to sub type to count, and each relation costs one
    	// count query.
    	List<DeviceTypeRelation> devTypeLst = this.getHibernateTemplate().loadAll(DeviceTypeRelation.class);    	
    	Map<String, Map<String, Long>> datas = new HashMap<String, Map<String, Long>>();
    	Map<String, Long> stateData;
    	for (DeviceTypeRelation relation : devTypeLst) {
    		String mainType = relation.getParentType();
    		String subType = relation.getChildType();
    		stateData = datas.get(mainType);
    		if (stateData == null) {
    			stateData = new HashMap<String, Long>();
    			datas.put(mainType, stateData);
    		}
    		getDeviceTypeState(mainType, subType, userId, stateData);
    	}
    	return datas;
    }

	/**
	 * @param sql String
	 * @return the count of sql update
	 */
	public int updateBySql(String sql){
		// Returns the row count that executeUpdate reports for the native statement, run in the
		// template's session.
		return (Integer) super.getHibernateTemplate().execute(new HBNCallback(sql));
	}
	
	/**
	 * Hibernate call back.
	 */
	private static class HBNCallback implements HibernateCallback<Object> {

		/**
		 * sql.
		 */
		private String sql;
		
		/**
		 * @param s String
		 */
		public HBNCallback(String s) {
			this.sql = s;
		}
		
		@Override
		public Object doInHibernate(Session session){ 
			// createSQLQuery runs the text as native database SQL, not HQL, so table and column
			// names must be the database's own.
			return session.createSQLQuery(sql).executeUpdate(); 
		}
	}
	
}
