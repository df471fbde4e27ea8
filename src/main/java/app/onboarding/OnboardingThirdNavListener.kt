/*
 * Click handler for the last onboarding page. A forward tap reports a Firebase event, writes an
 * error-level Logcat line, opens StartActivity and closes the onboarding activity; other
 * directions move the ViewPager2 back one page. Unlike the earlier pages, the forward path leaves
 * memberCount untouched.
 */
package app.onboarding

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.StartActivity
import com.lanmefen.lockscreendrawing.lockscreendraw.onbordingnew.OnBordingActivity

class OnboardingThirdNavListener(
    val fragment: OnboardingStartThreeFragment, val direction: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 finishes onboarding, any other value moves back
        when (direction) {
            0 -> {
                // The empty Bundle means the event carries no parameters.
                MyApplication.instance!!.logFirebaseEvent(
                    Bundle(), "onboarding_3rd_click_next"
                )
                Log.e(
                    "EventRegister",
                    "StartFragment_3 --> onClick --> btnNext --> onboarding_3rd_click_next"
                )
                fragment.startActivity(Intent(fragment.context, StartActivity::class.java))
                // Finishing after startActivity removes onboarding from the back stack; the zero
                // transition arguments below disable the switch animation.
                fragment.requireActivity().finish()
                fragment.requireActivity().overridePendingTransition(0, 0)

            }
            else -> {
                val viewPager =
                    (fragment.requireActivity() as OnBordingActivity).binding.viewPager as ViewPager2
                viewPager.setCurrentItem(
                    viewPager.getCurrentItem() - 1
                )
            }

        }
    }

}
