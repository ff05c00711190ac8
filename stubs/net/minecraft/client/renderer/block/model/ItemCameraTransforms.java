// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public enum TransformType {
        NONE, THIRD_PERSON, FIRST_PERSON, HEAD, GUI, GROUND, FIXED
    }
}
