/*
 * Reads a properties file under the install directory into a ProductsCustomizeInfo that callers
 * get through getProductsCustomizeInfo. init() has to run before the getter returns anything. It
 * builds the path from the install path plus customizeseFile, so setCustomizeseFile must be called
 * before init to read another file. If the file is missing or cannot be read, customizeInfo stays
 * as it was, which is null unless setCustomizeInfo was called.
 */
package com.hs.lego.nem.discover.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.discover.sdk.model.ProductsCustomizeInfo;
import com.hs.lego.nem.discover.sdk.service.IProductsCustomizeService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ProductsCustomizeServiceImpl implements IProductsCustomizeService {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_USER);

    /**
     * This path is relative to the install directory from AticInstallUtil and is joined with the
     * platform separator.
     */
    private String customizeseFile =
            "resources" + File.separator + "products" + File.separator + "customizese" + File.separator
                    + "discover.properties";

    private ProductsCustomizeInfo customizeInfo;

    @Override
    public ProductsCustomizeInfo getProductsCustomizeInfo() {
        return customizeInfo;
    }

    public void init() {
        Properties props = new Properties();
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath();
        currentPath = currentPath + File.separator + customizeseFile;

        InputStream inputStream = null;
        File productsFile = new File(currentPath);
        // A missing file is not treated as an error: init returns quietly and leaves customizeInfo
        // unchanged.
        if (!productsFile.exists()) {
            return;
        }
        try {
            inputStream = new FileInputStream(productsFile);
            props.load(inputStream);
            initCustomizeInfo(props);
        } catch (FileNotFoundException e) {
            LOGGER.error("file not found");
        } catch (IOException iex) {
            LOGGER.error("IOException error");
        } finally {
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
            } catch (IOException iex) {
                LOGGER.error("IO Exception error");
            } finally {
                // Clearing is safe here because initCustomizeInfo has already copied every entry
                // into the info's own map.
                props.clear();
            }
        }
    }

    /**
     * Creates a new ProductsCustomizeInfo on each call, which drops the parameters from any
     * earlier load, and then fills it from props.
     */
    private void initCustomizeInfo(Properties props) {
        // 产品名配置
        customizeInfo = new ProductsCustomizeInfo();
        String productsName = "";
        String productsNameKey = "productsname";
        // If the file has no productsname key, this is null and overrides the "security" default.
        productsName = props.getProperty(productsNameKey);
        customizeInfo.setProductsName(productsName);

        // 自定义参数
        String key = "";
        String value = "";
        Map<String, String> customizeParameters = customizeInfo.getCustomizeParameters();
        Set<Map.Entry<Object, Object>> keySet = props.entrySet();
        // Every entry is copied, including productsname itself. For example, a file with
        // productsname=x and a=1 gives a map that holds both keys.
        for (Map.Entry<Object, Object> obj : keySet) {
            key = obj.getKey().toString();
            value = props.getProperty(key);
            customizeParameters.put(key, value);
        }
    }

    public String getCustomizeseFile() {
        return customizeseFile;
    }

    public void setCustomizeseFile(String customizeseFile) {
        this.customizeseFile = customizeseFile;
    }

    public ProductsCustomizeInfo getCustomizeInfo() {
        return customizeInfo;
    }

    public void setCustomizeInfo(ProductsCustomizeInfo customizeInfo) {
        this.customizeInfo = customizeInfo;
    }
}
