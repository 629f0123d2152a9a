/*
 * Turns posted notifications into stored chat messages and keeps one Conversation per chat that
 * points at its newest message. saveNotification filters the notification, and insertMessage
 * writes a Message built from its tag, text, title and post time. upsertConversation then finds
 * the chat's Conversation, by exact jid for personal chats and by group id for groups. It either
 * creates one or points the existing one at the new message and time. Writes go through the Realm
 * held since construction, each in its own transaction.
 */
package valterix.notifikz.models;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import valterix.notifikz.GlobalApplication;
import valterix.notifikz.Honkz.NotificationsPackage.NotificationItem;
import valterix.notifikz.analytics.TrackingLogger;

public class WhatsappRealmDB {

    /**
     * This is the default Realm instance taken in the constructor. Every method uses it except
     * getConversations, which asks for the default instance itself.
     */
    private Realm realm;

    public WhatsappRealmDB(){
        realm=Realm.getDefaultInstance();
        Realm.init(GlobalApplication.getInstance());
    }


    /**
     * Compares the mediaType of the newest stored message for this exact jid with the given value.
     * The result is false when the jid has no messages.
     */
    private Boolean isLastMessageOfType(String remoteJid, String mediaType){
        Message lastMessage=findLastMessage(remoteJid);
            if (lastMessage!=null)
                if(lastMessage.getMediaType().equals(mediaType))
                    return true;
                else
                    return false;
            else
                return false;
    }

    /**
     * Looks up the stored Conversation by the message's exact remoteJid, then points it at the
     * message and its receive time in one transaction.
     */
    private Conversation updateConversation(Conversation conversation, Message message){
        Conversation conversationAtDB=realm.where(Conversation.class).equalTo("remoteJid", message.getRemoteJid()).findFirst();
        realm.beginTransaction();
        conversationAtDB.setMessage(message);
        conversationAtDB.setTimestamp(message.getReceiveMessage());

        Conversation realmObject = realm.copyToRealm(conversationAtDB);
        realm.commitTransaction();
        return realmObject;

    }

    private Conversation upsertConversation(Message message){
        Conversation conversation=null;

        conversation=findConversation(message);

        if (conversation==null)
            conversation=createConversation(message);
        else
            conversation=updateConversation(conversation,message);

        return  conversation;
    }

    /**
     * Creates the row inside a transaction and fills it from the message, so a new chat starts
     * with its first message's jid and time.
     */
    private Conversation createConversation(Message message){
        Conversation conversation;
        realm.beginTransaction();

        conversation=realm.createObject(Conversation.class);
        conversation.setRemoteJid(message.getRemoteJid());
        conversation.setTimestamp(message.getReceiveMessage());
        conversation.setMessage(message);
        realm.commitTransaction();
        return conversation;
    }

    /**
     * Sorted newest first, so the chat with the latest timestamp is at index 0.
     */
    public RealmResults<Conversation> getConversations(){
        RealmResults<Conversation> conversations=Realm.getDefaultInstance().where(Conversation.class).findAllSorted("timestamp", Sort.DESCENDING);
        return conversations;
    }

    public Conversation getConversation(String remoteJid){
        Conversation conversation=null;
        if(Message.isGroupJid(remoteJid)) {
            conversation=realm.where(Conversation.class).contains("remoteJid", Message.extractGroupId(remoteJid)).findFirst();
        }
        else {
            conversation=realm.where(Conversation.class).contains("remoteJid", remoteJid).findFirst();
        }
        return conversation;

    }


    /**
     * Personal chats are matched on the full jid, and all other chats on the group id part of the
     * jid.
     */
    private Conversation findConversation(Message message){
        Conversation conversation;
        if (message.isPersonal())
            conversation=findConversationOf(message);
        else
            conversation=findGroupConversation(message);

          return  conversation;
    }

    private Conversation findConversationOf(Message message){
        Conversation conversation=
                realm.where(Conversation.class).equalTo("remoteJid", message.getRemoteJid()).findFirst();

        return conversation;
    }

    private Conversation findGroupConversation(Message message){
        Conversation conversation=realm.where(Conversation.class).contains("remoteJid", message.getGroupId()).findFirst();
        return conversation;
    }

    /**
     * isLastMessageOfType runs before insertMessage, so the check sees the previous newest message
     * and not the one about to be written. && stops at the first false, so a notification from any
     * other package never touches the database.
     */
    public void saveNotification(NotificationItem notfUnity){
        if (
                notfUnity.getPackageName().equals("com.whatsapp") &&
                        !notfUnity.getGroupSummary() && !isLastMessageOfType(notfUnity.getTag(), notfUnity.getText())
                ) {
            /*Skip group summaries and repeats of the last message*/
            upsertConversation(insertMessage(notfUnity));
        }
    }

    private Message insertMessage(NotificationItem notfUnity){
        final Map<String, Object> eventDetails = new HashMap<String, Object>();
        eventDetails.put("key_remote_jid", notfUnity.getTag());

        TrackingLogger.trackEvent(
                "public class Whatsapp_RealmDB",
                "Whatsapp_RealmDB",
                "Whatsapp_Messages_RealmDB InsertMessageInDB( NotificationUnity Notf)", eventDetails);

        realm.beginTransaction();
        Message message=realm.createObject(Message.class);
        try {
            message.setMediaType(notfUnity.getText());
            message.setRemoteJid(notfUnity.getTag());
            message.setReceiveMessage(notfUnity.getPostTime());

            if (message.isGroup()) {
                // The title is split on " @ ". For Ann @ Team, Ann has letters and becomes the
                // participant; for +55 11 9999 @ Team, the first part has none and becomes the
                // push name. In both cases Team becomes the message body. A title without " @ "
                // throws ArrayIndexOutOfBoundsException when index 1 is read, which lands in the
                // catch below.
                if (containsLetters(notfUnity.getTitle().split(" @ ")[0]))
                    message.setParticipant(notfUnity.getTitle().split(" @ ")[0]);
                else
                    message.setPushName(notfUnity.getTitle().split(" @ ")[0]);
                message.setMessageBody(notfUnity.getTitle().split(" @ ")[1]);
            } else
                message.setParticipant(notfUnity.getTitle());
        } catch (RuntimeException e) {
            // Cancels the write, so that the half-set message is not kept and later saves can begin.
            realm.cancelTransaction();
            throw e;
        }

        // Every field is set between realm.beginTransaction() and realm.commitTransaction(). The
        // returned message is then linked by upsertConversation.
        realm.commitTransaction();
        return message;
    }

    private Message findLastMessage(String tag) {
        Message message = null;
        try {
            // Sorting by receiveMessage descending makes first() the newest message stored for
            // this exact jid.
            message = realm.where(Message.class).equalTo("remoteJid", tag).findAllSorted("receiveMessage", Sort.DESCENDING).first();

        } catch (IndexOutOfBoundsException e) {
            // This runs when no message matches. The jid is logged, and the method returns null.
            final Map<String, Object> eventDetails = new HashMap<String, Object>();
            eventDetails.put("key_remote_jid", tag);

            TrackingLogger.trackEvent(
                    "public class Whatsapp_RealmDB",
                    "Whatsapp_RealmDB",
                    "Whatsapp_Messages_RealmDB FindLastMessage(String key_remote_jid)", eventDetails);

        }
        return message;
    }


    /**
     * Only ASCII letters a to z and A to Z count, and one such letter anywhere is enough.
     */
    private Boolean containsLetters(String string) {
        if (Pattern.compile("[a-zA-Z]").matcher(string).find())
            return true;
        else
            return false;
    }
}
