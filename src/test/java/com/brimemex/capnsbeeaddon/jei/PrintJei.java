/*
 * Runs in its own JVM and prints what JEI shows as plain text, so a test can read the output. It
 * raises the capnsbeeaddon logger to INFO and starts the game. With the "trades" argument it also
 * registers a token item and adds two Forestry villager trades for each of 40 metas. It then loads
 * JEI, prints the category uids, and for each trading category prints the first page, clicks twice
 * forward and once back, and prints after each click. TradingAndAttachedPagesTest matches these
 * lines character for character, so their format must stay as it is.
 */
package com.brimemex.capnsbeeaddon.jei;

import forestry.core.utils.VillagerTradeLists;

import net.minecraft.entity.passive.EntityVillager.PriceInfo;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

import standin.ForestryContent;
import standin.Game;
import standin.jei.JeiRuntime;
import standin.jei.RecipePage;

/**
 * Child-JVM entry: starts the game with the add-on's log shown, loads JEI and prints the pages. With
 * the argument "trades", Forestry's villagers also trade 40 kinds of another mod's tokens, and the
 * two trading grids are printed as they page with their buttons.
 */
public final class PrintJei {
    private PrintJei() {
    }

    public static void main(String[] args) {
        // Raised before Game.start so that messages logged while the game starts are already
        // shown.
        Configurator.setLevel("capnsbeeaddon", Level.INFO);
        Game.start();
        boolean trades = args.length > 0 && "trades".equals(args[0]);
        if (trades) {
            // Registered before JeiRuntime.load, so the trading pages built at load time include
            // the token trades.
            Item token = new Item().func_77627_a(true).func_77655_b("testmod.token").setRegistryName("testmod", "token");
            ForgeRegistries.ITEMS.register(token);
            // Each of the 40 metas adds one buy and one sell trade, enough to push both grids onto
            // a second page.
            for (int meta = 0; meta < 40; meta++) {
                ItemStack goods = new ItemStack(token, 1, meta);
                ForestryContent.VILLAGER_TRADES.add(new VillagerTradeLists.GiveEmeraldForItems(goods, new PriceInfo(2, 4)));
                ForestryContent.VILLAGER_TRADES.add(
                        new VillagerTradeLists.GiveItemForEmeralds(new PriceInfo(1, 2), goods, new PriceInfo(1, 3)));
            }
        }
        // Loaded only after the extra trades are in place, so its pages see them.
        JeiRuntime jei = JeiRuntime.load();
        System.out.println("pages=" + jei.categoryUids());
        if (trades) {
            for (String uid : new String[] {"capnsbeeaddon.business_bee", "capnsbeeaddon.junk_seller_bee"}) {
                RecipePage page = jei.show(uid).get(0);
                print(uid, page);
                // (150,162) lands on the ">" drawn at 151,162. The test expects both forward
                // clicks to report true and both to leave page 2 showing, so a click on the last
                // page keeps that page.
                System.out.println("click > " + page.click(150, 162, 0));
                print(uid, page);
                System.out.println("click > " + page.click(150, 162, 0));
                print(uid, page);
                // (5,162) hits the "<" drawn at 6,162 and returns to page 1; its result is not
                // printed.
                page.click(5, 162, 0);
                print(uid, page);
            }
        }
    }

    /** The footer texts and the stack in the grid's first cell. */
    private static void print(String uid, RecipePage page) {
        // Stays null when no slot sits at (0,68), and then prints as first=null.
        String first = null;
        for (RecipePage.Slot slot : page.slots().values()) {
            if (slot.x == 0 && slot.y == 68) {
                first = slot.getAllIngredients().get(0).func_82833_r();
            }
        }
        // The first text is skipped; the rest are the page label and the two buttons with
        // positions and colours, exactly as the test compares them.
        System.out.println(uid + " " + page.texts.subList(1, page.texts.size()) + " first=" + first);
    }
}
