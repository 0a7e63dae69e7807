/*
 * Checks RegexpUtil's phone getters against values stored with SPUtils. getPhone gives the first
 * entry of the comma-separated imobile list, invisiblePhone hides its middle four digits, and
 * getFhPhone gives the stored tel. With nothing stored, each returns empty text.
 */
package com.dorberix.tapp.toolutils;

import static org.junit.Assert.assertEquals;

import com.dorberix.tapp.core.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegexpUtilTest {

    @Test
    public void phonesComeFromTheFirstEntryOfTheStoredLists() {
        // Login stores the account's numbers as a comma-separated list.
        SPUtils.put("imobile", "13812345678,13900001111");
        SPUtils.put("tel", "01012345678");

        assertEquals("13812345678", RegexpUtil.getPhone());
        // 13812345678 keeps 138 and 5678, with four asterisks between them.
        assertEquals("138****5678", RegexpUtil.invisiblePhone());
        assertEquals("01012345678", RegexpUtil.getFhPhone());
    }

    @Test
    public void nothingStoredGivesEmptyText() {
        assertEquals("", RegexpUtil.getPhone());
        assertEquals("", RegexpUtil.invisiblePhone());
        assertEquals("", RegexpUtil.getFhPhone());
    }
}
