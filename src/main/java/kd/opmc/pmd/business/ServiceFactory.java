/*
 * Maps short service names to fully qualified implementation class names and hands out one shared
 * instance per class. The map is filled once in the static initializer. getService(Class) turns a
 * class into its simple name and delegates to getService(String), which looks up the class name
 * and asks TypesContainer for a singleton of that class. A name with no entry in the map raises a
 * RuntimeException carrying a localized message that includes the requested name.
 */
package kd.opmc.pmd.business;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;

public class ServiceFactory {
    /**
     * Keys are simple class or interface names and values are fully qualified class names. The map
     * is written only during class initialization, so later lookups read a fixed set of entries.
     */
    private static final Map<String, String> SERVICE_MAP = new HashMap<>();
    static {
        //绩效档案 PerffileEntityService
        SERVICE_MAP.put("PerffileEntityService","kd.opmc.pmd.business.domain.perffile.entityservice.PerffileEntityService");
        //绩效档案异动 PerffileChangeEntityService
        SERVICE_MAP.put("PerffileChangeEntityService","kd.opmc.pmd.business.domain.perffile.entityservice.PerffileChangeEntityService");
        //行政组织绩效生效人员PerffileDepempEntityService
        SERVICE_MAP.put("PerffileDepempEntityService","kd.opmc.pmd.business.domain.perffile.entityservice.PerffileDepempEntityService");
        //行政组织生效人员领域服务PerffileDepempDomainService
        SERVICE_MAP.put("PerffileDepempDomainService","kd.opmc.pmd.business.domain.perffile.service.PerffileDepempDomainService");
        //绩效基础档案实体服务 PerffileBaseEntityService
        SERVICE_MAP.put("PerffileBaseEntityService","kd.opmc.pmd.business.domain.perffile.entityservice.PerffileBaseEntityService");
        //绩效基础档案领域服务 PerffileBaseDomainService
        SERVICE_MAP.put("PerffileBaseDomainService","kd.opmc.pmd.business.domain.perffile.service.PerffileBaseDomainService");
        //绩效档案异动领域服务 PerffileChangeDomainService
        SERVICE_MAP.put("PerffileChangeDomainService","kd.opmc.pmd.business.domain.perffile.service.PerffileChangeDomainService");
        //绩效档案服务类 PerffileDomainService
        SERVICE_MAP.put("PerffileDomainService","kd.opmc.pmd.business.domain.perffile.service.PerffileDomainService");
        //绩效档案异动 PerffileChangeApplicationService
        SERVICE_MAP.put("PerffileChangeApplicationService","kd.opmc.pmd.business.application.service.PerffileChangeApplicationService");

        //成员领域服务
        SERVICE_MAP.put("PotMemberService","kd.opmc.pmd.business.domain.potmember.service.PotMemberService");
        //成员实体服务
        SERVICE_MAP.put("PotMemberEntityService","kd.opmc.pmd.business.domain.potmember.entityservice.PotMemberEntityService");
        //成员应用服务
        SERVICE_MAP.put("PotMemberApplicationService","kd.opmc.pmd.business.application.service.PotMemberApplicationService");




        //目标领域服务
        SERVICE_MAP.put("ObjectiveDomainService","kd.opmc.pmd.business.domain.objective.service.ObjectiveDomainService");
        //目标实体服务
        SERVICE_MAP.put("ObjectiveEntityService","kd.opmc.pmd.business.domain.objective.entityservice.ObjectiveEntityService");
        //目标应用服务
        SERVICE_MAP.put("ObjectiveApplicationService","kd.opmc.pmd.business.application.service.ObjectiveApplicationService");

        // 目标协作人
        SERVICE_MAP.put("ObjectiveCoopPersonEntityService", "kd.opmc.pmd.business.domain.objective.entityservice.ObjectiveCoopPersonEntityService");

        // 项目组织团队
        SERVICE_MAP.put("ProjectOrgTeamEntityService","kd.opmc.pbs.business.domain.pot.entityservice.ProjectOrgTeamEntityService");
        // The two project organization team entries resolve to classes under kd.opmc.pbs, while
        // the other entries point into kd.opmc.pmd.
        SERVICE_MAP.put("ProjectOrgTeamDomainService","kd.opmc.pbs.business.domain.pot.service.ProjectOrgTeamDomainService");
        SERVICE_MAP.put("PotApplicationService","kd.opmc.pmd.business.application.service.PotApplicationService");

        SERVICE_MAP.put("PerffileApplicationService","kd.opmc.pmd.business.application.service.PerffileApplicationService");

        //考核对象应用服务
        SERVICE_MAP.put("PerfFileEvaluObjectApplicationService","kd.opmc.pmd.business.application.service.evaluobject.PerfFileEvaluObjectApplicationService");
        //考核对象领域服务
        SERVICE_MAP.put("PerfFileEvaluObjectSerivce","kd.opmc.pmd.business.domain.evaluobject.service.PerfFileEvaluObjectSerivce");

        //扩展服务
        //绩效档案异动
        SERVICE_MAP.put("IPerffileChangeService","kd.opmc.pmd.business.ext.impl.PerffileChangeServiceImpl");

    }

    /**
     * 根据接口Class获取对象
     * @param clazz 接口Class
     * @param <T> 接口类型
     * @return 接口实现对象
     */
    public static <T> T getService(Class<T> clazz) {
        // The lookup key is the simple name only: PerffileEntityService.class looks up
        // "PerffileEntityService". Same-named classes from different packages therefore share one
        // entry. The cast is unchecked, so a mismatched registration shows up as a
        // ClassCastException where the caller uses the result.
        return (T) getService(clazz.getSimpleName());
    }

    /**
     * 根据接口名获取对象
     * @param serviceName 接口名
     * @return 接口实现对象
     */
    public static Object getService(String serviceName) {
        String className = SERVICE_MAP.get(serviceName);
        // Every value put in the static block is non-null, so null here means the name was never
        // registered.
        if (className == null) {
            throw new RuntimeException(String.format(ResManager.loadKDString("%s对应的服务实现未找到","ServiceFactory_0","opmc-pmd-business"), serviceName));
        }
        // Creating and reusing the instance is left to TypesContainer's singleton registry, keyed
        // by the class name found above.
        return TypesContainer.getOrRegisterSingletonInstance(className);
    }
}
