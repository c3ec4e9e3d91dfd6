/*
 * Combo box tag built on the text-field tag. It stores twenty string attributes covering the data
 * source, displayed and submitted values, names, handlers, loading and sizing. populateParams
 * copies every one of them onto the ComboBox from getBean, after the text-field values have been
 * set. DateFieldTag extends this class, so any change here also reaches date fields.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.ComboBox;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class ComboBoxTag extends TextFieldTag {

	private static final long serialVersionUID = -750817944387197578L;

	/**
	 * Each field holds the raw attribute text that the container sets through the matching setter.
	 * Nothing is evaluated, parsed or checked in this class.
	 */
	private String dataUrl;
	private String rawValue;
	private String combValue;
	private String oncmbselect;
	private String oncmbchange;
	private String combName;
	private String displayField;
	private String valueField;
    private String totalProp;
	private String itemsHeight;
	private String onitemloaded;
	private String loadState;
	private String superMenuId;
	private String paraName;
	private String loadForKeyUp;
	private String keyLoadParas;
	private String simpleData;
	private String dataRoot;
	private String onbeforeclick;
	private String floatUp;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {
		return new ComboBox(stack, req, res);
	}

	protected void populateParams() {
		super.populateParams();

		// If a subclass's getBean returns a component that is not a ComboBox, none of the twenty
		// values is copied. The text-field values from the super call remain.
		if (!(component instanceof ComboBox))
			return;

		// Values are passed unchanged, and attributes left out of the page arrive at the ComboBox
		// as null. The order of the setter calls does not depend on any value.
		ComboBox tab = (ComboBox) component;

		tab.setDataUrl(dataUrl);
		tab.setCombValue(combValue);
		tab.setRawValue(rawValue);
		tab.setCombName(combName);
		tab.setDisplayField(displayField);
		tab.setValueField(valueField);
		tab.setOncmbselect(oncmbselect);
		tab.setOncmbchange(oncmbchange);
		tab.setOnitemloaded(onitemloaded);
		tab.setLoadState(loadState);
		tab.setSuperMenuId(superMenuId);
		tab.setParaName(paraName);
		tab.setSimpleData(simpleData);
		tab.setDataRoot(dataRoot);
		tab.setTotalProp(totalProp);
		tab.setItemsHeight(itemsHeight);
		tab.setLoadForKeyUp(loadForKeyUp);
		tab.setKeyLoadParas(keyLoadParas);
		tab.setOnbeforeclick(onbeforeclick);
		tab.setFloatUp(floatUp);
	}

	public void setDataUrl(String dataUrl) {
		this.dataUrl = dataUrl;
	}

	public void setRawValue(String rawValue) {
		this.rawValue = rawValue;
	}

	public void setCombValue(String combValue) {
		this.combValue = combValue;
	}

	public void setSimpleData(String simpleData) {
		this.simpleData = simpleData;
	}

	public void setCombName(String combName) {
		this.combName = combName;
	}

	public void setDisplayField(String displayField) {
		this.displayField = displayField;
	}

	public void setValueField(String valueField) {
		this.valueField = valueField;
	}

	public void setOncmbselect(String oncmbselect) {
		this.oncmbselect = oncmbselect;
	}

	public void setLoadState(String loadState) {
		this.loadState = loadState;
	}

	public void setSuperMenuId(String superMenuId) {
		this.superMenuId = superMenuId;
	}

	public void setParaName(String paraName) {
		this.paraName = paraName;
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

	public void setOnitemloaded(String onitemloaded) {
		this.onitemloaded = onitemloaded;
	}

	public void setOncmbchange(String oncmbchange) {
		this.oncmbchange = oncmbchange;
	}

	public void setDataRoot(String dataRoot) {
		this.dataRoot = dataRoot;
	}

    /**
     * floatUp is the only attribute of this class with a public getter. The other nineteen can
     * only be set.
     */
    public String getFloatUp() {
        return floatUp;
    }

    public void setTotalProp(String totalProp) {
        this.totalProp = totalProp;
    }

	public void setOnbeforeclick(String onbeforeclick) {
		this.onbeforeclick = onbeforeclick;
	}

    public void setFloatUp(String floatUp) {
        this.floatUp = floatUp;
    }

}
