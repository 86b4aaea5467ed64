/*
 * Stands in for the host platform's HisModelController: stores each record of a version change as
 * the current version of its boid, and marks the other stored versions of that boid not current.
 */
package kd.hr.hbp.business.application.impl.newhismodel;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.domain.model.newhismodel.HisResponse;
import kd.hr.hbp.business.domain.model.newhismodel.HisVersionParamBo;
import kd.hr.hbp.business.domain.model.newhismodel.VersionChangeRespData;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class HisModelController {

    private static final HisModelController INSTANCE = new HisModelController();

    public static HisModelController getInstance() {
        return INSTANCE;
    }

    public HisResponse<VersionChangeRespData> hisVersionChange(HisVersionParamBo param) {
        HRBaseServiceHelper helper = new HRBaseServiceHelper(param.getEntityNumber());
        DynamicObjectCollection versions = new DynamicObjectCollection();
        versions.addAll(Arrays.asList(param.getHisDyns()));
        for (DynamicObject version : versions) {
            version.set("iscurrentversion", "1");
        }
        helper.save(versions);
        for (DynamicObject version : versions) {
            QFilter others = new QFilter("boid", QCP.equals, version.get("boid")).and("id", QCP.not_equals, version.get("id"));
            for (DynamicObject old : helper.loadDynamicObjectArray(new QFilter[]{others})) {
                old.set("iscurrentversion", "0");
            }
        }
        return new HisResponse<>(new VersionChangeRespData(param.getHisDyns()));
    }
}
