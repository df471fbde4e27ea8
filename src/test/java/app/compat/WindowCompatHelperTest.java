package app.compat;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawing screen's top bar is padded by the status bar's inset that this helper reads. */
@RunWith(RobolectricTestRunner.class)
public class WindowCompatHelperTest {
    @Test
    public void statusBarInsetsAreReadFromTheWindowInsets() {
        WindowInsets insets = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 63, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .build();

        assertEquals(Insets.of(0, 63, 0, 0), WindowCompatHelper.getStatusBarInsets(insets));
    }
}
