package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

/**
 * Stand-in for the host platform's query filter: "=", "!=" and "in", joined with and. Values are
 * compared by their text, so 5L equals "5", and a referenced object counts as its id. Through an
 * entry the condition holds when any row holds.
 */
public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter and(String property, String cp, Object value) {
        return and(new QFilter(property, cp, value));
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /** Stand-in only: whether the object meets this filter, for the in-memory store. */
    public boolean test(DynamicObject obj) {
        List<String> found = new ArrayList<>();
        collect(obj, property, found);
        boolean holds;
        if ("in".equalsIgnoreCase(cp)) {
            Collection<?> options = value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value);
            holds = options.stream().map(QFilter::text).anyMatch(found::contains);
        } else if ("!=".equals(cp) || "<>".equals(cp)) {
            holds = found.stream().anyMatch(text -> !text.equals(text(value)));
        } else if ("=".equals(cp)) {
            holds = found.contains(text(value));
        } else {
            throw new UnsupportedOperationException("compare type " + cp);
        }
        return holds && ands.stream().allMatch(filter -> filter.test(obj));
    }

    /** Stand-in only: whether the object meets every filter; null or no filters match all. */
    public static boolean testAll(QFilter[] filters, DynamicObject obj) {
        return filters == null || Arrays.stream(filters).allMatch(filter -> filter == null || filter.test(obj));
    }

    private static void collect(Object current, String path, List<String> found) {
        if (current instanceof DynamicObjectCollection) {
            ((DynamicObjectCollection) current).forEach(row -> collect(row, path, found));
        } else if (current instanceof DynamicObject) {
            DynamicObject obj = (DynamicObject) current;
            int dot = path.indexOf('.');
            if (obj.containsProperty(path) || dot < 0) {
                found.add(text(obj.get(path)));
            } else {
                collect(obj.get(path.substring(0, dot)), path.substring(dot + 1), found);
            }
        }
    }

    private static String text(Object value) {
        return String.valueOf(value instanceof DynamicObject ? ((DynamicObject) value).get("id") : value);
    }
}
