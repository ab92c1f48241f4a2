/*
 * Creates the chat server connection with the Smack library and holds one lazily created instance
 * that exposes public connection and vCard fields. createConnection configures and opens a
 * connection, then calls registerProviders so Smack's global ProviderManager can parse the IQ
 * payloads and packet extensions the app may receive. The connection it returns is not stored in
 * the connection field, so callers keep it themselves. appendDomain and appendBroadcastDomain
 * build full addresses by appending a fixed domain to an id.
 */
package com.cynofen.wetogether.common;

import android.util.Log;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.GroupChatInvitation;
import org.jivesoftware.smackx.packet.OfflineMessageInfo;
import org.jivesoftware.smackx.packet.OfflineMessageRequest;
import org.jivesoftware.smackx.packet.SharedGroupsInfo;
import org.jivesoftware.smackx.packet.VCard;

/**
 * Process-wide holder for the chat connection and vCard; getInstance is lazy and unsynchronized,
 * so the first calls should come from one thread.
 */
public class ConnectionManager {
	/**
	 * Sole instance, created on the first getInstance call and kept for the life of the process.
	 */
	private static ConnectionManager instance;
	/**
	 * Public and mutable; createConnection never assigns it, so it holds whatever a caller puts
	 * there.
	 */
	public XMPPConnection connection = null;
	public VCard vCard = null;
	
	/**
	 * Private so instances come only from getInstance.
	 */
	private ConnectionManager(){}
	
	public static ConnectionManager getInstance() {
		if (instance == null) {
			instance = new ConnectionManager();
		}
		return instance;
	}
	
	/**
	 * Joins an id to the fixed chat domain with an @, so an id of 42 becomes 42@ followed by that
	 * domain; a null id yields the text null before the @, by string concatenation.
	 */
	public static String appendDomain(String s) {
		return s + "@" + "chat.example";
	}
	
	/**
	 * Same as appendDomain but appends the broadcast subdomain of the chat domain.
	 */
	public static String appendBroadcastDomain(String s) {
		return s + "@" + "broadcast.chat.example";
	}
	
	/**
	 * Maps each element name and namespace pair to a parser: addIQProvider entries parse the child
	 * element of IQ packets, and addExtensionProvider entries parse extensions inside messages and
	 * presences. Lookup uses both keys, which is why the name query appears many times under
	 * different namespaces.
	 */
	public void registerProviders(ProviderManager locator) {
		locator.addIQProvider("query", "jabber:iq:private", new org.jivesoftware.smackx.PrivateDataManager.PrivateDataIQProvider());

		try {
			// Registered by class name, so a missing class only logs a warning and the
			// registrations after it still run.
			locator.addIQProvider("query", "jabber:iq:time", Class.forName("org.jivesoftware.smackx.packet.Time"));
		} catch (ClassNotFoundException ignored) {
			Log.w("TestClient", "Can't load class for org.jivesoftware.smackx.packet.Time");
		}
		locator.addExtensionProvider("x", "jabber:x:roster", new org.jivesoftware.smackx.provider.RosterExchangeProvider());
		locator.addExtensionProvider("x", "jabber:x:event", new org.jivesoftware.smackx.provider.MessageEventProvider());
		// Each chat state element needs its own entry because lookup is by element name plus
		// namespace; all five share one namespace and one parser type.
		locator.addExtensionProvider("active", "http://jabber.org/protocol/chatstates", new org.jivesoftware.smackx.packet.ChatStateExtension.Provider());
		locator.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates", new org.jivesoftware.smackx.packet.ChatStateExtension.Provider());
		locator.addExtensionProvider("paused", "http://jabber.org/protocol/chatstates", new org.jivesoftware.smackx.packet.ChatStateExtension.Provider());
		locator.addExtensionProvider("inactive", "http://jabber.org/protocol/chatstates", new org.jivesoftware.smackx.packet.ChatStateExtension.Provider());
		locator.addExtensionProvider("gone", "http://jabber.org/protocol/chatstates", new org.jivesoftware.smackx.packet.ChatStateExtension.Provider());
		locator.addExtensionProvider("html", "http://jabber.org/protocol/xhtml-im", new org.jivesoftware.smackx.provider.XHTMLExtensionProvider());
		locator.addExtensionProvider("x", "jabber:x:conference", new GroupChatInvitation.Provider());
		// Service discovery items and info share the element name query and differ only by
		// namespace.
		locator.addIQProvider("query", "http://jabber.org/protocol/disco#items", new org.jivesoftware.smackx.provider.DiscoverItemsProvider());
		locator.addIQProvider("query", "http://jabber.org/protocol/disco#info", new org.jivesoftware.smackx.provider.DiscoverInfoProvider());

		locator.addExtensionProvider("x", "jabber:x:data", new org.jivesoftware.smackx.provider.DataFormProvider());
		locator.addExtensionProvider("x", "http://jabber.org/protocol/muc#user", new org.jivesoftware.smackx.provider.MUCUserProvider());
		locator.addIQProvider("query", "http://jabber.org/protocol/muc#admin", new org.jivesoftware.smackx.provider.MUCAdminProvider());
		locator.addIQProvider("query", "http://jabber.org/protocol/muc#owner", new org.jivesoftware.smackx.provider.MUCOwnerProvider());

		locator.addExtensionProvider("x", "jabber:x:delay", new org.jivesoftware.smackx.provider.DelayInformationProvider());

		try {
			// Same reflective pattern as the time provider, but a missing class is ignored without
			// any log.
			locator.addIQProvider("query", "jabber:iq:version", Class.forName("org.jivesoftware.smackx.packet.Version"));
        } catch (ClassNotFoundException ignored) {
        }
		// Lets vCard replies be parsed into VCard objects, the type held in the vCard field.
		locator.addIQProvider("vCard", "vcard-temp", new org.jivesoftware.smackx.provider.VCardProvider());
		locator.addIQProvider("offline", "http://jabber.org/protocol/offline", new OfflineMessageRequest.Provider());
		locator.addExtensionProvider("offline", "http://jabber.org/protocol/offline", new OfflineMessageInfo.Provider());
		locator.addIQProvider("query", "jabber:iq:last", new org.jivesoftware.smackx.packet.LastActivity.Provider());
		locator.addIQProvider("query", "jabber:iq:search", new org.jivesoftware.smackx.search.UserSearch.Provider());
		locator.addIQProvider("sharedgroup", "http://www.jivesoftware.org/protocol/sharedgroup", new SharedGroupsInfo.Provider());
		locator.addExtensionProvider("addresses", "http://jabber.org/protocol/address", new org.jivesoftware.smackx.provider.MultipleAddressesProvider());

		// File Transfer
		locator.addIQProvider("si", "http://jabber.org/protocol/si", new org.jivesoftware.smackx.provider.StreamInitiationProvider());
		// Paired with the stream initiation provider above for SOCKS5 file transfer.
		locator.addIQProvider("query", "http://jabber.org/protocol/bytestreams", new org.jivesoftware.smackx.bytestreams.socks5.provider.BytestreamsProvider());

		// Privacy
		locator.addIQProvider("query", "jabber:iq:privacy", new org.jivesoftware.smack.provider.PrivacyProvider());

		// Ad-Hoc Command
		locator.addIQProvider("command", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider());
		// Ad-hoc command error conditions, each registered as its own extension element in the
		// commands namespace.
		locator.addExtensionProvider("malformed-action", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider.MalformedActionError());
		locator.addExtensionProvider("bad-locale", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider.BadLocaleError());
		locator.addExtensionProvider("bad-payload", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider.BadPayloadError());
		locator.addExtensionProvider("bad-sessionid", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider.BadSessionIDError());
		locator.addExtensionProvider("session-expired", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.provider.AdHocCommandDataProvider.SessionExpiredError());
	}

    /**
     * Builds a connection to chat.example (or the host of -Dwetogether.server) on port 6392, then
     * registers providers before returning so the caller can log in with them in place.
     */
    public XMPPConnection createConnection() throws XMPPException {
		// Only the text before the first colon of the property is used as the host, and the port
		// stays fixed, so a value of host:5222 connects to host on port 6392.
		ConnectionConfiguration config = new ConnectionConfiguration(System.getProperty("wetogether.server", "chat.example").split(":")[0], 6392);
		// Allowing reconnection lets Smack try to restore a dropped connection by itself,
		// alongside the service's own ping and relogin cycle.
		config.setReconnectionAllowed(true);
		// With SASL turned off, login goes through Smack's non-SASL authentication.
		config.setSASLAuthenticationEnabled(false);
		config.setCompressionEnabled(false);
		config.setDebuggerEnabled(false);
		config.setVerifyChainEnabled(false);
		XMPPConnection connection = new XMPPConnection(config);
		// connect throws XMPPException if the server cannot be reached; providers are then not
		// registered, and the caller gets the exception.
		connection.connect();
		// The provider manager is global, so this registration applies to every connection and is
		// repeated with the same keys on each createConnection call.
		ProviderManager locator = ProviderManager.getInstance();
		registerProviders(locator);
		return connection;
	}
}
