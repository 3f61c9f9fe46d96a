/*
 * Runs on a reader thread, blocking on Connect.receiveMessage and handing each server message to
 * Information.processMessage until shutdown is called; the logger, if set, is closed once the loop
 * ends.
 */
package gameStates.playerBehaviors.controller;

import gameStates.playerBehaviors.controller.information.Information;
import gameStates.playerBehaviors.controller.information.modules.connection.Connect;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Logger;

public class Read implements Runnable {
	private Connect connect;
	/**
	 * Volatile so a shutdown from another thread is seen; the loop checks it only after the
	 * current receive returns.
	 */
	private volatile boolean isAlive;
	private Information information;
    private Logger logger;
	
	public Read(Connect connect, Information information, int number){
		this.connect = connect;
		this.isAlive = true;
		this.information = information;
	}
	
	public void shutdown(){
		this.isAlive = false;
	}

	public void run() {
		String msgServer;
		while(this.isAlive){
			// keeps listening for the server
			msgServer = this.connect.receiveMessage();
			this.information.processMessage(msgServer);
		}
		// save the rest of log
		if (this.logger != null) {
			this.logger.close();
		}
	}

}
