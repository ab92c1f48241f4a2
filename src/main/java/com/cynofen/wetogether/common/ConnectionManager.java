package com.cynofen.wetogether.common;

import android.util.Log;

import b.b.a.ao;
import b.b.a.ap;
import b.b.b.c.af;
import b.b.b.c.ai;
import b.b.b.c.am;
import b.b.b.c.ar;
import b.b.b.f_2;

/**
 * Process-wide holder for the chat connection and roster; getInstance is lazy and unsynchronized,
 * so the first calls should come from one thread.
 */
public class ConnectionManager {
	private static ConnectionManager instance;
	public ao connection = null;
	public ar roster = null;
	
	private ConnectionManager(){}
	
	public static ConnectionManager getInstance() {
		if (instance == null) {
			instance = new ConnectionManager();
		}
		return instance;
	}
	
	public static String appendDomain(String s) {
		return s + "@" + "chat.example";
	}
	
	public static String appendBroadcastDomain(String s) {
		return s + "@" + "broadcast.chat.example";
	}
	
	/**
	 * Registers parsers for the extension elements and queries the client expects, keyed by
	 * element name and namespace; a stanza whose payload has no registered parser here is not
	 * turned into its typed form.
	 */
	public void registerProviders(b.b.a.e.d locator) {
		locator.a("query", "jabber:iq:private", new b.b.b.h());

		try {
			// Loaded by name so a missing class only logs a warning instead of stopping the
			// remaining registrations.
			locator.a("query", "jabber:iq:time", Class.forName("b.b.b.c.aq"));
		} catch (ClassNotFoundException ignored) {
			Log.w("TestClient", "Can't load class for org.jivesoftware.smackx.packet.Time");
		}
		locator.b("x", "jabber:x:roster", new b.b.b.e.q());
		locator.b("x", "jabber:x:event", new b.b.b.e.n());
		locator.b("active", "http://jabber.org/protocol/chatstates", new b.b.b.c.d());
		locator.b("composing", "http://jabber.org/protocol/chatstates", new b.b.b.c.d());
		locator.b("paused", "http://jabber.org/protocol/chatstates", new b.b.b.c.d());
		locator.b("inactive", "http://jabber.org/protocol/chatstates", new b.b.b.c.d());
		locator.b("gone", "http://jabber.org/protocol/chatstates", new b.b.b.c.d());
		locator.b("html", "http://jabber.org/protocol/xhtml-im", new b.b.b.e.u());
		locator.b("x", "jabber:x:conference", new f_2());
		locator.a("query", "http://jabber.org/protocol/disco#items", new b.b.b.e.j());
		locator.a("query", "http://jabber.org/protocol/disco#info", new b.b.b.e.i());

		locator.b("x", "jabber:x:data", new b.b.b.e.g());
		locator.b("x", "http://jabber.org/protocol/muc#user", new b.b.b.e.m());
		locator.a("query", "http://jabber.org/protocol/muc#admin", new b.b.b.e.k());
		locator.a("query", "http://jabber.org/protocol/muc#owner", new b.b.b.e.l());

		locator.b("x", "jabber:x:delay", new b.b.b.e.h());

		try {
			// Loaded by name like the time provider; a missing class is skipped silently and
			// registration continues.
			locator.a("query", "jabber:iq:version", Class.forName("b.b.b.c.bb"));
        } catch (ClassNotFoundException ignored) {
        }
		locator.a("vCard", "vcard-temp", new b.b.b.e.s());
		locator.a("offline", "http://jabber.org/protocol/offline", new ai());
		locator.b("offline", "http://jabber.org/protocol/offline", new af());
		locator.a("query", "jabber:iq:last", new b.b.b.c.p());
		locator.a("query", "jabber:iq:search", new b.b.b.f.c());
		locator.a("sharedgroup", "http://www.jivesoftware.org/protocol/sharedgroup", new am());
		locator.b("addresses", "http://jabber.org/protocol/address", new b.b.b.e.o());

		// File Transfer
		locator.a("si", "http://jabber.org/protocol/si", new b.b.b.e.r());
		locator.a("query", "http://jabber.org/protocol/bytestreams", new b.b.b.a.a.b.a_2());

		// Privacy
		locator.a("query", "jabber:iq:privacy", new b.b.a.e.c());

		// Ad-Hoc Command
		locator.a("command", "http://jabber.org/protocol/commands", new b.b.b.e.a_2());
		locator.b("malformed-action", "http://jabber.org/protocol/commands", new b.b.b.e.e());
		locator.b("bad-locale", "http://jabber.org/protocol/commands", new b.b.b.e.b_2());
		locator.b("bad-payload", "http://jabber.org/protocol/commands", new b.b.b.e.c());
		locator.b("bad-sessionid", "http://jabber.org/protocol/commands", new b.b.b.e.d());
		locator.b("session-expired", "http://jabber.org/protocol/commands", new b.b.b.e.f());
	}

    /**
     * Builds a connection to chat.example (or the host of -Dwetogether.server) on port 6392, then
     * registers providers before returning so the caller can log in with them in place.
     */
    public ao createConnection() throws ap {
		b.b.a.k config = new b.b.a.k(System.getProperty("wetogether.server", "chat.example").split(":")[0], 6392);
		config.f(true);
		config.d(false);
		config.c(false);
		config.e(false);
		config.a(false);
		ao connection = new ao(config);
		// Called before the caller logs in with the connection.
		connection.z();
		b.b.a.e.d locator = b.b.a.e.d.a();
		registerProviders(locator);
		return connection;
	}
}
