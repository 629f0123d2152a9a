package valterix.notifikz.models;

import io.realm.ad;
import io.realm.n;
import io.realm.u;
import io.realm.w;

import java.util.Date;

/**
 * Model for one stored message. a(), b(), d(), e(), f(), g() and h() read rowId, remoteJid,
 * participant, pushName, messageBody, mediaType and receiveMessage.
 */
public class Message extends u implements ad{

    private int rowId;
    private String remoteJid;
    private Date receiveMessage;
    private String mediaType;
    private String pushName;
    private String participant;
    private String messageBody;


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
    public int a() {
        return rowId;
    }

    @Override
    public void a(int rowId) {
        this.rowId=rowId;
    }

    @Override
    public void a(String remoteJid) {
        this.remoteJid=remoteJid;
    }

    @Override
    public void a(Date receiveMessage) {
        this.receiveMessage=receiveMessage;
    }

    @Override
    public String b() {
        return remoteJid;
    }

    @Override
    public void b(String participant) {
        this.participant=participant;
    }



    public void setReceiveMessage(Date receiveMessage) {
        a(receiveMessage);
    }

    @Override
    public void c(String pushName) {
        this.pushName=pushName;
    }

    @Override
    public String d() {
        return participant;
    }

    @Override
    public void d(String messageBody) {
        this.messageBody=messageBody;
    }

    @Override
    public String e() {
        return pushName;
    }

    @Override
    public void e(String mediaType) {
        this.mediaType=mediaType;
    }

    @Override
    public String f() {
       return messageBody;
    }

    public w<Message> queryByRemoteJid(String remoteJid){
        n realm = n.k();
        return realm.b(Message.class)
                .b("remoteJid", remoteJid).b();
    }


    @Override
    public String g() {
        return mediaType;
    }

    @Override
    public Date h() {
        return receiveMessage;
    }


    public void setRemoteJid(String rJid) {
        a(rJid);
    }

    /**
     * Same test as isGroupJid, applied to this message's own remoteJid. A null remoteJid throws.
     */
    public Boolean isGroup() {
        if (b() == null) {
            throw new NullPointerException("Key Remote JiD is null");
        }

        if (b().contains("@g.us")) {
            return true;
        } else
            return false;
    }


    public void setParticipant(String participant) {
        b(participant);
    }


    /**
     * Uses the same split rule as extractGroupId, so lookups keyed on the group id agree between
     * both. A group jid with no '-' is its own group id.
     */
    public String getGroupId() {
        getRemoteJid();
        if (isGroup())
            return b().contains("-") ? b().split("-")[1] : b();
        else
            return null;
    }

    public void setPushName(String pushName) {
        c(pushName);
    }


    public Boolean isPersonal() {
        getRemoteJid();
        return (b().contains("@s.whatsapp.net")) ? true : false;
    }



    public void setMessageBody(String messageBody) {
        d(messageBody);
    }

    public String getRemoteJid() { return b();}

    public void setMediaType(String mediaType) {
        e(mediaType);
    }




    public String getParticipant() {
        return d();
    }


    public String getPushName() {
        return e();
    }


    public String getMessageBody() {
        return f();
    }

   
    public String getMediaType() {
        return g();
    }


    public Date getReceiveMessage() {
        return h();
    }


}
