/*
 * Reads and versions pmd_perffile records through one shared HRBaseServiceHelper. Each lookup
 * combines a key (administrative-org employee, employee, assignment, or assignment plus evaluation
 * org) with archivesstatus "1" and iscurrentversion "1", so it sees only effective,
 * current-version files. queryPerffileByDepempId also leaves out billstatus "D". saveHis hands
 * records to the history-model controller for a versioned save, while the generic query, isExists
 * and save methods pass straight to the helper, which the base class also receives through
 * getServiceHelper.
 */
package kd.opmc.pmd.business.domain.perffile.entityservice;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.util.CollectionUtils;
import kd.hr.hbp.business.application.impl.newhismodel.HisModelController;
import kd.hr.hbp.business.domain.model.newhismodel.HisResponse;
import kd.hr.hbp.business.domain.model.newhismodel.HisVersionParamBo;
import kd.hr.hbp.business.domain.model.newhismodel.VersionChangeRespData;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.constants.newhismodel.EnumHisOperateType;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.opmc.pbs.business.domain.OpmcEntityService;
import kd.opmc.pmd.business.ServiceFactory;

/**
 * 绩效档案实体服务
 */
public class PerffileEntityService extends OpmcEntityService {

    /**
     * Every method here, and OpmcEntityService through getServiceHelper, works on this single
     * helper bound to "pmd_perffile".
     */
    private static final HRBaseServiceHelper HELPER = new HRBaseServiceHelper("pmd_perffile");

    public static PerffileEntityService getInstance() {
        return ServiceFactory.getService(PerffileEntityService.class);
    }

    /**
     * 根据行政组织生效人员ID获取绩效档案
     * @param depempId 行政组织生效人员ID
     * @return 绩效档案
     */
    public DynamicObject queryPerffileByDepempId(Long depempId) {
        // Of the lookups in this class, only this one also filters out voided files with
        // billstatus "D".
        QFilter qFilter = new QFilter("depemp.id", QCP.equals, depempId)
                .and("archivesstatus", "=", "1") // 生效
                .and("iscurrentversion", "=", "1") // 当前版本
                .and("billstatus", "!=", "D"); // 非作废
        DynamicObject[] dynamicObjects = HELPER.loadDynamicObjectArray(new QFilter[]{qFilter});
        // When several records match, only the first in load order is returned; with no match the
        // result is null.
        return dynamicObjects.length > 0 ? dynamicObjects[0] : null;
    }

    /**
     * 根据人员ID获取绩效档案
     * @param empId 人员
     * @return 绩效档案
     */
    public DynamicObject[] queryPerffileByEmpId(Long empId) {
        // There is no billstatus filter here, and every match is returned, so the array may hold
        // several files or be empty.
        QFilter qFilter = new QFilter("employee", QCP.equals, empId)
                .and("archivesstatus", "=", "1") // 生效
                .and("iscurrentversion", "=", "1"); // 当前版本
        return HELPER.loadDynamicObjectArray(new QFilter[]{qFilter});
    }

    /**
     * 根据任职ID获取绩效档案
     * @param empposId 任职ID
     * @return 绩效档案
     */
    public DynamicObject queryPerffileByEmpposId(Long empposId) {
        QFilter qFilter = new QFilter("empposrel.id", QCP.equals, empposId)
                .and("archivesstatus", "=", "1") // 生效
                .and("iscurrentversion", "=", "1"); // 当前版本
        DynamicObject[] dynamicObjects = HELPER.loadDynamicObjectArray(new QFilter[]{qFilter});
        // Same rule as the depemp lookup: first match or null.
        return dynamicObjects.length > 0 ? dynamicObjects[0] : null;
    }

    /**
     * 判断该任职在本考核主体下是否存在绩效档案
     * @param empposId 任职ID
     * @param perOrgId 考核主体ID
     * @return 是否存在
     */
    public boolean isExistPerffileByEmpposIdPerOrgId(Long empposId, Long perOrgId) {
        // Adds the evaluation body (pmdorg) to the assignment filter. The check runs as an
        // existence query instead of loading records.
        QFilter qFilter = new QFilter("empposrel.id", QCP.equals, empposId)
                .and("archivesstatus", "=", "1") // 生效
                .and("iscurrentversion", "=", "1") // 当前版本
                .and("pmdorg.id", QCP.equals, perOrgId);
        return HELPER.isExists(qFilter);
    }

    /**
     * Supplies the shared pmd_perffile helper to the base entity service.
     */
    @Override
    protected HRBaseServiceHelper getServiceHelper() {
        return HELPER;
    }

    /**
     * 版本化方法
     *
     * @param hisDyns 待保存版本的数据
     * @return 版本变更结果
     */
    public HisResponse<VersionChangeRespData> saveHis(final DynamicObject[] hisDyns) {
        HisVersionParamBo hisVersionParamBo = new HisVersionParamBo();
        hisVersionParamBo.setEffImmediately(Boolean.TRUE);//立即生效
        hisVersionParamBo.setAtomicTrans(Boolean.TRUE);//事务原子性生效
        hisVersionParamBo.setEntityNumber("pmd_perffile"); //目标实体标识
        hisVersionParamBo.setOperateType(EnumHisOperateType.SAVE_VERSION.getType()); //操作类型为保存版本记录
        hisVersionParamBo.setHisDyns(hisDyns);
        // The whole version change happens in this one controller call, and its response goes back
        // to the caller unchanged.
        return HisModelController.getInstance().hisVersionChange(hisVersionParamBo);
    }

    /**
     * 查询所有绩效档案
     * @return 绩效档案的行政组织生效人员ID
     */
    public DynamicObject[] getExistence() {
        // The id-not-zero filter matches every record with a nonzero id, and only depemp.id is
        // selected for each.
        return HELPER.query("depemp.id", new QFilter[]{new QFilter("id", QCP.not_equals, 0L)});
    }

    /**
     * 根据档案id查询对应字段
     * @param selectFields 查询字段，为空时只查id
     * @param ids 档案id，为空时不过滤
     * @return 绩效档案
     */
    public DynamicObject[] getPerffileListByIds(String selectFields, List<Long> ids) {
        // With an empty field list, only id is fetched.
        if(HRStringUtils.isEmpty(selectFields)) {
            selectFields = "id";
        }
        // An empty filter array means no restriction. For example, passing null or an empty list
        // with blank fields returns the id of every pmd_perffile record.
        QFilter[] qFilters = new QFilter[0];
        if(CollectionUtils.isNotEmpty(ids)) {
            qFilters = new QFilter[] { new QFilter("id", QCP.in, ids) };
        }
        return HELPER.query(selectFields, qFilters);
    }

    public DynamicObject[] query(String selectFields,QFilter[] filters) {
        return HELPER.query(selectFields,filters);
    }

    public boolean isExists(QFilter[] filters) {
        return HELPER.isExists(filters);
    }

    public boolean isExists(QFilter filter) {
        return HELPER.isExists(filter);
    }

    /**
     * Passes the collection to the helper and returns whatever the helper's save returns.
     */
    public Object[] save(DynamicObjectCollection colls) {
        return HELPER.save(colls);
    }

}
