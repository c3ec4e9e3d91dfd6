package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.util.ContainUtil;
import org.apache.struts2.util.MakeIterator;
import org.apache.struts2.views.annotations.StrutsTagAttribute;
import org.apache.struts2.views.util.ContextUtil;

/**
 * Base for list-backed controls. It holds the options, their count, the key and value property
 * names and the selected value for the template.
 */
public class ListComponent extends SwebComponent{
	private String listKey;
    private String listValue;

    private Object list = null;
    /**
     * Indicated the size of the list
     */
    private int listSize;
	protected ListComponent(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}
	
	/**
     * Populates the select template
     */
    public void evaluateExtraParams() {
        super.evaluateExtraParams();
        //list为下拉框存储数据
        if (list instanceof Collection) {
            // A Collection is passed as is. Anything else goes through MakeIterator.convert first.
            addParameter("list", list);
        }else{
        	addParameter("list", MakeIterator.convert(list));
        }
        addParameter("listSize", listSize);
        
        //listKey 为下拉框存储值
        if(listKey != null) {
            // Stored back stripped, so a later evaluation finds no "%{" wrapper and leaves the
            // name unchanged.
            listKey = stripExpressionIfAltSyntax(listKey);
            addParameter("listKey", listKey);
        } else if (list instanceof Map) {
            // "key" and "value" are the defaults only when list is a Map, so its entries are read.
            addParameter("listKey", "key");
        }
        
        //存储文本
        if(listValue != null) {
            listValue = stripExpressionIfAltSyntax(listValue);
            addParameter("listValue", listValue);
        } else if (list instanceof Map) {
            addParameter("listValue", "value");
        }
        
        //当前选中值
        if(value!=null){
        	// checkedValue is the selection wrapped in commas at both ends, e.g. "a,b" gives
        	// ",a,b,". When a "%" is present, each piece containing "%" is evaluated and blank
        	// pieces are dropped, so "a,,%{x}" gives ",a,<value of x>,". No value gives "".
        	if ( value.contains("%") ){
        		StringBuffer tmp = new StringBuffer(",");
        		for( String s : value.split(",") ){
        			if("".equals(s.trim())) continue;
        			tmp.append(s.contains("%") ? findValue(s) : s).append(',') ;
        		}
        		addParameter("checkedValue",tmp.toString());
        	}else{
        		addParameter("checkedValue","," + value + ",");
        	}
        }else {
        	  addParameter("checkedValue","");
        }
    }
    
    public void addFocusCmp(List<String> ilist){
    	// Adds one focus id per option, numbered from 1. Id "city" with listSize 3 adds
    	// city-1-focus, city-2-focus and city-3-focus.
    	for(int i =0;i<listSize;i++){
    		ilist.add(id+"-"+(i+1)+"-focus");
    	}
    }
    
    public String stripExpressionIfAltSyntax(String expr) {
        // "%{name}" is reduced to "name" only under alt syntax. Otherwise the text is returned as
        // given.
        if (ContextUtil.isUseAltSyntax(stack.getContext())) {
            if (expr.startsWith("%{") && expr.endsWith("}")) {
                return expr.substring("%{".length(), expr.length() - 1);
            }
        }
        return expr;
    }

    public boolean contains(Object listObj, Object obj) {
        return ContainUtil.contains(listObj, obj);
    }

    protected Class<?> getValueClassType() {
        return null;
    }
    
    /**
     * @param ilist Sets the options of the select list.
     * A String is evaluated as an expression, a Collection and other iterable values
     * are used as is. If null, the "list" parameter is used instead.
     * Anything still unresolved is evaluated via its toString().
     */
    public void setList(Object ilist) {
        Object tmpList = ilist;
        if (tmpList == null) {
            tmpList = parameters.get("list");
        }
        
        if (tmpList instanceof String) {
            list = findValue((String)tmpList);
        } else if (MakeIterator.isIterable(tmpList)) {
            list = tmpList;
        }

        // Last resort when none of the branches above produced a list.
        if (list == null) {
            if (tmpList != null) {
                list = findValue(tmpList.toString());
            }
        }
        // listSize counts only a Collection, Map or array. Any other result keeps the previous
        // size, which is 0 on a fresh instance.
        if (list instanceof Collection) {
            listSize = ((Collection)list).size();
        } else if (list instanceof Map) {
            listSize = ((Map)list).size();
        } else if (list != null && list.getClass().isArray()){
            listSize = Array.getLength(list);
        }
    }
    /**
     * @param listKey The name of a property of th list objects to be used as the option key
     */
    @StrutsTagAttribute(description=" Property of list objects to get field value from")
    public void setListKey(String listKey) {
        this.listKey = listKey;
    }
    /**
     * @param listValue The name of a property of th list objects to be displayed as the content
     */
    @StrutsTagAttribute(description="Property of list objects to get field content from")
    public void setListValue(String listValue) {
        this.listValue = listValue;
    }

}
