/*
 * Stands in for the host platform's HRBaseServiceHelper: the database becomes an in-memory store,
 * one list of records per entity name, shared by every helper of that name while the JVM runs.
 */
package kd.hr.hbp.business.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class HRBaseServiceHelper {

    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>();

    private final List<DynamicObject> records;

    public HRBaseServiceHelper(String entityName) {
        synchronized (STORE) {
            records = STORE.computeIfAbsent(entityName, name -> new ArrayList<>());
        }
    }

    public DynamicObject[] loadDynamicObjectArray(QFilter[] filters) {
        return matching(filters).toArray(DynamicObject[]::new);
    }

    public DynamicObject[] query(String selectFields, QFilter[] filters) {
        String[] fields = selectFields.split(",");
        return matching(filters).map(record -> {
            DynamicObject row = new DynamicObject();
            for (String field : fields) {
                row.set(field.trim(), record.get(field.trim()));
            }
            return row;
        }).toArray(DynamicObject[]::new);
    }

    public boolean isExists(QFilter filter) {
        return isExists(new QFilter[]{filter});
    }

    public boolean isExists(QFilter[] filters) {
        return matching(filters).findAny().isPresent();
    }

    public Object[] save(DynamicObjectCollection dynamicObjects) {
        for (DynamicObject dynamicObject : dynamicObjects) {
            if (dynamicObject.get("id") == null || id(dynamicObject) == 0L) {
                dynamicObject.set("id", records.stream().mapToLong(HRBaseServiceHelper::id).max().orElse(0L) + 1);
            }
            int index = 0;
            while (index < records.size() && id(records.get(index)) != id(dynamicObject)) {
                index++;
            }
            if (index < records.size()) {
                records.set(index, dynamicObject);
            } else {
                records.add(dynamicObject);
            }
        }
        return dynamicObjects.toArray();
    }

    private Stream<DynamicObject> matching(QFilter[] filters) {
        return records.stream().filter(record -> Arrays.stream(filters).allMatch(filter -> filter.matches(record)));
    }

    private static long id(DynamicObject record) {
        return ((Number) record.get("id")).longValue();
    }
}
