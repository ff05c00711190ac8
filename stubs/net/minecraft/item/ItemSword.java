// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;

/**
 * Unlike the game's sword, this stub sets no creative tab and has no blocking or fast web cutting.
 */
public class ItemSword extends Item {
    private final float field_150934_a;
    private final Item.ToolMaterial field_150933_b;

    public ItemSword(Item.ToolMaterial material) {
        this.field_150933_b = material;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.field_150934_a = 4.0F + material.func_78000_c();
    }

    /** getDamageVsEntity: the attack damage the sword adds */
    public float func_150931_i() { return field_150934_a; }

    /** getToolMaterialName */
    public String func_150932_j() { return field_150933_b.toString(); }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h() {
        Multimap<String, AttributeModifier> map = super.func_111205_h();
        map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", field_150934_a, 0));
        return map;
    }
}
