package valterix.notifikz.models;

import io.realm.ab;
import io.realm.n;
import io.realm.u;

import java.util.Date;

/**
 * One row per chat, keyed by remoteJid. message and timestamp are set from the most recently saved
 * message.
 */
public class Conversation  extends u implements ab {

        private String remoteJid;
        private Date timestamp;
        private Message message;

        @Override
        public String a() {
            return remoteJid;
        }

        @Override
        public void a(String remoteJid) {
            this.remoteJid=remoteJid;
        }

        @Override
        public void a(Date timestamp) {
            this.timestamp=timestamp;
        }

        @Override
        public void a(Message message) {
            this.message=message;
        }

        @Override
        public Date b() {
            return timestamp;
        }


        public void setRemoteJid(String remoteJid) {
            a(remoteJid);
        }

        public void setTimestamp(Date timestamp) {
            a(timestamp);
        }
    public void setMessage( Message message) {
        a(message);
    }
        @Override
        public Message d(){
            return message;
        }

    /**
     * Picks the query key by message kind. With a participant it uses the message's remote jid;
     * otherwise, with a body, its group id; with neither it returns null.
     */
    public Long findMessageId(){
        n realm = n.k();
        Long idMesssage=null;
        if (getMessage().getParticipant()!=null)
            idMesssage=realm.b(Message.class).b("remoteJid", getMessage().getRemoteJid()).a();
        else if (getMessage().getMessageBody()!=null){
            idMesssage=realm.b(Message.class).b("remoteJid", getMessage().getGroupId()).a();
        }
        return idMesssage;
    }

    public Date getTimestamp() {
        return b();
    }

    public Message getMessage() {
        return d();
    }

    public String getRemoteJid() {
        return a();
    }
}
