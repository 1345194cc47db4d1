package com.jalsarex.shoppingguide;

import static org.junit.Assert.assertEquals;

import com.dataoke.shoppingguide.app460684.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void loadsResources() {
        assertEquals("省钱导购", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertEquals(GuideApplication.class, RuntimeEnvironment.getApplication().getClass());
    }
}
