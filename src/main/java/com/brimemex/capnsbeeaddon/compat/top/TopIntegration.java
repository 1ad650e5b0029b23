/*
 * Registers one probe provider with TheOneProbe through a Function callback, and that provider
 * does all of the work. The provider reads its two config flags and builds both icons once, when
 * it is constructed. On each extended-mode probe it stops early unless the chunk is loaded, the
 * block entity is a bee housing and the chunk-data entity exists. It then looks up each enabled
 * helper's manager map for the hovered position and adds one icon-and-text row per match.
 */
package com.brimemex.capnsbeeaddon.compat.top;

import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;
import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.entity.EntityChunkData;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBeeHousing;

import java.util.Map;
import java.util.function.Function;

import mcjty.theoneprobe.api.ElementAlignment;
import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

/**
 * Registers a TheOneProbe provider that reports which helper bees manage a
 * hovered machine.
 *
 * <p>CareerBees stores managed machine positions in the chunk-root entity's map
 * keyed by manager id ({@link EntityChunkData#objectHashMap}). The provider reads
 * that map directly and shows the helper's species icon when the corresponding
 * manager holds the hovered position.
 *
 * <p>Lines are only added in extended mode and on the server side.
 */
public final class TopIntegration implements Function<ITheOneProbe, Void> {
    @Override
    public Void apply(ITheOneProbe top) {
        // The provider is built here, so its config flags and icons are fixed at registration, and
        // later config changes do not reach it.
        top.registerProvider(new HelperBeeProvider());
        return null;
    }

    private static final class HelperBeeProvider implements IProbeInfoProvider {
        private final boolean showYente = CapnsBeeAddonConfig.get().topYenteBee;
        private final boolean showStudent = CapnsBeeAddonConfig.get().topStudentBee;
        /**
         * The member stack is built only when the flag is on; otherwise a fallback stack is
         * stored, and addLine never receives it because each row checks the same flag first.
         */
        private final ItemStack yenteIcon = showYente
                ? BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.YENTE.get(), EnumBeeType.PRINCESS)
                : ItemStack.field_190927_a;
        private final ItemStack studentIcon = showStudent
                ? BeeManager.beeRoot.getMemberStack(CareerBeeSpecies.STUDENT.get(), EnumBeeType.DRONE)
                : ItemStack.field_190927_a;

        @Override
        public String getID() {
            return "capnsbeeaddon:helper_bees";
        }

        @Override
        public void addProbeInfo(ProbeMode mode, IProbeInfo info, EntityPlayer player, World world,
                                 IBlockState state, IProbeHitData hitData) {
            if (mode != ProbeMode.EXTENDED) return;
            if (world.field_72995_K) return;

            // The >> 4 shifts below turn block coordinates into chunk coordinates, and the
            // arithmetic shift floors, so x=37 gives chunk 2 and x=-1 gives chunk -1 rather than
            // 0.
            BlockPos pos = hitData.getPos();
            // Only look at loaded chunks and existing bee housings
            Chunk chunk = world.func_72863_F().func_186026_b(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
            if (chunk == null) return;
            // Any block that is not a bee housing stops here, before the chunk-data lookup, so
            // only housings ever get helper rows.
            if(!(chunk.func_177424_a(pos, Chunk.EnumCreateEntityType.CHECK) instanceof IBeeHousing)) return;
            EntityChunkData data = EntityChunkData.getChunkDataEntity(chunk);
            if (data == null) return;
            // The two checks are independent, so a position managed by both helpers shows both
            // rows, with Yente always first.
            if (showYente && hasHelper(data, "bee_yente", pos)) {
                addLine(info, yenteIcon, "top.capnsbeeaddon.yente");
            }
            if (showStudent && hasHelper(data, "bee_student", pos)) {
                addLine(info, studentIcon, "top.capnsbeeaddon.student");
            }
        }

        @SuppressWarnings("unchecked")
        private static boolean hasHelper(EntityChunkData data, String managerId, BlockPos pos) {
            // Two-step lookup: the manager id maps to a key in the static managers table, and that
            // key selects this chunk's entry in objectHashMap.
            Object helpers = data.objectHashMap.get(EntityChunkData.managers.get(managerId));
            // A missing entry, null, or any value that is not a Map gives false instead of
            // throwing, and containsKey matches BlockPos by coordinates rather than by identity.
            return helpers instanceof Map && ((Map<Object, ?>) helpers).containsKey(pos);
        }

        private static void addLine(IProbeInfo info, ItemStack icon, String translationKey) {
            // The {*...*} wrapper marks the text as a translation key, so the probe client
            // translates it locally, even though the row is built on the server.
            info.horizontal(info.defaultLayoutStyle().alignment(ElementAlignment.ALIGN_CENTER).spacing(3))
                    .item(icon)
                    .text("{*" + translationKey + "*}");
        }
    }
}
