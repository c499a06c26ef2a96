// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the kind of an entity type.
package net.minecraft.entity;

public enum EntityClassification { MONSTER, MISC }
