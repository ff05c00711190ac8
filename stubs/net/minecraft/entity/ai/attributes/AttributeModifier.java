// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/** Operation 0 adds, 1 adds base x amount, 2 multiplies by (1 + amount). */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a() { return id; }

    public String func_111166_b() { return name; }

    public int func_111169_c() { return operation; }

    public double func_111164_d() { return amount; }
}
