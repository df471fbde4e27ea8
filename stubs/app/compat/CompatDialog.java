// Stand-in: the decompiled code names androidx.appcompat.app.AppCompatDialog under this name, for a bottom-sheet
// dialog (Material's BottomSheetDialog, an AppCompatDialog) of which it only calls dismiss(). Java cannot give the
// real class a second name, so this is an interface with that member, which app.sheet.SheetDialog (the
// BottomSheetDialog) implements through AppCompatDialog's own dismiss().
package app.compat;

public interface CompatDialog {
    void dismiss();
}
