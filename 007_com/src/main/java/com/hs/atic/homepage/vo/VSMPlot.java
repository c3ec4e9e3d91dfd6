package com.hs.atic.homepage.vo;

import java.io.Serializable;

/**
 * VSM流量折线图的一个点集（动作只持有其列表）
 */
public class VSMPlot implements Serializable {

    private static final long serialVersionUID = 1L;
}
