// Stands in for the app's chat server (chat.example:6392, XMPP): login as uid, messages between users (held while offline), activity groups at aid@broadcast.<domain>, pings.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Speaks the XMPP that a Smack 3 client needs: stream and features, SASL PLAIN or jabber:iq:auth login checked
 * against the Store's users (uid and the plain password, or its md5), resource bind, session, an empty roster, a
 * result for every other get/set IQ (pings included). A message to uid@domain goes to that user, held while they
 * are offline and sent 0.5 s after their next login (the app adds its listener after login returns); a message to
 * aid@broadcast.domain goes to every other member of that activity with the activity id as its subject, which
 * the app's TogetherService.onMessage takes as the group id. The sender is always from uid@domain/resource.
 * Start: ChatServer.start(port) or start(port, store) (0: any free port; the app dials PORT on the host of -Dwetogether.server),
 * getPort(), stop(); ApiServer.main starts one on PORT sharing its Store.
 */
public class ChatServer {

	public static final int PORT = 6392;
	static final String SASL = "urn:ietf:params:xml:ns:xmpp-sasl";

	public final Store store;
	private final ServerSocket socket;
	private final Map<String, List<Session>> online = new LinkedHashMap<>();
	private final Map<String, List<Node>> held = new LinkedHashMap<>();
	private final Timer timer = new Timer("chat-held", true);

	private ChatServer(ServerSocket socket, Store store) {
		this.socket = socket;
		this.store = store;
	}

	/** Starts on the port (0: any free one) with a new Store read from seed.properties. */
	public static ChatServer start(int port) throws IOException {
		return start(port, new Store());
	}

	public static ChatServer start(int port, Store store) throws IOException {
		ServerSocket socket = new ServerSocket();
		socket.setReuseAddress(true);
		socket.bind(new InetSocketAddress(InetAddress.getByName("localhost"), port), 50);
		ChatServer server = new ChatServer(socket, store);
		Thread t = new Thread(server::accept, "chat-accept");
		t.setDaemon(true);
		t.start();
		return server;
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	public void stop() {
		timer.cancel();
		try {
			socket.close();
		} catch (IOException ignored) {
		}
		synchronized (online) {
			for (List<Session> list : online.values()) {
				for (Session s : list) {
					s.close();
				}
			}
			online.clear();
		}
	}

	private void accept() {
		while (!socket.isClosed()) {
			try {
				Session s = new Session(socket.accept());
				Thread t = new Thread(s, "chat-session");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	static String node(String jid) {
		return jid == null || jid.indexOf('@') < 0 ? null : jid.substring(0, jid.indexOf('@'));
	}

	static String domain(String jid) {
		String d = jid.substring(jid.indexOf('@') + 1);
		return d.indexOf('/') < 0 ? d : d.substring(0, d.indexOf('/'));
	}

	/** Sends to every session of the user, or holds the message until they log in. */
	void deliver(String uid, Node message) {
		synchronized (online) {
			List<Session> list = online.get(uid);
			if (list == null || list.isEmpty()) {
				held.computeIfAbsent(uid, k -> new ArrayList<>()).add(message);
				return;
			}
			for (Session s : list) {
				s.send(message.toXml("jabber:client"));
			}
		}
	}

	void route(Session from, Node message) {
		String to = message.attrs.get("to");
		String node = node(to);
		if (node == null) {
			return;
		}
		message.attrs.put("from", from.jid);
		String domain = domain(to);
		if (!domain.startsWith("broadcast.")) {
			deliver(node, message);
			return;
		}
		List<String> members = new ArrayList<>();
		synchronized (store) {
			Store.Activity a = store.activities.get(node);
			if (a != null) {
				for (Store.Member m : a.members) {
					members.add(m.uid);
				}
			}
		}
		Node subject = new Node("subject", null);
		subject.children.add(node);
		message.children.removeIf(c -> c instanceof Node && ((Node) c).name.equals("subject"));
		message.children.add(0, subject);
		for (String uid : members) {
			if (!uid.equals(from.uid)) {
				Node copy = message.copy();
				copy.attrs.put("to", uid + "@" + domain.substring("broadcast.".length()));
				deliver(uid, copy);
			}
		}
	}

	void online(Session s) {
		synchronized (online) {
			online.computeIfAbsent(s.uid, k -> new ArrayList<>()).add(s);
		}
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				synchronized (online) {
					List<Node> list = held.remove(s.uid);
					for (Node m : list == null ? new ArrayList<Node>() : list) {
						m.attrs.put("to", s.jid);
						s.send(m.toXml("jabber:client"));
					}
				}
			}
		}, 500);
	}

	void offline(Session s) {
		synchronized (online) {
			List<Session> list = online.get(s.uid);
			if (list != null) {
				list.remove(s);
			}
		}
	}

	/** One client connection: reads stanza by stanza from one XML reader across stream restarts. */
	class Session implements Runnable {
		final Socket client;
		Writer out;
		String domain = "chat.example", uid, jid;
		boolean authed;

		Session(Socket client) {
			this.client = client;
		}

		synchronized void send(String xml) {
			try {
				out.write(xml);
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			try {
				client.close();
			} catch (IOException ignored) {
			}
		}

		@Override
		public void run() {
			try (InputStream in = client.getInputStream()) {
				out = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8);
				XMLInputFactory f = XMLInputFactory.newInstance();
				f.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				f.setProperty(XMLInputFactory.IS_COALESCING, true);
				XMLStreamReader r = f.createXMLStreamReader(in, "UTF-8");
				while (r.hasNext()) {
					int e = r.next();
					if (e == XMLStreamReader.START_ELEMENT && r.getLocalName().equals("stream")) {
						open(r.getAttributeValue(null, "to"));
					} else if (e == XMLStreamReader.START_ELEMENT) {
						handle(Node.read(r));
					} else if (e == XMLStreamReader.END_ELEMENT) {
						send("</stream:stream>");
						break;
					}
				}
			} catch (IOException | XMLStreamException e) {
				// the client went away
			} finally {
				if (jid != null) {
					offline(this);
				}
				close();
			}
		}

		void open(String to) {
			if (to != null) {
				domain = to;
			}
			String features = authed ? "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>"
					: "<mechanisms xmlns='" + SASL + "'><mechanism>PLAIN</mechanism></mechanisms><auth xmlns='http://jabber.org/features/iq-auth'/>";
			send("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' id='"
					+ UUID.randomUUID().toString().substring(0, 8) + "' from='" + Node.escape(domain) + "' version='1.0'><stream:features>"
					+ features + "</stream:features>");
		}

		/** True when the uid is a user of the Store and the password is theirs. */
		boolean login(String user, String password) {
			synchronized (store) {
				if (!Store.passwordOk(store.user(user), password)) {
					return false;
				}
			}
			uid = user;
			return true;
		}

		void bind(String resource) {
			jid = uid + "@" + domain + "/" + (resource == null || resource.isEmpty() ? "chat" : resource);
			online(this);
		}

		void handle(Node stanza) {
			if (stanza.name.equals("auth") && SASL.equals(stanza.ns)) {
				String[] plain = new String(Base64.getDecoder().decode(stanza.text().trim()), StandardCharsets.UTF_8).split("\0", -1);
				authed = plain.length == 3 && login(plain[1], plain[2]);
				send(authed ? "<success xmlns='" + SASL + "'/>" : "<failure xmlns='" + SASL + "'><not-authorized/></failure>");
			} else if (stanza.name.equals("iq")) {
				iq(stanza);
			} else if (stanza.name.equals("message") && jid != null) {
				route(this, stanza);
			}
		}

		void iq(Node iq) {
			String type = iq.attrs.get("type");
			if (!"get".equals(type) && !"set".equals(type)) {
				return;
			}
			Node q = iq.child(null);
			String ns = q == null ? "" : q.ns, body = "";
			if (ns.equals("jabber:iq:auth") && type.equals("get")) {
				body = "<query xmlns='jabber:iq:auth'><username/><password/><resource/></query>";
			} else if (ns.equals("jabber:iq:auth")) {
				if (!login(q.child("username").text(), q.child("password").text())) {
					send("<iq type='error' id='" + Node.escape(iq.attrs.get("id")) + "'><error code='401' type='auth'>"
							+ "<not-authorized xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
					return;
				}
				authed = true;
				bind(q.child("resource") == null ? null : q.child("resource").text());
			} else if (!authed) {
				return;
			} else if (ns.equals("urn:ietf:params:xml:ns:xmpp-bind")) {
				bind(q.child("resource") == null ? null : q.child("resource").text());
				body = "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + Node.escape(jid) + "</jid></bind>";
			} else if (ns.equals("jabber:iq:roster") && type.equals("get")) {
				body = "<query xmlns='jabber:iq:roster'/>";
			}
			send("<iq type='result' id='" + Node.escape(iq.attrs.get("id")) + "'" + (jid == null ? "" : " to='" + Node.escape(jid) + "'")
					+ " from='" + Node.escape(domain) + "'>" + body + "</iq>");
		}
	}

	/** A stanza read whole: name, namespace, attributes and children (Nodes and text). */
	static class Node {
		final String name, ns;
		final Map<String, String> attrs = new LinkedHashMap<>();
		final List<Object> children = new ArrayList<>();

		Node(String name, String ns) {
			this.name = name;
			this.ns = ns;
		}

		static Node read(XMLStreamReader r) throws XMLStreamException {
			Node n = new Node(r.getLocalName(), r.getNamespaceURI());
			for (int i = 0; i < r.getAttributeCount(); i++) {
				String prefix = r.getAttributePrefix(i);
				n.attrs.put(prefix == null || prefix.isEmpty() ? r.getAttributeLocalName(i) : prefix + ":" + r.getAttributeLocalName(i), r.getAttributeValue(i));
			}
			while (true) {
				int e = r.next();
				if (e == XMLStreamReader.START_ELEMENT) {
					n.children.add(read(r));
				} else if (e == XMLStreamReader.CHARACTERS || e == XMLStreamReader.CDATA) {
					n.children.add(r.getText());
				} else if (e == XMLStreamReader.END_ELEMENT) {
					return n;
				}
			}
		}

		/** The first child element with that name (null: any). */
		Node child(String name) {
			for (Object c : children) {
				if (c instanceof Node && (name == null || ((Node) c).name.equals(name))) {
					return (Node) c;
				}
			}
			return null;
		}

		String text() {
			StringBuilder sb = new StringBuilder();
			for (Object c : children) {
				if (c instanceof String) {
					sb.append(c);
				}
			}
			return sb.toString();
		}

		Node copy() {
			Node n = new Node(name, ns);
			n.attrs.putAll(attrs);
			for (Object c : children) {
				n.children.add(c instanceof Node ? ((Node) c).copy() : c);
			}
			return n;
		}

		/** Writes an xmlns where the namespace differs from the parent's. */
		String toXml(String parentNs) {
			StringBuilder sb = new StringBuilder("<").append(name);
			String own = ns == null ? parentNs : ns;
			if (own != null && !own.equals(parentNs)) {
				sb.append(" xmlns='").append(escape(own)).append("'");
			}
			for (Map.Entry<String, String> a : attrs.entrySet()) {
				sb.append(' ').append(a.getKey()).append("='").append(escape(a.getValue())).append("'");
			}
			sb.append('>');
			for (Object c : children) {
				sb.append(c instanceof Node ? ((Node) c).toXml(own) : escape((String) c));
			}
			return sb.append("</").append(name).append('>').toString();
		}

		static String escape(String s) {
			return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
		}
	}
}
