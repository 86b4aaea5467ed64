/*
 * Stands in for the host platform's QFilter: conditions that must all hold for a record. A record
 * value compares by its id, a Boolean as "1"/"0", anything else by its text.
 */
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {

    private final List<Object[]> conditions = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        and(property, cp, value);
    }

    public QFilter and(String property, String cp, Object value) {
        conditions.add(new Object[]{property, cp, value});
        return this;
    }

    public boolean matches(DynamicObject record) {
        for (Object[] condition : conditions) {
            String actual = text(record.get((String) condition[0]));
            Object value = condition[2];
            boolean holds;
            switch ((String) condition[1]) {
                case QCP.equals:
                    holds = Objects.equals(actual, text(value));
                    break;
                case QCP.not_equals:
                    holds = !Objects.equals(actual, text(value));
                    break;
                case QCP.in:
                    holds = ((Collection<?>) value).stream().anyMatch(v -> Objects.equals(actual, text(v)));
                    break;
                default:
                    throw new IllegalArgumentException((String) condition[1]);
            }
            if (!holds) {
                return false;
            }
        }
        return true;
    }

    private static String text(Object value) {
        if (value instanceof DynamicObject) {
            return text(((DynamicObject) value).get("id"));
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return value == null ? null : String.valueOf(value);
    }
}
