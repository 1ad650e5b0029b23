// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagList: only the members the add-on calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private List<NBTBase> tagList = new ArrayList<NBTBase>();
    /** Type id of the elements; 0 while the list is empty and untyped. */
    private byte tagType = 0;

    @Override
    public byte func_74732_a() {
        return 9;
    }

    /** Adds the tag; a tag of another type than the list's is refused, as the game does. */
    public void func_74742_a(NBTBase tag) {
        // Refused tags are dropped silently here, while the game logs a warning for an end tag or
        // a mismatched type.
        if (tag.func_74732_a() == 0) {
            return;
        }
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            return;
        }
        tagList.add(tag);
    }

    public void func_150304_a(int index, NBTBase tag) {
        // Out-of-range or mismatched sets are also ignored silently here, while the game logs a
        // warning for each.
        if (index >= 0 && index < tagList.size() && (tagType == 0 || tagType == tag.func_74732_a())) {
            tagType = tag.func_74732_a();
            tagList.set(index, tag);
        }
    }

    public NBTBase func_74744_a(int index) {
        return tagList.remove(index);
    }

    @Override
    public boolean func_82582_d() {
        return tagList.isEmpty();
    }

    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < tagList.size() && tagList.get(index).func_74732_a() == 10) {
            return (NBTTagCompound) tagList.get(index);
        }
        return new NBTTagCompound();
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) {
            copy.tagList.add(tag.func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && tagType == ((NBTTagList) other).tagType && tagList.equals(((NBTTagList) other).tagList);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ tagList.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) {
            builder.append(i == 0 ? "" : ",").append(tagList.get(i));
        }
        return builder.append(']').toString();
    }
}
