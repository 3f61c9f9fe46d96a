/*
 * Queues text commands under a lock and sends them through a Connect. Callers add commands with
 * putCommandInQueue. Each sendCommand call sends the oldest command and may pair it with one
 * "turn_neck" command, so at most two go out per call.
 */
package gameStates.playerBehaviors.controller.information.modules.connection;

import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Send {
	private Connect connect;
	private Vector<String> commands;
	private final Lock accessBlock = new ReentrantLock();
	
	public Send(Connect connect) {
		this.connect = connect;
		commands = new Vector<String>();
	}
	
	public boolean putCommandInQueue(String command) {
		accessBlock.lock();
		commands.add(command);
		accessBlock.unlock();
		return true;
	}
	
	public void clearCommands() {
		accessBlock.lock();
		commands.clear();
		accessBlock.unlock();
	}
	
	/**
	 * Returns false when something was sent and true when the queue was empty. If the first
	 * command is turn_neck, the next command also goes out, whatever it is; otherwise the next one
	 * goes only if it is turn_neck. Example: for the queue ["(dash 50)", "(turn_neck 30)", "(kick
	 * 10 0)"], dash and turn_neck are sent and kick stays queued.
	 */
	public boolean sendCommand() {
		boolean returnValue = true;
		String message, secondMessage;
		accessBlock.lock();
		try {

			if(commands.size() > 0) {
				message = commands.elementAt(0);
				connect.sendMessage(message);
				commands.remove(0);

				// The command name is read from index 1 up to the first space, skipping the
				// leading character. A command with no space makes indexOf return -1, and
				// substring then throws; the finally block still releases the lock.
				if(message.substring(1, message.indexOf(' ')).equals("turn_neck")) {
					if(commands.size() > 0) {
						connect.sendMessage(commands.elementAt(0));
						commands.remove(0);
					}
				} else if(commands.size() > 0){
					secondMessage = commands.elementAt(0);
					if(secondMessage.substring(1, secondMessage.indexOf(' ')).equals("turn_neck")) {
						connect.sendMessage(secondMessage);
						commands.remove(0);
					}
				}

				returnValue = false;
			}

		} finally {
			accessBlock.unlock();
		}
		return returnValue;
	}
}
