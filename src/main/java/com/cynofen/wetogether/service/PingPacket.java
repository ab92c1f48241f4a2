package com.cynofen.wetogether.service;

import org.jivesoftware.smack.packet.IQ;

/**
 * XMPP ping request (XEP-0199), a get IQ with no "to" so the server answers it; smack 3.2.1 has
 * no ping packet.
 */
class PingPacket extends IQ {

	@Override
	public String getChildElementXML() {
		// Smack wraps this child in the iq element with the packet id, so the reply can be
		// matched.
		return "<ping xmlns=\"urn:xmpp:ping\"/>";
	}
}
