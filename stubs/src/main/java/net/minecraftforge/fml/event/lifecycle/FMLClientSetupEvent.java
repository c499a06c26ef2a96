// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the client setup event, posted on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ModLifecycleEvent {
}
