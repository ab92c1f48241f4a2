package com.cynofen.wetogether.model;

import com.cynofen.wetogether.common.StringUtil;

/**
 * A chat message whose name, nickname, senderId, avatar and group id are stored with a "*group*" marker
 * unless the value already carries one of the three known markers.
 */
public class GroupMessage extends ChatMessage {

    /**
     * Both fields start as "" rather than null, so the getters return "" before any setter has
     * run.
     */
    protected String groupId = "";
    protected String groupTitle = "";

    public GroupMessage() {
    }

    public GroupMessage(org.jivesoftware.smack.packet.Message session) {
        // groupId and groupTitle get "" only after this call returns, since field initializers run
        // after the superclass constructor.
        super(session);
    }

    public String getGroupId() {
        if (StringUtil.isEmpty(groupId)) {
            return "";
        }
        return groupId;
    }

    public void setGroupId(String groupId) {
        // An empty or null id is not valid, so it is stored as "*group*" followed by "null" or
        // nothing; a value already marked "*person*" is kept unchanged.
        if (isValidId(groupId)) {
            this.groupId = groupId;
        } else {
            this.groupId = "*group*" + groupId;
        }
    }

    public String getGroupTitle() {
        // Checks groupId, not groupTitle: while no group id is set, the title reads as "" whatever
        // was stored.
        if (StringUtil.isEmpty(groupId)) {
            return "";
        }
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {

        // The title gets the same id marker as ids, so a plain title "Trip" is stored as
        // "*group*Trip".
        if (isValidId(groupTitle)) {
            this.groupTitle = groupTitle;
        } else {
            this.groupTitle = "*group*" + groupTitle;
        }
    }

    @Override
    public void setName(String name) {
        // These overrides mark the value with "*group*"; ChatMessage.getPlainAvatar strips it again
        // for display.
        if (isValidId(name)) {
            this.name = name;
        } else {
            this.name = "*group*" + name;
        }
    }

    /**
     * Same marking as setName, with the "*group*" prefix, for the nickname, senderId and avatar
     * setters below.
     */
    @Override
    public void setNickname(String nickname) {
        if (isValidId(nickname)) {
            this.nickname = nickname;
        } else {
            this.nickname = "*group*" + nickname;
        }
    }

    @Override
    public void setSenderId(String senderId) {
        if (isValidId(senderId)) {
            this.senderId = senderId;
        } else {
            this.senderId = "*group*" + senderId;
        }
    }


    @Override
    public void setAvatar(String avatar) {
        if (isValidId(avatar)) {
            this.avatar = avatar;
        } else {
            this.avatar = "*group*" + avatar;
        }
    }

}
