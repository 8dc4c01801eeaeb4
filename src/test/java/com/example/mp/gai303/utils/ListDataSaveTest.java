/*
 * Saves the powerList parsed from a login JSON under a key in a named store, then reads it back as
 * typed beans through a fresh instance.
 */
package com.example.mp.gai303.utils;

import com.example.mp.gai303.beans.LoginBoy;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ListDataSaveTest {
    @Test
    public void theRightsListComesBackAsPowerLists() {
        LoginBoy boy = new Gson().fromJson("{\"data\":{\"powerList\":[{\"name\":\"永久在线\",\"val\":2},{\"name\":\"群发\",\"val\":64}]}}", LoginBoy.class);
        new ListDataSave(RuntimeEnvironment.getApplication(), "yangqi").setDataList("qxarr", boy.getData().getPowerList());
        // A new instance with the same name reads what the first wrote, so the list is kept
        // outside the object.
        List<LoginBoy.DataBean.PowerListBean> back = new ListDataSave(RuntimeEnvironment.getApplication(), "yangqi").getDataList("qxarr");
        assertEquals(2, back.size());
        assertEquals("群发", back.get(1).getName());
        // The values act as bit flags: 2 | 64 = 66.
        assertEquals(66, back.get(0).getVal() | back.get(1).getVal());
        // A key absent from another store gives an empty list, not null.
        assertTrue(new ListDataSave(RuntimeEnvironment.getApplication(), "other").getDataList("qxarr").isEmpty());
    }
}
