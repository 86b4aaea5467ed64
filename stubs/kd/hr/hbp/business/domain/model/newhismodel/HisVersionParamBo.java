/*
 * Stands in for the host platform's HisVersionParamBo: what a versioned save is asked to do.
 */
package kd.hr.hbp.business.domain.model.newhismodel;

import kd.bos.dataentity.entity.DynamicObject;

public class HisVersionParamBo {

    private Boolean effImmediately;

    private Boolean atomicTrans;

    private String entityNumber;

    private String operateType;

    private DynamicObject[] hisDyns;

    public void setEffImmediately(Boolean effImmediately) {
        this.effImmediately = effImmediately;
    }

    public void setAtomicTrans(Boolean atomicTrans) {
        this.atomicTrans = atomicTrans;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public DynamicObject[] getHisDyns() {
        return hisDyns;
    }

    public void setHisDyns(DynamicObject[] hisDyns) {
        this.hisDyns = hisDyns;
    }
}
