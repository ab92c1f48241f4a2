/*
 * Base record of one chat message. It carries sender data, counters, flags, a body, a creation
 * time in milliseconds and an optional parsed ChatCommand. isValidId recognises ids that begin
 * with a "*person*", "*group*" or "*system*" marker. getPlainAvatar strips that marker, and
 * getDisplayName falls back to it when no display name was set. Subclasses use isValidId in their
 * setters to add a marker only when one is missing.
 */
package com.cynofen.wetogether.model;

import com.cynofen.wetogether.CrashApplication;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.StringUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Base chat message. Subclasses prefix stored values with an id marker, and getPlainAvatar strips it
 * for display.
 */
public class ChatMessage implements Serializable {

    protected int ioType;
    protected int flag;
    protected int status;
    protected String name = "";
    protected String nickname = "";
    protected String senderId = "";
    protected String avatar = "";
    protected int level;
    protected int count;
    protected String body = "";
    protected String selfName;
    /**
     * Never derived from body here; it stays null until setCommand is called.
     */
    private ChatCommand command;
    protected int contentType;
    protected String displayName ="";
    /**
     * Milliseconds since the epoch, taken when the object is built unless setCreateTime replaces
     * it.
     */
    protected long createTime;
    protected int rowId;
    protected int distance;

    public ChatMessage() {
        body = "";
        createTime = new Date().getTime();
    }

    /**
     * Takes the body from the given message and uses the current user name from the app
     * session as selfName.
     */
    public ChatMessage(org.jivesoftware.smack.packet.Message session) {
        // Requires an active app session, since selfName is read from it at construction.
        createTime = new Date().getTime();
        body = session.getBody();
        setSelfName(AppState.INSTANCE.getSession(CrashApplication.getInstance()).getUidValue());
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCommand(ChatCommand command) {
        this.command = command;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getName() {
        return name;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setIoType(int ioType) {
        this.ioType = ioType;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getDisplayName() {
        // The fallback is the avatar with its marker removed, not the name or nickname. Example:
        // avatar "*person*alice" and empty displayName give "alice".
        if (StringUtil.isEmpty(displayName))
            return getPlainAvatar();
        return displayName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBody() {
        return body;
    }

    public boolean isValidId(String id) {
        if (StringUtil.isEmpty(id)) {
            return false;
        }

        // Markers are matched literally and case-sensitively at the start. Because matches() must
        // cover the whole string and "." stops at line breaks, an id containing a line break is
        // rejected.
        return id.matches("^((\\*person\\*)|(\\*group\\*)|(\\*system\\*)).*");
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getContentType() {
        return contentType;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getFlag() {
        return flag;
    }

    public void setSelfName(String selfName) {
        this.selfName = selfName;
    }

    public int getCount() {
        return count;
    }

    public int getIoType() {
        return ioType;
    }

    public int getLevel() {
        return level;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPlainAvatar() {
        if (StringUtil.isEmpty(avatar))
            return "";

        // Only one leading marker is removed, so "*group**person*x" becomes "*person*x".
        return avatar.replaceFirst("^((\\*person\\*)|(\\*group\\*)|(\\*system\\*))", "");
    }

    public ChatCommand getCommand() {
        return command;
    }

    public String getSelfName() {
        return selfName;
    }

}
