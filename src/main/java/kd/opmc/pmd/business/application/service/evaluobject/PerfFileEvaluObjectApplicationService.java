/*
 * Forwards evaluation object queries from the application layer to the domain service without
 * changing them. Its own instance comes from ServiceFactory, and the domain service is fetched
 * once, when this class initializes.
 */
package kd.opmc.pmd.business.application.service.evaluobject;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.opmc.pmd.business.ServiceFactory;
import kd.opmc.pmd.business.domain.evaluobject.service.PerfFileEvaluObjectSerivce;

/**
 * 考核对象应用服务
 */
public class PerfFileEvaluObjectApplicationService {

    /**
     * Resolved during class initialization, so if the factory lacks the
     * "PerfFileEvaluObjectSerivce" entry, loading this class fails with an
     * ExceptionInInitializerError.
     */
    private static final PerfFileEvaluObjectSerivce PERFFILE_EVALUOBJECT_SERIVCE = PerfFileEvaluObjectSerivce.getInstance();

    public static PerfFileEvaluObjectApplicationService getInstance() {
        return ServiceFactory.getService(PerfFileEvaluObjectApplicationService.class);
    }

    /**
     * The file IDs and the resulting array pass through untouched.
     */
    public DynamicObject[] getActEvalObjByFileIds(List<Long> perfileIds){
        return PERFFILE_EVALUOBJECT_SERIVCE.getActEvalObjByFileIds(perfileIds);
    }
}
