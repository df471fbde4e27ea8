/*
 * Handles every click in the rate-us dialog, choosing its behaviour from the action code given at
 * construction. Star codes 0 to 4 update both the dialog's visuals and its RatingBarController.
 * Done converts the stored zero-based rating back into a star count and takes one of two paths.
 * Three stars or fewer needs written feedback and opens an email chooser; four or more opens the
 * store listing. Cancel, and any unknown code, runs the dialog's onLater callback and closes it.
 * Both Done paths clear the same two preference flags before leaving the dialog.
 */
package app.ratedialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.ui.binding.RateUsBinding;
import kotlin.text.StringsKt;

import analytics.EventLogger;
import prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import kotlin.jvm.functions.Function0;

import widgets.RatingBarController;

public final class RatingClickListener implements View.OnClickListener {

    /**
     * Follows RateUsDialog's numbering: 0 to 4 for the stars, 5 for Done, 6 for Cancel.
     */
    public final int action;
    public final RateUsDialog dialog;

    public RatingClickListener(RateUsDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RateUsDialog dialog = this.dialog;

        switch (action) {
            // For the star codes, updateRating gets the count (action + 1) and setRating gets the
            // zero-based index (action). For example, the third star (action 2) calls
            // updateRating(3) and then setRating(2).
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.updateRating(1);
                RatingBarController ratingbar = dialog.ratingBar;
                if (ratingbar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                    throw null;
                }
                ratingbar.setRating(0);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.updateRating(2);
                RatingBarController ratingbar2 = dialog.ratingBar;
                if (ratingbar2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                    throw null;
                }
                ratingbar2.setRating(1);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.updateRating(3);
                RatingBarController ratingbar3 = dialog.ratingBar;
                if (ratingbar3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                    throw null;
                }
                ratingbar3.setRating(2);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.updateRating(4);
                RatingBarController ratingbar4 = dialog.ratingBar;
                if (ratingbar4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                    throw null;
                }
                ratingbar4.setRating(3);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.updateRating(5);
                RatingBarController ratingbar5 = dialog.ratingBar;
                if (ratingbar5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                    throw null;
                }
                ratingbar5.setRating(4);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Context context = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                RateUsBinding binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String comment = binding.edtFeedBack.getText().toString();
                RatingBarController ratingbar6 = dialog.ratingBar;
                if (ratingbar6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                    throw null;
                }
                // Turns the controller's zero-based rating back into a star count, so a stored 2
                // becomes 3. A stored negative value gives 0 or less and makes Done do nothing at
                // all.
                int rating = ratingbar6.rating + 1;
                if (rating > 0) {
                    PreferenceStore editor = PreferenceStore.getInstance(context);
                    Intrinsics.checkNotNull(editor);
                    // Low ratings need non-blank feedback. Without it, a short toast asks for some
                    // and the dialog stays open. isBlank alone already rejects the empty string.
                    if (rating <= 3) {
                        if (!Intrinsics.areEqual(comment, "") && !StringsKt.isBlank(comment)) {
                            EventLogger.logEvent(MyApplication.instance, "send_button_click", "EventRegister", "RateUs -> handleRateUsButtonClick -> send_button_click");
                            // Both flags are cleared on the send path and on the store path alike.
                            editor.putBoolean("is_first_time_drawing_to_home", false);
                            editor.putBoolean("is_first_time_exit", false);
                            // The subject joins the app name, a fixed version string, the current
                            // time in milliseconds and "UserFeedback" with underscores, so
                            // repeated reports get different subjects.
                            String subject = context.getString(R.string.app_name) + "_" + "3.1" + "_" + System.currentTimeMillis() + "_" + "UserFeedback";
                            String deviceModel = Build.BRAND + " " + Build.MODEL;
                            String osVersion = Build.VERSION.RELEASE;
                            RatingBarController ratingbar7 = dialog.ratingBar;
                            if (ratingbar7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ratingbar");
                                throw null;
                            }
                            // The body re-reads the rating from the controller rather than reusing
                            // the rating local; both give the same star count.
                            String body = "App Name: " + context.getString(R.string.app_name) + "\nVersion: " + "3.1" +
                                "\nRate Star: " + (ratingbar7.rating + 1) + "\nDevice Model Name :" + deviceModel + "\nOS :" + osVersion + "\nFeedback Data: " + comment;

                            // SENDTO with bare mailto: data limits the chooser to apps that handle
                            // email; the recipient, subject and body travel as extras.
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            intent.setData(Uri.parse("mailto:"));
                            intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@appmaker.example"});
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                            intent.putExtra("android.intent.extra.TEXT", body);

                            // Any failure to start the chooser shows a short toast. The dialog is
                            // dismissed either way.
                            try {
                                context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_feedback_via_gmail)));
                            } catch (Exception e) {
                                Toast.makeText(context, context.getString(R.string.no_email_clients_installed), 0).show();
                            }
                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, context.getString(R.string.please_enter_feedback), 0).show();
                        }
                    }
                    // The two rating checks cannot both hold, so each Done click takes at most one
                    // path. Here only ActivityNotFoundException is caught, and its toast uses the
                    // long duration.
                    if (rating >= 4) {
                        EventLogger.logEvent(MyApplication.instance, "rate_button_click", "EventRegister", "RateUs -> handleRateUsButtonClick -> rate_button_click");
                        editor.putBoolean("is_first_time_drawing_to_home", false);
                        editor.putBoolean("is_first_time_exit", false);

                        Uri uri = Uri.parse("market://details?id=com.lanmefen.lockscreendrawing.lockscreendraw");
                        Intent marketIntent = new Intent("android.intent.action.VIEW", uri);

                        try {
                            dialog.getContext().startActivity(marketIntent);
                        } catch (ActivityNotFoundException e2) {
                            Toast.makeText(dialog.getContext(), dialog.getContext().getString(R.string.unable_to_find_market_app), 1).show();
                        }
                        dialog.dismiss();
                    }
                }

                break;
            case 6:
            // Every code not handled above behaves like Cancel: onLater runs first, then the
            // dialog closes.
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function0 callback = dialog.onLater;
                callback.invoke();
                dialog.dismiss();
                break;
        }
    }
}
