/*
 * Turns a list of villager trade generators into two JEI-style catalogues of offers, one grouped
 * by the items a business bee accepts and one grouped by the goods a junk seller bee sells. read
 * walks the generators once and collects raw Offer objects. Known generator classes are read field
 * by field, and any other generator is run repeatedly with a seeded Random and its results are
 * merged. entries then filters and normalises those offers for one Mode, groups them under
 * StackKey-equal stacks, and sorts the groups. The sorted groups go into a Snapshot that serves
 * both modes from one pass.
 */
package com.brimemex.capnsbeeaddon.compat.jei.TradingBee;

import com.brimemex.capnsbeeaddon.CapnsBeeAddon;
import com.brimemex.capnsbeeaddon.compat.careerbees.TradingBeeTradeExclusions;
import com.rwtema.careerbees.effects.EffectBuisness;

import forestry.api.apiculture.EnumBeeType;
import forestry.apiculture.items.ItemBeeGE;
import forestry.core.utils.VillagerTradeLists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Model of CareerBees' Trading/Junk Bee trades.
 *
 * The standard trade generators expose their buying and selling
 * price ranges directly. Any other ITradeList is handled deterministically
 * by sampling its generated MerchantRecipeList with a fixed random seed.
 */
public final class TradingBeeRecipes {
	/**
	 * Number of times an unknown generator is run. Every run shares one Random, so each run can
	 * produce different counts and items.
	 */
	private static final int SAMPLES = 150;

	private TradingBeeRecipes() {
	}

	/**
	 * The two bee modes. Each mode chooses its EffectBuisness instance, and that instance decides
	 * which items count as valid to buy or sell.
	 */
	public enum Mode {
		BUSINESS("business_bee", "business"),
		JUNK_SELLER("junk_seller_bee", "junk_seller");

		public final String uid;
		public final String translation;

		/**
		 * uid and translation are stored with their prefixes already added, so callers use them as
		 * they are.
		 */
		Mode(final String uid, final String translation) {
			this.uid = "capnsbeeaddon." + uid;
			this.translation = "jei.capnsbeeaddon." + translation;
		}

		public boolean isBusiness() {
			return this == BUSINESS;
		}

		public EffectBuisness effect() {
			return isBusiness() ? EffectBuisness.INSTANCE : EffectBuisness.JUNK;
		}
	}

	/**
	 * Both modes take their generators from the business effect's list. The junk mode differs only
	 * in how entries filters and groups them.
	 */
	public static Snapshot read() {
		return read(EffectBuisness.INSTANCE.getTrades());
	}

	/**
	 * Collects offers from every generator, then builds both mode lists from the same offers, so
	 * each generator is read or sampled only once per call.
	 */
	public static Snapshot read(final Collection<EntityVillager.ITradeList> generators) {
		final List<Offer> offers = new ArrayList<Offer>();
		final Set<EntityVillager.ITradeList> seen =
				Collections.newSetFromMap(new IdentityHashMap<EntityVillager.ITradeList, Boolean>());

		for (final EntityVillager.ITradeList generator : generators) {
			// Identity-based dedupe means a generator instance that appears twice is read once.
			// Generators that are equal but not the same instance are still read separately.
			if (generator == null || !seen.add(generator) || TradingBeeTradeExclusions.isExcluded(generator)
					|| generator.getClass() == EntityVillager.ListEnchantedBookForEmeralds.class) {
				continue;
			}
			// A generator that throws is logged and skipped. Offers already added to the list by
			// sample's finally block are kept.
			try {
				if (!readStandard(generator, offers)) {
					sample(generator, offers);
				}
			} catch (final RuntimeException | LinkageError e) {
				CapnsBeeAddon.LOGGER.warn("Cannot display villager trade generator {}: {}",
						generator.getClass().getName(), e.toString());
			}
		}
		return new Snapshot(entries(offers, Mode.BUSINESS), entries(offers, Mode.JUNK_SELLER));
	}

	/**
	 * Reads the price ranges of known vanilla and Forestry generator classes.
	 * Returns false for any other generator.
	 */
	private static boolean readStandard(final EntityVillager.ITradeList generator, final List<Offer> offers) {
		final Class<?> type = generator.getClass();
		if (type == EntityVillager.EmeraldForItems.class) {
			final EntityVillager.EmeraldForItems trade = (EntityVillager.EmeraldForItems) generator;
			offers.add(new Offer(new ItemStack(trade.field_179405_a), Range.of(trade.field_179404_b), ItemStack.field_190927_a, Range.ONE,
					new ItemStack(Items.field_151166_bC), Range.ONE, false, false));
		} else if (type == EntityVillager.ListItemForEmeralds.class) {
			final EntityVillager.ListItemForEmeralds trade = (EntityVillager.ListItemForEmeralds) generator;
			final Range price = Range.of(trade.field_179402_b);
			final ItemStack goods = new ItemStack(trade.field_179403_a.func_77973_b(), 1, trade.field_179403_a.func_77960_j());
			// A negative price range means the player gets several goods for one field_151166_bC
			// item. For -4..-2 this yields goods 2-4, and for -2..3 it yields goods 1-2 here plus
			// a second offer of 1-3 items from the branch below.
			if (price.min < 0) {
				offers.add(new Offer(new ItemStack(Items.field_151166_bC), Range.ONE, ItemStack.field_190927_a, Range.ONE,
						goods, new Range(-Math.min(-1, price.max), -price.min), false, false));
			}
			// The positive part of the range becomes the price in field_151166_bC items, with the
			// lower bound raised to 1. A range from -3 to 0 adds no offer here.
			if (price.max > 0) {
				offers.add(new Offer(new ItemStack(Items.field_151166_bC), new Range(Math.max(1, price.min), price.max),
						ItemStack.field_190927_a, Range.ONE, goods, Range.ONE, false, false));
			}
		} else if (type == EntityVillager.ListEnchantedItemForEmeralds.class) {
			final EntityVillager.ListEnchantedItemForEmeralds trade = (EntityVillager.ListEnchantedItemForEmeralds) generator;
			// Enchanted-book sales are skipped.
			if (trade.field_179407_a.func_77973_b() == Items.field_151122_aG) {
				// Returning true stops this generator from falling through to sample, so it adds
				// no offers at all.
				return true;
			}
			offers.add(new Offer(new ItemStack(Items.field_151166_bC), Range.of(trade.field_179406_b), ItemStack.field_190927_a, Range.ONE,
					new ItemStack(trade.field_179407_a.func_77973_b(), 1, trade.field_179407_a.func_77960_j()), Range.ONE, true, false));
		} else if (type == EntityVillager.ItemAndEmeraldToItem.class) {
			final EntityVillager.ItemAndEmeraldToItem trade = (EntityVillager.ItemAndEmeraldToItem) generator;
			offers.add(new Offer(new ItemStack(trade.field_179411_a.func_77973_b(), 1, trade.field_179411_a.func_77960_j()),
					Range.of(trade.field_179409_b), new ItemStack(Items.field_151166_bC), Range.ONE,
					new ItemStack(trade.field_179410_c.func_77973_b(), 1, trade.field_179410_c.func_77960_j()),
					Range.of(trade.field_179408_d), false, false));
		} else if (type == VillagerTradeLists.GiveEmeraldForItems.class) {
			final VillagerTradeLists.GiveEmeraldForItems trade =
					(VillagerTradeLists.GiveEmeraldForItems) generator;
			offers.add(new Offer(trade.buyingItem, Range.of(trade.price), ItemStack.field_190927_a, Range.ONE,
					new ItemStack(Items.field_151166_bC), Range.ONE, false, false));
		} else if (type == VillagerTradeLists.GiveItemForEmeralds.class) {
			final VillagerTradeLists.GiveItemForEmeralds trade =
					(VillagerTradeLists.GiveItemForEmeralds) generator;
			offers.add(new Offer(new ItemStack(Items.field_151166_bC), Range.of(trade.emeraldPriceInfo),
					ItemStack.field_190927_a, Range.ONE, trade.itemToSell, Range.of(trade.sellInfo), false, false));
		} else if (type == VillagerTradeLists.GiveItemForItemAndEmerald.class) {
			final VillagerTradeLists.GiveItemForItemAndEmerald trade =
					(VillagerTradeLists.GiveItemForItemAndEmerald) generator;
			offers.add(new Offer(trade.buyingItemStack, Range.of(trade.buyingPriceInfo),
					new ItemStack(Items.field_151166_bC), Range.of(trade.emeraldPriceInfo),
					trade.sellingItemstack, Range.of(trade.sellingPriceInfo), false, false));
		} else if (type == VillagerTradeLists.GiveItemForTwoItems.class) {
			final VillagerTradeLists.GiveItemForTwoItems trade =
					(VillagerTradeLists.GiveItemForTwoItems) generator;
			offers.add(new Offer(trade.buyingItemStack, Range.of(trade.buyingPriceInfo),
					trade.buyingItemStackTwo, Range.of(trade.buyingPriceItemTwoInfo),
					trade.sellingItemstack, Range.of(trade.sellingPriceInfo), false, false));
		} else {
			return false;
		}
		return true;
	}

	private static void sample(final EntityVillager.ITradeList generator, final List<Offer> offers) {
		final List<Offer> sampled = new ArrayList<Offer>();
		// A fixed seed makes the sampled ranges the same on every call and every run.
		final Random random = new Random(-896066578L);
		final IMerchant merchant = new PreviewMerchant();
		try {
			for (int i = 0; i < SAMPLES; i++) {
				// Each run gets a fresh list, so recipes from earlier runs are not seen twice.
				final MerchantRecipeList generated = new MerchantRecipeList();
				generator.func_190888_a(merchant, generated, random);
				for (final MerchantRecipe recipe : generated) {
					// Recipes that are null, or for which func_82784_g is true, are left out, and
					// so are recipes whose output is empty.
					if (recipe == null || recipe.func_82784_g()) {
						continue;
					}
					final ItemStack output = recipe.func_77397_d();
					if (output.func_190926_b()) {
						continue;
					}
					final boolean enchanted = output.func_77948_v();
					// The counts come from the actual stack sizes in this one recipe. Merging
					// below widens them into ranges. The output keeps its tag unless that tag
					// holds only enchantments, and the enchanted flag remembers whether it had
					// any.
					final Offer offer = new Offer(recipe.func_77394_a(), Range.count(recipe.func_77394_a()),
							recipe.func_77396_b(), Range.count(recipe.func_77396_b()),
							withoutEnchantments(output), Range.count(output), enchanted, true);
					// Offers with the same three items and enchanted flag fold into one. For
					// example, output counts of 2 and then 5 become 2-5.
					Offer matching = null;
					for (final Offer previous : sampled) {
						if (previous.sameItems(offer)) {
							matching = previous;
							break;
						}
					}
					if (matching == null) {
						sampled.add(offer);
					} else {
						matching.merge(offer);
					}
				}
			}
		} finally {
			// Runs even when a generator throws partway, so whatever was sampled before the
			// failure is still published.
			offers.addAll(sampled);
		}
	}

	/**
	 * Builds one mode's list. Business entries are keyed by each input stack, and junk entries are
	 * keyed by the output with an enchantment-only tag removed and damage reset to 0.
	 */
	private static List<Entry> entries(final List<Offer> offers, final Mode mode) {
		final Map<StackKey, Entry> grouped = new LinkedHashMap<StackKey, Entry>();
		for (final Offer raw : offers) {
			// Checked on the raw offer. Offers whose first-count range lies wholly below 1 are
			// dropped before normalisation could add the second count to them.
			if (raw.firstCount.max < 1) {
				continue;
			}
			final Offer offer = raw.normalized();
			// Drops offers with an empty first input or output, an unusable count, or items the
			// mode's effect rejects. In junk mode it also drops damageable outputs whose maximum
			// damage is 1.
			if (offer.first.func_190926_b() || offer.output.func_190926_b() || offer.firstCount.min < 1
					|| offer.outputCount.min < 1
					|| (!offer.second.func_190926_b() && offer.secondCount.min < 1)
					|| !mode.effect().isValidItemToSell(offer.output)
					|| !mode.effect().isValidItemToBuy(offer.first, offer.second.func_190926_b() ? null : offer.second)
					|| (!mode.isBusiness() && offer.output.func_77984_f() && offer.output.func_77958_k() == 1)) {
				continue;
			}
			if (mode.isBusiness()) {
				// Business entries skip untagged princess bees and untagged func_77942_o-less
				// Items.field_151164_bB stacks used as inputs.
				if (isBlankPrincess(offer.first) || isBlankPrincess(offer.second)
						|| isBlankWrittenBook(offer.first) || isBlankWrittenBook(offer.second)) {
					continue;
				}
				addEntry(grouped, offer.first, offer);
				// An offer that needs two different inputs is listed under both, so either item
				// can look it up.
				if (!offer.second.func_190926_b()) {
					addEntry(grouped, offer.second, offer);
				}
			} else {
				// Junk goods are keyed with damage 0, so a damaged copy and an undamaged copy
				// share one entry. matches relies on this when it copies the entry's damage.
				final ItemStack goods = withoutEnchantments(offer.output);
				if (goods.func_77984_f()) {
					goods.func_77964_b(0);
				}
				addEntry(grouped, goods, offer);
			}
		}
		final List<Entry> result = new ArrayList<Entry>(grouped.values());
		for (final Entry entry : result) {
			// The variability flag depends on the mode, so it is worked out here, once per entry,
			// after all offers are grouped.
			entry.cacheAmountVariability(mode);
		}
		// Sorts by registry name, then metadata, then the tag's string form. The order is then the
		// same whatever order the generators came in.
		result.sort(Comparator
				.comparing((final Entry entry) -> String.valueOf(entry.stack.func_77973_b().getRegistryName()))
				.thenComparingInt(entry -> entry.stack.func_77960_j())
				.thenComparing(entry -> String.valueOf(entry.stack.func_77978_p())));
		return Collections.unmodifiableList(result);
	}

	/**
	 * Adds the offer to the entry for this stack, creating the entry if needed. An offer that
	 * sameOffer finds equal to one already present is ignored, so each entry holds each offer
	 * once.
	 */
	private static void addEntry(final Map<StackKey, Entry> grouped, final ItemStack stack, final Offer offer) {
		final Entry entry = grouped.computeIfAbsent(new StackKey(stack), key -> new Entry(stack));
		for (final Offer existing : entry.offers) {
			if (existing.sameOffer(offer)) {
				return;
			}
		}
		entry.offers.add(offer);
	}

	/**
	 * True only when the tag has exactly one key, "ench", and that key holds an NBT list (type 9).
	 */
	private static boolean onlyEnchantments(final ItemStack stack) {
		final NBTTagCompound tag = stack.func_77978_p();
		return tag != null && tag.func_150296_c().size() == 1 && tag.func_150297_b("ench", 9);
	}

	/** Copies the stack, dropping its tag when the tag holds nothing but enchantments. */
	private static ItemStack withoutEnchantments(final ItemStack original) {
		final ItemStack stack = original.func_77946_l();
		if (onlyEnchantments(stack)) {
			stack.func_77982_d(null);
		}
		return stack;
	}

	/**
	 * Returns a copy with count 1, unless the stack is empty. Offers and keys store unit stacks,
	 * and the counts are held in Range fields.
	 */
	private static ItemStack unit(final ItemStack stack) {
		final ItemStack result = stack.func_77946_l();
		if (!result.func_190926_b()) {
			result.func_190920_e(1);
		}
		return result;
	}

	/**
	 * Only princesses with no tag at all match. Princesses that carry a tag pass through.
	 */
	private static boolean isBlankPrincess(final ItemStack stack) {
		return !stack.func_77942_o() && stack.func_77973_b() instanceof ItemBeeGE
				&& ((ItemBeeGE) stack.func_77973_b()).getType() == EnumBeeType.PRINCESS;
	}

	private static boolean isBlankWrittenBook(final ItemStack stack) {
		return !stack.func_77942_o() && stack.func_77973_b() == Items.field_151164_bB;
	}

	/**
	 * Holds the two immutable, sorted lists produced by one read call.
	 */
	public static final class Snapshot {
		private final List<Entry> business;
		private final List<Entry> junk;

		private Snapshot(final List<Entry> business, final List<Entry> junk) {
			this.business = business;
			this.junk = junk;
		}

		public List<Entry> get(final Mode mode) {
			return mode.isBusiness() ? business : junk;
		}
	}

	/**
	 * One displayed item together with every offer that lists it. stack is always a unit copy.
	 */
	public static final class Entry {
		private final ItemStack stack;
		private final List<Offer> offers = new ArrayList<Offer>();
		/**
		 * Stays false unless cacheAmountVariability finds sampled or differing amounts. entries
		 * calls that method for every entry it returns.
		 */
		private boolean amountsMayVary;

		private Entry(final ItemStack stack) {
			this.stack = unit(stack);
		}

		/**
		 * Junk mode passes the copy through the effect's getStack with a Random seeded to 0, so
		 * the display comes out the same each time. The count is then set to the typical amount.
		 */
		public ItemStack getStack(final Mode mode) {
			final ItemStack display = mode.isBusiness() ? stack.func_77946_l() : mode.effect().getStack(new Random(0L), stack.func_77946_l());
			display.func_190920_e(getTypicalAmount(mode));
			return display;
		}

		/**
		 * Averages the midpoints of each offer's amount range, rounds, and keeps the result at 1
		 * or more. For ranges 1-3 and 4-4 the midpoints are 2 and 4, which gives 3. With no offers
		 * the result is 1.
		 */
		public int getTypicalAmount(final Mode mode) {
			double total = 0.0D;
			for (final Offer offer : offers) {
				final Range amount = amountOf(offer, mode);
				total += (amount.min + (double) amount.max) / 2.0D;
			}
			return offers.isEmpty() ? 1 : (int) Math.max(1L, Math.round(total / offers.size()));
		}

		public boolean amountsMayVary() {
			return amountsMayVary;
		}

		/**
		 * Marks variation when any offer was sampled, any range is wider than one value, or the
		 * fixed amounts differ. For example, 2 and 2 leave it false, while 2 and 3 set it true.
		 */
		private void cacheAmountVariability(final Mode mode) {
			int fixedAmount = -1;
			for (final Offer offer : offers) {
				final Range amount = amountOf(offer, mode);
				if (offer.sampled || amount.min != amount.max || fixedAmount >= 0 && fixedAmount != amount.min) {
					amountsMayVary = true;
					return;
				}
				fixedAmount = amount.min;
			}
		}

		/**
		 * Business entries may be keyed by either input, so this picks the count range of
		 * whichever input stacks with the entry's stack. Junk entries use the payout range.
		 */
		private Range amountOf(final Offer offer, final Mode mode) {
			return !mode.isBusiness() ? offer.payout()
					: ItemHandlerHelper.canItemStacksStack(stack, offer.first) ? offer.firstCount : offer.secondCount;
		}

		public List<Offer> getOffers() {
			return Collections.unmodifiableList(offers);
		}

		/**
		 * Business mode needs a stack that fully stacks with this one. Junk mode ignores an
		 * enchantment-only tag and any damage, but the candidate must still be valid for the
		 * effect to sell.
		 */
		public boolean matches(final ItemStack candidate, final Mode mode) {
			if (candidate.func_190926_b() || candidate.func_77973_b() != stack.func_77973_b()) {
				return false;
			}
			if (mode.isBusiness()) {
				return ItemHandlerHelper.canItemStacksStack(stack, candidate);
			}
			if (!mode.effect().isValidItemToSell(candidate)) {
				return false;
			}
			// Compare ignoring enchantments and, for damageable items, damage.
			final ItemStack normalized = withoutEnchantments(candidate);
			if (stack.func_77984_f()) {
				normalized.func_77964_b(stack.func_77952_i());
			}
			return ItemHandlerHelper.canItemStacksStack(stack, normalized);
		}
	}

	/**
	 * One trade with up to two inputs and an output, each a unit stack with its count range.
	 * sampled marks offers that came from sample rather than from fields read directly.
	 */
	public static final class Offer {
		public final ItemStack first;
		public final ItemStack second;
		public final ItemStack output;
		/**
		 * These ranges are not final because merge widens them in place while sampling.
		 */
		public Range firstCount;
		public Range secondCount;
		public Range outputCount;
		public final boolean enchanted;
		public final boolean sampled;

		private Offer(final ItemStack first, final Range firstCount, final ItemStack second, final Range secondCount,
				final ItemStack output, final Range outputCount, final boolean enchanted, final boolean sampled) {
			this.first = unit(first);
			this.second = unit(second);
			this.output = unit(output);
			// positive raises a lower bound below 1 up to 1 when the upper bound reaches 1, so 0-3
			// becomes 1-3.
			this.firstCount = firstCount.positive();
			this.secondCount = secondCount.positive();
			this.outputCount = outputCount.positive();
			this.enchanted = enchanted;
			this.sampled = sampled;
		}

		/**
		 * When both inputs stack together, they merge into one input with the counts added. For
		 * example, 3-4 plus 2-2 of the same item becomes 5-6, and the second slot becomes
		 * field_190927_a.
		 */
		private Offer normalized() {
			if (!second.func_190926_b() && ItemHandlerHelper.canItemStacksStack(first, second)) {
				return new Offer(first, new Range(firstCount.min + secondCount.min, firstCount.max + secondCount.max),
						ItemStack.field_190927_a, Range.ONE, output, outputCount, enchanted, sampled);
			}
			return this;
		}

		/**
		 * Compares the three stacks by StackKey, along with the enchanted flag. Counts are not
		 * compared.
		 */
		private boolean sameItems(final Offer other) {
			return new StackKey(first).equals(new StackKey(other.first))
					&& new StackKey(second).equals(new StackKey(other.second))
					&& new StackKey(output).equals(new StackKey(other.output))
					&& enchanted == other.enchanted;
		}

		/**
		 * Needs the same items and flag, identical ranges for all three counts, and the same
		 * sampled origin.
		 */
		private boolean sameOffer(final Offer other) {
			return sameItems(other) && firstCount.min == other.firstCount.min
					&& firstCount.max == other.firstCount.max && secondCount.min == other.secondCount.min
					&& secondCount.max == other.secondCount.max && outputCount.min == other.outputCount.min
					&& outputCount.max == other.outputCount.max && sampled == other.sampled;
		}

		private void merge(final Offer other) {
			firstCount = firstCount.union(other.firstCount);
			secondCount = secondCount.union(other.secondCount);
			outputCount = outputCount.union(other.outputCount);
		}

		/**
		 * Halves the lower output bound, rounding down the part removed, and lowers the upper
		 * bound by one when it is above 1. So 4-6 becomes 2-5, 3 becomes 2-2, and 1 stays 1.
		 */
		public Range payout() {
			return new Range(outputCount.min - outputCount.min / 2, outputCount.max - (outputCount.max > 1 ? 1 : 0));
		}
	}

	/**
	 * An inclusive count range. Instances are never changed once made, and ONE is shared.
	 */
	public static final class Range {
		private static final Range ONE = new Range(1, 1);
		public final int min;
		public final int max;

		private Range(final int min, final int max) {
			this.min = min;
			this.max = max;
		}

		/**
		 * A null price reads as exactly 1. The upper bound is kept at least as large as the lower
		 * bound, so a reversed price never gives max below min.
		 */
		private static Range of(@Nullable final EntityVillager.PriceInfo price) {
			return price == null ? ONE
					: new Range(price.func_76341_a(), Math.max(price.func_76341_a(), price.func_76340_b()));
		}

		private static Range count(final ItemStack stack) {
			return new Range(stack.func_190916_E(), stack.func_190916_E());
		}

		private Range positive() {
			// Ranges that lie wholly below 1 are kept as they are, so that callers can detect and
			// drop them.
			return min < 1 && max >= 1 ? new Range(1, max) : this;
		}

		/**
		 * The smallest range covering both ranges.
		 */
		private Range union(final Range other) {
			return new Range(Math.min(min, other.min), Math.max(max, other.max));
		}

		@Override
		public String toString() {
			// Prints "3" for a single value or "2-5" for a span.
			return min == max ? String.valueOf(min) : min + "-" + max;
		}
	}

	/**
	 * Map key that treats stacks as equal when canItemStacksStack accepts their unit copies. All
	 * empty stacks are equal to each other.
	 */
	private static final class StackKey {
		private final ItemStack stack;

		private StackKey(final ItemStack stack) {
			this.stack = unit(stack);
		}

		@Override
		public boolean equals(final Object other) {
			if (!(other instanceof StackKey)) {
				return false;
			}
			final ItemStack candidate = ((StackKey) other).stack;
			return stack.func_190926_b() ? candidate.func_190926_b()
					: !candidate.func_190926_b() && ItemHandlerHelper.canItemStacksStack(stack, candidate);
		}

		@Override
		public int hashCode() {
			// Hashes only the item identity and metadata, and stacks that can stack always share
			// both. Stacks that differ only in their tags therefore fall into the same bucket,
			// where equals tells them apart.
			return stack.func_190926_b() ? 0 : 31 * System.identityHashCode(stack.func_77973_b()) + stack.func_77960_j();
		}
	}

	/**
	 * Minimal merchant passed to generators during sampling. It reports no customer, no recipe
	 * list and no world, and gives the origin as its position.
	 */
	private static final class PreviewMerchant implements IMerchant {
		@Nullable
		@Override
		public EntityPlayer func_70931_l_() {
			return null;
		}

		@Override
		public void func_70932_a_(@Nullable final EntityPlayer player) {
		}

		@Nullable
		@Override
		public MerchantRecipeList func_70934_b(final EntityPlayer player) {
			return null;
		}

		@Override
		public void func_70930_a(@Nullable final MerchantRecipeList recipes) {
		}

		@Override
		public void func_70933_a(final MerchantRecipe recipe) {
		}

		@Override
		public void func_110297_a_(final ItemStack stack) {
		}

		@Override
		public ITextComponent func_145748_c_() {
			return new TextComponentString("Bee trade preview");
		}

		@Nullable
		@Override
		public World func_190670_t_() {
			return null;
		}

		@Override
		public BlockPos func_190671_u_() {
			return BlockPos.field_177992_a;
		}
	}
}
