/*
 * Registers the cup command with the game's command dispatcher whenever Forge asks mods to
 * register commands.
 */
package melvotia.doors.events;

import melvotia.doors.commands.CupCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModCommandEvents {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CupCommand.register(event.getDispatcher());
    }
}
