/*
 * Builds an expandable list of how-to questions. onCreateViewHolder inflates item_rv_how_to_use
 * and wraps its children in an OnboardingBinding held by HowToUseViewHolder, and onBindViewHolder
 * fills one row from the HowToUseModel at that position. Each optional model field, such as step
 * texts, images, video or on/off image, switches its view between VISIBLE and GONE, and the
 * visible step lines are numbered consecutively. Question and step lines go through
 * colorizeSpanned to get a colored bold label. Row taps go to ItemClickListener and taps on the
 * extra area go to ClickDispatcher; both receive this adapter.
 */
package adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import app.drawing.model.HowToUseModel;
import app.ui.binding.OnboardingBinding;
import app.ui.listener.ClickDispatcher;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

/**
 * Each element must be a HowToUseModel, and each one becomes one question row. Only the row whose
 * position equals MyApplication.instance.expandedHowToUseRow is shown expanded.
 */
public final class HowToUseAdapter extends RecyclerView.Adapter {
    /**
     * Elements are cast to HowToUseModel in onBindViewHolder without any check.
     */
    public final ArrayList items;
    /**
     * Used for inflation and for string and color lookups, and YoutubeLinkAction reads it to start
     * its activity.
     */
    public final Context context;

  public HowToUseAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so the viewType argument is not read.
        View view = LayoutInflater.from(this.context).inflate(
                R.layout.item_rv_how_to_use, parent, false);

        // Children are checked in a fixed chain and id always holds the one just tried, so the
        // exception after the chain names the first view that was not found.
        int id = R.id.ivAnswer1;
        ImageView ivAnswer1 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivAnswer1 != null) {
            id = R.id.ivAnswer2;
            ImageView ivAnswer2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivAnswer2 != null) {
                id = R.id.ivArrow;
                ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivArrow != null) {
                    id = R.id.ivOff;
                    ImageView ivOff = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivOff != null) {
                        id = R.id.ivOn;
                        ImageView ivOn = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivOn != null) {
                            id = R.id.llAnswerContainer;
                            LinearLayout llAnswerContainer =
                                    (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (llAnswerContainer != null) {
                                id = R.id.llOnOffContainer;
                                LinearLayout llOnOffContainer =
                                        (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llOnOffContainer != null) {
                                    id = R.id.rlQuestion;
                                    RelativeLayout rlQuestion =
                                            (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (rlQuestion != null) {
                                        id = R.id.rlVideo;
                                        RelativeLayout rlVideo =
                                                (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (rlVideo != null) {
                                            id = R.id.tvAnswer;
                                            TextView tvAnswer =
                                                    (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvAnswer != null) {
                                                id = R.id.tvAnswer1;
                                                TextView tvAnswer1 =
                                                        (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvAnswer1 != null) {
                                                    id = R.id.tvAnswer2;
                                                    TextView tvAnswer2 =
                                                            (TextView) ViewBindings.findChildViewById(view,
                                                                    id);
                                                    if (tvAnswer2 != null) {
                                                        id = R.id.tvAnswer3;
                                                        TextView tvAnswer3 =
                                                                (TextView) ViewBindings.findChildViewById(view,
                                                                        id);
                                                        if (tvAnswer3 != null) {
                                                            id = R.id.tvQuestion;
                                                            TextView tvQuestion =
                                                                    (TextView) ViewBindings.findChildViewById(
                                                                            view, id);
                                                            if (tvQuestion != null) {
                                                                // The inflated root is cast to LinearLayout, so the
                                                                // layout's root must be one; the found children are
                                                                // passed in lookup order.
                                                                OnboardingBinding binding =
                                                                        new OnboardingBinding(
                                                                                (LinearLayout) view,
                                                                                ivAnswer1,
                                                                                ivAnswer2, ivArrow,
                                                                                ivOff, ivOn,
                                                                                llAnswerContainer,
                                                                                llOnOffContainer,
                                                                                rlQuestion, rlVideo,
                                                                                tvAnswer, tvAnswer1,
                                                                                tvAnswer2, tvAnswer3,
                                                                                tvQuestion);
                                                                return new HowToUseViewHolder(
                                                                        binding);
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
            }
        }
        // Reached only if some lookup returned null, with id still naming that view.
        String missingId = "Missing required view with ID: "
                + view.getResources().getResourceName(id);
        throw new NullPointerException(missingId);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HowToUseViewHolder viewHolder = (HowToUseViewHolder)holder;
        HowToUseModel howToUseModel = (HowToUseModel) this.items.get(position);
        OnboardingBinding binding = viewHolder.binding;
        // Expansion is read only here, on each bind, so a change to expandedHowToUseRow appears
        // only after the affected rows are rebound.
        if (MyApplication.instance.expandedHowToUseRow == position) {
            binding.layoutBottom.setVisibility(View.VISIBLE);
            binding.ivThird.setImageResource(R.drawable.ic_arrow_up);
        } else {
            binding.layoutBottom.setVisibility(View.GONE);
            binding.ivThird.setImageResource(R.drawable.ic_arrow_down);
        }

        ((TextView) binding.viewDot3).setText(
                this.colorizeSpanned(this.context.getString(R.string.question) + ' ' + (position + 1) + ": ", howToUseModel.getQuestion())
        );
        // The main answer view is made visible on every bind, without the null check the optional
        // fields below get.
        Object qAnswer = (String)howToUseModel.getAnswer();
         binding.tvTitle.setText((String)qAnswer);
        binding.tvTitle.setVisibility(View.VISIBLE);
       // i is the next step number to print and advances only when a step is shown, so gaps close
       // up: with answer 1 missing and answers 2 and 3 present they read Step 1 and Step 2, and
       // with all three present they read Step 1, 2 and 3.
       int i = 1;
        qAnswer = howToUseModel.getTvAnswer1();
        // Step 1 is written as a literal here, which equals i because nothing has advanced it yet.
        if (qAnswer != null) {
            ((TextView)binding.tvSubtitle).setText(this.colorizeSpanned(this.context.getString(R.string.step) + " 1: ", (String) qAnswer));
          binding.tvSubtitle.setVisibility(View.VISIBLE);
            i = i + 1;
        } else {
            binding.tvSubtitle.setVisibility(View.GONE);
        }
        qAnswer = howToUseModel.getTvAnswer2();
        if (qAnswer != null) {
            ((TextView)binding.viewDot1).setText(this.colorizeSpanned(this.context.getString(R.string.step) + " " + i + ": ", (String) qAnswer));
            i = i + 1;
            ((TextView)binding.viewDot1).setVisibility(View.VISIBLE);
        } else {
            ((TextView)binding.viewDot1).setVisibility(View.GONE);
        }
        qAnswer = howToUseModel.getTvAnswer3();
        if (qAnswer != null) {
            ((TextView)binding.viewDot2).setText(this.colorizeSpanned(this.context.getString(R.string.step) + " " + i + ": ", (String) qAnswer));
            ((TextView)binding.viewDot2).setVisibility(View.VISIBLE);
        } else {
            ((TextView)binding.viewDot2).setVisibility(View.GONE);
        }


        qAnswer = howToUseModel.getIvAnswer1();
        if (qAnswer != null) {



            // The first row's image gets the fixed width of the _160sdp dimension and every other
            // row gets MATCH_PARENT; both branches assign a width so a recycled holder does not
            // keep row 0's fixed width.
            if(position==0)
            {
                int widthInPixels = (int) this.context.getResources().
                        getDimension(com.intuit.sdp.R.dimen._160sdp);
                binding.ivFirst.getLayoutParams().width = widthInPixels;
            }
            else
            {
                binding.ivFirst.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Image fields hold drawable resource ids boxed as Numbers, unboxed here.
            binding.ivFirst.setImageResource(((Number)qAnswer).intValue());
            binding.ivFirst.setVisibility(View.VISIBLE);

        } else {
            binding.ivFirst.setVisibility(View.GONE);
        }
        qAnswer = howToUseModel.getIvAnswer2();
        if (qAnswer != null) {

            binding.ivSecond.setImageResource(((Number)qAnswer).intValue());
            binding.ivSecond.setVisibility(View.VISIBLE);
        } else {
            binding.ivSecond.setVisibility(View.GONE);
        }
        // Only whether the video field is null matters at this point: it decides if the extra area
        // is shown.
        qAnswer =howToUseModel.getVideo();
        if (qAnswer != null) {
            binding.layoutExtra.setVisibility(View.VISIBLE);
        } else {
            binding.layoutExtra.setVisibility(View.GONE);
        }
        // The listener is attached even when the extra area is hidden; the code 5 and this row's
        // model go to ClickDispatcher.
        binding.layoutExtra.setOnClickListener(new
                ClickDispatcher(5,
                howToUseModel,this));


        // One on/off resource is applied to both pagerBinding and btnStart, and viewFooter is
        // shown only when that resource is set.
        qAnswer = howToUseModel.getOnOffImage();
        if (qAnswer != null) {
            binding.viewFooter.setVisibility(View.VISIBLE);
            ((ImageView) binding.pagerBinding).setImageResource(((Number)qAnswer).intValue());
            ((ImageView) binding.btnStart).setImageResource(((Number)qAnswer).intValue());
        } else {
            binding.viewFooter.setVisibility(View.GONE);
        }
        // A fresh listener per bind captures this row's position with the holder and adapter; the
        // 2 is passed through unchanged.
        binding.layoutMain.setOnClickListener(new ItemClickListener(position,viewHolder,this,2));


    }


    /** Bold title in the accent color followed by the text in the regular text color. */
    public final Spanned colorizeSpanned(
            String title,
            String text) {

        // Both colors are resolved against the context's theme on each call.
        int accentColor = context.getResources().getColor(R.color.text_color_purple, context.getTheme());
        int textColor = context.getResources().getColor(R.color.text_color, context.getTheme());
        // Masking with 16777215 (0xFFFFFF) drops the alpha byte so that %06X gives exactly six hex
        // digits; for example 0xFF7B3FE4 becomes #7B3FE4.
        String accentHex = String.format("#%06X", accentColor & 16777215);
        String textHex = String.format("#%06X", textColor & 16777215);
        // title and text are joined into the markup without escaping, so any HTML in them is
        // parsed as markup; flag 0 selects the legacy parsing mode.
        return Html.fromHtml(
                "<font color='" + accentHex + "'><b>" + title + "</b></font>" +
                        "<font color='" + textHex + "'>" + text + "</font>", 0
        );
    }
}
