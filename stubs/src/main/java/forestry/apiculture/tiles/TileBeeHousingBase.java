// Stand-in for Forestry's forestry.apiculture.tiles.TileBeeHousingBase: a bee housing tile with its bee inventory
// and modifiers, whose queen works each tick on the server when she can.
package forestry.apiculture.tiles;

import forestry.api.apiculture.DefaultBeeModifier;
import forestry.api.apiculture.IBeeHousing;
import forestry.api.apiculture.IBeeHousingInventory;
import forestry.api.apiculture.IBeeModifier;
import forestry.apiculture.BeekeepingLogic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileBeeHousingBase extends TileEntity implements IBeeHousing, ITickable {
    private final Inventory inventory = new Inventory();
    /** The housing's own modifier first, then whatever its frames or upgrades add. */
    private final List<IBeeModifier> modifiers = new ArrayList<>();
    private final BeekeepingLogic beekeepingLogic = new BeekeepingLogic(this);

    protected TileBeeHousingBase() {
        modifiers.add(new DefaultBeeModifier());
    }

    @Override
    public IBeeHousingInventory getBeeInventory() {
        return inventory;
    }

    @Override
    public List<IBeeModifier> getBeeModifiers() {
        return modifiers;
    }

    @Override
    public World getWorldObj() {
        return func_145831_w();
    }

    @Override
    public BlockPos getCoordinates() {
        return func_174877_v();
    }

    @Override
    public boolean isRaining() {
        return func_145831_w().func_175727_C(func_174877_v().func_177984_a());
    }

    @Override
    public int getBlockLightValue() {
        return func_145831_w().func_175671_l(func_174877_v().func_177984_a());
    }

    @Override
    public boolean canBlockSeeTheSky() {
        return func_145831_w().func_175710_j(func_174877_v().func_177984_a());
    }

    public BeekeepingLogic getBeekeepingLogic() {
        return beekeepingLogic;
    }

    /** A tick of the housing: on the server, the queen works when she can. */
    @Override
    public void func_73660_a() {
        World world = func_145831_w();
        if (world != null && !world.field_72995_K && beekeepingLogic.canWork()) {
            beekeepingLogic.doWork();
        }
    }

    /** The queen and drone slots and the products the housing holds. */
    public static class Inventory implements IBeeHousingInventory {
        private ItemStack queen = ItemStack.field_190927_a;
        private ItemStack drone = ItemStack.field_190927_a;
        private final List<ItemStack> products = new ArrayList<>();

        @Override
        public ItemStack getQueen() {
            return queen;
        }

        @Override
        public ItemStack getDrone() {
            return drone;
        }

        @Override
        public void setQueen(ItemStack stack) {
            queen = stack;
        }

        @Override
        public void setDrone(ItemStack stack) {
            drone = stack;
        }

        @Override
        public boolean addProduct(ItemStack product, boolean all) {
            // This stub ignores all, keeps every product in an unbounded list and always returns
            // true. Forestry's housing has a fixed number of product slots and reports false when
            // a product does not fit.
            if (!product.func_190926_b()) {
                products.add(product.func_77946_l());
            }
            return true;
        }

        public List<ItemStack> getProducts() {
            return products;
        }
    }
}
