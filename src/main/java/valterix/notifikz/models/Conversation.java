/*
 * Stores one chat entry in Realm: the remote jid that keys it, the time of its latest message and
 * a link to that Message. Each field has a realmGet$/realmSet$ pair that holds the value, and the
 * public getters and setters only delegate to them. countMessages opens the default Realm and
 * counts Message rows whose remoteJid contains a key taken from the linked message, so a message
 * must be linked before it is called.
 */
package valterix.notifikz.models;

import io.realm.ConversationRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Date;

public class Conversation  extends RealmObject implements ConversationRealmProxyInterface {

        private String remoteJid;
        private Date timestamp;
        private Message message;

        @Override
        public String realmGet$remoteJid() {
            return remoteJid;
        }

        @Override
        public void realmSet$remoteJid(String remoteJid) {
            this.remoteJid=remoteJid;
        }

        @Override
        public void realmSet$timestamp(Date timestamp) {
            this.timestamp=timestamp;
        }

        @Override
        public void realmSet$message(Message message) {
            this.message=message;
        }

        @Override
        public Date realmGet$timestamp() {
            return timestamp;
        }


        public void setRemoteJid(String remoteJid) {
            realmSet$remoteJid(remoteJid);
        }

        public void setTimestamp(Date timestamp) {
            realmSet$timestamp(timestamp);
        }
    public void setMessage( Message message) {
        realmSet$message(message);
    }
        @Override
        public Message realmGet$message(){
            return message;
        }

    /**
     * Counts the chat's stored messages, picking the query key by message kind. With a participant it
     * uses the message's remote jid; otherwise, with a body, its group id; with neither it returns
     * null.
     */
    public Long countMessages(){
        Realm realm = Realm.getDefaultInstance();
        Long messageCount=null;
        // With no linked message, getMessage() returns null and this call throws
        // NullPointerException.
        if (getMessage().getParticipant()!=null)
            messageCount=realm.where(Message.class).contains("remoteJid", getMessage().getRemoteJid()).count();
        else if (getMessage().getMessageBody()!=null){
            messageCount=realm.where(Message.class).contains("remoteJid", getMessage().getGroupId()).count();
        }
        return messageCount;
    }

    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    public Message getMessage() {
        return realmGet$message();
    }

    public String getRemoteJid() {
        return realmGet$remoteJid();
    }
}
