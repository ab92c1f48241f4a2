/*
 * Chat message whose four identity fields are stored with a "*person*" marker unless the value
 * already starts with any of the three markers isValidId knows. getPlainAvatar in the base class
 * strips the marker again for display.
 */
package com.cynofen.wetogether.model;

/**
 * A chat message whose name, nickname, senderId and avatar are stored with a "*person*" marker unless
 * already marked.
 */
public class PersonalMessage extends ChatMessage {

    public PersonalMessage() {
    }

    public PersonalMessage(org.jivesoftware.smack.packet.Message session) {
        super(session);
    }

    @Override
    public void setName(String name) {
        // Example: "bob" is stored as "*person*bob", "*group*7" is kept as it is, and null becomes
        // "*person*null".
        if (isValidId(name)) {
            this.name = name;
        } else {
            this.name = "*person*" + name;
        }
    }

    @Override
    public void setNickname(String nickname) {
        if (isValidId(nickname)) {
            this.nickname = nickname;
        } else {
            this.nickname = "*person*" + nickname;
        }
    }

    @Override
    public void setSenderId(String senderId) {
        if (isValidId(senderId)) {
            this.senderId = senderId;
        } else {
            this.senderId = "*person*" + senderId;
        }
    }

    @Override
    public void setAvatar(String avatar) {
        if (isValidId(avatar)) {
            this.avatar = avatar;
        } else {
            this.avatar = "*person*" + avatar;
        }
    }

}
