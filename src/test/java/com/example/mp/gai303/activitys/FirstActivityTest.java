/*
 * Checks FirstActivity's two paths with plain Robolectric controllers and no server. On a first
 * creation, a click on its button starts LoginActivity. A second creation starts SpalashActivity
 * by itself, without any click.
 */
package com.example.mp.gai303.activitys;

import android.widget.Button;

import com.example.mp.gai303.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    @Test
    public void theFirstLaunchLeadsToLogInAndLaterOnesToTheSplash() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Button button = first.findViewById(R.id.button_first);
        button.performClick();
        // getNextStartedActivity pops the intent, so the queue no longer holds the login intent
        // when the second creation is checked.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Nothing is reset in between; this creation runs in the same application as the first.
        Robolectric.buildActivity(FirstActivity.class).setup();
        assertEquals(SpalashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
