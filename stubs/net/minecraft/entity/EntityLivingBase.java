// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Health (max health is an attribute), absorption, attributes with modifiers and active potion effects.
 * A tick posts LivingUpdateEvent, counts the hurt window down, runs the effects, then moves by motion
 * with gravity and drag.
 * A non-player dies (is set dead) when its health reaches 0.
 */
public abstract class EntityLivingBase extends Entity {
    private final Map<String, IAttributeInstance> attributes = new HashMap<String, IAttributeInstance>();
    private final Map<Integer, PotionEffect> activePotions = new LinkedHashMap<Integer, PotionEffect>();
    private float health;
    private float absorption;
    private float lastDamage;                                        // the amount of the last hit that landed

    public EntityLivingBase(World world) {
        super(world);
        registerAttribute(SharedMonsterAttributes.field_111267_a);
        this.health = func_110138_aP();
    }

    protected IAttributeInstance registerAttribute(IAttribute attribute) {
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        attributes.put(attribute.func_111108_a(), instance);
        return instance;
    }

    /** getEntityAttribute: null when this entity has no such attribute. */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.get(attribute.func_111108_a());
    }

    public float func_110143_aJ() {                                  // getHealth
        return health;
    }

    public void func_70606_j(float health) {                         // setHealth
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public float func_110138_aP() {                                  // getMaxHealth
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public float func_110139_bj() {                                  // getAbsorptionAmount
        return absorption;
    }

    public void func_110149_m(float amount) {                        // setAbsorptionAmount
        absorption = Math.max(0.0F, amount);
    }

    public void func_70691_i(float amount) {                         // heal
        if (health > 0) func_70606_j(health + amount);
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && health > 0;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    /**
     * attackEntityFrom: a hit that lands opens a 20-tick hurt window (field_70172_ad, counted down each
     * tick); while the window is above 10 a new hit lands only by its excess over the last landed
     * amount, or not at all. The landed amount goes through damageEntity; false when nothing landed.
     * Dies when health is then at 0, however it got there.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || field_70128_L || health <= 0) return false;
        float landed = amount;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) return false;
            landed = amount - lastDamage;
        } else {
            field_70172_ad = 20;
        }
        lastDamage = amount;
        damageEntity(source, landed);
        if (health <= 0) func_70645_a(source);
        return true;
    }

    /**
     * damageEntity: posts LivingHurtEvent (a cancelled hurt still counts as landed); then, unless the source is unblockable,
     * the worn armour pieces wear and the total armour value takes (25 - armour) / 25 of the event's
     * amount; resistance takes 20% a level; then absorption, then health.
     */
    private void damageEntity(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        float damage = Math.max(event.ammount, 0);
        if (!source.func_76363_c()) {
            damageArmor(damage);
            damage = damage * (25 - func_70658_aO()) / 25.0F;
        }
        PotionEffect resistance = func_70660_b(Potion.field_76429_m);
        if (resistance != null) damage = Math.max(0, damage * (1 - 0.2F * (resistance.func_76458_c() + 1)));
        float fromAbsorption = Math.min(absorption, damage);
        absorption -= fromAbsorption;
        damage -= fromAbsorption;
        if (damage > 0) func_70606_j(health - damage);
    }

    /** damageArmor: each worn armour piece wears by amount / 4, at least 1; a broken piece leaves its slot. */
    private void damageArmor(float amount) {
        int wear = Math.max(1, (int) (amount / 4));
        ItemStack[] worn = func_70035_c();
        for (int i = 0; i < worn.length; i++) {
            if (worn[i] != null && worn[i].func_77973_b() instanceof ItemArmor) {
                worn[i].func_77972_a(wear, this);
                if (worn[i].field_77994_a <= 0) worn[i] = null;
            }
        }
    }

    /** onDeath: the entity is removed (a player overrides this). */
    public void func_70645_a(DamageSource source) {
        func_70106_y();
    }

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        if (field_70172_ad > 0) field_70172_ad--;
        for (Integer id : new ArrayList<Integer>(activePotions.keySet())) {
            PotionEffect effect = activePotions.get(id);
            if (effect != null && !effect.func_76455_a(this)) {
                activePotions.remove(id);
                onEffectEnd(effect);
            }
        }
        if (health <= 0) func_70645_a(DamageSource.field_76377_j);
        func_70636_d();
    }

    /** onLivingUpdate: move by motion, then gravity and drag. */
    public void func_70636_d() {
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        field_70181_x = (field_70181_x - 0.08D) * 0.98D;
        double drag = field_70122_E ? 0.546D : 0.91D;
        field_70159_w *= drag;
        field_70179_y *= drag;
    }

    /** jump */
    public void func_70664_aZ() {
        field_70181_x = 0.42D;
        field_70122_E = false;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public Collection<PotionEffect> func_70651_bq() {                // getActivePotionEffects
        return activePotions.values();
    }

    public boolean func_70644_a(Potion potion) {                     // isPotionActive
        return activePotions.containsKey(potion.func_76396_c());
    }

    public PotionEffect func_70660_b(Potion potion) {                // getActivePotionEffect
        return activePotions.get(potion.func_76396_c());
    }

    /** addPotionEffect: an effect already active takes the stronger amplifier or longer duration. */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = activePotions.get(effect.func_76456_a());
        if (old == null) {
            activePotions.put(effect.func_76456_a(), effect);
        } else {
            onEffectEnd(old);
            old.func_76452_a(effect);
            effect = old;
        }
        if (effect.func_76456_a() == Potion.field_76444_x.func_76396_c()) absorption += 4 * (effect.func_76458_c() + 1);
    }

    public void func_82170_o(int potionId) {                         // removePotionEffect
        PotionEffect effect = activePotions.remove(potionId);
        if (effect != null) onEffectEnd(effect);
    }

    private void onEffectEnd(PotionEffect effect) {
        if (effect.func_76456_a() == Potion.field_76444_x.func_76396_c()) {
            func_110149_m(absorption - 4 * (effect.func_76458_c() + 1));
        }
    }

    public ItemStack func_70694_bm() {                               // getHeldItem
        return null;
    }

    /** getInventory: the worn armour (none here). */
    public ItemStack[] func_70035_c() {
        return new ItemStack[0];
    }

    public int func_70658_aO() {                                     // getTotalArmorValue
        int total = 0;
        for (ItemStack s : func_70035_c()) {
            if (s != null && s.func_77973_b() instanceof ItemArmor) total += ((ItemArmor) s.func_77973_b()).field_77879_b;
        }
        return total;
    }

    public boolean func_70617_f_() {                                 // isOnLadder
        return false;
    }

    /** Host (client copy): the health, absorption and active effects of the server's entity. */
    public void mirrorLiving(EntityLivingBase from) {
        health = from.health;
        absorption = from.absorption;
        activePotions.clear();
        for (PotionEffect effect : from.activePotions.values()) activePotions.put(effect.func_76456_a(), new PotionEffect(effect));
    }
}
