/*
 * Checks by reflection that every public field of each class nested in R has 0x7f as its top byte,
 * that its next byte belongs to one nested class only, and that no value repeats.
 */
package com.sellerex.books23148;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndOneTypeBytePerTypeAndNeverRepeat() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> typeOfByte = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Passing null works only for static fields, so any other field throws and fails
                // the test.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f010002 gives byte 0x01 to the first type that uses it, and any
                // other type using 0x01 then fails.
                assertEquals(name, type.getSimpleName(),
                        typeOfByte.computeIfAbsent((id >> 16) & 0xff, b -> type.getSimpleName()));
                assertTrue(name + " repeats", ids.add(id));
            }
        }
        // Equal counts rule out a type spread over two bytes, unless some nested class has no
        // fields.
        assertEquals("one type byte per type", R.class.getDeclaredClasses().length, typeOfByte.size());
    }
}
