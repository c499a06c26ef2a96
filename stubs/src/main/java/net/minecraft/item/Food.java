// Stand-in for the host (Minecraft 1.16.5 / Forge 36): what eating an item gives; nothing reads hunger, so none is kept.
package net.minecraft.item;

public class Food {
    public static class Builder {
        public Builder func_221456_a(int hunger) { return this; }

        public Builder func_221455_b() { return this; }

        public Food func_221453_d() { return new Food(); }
    }
}
