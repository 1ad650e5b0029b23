// Stand-in for Career Bees's com.rwtema.careerbees.bees.CareerBeeSpecies: only the members the add-on calls.
package com.rwtema.careerbees.bees;

import com.rwtema.careerbees.effects.EffectAcceleration;
import com.rwtema.careerbees.effects.EffectArmorer;
import com.rwtema.careerbees.effects.EffectAssassin;
import com.rwtema.careerbees.effects.EffectBase;
import com.rwtema.careerbees.effects.EffectBuisness;
import com.rwtema.careerbees.effects.EffectDigging;
import com.rwtema.careerbees.effects.EffectEffection;
import com.rwtema.careerbees.effects.EffectHoneyCombIngotConvert;
import com.rwtema.careerbees.effects.EffectHoneyGlaze;
import com.rwtema.careerbees.effects.EffectOreCrushing;
import com.rwtema.careerbees.effects.EffectPower;
import com.rwtema.careerbees.effects.EffectPriest;
import com.rwtema.careerbees.effects.EffectRepair;
import com.rwtema.careerbees.effects.EffectSharpen;

import forestry.apiculture.genetics.alleles.AlleleEffects;

/** Every career bee; effects the add-on never runs are plain named effects that do nothing. */
public class CareerBeeSpecies {
    private static final EffectBase QUANTUM = new EffectBase("quantum", 20);

    public static final CareerBeeEntry ORE_CRUSHER = new CareerBeeEntry("crusher", "Ore Crusher", EffectOreCrushing.INSTANCE);
    public static final CareerBeeEntry HONEY_SMELTER = new CareerBeeEntry("honey_smelter", "Honey-Smelter", EffectHoneyCombIngotConvert.INSTANCE);
    public static final CareerBeeEntry COOK = new CareerBeeEntry("cook", "Chef", EffectHoneyGlaze.INSTANCE);
    public static final CareerBeeEntry LUMBER = new CareerBeeEntry("lumber", "Lumber", new EffectBase("lumber", 200));
    public static final CareerBeeEntry MASON = new CareerBeeEntry("mason", "Mason", new EffectBase("mason", 10));
    public static final CareerBeeEntry DIGGING_BASE = new CareerBeeEntry("digging", "Miner", EffectDigging.INSTANCE);
    public static final CareerBeeEntry DIGGING_FORTUNE = new CareerBeeEntry("digging_fortune", "Fortunate Miner", EffectDigging.INSTANCE_FORTUNE);
    public static final CareerBeeEntry DIGGING_SILKY = new CareerBeeEntry("digging_silky", "Silky Miner", EffectDigging.INSTANCE_SILKY);
    public static final CareerBeeEntry ARMORER = new CareerBeeEntry("armorer", "Armorer", EffectArmorer.INSTANCE);
    public static final CareerBeeEntry SHARPENER = new CareerBeeEntry("sharpener", "Sharpening", EffectSharpen.INSTANCE);
    public static final CareerBeeEntry SMELTER = new CareerBeeEntry("smelter", "Smelter", new EffectBase("smelter", 100));
    public static final CareerBeeEntry POLICE = new CareerBeeEntry("police", "Police", new EffectBase("steal.mob", 10));
    public static final CareerBeeEntry TAXCOLLECTOR = new CareerBeeEntry("taxcollector", "Taxcollector", new EffectBase("tax", 100));
    public static final CareerBeeEntry THIEF = new CareerBeeEntry("thief", "Thief", new EffectBase("steal.player", 10));
    public static final CareerBeeEntry ASSASSIN = new CareerBeeEntry("assassin", "Assassin", EffectAssassin.INSTANCE);
    public static final CareerBeeEntry REPAIR = new CareerBeeEntry("repair", "Repair", EffectRepair.INSTANCE);
    public static final CareerBeeEntry VOCATIONAL = new CareerBeeEntry("vocational", "Graduate", EffectEffection.INSTANCE);
    public static final CareerBeeEntry PHD = new CareerBeeEntry("phd", "PHD", EffectEffection.INSTANCE);
    public static final CareerBeeEntry PRIEST = new CareerBeeEntry("priest", "Priest", EffectPriest.INSTANCE);
    public static final CareerBeeEntry HUSBANDRYIST = new CareerBeeEntry("husbandryist", "Husbandry", new EffectBase("husbandry", 20));
    public static final CareerBeeEntry BUTCHER = new CareerBeeEntry("butcher", "Butcher", new EffectBase("butcher", 20));
    public static final CareerBeeEntry BUISNESS = new CareerBeeEntry("buisness", "Business", EffectBuisness.INSTANCE);
    public static final CareerBeeEntry JUNK = new CareerBeeEntry("junk", "Junk Seller", EffectBuisness.JUNK);
    public static final CareerBeeEntry CLOCKWORK = new CareerBeeEntry("clockwork", "Clockwork", new EffectBase("clockwork", 1));
    public static final CareerBeeEntry DOCTOR = new CareerBeeEntry("doctor", "Doctor", new EffectBase("doctor", 10));
    public static final CareerBeeEntry PLAGUE_DOCTOR = new CareerBeeEntry("plague_doctor", "Plague", new EffectBase("plague", 10));
    public static final CareerBeeEntry ELECTRICIAN = new CareerBeeEntry("electrician", "Electrician", new EffectBase("electrician", 5));
    public static final CareerBeeEntry DEVIL = new CareerBeeEntry("devil", "Devil", new EffectBase("devil", 4));
    public static final CareerBeeEntry MAD_SCIENTIST = new CareerBeeEntry("mad_scientist", "Mad Scientist", new EffectBase("explosion", 20));
    public static final CareerBeeEntry WOMBLING = new CareerBeeEntry("wombling", "Collecting", new EffectBase("collecting", 20));
    public static final CareerBeeEntry ENERGY = new CareerBeeEntry("energy", "Energy", EffectPower.INSTANCE);
    public static final CareerBeeEntry ACCELERATION = new CareerBeeEntry("acceleration", "Temporal", EffectAcceleration.INSTANCE);
    public static final CareerBeeEntry ARTIST = new CareerBeeEntry("artist", "Artistic", new EffectBase("artist", 600));
    public static final CareerBeeEntry NCA = new CareerBeeEntry("nca", "N.C.A.", new EffectBase("nca", 2));
    public static final CareerBeeEntry QUANTUM_CHARM = new CareerBeeEntry("quantum_charm", "Quantum Charming", QUANTUM);
    public static final CareerBeeEntry QUANTUM_STRANGE = new CareerBeeEntry("quantum_strange", "Quantum Strange", QUANTUM);
    public static final CareerBeeEntry YENTE = new CareerBeeEntry("yente", "Yente", AlleleEffects.effectNone);
    public static final CareerBeeEntry STUDENT = new CareerBeeEntry("student", "Student", AlleleEffects.effectNone);
    public static final CareerBeeEntry BENSEN = new CareerBeeEntry("bensen", "Bensen", new EffectBase("jazz", 1)).setIsSecret();
    public static final CareerBeeEntry DIRE = new CareerBeeEntry("dire", "Dire", new EffectBase("dire", 2)).setIsSecret();
    public static final CareerBeeEntry SOARING = new CareerBeeEntry("soaring", "Soaring", new EffectBase("soaring", 20)).setIsSecret();
}
