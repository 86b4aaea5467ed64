/*
 * Checks that ServiceFactory hands out one shared instance whether it is asked by class, by simple
 * class name or through the class's getInstance, and that an unknown name raises a
 * RuntimeException.
 */
package kd.opmc.pmd.business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import kd.opmc.pmd.business.domain.perffile.entityservice.PerffileEntityService;

class ServiceFactoryTest {

    @Test
    void handsOutOneSharedInstancePerRegisteredClass() {
        PerffileEntityService service = ServiceFactory.getService(PerffileEntityService.class);
        assertSame(service, ServiceFactory.getService("PerffileEntityService"));
        assertSame(service, PerffileEntityService.getInstance());
    }

    @Test
    void unregisteredNameRaisesItsMessage() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> ServiceFactory.getService("NoSuchService"));
        // The message is the requested name followed by fixed text, and it is compared exactly.
        assertEquals("NoSuchService对应的服务实现未找到", e.getMessage());
    }
}
