/*
 * Robolectric tests that drive the connect-with-friends screens end to end against the room server
 * through the RoomsHarness helpers. Each test starts from a home screen with its own saved room,
 * then walks the activities with click and follow and waits on server state with waitFor and
 * listed. A second device is simulated by a friend socket, whose received events are collected in
 * a list that later assertions search. friendRoom and joinPopupButton are shared steps: one sets
 * up a friend already sitting in its own room, the other waits for the join confirmation popup.
 * decode reads the rendered QR bitmap back into text so it can be compared with the saved code.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.utils.AppUtils;
import io.socket.client.Socket;

/** Friends: show/share the own code, join by typed code or QR, someone joined. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectWithFriendsTest extends RoomsHarness {

    /** Home → your connection → connect: the code, a QR that reads back to it, share and copy. */
    @Test
    public void connectScreenShowsSharesAndCopiesOwnCode() throws Exception {
        // The room code saved at start-up is the value every later assertion on this screen
        // compares against.
        MainActivity home = startHomeWithOwnRoom();
        String code = savedRoomCode();
        click(home, R.id.llManageConnection);
        ManageConnections manage = follow(home, ManageConnections.class).get();
        click(manage, R.id.btnConnect);
        ConnectWithFriendsNew connect = follow(manage, ConnectWithFriendsNew.class).get();

        // The code must appear twice: as text in tvHint and encoded in the QR bitmap of
        // ivIconStart.
        assertEquals(code, ((TextView) connect.findViewById(R.id.tvHint)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) connect.findViewById(R.id.ivIconStart)).getDrawable()).getBitmap();
        assertEquals(code, decode(qr));

        click(connect, R.id.ivFilter);
        // Sharing starts another activity, and chosen() yields from it the ACTION_SEND intent
        // whose text must be the code.
        Intent send = chosen(shadowOf(connect).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(code, send.getStringExtra(Intent.EXTRA_TEXT));

        // Copying puts the code as the first item of the primary clip and shows the "copied"
        // toast.
        click(connect, R.id.ivClear);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }

    /** A friend's existing code typed and joined: popup with countdown, "yes, join" moves the device there. */
    @Test
    public void typedFriendCodeJoinsFriendsRoom() throws Exception {
        List<String> heard = events();
        // Prefixing this device's id gives a friend id that differs from deviceId, so the two
        // members stay distinct in the server's listings.
        String friendId = "friend-" + deviceId;
        // heard is passed into the friend's socket, so the notifyMember check at the end of the
        // test can find what the friend received.
        String friendRoom = friendRoom(friendId, heard);
        startHomeWithOwnRoom();
        String ownRoom = savedRoomCode();
        ConnectWithFriendsNew connect = open(ConnectWithFriendsNew.class);

        // ivVoice is clicked before the code is typed into etSearch, here and in the refusal test.
        click(connect, R.id.ivVoice);
        ((EditText) connect.findViewById(R.id.etSearch)).setText(friendRoom);
        click(connect, R.id.btnAction);
        Button join = joinPopupButton();
        // The button label ends in a parenthesised count; right after the popup opens it must read
        // (10) or (11), and after 3000 ms of idling it must read (7), (8) or (9), so the count
        // runs down by about one a second.
        assertTrue(join.getText().toString(), join.getText().toString().matches(".*\\(1[01]\\)"));
        idle(3000);
        assertTrue(join.getText().toString(), join.getText().toString().matches(".*\\([789]\\)"));

        join.performClick();
        // Joining moves the device: it is listed in the friend's room, the saved code and
        // app.roomCode both switch, and it no longer appears in its own old room.
        waitFor("device in the friend's room", () -> listed(friendRoom, deviceId));
        assertEquals(friendRoom, savedRoomCode());
        assertEquals(friendRoom, app.roomCode);
        assertFalse(listed(ownRoom, deviceId));
        waitFor("friend told", () -> heard.stream().anyMatch(e -> e.startsWith("notifyMember") && e.contains(friendRoom)));
        // The move ends by starting the drawing screen from the connect screen.
        follow(connect, DrawTogetherActivity.class);
    }

    /** Refusals of a typed code: a 6-character code the server doesn't know, and a code of another length. */
    @Test
    public void unknownOrWrongLengthCodeIsInvalid() throws Exception {
        // The device keeps its own room throughout, and the last assertion checks it was never
        // replaced by a refused code.
        startHomeWithOwnRoom();
        String ownRoom = savedRoomCode();
        ConnectWithFriendsNew connect = open(ConnectWithFriendsNew.class);
        String invalid = app.getString(R.string.code_is_invalid);

        // A random code has the right length but no room on the server, so the refusal arrives
        // only after a server reply, hence waitFor.
        click(connect, R.id.ivVoice);
        ((EditText) connect.findViewById(R.id.etSearch)).setText(randomCode());
        click(connect, R.id.btnAction);
        waitFor("invalid-code message", () -> invalid.equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the toast record stops the next assertion from passing on the previous
        // "invalid" toast.
        ShadowToast.reset();
        ((EditText) connect.findViewById(R.id.etSearch)).setText(ownRoom.substring(1));
        click(connect, R.id.btnAction);
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        // No dialog at all has been shown in this test, so neither refusal got as far as the join
        // popup.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(ownRoom, savedRoomCode());
    }

    /** The second screen for typed codes (JoinFriendsRoomActivity): an existing code joins, an unknown one is refused. */
    @Test
    public void joinScreenJoinsExistingCodeAndRefusesUnknownOne() throws Exception {
        String friendId = "friend-" + deviceId;
        String friendRoom = friendRoom(friendId, events());
        startHomeWithOwnRoom();
        JoinFriendsRoomActivity joinScreen = open(JoinFriendsRoomActivity.class);
        EditText field = joinScreen.findViewById(R.id.etRoomCode);

        // The unknown code is tried first on the same field, so the later join also shows that one
        // refusal does not block the screen.
        field.setText(randomCode());
        click(joinScreen, R.id.btnJoinRoom);
        waitFor("invalid-code message", () -> app.getString(R.string.code_is_invalid).equals(ShadowToast.getTextOfLatestToast()));

        field.setText(friendRoom);
        click(joinScreen, R.id.btnJoinRoom);
        // The join screen leads to the same yes-join popup as the connect screen.
        joinPopupButton().performClick();
        waitFor("device in the friend's room", () -> listed(friendRoom, deviceId));
        assertEquals(friendRoom, savedRoomCode());
        follow(joinScreen, DrawTogetherActivity.class);
    }

    /** With camera permission the scanner starts; a frame holding the friend's QR joins the friend's room. */
    @Test
    public void scannedFriendQrJoinsFriendsRoom() throws Exception {
        String friendRoom = friendRoom("friend-" + deviceId, events());
        startHomeWithOwnRoom();
        // Granting CAMERA up front makes the scan button open ScanQrActivity directly rather than
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The controller is kept, not only the activity, so the screen can be paused and resumed
        // after the scanner closes.
        ActivityController<ConnectWithFriendsNew> connect = Robolectric.buildActivity(ConnectWithFriendsNew.class).setup();

        click(connect.get(), R.id.ivIconEnd);
        ScanQrActivity scan = follow(connect.get(), ScanQrActivity.class).get();
        waitFor("scanner preview running", () -> scan.codeScanner.previewActive);
        // A 512-pixel QR of the friend's code is fed straight to the scanner's decoder, which must
        // return the code unchanged.
        assertEquals(friendRoom, scan.codeScanner.decode(AppUtils.generateQrCode(512, friendRoom)));
        // Idling lets the scanner act on the decoded code; it must then finish itself.
        idle();
        assertTrue("scanner screen not closed", scan.isFinishing());

        // Cycling the connect screen through pause and resume, as happens when the scanner closes,
        // comes before the join popup is expected.
        connect.pause().resume();
        joinPopupButton().performClick();
        waitFor("device in the friend's room", () -> listed(friendRoom, deviceId));
        assertEquals(friendRoom, savedRoomCode());
    }

    /** Scanning without permission: refusing the camera shows the permission message and opens no scanner. */
    @Test
    public void refusedCameraPermissionShowsMessage() throws Exception {
        // Camera permission is never granted here, so the scan button starts a permission-request
        // activity instead of the scanner.
        ConnectWithFriendsNew connect = open(ConnectWithFriendsNew.class);
        click(connect, R.id.ivIconEnd);
        Intent asked = shadowOf(connect).getNextStartedActivity();
        assertNotNull("no permission request", asked);
        // Whatever activity the request intent names is built and set up by its class name, so the
        // test does not depend on which class handles the request.
        android.app.Activity request = Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName()).asSubclass(android.app.Activity.class), asked).setup().get();
        idle();
        // A denial is delivered with the request code of the last permission request, so the
        // activity matches it to its own request.
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.CAMERA}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        waitFor("permission message", () -> app.getString(R.string.camera_permission_is_required_to_scan_qr_codes).equals(ShadowToast.getTextOfLatestToast()));
        // Every remaining started intent is drained; none may target ScanQrActivity.
        for (Intent next; (next = shadowOf(connect).getNextStartedActivity()) != null; ) {
            assertFalse("scanner opened without permission", String.valueOf(next.getComponent()).contains("ScanQrActivity"));
        }
    }

    /** A friend joining this device's room brings up the someone-joined dialog; "draw now" opens the drawing screen. */
    @Test
    public void friendJoiningShowsDialogAndDrawNowOpensDrawing() throws Exception {
        startHomeWithOwnRoom();
        String ownRoom = savedRoomCode();
        ConnectWithFriendsNew connect = open(ConnectWithFriendsNew.class);
        // The friend's socket joins this device's room with the flag set to true, unlike
        // friendRoom, which passes false.
        Socket friend = friend(events());
        join(friend, "friend-" + deviceId, ownRoom, true);
        waitFor("someone-joined dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "Draw now" must close the dialog and start the drawing screen from the connect screen.
        dialog.findViewById(R.id.btnDrawNow).performClick();
        idle();
        assertFalse(dialog.isShowing());
        follow(connect, DrawTogetherActivity.class);
    }

    /**
     * Creates a room for friendId, joins a friend socket to it and returns its code only once the
     * server lists the friend there, so later joins find an occupied room.
     */
    private String friendRoom(String friendId, List<String> heard) throws Exception {
        String room = createRoom(friendId);
        join(friend(heard), friendId, room, false);
        waitFor("friend in own room", () -> listed(room, friendId));
        return room;
    }

    /**
     * Waits until the latest dialog is showing and contains btnYesJoin, so an earlier dialog
     * without that button is not returned.
     */
    private static Button joinPopupButton() {
        waitFor("join popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnYesJoin) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.btnYesJoin);
    }

    /** The QR the app drew, read as the pure image it is (the finder search misreads about 1 code in 300). */
    private static String decode(Bitmap bitmap) throws Exception {
        // The bitmap's pixels are copied row by row with a stride of w, giving the w*h ARGB array
        // that RGBLuminanceSource expects.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // PURE_BARCODE makes the reader treat the whole image as the code instead of searching for
        // finder patterns.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
