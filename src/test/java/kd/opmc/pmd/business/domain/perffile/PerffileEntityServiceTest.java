/*
 * Tests the lookups, versioned save, listing and generic query of PerffileEntityService against
 * records saved by PerffileTestData. Each test uses its own keys, so although the store is shared
 * by all tests, a lookup by key finds only that test's records. Expected records are compared by
 * identity, so the service must hand back the stored objects themselves.
 */
package kd.opmc.pmd.business.domain.perffile;

import static kd.opmc.pmd.business.domain.perffile.PerffileTestData.perffile;
import static kd.opmc.pmd.business.domain.perffile.PerffileTestData.saved;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.opmc.pmd.business.domain.perffile.entityservice.PerffileEntityService;

class PerffileEntityServiceTest {

    private final PerffileEntityService service = PerffileEntityService.getInstance();

    private static List<Object> values(DynamicObject[] rows, String field) {
        return Arrays.stream(rows).map(row -> row.get(field)).collect(Collectors.toList());
    }

    @Test
    void depempLookupGivesTheEffectiveCurrentFileThatIsNotVoided() {
        DynamicObject file = saved(301L, "1", "1", "C");
        assertSame(file, service.queryPerffileByDepempId(301L));
        // The arguments of saved run key, archivesstatus, iscurrentversion and billstatus. Each
        // record for key 302 fails exactly one of the three conditions, so none of them is
        // returned.
        saved(302L, "1", "1", "D");
        saved(302L, "1", "0", "C");
        saved(302L, "0", "1", "C");
        assertNull(service.queryPerffileByDepempId(302L));
    }

    @Test
    void employeeLookupGivesEveryEffectiveCurrentFile() {
        // A voided file is still listed, a non-current one is not, and the order is the order of
        // saving.
        DynamicObject first = saved(311L, "1", "1", "C");
        DynamicObject voided = saved(311L, "1", "1", "D");
        saved(311L, "1", "0", "C");
        assertArrayEquals(new DynamicObject[]{first, voided}, service.queryPerffileByEmpId(311L));
    }

    @Test
    void assignmentLookupGivesTheFirstMatchOrNull() {
        // This record is skipped for archivesstatus 0; of the two matches after it, the first one
        // saved is expected.
        saved(321L, "0", "1", "C");
        DynamicObject first = saved(321L, "1", "1", "C");
        saved(321L, "1", "1", "C");
        assertSame(first, service.queryPerffileByEmpposId(321L));
        assertNull(service.queryPerffileByEmpposId(322L));
    }

    @Test
    void existenceNeedsTheAssignmentUnderTheEvaluationOrg() {
        // Every reference of the record carries 331, so org 331 holds the assignment and org 332
        // does not.
        saved(331L, "1", "1", "C");
        assertTrue(service.isExistPerffileByEmpposIdPerOrgId(331L, 331L));
        assertFalse(service.isExistPerffileByEmpposIdPerOrgId(331L, 332L));
    }

    @Test
    void saveHisMakesOnlyTheNewVersionCurrent() {
        DynamicObject old = saved(341L, "1", "1", "C");
        // Same key, and so the same boid, as old, but unsaved and without an id. If old stayed
        // current, the assignment lookup would find old first.
        DynamicObject version = perffile(341L, "1", "1", "C");
        DynamicObject[] result = service.saveHis(new DynamicObject[]{version}).getData().getSavedDyns();
        assertSame(version, result[0]);
        assertNotEquals(old.get("id"), version.get("id"));
        assertEquals("0", old.get("iscurrentversion"));
        assertSame(version, service.queryPerffileByEmpposId(341L));
    }

    @Test
    void existenceListsTheDepempOfEveryFile() {
        // A record that fails all three status conditions is still listed.
        saved(351L, "0", "0", "D");
        assertTrue(values(service.getExistence(), "depemp.id").contains(351L));
    }

    @Test
    void filesByIdsCarryTheChosenFieldsOrOnlyTheId() {
        DynamicObject file = saved(361L, "1", "1", "C");
        DynamicObject other = saved(362L, "1", "1", "C");
        List<Long> ids = Collections.singletonList((Long) file.get("id"));
        // The fields are comma-separated with a space, and each listed field, dotted ones
        // included, is copied into the row.
        DynamicObject[] rows = service.getPerffileListByIds("number, depemp.id", ids);
        assertEquals(Arrays.asList("PF-361"), values(rows, "number"));
        assertEquals(Arrays.asList(361L), values(rows, "depemp.id"));
        // A blank field list gives rows with the id alone, and a null or empty id list gives every
        // file.
        rows = service.getPerffileListByIds(" ", ids);
        assertEquals(ids, values(rows, "id"));
        assertNull(rows[0].get("number"));
        assertTrue(values(service.getPerffileListByIds("", null), "id").containsAll(Arrays.asList(file.get("id"), other.get("id"))));
        assertTrue(values(service.getPerffileListByIds("id", Collections.emptyList()), "id").contains(other.get("id")));
    }

    @Test
    void genericAccessSavesQueriesAndChecks() {
        DynamicObjectCollection files = new DynamicObjectCollection();
        files.add(perffile(371L, "1", "1", "C"));
        Object[] result = service.save(files);
        Object id = ((DynamicObject) result[0]).get("id");
        // The filter compares the empposrel reference by its id.
        QFilter filter = new QFilter("empposrel.id", QCP.equals, 371L);
        assertEquals(Arrays.asList(id), values(service.query("id", new QFilter[]{filter}), "id"));
        assertTrue(service.isExists(filter));
        assertTrue(service.isExists(new QFilter[]{new QFilter("number", QCP.in, Arrays.asList("PF-371"))}));
        assertFalse(service.isExists(new QFilter("empposrel.id", QCP.equals, 372L)));
    }
}
