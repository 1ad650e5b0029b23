/*
 * Carries a housing position, a request generation and an advanced flag from client to server. On
 * the server the Handler passes each request to answer. answer checks the housing and its
 * settings, then replies with a TerritoryReplyMessage holding either the territory box or
 * one-block boxes for the Temporal targets, which temporalTargets reads from the effect's
 * per-world map through a mixin accessor. Any failed check ends without a reply, so the client
 * gets no answer at all for an unloaded, missing or disabled housing.
 */
package com.brimemex.capnsbeeaddon.network;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.brimemex.capnsbeeaddon.compat.careerbees.CareerTerritorySupport;
import com.brimemex.capnsbeeaddon.mixin.careerbees.EffectAccelerationAccessor;
import com.rwtema.careerbees.effects.EffectAcceleration;

import forestry.api.apiculture.IBeeHousing;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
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

    /**
     * Left empty for the network wrapper, which builds the message this way and then fills it
     * through fromBytes.
     */
    public TerritoryRequestMessage() {
    }

    public TerritoryRequestMessage(BlockPos pos, int generation, boolean advanced) {
        this.pos = pos;
        this.generation = generation;
        this.advanced = advanced;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads the same 17 bytes that toBytes writes, in the same order: three ints for the
        // position, one int for the generation and one byte for the flag. Changing the order on
        // only one side shifts every later field.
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
            // The handler returns null, so nothing is sent back from here. The only reply is the
            // one answer sends with NETWORK.sendTo after world.func_152344_a takes the lambda.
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
        // The two views are gated by separate settings, so a housing can allow the plain box and
        // refuse the advanced view, or the other way round.
        if (message.advanced ? !CareerTerritorySupport.isAdvancedEnabled(housing) : !CareerTerritorySupport.isEnabled(housing)) {
            return;
        }
        // Without a territory (no queen) the reply holds no box, so the client drops the one it shows.
        AxisAlignedBB territory = message.advanced ? null : CareerTerritorySupport.getTerritory(housing);
        // An advanced request with no matching targets still gets a reply with an empty list,
        // unlike a request that failed a check above.
        List<AxisAlignedBB> boxes = message.advanced ? temporalTargets(world, message.pos)
                : territory == null ? Collections.emptyList() : Collections.singletonList(territory);
        CapnsBeeAddon.NETWORK.sendTo(new TerritoryReplyMessage(message.pos, message.generation, message.advanced, boxes), player);
    }

    /**
     * The tiles that the Temporal effect is speeding up for the housing at pos, read through
     * EffectAccelerationAccessor. Only those in loaded chunks are kept, and no chunk is loaded.
     */
    private static List<AxisAlignedBB> temporalTargets(WorldServer world, BlockPos housingPos) {
        List<AxisAlignedBB> boxes = new ArrayList<>();
        Map<BlockPos, EffectAcceleration.Target> targets =
                ((EffectAccelerationAccessor) EffectAcceleration.INSTANCE).capnsbeeaddon$getTargets().get(world);
        // A world with no entry in the accessor's map has no targets, and the reply then carries
        // an empty list.
        if (targets != null) {
            for (Map.Entry<BlockPos, EffectAcceleration.Target> entry : targets.entrySet()) {
                // An entry is kept only when its Target names this housing's position and its own
                // position is loaded. The boxes follow the map's iteration order.
                if (entry.getValue().housing.equals(housingPos) && world.func_175667_e(entry.getKey())) {
                    boxes.add(new AxisAlignedBB(entry.getKey()));
                }
            }
        }
        return boxes;
    }
}
