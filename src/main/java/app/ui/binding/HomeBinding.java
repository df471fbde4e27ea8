/*
 * Looks up every view of the home layout once, right after inflation, and keeps each in a final
 * field, so the activity can switch between the usual and the Halloween design without searching
 * again. inflate() creates the detached RelativeLayout root and hands it to the private
 * constructor, which resolves each ID through find(). The views of both designs are bound
 * together, so the layout must contain all of them even when only one design is shown.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;

/**
 * View binding of the home screen (layout activity_main), with its two designs: the usual one and
 * the Halloween one (remote switch Onboarding_and_Home_Screen).
 */
public final class HomeBinding {
    public final RelativeLayout root;
    public final LinearLayout rootHalloween;
    public final LinearLayout banerView;
    public final LinearLayout adLayout;
    public final ImageView ivHomeTop;
    public final ImageView ivHomeTopHalloween;
    public final ConstraintLayout clStartDrawingOldUi;
    public final ConstraintLayout clStartDrawingHalloweenUi;
    public final LinearLayout llStartDrawing;
    public final LinearLayout llStartDrawingHalloween;
    public final AppCompatButton btnStartDrawing;
    public final AppCompatButton btnStartDrawingHalloween;
    public final TextView tvDrawingDesc;
    public final TextView tvDrawingDescHalloween;
    public final LinearLayout llManageConnection;
    public final LinearLayout llHowToUse;
    public final LinearLayout llSetting;
    public final LinearLayout llShareApp;
    public final TextView txtYourConnection;
    public final TextView txtHowtoUse;
    public final TextView txtSetting;
    public final TextView txtShare;

    /**
     * Private, so inflate() is the only way in. Every lookup runs here, so a missing view fails at
     * once and not at its first use.
     */
    private HomeBinding(RelativeLayout root) {
        this.root = root;
        rootHalloween = find(root, R.id.rootHalloween);
        banerView = find(root, R.id.banerView);
        adLayout = find(root, R.id.adLayout);
        ivHomeTop = find(root, R.id.ivHomeTop);
        ivHomeTopHalloween = find(root, R.id.ivHomeTopHalloween);
        clStartDrawingOldUi = find(root, R.id.clStartDrawingOldUi);
        clStartDrawingHalloweenUi = find(root, R.id.clStartDrawingHalloweenUi);
        llStartDrawing = find(root, R.id.llStartDrawing);
        llStartDrawingHalloween = find(root, R.id.llStartDrawingHalloween);
        btnStartDrawing = find(root, R.id.btnStartDrawing);
        btnStartDrawingHalloween = find(root, R.id.btnStartDrawingHalloween);
        tvDrawingDesc = find(root, R.id.tvDrawingDesc);
        tvDrawingDescHalloween = find(root, R.id.tvDrawingDescHalloween);
        llManageConnection = find(root, R.id.llManageConnection);
        llHowToUse = find(root, R.id.llHowToUse);
        llSetting = find(root, R.id.llSetting);
        llShareApp = find(root, R.id.llShareApp);
        txtYourConnection = find(root, R.id.txtYourConnection);
        txtHowtoUse = find(root, R.id.txtHowtoUse);
        txtSetting = find(root, R.id.txtSetting);
        txtShare = find(root, R.id.txtShare);
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the tree stays detached until the activity sets
        // it as content. The cast requires the layout's root element to be a RelativeLayout; any
        // other root throws ClassCastException here.
        return new HomeBinding((RelativeLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // The generic return lets each field assignment choose the type, so a view whose class
        // doesn't match its field's type throws ClassCastException at that assignment.
        T view = root.findViewById(id);
        if (view == null) {
            // Fails with the ID's resource name in the message instead of letting null reach a
            // final field.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
