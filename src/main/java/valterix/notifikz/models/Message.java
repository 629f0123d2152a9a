/*
 * Holds one stored chat message in Realm and the rules for reading its remote jid. Each field has
 * a realmGet$/realmSet$ pair, and the public setters and getters delegate to them. The static
 * isGroupJid and extractGroupId work on a raw jid string, while isGroup, getGroupId and isPersonal
 * apply the same tests to the stored remoteJid. A jid containing "@g.us" is a group, and its group
 * id is the part after the first '-'. queryByRemoteJid fetches messages through a substring match
 * on remoteJid.
 */
package valterix.notifikz.models;

import io.realm.MessageRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Date;

/**
 * Model for one stored message.
 */
public class Message extends RealmObject implements MessageRealmProxyInterface{

    private int rowId;
    private String remoteJid;
    /**
     * WhatsappRealmDB.insertMessage sets this from the notification's post time, and
     * findLastMessage sorts on it to find the newest message.
     */
    private Date receiveMessage;
    /**
     * WhatsappRealmDB.insertMessage fills this with the notification text, and isLastMessageOfType
     * compares against it.
     */
    private String mediaType;
    private String pushName;
    private String participant;
    private String messageBody;


    /**
     * Throws NullPointerException for a null jid instead of returning false, so callers must hold
     * a jid before asking.
     */
    public static Boolean isGroupJid(String key_remote_jid) {
        if (key_remote_jid==null)
            throw new NullPointerException("Key Remote JiD is incompatible");

        if (key_remote_jid.contains("@g.us")) {
            return true;
        } else
            return false;
    }

    public static String extractGroupId(String key_remote_jid) {
        String groupId = null;
        if (isGroupJid(key_remote_jid))
            groupId = key_remote_jid.contains("-") ? key_remote_jid.split("-")[1] : key_remote_jid;

        return groupId;
    }

    @Override
    public int realmGet$rowId() {
        return rowId;
    }

    @Override
    public void realmSet$rowId(int rowId) {
        this.rowId=rowId;
    }

    @Override
    public void realmSet$remoteJid(String remoteJid) {
        this.remoteJid=remoteJid;
    }

    @Override
    public void realmSet$receiveMessage(Date receiveMessage) {
        this.receiveMessage=receiveMessage;
    }

    @Override
    public String realmGet$remoteJid() {
        return remoteJid;
    }

    @Override
    public void realmSet$participant(String participant) {
        this.participant=participant;
    }



    public void setReceiveMessage(Date receiveMessage) {
        realmSet$receiveMessage(receiveMessage);
    }

    @Override
    public void realmSet$pushName(String pushName) {
        this.pushName=pushName;
    }

    @Override
    public String realmGet$participant() {
        return participant;
    }

    @Override
    public void realmSet$messageBody(String messageBody) {
        this.messageBody=messageBody;
    }

    @Override
    public String realmGet$pushName() {
        return pushName;
    }

    @Override
    public void realmSet$mediaType(String mediaType) {
        this.mediaType=mediaType;
    }

    @Override
    public String realmGet$messageBody() {
       return messageBody;
    }

    /**
     * Uses contains, so the argument matches any remoteJid that includes it as a substring, not
     * only an equal one.
     */
    public RealmResults<Message> queryByRemoteJid(String remoteJid){
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Message.class)
                .contains("remoteJid", remoteJid).findAll();
    }


    @Override
    public String realmGet$mediaType() {
        return mediaType;
    }

    @Override
    public Date realmGet$receiveMessage() {
        return receiveMessage;
    }


    public void setRemoteJid(String rJid) {
        realmSet$remoteJid(rJid);
    }

    public Boolean isGroup() {
        if (realmGet$remoteJid() == null) {
            throw new NullPointerException("Key Remote JiD is null");
        }

        if (realmGet$remoteJid().contains("@g.us")) {
            return true;
        } else
            return false;
    }


    public void setParticipant(String participant) {
        realmSet$participant(participant);
    }


    /**
     * Uses the same split rule as extractGroupId, so lookups keyed on the group id agree between
     * both. A group jid with no '-' is its own group id.
     */
    public String getGroupId() {
        if (isGroup())
            return realmGet$remoteJid().contains("-") ? realmGet$remoteJid().split("-")[1] : realmGet$remoteJid();
        else
            return null;
    }

    public void setPushName(String pushName) {
        realmSet$pushName(pushName);
    }


    /**
     * Unlike isGroup, this has no null check, so a null remoteJid throws NullPointerException from
     * contains.
     */
    public Boolean isPersonal() {
        return (realmGet$remoteJid().contains("@s.whatsapp.net")) ? true : false;
    }



    public void setMessageBody(String messageBody) {
        realmSet$messageBody(messageBody);
    }

    public String getRemoteJid() { return realmGet$remoteJid();}

    public void setMediaType(String mediaType) {
        realmSet$mediaType(mediaType);
    }




    public String getParticipant() {
        return realmGet$participant();
    }


    public String getPushName() {
        return realmGet$pushName();
    }


    public String getMessageBody() {
        return realmGet$messageBody();
    }

   
    public String getMediaType() {
        return realmGet$mediaType();
    }


    public Date getReceiveMessage() {
        return realmGet$receiveMessage();
    }


}
