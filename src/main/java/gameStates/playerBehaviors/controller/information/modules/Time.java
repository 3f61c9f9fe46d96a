package gameStates.playerBehaviors.controller.information.modules;

import gameStates.playerBehaviors.controller.information.modules.connection.Send;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This object will manage the global and logical time
 */
public class Time {
    // Attributes
    private int globalTime;
    private int step;
    private boolean logical;

    // For communication
    private Send send;

    // For concurrent access
    private final Lock accessBlock = new ReentrantLock();
    /**
     * Signalled by updateTime and awaited by getLogicalTime.
     */
    private final Condition newLogicalTime = accessBlock.newCondition();

    /** Class constructor*/
    public Time(Send send) {
        this.send = send;

        globalTime = 0;
        step = 0;

        logical = false;
    }

    /** @return the actual global time */
    public int getGlobalTime() {
        int time;

        accessBlock.lock();
        time = globalTime;
        accessBlock.unlock();

        return time;
    }

    /** @return the actual step */
    public int getStep() {
        return step;
    }

    /** @return the actual logical time */
    public int getLogicalTime() {
        int currentStep = 0;
        try {
            accessBlock.lock();

            // Looping on the flag guards against spurious wakeups and against a signal that
            // arrived before waiting began.
            while (!logical)
                newLogicalTime.await(); // Wait until not signal

            // When finish the waiting time, return to false to allow waiting once again
            // Clearing the flag consumes this step, so the next call waits for the next
            // updateTime. It is cleared and the step read under the lock, so a new step that
            // arrives meanwhile is not lost.
            logical = false;
            currentStep = step;
        } catch (Exception e) {
            System.err.println(e);
        } finally {
            accessBlock.unlock();
        }

        return currentStep;
    }

    /** Turn off the logical time */
    public void turnOffLogicalTime() {
        accessBlock.lock();

        logical = false;

        accessBlock.unlock();
    }

    /**
    * To update the global time and the step
    * @param time actual global time
    */
    public void updateTime(int time) {
        accessBlock.lock();

        // The flag and counters are set before the signal so the woken reader sees the new step.
        // The step grows by one per sense_body (or see_global), whatever the server time.
        logical = true;
        globalTime = time;
        step++;

        // One command is sent per time update, while the lock is held.
        send.sendCommand();

        newLogicalTime.signal();

        accessBlock.unlock();
    }
}
