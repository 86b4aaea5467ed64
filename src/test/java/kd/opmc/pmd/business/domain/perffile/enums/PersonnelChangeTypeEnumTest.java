/*
 * Checks that getChangeType maps category id 1260 to CHANGE_ASSIGN, with change type 4 and detail
 * type 75, and gives null for an id that no constant has.
 */
package kd.opmc.pmd.business.domain.perffile.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class PersonnelChangeTypeEnumTest {

    @Test
    void changeCategoryIdGivesItsTypes() {
        PersonnelChangeTypeEnum type = PersonnelChangeTypeEnum.getChangeType(1260L);
        assertSame(PersonnelChangeTypeEnum.CHANGE_ASSIGN, type);
        assertEquals("4", type.getChangeType());
        assertEquals("75", type.getDetailType());
        assertNull(PersonnelChangeTypeEnum.getChangeType(9999L));
    }
}
