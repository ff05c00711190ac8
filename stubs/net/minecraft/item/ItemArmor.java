// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

/** Armour piece: type 0 helmet, 1 chestplate, 2 leggings, 3 boots. */
public class ItemArmor extends Item {
    private static final int[] MAX_DAMAGE_ARRAY = new int[] {11, 16, 15, 13};

    /** armorType */
    public final int field_77881_a;
    /** damageReduceAmount */
    public final int field_77879_b;
    /** renderIndex */
    public final int field_77880_c;
    private final ArmorMaterial field_77878_bZ;

    /**
     * In the game this constructor also puts the item in the combat creative tab and registers a
     * dispenser behaviour for it. This stub does neither, and its ItemArmor has no right-click
     * equip and no enchantability override.
     */
    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        this.field_77878_bZ = material;
        this.field_77881_a = armorType;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(armorType);
        this.func_77656_e(material.func_78046_a(armorType));
        this.field_77777_bU = 1;
    }

    /** getArmorMaterial */
    public ArmorMaterial func_82812_d() { return field_77878_bZ; }

    /** Armour materials; a class rather than an enum so EnumHelper can add one. */
    public static class ArmorMaterial {
        public static final ArmorMaterial LEATHER = new ArmorMaterial("LEATHER", "leather", 5, new int[] {1, 3, 2, 1}, 15);
        public static final ArmorMaterial CHAIN = new ArmorMaterial("CHAIN", "chainmail", 15, new int[] {2, 5, 4, 1}, 12);
        public static final ArmorMaterial IRON = new ArmorMaterial("IRON", "iron", 15, new int[] {2, 6, 5, 2}, 9);
        public static final ArmorMaterial GOLD = new ArmorMaterial("GOLD", "gold", 7, new int[] {2, 5, 3, 1}, 25);
        public static final ArmorMaterial DIAMOND = new ArmorMaterial("DIAMOND", "diamond", 33, new int[] {3, 8, 6, 3}, 10);

        private final String enumName;
        private final String name;
        private final int maxDamageFactor;
        private final int[] damageReductionAmountArray;
        private final int enchantability;

        public ArmorMaterial(String enumName, String name, int maxDamageFactor, int[] damageReductionAmountArray, int enchantability) {
            this.enumName = enumName;
            this.name = name;
            this.maxDamageFactor = maxDamageFactor;
            this.damageReductionAmountArray = damageReductionAmountArray;
            this.enchantability = enchantability;
        }

        /** getDurability */
        public int func_78046_a(int armorType) { return MAX_DAMAGE_ARRAY[armorType] * maxDamageFactor; }

        /** getDamageReductionAmount */
        public int func_78044_b(int armorType) { return damageReductionAmountArray[armorType]; }

        /** getEnchantability */
        public int func_78045_a() { return enchantability; }

        /** getName (texture name) */
        public String func_179242_c() { return name; }

        public String name() { return enumName; }

        @Override
        public String toString() { return enumName; }
    }
}
