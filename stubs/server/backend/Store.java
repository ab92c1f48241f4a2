// Stands in for the app's backend database: users, activities and members, friends and blacklist, feedback, uploads (shared by the API and chat servers; lock the Store while using it).
package backend;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class Store {

	public static class User {
		public String uid, email, password, nickname = "", sex = "0", birthday = "", cityid = "0", city = "", work = "", interests = "",
				signature = "", avatar = "", brand = "", udid = "";
		public double lat, lon;
		/** Friends and blacklist, by the other user's uid. */
		public final Map<String, Friend> friends = new LinkedHashMap<>();
	}

	public static class Friend {
		public int ftid;
		public String note;
		public boolean black;
	}

	public static class Member {
		public String uid;
		public long joindate;
		/** The host's mark: "0" none, "1" attended, "2" absent. */
		public String mark = "0";
	}

	public static class Activity {
		public String aid, owner, type, acid, subject, content, address, phone, postdate, status = "0";
		public long date;
		public double lat, lon;
		public int limit;
		public final List<Member> members = new ArrayList<>();
		/** Members' marks on the host, by member uid ("1" attended, "2" absent). */
		public final Map<String, String> hostMarks = new LinkedHashMap<>();
	}

	public final Properties seed = new Properties();
	public final Map<String, User> users = new LinkedHashMap<>();
	public final Map<String, Activity> activities = new LinkedHashMap<>();
	public final Map<String, byte[]> uploads = new LinkedHashMap<>();
	public final List<Map<String, String>> feedback = new ArrayList<>();
	/** E-mail addresses that asked for a password reset. */
	public final List<String> resets = new ArrayList<>();
	int nextUid = 10000, nextAid = 1, nextFtid = 1;

	/** Reads seed.properties from the classpath beside this class, else from stubs/server/backend under the working directory. */
	public Store() throws IOException {
		InputStream in = Store.class.getResourceAsStream("seed.properties");
		if (in == null) {
			in = new FileInputStream("stubs/server/backend/seed.properties");
		}
		try (InputStream s = in) {
			seed.load(new InputStreamReader(s, StandardCharsets.UTF_8));
		}
	}

	public User user(String uid) {
		return uid == null ? null : users.get(uid);
	}

	public User userByEmail(String email) {
		for (User u : users.values()) {
			if (u.email.equalsIgnoreCase(email)) {
				return u;
			}
		}
		return null;
	}

	/** The password as stored (md5 of the plain one) or the plain one. */
	public static boolean passwordOk(User u, String password) {
		return u != null && password != null && (password.equals(u.password) || md5(password.getBytes(StandardCharsets.UTF_8)).equals(u.password));
	}

	public User addUser(String email, String password) {
		User u = new User();
		u.uid = String.valueOf(nextUid++);
		u.email = email;
		u.password = password;
		users.put(u.uid, u);
		return u;
	}

	public Activity addActivity(String owner, long now) {
		Activity a = new Activity();
		a.aid = String.valueOf(nextAid++);
		a.owner = owner;
		activities.put(a.aid, a);
		join(a, owner, now);
		return a;
	}

	public Member member(Activity a, String uid) {
		for (Member m : a.members) {
			if (m.uid.equals(uid)) {
				return m;
			}
		}
		return null;
	}

	public void join(Activity a, String uid, long now) {
		Member m = new Member();
		m.uid = uid;
		m.joindate = now;
		a.members.add(m);
	}

	public void setFriend(User u, String friendId, String note, boolean black) {
		Friend f = u.friends.get(friendId);
		if (f == null) {
			f = new Friend();
			f.ftid = nextFtid++;
			u.friends.put(friendId, f);
		}
		f.note = note;
		f.black = black;
	}

	/** Activities the user posted or joined. */
	public int activityCount(String uid) {
		int n = 0;
		for (Activity a : activities.values()) {
			n += member(a, uid) != null ? 1 : 0;
		}
		return n;
	}

	/** Times the user was marked absent: as a member by hosts, as a host by members. */
	public int absentCount(String uid) {
		int n = 0;
		for (Activity a : activities.values()) {
			Member m = member(a, uid);
			n += m != null && "2".equals(m.mark) ? 1 : 0;
			if (a.owner.equals(uid)) {
				for (String mark : a.hostMarks.values()) {
					n += "2".equals(mark) ? 1 : 0;
				}
			}
		}
		return n;
	}

	public static String md5(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Metres between two positions (haversine). */
	public static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
