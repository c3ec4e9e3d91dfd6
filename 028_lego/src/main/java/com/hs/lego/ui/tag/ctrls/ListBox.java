/*
 * Builds the parameters for a list box control on top of ListComponent's list, key, value and
 * checked-value handling. The setters store raw attribute text, and evaluateExtraParams resolves
 * it through the value stack. Attributes that are left unset get defaults there: required false,
 * validField true, isMultySelect "true". When qtipMode is unset, its default comes from per-module
 * TagConfig or else true.
 */
package com.hs.lego.ui.tag.ctrls;

import com.hs.lego.ui.tag.tools.TagConfig;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListBox extends ListComponent {

    public static final String TEMPLATE = "listbox";

    private String simpleData;
    private String required;
    private String blankText;
    private String width;
    private String height;
    private String itemsHeight;
    /**
     * Passed to the template as given, without expression evaluation; the template receives
     * nothing when left null.
     */
    private Boolean renderStar; //渲染*的标识
    private String validField;//添加校验属性select
    /**
     * Starts at "true", so the template gets "true" unless the setter supplies another value.
     */
    private String isMultySelect = "true";
    private String qtipMode;//错误提示框类型
    

    public ListBox(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    public String getQtipMode() {
        return qtipMode;
    }

    public void setQtipMode(String qtipMode) {
        this.qtipMode = qtipMode;
    }

	public String getValidField() {
		return validField;
	}
	public void setValidField(String validField) {
		this.validField = validField;
	}
	public String getIsMultySelect() {
		return isMultySelect;
	}
	public void setIsMultySelect(String isMultySelect) {
		this.isMultySelect = isMultySelect;
	}
	public Boolean getRenderStar() {
		return renderStar;
	}
	public void setRenderStar(Boolean renderStar) {
		this.renderStar = renderStar;
	}
    
	public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getBlankText() {
        return blankText;
    }

    public void setBlankText(String blankText) {
        this.blankText = blankText;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getItemsHeight() {
        return itemsHeight;
    }

    public void setItemsHeight(String itemsHeight) {
        this.itemsHeight = itemsHeight;
    }

    public String getSimpleData() {
        return simpleData;
    }

    public void setSimpleData(String simpleData) {
        this.simpleData = simpleData;
    }

    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();
        // A value starting with "[" is treated as inline data text and evaluated to a String under
        // "simpleStr", for example "[...]" stays text. Any other value is evaluated to an object,
        // such as a collection on the stack, and stored under "simpleData". The template therefore
        // gets one key or the other, never both.
        if (simpleData != null) {
        	if(simpleData.startsWith("[")){
        		addParameter("simpleStr",findString(simpleData));
        	}else{
        		addParameter("simpleData", findValue(simpleData));
        	}
        }
        // An unset required attribute becomes Boolean false rather than being omitted.
        if (required != null) {
            addParameter("required", findValue(required, Boolean.class));
        } else {
            addParameter("required", false);
        }
        if (blankText != null) {
            addParameter("blankText", findString(blankText));
        }
        // width and height are copied literally, with no findString call, so expressions in them
        // are not evaluated.
        if (width != null) {
            addParameter("width", width);
        }
        if (height != null) {
            addParameter("height", height);
        }
        if (itemsHeight != null) {
            addParameter("itemsHeight", findString(itemsHeight));
        }
        if (renderStar != null) { //渲染校验标识
            addParameter("renderStar", renderStar);
        }
        // The field has a default, but the setter can clear it to null; this branch restores
        // "true" in that case.
        if (isMultySelect != null) {
            addParameter("isMultySelect", isMultySelect);
        }else{
        	addParameter("isMultySelect", "true");
        }
        // Validation is on by default: an unset validField yields true.
        if (validField != null) {//渲染文本框校验
            addParameter("validField", findValue(validField, Boolean.class));
        } else {
            addParameter("validField", true);
        }
        // The module name is read from the request attribute "com.hs.lego.moduleName". If
        // TagConfig is loaded and has "field.qtipMode" for that module, that config value is used
        // as is. Otherwise the default is true. An explicit attribute always wins and is converted
        // to Boolean.
        if(qtipMode == null){
            String moduleName = (String)getRequest().getAttribute("com.hs.lego.moduleName");
            if( TagConfig.hasConfig() && TagConfig.getConfig(moduleName, "field.qtipMode") != null ){
                addParameter("qtipMode", TagConfig.getConfig(moduleName, "field.qtipMode"));
            }else{
                addParameter("qtipMode", true);
            }
            
        }else{
            addParameter("qtipMode", findValue(qtipMode, Boolean.class));
        }
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }
}
