/*
 * Turns server replies into model objects. Each reply carries an integer "code" and a "content"
 * value that is either a message or an array of records. Every method that takes a JSONObject
 * stores code in the result's kind or code field and content in its title or message before it
 * walks the array. Each record loop copies one JSON key per setter, so any missing key raises
 * JSONException. There are three failure styles: top-level reads outside a try reach the caller,
 * most methods turn an error into a null result, and the two JSONArray parsers keep the entries
 * they had already read. parseFriendList, parseUserInfo, parseActivityMembers and
 * parseActivityDetail also store records through the AppDatabase or MessageDbHelper singletons.
 */
package com.cynofen.wetogether.data.parser;

import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.data.model.CategoryItem;
import com.cynofen.wetogether.data.model.CategoryList;
import com.cynofen.wetogether.data.model.Status;
import com.cynofen.wetogether.data.model.TextResult;
import com.cynofen.wetogether.data.model.User;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.data.model.UserAccount;
import com.cynofen.wetogether.data.model.UserExtra;
import com.cynofen.wetogether.data.model.UserProfile;
import com.cynofen.wetogether.data.model.VersionInfo;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.database.MessageDbHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    /**
     * paramString is stamped on every friend as its login uid, which ties stored rows to the
     * account that fetched them. Any JSONException makes the whole result null. Friends saved
     * before the failing entry stay in AppDatabase: with 4 entries and the third missing
     * "nickname", two friends are saved and null is returned.
     */
    public static CategoryList parseFriendList(JSONObject paramJSONObject, String paramString)
    {
        CategoryList localCategoryList = null;
        if (paramJSONObject != null)
        {
            localCategoryList = new CategoryList();
            try
            {
                // rawJson keeps the full reply text next to the parsed list.
                localCategoryList.rawJson = paramJSONObject.toString();
                localCategoryList.kind = paramJSONObject.getInt("code");
                // content is read here as the list title, and the same key is read again below as
                // the array of friends.
                localCategoryList.title = paramJSONObject.getString("content");
                localCategoryList.categories = new ArrayList();
                JSONArray localJSONArray = paramJSONObject.getJSONArray("content");
                if (localJSONArray != null)
                {
                    int i = localJSONArray.length();
                    for (int j = 0; j < i; j++)
                    {
                        JSONObject localJSONObject = localJSONArray.getJSONObject(j);
                        UserProfile localUserProfile = new UserProfile();
                        // Keys go to setters as written: "isblack" into score, "ftid" into level,
                        // "notename" into region and "signature" into lastLogin.
                        localUserProfile.setUid(localJSONObject.getString("friendid"));
                        localUserProfile.setScore(localJSONObject.getString("isblack"));
                        localUserProfile.setAvatar(localJSONObject.getString("avatar"));
                        localUserProfile.setLevel(localJSONObject.getString("ftid"));
                        localUserProfile.setNickname(localJSONObject.getString("nickname"));
                        localUserProfile.setRegion(localJSONObject.getString("notename"));
                        localUserProfile.setSex(localJSONObject.getString("sex"));
                        localUserProfile.setLastLogin(localJSONObject.getString("signature"));
                        localUserProfile.setLoginUid(paramString);
                        localCategoryList.categories.add(localUserProfile);
                        Logger.log("JSONFunctions", "存储好友");
                        // The save happens inside the loop, so each friend reaches the database
                        // before the next entry is parsed.
                        AppDatabase.getInstance().saveFriend(localUserProfile);
                    }
                }
            }
            catch (JSONException localJSONException)
            {
                localJSONException.printStackTrace();
                localCategoryList = null;
            }
        }
        return localCategoryList;
    }

    /**
     * A code and a "content" that are present but hold no array still give a SessionUser with kind and
     * title set and a null uid; only the top-level code and content can throw.
     */
    public static SessionUser parseUid(JSONObject paramJSONObject)
            throws JSONException
    {
        SessionUser localUser2 = null;
        if (paramJSONObject != null)
        {
            localUser2 = new SessionUser();
            // These reads sit outside the try, so a reply without code or content throws to the
            // caller instead of yielding a partial user.
            int i = paramJSONObject.getInt("code");
            localUser2.setKind(i);
            String str = paramJSONObject.getString("content");
            localUser2.setTitle(str);
            Logger.log("JSONFunctions", str);
            try
            {
                // setUid also fills username and userId. loginPassword is never set here, so the
                // result's isProfileIncomplete stays true.
                localUser2.setUid(paramJSONObject.getJSONArray("content").getJSONObject(0).getString("uid"));
            }
            catch (JSONException localJSONException1)
            {
            }
        }
        return localUser2;
    }

    public static List<CategoryItem> parseCategoryArray(JSONArray paramJSONArray)
    {
        // Never returns null: a null array gives an empty list.
        ArrayList localArrayList = new ArrayList();
        if (paramJSONArray != null)
        {
            int i = paramJSONArray.length();
            for (int j = 0; j < i; j++)
            {
                // The try wraps each entry, but the catch returns at once, so parsing stops at the
                // first bad entry. With 5 entries and the third missing "name_en", the list holds
                // the first 2.
                try
                {
                    JSONObject localJSONObject = paramJSONArray.getJSONObject(j);
                    CategoryItem localCategoryItem = new CategoryItem();
                    // Same key-to-setter mapping as parseActivityCategories.
                    localCategoryItem.setId(localJSONObject.getString("acid"));
                    localCategoryItem.setExtra(localJSONObject.getString("pid"));
                    localCategoryItem.setChineseName(localJSONObject.getString("name_cn"));
                    localCategoryItem.setEnglishName(localJSONObject.getString("name_en"));
                    localArrayList.add(localCategoryItem);
                }
                catch (JSONException localJSONException)
                {
                    localJSONException.printStackTrace();
                    return localArrayList;
                }
            }
            return localArrayList;
        }
        return localArrayList;
    }

    /**
     * The fields are set in order and a missing key stops the copy, so a partial SessionUser is returned
     * with every field after the missing key left at its default.
     */
    public static SessionUser parseUser(JSONObject paramJSONObject)
            throws JSONException
    {
        SessionUser localUser2 = null;
        if (paramJSONObject != null)
        {
            localUser2 = new SessionUser();
            // Outside the try, so a missing code or content throws to the caller rather than being
            // swallowed like the field errors below.
            int i = paramJSONObject.getInt("code");
            localUser2.setKind(i);
            String str = paramJSONObject.getString("content");
            localUser2.setTitle(str);
            Logger.log("JSONFunctions", str);
            try
            {
                // Only the first element of the content array is read. Further elements are
                // ignored.
                JSONObject localJSONObject = paramJSONObject.getJSONArray("content").getJSONObject(0);
                // setUid also fills username and userId. The server's "password" key goes into
                // loginPassword, the field that isProfileIncomplete checks, and not into password.
                localUser2.setUid(localJSONObject.getString("uid"));
                localUser2.setLoginPassword(localJSONObject.getString("password"));
                localUser2.setEmail(localJSONObject.getString("email"));
                // "sex", "cityid", the two counts and the two coordinates are read as numbers. A
                // value that cannot be coerced stops the copy at that field, just like a missing
                // key.
                localUser2.setSex(localJSONObject.getInt("sex"));
                localUser2.setBirthday(localJSONObject.getString("birthday"));
                localUser2.setCityId(localJSONObject.getInt("cityid"));
                localUser2.setNickname(localJSONObject.getString("nickname"));
                localUser2.setWork(localJSONObject.getString("work"));
                localUser2.setInterests(localJSONObject.getString("interests"));
                localUser2.setAllActivityCount(localJSONObject.getInt("allactivitycount"));
                localUser2.setBlowoffCount(localJSONObject.getInt("blowoffcount"));
                localUser2.setLongitude(localJSONObject.getDouble("ulongitude"));
                localUser2.setLatitude(localJSONObject.getDouble("ulatitude"));
                localUser2.setSignature(localJSONObject.getString("signature"));
                localUser2.setAvatar(localJSONObject.getString("avatar"));
            }
            catch (JSONException localJSONException)
            {
            }
        }
        return localUser2;
    }

    public static List<HuoDong> parseActivityArray(JSONArray paramJSONArray)
    {
        // A null array gives an empty list, not null.
        ArrayList localArrayList = new ArrayList();
        if (paramJSONArray != null)
        {
            // One try wraps the whole loop, so the first entry with a missing key ends parsing.
            // The list then holds only the entries before it, and the error is printed but not
            // rethrown.
            try
            {
                int i = paramJSONArray.length();
                for (int j = 0; j < i; j++)
                {
                    JSONObject localJSONObject = paramJSONArray.getJSONObject(j);
                    HuoDong localActivity2 = new HuoDong();
                    // The key-to-setter mapping matches the loop in parseActivityList, including
                    // user keys such as "uid" and "nickname" feeding activity setters.
                    localActivity2.setStartTime(localJSONObject.getString("uid"));
                    localActivity2.setImageUrl(localJSONObject.getString("avatar"));
                    localActivity2.setPlace(localJSONObject.getString("nickname"));
                    localActivity2.setCapacity(localJSONObject.getString("sex"));
                    localActivity2.setDayCode(localJSONObject.getString("birthday"));
                    localActivity2.setJoinedCount(localJSONObject.getString("blowoffcount"));
                    localActivity2.setMaxCount(localJSONObject.getString("allactivitycount"));
                    localActivity2.setCoverUrl(localJSONObject.getString("ulongitude"));
                    localActivity2.setTag(localJSONObject.getString("ulatitude"));
                    localActivity2.setExtraInfo(localJSONObject.getString("aid"));
                    localActivity2.setDetail(localJSONObject.getString("subject"));
                    localActivity2.setPublishDate(localJSONObject.getString("content"));
                    localActivity2.setLikeCount(localJSONObject.getString("type"));
                    localActivity2.setFee(localJSONObject.getString("acid"));
                    localActivity2.setStartTimestamp(localJSONObject.getString("postdate"));
                    localActivity2.setEndStamp(localJSONObject.getString("activitydate"));
                    localActivity2.setCreatorRole(localJSONObject.getString("activityaddress"));
                    localActivity2.setCreatorId(localJSONObject.getString("membercount"));
                    localActivity2.setCreatorNick(localJSONObject.getString("limitcount"));
                    localActivity2.setShareUrl(localJSONObject.getString("alongitude"));
                    localActivity2.setCreatorName(localJSONObject.getString("alatitude"));
                    localActivity2.setCreator(localJSONObject.getString("phone"));
                    localActivity2.setStatus(localJSONObject.getString("status"));
                    localActivity2.setCreatorAvatar(localJSONObject.getString("adistance"));
                    localArrayList.add(localActivity2);
                }
            }
            catch (JSONException localJSONException)
            {
                localJSONException.printStackTrace();
            }
        }
        return localArrayList;
    }

    public static User parseUserInfo(JSONObject paramJSONObject)
            throws JSONException
    {
        User localUser = null;
        if (paramJSONObject != null)
        {
            localUser = new User();
            // Code and content are read outside the try and throw to the caller. A missing record
            // field inside the try gives null instead.
            localUser.kind = paramJSONObject.getInt("code");;
            localUser.title = paramJSONObject.getString("content");
            try
            {
                JSONObject localJSONObject = paramJSONObject.getJSONArray("content").getJSONObject(0);
                // Keys go to setters as written, for example "birthday" into vipLevel,
                // "blowoffcount" into score and "interests" into region.
                localUser.setIdentity(localJSONObject.getString("uid"));
                localUser.setAvatar(localJSONObject.getString("avatar"));
                localUser.setNickname(localJSONObject.getString("nickname"));
                localUser.setSex(localJSONObject.getString("sex"));
                localUser.setVipLevel(localJSONObject.getString("birthday"));
                localUser.setScore(localJSONObject.getString("blowoffcount"));
                localUser.setCoins(localJSONObject.getString("allactivitycount"));
                localUser.setBalance(localJSONObject.getString("ulongitude"));
                localUser.setRating(localJSONObject.getString("ulatitude"));
                localUser.setFriendCount(localJSONObject.getString("cityid"));
                localUser.setCity(localJSONObject.getString("signature"));
                localUser.setSignature(localJSONObject.getString("work"));
                localUser.setRegion(localJSONObject.getString("interests"));
                // Reached only after every field is read, so MessageDbHelper never receives a
                // partly filled user.
                MessageDbHelper.getInstance().saveUser(localUser);
            }
            catch (JSONException localJSONException)
            {
                localUser = null;
            }
        }
        return localUser;
    }

    public static BaseResult parseSetFriendResult(JSONObject paramJSONObject)
            throws JSONException
    {
        BaseResult localBaseResult = null;
        if (paramJSONObject != null)
        {
            // Reads the same two fields as parseResult with log lines around it. An array in
            // content is not examined.
            localBaseResult = new BaseResult();
            Logger.log("JSONFunctions", "解析设置好友...");
            int i = paramJSONObject.getInt("code");
            localBaseResult.code = i;
            String str = paramJSONObject.getString("content");
            localBaseResult.message = str;
            Logger.log("JSONFunctions", "解析设置好友完成");
        }
        return localBaseResult;
    }

    public static CategoryList parseActivityMembers(JSONObject paramJSONObject)
    {
        // Each member is saved as soon as it is parsed. If a later entry fails, the method returns
        // null, but the members saved before it stay stored.
        CategoryList localCategoryList = null;
        if (paramJSONObject != null)
        {
            localCategoryList = new CategoryList();
            try
            {
                localCategoryList.rawJson = paramJSONObject.toString();
                localCategoryList.kind = paramJSONObject.getInt("code");
                localCategoryList.title = paramJSONObject.getString("content");
                localCategoryList.categories = new ArrayList();
                JSONArray localJSONArray = paramJSONObject.getJSONArray("content");
                if (localJSONArray != null)
                {
                    int i = localJSONArray.length();
                    int j = 0;
                    while (j < i)
                    {
                        JSONObject localJSONObject = localJSONArray.getJSONObject(j);
                        UserExtra localUserExtra = new UserExtra();
                        localUserExtra.setLabel(localJSONObject.getString("aid"));
                        localUserExtra.setIdentity(localJSONObject.getString("uid"));
                        localUserExtra.setNickname(localJSONObject.getString("nickname"));
                        localUserExtra.setAvatar(localJSONObject.getString("avatar"));
                        localUserExtra.setSex(localJSONObject.getString("sex"));
                        localUserExtra.setNote(localJSONObject.getString("joindate"));
                        // "ismaster" goes into enabledFlag as a string, and "joindate" goes into
                        // note.
                        localUserExtra.setEnabledFlag(localJSONObject.getString("ismaster"));
                        localUserExtra.setBalance(localJSONObject.getString("ulongitude"));
                        localUserExtra.setRating(localJSONObject.getString("ulatitude"));
                        localCategoryList.categories.add(localUserExtra);
                        // Runs once per member, inside the loop, before the next entry is read.
                        MessageDbHelper.getInstance().saveActivityMember(localUserExtra);
                        j++;
                    }
                }
            }
            catch (JSONException localJSONException)
            {
                localCategoryList = null;
            }
        }
        return localCategoryList;
    }

    /**
     * Unlike the list parsers this one also reads "username"; the activity is saved only after all
     * fields parse.
     */
    public static HuoDong parseActivityDetail(JSONObject paramJSONObject)
    {
        HuoDong localActivity2 = null;
        if (paramJSONObject != null)
        {
            localActivity2 = new HuoDong();
            try
            {
                // Code and content are read inside the try here, so a missing code yields null
                // rather than the exception parseResult would throw.
                int i = paramJSONObject.getInt("code");
                localActivity2.kind = i;
                String str = paramJSONObject.getString("content");
                localActivity2.title = str;
                JSONObject localJSONObject = paramJSONObject.getJSONArray("content").getJSONObject(0);
                localActivity2.setStartTime(localJSONObject.getString("uid"));
                localActivity2.setImageUrl(localJSONObject.getString("avatar"));
                localActivity2.setAddress(localJSONObject.getString("username"));
                localActivity2.setPlace(localJSONObject.getString("nickname"));
                localActivity2.setCapacity(localJSONObject.getString("sex"));
                localActivity2.setDayCode(localJSONObject.getString("birthday"));
                localActivity2.setJoinedCount(localJSONObject.getString("blowoffcount"));
                localActivity2.setMaxCount(localJSONObject.getString("allactivitycount"));
                localActivity2.setCoverUrl(localJSONObject.getString("ulongitude"));
                localActivity2.setTag(localJSONObject.getString("ulatitude"));
                localActivity2.setExtraInfo(localJSONObject.getString("aid"));
                localActivity2.setDetail(localJSONObject.getString("subject"));
                localActivity2.setPublishDate(localJSONObject.getString("content"));
                localActivity2.setLikeCount(localJSONObject.getString("type"));
                localActivity2.setFee(localJSONObject.getString("acid"));
                localActivity2.setStartTimestamp(localJSONObject.getString("postdate"));
                localActivity2.setEndStamp(localJSONObject.getString("activitydate"));
                // This record has no "adistance" read, so creatorAvatar keeps its default, unlike
                // the list parsers.
                localActivity2.setShareUrl(localJSONObject.getString("alongitude"));
                localActivity2.setCreatorName(localJSONObject.getString("alatitude"));
                localActivity2.setCreatorId(localJSONObject.getString("membercount"));
                localActivity2.setCreatorNick(localJSONObject.getString("limitcount"));
                localActivity2.setCreatorRole(localJSONObject.getString("activityaddress"));
                localActivity2.setCreator(localJSONObject.getString("phone"));
                localActivity2.setStatus(localJSONObject.getString("status"));
                // Saved only after every field parses. Any failure returns null and stores
                // nothing.
                MessageDbHelper.getInstance().saveActivity(localActivity2);
            }
            catch (JSONException localJSONException)
            {
                localActivity2 = null;
            }
        }
        return localActivity2;
    }

    public static BaseResult parseResult(JSONObject paramJSONObject)
            throws JSONException
    {
        // A missing code or content throws JSONException to the caller. A null argument gives
        // null.
        BaseResult localBaseResult = null;
        if (paramJSONObject != null)
        {
            localBaseResult = new BaseResult();
            int i = paramJSONObject.getInt("code");
            localBaseResult.code = i;
            String str = paramJSONObject.getString("content");
            localBaseResult.message = str;
        }
        return localBaseResult;
    }

    public static VersionInfo parseVersion(JSONObject paramJSONObject)
            throws JSONException
    {
        VersionInfo localVersionInfo = null;
        if (paramJSONObject != null)
        {
            localVersionInfo = new VersionInfo();
            int i = paramJSONObject.getInt("code");
            localVersionInfo.code = i;
            String str = paramJSONObject.getString("content");
            localVersionInfo.message = str;
            // The record is read only when code is 1. Any other code leaves versionId, version and
            // updateFlag at their defaults, with content kept as the message.
            if (localVersionInfo.code == 1)
            {
                // Under code 1, content must be an array with at least one object, or the
                // exception reaches the caller.
                JSONObject localJSONObject = paramJSONObject.getJSONArray("content").getJSONObject(0);
                localVersionInfo.versionId = localJSONObject.getString("vid");
                localVersionInfo.version = localJSONObject.getString("version");
                // updateFlag is an int taken from "ismustupdate".
                localVersionInfo.updateFlag = localJSONObject.getInt("ismustupdate");
            }
        }
        return localVersionInfo;
    }

    public static CategoryList parseActivityCategories(JSONObject paramJSONObject)
    {
        // All or nothing: any bad entry returns null, where parseCategoryArray would keep the
        // earlier items. Nothing is stored.
        CategoryList localCategoryList = null;
        if (paramJSONObject != null)
        {
            localCategoryList = new CategoryList();
            try
            {
                localCategoryList.rawJson = paramJSONObject.toString();
                localCategoryList.kind = paramJSONObject.getInt("code");
                localCategoryList.title = paramJSONObject.getString("content");
                localCategoryList.categories = new ArrayList();
                JSONArray localJSONArray = paramJSONObject.getJSONArray("content");
                if (localJSONArray != null)
                {
                    int i = localJSONArray.length();
                    for (int j = 0; j < i; j++)
                    {
                        JSONObject localJSONObject = localJSONArray.getJSONObject(j);
                        CategoryItem localCategoryItem = new CategoryItem();
                        localCategoryItem.setId(localJSONObject.getString("acid"));
                        localCategoryItem.setExtra(localJSONObject.getString("pid"));
                        localCategoryItem.setChineseName(localJSONObject.getString("name_cn"));
                        localCategoryItem.setEnglishName(localJSONObject.getString("name_en"));
                        localCategoryList.categories.add(localCategoryItem);
                    }
                }
            }
            catch (JSONException localJSONException)
            {
                localJSONException.printStackTrace();
                localCategoryList = null;
            }
        }
        return localCategoryList;
    }

    public static TextResult parseUdid(JSONObject paramJSONObject)
    {
        // text comes from "udid" in the first element of content. Any missing piece gives null,
        // including a reply whose content is a plain message rather than an array.
        TextResult localTextResult = null;
        if (paramJSONObject != null)
        {
            localTextResult = new TextResult();
            try
            {
                int i = paramJSONObject.getInt("code");
                localTextResult.code = i;
                String str = paramJSONObject.getString("content");
                localTextResult.message = str;
                localTextResult.text = paramJSONObject.getJSONArray("content").getJSONObject(0).getString("udid");
            }
            catch (JSONException localJSONException)
            {
                localJSONException.printStackTrace();
                localTextResult = null;
            }
        }
        return localTextResult;
    }

    public static CategoryList parseActivityList(JSONObject paramJSONObject)
    {
        CategoryList localCategoryList = null;
        if (paramJSONObject != null)
        {
            localCategoryList = new CategoryList();
            try
            {
                localCategoryList.rawJson = paramJSONObject.toString();
                localCategoryList.kind = paramJSONObject.getInt("code");
                localCategoryList.title = paramJSONObject.getString("content");
                localCategoryList.categories = new ArrayList();
                // Code 10 skips the array, so the result has an empty categories list and a title
                // holding content. Every other code must carry an array of records.
                if (localCategoryList.kind != 10)
                {
                    JSONArray localJSONArray = paramJSONObject.getJSONArray("content");
                    if (localJSONArray != null)
                    {
                        int i = localJSONArray.length();
                        for (int j = 0; j < i; j++)
                        {
                            // A single bad entry sends control to the catch and turns the whole
                            // result null, not a partial list.
                            JSONObject localJSONObject = localJSONArray.getJSONObject(j);
                            HuoDong localActivity2 = new HuoDong();
                            localActivity2.setStartTime(localJSONObject.getString("uid"));
                            localActivity2.setImageUrl(localJSONObject.getString("avatar"));
                            localActivity2.setPlace(localJSONObject.getString("nickname"));
                            localActivity2.setCapacity(localJSONObject.getString("sex"));
                            localActivity2.setDayCode(localJSONObject.getString("birthday"));
                            localActivity2.setJoinedCount(localJSONObject.getString("blowoffcount"));
                            localActivity2.setMaxCount(localJSONObject.getString("allactivitycount"));
                            localActivity2.setCoverUrl(localJSONObject.getString("ulongitude"));
                            localActivity2.setTag(localJSONObject.getString("ulatitude"));
                            localActivity2.setExtraInfo(localJSONObject.getString("aid"));
                            localActivity2.setDetail(localJSONObject.getString("subject"));
                            localActivity2.setPublishDate(localJSONObject.getString("content"));
                            localActivity2.setLikeCount(localJSONObject.getString("type"));
                            localActivity2.setFee(localJSONObject.getString("acid"));
                            localActivity2.setStartTimestamp(localJSONObject.getString("postdate"));
                            localActivity2.setEndStamp(localJSONObject.getString("activitydate"));
                            localActivity2.setCreatorRole(localJSONObject.getString("activityaddress"));
                            localActivity2.setCreatorId(localJSONObject.getString("membercount"));
                            localActivity2.setCreatorNick(localJSONObject.getString("limitcount"));
                            localActivity2.setShareUrl(localJSONObject.getString("alongitude"));
                            localActivity2.setCreatorName(localJSONObject.getString("alatitude"));
                            localActivity2.setCreator(localJSONObject.getString("phone"));
                            localActivity2.setStatus(localJSONObject.getString("status"));
                            localActivity2.setCreatorAvatar(localJSONObject.getString("adistance"));
                            localCategoryList.categories.add(localActivity2);
                        }
                    }
                }
            }
            catch (JSONException localJSONException)
            {
                localJSONException.printStackTrace();
                localCategoryList = null;
            }
        }
        return localCategoryList;
    }

    public static CategoryList parseMyActivityList(JSONObject paramJSONObject)
    {
        CategoryList localCategoryList = null;
        if (paramJSONObject != null)
        {
            localCategoryList = new CategoryList();
            try
            {
                localCategoryList.rawJson = paramJSONObject.toString();
                localCategoryList.kind = paramJSONObject.getInt("code");
                localCategoryList.title = paramJSONObject.getString("content");
                localCategoryList.categories = new ArrayList();
                // Code 10 reads content into title a second time, giving the same value set two
                // lines above. The result matches parseActivityList's code-10 case.
                if (localCategoryList.kind == 10)
                {
                    localCategoryList.title = paramJSONObject.getString("content");
                }
                else
                {
                    JSONArray localJSONArray = paramJSONObject.getJSONArray("content");
                    if (localJSONArray != null)
                    {
                        int i = localJSONArray.length();
                        for (int j = 0; j < i; j++)
                        {
                            JSONObject localJSONObject = localJSONArray.getJSONObject(j);
                            HuoDong localActivity2 = new HuoDong();
                            // Only activity keys are read, starting at "aid". The user-derived
                            // fields that parseActivityList fills stay unset.
                            localActivity2.setExtraInfo(localJSONObject.getString("aid"));
                            localActivity2.setDetail(localJSONObject.getString("subject"));
                            localActivity2.setPublishDate(localJSONObject.getString("content"));
                            localActivity2.setLikeCount(localJSONObject.getString("type"));
                            localActivity2.setFee(localJSONObject.getString("acid"));
                            localActivity2.setStartTimestamp(localJSONObject.getString("postdate"));
                            localActivity2.setEndStamp(localJSONObject.getString("activitydate"));
                            localActivity2.setCreatorRole(localJSONObject.getString("activityaddress"));
                            localActivity2.setCreatorId(localJSONObject.getString("membercount"));
                            localActivity2.setCreatorNick(localJSONObject.getString("limitcount"));
                            localActivity2.setShareUrl(localJSONObject.getString("alongitude"));
                            localActivity2.setCreatorName(localJSONObject.getString("alatitude"));
                            // This second setShareUrl call replaces the "alongitude" value set two
                            // lines above, so shareUrl ends up holding "ismaster".
                            localActivity2.setShareUrl(localJSONObject.getString("ismaster"));
                            localActivity2.setStatus(localJSONObject.getString("status"));
                            localActivity2.setCreatorAvatar(localJSONObject.getString("adistance"));
                            localCategoryList.categories.add(localActivity2);
                        }
                    }
                }
            }
            catch (JSONException localJSONException)
            {
                localJSONException.printStackTrace();
                localCategoryList = null;
            }
        }
        return localCategoryList;
    }

    /**
     * Entries are read only when code is 1; any other code gives an empty list.
     */
    public static CategoryList parseFriendFlags(JSONObject paramJSONObject)
    {
        // Only "friendid" and "isblack" are read for each friend. Unlike parseFriendList, nothing
        // is written to a database.
        CategoryList localCategoryList = null;
        if (paramJSONObject != null)
        {
            localCategoryList = new CategoryList();
            try
            {
                localCategoryList.rawJson = paramJSONObject.toString();
                localCategoryList.kind = paramJSONObject.getInt("code");
                localCategoryList.title = paramJSONObject.getString("content");
                localCategoryList.categories = new ArrayList();
                if (localCategoryList.kind == 1)
                {
                    JSONArray localJSONArray = paramJSONObject.getJSONArray("content");
                    if (localJSONArray != null)
                    {
                        int i = localJSONArray.length();
                        for (int j = 0; j < i; j++)
                        {
                            JSONObject localJSONObject = localJSONArray.getJSONObject(j);
                            UserAccount localUserAccount = new UserAccount();
                            localUserAccount.setUid(localJSONObject.getString("friendid"));
                            localUserAccount.setScore(localJSONObject.getString("isblack"));
                            localCategoryList.categories.add(localUserAccount);
                        }
                    }
                }
            }
            catch (JSONException localJSONException)
            {
                localJSONException.printStackTrace();
                localCategoryList = null;
            }
        }
        return localCategoryList;
    }

    public static CategoryList parseActivityStatusList(JSONObject paramJSONObject)
    {
        // The list is created before any field is read and is returned whether or not code is 1.
        CategoryList localCategoryList = new CategoryList();
        try
        {
            // code is read before rawJson is set, and the entries below are read only when code is
            // 1.
            localCategoryList.kind = paramJSONObject.getInt("code");
            localCategoryList.rawJson = paramJSONObject.toString();
            localCategoryList.title = paramJSONObject.getString("content");
            localCategoryList.categories = new ArrayList();
            if (localCategoryList.kind == 1)
            {
                JSONArray localJSONArray = paramJSONObject.getJSONArray("content");
                if (localJSONArray != null)
                {
                    int i = localJSONArray.length();
                    for (int j = 0; j < i; j++)
                    {
                        JSONObject localJSONObject = localJSONArray.getJSONObject(j);
                        Status localStatus = new Status();
                        localStatus.setTitle(localJSONObject.getString("aid"));
                        localStatus.setSubtitle(localJSONObject.getString("activitydate"));
                        // "status" is read as an int into index, so a value that cannot be coerced
                        // to a number turns the whole result null.
                        localStatus.setIndex(localJSONObject.getInt("status"));
                        // isNull is true both for an absent key and for a JSON null, so statusCode
                        // is set only when "isMaster" holds a value. Otherwise it keeps the Status
                        // default.
                        if (!localJSONObject.isNull("isMaster")) {
                            localStatus.setStatusCode(localJSONObject.getInt("isMaster"));
                        }
                        localCategoryList.categories.add(localStatus);
                    }
                }
            }
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
            // Any JSONException, from the top level or from any entry, discards the entries
            // already read and returns null.
            localCategoryList = null;
        }
        return localCategoryList;
    }
}
