/*
 * Wraps a UDP DatagramSocket that exchanges text messages with a server given by hostname and
 * port. connectToServer must run first, because it creates the socket and resolves the address
 * that sendMessage and receiveMessage use. Each receive replaces the stored port with the sender's
 * port, so later sends go to whichever port answered last.
 */
package gameStates.playerBehaviors.controller.information.modules.connection;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class Connect {
	private int port;
	private String hostname;
	/**
	 * Static, so every Connect instance shares this one receive buffer. Its 65507 bytes are the
	 * largest UDP payload.
	 */
	private static byte buffer[] = new byte[65507];
	private DatagramSocket socket;
	private InetAddress server;
	
	public Connect(String hostname, int port) {
		this.hostname = hostname;
		this.port = port;
	}
	
	public boolean connectToServer() {
		try {
			socket = new DatagramSocket();
			server = InetAddress.getByName(hostname);
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	public void sendMessage(String msg) {
		try {
			// A trailing NUL character ends each outgoing message.
			String sended = msg + Character.toString((char)0);
			byte data[] = sended.getBytes();
			DatagramPacket output = new DatagramPacket(data, data.length, server, port);
			socket.send(output);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public String receiveMessage() {
		String message;
		try {
			DatagramPacket input = new DatagramPacket(buffer, buffer.length);
			socket.receive(input);
			message = new String(input.getData(),0, input.getLength());
			// From here on, sendMessage targets the port that this reply came from.
			port = input.getPort();
		} catch(Exception e) {
			message = "Error";
			e.printStackTrace();
		}
		return message;
	}
}
