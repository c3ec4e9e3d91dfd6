package com.hs.vsm.secservice.ddos.policy.util;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.vsm.secservice.ddos.policy.beans.PrintBean;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.servlet.ServletUtilities;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Draws line charts of time series into the temporary chart files that the chart servlet (DisplayChart) serves.
 */
public final class JfreeChartTool {
    private static final JfreeChartTool INSTANCE = new JfreeChartTool();

    private static final int WIDTH = 700;

    private static final int HEIGHT = 300;

    private JfreeChartTool() {
    }

    public static JfreeChartTool getInstance() {
        return INSTANCE;
    }

    /**
     * Draws one line per bean, named by the bean, and saves it for the session.
     *
     * @return the name of the chart file
     */
    public String displayTimeSeriesChart(List<PrintBean> beans, String title, String timeAxisLabel,
        String valueAxisLabel, HttpSession session) {
        TimeSeriesCollection dataset = new TimeSeriesCollection();
        for (PrintBean bean : beans) {
            TimeSeries series = new TimeSeries(bean.getName());
            if (null != bean.getValues()) {
                for (TimeSeriesReport report : bean.getValues()) {
                    series.addOrUpdate(new Millisecond(report.getMonitorTime()), report.getValue());
                }
            }
            dataset.addSeries(series);
        }
        JFreeChart chart =
            ChartFactory.createTimeSeriesChart(title, timeAxisLabel, valueAxisLabel, dataset, true, true, false);
        try {
            return ServletUtilities.saveChartAsPNG(chart, WIDTH, HEIGHT, session);
        } catch (IOException e) {
            throw new LegoCheckedException(e.getMessage(), e);
        }
    }
}
