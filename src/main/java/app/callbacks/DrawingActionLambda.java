/*
 * Provides three shared zero-argument callbacks, built once in the static block and told apart
 * only by their mode number. execute switches on that number, and invoke wraps it so it returns
 * Unit. Mode 0 reads and writes the undoActions and redoActions lists on the MyApplication
 * singleton, so that singleton must exist before it runs.
 */
package app.callbacks;

import com.lanmefen.lockscreendrawing.lockscreendraw.MyApplication;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument actions. Mode 0 adds a "drawings" redo entry and removes one element of
 * undoActions. Modes 1 and 2 do nothing.
 */
public final class DrawingActionLambda extends Lambda implements Function0 {
    public static final DrawingActionLambda UNDO_DRAWING;
    public static final DrawingActionLambda NO_OP_1;
    public static final DrawingActionLambda NO_OP_2;
    public final int mode;

    public DrawingActionLambda(int mode) {
        super(0);
        this.mode = mode;
    }

    public final void execute() {
        switch (mode) {
            case 0: {
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                // The redo entry is added before the undo entry is removed, so if the removal
                // throws, the redo list already holds the new entry.
                application.redoActions.add("drawings");
                application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                ArrayList stickers = application.undoActions;
                application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                // getLastIndex returns -1 for an empty list, and remove(-1) throws
                // IndexOutOfBoundsException, so mode 0 must only run while undoActions has an
                // entry. With three entries, index 2, the last one, is removed.
                stickers.remove(CollectionsKt.getLastIndex(application.undoActions));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        execute();
        return unit;
    }

    static {
        // Static initializers run top to bottom, so this block sets UNDO_DRAWING before the later
        // INSTANCE initializer copies it. Moving INSTANCE above the block would leave it null.
        DrawingActionLambda instance = new DrawingActionLambda(0);
        UNDO_DRAWING = instance;
        instance = new DrawingActionLambda(1);
        NO_OP_1 = instance;
        instance = new DrawingActionLambda(2);
        NO_OP_2 = instance;
    }

    /** The shared mode-0 action (move one "drawings" entry from undo to redo) as UndoMessageSender names it. */
    public static final DrawingActionLambda INSTANCE = UNDO_DRAWING;
}
