package com.bravotor.hd_streetviewmap.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.bravotor.hd_streetviewmap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GradientTextViewTest {

    @Test
    public void readsItsDeclaredAttributesFromTheLayout() {
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_map_control_item, null, false);
        GradientTextView text = item.findViewById(R.id.item_text);
        assertNotNull(text);
        assertEquals(0xFF00C3FF, text.startColor);
        assertEquals(0xFF0285FF, text.endColor);
        assertEquals(90, text.angle);
        assertNotNull(text.gradient);
    }
}
