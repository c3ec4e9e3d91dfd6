/*
 * Static helpers that load a report's POJO class from that report's plugin directory and describe
 * its declared fields as FieldInfo entries, turning primitive type names into their wrapper class
 * names. getFieldInfoMap also checks the report table's columns so that formatted columns are
 * typed as String. getDataSourceFieldInfoMap uses that reflection path for java data sources and
 * the configured field list for any other kind.
 */
package com.security.ireport.engine.dataset;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.definition.IRColumn;
import com.security.ireport.engine.definition.IRDataSource;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.util.HotSwapClassLoader;
import com.security.ireport.util.IReportUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * ClassName: PojoFieldAnalyse
 *
 */
public abstract class PojoFieldAnalyse {
    /**
     * LOG.
     */
    private static final Log LOG = LogFactory
            .getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 解析pojo对象字段信息.
     * 
     * @param reportId
     *            String
     * @param pojo
     *            String
     * @return List<FieldInfo>
     */
    public static List<FieldInfo> getFieldInfo(String reportId, String pojo) {
        List<FieldInfo> fieldInfoList = new ArrayList<FieldInfo>();

        // The report directory is the plugin path with reportId appended directly, and the class
        // file sits in it under the simple class name. The class itself is loaded by its full pojo
        // name.
        String filePath = IReportUtil.getPluginPath() + reportId;
        String simpleClsName = IReportUtil.getSimpleClassName(pojo);
        String path = filePath + "/" + simpleClsName + ".class";

        try {
            // 加载class
            Class<?> pojoClass = HotSwapClassLoader.getInstance().load(pojo,
                    path);
            Field[] fields = pojoClass.getDeclaredFields();
            for (Field field : fields) {
                FieldInfo info = new FieldInfo();
				info.setFieldName(field.getName());
                // Field types are full class names with primitives boxed, so int becomes
                // java.lang.Integer. Failures are logged, and the list collected so far is
                // returned.
                info.setFieldType(getFieldType(field.getType().getName()));
				
                fieldInfoList.add(info);
            }
        } catch (ClassNotFoundException e) {
            LOG.error("load class failed.", e);
        } catch (RuntimeException e) {
            LOG.error("load class failed.", e);
        }

        return fieldInfoList;
    }
	
	public static Map<String, FieldInfo> getFieldInfoMap(String reportId, String pojo, IRTable table) {
        Map<String, FieldInfo> fieldInfoMap = new HashMap<String, FieldInfo>();;

        String filePath = IReportUtil.getPluginPath() + reportId;
        String simpleClsName = IReportUtil.getSimpleClassName(pojo);
        String path = filePath + "/" + simpleClsName + ".class";

        try {
            // 加载class
            Class<?> pojoClass = HotSwapClassLoader.getInstance().load(pojo,
                    path);
            Field[] fields = pojoClass.getDeclaredFields();
            for (Field field : fields) {
                FieldInfo info = new FieldInfo();
				info.setFieldName(field.getName());
				info.setFieldType(getFieldType(field.getType().getName()));
				info.setFieldType(java.lang.String.class.getName());
                // The final type is String when the table column for this field has a non-empty
                // format type. Otherwise it is the boxed declared type, which also applies to
                // fields with no matching column.
                String findFormatType = findFormatType(table, field.getName());
				if(null!=findFormatType && !findFormatType.isEmpty()){
					info.setFieldType(String.class.getName());
				} else {
					info.setFieldType(getFieldType(field.getType().getName()));
				}
				// Keyed by field name, so each declared field appears once.
				fieldInfoMap.put(info.getFieldName(), info);
            }
        } catch (ClassNotFoundException e) {
            LOG.error("load class failed.", e);
        } catch (RuntimeException e) {
            LOG.error("load class failed.", e);
        }

        return fieldInfoMap;
    }
	
	private static String findFormatType(IRTable table, String filedName) {
		// Returns the format type of the first column whose field equals filedName, or null when
		// none matches. Every column before the match must have a non-null field, and table must
		// have a column list.
		Iterator<IRColumn> itColumn = table.getIRColumnList().iterator();
		IRColumn next = null;
		while (itColumn.hasNext()) {
			next = itColumn.next();
			if(next.getField().equals(filedName))
				return next.getFormatType();
		}
		return null;
	}
	
	public static Map<String, FieldInfo> getDataSourceFieldInfoMap(IReport report, IRTable table) {
        String iRTableDataSource = table.getDataSource();
		Map<String, FieldInfo> fieldInfoMap = new HashMap<String, FieldInfo>();
		// The table's data source name must exist in the report's map, because dsConfig is used
		// without a null check. The type test trims and ignores case, so " Java " counts as java.
		IRDataSource dsConfig = report.getIRDataSourceMap().get(iRTableDataSource);
		if(dsConfig.getType().trim().equalsIgnoreCase("java")) {
			fieldInfoMap = PojoFieldAnalyse.getFieldInfoMap(report.getId(), dsConfig.getPojo(), table);
		} else {
			// Non-java sources take names and sections from the configured field list and type
			// every field as String.
			List<FieldInfo> fieldList = dsConfig.getFieldList().getFieldList();
			for (FieldInfo fieldInfo : fieldList) {
				FieldInfo newItem = new FieldInfo();
				newItem.setFieldName(fieldInfo.getFieldName());
				newItem.setSection(fieldInfo.getSection());
				newItem.setFieldType(java.lang.String.class.getName());
				fieldInfoMap.put(fieldInfo.getFieldName(), newItem);
			}
		}
        return fieldInfoMap;
    }

    /**
     * @return String
     */
    public static String getFieldType(String type) {
        String javaType = type;
        // Only these seven primitives are mapped. Any other name, such as byte or
        // java.lang.String, is returned unchanged.
        if ("int".equals(type)) {
            javaType = "java.lang.Integer";
        } else if ("long".equals(type)) {
            javaType = "java.lang.Long";
        } else if ("boolean".equals(type)) {
            javaType = "java.lang.Boolean";
        } else if ("short".equals(type)) {
            javaType = "java.lang.Short";
        } else if ("char".equals(type)) {
            javaType = "java.lang.Character";
        } else if ("float".equals(type)) {
            javaType = "java.lang.Float";
        } else if ("double".equals(type)) {
            javaType = "java.lang.Double";
        }
        return javaType;
    }
}
