// Stand-in for the host (Minecraft 1.16.5 / Forge 36): network message handling.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {

    /** What a message handler is given: who sent it and where its work runs. */
    public static class Context {

        private final ServerPlayerEntity sender;
        private final Consumer<Runnable> workQueue;
        private boolean packetHandled;

        public Context(ServerPlayerEntity sender, Consumer<Runnable> workQueue) {
            this.sender = sender;
            this.workQueue = workQueue;
        }

        /** Queues work on the receiving side; it runs right after the current action or tick. */
        public void enqueueWork(Runnable work) {
            workQueue.accept(work);
        }

        /** The sending player on the server, null on the client. */
        public ServerPlayerEntity getSender() {
            return sender;
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
