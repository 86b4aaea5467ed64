/*
 * Stands in for the host platform's VersionChangeRespData: the records a version change saved.
 */
package kd.hr.hbp.business.domain.model.newhismodel;

import kd.bos.dataentity.entity.DynamicObject;

public class VersionChangeRespData {

    private final DynamicObject[] savedDyns;

    public VersionChangeRespData(DynamicObject[] savedDyns) {
        this.savedDyns = savedDyns;
    }

    public DynamicObject[] getSavedDyns() {
        return savedDyns;
    }
}
