/*
 * perffile builds an unsaved record, and saved stores it through PerffileEntityService.save and
 * returns save's first result. The tests compare that result by identity with what the lookups
 * return.
 */
package kd.opmc.pmd.business.domain.perffile;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.opmc.pmd.business.domain.perffile.entityservice.PerffileEntityService;

/**
 * Saves pmd_perffile records whose references all carry the given key as id, so each test keeps
 * to its own records in the shared store.
 */
public class PerffileTestData {

    public static DynamicObject perffile(long key, String archivesstatus, String iscurrentversion, String billstatus) {
        DynamicObject file = new DynamicObject();
        // The number is PF- plus the key and the boid equals the key, so key 361 gives number
        // PF-361, and every record saved with one key shares a boid.
        file.set("number", "PF-" + key);
        file.set("boid", key);
        for (String reference : new String[]{"depemp", "employee", "empposrel", "pmdorg"}) {
            DynamicObject referenced = new DynamicObject();
            referenced.set("id", key);
            file.set(reference, referenced);
        }
        file.set("archivesstatus", archivesstatus);
        file.set("iscurrentversion", iscurrentversion);
        file.set("billstatus", billstatus);
        return file;
    }

    public static DynamicObject saved(long key, String archivesstatus, String iscurrentversion, String billstatus) {
        DynamicObjectCollection files = new DynamicObjectCollection();
        files.add(perffile(key, archivesstatus, iscurrentversion, billstatus));
        // Assumes save returns the records it was given, with their ids set.
        return (DynamicObject) PerffileEntityService.getInstance().save(files)[0];
    }
}
