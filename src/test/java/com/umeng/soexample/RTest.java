/*
 * Checks the R id tables by reflection. One test requires each non-styleable constant to have 0x7f
 * as its top byte, a single type byte per nested class that no other class shares, and no id
 * repeated anywhere. The other requires each styleable int[] to be strictly ascending and each
 * ARRAY_ATTR index to select the R.attr id of ATTR.
 */
package com.umeng.soexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
	@Test
	public void eachTypeHoldsItsOwnTypeByteAndNoIdTwice() throws Exception {
		Map<Integer, String> seen = new HashMap<>();
		Map<Integer, String> typeBytes = new HashMap<>();
		for (Class<?> type : R.class.getClasses()) {
			if (type == R.styleable.class) {
				continue;
			}
			Integer typeByte = null;
			for (Field field : type.getFields()) {
				String name = type.getSimpleName() + "." + field.getName();
				int id = field.getInt(null);
				assertEquals(name, 0x7f, id >>> 24);
				if (typeByte == null) {
					// Bits 16 to 23 hold the type byte; for example 0x7f020005 gives 0x02.
					typeByte = id >> 16 & 0xff;
					String other = typeBytes.put(typeByte, type.getSimpleName());
					assertEquals("type byte of " + type.getSimpleName(), null, other);
				}
				assertEquals(name, (int) typeByte, id >> 16 & 0xff);
				assertEquals(name + " repeats", null, seen.put(id, name));
			}
		}
	}

	@Test
	public void eachStyleableIndexPointsAtItsAttrInAnAscendingArray() throws Exception {
		int indexes = 0, matched = 0;
		for (Field array : R.styleable.class.getFields()) {
			// Fields that are not int[] are counted as index constants, and the final assertion
			// requires each to be matched to an array by its name prefix.
			if (array.getType() != int[].class) {
				indexes++;
				continue;
			}
			int[] ids = (int[]) array.get(null);
			for (int i = 1; i < ids.length; i++) {
				assertTrue(array.getName() + " ascending at " + i, ids[i - 1] < ids[i]);
			}
			String prefix = array.getName() + "_";
			for (Field index : R.styleable.class.getFields()) {
				if (index.getType() == int.class && index.getName().startsWith(prefix)) {
					int attr = R.attr.class.getField(index.getName().substring(prefix.length())).getInt(null);
					assertEquals(index.getName(), attr, ids[index.getInt(null)]);
					matched++;
				}
			}
		}
		assertEquals("index constants matched to an array", indexes, matched);
	}
}
