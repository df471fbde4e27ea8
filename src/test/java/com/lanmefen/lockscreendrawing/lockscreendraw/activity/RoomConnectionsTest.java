/*
 * Checks the screens reached from home's manage-connection entry against the live server. A room
 * with a friend opens RoomConnections, while a room of one opens ManageConnections. The member
 * count must follow the server's list as friends join. The tests also check the buttons that lead
 * to the next screens, leaving the room, which makes a fresh own room, and the connect-more
 * screen's swap between QR and code and its clipboard copy.
 */
package com.lanmefen.lockscreendrawing.lockscreendraw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanmefen.lockscreendrawing.lockscreendraw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.socket.client.Socket;

/** The connections screens, the room's member count, their buttons, and leaving the room. */
@RunWith(RobolectricTestRunner.class)
public class RoomConnectionsTest extends RoomsHarness {

    /** A shared room opens "your room connection" with the server's count; its buttons lead on; leaving gives a fresh room. */
    @Test
    public void sharedRoomScreenCountsLeadsOnAndLeaves() throws Exception {
        MainActivity home = startHomeWithOwnRoom();
        String ownRoom = savedRoomCode();
        // The friend's id is built from deviceId, so it stays unique on the shared server across
        // tests.
        String friendId = "friend-" + deviceId;
        // The friend joins with isNotify true, as a real join from another device does.
        join(friend(events()), friendId, ownRoom, true);
        waitFor("friend in the room", () -> listed(ownRoom, friendId));

        // With two members in the room, home opens RoomConnections. The next test shows that a
        // room of one opens ManageConnections instead.
        click(home, R.id.llManageConnection);
        RoomConnections room = follow(home, RoomConnections.class).get();
        TextView count = room.findViewById(R.id.tvMemberCount);
        // The count text must equal the formatted devices_in_room string for 2 members.
        waitFor("member count shown", () -> count.getText().toString().equals(app.getString(R.string.devices_in_room, 2)));
        assertEquals(ownRoom, ((TextView) room.findViewById(R.id.tvRoomCode)).getText().toString());

        // follow takes the started intent but leaves this screen open, so the next button is
        // tapped on the same screen.
        click(room, R.id.btnConnectMoreFriends);
        follow(room, ConnectMoreFriends.class);
        click(room, R.id.btnJoinOtherRoom);
        follow(room, JoinFriendsRoomActivity.class);

        click(room, R.id.btnLeaveRoom);
        // Leaving must end with a new six-character room that the server lists the device in.
        waitFor("a fresh room of its own", () -> !ownRoom.equals(savedRoomCode()) && listed(savedRoomCode(), deviceId));
        assertTrue(savedRoomCode().matches("[A-Za-z0-9]{6}"));
        assertEquals(savedRoomCode(), app.roomCode);
        assertFalse(listed(ownRoom, deviceId));
        // The friend stays in the old room, so only this device left it.
        assertTrue(listed(ownRoom, friendId));
        assertEquals(app.getString(R.string.you_left_the_room), ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
    }

    /** A room of one: "your connection" shows the count, and follows a friend joining. */
    @Test
    public void ownRoomScreenFollowsMemberCount() throws Exception {
        MainActivity home = startHomeWithOwnRoom();
        String ownRoom = savedRoomCode();
        click(home, R.id.llManageConnection);
        ManageConnections manage = follow(home, ManageConnections.class).get();
        TextView count = manage.findViewById(R.id.tvMemberCount);
        waitFor("one member shown", () -> count.getText().toString().equals(app.getString(R.string.devices_in_room, 1)));

        Socket friend = friend(events());
        join(friend, "friend-" + deviceId, ownRoom, true);
        waitFor("count follows the friend joining", () -> count.getText().toString().equals(app.getString(R.string.devices_in_room, 2)));
    }

    /** "Connect more friends": the QR mode and the code mode swap as tapped, and the code shown is the one copied. */
    @Test
    public void connectMoreScreenSwapsQrAndCodeAndCopiesCode() throws Exception {
        startHomeWithOwnRoom();
        // The screen is opened directly once home has saved the code, which the screen shows.
        ConnectMoreFriends more = open(ConnectMoreFriends.class);
        View qr = more.findViewById(R.id.ivIconStart);
        TextView code = more.findViewById(R.id.viewOverlay);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertEquals(View.GONE, code.getVisibility());

        // Tapping the hint switches to code mode, which hides the QR and shows the saved room
        // code.
        click(more, R.id.tvHint);
        assertEquals(View.GONE, qr.getVisibility());
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals(savedRoomCode(), code.getText().toString());
        // Tapping the shown code puts the same text on the clipboard.
        code.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(savedRoomCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping the divider returns to QR mode.
        click(more, R.id.viewDivider);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertEquals(View.GONE, code.getVisibility());
    }
}
