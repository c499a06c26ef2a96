package melvotia.doors;

import melvotia.doors.init.BlockInit;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import standin.Host;

/**
 * Boots the host once per JVM and starts each test in an empty world, with a marble floor at y 63
 * around the origin and one player (the client's own) standing on it.
 */
public abstract class GameTest {
    protected ServerPlayerEntity player;

    @BeforeAll
    static void boot() {
        Host.boot();
    }

    @BeforeEach
    void freshWorld() {
        Host.reset();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                Host.setBlock(new BlockPos(x, 63, z), BlockInit.MARBLE.get().func_176223_P());
            }
        }
        player = Host.join("Player");
        Host.moveTo(player, 0.5, 64, 0.5, 180.0F, 0.0F);
    }

    protected static ItemStack stack(RegistryObject<? extends Item> item) {
        return new ItemStack(item.get());
    }

    protected static ItemStack stack(RegistryObject<? extends Item> item, int count) {
        return new ItemStack(item.get(), count);
    }

    /** Whether the server world played the sound. */
    protected static boolean played(SoundEvent sound) {
        return Host.serverWorld().sounds.stream().anyMatch(s -> s.sound() == sound);
    }
}
