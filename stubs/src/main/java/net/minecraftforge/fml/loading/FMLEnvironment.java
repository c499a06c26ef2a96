// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the dist the game runs; the stand-in runs the integrated client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {

    public static final Dist dist = Dist.CLIENT;
}
