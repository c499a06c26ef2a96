// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a setup event whose queued work the loader runs right after posting it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class ModLifecycleEvent extends Event {

    private final List<Runnable> queuedWork = new ArrayList<>();

    public void enqueueWork(Runnable work) {
        queuedWork.add(work);
    }

    /** Host side: runs the queued work in order. */
    public void runQueuedWork() {
        for (Runnable work : queuedWork) {
            work.run();
        }
        queuedWork.clear();
    }
}
