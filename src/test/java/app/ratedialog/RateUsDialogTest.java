package app.ratedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rate-us dialog's rules: where feedback is asked, what counts as feedback, no store/mail app. */
@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {

    private SettingActivity settings;

    private RateUsDialog openDialog() {
        if (settings == null) {
            settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        }
        settings.findViewById(R.id.llRateUs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RateUsDialog dialog = (RateUsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Without a store or a mail app the dialog says so and closes. */
    @Test
    public void withoutStoreOrMailAppTellsAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RateUsDialog dialog = openDialog();
        dialog.binding.ivStarFive.performClick();
        dialog.binding.btnDone.performClick();
        assertEquals(settings.getString(R.string.unable_to_find_market_app), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        dialog = openDialog();
        dialog.binding.ivStarOne.performClick();
        dialog.binding.edtFeedBack.setText("crashes");
        dialog.binding.btnDone.performClick();
        assertEquals(settings.getString(R.string.no_email_clients_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
