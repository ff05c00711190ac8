// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

public enum EnumRarity {
    COMMON("Common"),
    UNCOMMON("Uncommon"),
    RARE("Rare"),
    EPIC("Epic");

    /** rarityName */
    public final String field_77934_f;

    private EnumRarity(String name) {
        this.field_77934_f = name;
    }
}
