/*
 * Coroutine body that records an undo snapshot for one sticker, identified by its tag, on the
 * draw-together screen and sends it. It finds the view in the sticker container by tag, then looks
 * in the activity's stickerViews for the StickerViewPosition whose tag equals that view's tag. If
 * one exists and is not equal to the currently selected position, it pushes "sticker" onto the
 * application's undo list, captures the view's size, place, scale and rotation plus screen and
 * container sizes into a new StickerViewPosition, adds that to the activity's undo stack and
 * passes it to the application's saveSticker. A missing view or no match ends the task with
 * nothing changed.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.drawing.model.StickerViewPosition;
import app.ui.binding.DrawTogetherBinding;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;
import com.lanmefen.lockscreendrawing.lockscreendraw.activity.DrawTogetherActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;

public final class StickerAddTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawTogetherActivity activity;
    public final String tag;

    public StickerAddTask(DrawTogetherActivity drawTogetherActivity, String tag, Continuation continuation) {
        super(2, continuation);
        this.activity = drawTogetherActivity;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StickerAddTask(this.activity, this.tag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StickerAddTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resume value; there is no suspension point, so the
        // body runs once from start to finish.
        ResultKt.throwOnFailure(obj);
        DrawTogetherActivity drawTogetherActivity = this.activity;
        DrawTogetherBinding drawTogetherBinding = drawTogetherActivity.binding;
        if (drawTogetherBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View stickerView = drawTogetherBinding.stickerContainer.findViewWithTag(this.tag);
        if (stickerView != null) {
            Iterator it = drawTogetherActivity.stickerViews.iterator();
            Object next;
            StickerViewPosition candidate;
            // Linear search that stops at the first entry whose tag equals the view's tag; when
            // the list runs out, next is left null.
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                candidate = (StickerViewPosition) next;
            } while (!Intrinsics.areEqual(stickerView.getTag(), candidate.getTag()));
            StickerViewPosition stickerViewPosition = (StickerViewPosition) next;
            // Equality here uses StickerViewPosition's equals, and a match equal to
            // selectedStickerPosition records nothing.
            if (stickerViewPosition != null && !Intrinsics.areEqual(drawTogetherActivity.selectedStickerPosition, stickerViewPosition)) {
                MyApplication application2 = MyApplication.instance;
                Intrinsics.checkNotNull(application2);
                // The undo marker and the snapshot below are pushed in the same step, so each
                // "sticker" entry has a matching entry on undoStickerStack.
                application2.undoActions.add("sticker");
                String stickerTag = stickerView.getTag().toString();
                String stickerPath = stickerViewPosition.getStickerPath();
                // Height and width are divided by density, turning pixels into dp: a view 300 px
                // wide at density 2.0 is stored as 150.
                float height = stickerView.getHeight() / drawTogetherActivity.density;
                float width = stickerView.getWidth() / drawTogetherActivity.density;
                // Position, scale and rotation stay in the view's own units, unlike the
                // dp-converted size above.
                float x = stickerView.getX();
                float y = stickerView.getY();
                float scaleX = stickerView.getScaleX();
                float scaleY = stickerView.getScaleY();
                float rotation = stickerView.getRotation();
                // Horizontal scale of the inner image view, stored separately from the outer
                // view's scaleX.
                float stickerScaleX = ((ImageView) stickerView.findViewById(R.id.ivSticker)).getScaleX();
                int screenHeight = drawTogetherActivity.screenHeight;
                int screenWidth = drawTogetherActivity.screenWidth;
                DrawTogetherBinding drawTogetherBinding2 = drawTogetherActivity.binding;
                if (drawTogetherBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each read goes through the binding again, and each read throws if binding is
                // unset.
                int containerHeight = drawTogetherBinding2.stickerContainer.getHeight();
                DrawTogetherBinding drawTogetherBinding3 = drawTogetherActivity.binding;
                if (drawTogetherBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int containerWidth = drawTogetherBinding3.stickerContainer.getWidth();
                float density = drawTogetherActivity.density;
                // Arguments follow the constructor's order: tag, path, height before width, then
                // position, scales, rotation, screen sizes, container sizes and density.
                StickerViewPosition snapshot = new StickerViewPosition(stickerTag, stickerPath, height, width, x, y, scaleX, scaleY, rotation, stickerScaleX, screenHeight, screenWidth, containerHeight, containerWidth, density);
                drawTogetherActivity.undoStickerStack.add(snapshot);
                MyApplication application3 = MyApplication.instance;
                Intrinsics.checkNotNull(application3);
                application3.saveSticker(drawTogetherActivity, snapshot);
            }
        }
        return Unit.INSTANCE;
    }
}
