/*
 * Serializable holder for a product name and its free-form string parameters.
 * ProductsCustomizeServiceImpl fills it from a properties file, replacing the "security" default
 * name with the file's value.
 */
package com.hs.lego.nem.discover.sdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProductsCustomizeInfo implements Serializable {

    private static final long serialVersionUID = 2652161385609557301L;

    /**
     * 产品名
     * 
     */
    private String productsName = "security";

    /**
     * 自定义参数
     * 
     */
    private Map<String, String> customizeParameters = new HashMap<String, String>();

    public String getProductsName() {
        return productsName;
    }

    public void setProductsName(String productsName) {
        this.productsName = productsName;
    }

    /**
     * Returns the live map rather than a copy, so entries a caller puts into it change this
     * object's parameters.
     */
    public Map<String, String> getCustomizeParameters() {
        return customizeParameters;
    }

    public void setCustomizeParameters(Map<String, String> customizeParameters) {
        this.customizeParameters = customizeParameters;
    }

}
