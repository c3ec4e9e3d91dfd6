/*
 * Closed set of product identifiers, built once in the static initializer; the private constructor
 * allows no others. values() returns the shared list itself, in insertion order, which
 * MessageChecker pairs by index with the ranges in CommandCodeBase.
 */
package com.hs.lego.comm.internal.jms.messagecodebase;

import java.util.ArrayList;
import java.util.List;

/**
* 消息编码归属的模块类型，针对不同的模块，应约定消息编码基数并以此为依据提供自有的消息编码，
* 而无需在提供消息编码时担心跟其它模块的消息编码发生冲突.
* 针对每一个已经分配编码有限范围的模块应有且只有一个唯一的模块标示符进行标识
* for lego:0-99999
* for vsm:100000-199999
* for uhm:400000-499999
*/
public final class ProductName {
    private String nameDesIdentifier = "";

    private static List<ProductName> pns = new ArrayList<ProductName>();

    private ProductName(String name) {
        this.nameDesIdentifier = name;
    }

    public String getProductName() {
        return this.nameDesIdentifier;
    }

    public static List<ProductName> values() {
        return pns;
    }

    /**
     * Linear search by identifier; it returns null for an unknown name, and a null name throws
     * NullPointerException at the equals call.
     */
    public static ProductName fromString(String name) {
        for (ProductName pn:pns) {
            if (name.equals(pn.getProductName())) { return pn; }
        }
        return null;
    }

    static {
        ProductName lego = new ProductName("LEGO");
        ProductName vsm = new ProductName("VSM");
        ProductName ism = new ProductName("ISM");
        ProductName isoc = new ProductName("ISOC");
        ProductName uhm = new ProductName("UHM");

        if (null == pns) pns = new ArrayList<ProductName>();
        // This order (LEGO, VSM, ISM, ISOC, UHM) must match the order of the range pairs in
        // CommandCodeBase.
        pns.add(lego);
        pns.add(vsm);
        pns.add(ism);
        pns.add(isoc);
        pns.add(uhm);
    }
}
