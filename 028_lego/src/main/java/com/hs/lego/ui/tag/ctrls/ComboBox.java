/*
 * Text field rendered as a combo box through the "combobox" template. evaluateExtraParams copies
 * the set attributes into template parameters in three groups: event handlers and the data source
 * first, data and field names in evaluateExtraParams2, then paging and key-loading options in
 * evaluateExtraParams3, which ends by working out "combNameValue". Unset attributes are mostly
 * left out; the exceptions are loadForKeyUp, which defaults to false, and combNameValue, which may
 * be derived from combName. DateField inherits all of this and adds its own parameters.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "combobox", tldTagClass="com.huasai.sweb.tag.ComboBoxTag", description = "Render a ComboBox")
public class ComboBox extends TextField {

    public static final String TEMPLATE = "combobox";

    public ComboBox(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    private String dataUrl;
    private String rawValue;
    private String combValue;
    private String combName; // 连接到的控件的名字
    private String displayField; // 显示的字段名（默认为value)
    private String valueField; // value(默认为key)
    private String oncmbselect;// 选集值后执行的方法一般和newconmbo使用
    private String oncmbchange;//改变动态选择的值
    private String onitemloaded;//当数据选择运行
    private String loadState;// 装载数据状态从外面改变数据(true为测试状态)
    private String superMenuId; //父控件ID
    private String paraName;//传值名称
    private String simpleData;// 即为key==value类型效果和loadState一样

    private String loadForKeyUp;
    private String keyLoadParas;
    private String floatUp;  //小三角上浮列表 
    
    private String dataRoot;           //配置读取数据属性的名称
    private String totalProp;          //配置读取分页信息属性的名 只要不为null就是分页
    private String itemsHeight;        //每一项的高度
    
    private String onbeforeclick;

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    protected boolean evaluateCombNameValue(){
    	return true;
    }
    
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();

        if(oncmbselect != null){
            addParameter("oncmbselect", findString(oncmbselect));
        }
        if(oncmbchange != null){
            addParameter("oncmbchange", findString(oncmbchange));
        }
        if(onitemloaded != null){
            addParameter("onitemloaded", findString(onitemloaded));
        }
        if(superMenuId != null){
            addParameter("superMenuId", findString(superMenuId));
        }
        if(paraName != null){
            addParameter("paraName", findString(paraName));
        }
        if(dataUrl != null){
            addParameter("dataUrl", findString(dataUrl));
        }

        // evaluateExtraParams3 must run after super.evaluateExtraParams, because it checks the
        // parameters map for a "combValue" entry that nothing in this class adds.
        evaluateExtraParams2();

        evaluateExtraParams3();
    }

    private void evaluateExtraParams2(){
        if(simpleData != null){
            // A value starting with "[" is treated as a literal list and passed as a string under
            // "simpleStr". Anything else is evaluated as an expression and its result goes under
            // "simpleData". So "['1','a']" reaches the template as text, while "statusList"
            // reaches it as the object found on the value stack.
            if(simpleData.startsWith("[")){
                addParameter("simpleStr", findString(simpleData));
            }else{
                addParameter("simpleData", findValue(simpleData));
            }
        }
        if(rawValue != null){
            addParameter("rawValue", findString(rawValue));
        }
        if(combName != null){
            addParameter("combName", findString(combName));
        }
        if(valueField != null){
            addParameter("valueField", findString(valueField));
        }
        if(loadState != null){
            addParameter("loadState", findString(loadState));
        }
        if(displayField != null){
            addParameter("displayField", findString(displayField));
        }
        if(floatUp != null){
            addParameter("floatUp", findString(floatUp));
        }

    }

    private void evaluateExtraParams3(){
        if(loadForKeyUp != null){
            // loadForKeyUp is evaluated as a Boolean and defaults to false, so the template always
            // receives it.
            addParameter("loadForKeyUp", findValue(loadForKeyUp, Boolean.class));
        }else{
            addParameter("loadForKeyUp", false);
        }
        if(keyLoadParas != null){
            addParameter("keyLoadParas", findString(keyLoadParas));
        }
        if(dataRoot != null){
            addParameter("dataRoot", findString(dataRoot));
        }
        if(totalProp != null){
            addParameter("totalProp", findString(totalProp));
        }
        if(itemsHeight != null){
            addParameter("itemsHeight", findString(itemsHeight));
        }
        if (onbeforeclick != null) {
            addParameter("onbeforeclick", findString(onbeforeclick));
        }

        // An existing "combValue" parameter wins and is copied as combNameValue. Only otherwise is
        // the value worked out from the combValue or combName attributes.
        if(parameters.containsKey("combValue")){
            parameters.put("combNameValue", parameters.get("combValue"));
        }else{
            setCombValue();
        }
    }

    /**
     * This no-argument overload computes the parameter and is separate from the
     * setCombValue(String) attribute setter. The combValue attribute is preferred over combName.
     * When the component has a value class type, the result is converted to it; otherwise the
     * untyped result is used. If neither attribute is set, combNameValue is not added.
     */
    private void setCombValue(){
        Class valueClazz = getValueClassType();
        if(valueClazz != null){
            if (combValue != null) {
                addParameter("combNameValue", findValue(combValue, valueClazz));
            }else if (combName != null) {
                String expr = combName;
                // With the alternate syntax on, combName is wrapped as an expression, so
                // "user.dept" is looked up as %{user.dept} and converted to the value class.
                if(altSyntax()){
                    expr = "%{"+expr+"}";
                }

                    addParameter("combNameValue", findValue(expr, valueClazz));
            }
        }else {//default
            // Without a value class type, expression results are passed as found, with no
            // conversion and no %{} wrapping.
            if (combValue != null) {
                addParameter("combNameValue", findValue(combValue));
            } else if (combName != null) {
                addParameter("combNameValue", findValue(combName));
            }
        }
    }

    @StrutsTagAttribute(description="The dataUrl of the ComboBox.")
    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    @StrutsTagAttribute(description="The rawValue of the ComboBox.")
    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }

    @StrutsTagAttribute(description="The combValue of the ComboBox.")
    public void setCombValue(String combValue) {
        this.combValue = combValue;
    }

    @StrutsTagAttribute(description="The combName of the ComboBox.")
    public void setCombName(String combName) {
        this.combName = combName;
    }

    @StrutsTagAttribute(description="The displayField of the ComboBox.")
    public void setDisplayField(String displayField) {
        this.displayField = displayField;
    }

    @StrutsTagAttribute(description="The valueField of the ComboBox.")
    public void setValueField(String valueField) {
        this.valueField = valueField;
    }

    @StrutsTagAttribute(description="The oncmbselect of the ComboBox.")
    public void setOncmbselect(String oncmbselect) {
        this.oncmbselect = oncmbselect;
    }

    @StrutsTagAttribute(description="The loadState of the ComboBox.")
    public void setLoadState(String loadState) {
        this.loadState = loadState;
    }

    @StrutsTagAttribute(description="The superMenuId of the ComboBox.")
    public void setSuperMenuId(String superMenuId) {
        this.superMenuId = superMenuId;
    }

    @StrutsTagAttribute(description="The paraName of the ComboBox.")
    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public void setSimpleData(String simpleData) {
        this.simpleData = simpleData;
    }

    public void setDataRoot(String dataRoot){
        this.dataRoot = dataRoot;
    }

    public void setTotalProp(String totalProp) {
        this.totalProp = totalProp;
    }

    public void setItemsHeight(String itemsHeight) {
        this.itemsHeight = itemsHeight;
    }

    public void setLoadForKeyUp(String loadForKeyUp) {
        this.loadForKeyUp = loadForKeyUp;
    }

    public void setKeyLoadParas(String keyLoadParas) {
        this.keyLoadParas = keyLoadParas;
    }

    public void setOnbeforeclick(String onbeforeclick) {
        this.onbeforeclick = onbeforeclick;
    }

    public void setOncmbchange(String oncmbchange) {
        this.oncmbchange = oncmbchange;
    }

    public void setOnitemloaded(String onitemloaded) {
        this.onitemloaded = onitemloaded;
    }
    public String getFloatUp() {
        return floatUp;
    }
    public void setFloatUp(String floatUp) {
        this.floatUp = floatUp;
    }
}
