/*
 * Maps GUI ids to a server-side container and a client-side screen: 0 gilding table, 1 portable
 * crafting, 2 unbreakable remover, 3 inventory watcher, 4 and 5 backpack. For each id both methods
 * build the same container type, since every client screen wraps a freshly built container of the
 * kind the server returns. An unmatched id, a position without a gilding table or no player in
 * range gives null.
 */
package de.rentatia.unordinaryextras.gilt_table;

import de.rentatia.unordinaryextras.backpack.ContainerBackpack;
import de.rentatia.unordinaryextras.backpack.GuiBackpack;
import de.rentatia.unordinaryextras.inventory_watcher.ContainerInventoryWatcher;
import de.rentatia.unordinaryextras.inventory_watcher.GuiInventoryWatcher;
import de.rentatia.unordinaryextras.inventory_watcher.ItemInventoryWatcher;
import de.rentatia.unordinaryextras.portable_craftingtable.ContainerPortableCrafting;
import de.rentatia.unordinaryextras.portable_craftingtable.GuiContainerPortableCrafting;
import de.rentatia.unordinaryextras.unbreakable_remover.UnbreakableRemoverHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        // Looked up for every id, though only id 0 uses it.
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));

        // Ids 4 and 5 both open the same backpack container.
        if(ID == 4 || ID == 5) {
            return new ContainerBackpack(player);
        }
        if(ID == 3) {
            ItemStack heldStack = player.func_70694_bm();
            // The radius is 5 unless the held watcher stack has a "range" tag of type 6, the
            // double type; a range stored as another number type is ignored.
            double range = 5;
            if(heldStack != null && heldStack.func_77973_b() instanceof ItemInventoryWatcher) {
                NBTTagCompound nbt = heldStack.func_77978_p();
                if(nbt != null && nbt.func_150297_b("range", 6)) { // Wert 6 für double
                    range = nbt.func_74769_h("range");
                }
            }
            // With no player in range, control falls through the remaining checks, none of which
            // match id 3, and null is returned.
            EntityPlayer target = ItemInventoryWatcher.findNearestPlayer(player, world, range);
            if(target != null) {
                return new ContainerInventoryWatcher(player.field_71071_by, target.field_71071_by);
            }
        }

        if(ID == 2) {
            return new UnbreakableRemoverHandler.ContainerUnbreakableRemover(player);
        }

        if(ID == 1) {
            return new ContainerPortableCrafting(player);
        }

        // The instanceof test also rejects a null tile entity, so id 0 at a position without a
        // table returns null instead of failing on the cast.
        if(ID == 0 && te instanceof TileEntityGildingTable) {
            return new ContainerGildingTable(player.field_71071_by, (TileEntityGildingTable) te);
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity te = world.func_175625_s(new BlockPos(x, y, z));

        if(ID == 4 || ID == 5) {
            return new GuiBackpack(new ContainerBackpack(player));
        }

        if(ID == 3) {
            ItemStack heldStack = player.func_70694_bm();
            double range = 5;
            if(heldStack != null && heldStack.func_77973_b() instanceof ItemInventoryWatcher) {
                NBTTagCompound nbt = heldStack.func_77978_p();
                if(nbt != null && nbt.func_150297_b("range", 6)) { // Wert 6 für double
                    range = nbt.func_74769_h("range");
                }
            }
            // The client runs its own search with the same range rather than receiving the
            // server's choice of target.
            EntityPlayer target = ItemInventoryWatcher.findNearestPlayer(player, world, range);
            if(target != null) {
                return new GuiInventoryWatcher(new ContainerInventoryWatcher(player.field_71071_by, target.field_71071_by), target.field_71071_by, target);
            }
        }

        if(ID == 2) {
            return new UnbreakableRemoverHandler.GuiUnbreakableRemover(new UnbreakableRemoverHandler.ContainerUnbreakableRemover(player));
        }

        if(ID == 1) {
            return new GuiContainerPortableCrafting(new ContainerPortableCrafting(player));
        }

        if(ID == 0 && te instanceof TileEntityGildingTable) {
            return new GuiGildingTable(new ContainerGildingTable(player.field_71071_by, (TileEntityGildingTable) te));
        }
        return null;
    }
}
