/*
 * Supplies the product name and custom parameters to callers.
 */
package com.hs.lego.nem.discover.sdk.service;

import com.hs.lego.nem.discover.sdk.model.ProductsCustomizeInfo;

public interface IProductsCustomizeService {
    
    ProductsCustomizeInfo getProductsCustomizeInfo();
}
