/*
 * One conversation entry, such as a private chat, a group or a system thread, identified by a
 * target id and name. Both carry a "*person*", "*group*" or "*system*" marker chosen by type
 * unless the value already has one. Most constructors fill the fields and the session's uid, then
 * immediately write the entry through MessageDbHelper, so building one is not side-effect free.
 * The display getters fall back to the target name with its marker stripped whenever a nickname or
 * group name is empty.
 */
package com.cynofen.wetogether.model;

import com.cynofen.wetogether.CrashApplication;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.User;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.StringUtil;
import com.cynofen.wetogether.database.MessageDbHelper;

import java.io.Serializable;

/**
 * Conversation entry keyed by a marked target id. The constructors taking a HuoDong, a String
 * id, or an id and nickname also write the entry through MessageDbHelper. The User constructor
 * does so only for fromUserInfo, and then it saves the user.
 */
public class ChatRecord implements Serializable {

    public int rowId;
    public int type; // 0: chat ,1: group; 2: system

    public String selfName;
    public String targetId = "";
    public String targetName = "";

    public String title = "";
    public String content = "";
    public String groupName = "";
    public String senderNickname = "";
    public String extra = "";
    /**
     * Creation time in milliseconds, taken when the object is built unless setTime replaces it.
     */
    public long time = System.currentTimeMillis();
    public int status = 0;
    public int order = 0;

    public ChatRecord() {
    }

    public ChatRecord(HuoDong activity, boolean fromActivityInfo) {
        this();
        // type is assigned before setTargetId and setTargetName, which receive it to choose the
        // "*group*" marker. The extra info serves as both id and name, and title holds the end
        // time.
        type = TYPE_GROUP;
        setTargetId(activity.getExtraInfo(), type);
        setTargetName(activity.getExtraInfo(), type);
        setGroupName(activity.getDetail());
        setTitle(activity.getEndTime());
        setSelfName(AppState.INSTANCE.getSession(CrashApplication.getInstance()).getUidValue());
        if (fromActivityInfo) {
            // Persisted only when fromActivityInfo is true. All fields, including selfName, are
            // set by this point.
            MessageDbHelper.getInstance().updateSession(this);
        }
    }

    public ChatRecord(HuoDong activity) {
        this();
        type = TYPE_GROUP;
        setTargetId(activity.getExtraInfo(), type);
        setTargetName(activity.getExtraInfo(), type);
        setGroupName(activity.getDetail());
        setTitle(activity.getEndTime());
        setSelfName(AppState.INSTANCE.getSession(CrashApplication.getInstance()).getUidValue());
        // Unlike the two-argument form, this always updates the stored session.
        MessageDbHelper.getInstance().updateSession(this);
    }

    /**
     * 个人
     *
     * @param user 个人
     */
    public ChatRecord(User user, boolean fromUserInfo) {
        this();
        // Set before the target setters so that unmarked ids get "*person*". Here title holds the
        // user's avatar rather than a heading.
        setType(ChatRecord.TYPE_CHAT);
        setTargetId(user.getIdentity(), type);
        setTargetName(user.getLoginUid(), type);
        setSenderNickname(user.getDisplayName());
        setTitle(user.getAvatar());
        setSelfName(AppState.INSTANCE.getSession(CrashApplication.getInstance()).getUidValue());
        if (fromUserInfo) {
            // Only the user is saved here, not this session entry.
            MessageDbHelper.getInstance().saveUser(user);
        }
    }

    /**
     * 个人
     */
    public ChatRecord(String id) {
        this();
        setType(ChatRecord.TYPE_CHAT);
        setTargetName(id, type);
        setTargetId(id, type);
        setSenderNickname(id);
        setStatus(1);
        setSelfName(AppState.INSTANCE.getSession(CrashApplication.getInstance()).getUidValue());
        // A new row is inserted with status 1 each time this constructor runs, with the raw id as
        // nickname.
        MessageDbHelper.getInstance().insertSession(this);
    }

    public ChatRecord(String id, String nickname) {
        this();
        setType(ChatRecord.TYPE_GROUP);
        setTargetId(id, type);
        setTargetName(id, type);

        // The group name is the unmarked id, while targetId and targetName receive the "*group*"
        // marker.
        setGroupName(id);
        setSenderNickname(nickname);

        setStatus(1);
        setSelfName(AppState.INSTANCE.getSession(CrashApplication.getInstance()).getUidValue());
        MessageDbHelper.getInstance().insertSession(this);
    }

    public String getTargetId() {
        if (StringUtil.isEmpty(targetId))
            return "";
        return targetId;
    }

    public boolean isValidId(String id) {
        if (StringUtil.isEmpty(id)) {
            return false;
        }

        // Markers are case-sensitive and lower case, as the setters below write them.
        return id.matches("^((\\*person\\*)|(\\*group\\*)|(\\*system\\*)).*");
    }

    public void setTargetId(String targetId, int type) {

        // An already marked id wins over type. For example, ("42", TYPE_GROUP) stores "*group*42",
        // but ("*person*42", TYPE_GROUP) keeps "*person*42". A null id is unmarked and becomes
        // "*person*null" for TYPE_CHAT.
        if (isValidId(targetId)) {
            this.targetId = targetId;
        } else {

            // A type other than the three constants matches no case and leaves targetId unchanged.
            switch (type) {
                case TYPE_CHAT:
                    this.targetId = "*person*" + targetId;
                    break;
                case TYPE_GROUP:
                    this.targetId = "*group*" + targetId;
                    break;
                // Writes "*system*", the marker that isValidId and getPlainTargetName recognise.
                case TYPE_ALLERT:
                    this.targetId = "*system*" + targetId;
                    break;
            }
        }
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTargetName() {
        if (StringUtil.isEmpty(targetName))
            return "";
        return targetName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetName(String targetName, int type) {
        // Same marking rule as setTargetId.
        if (isValidId(targetName)) {
            this.targetName = targetName;
        } else {

            switch (type) {
                case TYPE_CHAT:
                    this.targetName = "*person*" + targetName;
                    break;
                case TYPE_GROUP:
                    this.targetName = "*group*" + targetName;
                    break;
                case TYPE_ALLERT:
                    // Same marker as in setTargetId.
                    this.targetName = "*system*" + targetName;
                    break;
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 除去ID标识的ID
     */
    public String getPlainTargetName() {
        if (StringUtil.isEmpty(targetName))
            return "";
        // Removes just one leading marker, so "*group*42" yields "42".
        return targetName.replaceFirst("^((\\*person\\*)|(\\*group\\*)|(\\*system\\*))", "");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getContent() {
        return content;
    }

    public void setSenderNickname(String senderNickname) {
        this.senderNickname = senderNickname;
    }

    public String getGroupName() {
        // An empty group name falls back to the unmarked target name.
        if (StringUtil.isEmpty(groupName)) {
            return getPlainTargetName();
        }
        return groupName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSenderNickname() {
        if (StringUtil.isEmpty(senderNickname)) {
            return getPlainTargetName();
        }
        return senderNickname;
    }

    public void setSelfName(String selfName) {
        this.selfName = selfName;
    }

    public long getTime() {
        return time;
    }

    public static final int TYPE_CHAT = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_ALLERT = 2;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getOrder() {
        return order;
    }

    public String getSenderDisplayName() {
        // Same result as getSenderNickname.
        if (StringUtil.isEmpty(senderNickname)) {
            return getPlainTargetName();
        }
        return senderNickname;
    }

    public String getDisplayName() {

        String name;
        // Chat and group entries show the nickname, falling back to the plain target name, while
        // system and other types always show the plain target name.
        switch (type) {
            case TYPE_CHAT:
                name = getSenderNickname();
                break;
            case TYPE_GROUP:
                name = getSenderNickname();
                break;
            default:
                name = getPlainTargetName();
                break;
        }
        return name;
    }

    public String getSelfName() {
        return selfName;
    }

    @Override
    public String toString() {
        // Prints targetId, targetName, groupName and senderNickname as stored, markers included,
        // next to the computed display name.
        String s = "rowid:" + rowId + " sid:" + targetId + " sname:" + targetName + " snickname:" + getDisplayName()
                + " sroupname:" + groupName + " sendernickname:" + senderNickname + " stype:" + type;
        return s;
    }
}
