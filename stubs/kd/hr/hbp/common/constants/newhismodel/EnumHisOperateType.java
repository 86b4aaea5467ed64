/*
 * Stands in for the host platform's EnumHisOperateType: the kinds of version change.
 */
package kd.hr.hbp.common.constants.newhismodel;

public enum EnumHisOperateType {

    SAVE_VERSION;

    public String getType() {
        return name();
    }
}
