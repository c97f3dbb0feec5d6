/*
 * Robolectric tests that drive the chat and group-admin screens against a local Python server
 * process. Before each test the server is launched, its first output line gives the port for
 * HttpRequester, and the app signs in as u1. Each later line the server prints records a request
 * the app made, and change reads one such line. await polls a condition while idling the main
 * looper, so server responses and posted work can land. The Example subclass skips the server and
 * saves screenshots instead.
 */
package com.garmelio.im.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.blankj.utilcode.util.Utils;
import com.garmelio.im.chat.R;
import com.garmelio.imsdk.contact.activity.ContactDetailActivity;
import com.garmelio.imsdk.contact.activity.GroupContactActivity;
import com.garmelio.imsdk.contact.model.ContactEntity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.CallManager;
import unnamed.FriendStatusManager;
import unnamed.HttpRequester;
import unnamed.ImManager;
import unnamed.LiveDataBus;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    final Application app = RuntimeEnvironment.getApplication();
    Process server;
    /**
     * Reader over the server's standard output: the first line carries the port, and each later
     * line records one change.
     */
    BufferedReader changes;

    @Before
    public void startServer() throws Exception {
        server = new ProcessBuilder("python3", "stubs/im_server.py", "0", "stubs/seed.json").start();
        changes = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // readLine blocks until the server prints; the port must be the third space-separated word
        // of that line.
        HttpRequester.baseUrl = "http://localhost:" + changes.readLine().split(" ")[2] + "/";
        signIn();
    }

    void signIn() {
        // Utils.init comes first because ToastHelper takes its context from Utils.getApp.
        Utils.init(app);
        // Gson parses this unquoted JSON leniently into a user with id u1 and name Alice; signIn
        // also starts the status poll loop.
        ImManager.getInstance().signIn(new Gson().fromJson("{userId: u1, nickName: Alice}", ContactEntity.class));
    }

    @After
    public void stopServer() {
        // The Example subclass never starts a server, so server can be null here.
        if (server != null) {
            server.destroy();
        }
    }

    /**
     * Tries up to 300 times, sleeping 10 ms and idling the main looper between checks, then fails
     * the test if the condition is still false.
     */
    static void await(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 300 && !check.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(check.call());
    }

    static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup drives the activity through creation and resume, so its views and first loads
        // exist.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    <A extends Activity> A started(Class<A> type) {
        // Consumes the last intent the app asked to start; it is null if nothing was started.
        return start(type, shadowOf(app).getNextStartedActivity());
    }

    String change() throws Exception {
        // Waits until the server has printed a line, so readLine does not block the test forever.
        await(changes::ready);
        return changes.readLine();
    }

    SingleChatActivity chat(String id) {
        // Every chat opened this way shows the peer name B., which the rename test later checks
        // against.
        SingleChatActivity.startChat(app, id, "B.", "");
        return started(SingleChatActivity.class);
    }

    static View row(SingleChatActivity chat, int position) throws Exception {
        await(() -> chat.messageAdapter.getItemCount() > position);
        // Forcing a 480 by 800 layout creates the view holders; without it
        // findViewHolderForAdapterPosition would return null.
        chat.mBinding.messageList.layout(0, 0, 480, 800);
        return chat.mBinding.messageList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chatShowsPeerNameAndEmptyIdStartsNothing() {
        // An empty peer id must start no activity at all.
        SingleChatActivity.startChat(app, "", "Nobody", "");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("B.", chat("u2").titleView.getText());
    }

    @Test
    public void chatMarksThePositionMessageOnceOnline() throws Exception {
        SingleChatActivity.startWithPosition(app, "u2", "Bob", "", "m1", 1);
        SingleChatActivity chat = started(SingleChatActivity.class);
        // The row for the requested message at position 0 gets a background once the screen has
        // marked it.
        await(() -> row(chat, 0).getBackground() != null);
    }

    @Test
    public void peerDetailKeepsInputUntilCanMsgTimeAndDisabledPeerGetsNoCall() throws Exception {
        SingleChatActivity carol = chat("u3");
        // The call to u2 goes through and is recorded by CallManager.
        chat("u2").mBinding.callButton.performClick();
        SingleChatActivity dave = chat("u4");
        // Carol's input must become disabled and Dave must be flagged as disabled before his call
        // button is tried.
        await(() -> !carol.mBinding.input.isEnabled() && dave.disabled);
        dave.mBinding.callButton.performClick();
        assertEquals("This user is disabled", ShadowToast.getTextOfLatestToast());
        // Dave's refused call leaves u2 as the last call made.
        assertEquals("u2", CallManager.getInstance().lastCallUserId);
    }

    @Test
    public void friendStatusFollowsEventsForThisPeerOnly() throws Exception {
        SingleChatActivity chat = chat("u2");
        // u4 is a different peer, so its event must leave the view hidden; only the second pass,
        // for u2, shows it.
        for (String userId : new String[]{"u4", "u2"}) {
            assertEquals(View.GONE, chat.friendStatusView.getVisibility());
            new OkHttpClient().newCall(new Request.Builder().url(HttpRequester.baseUrl + "im/status")
                    .post(RequestBody.create(null, "{\"userId\": \"" + userId + "\", \"friendCircle\": true}")).build()).execute();
            // Advancing the clock 3 s fires the next 3000 ms poll, which fetches the status event
            // just posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            await(() -> FriendStatusManager.getInstance().isActive(userId));
        }
        assertEquals(View.VISIBLE, chat.friendStatusView.getVisibility());
    }

    @Test
    public void upFileButtonHiddenOnlyByFalse() {
        // commit writes the preference synchronously, so the chat reads "false" when it opens.
        app.getSharedPreferences("chat", 0).edit().putString("upFileEnabled", "false").commit();
        SingleChatActivity chat = chat("u2");
        assertEquals(View.GONE, chat.upFileView.getVisibility());
        app.getSharedPreferences("chat", 0).edit().putString("upFileEnabled", "no").commit();
        // Posting to this bus key makes the open chat re-read the preference; "no" is not "false",
        // so the button shows again.
        LiveDataBus.getInstance().with("updateChatUpFile").setValue(true);
        assertEquals(View.VISIBLE, chat.upFileView.getVisibility());
    }

    @Test
    public void avatarAndUserCardOpenContactDetailWhosePeerResultRenames() throws Exception {
        SingleChatActivity chat = chat("u2");
        // Row 2 opens a contact screen for u3.
        row(chat, 2).performClick();
        assertEquals("u3", shadowOf(chat).getNextStartedActivityForResult().intent.getStringExtra("userId"));
        row(chat, 0).findViewById(R.id.avatarView).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivityForResult().intent;
        ContactDetailActivity detail = start(ContactDetailActivity.class, intent);
        await(() -> shadowOf(detail).getResultIntent() != null);
        // Feeding the detail screen's result back to the chat must change the title from B. to
        // Bob.
        shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals("Bob", chat.titleView.getText());
    }

    @Test
    public void callSettingIsSentAndClearingTheHistoryInManageReloadsTheMessages() throws Exception {
        SingleChatActivity chat = chat("u2");
        chat.mBinding.callSettingSwitch.setChecked(true);
        // Switching the call setting sends a chat/setting request for u1 with value true.
        assertTrue(change().endsWith("\"userId\": \"u1\", \"value\": true}"));
        // Waits until three messages are loaded, so the later empty list shows they were cleared
        // and not merely never loaded.
        row(chat, 2);
        chat.mBinding.manageButton.performClick();
        Intent intent = shadowOf(chat).getNextStartedActivityForResult().intent;
        ((ViewGroup) start(SingleChatManageActivity.class, intent).findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Waits for the server to record the clear before the chat is told to reload.
        change();
        shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, null);
        await(() -> chat.messageAdapter.getItemCount() == 0);
    }

    @Test
    public void atPicksAMemberIntoTheInputAndAddFriendTipAppliesOnce() throws Exception {
        SingleChatActivity chat = chat("u3");
        chat.mBinding.input.append("Hi ");
        chat.mBinding.input.append("@");
        // Typing @ opens a member list; item 1 inserts that member as "@B. " after the text
        // already typed.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Hi @B. ", chat.mBinding.input.getText().toString());
        // The same tip is accepted twice: the first confirm toasts success and the second toasts
        // failure.
        for (String toast : new String[]{"Friend application sent", "Operation failed"}) {
            row(chat, 0).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    GroupSetManagerActivity admins(int role) throws Exception {
        GroupSetManagerActivity.start(app, "g1", role);
        GroupSetManagerActivity screen = started(GroupSetManagerActivity.class);
        // The screen counts as loaded once it lists exactly one admin of g1.
        await(() -> screen.adminAdapter.getItemCount() == 1);
        return screen;
    }

    String pick(Intent intent, int index) throws Exception {
        ListView list = start(GroupContactActivity.class, intent).getListView();
        // Waits for all three contacts before clicking, then returns the server line for the
        // request the pick caused.
        await(() -> list.getCount() == 3);
        shadowOf(list).performItemClick(index);
        return change();
    }

    @Test
    public void adminScreenShowsTransferForTheOwnerOnlyRemovesAdminsAndBackCloses() throws Exception {
        // Role 0 hides the transfer option, while role 2 shows it.
        assertEquals(View.GONE, admins(0).mBinding.groupChangeMasterLayout.getVisibility());
        GroupSetManagerActivity owner = admins(2);
        assertEquals(View.VISIBLE, owner.mBinding.groupChangeMasterLayout.getVisibility());
        assertEquals(View.VISIBLE, owner.mBinding.groupAdminList.getVisibility());
        // A removal sent for g0 must leave the g1 list with its single admin, which the wait below
        // checks.
        owner.chatId = "g0";
        owner.mBinding.adminRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adminRemove).performClick();
        owner.chatId = "g1";
        await(() -> owner.adminAdapter.getItemCount() == 1);
        owner.mBinding.adminRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adminRemove).performClick();
        assertEquals(View.GONE, owner.mBinding.groupAdminList.getVisibility());
        // Removing the last admin hides the list and sends setAdmin with admin false.
        assertTrue(change().startsWith("group/setAdmin {\"admin\": false"));
        owner.mIvLeftBack.performClick();
        assertTrue(owner.isFinishing());
    }

    @Test
    public void addedAdminReloadsTheListAndTransferHandsTheGroupOver() throws Exception {
        GroupSetManagerActivity screen = admins(2);
        screen.mBinding.groupChangeAdminLayout.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Picking contact 2 adds an admin; the RESULT_OK that follows makes the screen reload to
        // two admins.
        pick(intent, 2);
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, null);
        await(() -> screen.adminAdapter.getItemCount() == 2);
        screen.mBinding.groupChangeMasterLayout.performClick();
        // The transfer picker is started without waiting for a result, and picking contact 1 hands
        // g1 over to u2.
        assertEquals("group/transfer {\"groupId\": \"g1\", \"userId\": \"u2\"}", pick(shadowOf(screen).getNextStartedActivity(), 1));
    }

    /** The README's example; not in the suite. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Example extends ChatScreensTest {
        /**
         * Overrides the server start so only the sign-in runs.
         */
        @Before
        @Override
        public void startServer() {
            signIn();
        }

        @Test
        public void run() throws Exception {
            SingleChatActivity.startChat(app, "u2", "Bob", "");
            png(started(SingleChatActivity.class), "chat");
            png(admins(2), "group-admins");
        }

        void png(Activity screen, String name) throws Exception {
            // The sleep and idle let pending responses and layout land before drawing.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            View view = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // PNG is lossless, so the quality argument has no effect; each picture is written as
            // target/<name>.png.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + name + ".png"));
        }
    }
}
