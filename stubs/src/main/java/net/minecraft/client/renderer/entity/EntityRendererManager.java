// Stand-in for the host (Minecraft 1.16.5 / Forge 36): holds the player renderers by skin type.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityRendererManager {
    private final Map<String, PlayerRenderer> skinMap = new LinkedHashMap<>();

    public EntityRendererManager() {
        skinMap.put("default", new PlayerRenderer(this));
        skinMap.put("slim", new PlayerRenderer(this));
    }

    public Map<String, PlayerRenderer> getSkinMap() {
        return skinMap;
    }
}
