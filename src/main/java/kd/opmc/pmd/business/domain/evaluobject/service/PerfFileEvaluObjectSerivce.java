/*
 * Looks up actual evaluation objects in the epa_actevalobj entity by their linked performance
 * files. One helper bound to that entity is shared across all instances, and callers obtain the
 * instance itself through ServiceFactory.
 */
package kd.opmc.pmd.business.domain.evaluobject.service;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.opmc.pmd.business.ServiceFactory;

/**
 * 考核对象领域服务
 */
public class PerfFileEvaluObjectSerivce {

    private static final HRBaseServiceHelper EPA_ACTEVALOBJ_HELPER = new HRBaseServiceHelper("epa_actevalobj");

    public static PerfFileEvaluObjectSerivce getInstance() {
        return ServiceFactory.getService(PerfFileEvaluObjectSerivce.class);
    }

    /**
     * 批量查询真实考核对象
     * @param perfileIds 绩效档案ID
     * @return 真实考核对象
     */
    public DynamicObject[] getActEvalObjByFileIds(List<Long> perfileIds) {
        // Only the perffile.number field is selected, and rows match when their perffile reference
        // is among the given IDs, so the returned objects carry just that field.
        return EPA_ACTEVALOBJ_HELPER.query("perffile.number", new QFilter[]{new QFilter("perffile", QCP.in, perfileIds)});
    }
}
