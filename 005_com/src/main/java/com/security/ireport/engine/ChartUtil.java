package com.security.ireport.engine;

import com.security.ireport.engine.dataset.IDataSourceCollector;
import com.security.ireport.engine.definition.IRChart;
import com.security.ireport.engine.definition.IRChartDataItem;
import com.security.ireport.engine.definition.IRChartDataSet;
import com.security.ireport.engine.definition.IRColorMap;
import com.security.ireport.model.vo.LegendColor;

import java.awt.Color;
import java.awt.Paint;
import java.util.List;
import java.util.Locale;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DefaultDrawingSupplier;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Charts of reports and the colours of charts and legends.
 */
public final class ChartUtil {
    private ChartUtil() {
    }

    /**
     * Draws a chart (type pie, line or bar) of the loaded rows of its data source: with autoExpand
     * one value per row (key, series and value fields of the row), else one value per data item
     * (its value field in the first row). Each key (pie) or series gets its colour from the plot's
     * colour map, else the next of the default colours.
     * 
     * @param legends receives the chart's legend: each key or series and its colour
     */
    public static JFreeChart createChart(IRChart chart, IDataSourceCollector collector, List<LegendColor> legends) {
        IRChartDataSet dataSet = chart.getIRDataSet();
        DefaultCategoryDataset categories = new DefaultCategoryDataset();
        if (dataSet.isAutoExpand()) {
            for (long row = 0; row < collector.getCurPageCount(); row++) {
                String series = null == dataSet.getSeriesField() ? chart.getTitle()
                    : String.valueOf(collector.getValue(row, dataSet.getSeriesField()));
                categories.addValue(toNumber(collector.getValue(row, dataSet.getValueField())), null == series ? ""
                    : series, String.valueOf(collector.getValue(row, dataSet.getKeyField())));
            }
        } else if (collector.getCurPageCount() > 0) {
            for (IRChartDataItem item : dataSet.getDataItemList()) {
                categories.addValue(toNumber(collector.getValue(0, item.getValueField())),
                    null == item.getSeries() ? "" : item.getSeries(), item.getKey());
            }
        }
        boolean legend = chart.isLegend();
        JFreeChart result;
        DefaultDrawingSupplier colours = new DefaultDrawingSupplier();
        if ("pie".equalsIgnoreCase(chart.getType())) {
            DefaultPieDataset pie = new DefaultPieDataset();
            for (int col = 0; col < categories.getColumnCount(); col++) {
                Number value = categories.getRowCount() > 0 ? categories.getValue(0, col) : null;
                pie.setValue(categories.getColumnKey(col), null == value ? 0 : value);
            }
            result = ChartFactory.createPieChart(chart.getTitle(), pie, legend, false, Locale.getDefault());
            PiePlot plot = (PiePlot) result.getPlot();
            for (int col = 0; col < pie.getItemCount(); col++) {
                Comparable<?> key = pie.getKey(col);
                Paint paint = getPaint(chart, key.toString(), colours);
                plot.setSectionPaint(key, paint);
                legends.add(new LegendColor(key.toString(), toText(paint)));
            }
        } else {
            if ("line".equalsIgnoreCase(chart.getType())) {
                result = ChartFactory.createLineChart(chart.getTitle(), chart.getDomainAxis().getLabel(),
                    chart.getRangeAxis().getLabel(), categories, PlotOrientation.VERTICAL, legend, false, false);
            } else {
                result = ChartFactory.createBarChart(chart.getTitle(), chart.getDomainAxis().getLabel(),
                    chart.getRangeAxis().getLabel(), categories, PlotOrientation.VERTICAL, legend, false, false);
            }
            CategoryPlot plot = result.getCategoryPlot();
            for (int row = 0; row < categories.getRowCount(); row++) {
                String series = categories.getRowKey(row).toString();
                Paint paint = getPaint(chart, series, colours);
                plot.getRenderer().setSeriesPaint(row, paint);
                legends.add(new LegendColor(series, toText(paint)));
            }
        }
        if (null != chart.getSubTitle() && !chart.getSubTitle().isEmpty()) {
            result.addSubtitle(new TextTitle(chart.getSubTitle()));
        }
        result.setBackgroundPaint(Color.WHITE);
        return result;
    }

    private static Paint getPaint(IRChart chart, String key, DefaultDrawingSupplier colours) {
        for (IRColorMap colorMap : chart.getPlot().getColorMapList()) {
            if (key.equals(colorMap.getKey())) {
                return getColor(colorMap.getColor());
            }
        }
        return colours.getNextPaint();
    }

    private static String toText(Paint paint) {
        Color color = paint instanceof Color ? (Color) paint : Color.BLACK;
        return String.format(Locale.US, "#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
    }

    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            return null == value ? 0 : Double.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return the colour ("#rrggbb", "rrggbb", "0xrrggbb" or "r,g,b") as "#RRGGBB", black when it is
     *         no colour
     */
    public static String getFontColor(String color) {
        return toText(getColor(color));
    }

    private static Color getColor(String color) {
        if (null == color) {
            return Color.BLACK;
        }
        String text = color.trim();
        try {
            if (text.contains(",")) {
                String[] rgb = text.split(",");
                return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()),
                    Integer.parseInt(rgb[2].trim()));
            }
            text = text.startsWith("#") ? text.substring(1) : text.startsWith("0x") ? text.substring(2) : text;
            return new Color(Integer.parseInt(text, 16));
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }
}
