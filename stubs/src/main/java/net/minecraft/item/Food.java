// Stand-in for the host (Minecraft 1.16.5 / Forge 36): what eating an item gives.
package net.minecraft.item;

public class Food {
    private final int hunger;
    private final boolean alwaysEdible;

    private Food(int hunger, boolean alwaysEdible) {
        this.hunger = hunger;
        this.alwaysEdible = alwaysEdible;
    }

    public int getHunger() { return hunger; }

    public boolean canAlwaysEat() { return alwaysEdible; }

    public static class Builder {
        private int hunger;
        private boolean alwaysEdible;

        public Builder func_221456_a(int hunger) {
            this.hunger = hunger;
            return this;
        }

        public Builder func_221455_b() {
            this.alwaysEdible = true;
            return this;
        }

        public Food func_221453_d() { return new Food(hunger, alwaysEdible); }
    }
}
