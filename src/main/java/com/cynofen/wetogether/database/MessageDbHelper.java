/*
 * Android SQLite helper for the "messagedb" database, version 1, holding chat sessions, personal
 * and group messages, cached users, activities and activity members. Nearly every data method
 * follows one pattern: openDatabase raises openCount and returns getWritableDatabase, the method
 * runs one query, insert, update or delete, and then closeDatabase lowers the count and closes the
 * handle only when the count reaches zero. The save methods and updateSession are upserts: they
 * update by a key and insert when no row changed. Mapper classes turn model objects into
 * ContentValues and turn cursor rows back into models. onCreate builds the six tables, and
 * onUpgrade does nothing.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cynofen.wetogether.CrashApplication;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.User;
import com.cynofen.wetogether.data.model.UserExtra;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.StringUtil;
import com.cynofen.wetogether.model.ChatRecord;
import com.cynofen.wetogether.model.GroupMessage;
import com.cynofen.wetogether.model.PersonalMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageDbHelper extends SQLiteOpenHelper {

    /**
     * Shared helper that getInstance creates on its first call and returns on every later call.
     */
    private static MessageDbHelper instance = null;
    // Number of callers currently holding the database; it is closed once this drops to zero.
    public int openCount = 0;

    /**
     * Takes its context from the application object, so getInstance needs no context from the
     * caller. The name and version must stay the same as in the public constructor.
     */
    private MessageDbHelper() {
        super(CrashApplication.getInstance(), "messagedb", null, 1);
        this.openCount = 0;
    }

    /**
     * Builds a separate helper with the caller's context. It does not replace the singleton, and
     * its openCount starts at 0 from the field default.
     */
    public MessageDbHelper(Context paramContext)
    {
        super(paramContext, "messagedb", null, 1);
    }

    public static MessageDbHelper getInstance() {
        if (instance == null)
            instance = new MessageDbHelper();
        return instance;
    }

    /**
     * Removes every personal message with this sname and username. It returns the number of rows
     * deleted, or -1 when no database handle was obtained. String.valueOf turns a null argument
     * into the text "null", which then matches only rows holding that text.
     */
    public int deletePersonalMessages(String sName, String userName) {
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        int i;
        // closeDatabase is still called when the handle is null, so the count raised by
        // openDatabase comes back down. Every method in this class repeats this step.
        if (localSQLiteDatabase == null) {
            closeDatabase(localSQLiteDatabase);
            i = -1;
        } else {
            i = localSQLiteDatabase.delete("cy_personal_message", "sname=? and username=?",
                    new String[]{String.valueOf(sName), String.valueOf(userName)});
            closeDatabase(localSQLiteDatabase);
        }
        return i;
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails. The same
     * -1 is returned when no handle was obtained, so a caller cannot tell the two cases apart.
     */
    public long insertPersonalMessage(PersonalMessage paramPersonContact) {
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        long l;
        if (localSQLiteDatabase == null) {
            closeDatabase(localSQLiteDatabase);
            l = -1L;
        } else {
            l = localSQLiteDatabase.insert("cy_personal_message", null, new ChatMessageMapper().toContentValues(paramPersonContact));
            closeDatabase(localSQLiteDatabase);
        }
        return l;
    }

    /**
     * Returns every cy_session row whose username matches, in the order the database gives them.
     * The list is empty when nothing matches or there is no handle.
     */
    public List getSessions(String paramString1) {
        ArrayList localArrayList = new ArrayList();
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if (localSQLiteDatabase == null) {
            closeDatabase(localSQLiteDatabase);
        } else {
            String str = "select * from cy_session where username=?";
            // Logs only the SQL template. The bound username is not part of the logged text.
            Logger.info("DBMessageHelper", "查询会话:" + str);
            Cursor localCursor = localSQLiteDatabase.rawQuery(str, new String[]{String.valueOf(paramString1)});
            if (localCursor != null) {
                ConversationMapper localUserMapper = new ConversationMapper();
                while (localCursor.moveToNext())
                    localArrayList.add(localUserMapper.fromCursor(localCursor));
                localCursor.close();
            }
            closeDatabase(localSQLiteDatabase);
        }
        return localArrayList;
    }

    /**
     * Pages through one conversation, newest first. paramInt1 is the offset and paramInt2 the row
     * count of SQLite's "limit offset,count". For example, (0, 20) returns the 20 newest messages
     * and (20, 20) the next 20. The two ints are pasted into the SQL, while the names are bound as
     * arguments.
     */
    public List getPersonalMessages(String sName, String userName, int paramInt1, int paramInt2) {
        List localArrayList = new ArrayList();
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if (localSQLiteDatabase == null) {
            closeDatabase(localSQLiteDatabase);
        } else {
            String str = "select * from cy_personal_message where sname=? and username=?"
                    + " order by date desc limit " + paramInt1 + "," + paramInt2;
            Cursor localCursor = localSQLiteDatabase.rawQuery(str,
                    new String[]{String.valueOf(sName), String.valueOf(userName)});
            if (localCursor != null) {
                ChatMessageMapper localChatMessageMapper = new ChatMessageMapper();
                while (localCursor.moveToNext())
                    localArrayList.add(localChatMessageMapper
                            .fromCursor(localCursor));
                localCursor.close();
            }
            closeDatabase(localSQLiteDatabase);
        }
        return localArrayList;
    }

    /**
     * Ends one use of the database. The handle closes only when the count reaches zero, and the
     * count is held at 0 so that extra calls cannot push it negative. For example, after two
     * openDatabase calls the count is 2: the first close leaves it at 1 with the handle still
     * open, and the second brings it to 0 and closes it.
     */
    public void closeDatabase(SQLiteDatabase paramSQLiteDatabase) {
        this.openCount = (-1 + this.openCount);
        if (this.openCount <= 0) {
            this.openCount = 0;
            if (paramSQLiteDatabase != null)
                paramSQLiteDatabase.close();
        }
    }

    /**
     * Upserts an activity member, keyed on aid taken from getLabel() and on uid. When update
     * changes no row, the same values are inserted. The unique (aid, uid) index built in onCreate
     * keeps at most one row for each pair.
     */
    public void saveActivityMember(UserExtra paramGroupMemberNew) {
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if ((localSQLiteDatabase == null) || (paramGroupMemberNew == null)) {
            closeDatabase(localSQLiteDatabase);
        } else {
            ContentValues localContentValues = new GroupMemberMapper()
                    .toContentValues(paramGroupMemberNew);
            if (localSQLiteDatabase.update("cy_activitymember", localContentValues,
                            "aid=? and uid=?", new String[]{String.valueOf(paramGroupMemberNew.getLabel()),
                            String.valueOf(paramGroupMemberNew.getUid())}) <= 0)
                localSQLiteDatabase.insert("cy_activitymember", null,
                        localContentValues);
            closeDatabase(localSQLiteDatabase);
        }
    }

    /**
     * Upserts an activity, keyed on aid taken from getExtraInfo(). The aid column is unique in
     * cy_activity, so update touches at most one row.
     */
    public void saveActivity(HuoDong paramGroupNew) {
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if ((localSQLiteDatabase == null) || (paramGroupNew == null)) {
            closeDatabase(localSQLiteDatabase);
        } else {
            ContentValues localContentValues = new ActivityPostMapper()
                    .toContentValues(paramGroupNew);
            if (localSQLiteDatabase.update("cy_activity", localContentValues,
                            "aid=?", new String[]{String.valueOf(paramGroupNew.getExtraInfo())}) <= 0)
                localSQLiteDatabase.insert("cy_activity", null,
                        localContentValues);
            closeDatabase(localSQLiteDatabase);
        }
    }

    /**
     * Skips users whose getIdentity() is empty. Otherwise it upserts into cy_user, keyed on
     * username compared with getLoginUid(). Because uid, userid and username are all unique
     * columns, the insert fails and returns -1 when another row already holds one of those values.
     */
    public void saveUser(User user) {
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if ((localSQLiteDatabase == null) || (user == null)
                || (StringUtil.isEmpty(user.getIdentity()))) {
            closeDatabase(localSQLiteDatabase);
        } else {
            ContentValues localContentValues = new UserProfileMapper()
                    .toContentValues(user);
            if (localSQLiteDatabase.update("cy_user", localContentValues,
                    "username=?", new String[]{String.valueOf(user.getLoginUid())}) <= 0)
                localSQLiteDatabase
                        .insert("cy_user", null, localContentValues);
            closeDatabase(localSQLiteDatabase);
        }
    }

    /**
     * Always adds a new row and checks for no duplicate. A negative return from insert is only
     * logged, and the caller is not told.
     */
    public void insertGroupMessage(GroupMessage paramGroupContact) {
        Logger.info("DBMessageHelper", "插入群组聊天");
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if (localSQLiteDatabase == null) {
            closeDatabase(localSQLiteDatabase);
        } else {
            long l = localSQLiteDatabase.insert("cy_group_message", null,
                    new GroupMessageMapper().toContentValues(paramGroupContact));
            if (l < 0L)
                Logger.info("DBMessageHelper", "插入群组聊天失败");
            closeDatabase(localSQLiteDatabase);
        }
    }


    /**
     * Adds a session row without checking for an existing one with the same sname and username.
     * Use updateSession when the session may already be stored.
     */
    public void insertSession(ChatRecord paramConversation) {
        Logger.info("DBMessageHelper", "数据库,插入会话...");
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if ((localSQLiteDatabase == null) || (paramConversation == null)) {
            closeDatabase(localSQLiteDatabase);
        } else {
            long l = localSQLiteDatabase.insert("cy_session", null,
                    new ConversationMapper().toContentValues(paramConversation));
            if (l < 0L)
                Logger.error("DBMessageHelper", "插入会话失败");
            closeDatabase(localSQLiteDatabase);
        }
    }

    /**
     * Same as deletePersonalMessages, but for cy_group_message: paramString1 matches sname and
     * paramString2 matches username.
     */
    public int deleteGroupMessages(String paramString1, String paramString2) {
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        int i;
        if (localSQLiteDatabase == null) {
            closeDatabase(localSQLiteDatabase);
            i = -1;
        } else {
            i = localSQLiteDatabase.delete("cy_group_message", "sname=? and username=?",
                    new String[]{String.valueOf(paramString1), String.valueOf(paramString2)});
            closeDatabase(localSQLiteDatabase);
        }
        return i;
    }

    /**
     * Raises the count before getting the handle, and each call must be paired with exactly one
     * closeDatabase. SQLiteOpenHelper returns the same cached handle on each call while it is
     * open, and it runs onCreate the first time the database file is created.
     */
    public SQLiteDatabase openDatabase() {
        this.openCount = (1 + this.openCount);
        return getWritableDatabase();
    }


    /**
     * Looks up a session by sname alone, without username, and returns the first matching row, or
     * null when no row matches or no handle was obtained.
     */
    public ChatRecord getSession(String paramString) {
        ChatRecord sessionNew = null;
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if (localSQLiteDatabase == null) {
            closeDatabase(localSQLiteDatabase);
        } else {
            Cursor localCursor = localSQLiteDatabase.query("cy_session", null,
                    "sname=?", new String[]{String.valueOf(paramString)}, null, null, null);
            if (localCursor != null) {
                ConversationMapper sessionNewMapper = new ConversationMapper();
                if (localCursor.moveToNext())
                    sessionNew = sessionNewMapper.fromCursor(localCursor);
                localCursor.close();
            }
            closeDatabase(localSQLiteDatabase);
        }
        return sessionNew;
    }

    /**
     * Pages through group messages the same way as getPersonalMessages. An empty paramString1
     * (sname) gives an empty list without running a query.
     */
    public List getGroupMessages(String paramString1, String paramString2,
                                 int paramInt1, int paramInt2) {
        ArrayList localArrayList = new ArrayList();
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if ((localSQLiteDatabase == null) || (StringUtil.isEmpty(paramString1))) {
            closeDatabase(localSQLiteDatabase);
        } else {
            String str = "select * from cy_group_message where sname=? and username=?"
                    + " order by date desc limit " + paramInt1 + ","
                    + paramInt2;
            Logger.info("DBMessageHelper", "查询群聊记录:" + str);
            Cursor localCursor = localSQLiteDatabase.rawQuery(str,
                    new String[]{String.valueOf(paramString1), String.valueOf(paramString2)});
            if (localCursor != null) {
                GroupMessageMapper localGroupMessageMapper = new GroupMessageMapper();
                while (localCursor.moveToNext())
                    localArrayList.add(localGroupMessageMapper
                            .fromCursor(localCursor));
                localCursor.close();
            }
            closeDatabase(localSQLiteDatabase);
        }
        return localArrayList;
    }

    /**
     * Upsert for sessions. It updates the row matching the target name (sname) and the self name
     * (username), and inserts the mapped values when no row changed, logging when that insert
     * fails.
     */
    public void updateSession(ChatRecord paramConversation) {
        Logger.info("DBMessageHelper", "数据库,会话更新...");
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if (localSQLiteDatabase == null) {
            closeDatabase(localSQLiteDatabase);
        } else {
            ContentValues localContentValues = new ConversationMapper().toContentValues(paramConversation);
            if (localSQLiteDatabase.update("cy_session", localContentValues, "sname=? and username=?",
                            new String[]{String.valueOf(paramConversation.getTargetName()),
                                    String.valueOf(paramConversation.getSelfName())}) <= 0) {
                Logger.info("DBMessageHelper", "该会话未存在需要插入");
                long l = localSQLiteDatabase.insert("cy_session", null,
                        localContentValues);
                if (l < 0L)
                    Logger.info("DBMessageHelper", "插入会话失败");
            }
            closeDatabase(localSQLiteDatabase);
        }
    }

    /**
     * Deletes the session matching the target and self names and returns the number of rows
     * removed. When no handle was obtained it returns 0, where the message deletes return -1.
     */
    public int deleteSession(ChatRecord paramConversation) {
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        int i;
        if (localSQLiteDatabase == null) {
            closeDatabase(localSQLiteDatabase);
            i = 0;
        } else {
            i = localSQLiteDatabase.delete("cy_session", "sname=? and username=?",
                    new String[]{String.valueOf(paramConversation.getTargetName()),
                            String.valueOf(paramConversation.getSelfName())});
            closeDatabase(localSQLiteDatabase);
        }
        return i;
    }

    /**
     * Finds the member row by aid (paramString1) and username (paramString2) and returns the first
     * match or null. An empty value for either argument returns null without running a query.
     */
    public UserExtra getActivityMember(String paramString1,
                                       String paramString2) {
        UserExtra localGroupMemberNew = null;
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if ((localSQLiteDatabase == null) || (StringUtil.isEmpty(paramString1))
                || (StringUtil.isEmpty(paramString2))) {
            closeDatabase(localSQLiteDatabase);
        } else {
            String str = "select * from cy_activitymember where aid=? and username=?";
            Logger.info("DBMessageHelper", "sql:" + str);
            Cursor localCursor = localSQLiteDatabase.rawQuery(str, new String[]{paramString1, paramString2});
            if (localCursor != null) {
                GroupMemberMapper localGroupMemberMapper = new GroupMemberMapper();
                if (localCursor.moveToNext())
                    localGroupMemberNew = localGroupMemberMapper
                            .fromCursor(localCursor);
                Logger.info("DBMessageHelper", "查询活动成员成功");
                localCursor.close();
            }
            closeDatabase(localSQLiteDatabase);
        }
        return localGroupMemberNew;
    }

    /**
     * Returns the activity whose aid matches, or null. Because aid is unique, there is at most one
     * such row.
     */
    public HuoDong getActivity(String paramString) {
        HuoDong localGroupNew = null;
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if ((localSQLiteDatabase == null) || (StringUtil.isEmpty(paramString))) {
            closeDatabase(localSQLiteDatabase);
        } else {
            Cursor localCursor = localSQLiteDatabase.rawQuery(
                    "select * from cy_activity where aid=?", new String[]{paramString});
            if (localCursor != null) {
                ActivityPostMapper localGroupMapper = new ActivityPostMapper();
                if (localCursor.moveToNext())
                    localGroupNew = localGroupMapper.fromCursor(localCursor);
                localCursor.close();
            }
            closeDatabase(localSQLiteDatabase);
        }
        return localGroupNew;
    }

    /**
     * Maps each member of the activity by getLoginUid(). When two rows give the same key, the
     * later row replaces the earlier one. The map is empty when the aid is empty or nothing
     * matches.
     */
    public HashMap getActivityMembers(String paramString) {
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        HashMap localHashMap = new HashMap();
        if ((localSQLiteDatabase == null) || (StringUtil.isEmpty(paramString))) {
            closeDatabase(localSQLiteDatabase);
        } else {
            Cursor localCursor = localSQLiteDatabase.rawQuery("select * from cy_activitymember where aid=?", new String[]{paramString});
            if (localCursor != null) {
                GroupMemberMapper localGroupMemberMapper = new GroupMemberMapper();
                while (localCursor.moveToNext()) {
                    UserExtra localGroupMemberNew = localGroupMemberMapper.fromCursor(localCursor);
                    localHashMap.put(localGroupMemberNew.getLoginUid(),
                            localGroupMemberNew);
                }
                localCursor.close();
            }
            closeDatabase(localSQLiteDatabase);
        }
        return localHashMap;
    }

    /**
     * Returns the cached user whose username matches, or null. This is the same key that saveUser
     * updates on.
     */
    public User getUser(String paramString) {
        User localUserProfile = null;
        SQLiteDatabase localSQLiteDatabase = openDatabase();
        if ((localSQLiteDatabase == null)
                || (StringUtil.isEmpty(paramString))) {
            closeDatabase(localSQLiteDatabase);
        } else {
            Cursor localCursor = localSQLiteDatabase.rawQuery("select * from cy_user where username=?", new String[]{paramString});
            if (localCursor != null) {
                if (localCursor.moveToNext())
                    localUserProfile = new UserProfileMapper()
                            .fromCursor(localCursor);
                localCursor.close();
            }
            closeDatabase(localSQLiteDatabase);
        }
        return localUserProfile;
    }


    /**
     * Runs only when the database file does not exist yet. Every column is NOT NULL with a default
     * of '', and each table has an autoincrement rowid key.
     */
    @Override
    public void onCreate(SQLiteDatabase paramSQLiteDatabase) {

        // cy_session has one row per conversation. updateSession and deleteSession locate a row by
        // sname and username, and getSession by sname alone.
        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS cy_session (rowid INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "sid TEXT NOT NULL DEFAULT ''," +
                        "sname TEXT  NOT NULL DEFAULT ''," +
                        "sgroupname TEXT NOT NULL DEFAULT ''," +
                        "sendernickname TEXT NOT NULL DEFAULT ''," +
                        "date INTEGER NOT NULL DEFAULT ''," +
                        "stype INTEGER NOT NULL DEFAULT ''," +
                        "unread INTEGER NOT NULL DEFAULT ''," +
                        "flag INTEGER NOT NULL DEFAULT ''," +
                        "savatar TEXT NOT NULL DEFAULT ''," +
                        "smessage TEXT NOT NULL DEFAULT ''," +
                        "snickname TEXT NOT NULL DEFAULT ''," +
                        "username TEXT NOT NULL DEFAULT '');" +
                        "CREATE INDEX IF NOT EXISTS cy_session_index_sid ON cy_session(sid);" +
                        "CREATE INDEX IF NOT EXISTS cy_session_index_sname ON cy_session(sname)"
        );
        // cy_personal_message rows are read by sname and username and sorted by date, newest
        // first, in getPersonalMessages.
        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS cy_personal_message (rowid INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "sid TEXT NOT NULL DEFAULT ''," +
                        "sname TEXT NOT NULL DEFAULT ''," +
                        "senderid TEXT NOT NULL DEFAULT ''," +
                        "senderusername TEXT NOT NULL DEFAULT ''," +
                        "sendernickname TEXT NOT NULL DEFAULT ''," +
                        " message TEXT NOT NULL DEFAULT ''," +
                        " date INTEGER NOT NULL DEFAULT ''," +
                        "type INTEGER NOT NULL DEFAULT ''," +
                        " iotype INTEGER NOT NULL DEFAULT ''," +
                        "status INTEGER NOT NULL DEFAULT ''," +
                        " distance INTEGER NOT NULL DEFAULT ''," +
                        "flag INTEGER NOT NULL DEFAULT ''," +
                        "username TEXT NOT NULL DEFAULT '');" +
                        "CREATE INDEX IF NOT EXISTS cy_personal_message_index_uid ON cy_personal_message(sid);" +
                        "CREATE INDEX IF NOT EXISTS cy_personal_message_index_username ON cy_personal_message(sname)"
        );
        // cy_group_message has the same shape as personal messages plus groupid and groupname, and
        // its date column is declared LONG.
        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS cy_group_message (rowid INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "sid TEXT NOT NULL DEFAULT ''," +
                        "sname TEXT NOT NULL DEFAULT ''," +
                        "groupid TEXT NOT NULL DEFAULT ''," +
                        "groupname TEXT NOT NULL DEFAULT ''," +
                        "senderid TEXT NOT NULL DEFAULT ''," +
                        "senderusername TEXT NOT NULL DEFAULT ''," +
                        "sendernickname TEXT NOT NULL DEFAULT ''," +
                        "message TEXT NOT NULL DEFAULT ''," +
                        "date LONG NOT NULL DEFAULT ''," +
                        "type INTEGER NOT NULL DEFAULT ''," +
                        "iotype INTEGER NOT NULL DEFAULT ''," +
                        "status INTEGER NOT NULL DEFAULT ''," +
                        "distance INTEGER NOT NULL DEFAULT ''," +
                        "flag INTEGER NOT NULL DEFAULT ''," +
                        "username TEXT NOT NULL DEFAULT '');" +
                        "CREATE INDEX IF NOT EXISTS cy_group_message_index_gid ON cy_group_message(sid);" +
                        "CREATE INDEX IF NOT EXISTS cy_group_message_index_gname ON cy_group_message(sname););"
        );
        // In cy_user, uid, userid and username are each unique, so two users cannot share any one
        // of these values.
        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS cy_user (rowid INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "uid TEXT unique NOT NULL DEFAULT ''," +
                "userid TEXT unique NOT NULL DEFAULT ''," +
                "username TEXT unique NOT NULL DEFAULT ''," +
                "email TEXT NOT NULL DEFAULT ''," +
                "usertype TEXT NOT NULL DEFAULT ''," +
                "avatar TEXT NOT NULL DEFAULT ''," +
                "nickname TEXT NOT NULL DEFAULT ''," +
                "ulongitude TEXT NOT NULL DEFAULT ''," +
                "ulatitude TEXT NOT NULL DEFAULT ''," +
                "udistance TEXT NOT NULL DEFAULT ''," +
                "activitycount TEXT NOT NULL DEFAULT ''," +
                "credit TEXT NOT NULL DEFAULT ''," +
                "allactivitycount TEXT NOT NULL DEFAULT ''," +
                "blowoffcount TEXT NOT NULL DEFAULT ''," +
                "cityid TEXT NOT NULL DEFAULT ''," +
                "cityname TEXT NOT NULL DEFAULT ''," +
                "signature TEXT NOT NULL DEFAULT ''," +
                "sex TEXT NOT NULL DEFAULT ''," +
                "birthday TEXT NOT NULL DEFAULT ''," +
                "address TEXT NOT NULL DEFAULT ''," +
                "device TEXT NOT NULL DEFAULT ''," +
                "photos TEXT NOT NULL DEFAULT ''," +
                "phone TEXT NOT NULL DEFAULT ''," +
                "banflag TEXT NOT NULL DEFAULT ''," +
                "work TEXT NOT NULL DEFAULT ''," +
                "sauthenticated TEXT NOT NULL DEFAULT ''," +
                "interests TEXT NOT NULL DEFAULT '');" +
                "CREATE INDEX IF NOT EXISTS cy_user_index_uid ON cy_user(uid);" +
                "CREATE INDEX IF NOT EXISTS cy_user_index_userid ON cy_user(userid);" +
                "CREATE INDEX IF NOT EXISTS cy_user_index_username ON cy_user(username);");
        // In cy_activity, aid is unique and is the key used by saveActivity and getActivity.
        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS cy_activity (rowid INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid TEXT NOT NULL DEFAULT ''," +
                " userid TEXT NOT NULL DEFAULT ''," +
                " username TEXT NOT NULL DEFAULT ''," +
                " avatar TEXT NOT NULL DEFAULT ''," +
                "nickname TEXT NOT NULL DEFAULT ''," +
                "sex TEXT NOT NULL DEFAULT ''," +
                "birthday TEXT NOT NULL DEFAULT ''," +
                "allactivitycount  TEXT NOT NULL DEFAULT ''," +
                "blowoffcount  TEXT NOT NULL DEFAULT ''," +
                "ulongitude TEXT NOT NULL DEFAULT ''," +
                "ulatitude TEXT NOT NULL DEFAULT ''," +
                "udistance TEXT NOT NULL DEFAULT ''," +
                "credit  TEXT NOT NULL DEFAULT ''," +
                "aid TEXT unique NOT NULL DEFAULT ''," +
                "subject TEXT NOT NULL DEFAULT ''," +
                "content TEXT NOT NULL DEFAULT ''," +
                "type TEXT NOT NULL DEFAULT ''," +
                "acid TEXT NOT NULL DEFAULT ''," +
                "postdate TEXT NOT NULL DEFAULT ''," +
                "activitydate TEXT NOT NULL DEFAULT ''," +
                "alongitude TEXT NOT NULL DEFAULT ''," +
                "alatitude TEXT NOT NULL DEFAULT ''," +
                "adistance TEXT NOT NULL DEFAULT ''," +
                "activityaddress TEXT NOT NULL DEFAULT ''," +
                "membercount TEXT NOT NULL DEFAULT ''," +
                "limitcount TEXT NOT NULL DEFAULT ''," +
                "phone TEXT NOT NULL DEFAULT ''," +
                "status TEXT NOT NULL DEFAULT '');" +
                "CREATE INDEX IF NOT EXISTS cy_activity_index_aid ON cy_activity(aid);" +
                "CREATE INDEX IF NOT EXISTS cy_activity_index_uid ON cy_activity(uid);" +
                "CREATE INDEX IF NOT EXISTS cy_activity_index_username ON cy_activity(username);"
        );

        // The (aid, uid) pair becomes unique through the next statement, which matches the key
        // saveActivityMember updates on.
        paramSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS cy_activitymember (rowid INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "aid Text NOT NULL DEFAULT ''," +
                "uid TEXT NOT NULL DEFAULT ''," +
                "joindate TEXT NOT NULL DEFAULT ''," +
                "username TEXT NOT NULL DEFAULT ''," +
                "nickname TEXT NOT NULL DEFAULT ''," +
                "avatar TEXT NOT NULL DEFAULT ''," +
                "signature TEXT NOT NULL DEFAULT ''," +
                "ulongitude TEXT NOT NULL DEFAULT ''," +
                "ulatitude TEXT NOT NULL DEFAULT ''," +
                "udistance TEXT NOT NULL DEFAULT ''," +
                "birthday TEXT NOT NULL DEFAULT ''," +
                "sex TEXT NOT NULL DEFAULT ''," +
                "ismaster TEXT NOT NULL DEFAULT ''," +
                "memberstatus TEXT NOT NULL DEFAULT ''," +
                "masterstatus TEXT NOT NULL DEFAULT '');");
        // execSQL runs one statement only, so the index gets its own call.
        paramSQLiteDatabase.execSQL("CREATE unique INDEX IF NOT EXISTS cy_activitymember_auid ON cy_activitymember(aid,uid);");

    }

    /**
     * Both constructors fix the version at 1. If the version were raised, this method would run
     * and leave the existing schema unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1,
                          int paramInt2) {
    }
}
