package valterix.notifikz;

import android.app.Notification;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.RealmResults;
import valterix.notifikz.Honkz.NotificationsPackage.NotificationService;
import valterix.notifikz.models.Conversation;
import valterix.notifikz.models.Message;
import valterix.notifikz.models.WhatsappRealmDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

    static final String DANIEL = "5511999990000@s.whatsapp.net";
    static final String FAMILY = "5511988880000-1500000000@g.us";
    static final String TEAM = "120363012345678901@g.us";

    private NotificationService service;

    @Before
    public void connect() {
        service = StartApp.connect();
    }

    private StatusBarNotification post(String packageName, String tag, String title, String text) {
        return StartApp.post(service, packageName, tag, title, text);
    }

    @Test
    public void whatsappMessagesAreStoredUnderOneConversationPerChat() {
        post("com.whatsapp", DANIEL, "Daniel", "Hi");
        post("com.whatsapp", FAMILY, "Erica @ Family", "Dinner?");
        post("com.whatsapp", DANIEL, "Daniel", "Are you there?");

        WhatsappRealmDB db = new WhatsappRealmDB();
        RealmResults<Conversation> conversations = db.getConversations();
        assertEquals(2, conversations.size());
        Conversation daniel = db.getConversation(DANIEL);
        assertEquals("Are you there?", daniel.getMessage().getMediaType());
        assertEquals(Long.valueOf(2), daniel.countMessages());
        assertEquals("Hi", daniel.getMessage().queryByRemoteJid(DANIEL).get(0).getMediaType());
        assertEquals(Long.valueOf(1), db.getConversation(FAMILY).countMessages());
    }

    @Test
    public void groupSummariesAndRepeatsOfTheLastMessageAreSkipped() {
        post("com.whatsapp", DANIEL, "Daniel", "Hi");
        post("com.whatsapp", DANIEL, "Daniel", "Hi");
        StartApp.post(service, "com.whatsapp", DANIEL, new Notification.Builder(service)
                .setContentTitle("Daniel").setContentText("2 new messages").setGroup("chats").setGroupSummary(true));

        assertEquals(1, new Message().queryByRemoteJid(DANIEL).size());

        post("com.whatsapp", DANIEL, "Daniel", "Bye");
        post("com.whatsapp", DANIEL, "Daniel", "Hi");
        assertEquals(3, new Message().queryByRemoteJid(DANIEL).size());
    }

    @Test
    public void groupTitlesGiveTheSenderAndTheGroupName() {
        post("com.whatsapp", FAMILY, "Sam @ Team", "Hello");
        post("com.whatsapp", FAMILY, "5551234 @ Team", "Hello too");

        RealmResults<Message> messages = new Message().queryByRemoteJid(FAMILY);
        assertEquals("Sam", messages.get(0).getParticipant());
        assertEquals("Team", messages.get(0).getMessageBody());
        assertNull(messages.get(1).getParticipant());
        assertEquals("5551234", messages.get(1).getPushName());
        assertEquals("Team", messages.get(1).getMessageBody());
    }

    @Test
    public void aGroupJidWithNoHyphenIsItsOwnGroup() {
        post("com.whatsapp", TEAM, "Sam @ Team", "Hello");
        post("com.whatsapp", TEAM, "Ana @ Team", "Hi Sam");

        assertEquals(Long.valueOf(2), new WhatsappRealmDB().getConversation(TEAM).countMessages());
    }

    @Test
    public void aGroupTitleWithNoSeparatorThrowsAndCancelsItsWrite() {
        try {
            post("com.whatsapp", FAMILY, "Family", "Dinner?");
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }

        post("com.whatsapp", FAMILY, "Sam @ Family", "Lunch?");

        assertEquals("Lunch?", new Message().queryByRemoteJid(FAMILY).first().getMediaType());
    }

    @Test
    public void theOpenMainScreenReloadsOnTheListenersBroadcast() {
        MainScreen screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        ViewGroup rows = screen.findViewById(R.id.ListOf_SimpleNotificatons);
        assertEquals(0, rows.getChildCount());

        StatusBarNotification posted = post("com.instagram.android", null, "carla.m", "started following you");
        assertEquals(0, rows.getChildCount());
        shadowOf(screen.getMainLooper()).idle();
        assertEquals(1, rows.getChildCount());

        service.cancelAllNotifications();
        service.onNotificationRemoved(posted);
        shadowOf(screen.getMainLooper()).idle();

        assertEquals(0, rows.getChildCount());
    }
}
