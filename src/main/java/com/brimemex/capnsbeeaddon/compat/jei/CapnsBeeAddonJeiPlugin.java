/*
 * Registers the addon's JEI pages for Career Bees effects in two passes that share state through
 * this plugin's fields. JEI calls registerCategories first, which resolves each enabled bee's
 * queen stack, adds its category and, for a few bees, prepares a recipe object up front. JEI then
 * calls register, which checks the same config flags and adds recipes, registry plugins and
 * catalysts under matching uid strings. It reads back the queens and prepared recipes, and skips
 * any page whose recipe stayed null. Most steps catch RuntimeException and LinkageError and log a
 * warning, so one missing bee or mod drops only its own page.
 */
package com.brimemex.capnsbeeaddon.compat.jei;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.brimemex.capnsbeeaddon.compat.jei.ArtisticBee.ArtisticBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.AssassinBee.AssassinBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.AttachedBee.AttachedBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.AttachedBee.AttachedBeeRecipeCategory;
import com.brimemex.capnsbeeaddon.compat.jei.BensenBee.BensenBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.BensenBee.BensenBeeRecipeCategory;
import com.brimemex.capnsbeeaddon.compat.jei.ButcherBee.ButcherBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.ChefBee.ChefBeeRecipes;
import com.brimemex.capnsbeeaddon.compat.jei.ClockworkBee.ClockworkBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.ClockworkBee.ClockworkBeeRecipeCategory;
import com.brimemex.capnsbeeaddon.compat.jei.CollectingBee.CollectingBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.CrusherBee.CrusherBeeRecipeCategory;
import com.brimemex.capnsbeeaddon.compat.jei.CrusherBee.CrusherBeeRecipeWrapper;
import com.brimemex.capnsbeeaddon.compat.jei.CrusherBee.CrusherBeeRecipes;
import com.brimemex.capnsbeeaddon.compat.jei.DevilBee.DevilBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.DireBee.DireBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.ElectricianBee.ElectricianBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.EnergyBee.EnergyBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.HoneySmelter.HoneySmelterRecipeCategory;
import com.brimemex.capnsbeeaddon.compat.jei.HoneySmelter.HoneySmelterRecipeRegistryPlugin;
import com.brimemex.capnsbeeaddon.compat.jei.HoneySmelter.HoneySmelterRecipeWrapper;
import com.brimemex.capnsbeeaddon.compat.jei.HoneySmelter.HoneySmelterRecipes;
import com.brimemex.capnsbeeaddon.compat.jei.HusbandryBee.HusbandryBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.LumberBee.LumberBeeRecipes;
import com.brimemex.capnsbeeaddon.compat.jei.MadScientistBee.MadScientistBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.MasonBee.MasonBeeRecipes;
import com.brimemex.capnsbeeaddon.compat.jei.MinerBee.MinerBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.NCABee.NCABeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.PoliceBee.PoliceBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.PriestBee.PriestBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.QuantumBee.QuantumBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.QuantumBee.QuantumBeeRecipeCategory;
import com.brimemex.capnsbeeaddon.compat.jei.RepairBee.RepairBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.RetrainingBee.RetrainingBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.SmelterBee.SmelterBeeRecipeRegistryPlugin;
import com.brimemex.capnsbeeaddon.compat.jei.SmelterBee.SmelterBeeRecipes;
import com.brimemex.capnsbeeaddon.compat.jei.TaxcollectorBee.TaxcollectorBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.TemporalBee.TemporalBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.ThiefBee.ThiefBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.TradingBee.TradingBeeRecipe;
import com.brimemex.capnsbeeaddon.compat.jei.TradingBee.TradingBeeRecipeCategory;
import com.brimemex.capnsbeeaddon.compat.jei.TradingBee.TradingBeeRecipes;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipeCategory;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipeRegistryPlugin;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectScaling;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeOverviewRecipeRegistryPlugin;
import com.brimemex.capnsbeeaddon.compat.jei.common.EquipmentBeeRecipes;
import com.brimemex.capnsbeeaddon.compat.jei.common.MedicalBeeRecipe;
import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;
import com.rwtema.careerbees.bees.CareerBeeEntry;
import com.rwtema.careerbees.bees.CareerBeeSpecies;
import com.rwtema.careerbees.items.ItemIngredients;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBee;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Holds per-run state: registerCategories writes these fields and register reads them, so the same
 * instance must handle both calls in that order.
 */
@JEIPlugin
public final class CapnsBeeAddonJeiPlugin implements IModPlugin {
	/**
	 * Each queen field starts as field_190927_a and is replaced only when its config flag is on
	 * during registerCategories. If getQueen fails it stays field_190927_a, and registerCatalysts
	 * then adds no bee stacks for it.
	 */
	private ItemStack crusherQueen = ItemStack.field_190927_a;
	private ItemStack honeySmelterQueen = ItemStack.field_190927_a;
	private ItemStack chefQueen = ItemStack.field_190927_a;
	private ItemStack lumberQueen = ItemStack.field_190927_a;
	private ItemStack masonQueen = ItemStack.field_190927_a;
	private ItemStack minerQueen = ItemStack.field_190927_a;
	private ItemStack fortunateMinerQueen = ItemStack.field_190927_a;
	private ItemStack silkyMinerQueen = ItemStack.field_190927_a;
	private ItemStack armorerQueen = ItemStack.field_190927_a;
	private ItemStack sharpeningQueen = ItemStack.field_190927_a;
	private ItemStack smelterQueen = ItemStack.field_190927_a;
	private ItemStack policeQueen = ItemStack.field_190927_a;
	private ItemStack taxcollectorQueen = ItemStack.field_190927_a;
	private ItemStack thiefQueen = ItemStack.field_190927_a;
	private ItemStack assassinQueen = ItemStack.field_190927_a;
	private ItemStack repairQueen = ItemStack.field_190927_a;
	private ItemStack graduateQueen = ItemStack.field_190927_a;
	private ItemStack phdQueen = ItemStack.field_190927_a;
	private ItemStack priestQueen = ItemStack.field_190927_a;
	private ItemStack husbandryQueen = ItemStack.field_190927_a;
	private ItemStack butcherQueen = ItemStack.field_190927_a;
	private ItemStack businessQueen = ItemStack.field_190927_a;
	private ItemStack junkSellerQueen = ItemStack.field_190927_a;
	private ItemStack clockworkQueen = ItemStack.field_190927_a;
	private ItemStack doctorQueen = ItemStack.field_190927_a;
	private ItemStack plagueQueen = ItemStack.field_190927_a;
	private ItemStack electricianQueen = ItemStack.field_190927_a;
	private ItemStack devilQueen = ItemStack.field_190927_a;
	private ItemStack madScientistQueen = ItemStack.field_190927_a;
	private ItemStack collectingQueen = ItemStack.field_190927_a;
	private ItemStack energyQueen = ItemStack.field_190927_a;
	private ItemStack temporalQueen = ItemStack.field_190927_a;
	private ItemStack bensenQueen = ItemStack.field_190927_a;
	private ItemStack direQueen = ItemStack.field_190927_a;
	private ItemStack artisticQueen = ItemStack.field_190927_a;
	private ItemStack ncaQueen = ItemStack.field_190927_a;
	/**
	 * Stays null when the Clockwork page is disabled or the engine item could not be found.
	 * register tests it before adding anything under the clockwork uid.
	 */
	private ClockworkBeeRecipe clockworkRecipe;
	/**
	 * The same instance created with the category is passed to registerAttachedBee later. It stays
	 * null if the Yente page is disabled or category registration failed.
	 */
	private AttachedBeeRecipe yenteRecipe;
	/**
	 * Null under the same rules as yenteRecipe, for the Student kind.
	 */
	private AttachedBeeRecipe studentRecipe;
	/**
	 * Null when both quantum queens came back field_190927_a or when category registration threw.
	 * Either way register skips the quantum page.
	 */
	private QuantumBeeRecipe quantumRecipe;
	/**
	 * Both quantum queens are kept, even though the category shows only one, because
	 * registerQuantumBee adds catalysts for each.
	 */
	private ItemStack quantumCharmingQueen = ItemStack.field_190927_a;
	private ItemStack quantumStrangeQueen = ItemStack.field_190927_a;
	/**
	 * Read once and shared by the Business and Junk Seller pages. It stays null when neither is
	 * enabled or when TradingBeeRecipes.read threw, and register then skips both trading pages.
	 */
	private TradingBeeRecipes.Snapshot tradingRecipes;

	@Override
	public void registerCategories(IRecipeCategoryRegistration registry) {
		// The config is fetched again in register. Both passes must see the same flags so that
		// each category gets its recipes.
		CapnsBeeAddonConfig config = CapnsBeeAddonConfig.get();
		if (config.isCrusherBeeJeiEnabled()) {
			// getQueen never throws: on failure it logs and returns field_190927_a, and the
			// category below is still added with that stack.
			crusherQueen = getQueen(CareerBeeSpecies.ORE_CRUSHER, "Ore Crusher");
			registry.addRecipeCategories(new CrusherBeeRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					crusherQueen));
		}
		if (config.isHoneySmelterBeeJeiEnabled()) {
			honeySmelterQueen = getQueen(CareerBeeSpecies.HONEY_SMELTER, "Honey-Smelter");
			registry.addRecipeCategories(new HoneySmelterRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					honeySmelterQueen));
		}
		if (config.isChefBeeJeiEnabled()) {
			chefQueen = getQueen(CareerBeeSpecies.COOK, "Chef");
			// The uid string passed first must match the uid used in registerChef exactly, because
			// JEI links recipes, plugins and catalysts to categories only by this string. The 60
			// sits in the slot where other pages pass a BASE_TICKS constant, and the chef page
			// adds a per-application key in the optional text slot.
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.chef_bee",
					"jei.capnsbeeaddon.chef.title",
					60,
					"jei.capnsbeeaddon.base_rate_per_application",
					BeeEffectScaling.ATTEMPT_RATE,
					"jei.capnsbeeaddon.chef.per_application",
					chefQueen,
					getPedestal()));
		}
		if (config.isLumberBeeJeiEnabled()) {
			lumberQueen = getQueen(CareerBeeSpecies.LUMBER, "Lumber");
			// Passes null in the optional text slot and field_190927_a where chef and smelter pass
			// getPedestal(). Lumber also registers its catalysts without a pedestal.
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.lumber_bee",
					"jei.capnsbeeaddon.lumber.title",
					200,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					lumberQueen,
					ItemStack.field_190927_a));
		}
		if (config.isMasonBeeJeiEnabled()) {
			masonQueen = getQueen(CareerBeeSpecies.MASON, "Mason");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.mason_bee",
					"jei.capnsbeeaddon.mason.title",
					MasonBeeRecipes.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					masonQueen,
					ItemStack.field_190927_a));
		}
		if (config.isMinerBeesJeiEnabled()) {
			// The three miner species share one category. Only minerQueen is handed to the
			// category, but all three queens become catalysts in registerMiners.
			minerQueen = getQueen(CareerBeeSpecies.DIGGING_BASE, "Miner");
			fortunateMinerQueen = getQueen(CareerBeeSpecies.DIGGING_FORTUNE, "Fortunate Miner");
			silkyMinerQueen = getQueen(CareerBeeSpecies.DIGGING_SILKY, "Silky Miner");
			// This call uses the longer constructor with a trailing false, as several later pages
			// do. The shorter form is used where no such flag is given.
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.miner_bees",
					"jei.capnsbeeaddon.miner.title",
					MinerBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					minerQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isArmorerBeeJeiEnabled()) {
			armorerQueen = getQueen(CareerBeeSpecies.ARMORER, "Armorer");
			// Armorer and Sharpening take uid, title key and base ticks from their
			// EquipmentBeeRecipes constant through registerEquipmentCategory. Their uids must
			// match what registerEquipment uses.
			registerEquipmentCategory(registry, EquipmentBeeRecipes.ARMORER, armorerQueen);
		}
		if (config.isSharpeningBeeJeiEnabled()) {
			sharpeningQueen = getQueen(CareerBeeSpecies.SHARPENER, "Sharpening");
			registerEquipmentCategory(registry, EquipmentBeeRecipes.SHARPENING, sharpeningQueen);
		}
		if (config.isSmelterBeeJeiEnabled()) {
			smelterQueen = getQueen(CareerBeeSpecies.SMELTER, "Smelter");
			// The 20 sits in the base-ticks slot. The pedestal stack is attached here, and
			// registerSmelter uses the pedestal-including catalyst overload.
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.smelter_bee",
					"jei.capnsbeeaddon.smelter.title",
					20,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					smelterQueen,
					getPedestal()));
		}
		if (config.isPoliceBeeJeiEnabled()) {
			policeQueen = getQueen(CareerBeeSpecies.POLICE, "Police");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.police_bee",
					"jei.capnsbeeaddon.police.title",
					PoliceBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					policeQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isTaxcollectorBeeJeiEnabled()) {
			taxcollectorQueen = getQueen(CareerBeeSpecies.TAXCOLLECTOR, "Taxcollector");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.taxcollector_bee",
					"jei.capnsbeeaddon.taxcollector.title",
					TaxcollectorBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					taxcollectorQueen,
					ItemStack.field_190927_a));
		}
		if (config.isThiefBeeJeiEnabled()) {
			thiefQueen = getQueen(CareerBeeSpecies.THIEF, "Thief");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.thief_bee",
					"jei.capnsbeeaddon.thief.title",
					ThiefBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					thiefQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isAssassinBeeJeiEnabled()) {
			assassinQueen = getQueen(CareerBeeSpecies.ASSASSIN, "Assassin");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.assassin_bee",
					"jei.capnsbeeaddon.assassin.title",
					AssassinBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					assassinQueen,
					ItemStack.field_190927_a));
		}
		if (config.isRepairBeeJeiEnabled()) {
			repairQueen = getQueen(CareerBeeSpecies.REPAIR, "Repair");
			// Repair is one of the pages that passes the processing_chance key and a pedestal.
			// registerRepair uses the pedestal overload to match.
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.repair_bee",
					"jei.capnsbeeaddon.repair.title",
					RepairBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					"jei.capnsbeeaddon.processing_chance",
					repairQueen,
					getPedestal()));
		}
		if (config.isRetrainingBeeJeiEnabled()) {
			// Both retraining species are resolved here. Only graduateQueen is shown by the
			// category, and phdQueen is added as an extra catalyst in registerRetraining.
			graduateQueen = getQueen(CareerBeeSpecies.VOCATIONAL, "Graduate");
			phdQueen = getQueen(CareerBeeSpecies.PHD, "PHD");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.retraining_bee",
					"jei.capnsbeeaddon.retraining.title",
					RetrainingBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					graduateQueen,
					getPedestal()));
		}
		if (config.isPriestBeeJeiEnabled()) {
			priestQueen = getQueen(CareerBeeSpecies.PRIEST, "Priest");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.priest_bee",
					"jei.capnsbeeaddon.priest.title",
					PriestBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					priestQueen,
					getPedestal()));
		}
		if (config.isHusbandryBeeJeiEnabled()) {
			husbandryQueen = getQueen(CareerBeeSpecies.HUSBANDRYIST, "Husbandry");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.husbandry_bee",
					"jei.capnsbeeaddon.husbandry.title",
					HusbandryBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					"jei.capnsbeeaddon.husbandry.limit",
					husbandryQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isButcherBeeJeiEnabled()) {
			butcherQueen = getQueen(CareerBeeSpecies.BUTCHER, "Butcher");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.butcher_bee",
					"jei.capnsbeeaddon.butcher.title",
					ButcherBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					butcherQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isClockworkBeeJeiEnabled()) {
			// The clockwork page needs Forestry's clockwork engine for its recipe. When
			// func_111206_d returns null, the category is never added and clockworkRecipe stays
			// null.
			Item engine = Item.func_111206_d("forestry:engine_clockwork");
			if (engine != null) {
				clockworkQueen = getQueen(CareerBeeSpecies.CLOCKWORK, "Clockwork");
				// The recipe is built now, not in register, so that register can detect a missing
				// engine through the null field.
				clockworkRecipe = new ClockworkBeeRecipe(new ItemStack(engine));
				registry.addRecipeCategories(new ClockworkBeeRecipeCategory(
						registry.getJeiHelpers().getGuiHelper(), clockworkQueen));
			} else {
				CapnsBeeAddon.LOGGER.warn("Cannot display Clockwork Bee JEI page: Clockwork Engine is unavailable");
			}
		}
		if (config.isDoctorBeeJeiEnabled()) {
			doctorQueen = getQueen(CareerBeeSpecies.DOCTOR, "Doctor");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.doctor_bee",
					"jei.capnsbeeaddon.doctor.title",
					MedicalBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate_per_application",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					doctorQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isPlagueBeeJeiEnabled()) {
			plagueQueen = getQueen(CareerBeeSpecies.PLAGUE_DOCTOR, "Plague");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.plague_bee",
					"jei.capnsbeeaddon.plague.title",
					MedicalBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate_per_application",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					plagueQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isElectricianBeeJeiEnabled()) {
			electricianQueen = getQueen(CareerBeeSpecies.ELECTRICIAN, "Electrician");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.electrician_bee",
					"jei.capnsbeeaddon.electrician.title",
					ElectricianBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					"jei.capnsbeeaddon.electrician.chance",
					electricianQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isDevilBeeJeiEnabled()) {
			devilQueen = getQueen(CareerBeeSpecies.DEVIL, "Devil");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.devil_bee",
					"jei.capnsbeeaddon.devil.title",
					DevilBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					"jei.capnsbeeaddon.devil.chance",
					devilQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isMadScientistBeeJeiEnabled()) {
			madScientistQueen = getQueen(CareerBeeSpecies.MAD_SCIENTIST, "Mad Scientist");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.mad_scientist_bee",
					"jei.capnsbeeaddon.mad_scientist.title",
					MadScientistBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					"jei.capnsbeeaddon.mad_scientist.chance",
					madScientistQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isQuantumBeesJeiEnabled()) {
			// The helper returns null on any failure or when no quantum queen exists, which
			// disables the page in register.
			quantumRecipe = registerQuantumBeeCategory(registry);
		}
		if (config.isCollectingBeeJeiEnabled()) {
			collectingQueen = getQueen(CareerBeeSpecies.WOMBLING, "Collecting");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.collecting_bee",
					"jei.capnsbeeaddon.collecting.title",
					CollectingBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					collectingQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isEnergyBeeJeiEnabled()) {
			energyQueen = getQueen(CareerBeeSpecies.ENERGY, "Energy");
			// Energy is the only page here using the base_rate_single key with ENERGY_OUTPUT
			// scaling. Temporal below uses UNAFFECTED.
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.energy_bee",
					"jei.capnsbeeaddon.energy.title",
					EnergyBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate_single",
					BeeEffectScaling.ENERGY_OUTPUT,
					null,
					energyQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isBensenBeeJeiEnabled()) {
			bensenQueen = getQueen(CareerBeeSpecies.BENSEN, "Bensen");
			// Bensen, like Crusher, Honey-Smelter, Clockwork and Quantum, uses its own category
			// class with only the gui helper and queen.
			registry.addRecipeCategories(new BensenBeeRecipeCategory(
					registry.getJeiHelpers().getGuiHelper(), bensenQueen));
		}
		if (config.isTemporalBeeJeiEnabled()) {
			temporalQueen = getQueen(CareerBeeSpecies.ACCELERATION, "Temporal");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.temporal_bee",
					"jei.capnsbeeaddon.temporal.title",
					TemporalBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.UNAFFECTED,
					null,
					temporalQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isDireBeeJeiEnabled()) {
			direQueen = getQueen(CareerBeeSpecies.DIRE, "Dire");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.dire_bee",
					"jei.capnsbeeaddon.dire.title",
					DireBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					direQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isArtisticBeeJeiEnabled()) {
			artisticQueen = getQueen(CareerBeeSpecies.ARTIST, "Artistic");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.artistic_bee",
					"jei.capnsbeeaddon.artistic.title",
					ArtisticBeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					null,
					artisticQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isNCABeeJeiEnabled()) {
			ncaQueen = getQueen(CareerBeeSpecies.NCA, "N.C.A.");
			registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
					"capnsbeeaddon.nca_bee",
					"jei.capnsbeeaddon.nca.title",
					NCABeeRecipe.BASE_TICKS,
					"jei.capnsbeeaddon.base_rate",
					BeeEffectScaling.ATTEMPT_RATE,
					"jei.capnsbeeaddon.processing_chance",
					ncaQueen,
					ItemStack.field_190927_a,
					false));
		}
		if (config.isYenteBeeJeiEnabled()) {
			// Yente and Student share registerAttachedBeeCategory, which differs only by the Kind
			// passed in.
			yenteRecipe = registerAttachedBeeCategory(registry, AttachedBeeRecipe.Kind.YENTE);
		}
		if (config.isStudentBeeJeiEnabled()) {
			studentRecipe = registerAttachedBeeCategory(registry, AttachedBeeRecipe.Kind.STUDENT);
		}
		// Entered if either trading page is enabled, so the shared snapshot is read once even when
		// both are on.
		if (config.isBusinessBeeJeiEnabled() || config.isJunkSellerBeeJeiEnabled()) {
			try {
				// If read throws, the catch below leaves tradingRecipes null and neither trading
				// category is added.
				tradingRecipes = TradingBeeRecipes.read();
				if (config.isBusinessBeeJeiEnabled()) {
					businessQueen = getQueen(CareerBeeSpecies.BUISNESS, "Business");
					registry.addRecipeCategories(new TradingBeeRecipeCategory(
							registry.getJeiHelpers().getGuiHelper(),
							TradingBeeRecipes.Mode.BUSINESS,
							businessQueen,
							tradingRecipes.get(TradingBeeRecipes.Mode.BUSINESS).size()));
				}
				if (config.isJunkSellerBeeJeiEnabled()) {
					junkSellerQueen = getQueen(CareerBeeSpecies.JUNK, "Junk Seller");
					registry.addRecipeCategories(new TradingBeeRecipeCategory(
							registry.getJeiHelpers().getGuiHelper(),
							TradingBeeRecipes.Mode.JUNK_SELLER,
							junkSellerQueen,
							tradingRecipes.get(TradingBeeRecipes.Mode.JUNK_SELLER).size()));
				}
			} catch (RuntimeException | LinkageError failure) {
				CapnsBeeAddon.LOGGER.warn("Cannot register trading bee JEI categories", failure);
			}
		}
	}

	/**
	 * Resolves both quantum queens and picks one as the category icon. The charming queen is
	 * preferred: if it is field_190927_a, the strange queen is used instead, and if both are
	 * field_190927_a the method returns null without adding a category. Both queens are stored in
	 * fields so registerQuantumBee can add catalysts for each.
	 */
	private QuantumBeeRecipe registerQuantumBeeCategory(IRecipeCategoryRegistration registry) {
		try {
			quantumCharmingQueen = getQueen(CareerBeeSpecies.QUANTUM_CHARM, "Quantum Charming");
			quantumStrangeQueen = getQueen(CareerBeeSpecies.QUANTUM_STRANGE, "Quantum Strange");
			// Example: charming lookup fails and returns field_190927_a while strange succeeds, so
			// queen becomes quantumStrangeQueen and the category is still added.
			ItemStack queen = quantumCharmingQueen.func_190926_b() ? quantumStrangeQueen : quantumCharmingQueen;
			if (queen.func_190926_b()) {
				return null;
			}
			// The recipe is created before the category is added, and is returned only if that
			// addition did not throw.
			QuantumBeeRecipe recipe = new QuantumBeeRecipe();
			registry.addRecipeCategories(
					new QuantumBeeRecipeCategory(registry.getJeiHelpers().getGuiHelper(), queen));
			return recipe;
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Quantum Bees Teleposition JEI category", failure);
			return null;
		}
	}

	/**
	 * Adds the category for an attached-bee kind and returns the recipe instance that register
	 * later reuses. The Forestry apiary item is required, and its absence is turned into an
	 * exception so the shared catch logs it and returns null. The Gendustry industrial apiary is
	 * optional: when it is missing, field_190927_a is passed instead.
	 */
	private AttachedBeeRecipe registerAttachedBeeCategory(IRecipeCategoryRegistration registry,
			AttachedBeeRecipe.Kind kind) {
		try {
			Item apiary = Item.func_111206_d("forestry:apiary");
			if (apiary == null) {
				// Throwing here instead of returning keeps a single failure path, so a null from
				// this method always means the warning below was logged.
				throw new IllegalStateException("Forestry Apiary is unavailable");
			}
			Item industrialApiary = Item.func_111206_d("gendustry:industrial_apiary");
			AttachedBeeRecipe recipe = new AttachedBeeRecipe(kind);
			registry.addRecipeCategories(new AttachedBeeRecipeCategory(
					registry.getJeiHelpers().getGuiHelper(),
					recipe,
					new ItemStack(apiary),
					industrialApiary == null ? ItemStack.field_190927_a : new ItemStack(industrialApiary)));
			return recipe;
		} catch (RuntimeException | LinkageError failure) {
			// The kind is logged through its toString together with the stack trace of the
			// failure.
			CapnsBeeAddon.LOGGER.warn("Cannot display {} attachment JEI page", kind, failure);
			return null;
		}
	}

	/**
	 * Builds the category for an equipment effect from the enum's own uid, title key and base
	 * ticks. The processing_chance key and a pedestal are always attached, matching the pedestal
	 * overload that registerEquipment uses.
	 */
	private void registerEquipmentCategory(IRecipeCategoryRegistration registry, EquipmentBeeRecipes effect,
			ItemStack queen) {
		registry.addRecipeCategories(new BeeEffectRecipeCategory(registry.getJeiHelpers().getGuiHelper(),
				effect.getUid(),
				effect.getTitleKey(),
				effect.getBaseTicks(),
				"jei.capnsbeeaddon.base_rate",
				BeeEffectScaling.ATTEMPT_RATE,
				"jei.capnsbeeaddon.processing_chance",
				queen,
				getPedestal()));
	}

	/**
	 * Asks Forestry's bee root for a queen stack of the species that the CareerBeeEntry resolves
	 * to. Any runtime failure or linkage error, such as the species not being registered, is
	 * logged with the readable name and mapped to field_190927_a. Callers therefore never see an
	 * exception from this method, only an empty stack.
	 */
	private static ItemStack getQueen(CareerBeeEntry bee, String name) {
		try {
			return BeeManager.beeRoot.getMemberStack(bee.get(), EnumBeeType.QUEEN);
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot display {} Queen JEI catalyst", name, failure);
			return ItemStack.field_190927_a;
		}
	}

	@Override
	public void register(IModRegistry registry) {
		CapnsBeeAddonConfig config = CapnsBeeAddonConfig.get();
		if (config.isCrusherBeeJeiEnabled()) {
			registerCrusher(registry);
		}
		if (config.isHoneySmelterBeeJeiEnabled()) {
			registerHoneySmelter(registry);
		}
		if (config.isChefBeeJeiEnabled()) {
			registerChef(registry);
		}
		if (config.isLumberBeeJeiEnabled()) {
			registerLumber(registry);
		}
		if (config.isMasonBeeJeiEnabled()) {
			registerMason(registry);
		}
		if (config.isMinerBeesJeiEnabled()) {
			registerMiners(registry);
		}
		if (config.isArmorerBeeJeiEnabled()) {
			registerEquipment(registry, EquipmentBeeRecipes.ARMORER, armorerQueen);
		}
		if (config.isSharpeningBeeJeiEnabled()) {
			registerEquipment(registry, EquipmentBeeRecipes.SHARPENING, sharpeningQueen);
		}
		if (config.isSmelterBeeJeiEnabled()) {
			registerSmelter(registry);
		}
		if (config.isPoliceBeeJeiEnabled()) {
			registerPolice(registry);
		}
		if (config.isTaxcollectorBeeJeiEnabled()) {
			registerTaxcollector(registry);
		}
		if (config.isThiefBeeJeiEnabled()) {
			registerThief(registry);
		}
		if (config.isAssassinBeeJeiEnabled()) {
			registerAssassin(registry);
		}
		if (config.isRepairBeeJeiEnabled()) {
			registerRepair(registry);
		}
		if (config.isRetrainingBeeJeiEnabled()) {
			registerRetraining(registry);
		}
		if (config.isPriestBeeJeiEnabled()) {
			registerPriest(registry);
		}
		if (config.isHusbandryBeeJeiEnabled()) {
			registerHusbandry(registry);
		}
		if (config.isButcherBeeJeiEnabled()) {
			registerButcher(registry);
		}
		// Uses the four-argument catalyst call with false, so the clockwork page gets bee stacks
		// but no pedestal.
		if (config.isClockworkBeeJeiEnabled() && clockworkRecipe != null) {
			registry.addRecipes(Collections.singletonList(clockworkRecipe),
					"capnsbeeaddon.clockwork_bee");
			registerCatalysts(registry, "capnsbeeaddon.clockwork_bee", clockworkQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Clockwork Bee JEI overview page");
		}
		if (config.isDoctorBeeJeiEnabled()) {
			registerMedical(registry, false);
		}
		if (config.isPlagueBeeJeiEnabled()) {
			registerMedical(registry, true);
		}
		if (config.isElectricianBeeJeiEnabled()) {
			registerElectrician(registry);
		}
		if (config.isDevilBeeJeiEnabled()) {
			registerDevil(registry);
		}
		if (config.isMadScientistBeeJeiEnabled()) {
			registerMadScientist(registry);
		}
		// A null quantumRecipe means registerQuantumBeeCategory found no queen or failed, so there
		// is no category to attach to.
		if (config.isQuantumBeesJeiEnabled() && quantumRecipe != null) {
			registerQuantumBee(registry, quantumRecipe);
		}
		if (config.isCollectingBeeJeiEnabled()) {
			registerCollecting(registry);
		}
		if (config.isEnergyBeeJeiEnabled()) {
			registerEnergy(registry);
		}
		if (config.isBensenBeeJeiEnabled()) {
			registerBensen(registry);
		}
		if (config.isTemporalBeeJeiEnabled()) {
			registerTemporal(registry);
		}
		if (config.isDireBeeJeiEnabled()) {
			registerDire(registry);
		}
		if (config.isArtisticBeeJeiEnabled()) {
			registerArtistic(registry);
		}
		if (config.isNCABeeJeiEnabled()) {
			registerNCA(registry);
		}
		if (config.isYenteBeeJeiEnabled() && yenteRecipe != null) {
			registerAttachedBee(registry, yenteRecipe);
		}
		if (config.isStudentBeeJeiEnabled() && studentRecipe != null) {
			registerAttachedBee(registry, studentRecipe);
		}
		// Checking tradingRecipes first covers both cases where no trading category exists: both
		// flags off, or the read failed.
		if (tradingRecipes != null) {
			if (config.isBusinessBeeJeiEnabled()) {
				registerTrading(registry, TradingBeeRecipes.Mode.BUSINESS, businessQueen);
			}
			if (config.isJunkSellerBeeJeiEnabled()) {
				registerTrading(registry, TradingBeeRecipes.Mode.JUNK_SELLER, junkSellerQueen);
			}
		}
	}

	/**
	 * Wraps each crusher recipe from CrusherBeeRecipes.read and adds them as plain recipes.
	 * Catalysts use the three-argument overload, so the pedestal is included when present.
	 */
	private void registerCrusher(IModRegistry registry) {
		List<CrusherBeeRecipeWrapper> recipes = new ArrayList<>();
		for (CrusherBeeRecipes.Recipe recipe : CrusherBeeRecipes.read()) {
			recipes.add(new CrusherBeeRecipeWrapper(recipe));
		}
		registry.addRecipes(recipes, "capnsbeeaddon.crusher_bee");
		registerCatalysts(registry, "capnsbeeaddon.crusher_bee", crusherQueen);
		CapnsBeeAddon.LOGGER.info("Registered {} Crusher Bee JEI recipes", recipes.size());
	}

	private void registerHoneySmelter(IModRegistry registry) {
		try {
			// The recipe list is read here rather than in registerCategories, so the honey-smelter
			// category exists even when this list turns out empty.
			List<HoneySmelterRecipes.Recipe> recipes = HoneySmelterRecipes.read();
			// The catalysts are registered once for the page, and only when it has a recipe. Every
			// plugin below shares them.
			List<ItemStack> catalysts = recipes.isEmpty() ? Collections.<ItemStack>emptyList()
					: registerCatalysts(registry, "capnsbeeaddon.honey_smelter_bee", honeySmelterQueen);
			for (HoneySmelterRecipes.Recipe recipe : recipes) {
				// Each recipe gets its own registry plugin wrapping just that recipe.
				registry.addRecipeRegistryPlugin(new HoneySmelterRecipeRegistryPlugin(
						new HoneySmelterRecipeWrapper(recipe), registry.getJeiHelpers().getStackHelper(),
						catalysts));
			}
			CapnsBeeAddon.LOGGER.info("Registered {} Honey-Smelter Bee JEI recipes", recipes.size());
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Honey-Smelter Bee JEI recipe", failure);
		}
	}

	private void registerChef(IModRegistry registry) {
		// Chef recipes are derived from every item JEI knows about, so the list can only be built
		// in this pass, after the ingredient registry exists.
		try {
			List<ChefBeeRecipes.Recipe> recipes = ChefBeeRecipes.read(
					registry.getIngredientRegistry().getAllIngredients(VanillaTypes.ITEM));
			// With no recipes, neither catalysts nor a plugin are registered and the log reports
			// 0. The category added earlier is left with nothing in it.
			if (!recipes.isEmpty()) {
				List<ItemStack> catalysts = registerCatalysts(registry, "capnsbeeaddon.chef_bee",
						chefQueen);
				// Instead of fixed recipes, a registry plugin answers JEI lookups.
				// ChefBeeRecipes.sourceOf and withoutGlazing are passed as functions that the
				// plugin applies to stacks it is asked about.
				registry.addRecipeRegistryPlugin(new BeeEffectRecipeRegistryPlugin(
						"capnsbeeaddon.chef_bee", recipes, registry.getJeiHelpers().getStackHelper(),
						catalysts, ChefBeeRecipes::sourceOf, ChefBeeRecipes::withoutGlazing));
			}
			CapnsBeeAddon.LOGGER.info("Registered {} Chef Bee JEI recipes", recipes.size());
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Chef Bee JEI recipes", failure);
		}
	}

	private void registerLumber(IModRegistry registry) {
		try {
			// The bark stack is read once and captured by the lambda below, so every lookup
			// compares against the same instance.
			ItemStack bark = ItemIngredients.IngredientType.BARK.get();
			// Forge's getOres with false returns the current logWood entries without creating the
			// ore name if it is absent.
			List<LumberBeeRecipes.Recipe> recipes = LumberBeeRecipes.read(
					OreDictionary.getOres("logWood", false),
					registry.getIngredientRegistry().getIngredientHelper(VanillaTypes.ITEM),
					bark);
			if (!recipes.isEmpty()) {
				// Lumber catalysts skip the pedestal, matching the field_190927_a passed for the
				// lumber category.
				List<ItemStack> catalysts = registerCatalysts(registry, "capnsbeeaddon.lumber_bee",
						lumberQueen, false);
				registry.addRecipeRegistryPlugin(new BeeEffectRecipeRegistryPlugin(
						"capnsbeeaddon.lumber_bee", recipes, registry.getJeiHelpers().getStackHelper(),
						catalysts, stack -> LumberBeeRecipes.sourceOf(stack, bark)));
			}
			CapnsBeeAddon.LOGGER.info("Registered {} Lumber Bee JEI recipes", recipes.size());
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Lumber Bee JEI recipes", failure);
		}
	}

	private void registerMason(IModRegistry registry) {
		try {
			// The log line hard-codes 5 conversions instead of counting what
			// MasonBeeRecipes.create returned.
			registry.addRecipes(MasonBeeRecipes.create(), "capnsbeeaddon.mason_bee");
			registerCatalysts(registry, "capnsbeeaddon.mason_bee", masonQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered 5 Mason Bee JEI conversions");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Mason Bee JEI conversions", failure);
		}
	}

	private void registerMiners(IModRegistry registry) {
		try {
			// One recipe is added per MinerBeeRecipe.Page value. The list capacity and the logged
			// 3 are fixed numbers, not derived from the enum.
			List<MinerBeeRecipe> recipes = new ArrayList<>(3);
			for (MinerBeeRecipe.Page page : MinerBeeRecipe.Page.values()) {
				recipes.add(new MinerBeeRecipe(page));
			}
			registry.addRecipes(recipes, "capnsbeeaddon.miner_bees");
			// Each of the three queens gets its own registerCatalysts call, so each queen's
			// princess and drone variants are added under the shared miner uid.
			registerCatalysts(registry, "capnsbeeaddon.miner_bees", minerQueen, false);
			registerCatalysts(registry, "capnsbeeaddon.miner_bees", fortunateMinerQueen, false);
			registerCatalysts(registry, "capnsbeeaddon.miner_bees", silkyMinerQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered 3 Miner Bees JEI overview entries");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Miner Bees JEI overview entries", failure);
		}
	}

	/**
	 * Shared by Armorer and Sharpening: the enum constant supplies the uid, reads its recipes from
	 * all JEI item ingredients, and provides the sourceOf and withoutBonus functions for the
	 * plugin. The queen passed in must be the one resolved for the same constant in
	 * registerCategories.
	 */
	private void registerEquipment(IModRegistry registry, EquipmentBeeRecipes effect, ItemStack queen) {
		try {
			List<EquipmentBeeRecipes.Recipe> recipes = effect.read(
					registry.getIngredientRegistry().getAllIngredients(VanillaTypes.ITEM));
			if (!recipes.isEmpty()) {
				// Catalysts are registered only when recipes exist, and the list is handed to the
				// plugin as well as to JEI.
				List<ItemStack> catalysts = registerCatalysts(registry, effect.getUid(), queen);
				registry.addRecipeRegistryPlugin(new BeeEffectRecipeRegistryPlugin(effect.getUid(),
						recipes, registry.getJeiHelpers().getStackHelper(), catalysts, effect::sourceOf,
						effect::withoutBonus));
			}
			CapnsBeeAddon.LOGGER.info("Registered {} {} JEI recipes", recipes.size(), effect.getUid());
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register {} JEI recipes", effect.getUid(), failure);
		}
	}

	private void registerSmelter(IModRegistry registry) {
		try {
			// SmelterBeeRecipes needs JEI's stack helper for its read, and the same helper type is
			// passed to its registry plugin.
			SmelterBeeRecipes recipes = SmelterBeeRecipes.read(registry.getJeiHelpers().getStackHelper());
			if (!recipes.getRecipes().isEmpty()) {
				List<ItemStack> catalysts = registerCatalysts(registry, "capnsbeeaddon.smelter_bee",
						smelterQueen);
				registry.addRecipeRegistryPlugin(new SmelterBeeRecipeRegistryPlugin(recipes,
						registry.getJeiHelpers().getStackHelper(), catalysts));
			}
			CapnsBeeAddon.LOGGER.info("Registered {} Smelter Bee JEI recipes", recipes.getRecipes().size());
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Smelter Bee JEI recipes", failure);
		}
	}

	/**
	 * Returns a stack of the Career Bees flower pedestal, or field_190927_a when func_111206_d
	 * finds no item under that name, so callers only need an emptiness check.
	 */
	private static ItemStack getPedestal() {
		Item item = Item.func_111206_d("careerbees:flower_pedastal");
		return item == null ? ItemStack.field_190927_a : new ItemStack(item);
	}

	private void registerPolice(IModRegistry registry) {
		try {
			// The police page is one fixed recipe built from the gui helper, JEI's item renderer
			// and the Career Bees REPORT ingredient stack.
			registry.addRecipes(Collections.singletonList(new PoliceBeeRecipe(
					registry.getJeiHelpers().getGuiHelper(),
					registry.getIngredientRegistry().getIngredientRenderer(VanillaTypes.ITEM),
					ItemIngredients.IngredientType.REPORT.get())),
					"capnsbeeaddon.police_bee");
			registerCatalysts(registry, "capnsbeeaddon.police_bee", policeQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Police Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Police Bee JEI overview page", failure);
		}
	}

	private void registerTaxcollector(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(new TaxcollectorBeeRecipe(
					registry.getJeiHelpers().getGuiHelper(),
					registry.getIngredientRegistry().getIngredientRenderer(VanillaTypes.ITEM))),
					"capnsbeeaddon.taxcollector_bee");
			registerCatalysts(registry, "capnsbeeaddon.taxcollector_bee", taxcollectorQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Taxcollector Bee JEI information page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Taxcollector Bee JEI information page", failure);
		}
	}

	private void registerThief(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(
					new ThiefBeeRecipe(registry.getJeiHelpers().getGuiHelper())), "capnsbeeaddon.thief_bee");
			registerCatalysts(registry, "capnsbeeaddon.thief_bee", thiefQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Thief Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Thief Bee JEI overview page", failure);
		}
	}

	private void registerAssassin(IModRegistry registry) {
		// Assassin uses a registry plugin instead of addRecipes. The recipe's acceptsInput decides
		// which looked-up stacks lead to this page, and isDroneOrPrincess is used for the output
		// side.
		try {
			AssassinBeeRecipe recipe = AssassinBeeRecipe.read(
					registry.getJeiHelpers().getGuiHelper());
			List<ItemStack> catalysts = registerCatalysts(registry, "capnsbeeaddon.assassin_bee",
					assassinQueen, false);
			registry.addRecipeRegistryPlugin(new BeeOverviewRecipeRegistryPlugin(
					"capnsbeeaddon.assassin_bee", recipe, registry.getJeiHelpers().getStackHelper(),
					catalysts, recipe::acceptsInput, BeeOverviewRecipeRegistryPlugin::isDroneOrPrincess));
			CapnsBeeAddon.LOGGER.info("Registered Assassin Bee JEI information page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Assassin Bee JEI information page", failure);
		}
	}

	private void registerRepair(IModRegistry registry) {
		try {
			RepairBeeRecipe recipe = new RepairBeeRecipe();
			// A repair recipe whose input is func_190926_b is left out entirely, without a warning
			// or a catalyst.
			if (!recipe.getInput().func_190926_b()) {
				registry.addRecipes(Collections.singletonList(recipe), "capnsbeeaddon.repair_bee");
				registerCatalysts(registry, "capnsbeeaddon.repair_bee", repairQueen);
				CapnsBeeAddon.LOGGER.info("Registered Repair Bee JEI overview page");
			}
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Repair Bee JEI overview page", failure);
		}
	}

	private void registerPriest(IModRegistry registry) {
		try {
			PriestBeeRecipe recipe = new PriestBeeRecipe(
					registry.getIngredientRegistry().getIngredientRenderer(VanillaTypes.ITEM));
			// Same rule as repair: the priest page and its catalysts are added only when the
			// recipe's input stack is not empty.
			if (!recipe.getInput().func_190926_b()) {
				registry.addRecipes(Collections.singletonList(recipe), "capnsbeeaddon.priest_bee");
				registerCatalysts(registry, "capnsbeeaddon.priest_bee", priestQueen);
				CapnsBeeAddon.LOGGER.info("Registered Priest Bee JEI overview page");
			}
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Priest Bee JEI overview page", failure);
		}
	}

	private void registerRetraining(IModRegistry registry) {
		try {
			RetrainingBeeRecipe recipe = RetrainingBeeRecipe.read(
					registry.getIngredientRegistry().getIngredientRenderer(VanillaTypes.ITEM));
			// Catalysts from both queens are merged into one list. The false flag keeps the
			// pedestal out of both calls, so it is added once below instead of twice.
			List<ItemStack> catalysts = registerCatalysts(registry, "capnsbeeaddon.retraining_bee",
					graduateQueen, false);
			catalysts.addAll(registerCatalysts(registry, "capnsbeeaddon.retraining_bee",
					phdQueen, false));
			ItemStack pedestal = getPedestal();
			// The pedestal is registered with JEI and also appended to the list, so the plugin's
			// catalyst list matches what JEI shows.
			if (!pedestal.func_190926_b()) {
				registry.addRecipeCatalyst(pedestal, "capnsbeeaddon.retraining_bee");
				catalysts.add(pedestal);
			}
			// Both the input and output predicates are isDroneOrPrincess, so looking up any drone
			// or princess stack in either direction can lead to this page.
			registry.addRecipeRegistryPlugin(new BeeOverviewRecipeRegistryPlugin(
					"capnsbeeaddon.retraining_bee", recipe, registry.getJeiHelpers().getStackHelper(),
					catalysts, BeeOverviewRecipeRegistryPlugin::isDroneOrPrincess,
					BeeOverviewRecipeRegistryPlugin::isDroneOrPrincess));
			CapnsBeeAddon.LOGGER.info("Registered Graduate/PHD Bee retraining JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Graduate/PHD Bee retraining JEI overview page", failure);
		}
	}

	private void registerHusbandry(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(
					new HusbandryBeeRecipe(registry.getJeiHelpers().getGuiHelper())),
					"capnsbeeaddon.husbandry_bee");
			registerCatalysts(registry, "capnsbeeaddon.husbandry_bee", husbandryQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Husbandry Bee JEI information page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Husbandry Bee JEI information page", failure);
		}
	}

	private void registerButcher(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(new ButcherBeeRecipe(
					registry.getJeiHelpers().getGuiHelper(),
					registry.getIngredientRegistry().getIngredientRenderer(VanillaTypes.ITEM))),
					"capnsbeeaddon.butcher_bee");
			registerCatalysts(registry, "capnsbeeaddon.butcher_bee", butcherQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Butcher Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Butcher Bee JEI overview page", failure);
		}
	}

	private void registerMedical(IModRegistry registry, boolean plague) {
		// Doctor and Plague share this method, and the flag selects uid, pages and queen. Example:
		// plague true gives 2 recipes (PLAGUE then CURING) under the plague uid with plagueQueen;
		// false gives 1 DOCTOR recipe.
		String uid = plague ? "capnsbeeaddon.plague_bee" : "capnsbeeaddon.doctor_bee";
		try {
			List<MedicalBeeRecipe> recipes = new ArrayList<>(plague ? 2 : 1);
			recipes.add(new MedicalBeeRecipe(registry.getJeiHelpers().getGuiHelper(),
					plague ? MedicalBeeRecipe.Page.PLAGUE : MedicalBeeRecipe.Page.DOCTOR));
			if (plague) {
				recipes.add(new MedicalBeeRecipe(registry.getJeiHelpers().getGuiHelper(),
						MedicalBeeRecipe.Page.CURING));
			}
			registry.addRecipes(recipes, uid);
			registerCatalysts(registry, uid, plague ? plagueQueen : doctorQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered {} {} JEI overview entries", recipes.size(), uid);
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register {} JEI overview", uid, failure);
		}
	}

	private void registerElectrician(IModRegistry registry) {
		try {
			// One recipe per ElectricianBeeRecipe.Page value. The capacity and the logged 4 are
			// fixed numbers, not read from the enum.
			List<ElectricianBeeRecipe> recipes = new ArrayList<>(4);
			for (ElectricianBeeRecipe.Page page : ElectricianBeeRecipe.Page.values()) {
				recipes.add(new ElectricianBeeRecipe(registry.getJeiHelpers().getGuiHelper(), page));
			}
			registry.addRecipes(recipes, "capnsbeeaddon.electrician_bee");
			registerCatalysts(registry, "capnsbeeaddon.electrician_bee", electricianQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered 4 Electrician Bee JEI entries");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Electrician Bee JEI entries", failure);
		}
	}

	private void registerDevil(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(new DevilBeeRecipe()), "capnsbeeaddon.devil_bee");
			registerCatalysts(registry, "capnsbeeaddon.devil_bee", devilQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Devil Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Devil Bee JEI overview page", failure);
		}
	}

	/**
	 * Adds the prepared quantum recipe and catalysts for both quantum queens. A queen that
	 * resolved to field_190927_a adds nothing, so a single surviving species is enough.
	 */
	private void registerQuantumBee(IModRegistry registry, QuantumBeeRecipe recipe) {
		try {
			registry.addRecipes(Collections.singletonList(recipe), "capnsbeeaddon.quantum_bees");
			registerCatalysts(registry, "capnsbeeaddon.quantum_bees", quantumCharmingQueen, false);
			registerCatalysts(registry, "capnsbeeaddon.quantum_bees", quantumStrangeQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Quantum Bees Teleposition JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Quantum Bees Teleposition JEI overview page", failure);
		}
	}

	private void registerMadScientist(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(new MadScientistBeeRecipe()),
					"capnsbeeaddon.mad_scientist_bee");
			registerCatalysts(registry, "capnsbeeaddon.mad_scientist_bee", madScientistQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Mad Scientist Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Mad Scientist Bee JEI overview page", failure);
		}
	}

	private void registerCollecting(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(new CollectingBeeRecipe()),
					"capnsbeeaddon.collecting_bee");
			registerCatalysts(registry, "capnsbeeaddon.collecting_bee", collectingQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Collecting Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Collecting Bee JEI overview page", failure);
		}
	}

	private void registerEnergy(IModRegistry registry) {
		// Unlike its neighbours this helper has no catch, so an exception here leaves register.
		registry.addRecipes(Collections.singletonList(
				new EnergyBeeRecipe(registry.getJeiHelpers().getGuiHelper())),
				"capnsbeeaddon.energy_bee");
		registerCatalysts(registry, "capnsbeeaddon.energy_bee", energyQueen, false);
		CapnsBeeAddon.LOGGER.info("Registered Energy Bee JEI overview page");
	}

	private void registerBensen(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(new BensenBeeRecipe()),
					"capnsbeeaddon.bensen_bee");
			registerCatalysts(registry, "capnsbeeaddon.bensen_bee", bensenQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Bensen Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Bensen Bee JEI overview page", failure);
		}
	}

	private void registerTemporal(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(new TemporalBeeRecipe()),
					"capnsbeeaddon.temporal_bee");
			registerCatalysts(registry, "capnsbeeaddon.temporal_bee", temporalQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Temporal Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Temporal Bee JEI overview page", failure);
		}
	}

	private void registerDire(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(
					new DireBeeRecipe(registry.getJeiHelpers().getGuiHelper())),
					"capnsbeeaddon.dire_bee");
			registerCatalysts(registry, "capnsbeeaddon.dire_bee", direQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Dire Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Dire Bee JEI overview page", failure);
		}
	}

	private void registerArtistic(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(new ArtisticBeeRecipe()),
					"capnsbeeaddon.artistic_bee");
			registerCatalysts(registry, "capnsbeeaddon.artistic_bee", artisticQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered Artistic Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register Artistic Bee JEI overview page", failure);
		}
	}

	private void registerNCA(IModRegistry registry) {
		try {
			registry.addRecipes(Collections.singletonList(
					new NCABeeRecipe(registry.getJeiHelpers().getGuiHelper())),
					"capnsbeeaddon.nca_bee");
			registerCatalysts(registry, "capnsbeeaddon.nca_bee", ncaQueen, false);
			CapnsBeeAddon.LOGGER.info("Registered N.C.A. Bee JEI overview page");
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register N.C.A. Bee JEI overview page", failure);
		}
	}

	/**
	 * The catalyst is the recipe's own input stack, not a queen, and its uid comes from the
	 * recipe's Kind. The output predicate always returns false, so the plugin leads to this page
	 * only through inputs accepted by acceptsInput.
	 */
	private void registerAttachedBee(IModRegistry registry, AttachedBeeRecipe recipe) {
		try {
			String uid = recipe.getKind().uid;
			List<ItemStack> catalysts = registerCatalysts(registry, uid, recipe.getInput(), false);
			registry.addRecipeRegistryPlugin(new BeeOverviewRecipeRegistryPlugin(uid, recipe,
					registry.getJeiHelpers().getStackHelper(), catalysts, recipe::acceptsInput,
					stack -> false));
			CapnsBeeAddon.LOGGER.info("Registered {} attachment JEI overview page", recipe.getKind());
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register {} attachment JEI overview page",
					recipe.getKind(), failure);
		}
	}

	/**
	 * Wraps the mode's entries from the shared snapshot in one TradingBeeRecipe. The plugin uses
	 * the recipe's acceptsInput and acceptsOutput in both lookup directions, and the mode's uid
	 * must equal the uid of the TradingBeeRecipeCategory added for that mode.
	 */
	private void registerTrading(IModRegistry registry, TradingBeeRecipes.Mode mode, ItemStack queen) {
		try {
			TradingBeeRecipe recipe = new TradingBeeRecipe(mode, tradingRecipes.get(mode));
			List<ItemStack> catalysts = registerCatalysts(registry, mode.uid, queen, false);
			registry.addRecipeRegistryPlugin(new BeeOverviewRecipeRegistryPlugin(mode.uid, recipe,
					registry.getJeiHelpers().getStackHelper(), catalysts, recipe::acceptsInput,
					recipe::acceptsOutput));
			CapnsBeeAddon.LOGGER.info("Registered {} trading bee JEI grid entries for {}",
					tradingRecipes.get(mode).size(), mode.uid);
		} catch (RuntimeException | LinkageError failure) {
			CapnsBeeAddon.LOGGER.warn("Cannot register {} JEI overview", mode.uid, failure);
		}
	}

	/**
	 * Overload that always appends a pedestal when getPedestal finds one. It is used by pages
	 * whose category was given a pedestal.
	 */
	private static List<ItemStack> registerCatalysts(IModRegistry registry, String uid, ItemStack bee) {
		return registerCatalysts(registry, uid, bee, true);
	}

	/**
	 * Builds and registers the catalyst list for a page: the given bee stack, its other life
	 * stages of the same primary species, then optionally the pedestal. Every stack in the
	 * returned list is already registered with JEI under uid, and callers reuse the list for
	 * registry plugins. An empty bee and no pedestal yield an empty list, and nothing is
	 * registered.
	 */
	private static List<ItemStack> registerCatalysts(IModRegistry registry, String uid, ItemStack bee,
			boolean needsPedestal) {
		// Room for four: the bee, its two other stages and the pedestal.
		List<ItemStack> catalysts = new ArrayList<>(4);
		if (!bee.func_190926_b()) {
			catalysts.add(bee);
			// A failure while expanding is logged and swallowed, and the bee stack added above
			// stays in the list.
			try {
				IBee source = BeeManager.beeRoot.getMember(bee);
				if (source != null) {
					// Example: for a queen stack originalType is QUEEN, so the loop adds the
					// PRINCESS and DRONE stacks of the genome's primary species, and the list ends
					// as queen, princess, drone.
					EnumBeeType originalType = BeeManager.beeRoot.getType(bee);
					for (EnumBeeType type : new EnumBeeType[] {
							EnumBeeType.QUEEN, EnumBeeType.PRINCESS, EnumBeeType.DRONE }) {
						// Skipping the stack's own type keeps the original stack from appearing
						// twice.
						if (type != originalType) {
							ItemStack catalyst = BeeManager.beeRoot.getMemberStack(
									source.getGenome().getPrimary(), type);
							// Only non-empty stacks are kept, so a stage Forestry cannot build is
							// dropped.
							if (!catalyst.func_190926_b()) {
								catalysts.add(catalyst);
							}
						}
					}
				}
			} catch (RuntimeException | LinkageError failure) {
				CapnsBeeAddon.LOGGER.warn("Cannot expand bee JEI catalysts for {}", uid, failure);
			}
		}
		// The pedestal is appended after all bee stacks, so it always comes last in the list.
		ItemStack pedestal = needsPedestal ? getPedestal() : ItemStack.field_190927_a;
		if (!pedestal.func_190926_b()) {
			catalysts.add(pedestal);
		}
		// Registration happens only after the list is complete, so JEI and the returned list hold
		// the same stacks in the same order.
		for (ItemStack catalyst : catalysts) {
			registry.addRecipeCatalyst(catalyst, uid);
		}
		return catalysts;
	}
}
