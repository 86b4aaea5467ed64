/*
 * Base of the entity services: each one names the HRBaseServiceHelper of its own entity.
 */
package kd.opmc.pbs.business.domain;

import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public abstract class OpmcEntityService {

    protected abstract HRBaseServiceHelper getServiceHelper();
}
