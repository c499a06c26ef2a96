// Stand-in for the host (Minecraft 1.16.5 / Forge 36): boots the game, runs one server and one client, and acts as a player.
package standin;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public final class Host {
    private static MinecraftServer server;
    private static Minecraft client;
    private static ClientWorld clientWorld;
    /** The server player that the client's player mirrors. */
    private static ServerPlayerEntity mirrored;

    private Host() {
    }

    /** Loads the mod as Forge does and starts the client and the server, once per JVM. */
    public static synchronized void boot() {
        if (server != null) return;
        client = new Minecraft();
        clientWorld = new ClientWorld();
        client.field_71441_e = clientWorld;
        ModLoader.load();
        server = new MinecraftServer();
    }

    public static MinecraftServer server() { return server; }

    public static ServerWorld serverWorld() { return server.world(); }

    public static ClientWorld clientWorld() { return clientWorld; }

    public static ClientPlayerEntity clientPlayer() { return client.field_71439_g; }

    /** Empties both worlds, their records and the players, for the next test. */
    public static void reset() {
        server.runQueued();
        server.world().clear();
        clientWorld.clear();
        server.consoleMessages.clear();
        mirrored = null;
        client.field_71439_g = null;
        client.field_71462_r = null;
        client.field_71476_x = null;
    }

    /** A player joins the server; the first one joined is the client's own player. */
    public static ServerPlayerEntity join(String name) {
        ServerPlayerEntity player = new ServerPlayerEntity(server.world(), name);
        server.world().func_217376_c(player);
        if (mirrored == null) {
            mirrored = player;
            ClientPlayerEntity clientPlayer = new ClientPlayerEntity(clientWorld, name);
            clientWorld.func_217376_c(clientPlayer);
            client.field_71439_g = clientPlayer;
        }
        sync();
        return player;
    }

    public static ServerPlayerEntity serverPlayerOf(PlayerEntity player) {
        return player == client.field_71439_g ? mirrored : (ServerPlayerEntity) player;
    }

    /** Sets a block on the server as a world edit would, and hands it to the client. */
    public static void setBlock(BlockPos pos, BlockState state) {
        server.world().func_180501_a(pos, state, 3);
        sync();
    }

    public static void give(ServerPlayerEntity player, int slot, ItemStack stack) {
        player.field_71071_by.func_70299_a(slot, stack);
        sync();
    }

    public static void select(ServerPlayerEntity player, int slot) {
        player.field_71071_by.field_70461_c = slot;
        sync();
    }

    public static void moveTo(ServerPlayerEntity player, double x, double y, double z, float yaw, float pitch) {
        player.func_70634_a(x, y, z);
        player.field_70177_z = yaw;
        player.field_70125_A = pitch;
        player.field_70759_as = yaw;
        sync();
    }

    /** Uses the held item (client first, then server); the returned stack takes its place. */
    public static ActionResultType useItem(ServerPlayerEntity player, Hand hand) {
        if (player == mirrored) useItemOnSide(client.field_71439_g, clientWorld, hand);
        ActionResultType result = useItemOnSide(player, server.world(), hand);
        sync();
        return result;
    }

    private static ActionResultType useItemOnSide(PlayerEntity player, World world, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) return ActionResultType.PASS;
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, hand);
        if (result.func_188398_b() != stack) player.func_184611_a(hand, result.func_188398_b());
        return result.func_188397_a();
    }

    /**
     * Uses the held item on a face of a block (client first, then server): the right-click event,
     * then the block's use, and if that passes or was skipped, the item's use on the block. A
     * sneaking player skips the block's use unless the event allows it or both hands let it through.
     */
    public static ActionResultType useItemOn(ServerPlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        if (player == mirrored) useItemOnSide(client.field_71439_g, clientWorld, hand, pos, face);
        ActionResultType result = useItemOnSide(player, server.world(), hand, pos, face);
        sync();
        return result;
    }

    private static ActionResultType useItemOnSide(PlayerEntity player, World world, Hand hand, BlockPos pos, Direction face) {
        Vector3d hitVec = new Vector3d(pos.func_177958_n() + 0.5D + face.func_82601_c() * 0.5D,
                pos.func_177956_o() + 0.5D + face.func_96559_d() * 0.5D,
                pos.func_177952_p() + 0.5D + face.func_82599_e() * 0.5D);
        BlockRayTraceResult hit = new BlockRayTraceResult(hitVec, face, pos, false);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        BlockState state = world.func_180495_p(pos);
        boolean bypass = player.func_184614_ca().doesSneakBypassUse(world, pos, player) && player.func_184592_cb().doesSneakBypassUse(world, pos, player);
        if (event.getUseBlock() == Event.Result.ALLOW || !player.func_226563_dT_() || bypass) {
            ActionResultType result = state.func_177230_c().func_225533_a_(state, world, pos, player, hand, hit);
            if (result != ActionResultType.PASS) return result;
        }
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b()) return ActionResultType.PASS;
        return stack.func_77973_b().func_195939_a(new ItemUseContext(player, hand, hit));
    }

    /** Breaks a block (client first, then server): the block hears of it, then it is removed. */
    public static void breakBlock(ServerPlayerEntity player, BlockPos pos) {
        if (player == mirrored) breakBlockOnSide(client.field_71439_g, clientWorld, pos);
        breakBlockOnSide(player, server.world(), pos);
        sync();
    }

    private static void breakBlockOnSide(PlayerEntity player, World world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        state.func_177230_c().func_176208_a(world, pos, state, player);
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Drops a stack as an item entity at a point of the server world. */
    public static ItemEntity dropItem(ItemStack stack, double x, double y, double z) {
        ItemEntity item = new ItemEntity(server.world(), x, y, z, stack);
        server.world().func_217376_c(item);
        sync();
        return item;
    }

    public static boolean attack(ServerPlayerEntity player, Entity target, float damage) {
        boolean hurt = target.func_70097_a(DamageSource.func_76365_a(player), damage);
        sync();
        return hurt;
    }

    /** A chat line from a player: a line starting with "/" runs as a command on the server. */
    public static int chat(ServerPlayerEntity player, String line) {
        int result = 0;
        if (line.startsWith("/")) result = server.getCommands().runCommand(player.func_195051_bN(), line);
        sync();
        return result;
    }

    /** Runs a command typed at the server console. */
    public static int console(String line) {
        int result = server.getCommands().runCommand(server.consoleSource(), line);
        sync();
        return result;
    }

    /** Game ticks: the server world, its queued work, then the client world. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.world().tick();
            server.runQueued();
            clientWorld.tick();
            sync();
        }
    }

    /**
     * Runs queued work, then hands the client what the game sends: block changes with their tile
     * entities' packets, and the mirrored player's inventory (copies), position, rotation, health
     * and game type. The player's persistent data is not sent.
     */
    public static void sync() {
        server.runQueued();
        for (BlockPos pos : server.world().changedBlocks) {
            clientWorld.func_180501_a(pos, server.world().func_180495_p(pos), 19);
            TileEntity te = server.world().func_175625_s(pos);
            TileEntity clientTe = clientWorld.func_175625_s(pos);
            SUpdateTileEntityPacket packet = te == null ? null : te.func_189518_D_();
            if (packet != null && clientTe != null) clientTe.onDataPacket(null, packet);
        }
        server.world().changedBlocks.clear();
        clientWorld.changedBlocks.clear();
        ClientPlayerEntity clientPlayer = client.field_71439_g;
        if (mirrored == null || clientPlayer == null) return;
        for (int i = 0; i < mirrored.field_71071_by.func_70302_i_(); i++) {
            clientPlayer.field_71071_by.func_70299_a(i, mirrored.field_71071_by.func_70301_a(i).func_77946_l());
        }
        clientPlayer.field_71071_by.field_70461_c = mirrored.field_71071_by.field_70461_c;
        clientPlayer.func_70107_b(mirrored.func_226277_ct_(), mirrored.func_226278_cu_(), mirrored.func_226281_cx_());
        clientPlayer.field_70177_z = mirrored.field_70177_z;
        clientPlayer.field_70125_A = mirrored.field_70125_A;
        clientPlayer.field_70759_as = mirrored.field_70759_as;
        clientPlayer.copyHealthFrom(mirrored);
        clientPlayer.func_71033_a(mirrored.field_71134_c.func_73081_b());
        Vector3d eye = clientPlayer.func_174824_e(1.0F);
        Vector3d end = eye.func_178787_e(clientPlayer.func_70040_Z().func_186678_a(5.0D));
        client.field_71476_x = clientWorld.func_217299_a(new RayTraceContext(eye, end, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, clientPlayer));
    }
}
