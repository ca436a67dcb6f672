/*
 * Serves each route from an in-memory H2 database that is kept until the process ends.
 */
package kd.bos.db;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;

/**
 * Stand-in for the host platform's database access: each route is an in-memory H2 database, made
 * on first use from the schema file db/&lt;route&gt;.sql on the class path (when there is one).
 */
public class DB {
    private static final AtomicLong SEQUENCE = new AtomicLong(System.currentTimeMillis() * 1000);
    private static final Set<String> READY = ConcurrentHashMap.newKeySet();

    /**
     * The table name is ignored: every id comes from one process-wide counter seeded from the
     * clock.
     */
    public static long genLongId(String tableName) {
        return SEQUENCE.incrementAndGet();
    }

    public static String genStringId(String tableName) {
        return String.valueOf(genLongId(tableName));
    }

    /**
     * The algoKey is ignored, and every row is read into memory before the result is returned.
     */
    public static DataSet queryDataSet(String algoKey, DBRoute route, String sql) {
        try (Connection con = connect(route); PreparedStatement ps = prepare(con, sql, null);
             ResultSet rs = ps.executeQuery()) {
            List<Row> rows = new ArrayList<>();
            int count = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Map<String, Object> values = new HashMap<>();
                for (int i = 1; i <= count; i++) {
                    values.put(rs.getMetaData().getColumnLabel(i).toLowerCase(), rs.getObject(i));
                }
                rows.add(new Row(values));
            }
            return new DataSet(rows);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stand-in only: runs a statement with parameters, for the example and tests to put data in. */
    public static int execute(DBRoute route, String sql, Object[] params) {
        try (Connection con = connect(route); PreparedStatement ps = prepare(con, sql, params)) {
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PreparedStatement prepare(Connection con, String sql, Object[] params) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; params != null && i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }

    private static Connection connect(DBRoute route) throws SQLException {
        String key = route.getRouteKey();
        Connection con = DriverManager.getConnection("jdbc:h2:mem:" + key + ";DB_CLOSE_DELAY=-1");
        if (READY.add(key)) {
            try (InputStream in = DB.class.getResourceAsStream("/db/" + key + ".sql"); Statement st = con.createStatement()) {
                if (in != null) {
                    st.execute(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                throw new SQLException(e);
            }
        }
        return con;
    }
}
