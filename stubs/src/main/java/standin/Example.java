// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the example, which loads the mod, starts a world with one player and prints what loaded.
package standin;

import java.util.Collection;

import com.mojang.brigadier.tree.CommandNode;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.fml.network.NetworkRegistry;

public final class Example {
    public static void main(String[] args) {
        Host.boot();
        ServerPlayerEntity player = Host.join("Dev");
        print("blocks", ForgeRegistries.BLOCKS);
        print("items", ForgeRegistries.ITEMS);
        print("tile entity types", ForgeRegistries.TILE_ENTITIES);
        print("entity types", ForgeRegistries.ENTITIES);
        print("sound events", ForgeRegistries.SOUND_EVENTS);
        System.out.println(ItemGroup.GROUPS.size() + " creative tabs:");
        for (ItemGroup group : ItemGroup.GROUPS) {
            System.out.println("  " + group.getLabel() + " -> " + group.func_78016_d().func_77973_b().getRegistryName());
        }
        for (CommandNode<CommandSource> command : Host.server().getCommands().getDispatcher().getRoot().getChildren()) {
            System.out.println("command: /" + command.getName());
        }
        NetworkRegistry.channels().forEach((name, channel) ->
                System.out.println("channel: " + name + " with " + channel.messageTypes().size() + " message(s) " + channel.messageTypes()));
        System.out.println("world: " + Host.serverWorld().entities().size() + " player(s), " + player.name
                + " on the server, " + Host.clientPlayer().name + " on the client");
    }

    private static void print(String what, IForgeRegistry<?> registry) {
        Collection<?> values = registry.getValues();
        System.out.println(values.size() + " " + what + ": " + registry.getKeys());
    }
}
