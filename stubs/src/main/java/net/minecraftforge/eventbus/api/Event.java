// Stand-in for the host (Minecraft 1.16.5 / Forge 36): base class of every event posted on an event bus.
package net.minecraftforge.eventbus.api;

public class Event {

    /** What a listener decides for a part of an event: refuse it, leave it to the game, or allow it. */
    public enum Result { DENY, DEFAULT, ALLOW }

    private boolean canceled;

    /** True when the event class (or a superclass) is marked {@link Cancelable}. */
    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException(getClass().getName() + " is not cancelable");
        }
        this.canceled = canceled;
    }
}
