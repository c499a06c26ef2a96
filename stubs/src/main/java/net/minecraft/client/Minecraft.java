// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the client, with host actions for the inventory key and a render frame.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import javax.annotation.Nullable;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;

    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public RayTraceResult field_71476_x;
    public Screen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();

    public final MainWindow window = new MainWindow(427, 240);
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRendererManager renderManager = new EntityRendererManager();

    /** The field of view multiplier the last frame settled on (after FOVUpdateEvent). */
    public float fov = 1.0F;
    /** Whether the last frame drew the vanilla heart row. */
    public boolean vanillaHearts;
    /** The matrix stack the last frame drew with, to check that pushes and pops balance. */
    public MatrixStack frameStack;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() { return instance; }

    public EntityRendererManager func_175598_ae() { return renderManager; }

    public ItemRenderer func_175599_af() { return itemRenderer; }

    public SoundHandler func_147118_V() { return soundHandler; }

    public TextureManager func_110434_K() { return textureManager; }

    public float func_184121_ak() { return 0.0F; }

    /** displayGuiScreen: the open event may cancel or replace the screen; null closes. */
    public void func_147108_a(@Nullable Screen screen) {
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.getGui();
        field_71462_r = screen;
        if (screen != null) {
            screen.func_231158_b_(this, window.func_198107_o(), window.func_198087_p());
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(screen));
        }
    }

    /** The client runs on the caller's thread, so work runs right away. */
    public void execute(Runnable work) {
        work.run();
    }

    /** Host action: the player presses the inventory key. */
    public void pressInventoryKey() {
        func_147108_a(new InventoryScreen(field_71439_g));
    }

    /** Host action: one frame, its events and its recorded draws. */
    public void renderFrame() {
        MatrixStack stack = new MatrixStack();
        frameStack = stack;
        float partialTicks = func_184121_ak();
        if (field_71439_g != null) {
            FOVUpdateEvent fovEvent = new FOVUpdateEvent(field_71439_g, 1.0F);
            MinecraftForge.EVENT_BUS.post(fovEvent);
            fov = fovEvent.getNewfov();
            RenderGameOverlayEvent.Pre hearts = new RenderGameOverlayEvent.Pre(stack, partialTicks, window, RenderGameOverlayEvent.ElementType.HEALTH);
            vanillaHearts = !MinecraftForge.EVENT_BUS.post(hearts);
        }
        if (field_71441_e != null) {
            IRenderTypeBuffer buffers = new IRenderTypeBuffer() {};
            for (PlayerEntity player : field_71441_e.func_217369_A()) {
                if (player instanceof AbstractClientPlayerEntity clientPlayer) {
                    renderManager.getSkinMap().get("default").renderPlayer(clientPlayer, stack, buffers, partialTicks);
                }
            }
        }
        Screen screen = field_71462_r;
        if (screen != null) {
            GuiScreenEvent.DrawScreenEvent.Pre draw = new GuiScreenEvent.DrawScreenEvent.Pre(screen, stack, 0, 0, partialTicks);
            if (!MinecraftForge.EVENT_BUS.post(draw)) {
                screen.func_230430_a_(stack, 0, 0, partialTicks);
            }
        }
    }
}
