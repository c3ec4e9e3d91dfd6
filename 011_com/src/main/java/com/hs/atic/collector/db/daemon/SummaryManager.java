package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The daily summary: for one day (start in epoch seconds) every daily flow table
 * (ATIC_..._D) gets one row per key, made from the hourly rows (ATIC_..._H) of that day: the
 * maximum for the MAX tables, the average otherwise. Columns are read from the database, so the
 * summary follows the schema; tables absent from the schema are skipped. Time column: LOG_TIME
 * (epoch seconds).
 */
public final class SummaryManager {
    private static final Logger LOGGER = LogManager.getInstance().getDaySummLog();
    static final String TIME_COLUMN = "LOG_TIME";
    private static final Set<String> KEY_COLUMNS = new HashSet<String>(Arrays.asList("DEVICE_IP",
        "DEVICE_TYPE", "ZONE_ID", "ZONE_IP", "DIRECTION", "BIZ_ID", "CPU", "SLOT_ID", "VPN_INDEX",
        "PROTOCOL", "PORT", "ATTACK_TYPE"));
    private static final long ONE_DAY = 86400L;

    private SummaryManager() {
    }

    /** @return the daily tables with their hourly sources, as pairs {daily, hourly} */
    static List<String[]> dailyTables() {
        Set<String> names = new LinkedHashSet<String>();
        for (List<String> tables : CollectorConstants.getType4AndTypesTableNamsMap().values()) {
            names.addAll(tables);
        }
        List<String[]> pairs = new ArrayList<String[]>();
        for (String name : names) {
            if (name.endsWith("_D")) {
                pairs.add(new String[] {name, name.substring(0, name.length() - 2) + "_H"});
            }
        }
        return pairs;
    }

    /**
     * Deletes the daily rows of the day, so a failed or partial summary can be redone.
     * @return whether every delete succeeded
     */
    public static boolean clearData(long dayStart) {
        boolean ok = true;
        Connection con = null;
        try {
            con = DBConnPool.getConnection();
            Set<String> existing = existingTables(con);
            for (String[] pair : dailyTables()) {
                if (!existing.contains(pair[0].toUpperCase(Locale.ROOT))) {
                    continue;
                }
                try (PreparedStatement ps = con.prepareStatement("DELETE FROM " + pair[0] + " WHERE "
                        + TIME_COLUMN + " >= ? AND " + TIME_COLUMN + " < ?")) {
                    ps.setLong(1, dayStart);
                    ps.setLong(2, dayStart + ONE_DAY);
                    ps.executeUpdate();
                } catch (SQLException e) {
                    ok = false;
                    LOGGER.error("clear daily data of " + pair[0] + " failed", e);
                }
            }
        } catch (SQLException e) {
            LOGGER.error("clear daily data failed", e);
            return false;
        } finally {
            close(con);
        }
        return ok;
    }

    /**
     * Summarizes the day into the daily tables.
     * @return whether every table was summarized
     */
    public static boolean doDailySummary(long dayStart) {
        boolean ok = true;
        Connection con = null;
        try {
            con = DBConnPool.getConnection();
            Set<String> existing = existingTables(con);
            for (String[] pair : dailyTables()) {
                if (!existing.contains(pair[0].toUpperCase(Locale.ROOT))
                        || !existing.contains(pair[1].toUpperCase(Locale.ROOT))) {
                    continue;
                }
                try {
                    summarize(con, pair[0], pair[1], dayStart);
                } catch (SQLException e) {
                    ok = false;
                    LOGGER.error("daily summary of " + pair[0] + " failed", e);
                }
            }
        } catch (SQLException e) {
            LOGGER.error("daily summary failed", e);
            return false;
        } finally {
            close(con);
        }
        return ok;
    }

    static void summarize(Connection con, String daily, String hourly, long dayStart) throws SQLException {
        List<String> dailyCols = columns(con, daily);
        Set<String> hourlyCols = new HashSet<String>(columns(con, hourly));
        String agg = daily.contains("MAX") ? "MAX" : "AVG";
        StringBuilder insert = new StringBuilder();
        StringBuilder select = new StringBuilder();
        StringBuilder group = new StringBuilder();
        for (String col : dailyCols) {
            if (!hourlyCols.contains(col) && !TIME_COLUMN.equals(col)) {
                continue;
            }
            append(insert, col);
            if (TIME_COLUMN.equals(col)) {
                append(select, "?");
            } else if (KEY_COLUMNS.contains(col)) {
                append(select, col);
                append(group, col);
            } else {
                append(select, "ROUND(" + agg + "(" + col + "))");
            }
        }
        String sql = "INSERT INTO " + daily + " (" + insert + ") SELECT " + select + " FROM " + hourly
                + " WHERE " + TIME_COLUMN + " >= ? AND " + TIME_COLUMN + " < ?"
                + (group.length() > 0 ? " GROUP BY " + group : "");
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setLong(1, dayStart);
            ps.setLong(2, dayStart);
            ps.setLong(3, dayStart + ONE_DAY);
            int rows = ps.executeUpdate();
            LOGGER.info("daily summary " + daily + ": " + rows + " rows");
        }
    }

    private static void append(StringBuilder sb, String s) {
        if (sb.length() > 0) {
            sb.append(',');
        }
        sb.append(s);
    }

    private static List<String> columns(Connection con, String table) throws SQLException {
        List<String> cols = new ArrayList<String>();
        DatabaseMetaData md = con.getMetaData();
        try (ResultSet rs = md.getColumns(con.getCatalog(), null, table, null)) {
            while (rs.next()) {
                String c = rs.getString("COLUMN_NAME").toUpperCase(Locale.ROOT);
                if (!"ID".equals(c)) {
                    cols.add(c);
                }
            }
        }
        if (cols.isEmpty()) {
            try (ResultSet rs = md.getColumns(con.getCatalog(), null, table.toLowerCase(Locale.ROOT), null)) {
                while (rs.next()) {
                    String c = rs.getString("COLUMN_NAME").toUpperCase(Locale.ROOT);
                    if (!"ID".equals(c)) {
                        cols.add(c);
                    }
                }
            }
        }
        return cols;
    }

    private static Set<String> existingTables(Connection con) throws SQLException {
        Set<String> names = new HashSet<String>();
        try (ResultSet rs = con.getMetaData().getTables(con.getCatalog(), null, "%", new String[] {"TABLE"})) {
            while (rs.next()) {
                names.add(rs.getString("TABLE_NAME").toUpperCase(Locale.ROOT));
            }
        }
        return names;
    }

    private static void close(Connection con) {
        if (con != null) {
            try {
                con.close();
            } catch (SQLException e) {
                LOGGER.error("close connection error", e);
            }
        }
    }
}
