/*
 * Rate-us dialog with five star images, an emoji, a feedback box and Done and Cancel buttons.
 * onCreate inflates the layout, finds each child view and wraps them in a RateUsBinding, and sets
 * up a RatingBarController over the five stars starting at the top rating. It then attaches a
 * RatingClickListener with a numeric action code to each star and button. Star clicks come back
 * through updateRating, which swaps the feedback box, button text and emoji, and through the
 * controller's setRating. Done and Cancel are handled in the listener, which reads binding,
 * ratingBar and onLater from this dialog.
 */
package app.ratedialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.RateUsBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import widgets.RatingBarController;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class RateUsDialog extends Dialog {

    /**
     * Invoked by the Cancel action (code 6), and by any unknown code, before the dialog dismisses
     * itself.
     */
    public final Function0 onLater;
    /**
     * Stays null until onCreate finds every view; every read checks it and throws an
     * uninitialized-property exception if it is still unset.
     */
    public RateUsBinding binding;
    /**
     * Created in onCreate. RatingClickListener uses it both to set the zero-based rating and to
     * read it back when Done is pressed.
     */
    public RatingBarController ratingBar;

    public RateUsDialog(Context context, Function0 onLater) {
        super(context, R.style.AppAlertDialogNew);
        Intrinsics.checkNotNullParameter(context, "context");
        this.onLater = onLater;
    }

    /**
     * rating is the star count, 1 to 5. Below 4 the feedback box shows and the button reads Send;
     * 4 or more hides the box and shows Rate Us. For example, 3 gives a visible box, the Send
     * label and the three-star emoji, while 5 gives a hidden box, the Rate Us label and the
     * five-star emoji.
     */
    public final void updateRating(int rating) {
        int visibility = rating < 4 ? View.VISIBLE : View.GONE;
        String doneText = rating < 4 ? getContext().getString(R.string.send) : getContext().getString(R.string.rate_us);
        RateUsBinding binding = this.binding;
        // Calling this before onCreate has built the binding throws here.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.edtFeedBack.setVisibility(visibility);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnDone.setText(doneText);

        int emoji;
        // Any value other than 1 to 4, including 0 or anything above 5, falls to the five-star
        // emoji; 0 still shows the feedback box, because 0 < 4.
        switch (rating) {
            case 1:
                emoji = R.drawable.iv_one_star;
                break;
            case 2:
                emoji = R.drawable.iv_two_star;
                break;
            case 3:
                emoji = R.drawable.iv_three_star;

                break;
            case 4:
                emoji = R.drawable.iv_four_star;
                break;
            default:
                emoji = R.drawable.iv_five_star;
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.ivStarEmoji.setImageResource(emoji);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // The theme's own window background is cleared, so only what the inflated layout draws
            // is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

         LayoutInflater layoutInflater = this.getLayoutInflater();
         View rootView = layoutInflater.inflate(R.layout.dialog_rate_us, null, false);
        // missingId always holds the id currently being looked up, so the failure message names the first
        // view that was not found.
        int missingId = R.id.btnCancel;
        // Each successful lookup moves missingId on to the next view and nests one level deeper.
        // The first null skips every remaining level and reaches the exception at the end of the
        // method.
        AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnDone;
            AppCompatButton btnDone = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnDone);
            if (btnDone != null) {
                missingId = R.id.clRatingBar;
                ConstraintLayout ratingbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clRatingBar);
                if (ratingbar != null) {
                    missingId = R.id.edtFeedBack;
                    EditText edtFeedBack = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtFeedBack);
                    if (edtFeedBack != null) {
                        missingId = R.id.ivStarEmoji;
                        ImageView ivStarEmoji = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStarEmoji);
                        if (ivStarEmoji != null) {
                            missingId = R.id.ivStarFive;
                            ImageView ivStarFive = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStarFive);
                            if (ivStarFive != null) {
                                missingId = R.id.ivStarFour;
                                ImageView ivStarFour = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStarFour);
                                if (ivStarFour != null) {
                                    missingId = R.id.ivStarOne;
                                    ImageView ivStarOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStarOne);
                                    if (ivStarOne != null) {
                                        missingId = R.id.ivStarThree;
                                        ImageView ivStarThree = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStarThree);
                                        if (ivStarThree != null) {
                                            missingId = R.id.ivStarTwo;
                                            ImageView ivStarTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivStarTwo);
                                            if (ivStarTwo != null) {
                                                missingId = R.id.tvDesc;
                                                TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                                                if (tvDesc != null) {
                                                    missingId = R.id.tvTitle;
                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                    if (tvTitle != null) {
                                                        // The layout root must be a LinearLayout, otherwise
                                                        // this cast throws ClassCastException.
                                                        LinearLayout llRatingBar = (LinearLayout) rootView;
                                                        // The binding is stored before the rating setup and
                                                        // listeners below, because all of them read the
                                                        // field rather than local variables.
                                                        this.binding = new RateUsBinding(llRatingBar, btnCancel, btnDone, edtFeedBack, ivStarEmoji, ivStarFive, ivStarFour, ivStarOne, ivStarThree, ivStarTwo, tvDesc, tvTitle);
                                                        setContentView(llRatingBar);
                                                        this.ratingBar = new RatingBarController(1);
                                                        // Any exception during star setup is logged and
                                                        // swallowed, so the dialog still shows and its
                                                        // listeners are still attached, possibly with an
                                                        // unconfigured star bar.
                                                        try {
                                                            // Create list of all star ImageViews
                                                            RateUsBinding binding = this.binding;
                                                            if (binding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // Ordered one to five, so a list index equals the
                                                            // star count minus one, which is the zero-based
                                                            // value RatingClickListener passes to setRating.
                                                            List<ImageView> starList = CollectionsKt.listOf(new ImageView[]{binding.ivStarOne, binding.ivStarTwo, binding.ivStarThree, binding.ivStarFour, binding.ivStarFive});

                                                            // Initialize RatingBarController with star list
                                                            RatingBarController rateBar = this.ratingBar;
                                                            if (rateBar == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                                                                throw null;
                                                            }
                                                            // The controller's state is set field by field.
                                                            // currentIndex starts at 0 and is the counter that
                                                            // StarAnimationEndListener reads and advances.
                                                            rateBar.stars = starList;
                                                            rateBar.isAnimating = false;
                                                            rateBar.isEnabled = true;
                                                            rateBar.currentIndex = 0;

                                                            // Cancel any running animations
                                                            ObjectAnimator animator = (ObjectAnimator) rateBar.animator;
                                                            if (animator != null) {
                                                                animator.cancel();
                                                            }

                                                            // Reset all stars to unselected state
                                                            for (int loop = 0; loop < 5; loop++) {
                                                                List<ImageView> stars = (List) rateBar.stars;
                                                                Intrinsics.checkNotNull(stars);
                                                                stars.get(loop).setSelected(false);
                                                            }
                                                            rateBar.updateStars();
                                                            RatingBarController rating = this.ratingBar;
                                                            if (rating != null) {
                                                                // setRating is zero-based, so 4 starts the dialog on
                                                                // the fifth star. updateRating is not called here,
                                                                // so the emoji and feedback box keep whatever state
                                                                // the layout gives them.
                                                                rating.setRating(4);
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                                                                throw null;
                                                            }
                                                        } catch (Exception e) {
                                                            Log.e("RateUs", "setupRatingBar -> Error -> " + e);
                                                        }
                                                        // Star, send and cancel listeners
                                                        RateUsBinding binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Action codes 0 to 4 stand for stars one to five, 5
                                                        // for Done and 6 for Cancel; RatingClickListener
                                                        // switches on these numbers, so they must stay in
                                                        // step with it.
                                                        binding.ivStarOne.setOnClickListener(new RatingClickListener(this, 0));
                                                        binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        binding.ivStarTwo.setOnClickListener(new RatingClickListener(this, 1));
                                                        binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        binding.ivStarThree.setOnClickListener(new RatingClickListener(this, 2));
                                                        binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        binding.ivStarFour.setOnClickListener(new RatingClickListener(this, 3));
                                                        binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        binding.ivStarFive.setOnClickListener(new RatingClickListener(this, 4));
                                                        binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        binding.btnDone.setOnClickListener(new RatingClickListener(this, 5));
                                                        binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        binding.btnCancel.setOnClickListener(new RatingClickListener(this, 6));

                                                        binding = this.binding;
                                                        if (binding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Texts are set in code after inflation and override
                                                        // the layout's own. The button starts as Rate Us,
                                                        // which agrees with the initial five-star rating.
                                                        String title = getContext().getString(R.string.rate_us_title);
                                                        binding.tvTitle.setText(title);
                                                        String desc = getContext().getString(R.string.rate_us_desc);
                                                        binding.tvDesc.setText(desc);
                                                        String rateButton = getContext().getString(R.string.rate_us);
                                                        binding.btnDone.setText(rateButton);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of
        // missingId, so if ivStarFour were absent it would name R.id.ivStarFour.
        String message = "Missing required view with ID: ";
        String id = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException(message.concat(id));
    }
}
