package com.security.ireport.util;

import com.security.ireport.engine.dataset.FieldInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * SQL of the report engine: result rows as arrays, statements of SQL data sources, and the
 * formatting of texts with {n} placeholders.
 */
public final class SqlUtil {
    private SqlUtil() {
    }

    /**
     * @return the rows of the result, each an array of its column values
     */
    public static List<Object[]> transResultSet(ResultSet rs) throws SQLException {
        List<Object[]> rows = new ArrayList<Object[]>();
        int columns = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            Object[] row = new Object[columns];
            for (int i = 0; i < columns; i++) {
                row[i] = rs.getObject(i + 1);
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Fills a text's placeholders: {n} takes the n-th value, {n,pattern} the n-th value (seconds
     * since 1970) as a date in the SimpleDateFormat pattern (quotes around it are dropped). Text in
     * single quotes is copied as it is, quotes included.
     */
    public static String formatStrSingleQuotes(String text, Object[] values) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if ('\'' == c) {
                int end = text.indexOf('\'', i + 1);
                end = end < 0 ? text.length() - 1 : end;
                out.append(text, i, end + 1);
                i = end + 1;
            } else if ('{' == c && text.indexOf('}', i) > 0) {
                int end = text.indexOf('}', i);
                out.append(formatValue(text.substring(i + 1, end), values));
                i = end + 1;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static String formatValue(String placeholder, Object[] values) {
        int comma = placeholder.indexOf(',');
        String index = (comma < 0 ? placeholder : placeholder.substring(0, comma)).trim();
        Object value;
        try {
            value = values[Integer.parseInt(index)];
        } catch (RuntimeException e) {
            return "{" + placeholder + "}";
        }
        String text = String.valueOf(value);
        if (comma < 0 || !text.matches("\\d+")) {
            return text;
        }
        String pattern = placeholder.substring(comma + 1).trim().replace("'", "");
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(text) * 1000L));
    }

    /**
     * @return the statement of a SQL data source with each $p{name} replaced by the first value of
     *         the condition name as a quoted SQL string
     */
    public static String formatSQL(String sql, Map<String, List<String>> paramKeyValueMap) {
        String[] parts = sql.split("\\$[pP]\\{", -1);
        StringBuilder out = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            int end = parts[i].indexOf('}');
            String name = parts[i].substring(0, end).trim();
            List<String> values = paramKeyValueMap.get(name);
            String value = null == values || values.isEmpty() || null == values.get(0) ? "" : values.get(0);
            out.append('\'').append(value.replace("\\", "\\\\").replace("'", "''")).append('\'');
            out.append(parts[i].substring(end + 1));
        }
        return out.toString();
    }

    /**
     * Runs a query with the values bound in order.
     * 
     * @return the rows, each with the columns of the fields in their order
     */
    public static List<Object[]> execusePrepareQuery(String sql, Connection conn, List<String> values,
        List<FieldInfo> fields) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++) {
                ps.setString(i + 1, values.get(i));
            }
            try (ResultSet rs = ps.executeQuery()) {
                List<Object[]> rows = new ArrayList<Object[]>();
                while (rs.next()) {
                    Object[] row = new Object[fields.size()];
                    for (int i = 0; i < fields.size(); i++) {
                        String section = fields.get(i).getSection();
                        row[i] = IReportConfCheckUtil.isStringEmpty(section) ? rs.getObject(i + 1) : rs.getObject(section);
                    }
                    rows.add(row);
                }
                return rows;
            }
        }
    }

    /**
     * @return the value of the named field in a row, null for an unknown field
     */
    public static Object getValue(long row, String colName, List<Object[]> data, List<FieldInfo> fields) {
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).getFieldName().equals(colName)) {
                return data.get((int) row)[i];
            }
        }
        return null;
    }
}
