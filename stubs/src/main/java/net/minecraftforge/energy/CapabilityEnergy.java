// Stand-in for Forge 1.12.2's net.minecraftforge.energy.CapabilityEnergy: the Forge Energy capability.
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityEnergy {
    /**
     * Forge fills this field by capability injection; here it is built directly and is final.
     */
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>("net.minecraftforge.energy.IEnergyStorage");
}
