/*
 * Does the host platform's part and no more: saves three performance files and two evaluation
 * objects that point at them, then calls each job once and prints what came back.
 */
package kd.opmc.pmd.example;

import java.util.Arrays;
import java.util.Collections;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.opmc.pmd.business.ServiceFactory;
import kd.opmc.pmd.business.application.service.evaluobject.PerfFileEvaluObjectApplicationService;
import kd.opmc.pmd.business.domain.perffile.entityservice.PerffileEntityService;
import kd.opmc.pmd.business.domain.perffile.enums.PersonnelChangeTypeEnum;

public class PerffileExample {

    public static void main(String[] args) {
        // Each job below is called on this one instance, and the factory lookup further down is
        // compared against it by reference.
        PerffileEntityService service = PerffileEntityService.getInstance();
        DynamicObjectCollection files = new DynamicObjectCollection();
        // Arguments run number, boid, depemp, employee, assignment, org and billstatus. PF-001 and
        // PF-002 share employee 21, and only PF-003 is voided with billstatus D.
        files.add(perffile("PF-001", 101L, 11L, 21L, 31L, 41L, "C"));
        files.add(perffile("PF-002", 102L, 12L, 21L, 32L, 41L, "C"));
        files.add(perffile("PF-003", 103L, 13L, 23L, 33L, 41L, "D"));
        service.save(files);
        // Relies on save having set an id on the record itself; a null id would throw
        // NullPointerException when it is unboxed.
        long first = id(files.get(0));
        long second = id(files.get(1));
        DynamicObjectCollection evalObjects = new DynamicObjectCollection();
        // Only PF-001 and PF-002 get an evaluation object, and each one holds the whole file
        // record, which the later perffile.number read walks into.
        for (DynamicObject file : files.subList(0, 2)) {
            DynamicObject evalObject = new DynamicObject();
            evalObject.set("perffile", file);
            evalObjects.add(evalObject);
        }
        new HRBaseServiceHelper("epa_actevalobj").save(evalObjects);

        System.out.println("service lookup: same instance " + (ServiceFactory.getService("PerffileEntityService") == service));
        try {
            ServiceFactory.getService("NoSuchService");
        } catch (RuntimeException e) {
            System.out.println("unregistered service: " + e.getMessage());
        }
        System.out.println("evaluation objects of files " + first + "," + second + ": "
                + numbers(PerfFileEvaluObjectApplicationService.getInstance().getActEvalObjByFileIds(Arrays.asList(first, second)), "perffile.number"));
        // The .get here and at the assignment lookup assume a match; a lookup without one gives
        // null.
        System.out.println("file of depemp 11: " + service.queryPerffileByDepempId(11L).get("number"));
        // No .get here, because the depemp lookup leaves out a file with billstatus D, so null is
        // expected, as its test checks.
        System.out.println("file of depemp 13 (voided): " + service.queryPerffileByDepempId(13L));
        // Per its test, the employee lookup keeps voided files but drops non-current ones.
        System.out.println("files of employee 21: " + numbers(service.queryPerffileByEmpId(21L), "number"));
        System.out.println("file of assignment 32: " + service.queryPerffileByEmpposId(32L).get("number"));
        System.out.println("assignment 31 has a file under org 41: " + service.isExistPerffileByEmpposIdPerOrgId(31L, 41L));
        System.out.println("assignment 31 has a file under org 42: " + service.isExistPerffileByEmpposIdPerOrgId(31L, 42L));

        // This has the same boid as PF-001 and no id, so saveHis gives it a new id and makes the
        // stored PF-001, which is files.get(0), non-current. The lookups above saw the state
        // before this change.
        DynamicObject newVersion = perffile("PF-001", 101L, 11L, 21L, 31L, 41L, "C");
        DynamicObject saved = service.saveHis(new DynamicObject[]{newVersion}).getData().getSavedDyns()[0];
        // Both printed ids should match, since the assignment lookup wants a current file.
        System.out.println("saveHis of PF-001: new version id " + saved.get("id")
                + ", current file of assignment 31 is id " + service.queryPerffileByEmpposId(31L).get("id"));

        // Per its test, this also lists non-current and voided files, so the old PF-001 and PF-003
        // appear.
        System.out.println("depemp ids of all files: " + numbers(service.getExistence(), "depemp.id"));
        System.out.println("numbers of files " + first + "," + second + ": "
                + numbers(service.getPerffileListByIds("number", Arrays.asList(first, second)), "number"));
        // The service test shows that an empty id list gives every file and a blank field list
        // gives rows holding only the id.
        System.out.println("ids of every file: " + numbers(service.getPerffileListByIds(null, Collections.emptyList()), "id"));
        QFilter voided = new QFilter("billstatus", QCP.equals, "D");
        System.out.println("voided files: " + numbers(service.query("number", new QFilter[]{voided}), "number")
                + ", any voided " + service.isExists(voided) + ", any at all " + service.isExists(new QFilter[0]));

        PersonnelChangeTypeEnum changeType = PersonnelChangeTypeEnum.getChangeType(1060L);
        // Calling getChangeType on the result assumes 1060 is mapped; the 9999 result, which is
        // expected to be null, is only concatenated.
        System.out.println("change category 1060: " + changeType + " (change type " + changeType.getChangeType()
                + ", detail type " + changeType.getDetailType() + "); 9999: " + PersonnelChangeTypeEnum.getChangeType(9999L));
    }

    /**
     * archivesstatus and iscurrentversion are fixed at 1 so that each file meets the lookups'
     * effective and current conditions; only billstatus varies.
     */
    private static DynamicObject perffile(String number, long boid, long depempId, long employeeId, long empposId, long orgId, String billstatus) {
        DynamicObject file = new DynamicObject();
        file.set("number", number);
        file.set("boid", boid);
        file.set("depemp", reference(depempId));
        file.set("employee", reference(employeeId));
        file.set("empposrel", reference(empposId));
        file.set("pmdorg", reference(orgId));
        file.set("archivesstatus", "1");
        file.set("iscurrentversion", "1");
        file.set("billstatus", billstatus);
        return file;
    }

    private static DynamicObject reference(long id) {
        DynamicObject reference = new DynamicObject();
        reference.set("id", id);
        return reference;
    }

    private static long id(DynamicObject record) {
        return (Long) record.get("id");
    }

    /**
     * The separator goes in once the text passes the opening bracket, so PF-001 then PF-002 give
     * [PF-001, PF-002], and no records give [].
     */
    private static String numbers(DynamicObject[] records, String field) {
        StringBuilder text = new StringBuilder("[");
        for (DynamicObject record : records) {
            text.append(text.length() > 1 ? ", " : "").append(record.get(field));
        }
        return text.append("]").toString();
    }
}
