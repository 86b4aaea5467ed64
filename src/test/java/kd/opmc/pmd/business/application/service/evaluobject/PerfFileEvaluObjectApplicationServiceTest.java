/*
 * Saves evaluation objects for two files into epa_actevalobj, then asks the application service
 * for those of the second file only. It expects one row, carrying that file's number.
 */
package kd.opmc.pmd.business.application.service.evaluobject;

import static kd.opmc.pmd.business.domain.perffile.PerffileTestData.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

class PerfFileEvaluObjectApplicationServiceTest {

    @Test
    void givesTheEvaluationObjectsOfTheFilesWithTheirNumbers() {
        DynamicObjectCollection evalObjects = new DynamicObjectCollection();
        for (DynamicObject file : Arrays.asList(saved(401L, "1", "1", "C"), saved(402L, "1", "1", "C"))) {
            DynamicObject evalObject = new DynamicObject();
            evalObject.set("perffile", file);
            evalObjects.add(evalObject);
        }
        new HRBaseServiceHelper("epa_actevalobj").save(evalObjects);
        // The file's id was set on the nested record when it was saved, so it can be read back
        // through the evaluation object.
        Object fileId = ((DynamicObject) evalObjects.get(1).get("perffile")).get("id");
        DynamicObject[] rows = PerfFileEvaluObjectApplicationService.getInstance().getActEvalObjByFileIds(Collections.singletonList((Long) fileId));
        assertEquals(1, rows.length);
        // saved with key 402 numbers the file PF-402, and the row carries that number under the
        // dotted name.
        assertEquals("PF-402", rows[0].get("perffile.number"));
    }
}
