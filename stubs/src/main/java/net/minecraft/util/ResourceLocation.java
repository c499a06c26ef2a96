// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a namespaced id such as doors:hotel_door.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    /**
     * No constructor here checks the characters; the game's throws on invalid ones, such as
     * uppercase letters.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** "a:b", or "b" in the minecraft namespace. */
    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = colon < 0 ? id : id.substring(colon + 1);
    }

    public String func_110624_b() { return namespace; }

    public String func_110623_a() { return path; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public int compareTo(ResourceLocation other) { return toString().compareTo(other.toString()); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
