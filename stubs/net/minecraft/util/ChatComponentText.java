// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String field_150267_b;

    public ChatComponentText(String text) { this.field_150267_b = text; }

    public String func_150265_g() { return field_150267_b; }

    @Override
    public String func_150261_e() { return field_150267_b; }

    @Override
    public String func_150260_c() { return field_150267_b; }

    @Override
    public String func_150254_d() { return field_150267_b; }

    @Override
    public String toString() { return field_150267_b; }
}
