package kd.bos.algo;

import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the host platform's result set: the rows a query read, walked once.
 */
public class DataSet implements Iterator<Row>, AutoCloseable {
    private final Iterator<Row> rows;

    public DataSet(List<Row> rows) {
        this.rows = rows.iterator();
    }

    @Override
    public boolean hasNext() {
        return rows.hasNext();
    }

    @Override
    public Row next() {
        return rows.next();
    }

    @Override
    public void close() {
        // nothing held open: the rows were read when the query ran
    }
}
