/*
 * Checks the phone field's rule: an eleven-digit number starting with 13 passes, while one
 * starting with 12, or one only ten digits long, fails.
 */
package cn.zaltalia.app.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zaltalia.app.R;

@RunWith(RobolectricTestRunner.class)
public class PhoneInputViewTest {
    @Test
    public void acceptsOnlyElevenDigitMobileNumbers() {
        // Built directly on the application under the app theme, outside any layout or activity.
        PhoneInputView view = new PhoneInputView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        view.setPhone("13812345678");
        assertTrue(view.isPhoneValid());

        view.setPhone("12812345678");
        assertFalse(view.isPhoneValid());
        view.setPhone("1381234567");
        assertFalse(view.isPhoneValid());
    }
}
