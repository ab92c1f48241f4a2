/*
 * Turns one chat string into a typed message, and builds command strings in the format it reads
 * back. A string that starts with the command header and carries a JSON object is parsed by its
 * "type" value into location, picture, system, audio, activity or user fields. Anything else,
 * including bad JSON or an unknown type, becomes TYPE_NORMAL with the whole string as content. The
 * static builders write the header, comma-separated quoted fields and a closing brace, in that
 * order.
 */
package com.cynofen.wetogether.model;

import com.cynofen.wetogether.CrashApplication;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.StringUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat message that is either plain text or a command: the "#*CynoFen_INC_CMD*#" header followed by
 * a JSON object whose "type" selects the fields read.
 */
public class ChatCommand implements Serializable {

    private int type = TYPE_NORMAL;

    /**
     * These numbers are the internal codes, not the JSON "type" strings. On the wire "3" means
     * location, "2" picture, "4" system and "1" audio, while activity and user use the words
     * themselves.
     */
    public static final int TYPE_NORMAL = 1;    // normal message
    public static final int TYPE_LOCATION = 2;  // location
    public static final int TYPE_PICTURE = 3;   // picture
    public static final int TYPE_SYSTEM = 4;    // system
    public static final int TYPE_AUDIO = 5;     // audio
    public static final int TYPE_ACTIVITY = 6;
    public static final int TYPE_USER = 7;

    private String activityId = "";
    private String userId = "";
    private String action = "";

    private String content = "";
    private String url = "";

    private String raw = "";
    private String longitude = "";
    private String latitude = "";
    private String username = "";

    public ChatCommand() {
    }

    /**
     * 创建一个可解析的命令
     */
    public ChatCommand(String message) {

        if (StringUtil.isEmpty(message)) {
            type = TYPE_NORMAL;
            raw = message;
            return;
        }

        // The trailing ".+" demands at least one character after the header. Because "." stops at
        // line breaks and matches() must cover the whole string, a payload spanning several lines
        // is treated as plain text.
        if (message.matches("^#\\*CoLcY_INC_CMD\\*#.+")) {
            // Without MULTILINE the "^" matches only at the start, so the split yields an empty
            // first element and the JSON payload at index 1.
            String[] str = message.split("^#\\*CoLcY_INC_CMD\\*#");
            try {
                JSONObject json = new JSONObject(str[1]);
                String t = json.getString("type");

                // Each branch sets type first and then reads its fields. A missing key throws
                // before return, so the fields already read keep their new values.
                if (t.equals("activity")) {
                    type = TYPE_ACTIVITY;
                    activityId = json.getString("aid");
                    userId = json.getString("uid");
                    action = json.getString("action");
                    content = json.getString("content");

                    type = TYPE_ACTIVITY;
                    return;
                } else if (t.equals("3")) {
                    type = TYPE_LOCATION;
                    longitude = json.getString("longitude");
                    latitude = json.getString("latitude");
                    username = json.getString("username");
                    return;
                } else if (t.equals("2")) {
                    type = TYPE_PICTURE;
                    url = json.getString("url");
                    return;
                } else if (t.equals("4")) {
                    type = TYPE_SYSTEM;
                    content = json.getString("content");
                    return;
                } else if (t.equals("1")) {
                    type = TYPE_AUDIO;
                    url = json.getString("url");
                    return;
                } else if (t.equals("user")) {
                    type = TYPE_USER;
                    activityId = json.getString("aid");
                    action = json.getString("action");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on unknown "type" values as well as non-command strings. Fields set by earlier
        // branches are not cleared.
        type = TYPE_NORMAL;
        content = message;
    }

    /**
     * 位置指令
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return
     */
    public static String buildLocationCommand(String longitude, String latitude) {

        // Produces the header, then {"type":"3","username":<session
        // uid>,"longitude":…,"latitude":…}, which the parser maps back to TYPE_LOCATION. Only
        // latitude, the last field, is written without a trailing comma.
        StringBuilder sb = new StringBuilder(100);

        appendHeader(sb);

        appendField("type", "3", sb, true);
        appendField("username", AppState.INSTANCE.getSession(CrashApplication.getInstance()).getUidValue(), sb, true);
        appendField("longitude", longitude, sb, true);
        appendField("latitude", latitude, sb, false);

        appendFooter(sb);

        return sb.toString();
    }

    /**
     * Writes "key":value followed by a comma when append is true, so every field but the last must
     * pass true. The value goes through JSONObject.quote, which adds quotes and escapes. A null
     * value first becomes the text "null" via String.valueOf.
     */
    private static StringBuilder appendField(String key, String value, StringBuilder s, boolean append) {

        s.append("\"");
        s.append(key);
        s.append("\"");
        s.append(":");
        s.append(JSONObject.quote(String.valueOf(value)));

        if (append)
            s.append(",");

        return s;
    }

    /**
     * Must be called before any appendField and paired with appendFooter, or the result will not
     * parse as a JSON object.
     */
    private static StringBuilder appendHeader(StringBuilder s) {
        s.append("#*CoLcY_INC_CMD*#");
        s.append("{");
        return s;
    }

    public static String buildTextCommand(String command) {

        StringBuilder sb = new StringBuilder(100);

        appendHeader(sb);

        // TYPE_SYSTEM + "" is "4", the same string the parser maps back to TYPE_SYSTEM, with the
        // command stored as content.
        appendField("type", TYPE_SYSTEM + "", sb, true);
        appendField("content", command, sb, false);

        appendFooter(sb);

        return sb.toString();
    }

    private static StringBuilder appendFooter(StringBuilder s) {
        s.append("}");
        return s;
    }

    public int getType() {
        return type;
    }

    /**
     * Same mapping as the parsing constructor, but raw is recorded for every input, not only empty
     * ones. On a reused instance, fields the chosen branch does not write keep values from an
     * earlier parse.
     */
    public void parse(String message) {

        raw = message;
        if (StringUtil.isEmpty(message)) {
            type = TYPE_NORMAL;
            raw = message;
            return;
        }

        if (message.matches("^#\\*CoLcY_INC_CMD\\*#.+")) {
            String[] str = message.split("^#\\*CoLcY_INC_CMD\\*#");
            try {
                JSONObject json = new JSONObject(str[1]);
                String t = json.getString("type");

                if (t.equals("activity")) {
                    type = TYPE_ACTIVITY;
                    activityId = json.getString("aid");
                    userId = json.getString("uid");
                    action = json.getString("action");
                    content = json.getString("content");

                    type = TYPE_ACTIVITY;
                    return;
                } else if (t.equals("3")) {
                    type = TYPE_LOCATION;
                    longitude = json.getString("longitude");
                    latitude = json.getString("latitude");
                    username = json.getString("username");
                    return;
                } else if (t.equals("2")) {
                    type = TYPE_PICTURE;
                    url = json.getString("url");
                    return;
                } else if (t.equals("4")) {
                    type = TYPE_SYSTEM;
                    content = json.getString("content");
                    return;
                } else if (t.equals("1")) {
                    type = TYPE_AUDIO;
                    url = json.getString("url");
                    return;
                } else if (t.equals("user")) {
                    type = TYPE_USER;
                    activityId = json.getString("aid");
                    action = json.getString("action");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        type = TYPE_NORMAL;
        content = message;
    }


    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
