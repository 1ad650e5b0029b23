package com.brimemex.capnsbeeaddon.network;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.brimemex.capnsbeeaddon.compat.careerbees.CareerTerritorySupport;

import forestry.api.apiculture.IBeeHousing;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Client to server: asks for the territory box of the bee housing at pos, or, when advanced, for a
 * snapshot of the Temporal targets inside it. The generation is sent back unchanged in the reply.
 */
public final class TerritoryRequestMessage implements IMessage {
    BlockPos pos;
    int generation;
    boolean advanced;

    public TerritoryRequestMessage() {
    }

    public TerritoryRequestMessage(BlockPos pos, int generation, boolean advanced) {
        this.pos = pos;
        this.generation = generation;
        this.advanced = advanced;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        generation = buf.readInt();
        advanced = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p());
        buf.writeInt(generation).writeBoolean(advanced);
    }

    public static final class Handler implements IMessageHandler<TerritoryRequestMessage, IMessage> {
        @Override
        public IMessage onMessage(TerritoryRequestMessage message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            WorldServer world = (WorldServer) player.field_70170_p;
            world.func_152344_a(() -> answer(message, player, world));
            return null;
        }
    }

    /**
     * Answers only for a loaded housing that the server's own settings enable; anything else gets no
     * reply at all.
     */
    private static void answer(TerritoryRequestMessage message, EntityPlayerMP player, WorldServer world) {
        // Reading an unloaded position would load its chunk, so those are not answered.
        if (!world.func_175667_e(message.pos)) {
            return;
        }
        TileEntity tile = world.func_175625_s(message.pos);
        if (!(tile instanceof IBeeHousing)) {
            return;
        }
        IBeeHousing housing = (IBeeHousing) tile;
        if (message.advanced ? !CareerTerritorySupport.isAdvancedEnabled(housing) : !CareerTerritorySupport.isEnabled(housing)) {
            return;
        }
        AxisAlignedBB territory = CareerTerritorySupport.getTerritory(housing);
        if (territory == null) {
            return;
        }
        List<AxisAlignedBB> boxes = message.advanced ? temporalTargets(world, territory) : Collections.singletonList(territory);
        CapnsBeeAddon.NETWORK.sendTo(new TerritoryReplyMessage(message.pos, message.generation, message.advanced, boxes), player);
    }

    /**
     * The ticking tile entities other than bee housings inside the territory, which a Temporal queen
     * there picks from. Only loaded chunks are inspected.
     */
    private static List<AxisAlignedBB> temporalTargets(WorldServer world, AxisAlignedBB territory) {
        List<AxisAlignedBB> targets = new ArrayList<>();
        for (int chunkX = (int) Math.floor(territory.field_72340_a) >> 4; chunkX <= (int) Math.ceil(territory.field_72336_d - 1) >> 4; chunkX++) {
            for (int chunkZ = (int) Math.floor(territory.field_72339_c) >> 4; chunkZ <= (int) Math.ceil(territory.field_72334_f - 1) >> 4; chunkZ++) {
                Chunk chunk = world.func_72863_F().func_186026_b(chunkX, chunkZ);
                if (chunk == null) {
                    continue;
                }
                for (Map.Entry<BlockPos, TileEntity> entry : chunk.func_177434_r().entrySet()) {
                    AxisAlignedBB block = new AxisAlignedBB(entry.getKey());
                    TileEntity candidate = entry.getValue();
                    if (candidate instanceof ITickable && !(candidate instanceof IBeeHousing) && !candidate.func_145837_r()
                            && territory.func_72326_a(block)) {
                        targets.add(block);
                    }
                }
            }
        }
        return targets;
    }
}
