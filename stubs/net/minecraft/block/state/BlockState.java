// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/** A block's states: the base state holds each property's first allowed value. */
public class BlockState {
    private final Block block;
    private final IBlockState baseState;

    public BlockState(Block block, IProperty... properties) {
        this.block = block;
        Map<IProperty, Comparable> values = new LinkedHashMap<IProperty, Comparable>();
        for (IProperty property : properties) {
            values.put(property, (Comparable) property.func_177700_c().iterator().next());
        }
        this.baseState = new StateImplementation(block, values);
    }

    /** getBaseState */
    public IBlockState func_177621_b() { return baseState; }

    /** getBlock */
    public Block func_177622_c() { return block; }

    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final Map<IProperty, Comparable> values;

        public StateImplementation(Block block, Map<IProperty, Comparable> values) {
            this.block = block;
            this.values = Collections.unmodifiableMap(values);
        }

        public Block func_177230_c() { return block; }

        /**
         * Copies the map and accepts any property or value, giving a new object each call; the
         * game's state throws IllegalArgumentException for a property the block lacks or a value
         * it does not allow.
         */
        public IBlockState func_177226_a(IProperty property, Comparable value) {
            Map<IProperty, Comparable> copy = new LinkedHashMap<IProperty, Comparable>(values);
            copy.put(property, value);
            return new StateImplementation(block, copy);
        }

        public Comparable func_177229_b(IProperty property) { return values.get(property); }

        @Override
        public boolean equals(Object o) {
            return o instanceof StateImplementation && ((StateImplementation) o).block == block
                    && ((StateImplementation) o).values.equals(values);
        }

        @Override
        public int hashCode() { return System.identityHashCode(block) * 31 + values.hashCode(); }

        @Override
        public String toString() { return Block.field_149771_c.func_177774_c(block) + "" + values; }
    }
}
