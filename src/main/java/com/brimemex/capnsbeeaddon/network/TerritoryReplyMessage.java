/*
 * Carries a housing position, a request generation, the advanced flag and a list of boxes from
 * server to client. toBytes writes them in that order, with the box count before the boxes, and
 * fromBytes reads them back in the same order; the two must stay in step, or every field after a
 * change is misread.
 */
package com.brimemex.capnsbeeaddon.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Server to client: the territory box of the housing at pos (one box), or its Temporal targets when
 * advanced, under the generation of the request it answers.
 */
public final class TerritoryReplyMessage implements IMessage {
    public BlockPos pos;
    public int generation;
    public boolean advanced;
    /**
     * Always a new ArrayList after fromBytes; an empty list is a valid reply and clears the box
     * view.
     */
    public List<AxisAlignedBB> boxes;

    /**
     * Used on the receiving side, where fromBytes fills every field.
     */
    public TerritoryReplyMessage() {
    }

    TerritoryReplyMessage(BlockPos pos, int generation, boolean advanced, List<AxisAlignedBB> boxes) {
        this.pos = pos;
        this.generation = generation;
        this.advanced = advanced;
        this.boxes = boxes;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        generation = buf.readInt();
        advanced = buf.readBoolean();
        boxes = new ArrayList<>();
        // Each box is six doubles, min corner then max; a reply with 2 boxes takes 12 + 4 + 1 + 4
        // + 2 × 48 = 117 bytes.
        for (int count = buf.readInt(); count > 0; count--) {
            boxes.add(new AxisAlignedBB(buf.readDouble(), buf.readDouble(), buf.readDouble(),
                    buf.readDouble(), buf.readDouble(), buf.readDouble()));
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // pos and boxes must be set before sending, since both are read here with no null checks.
        buf.writeInt(pos.func_177958_n()).writeInt(pos.func_177956_o()).writeInt(pos.func_177952_p());
        buf.writeInt(generation).writeBoolean(advanced).writeInt(boxes.size());
        for (AxisAlignedBB box : boxes) {
            buf.writeDouble(box.field_72340_a).writeDouble(box.field_72338_b).writeDouble(box.field_72339_c);
            buf.writeDouble(box.field_72336_d).writeDouble(box.field_72337_e).writeDouble(box.field_72334_f);
        }
    }
}
