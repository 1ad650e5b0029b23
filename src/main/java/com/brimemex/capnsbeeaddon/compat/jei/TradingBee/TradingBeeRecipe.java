/*
 * Builds a paged JEI card for one trading bee's pool: slot 0 holds the emerald
 * (Items.field_151166_bC) and slot i + 1 holds entry i. In business mode the goods are inputs and
 * the emerald is the output; in other modes it is the reverse, and the input, accept, ingredient
 * and focus checks all follow that split. setRecipe must run before handleClick: it stores the
 * slot group, picks the page, and places the current page's slots on the grid and every other
 * entry's slot off screen. handleClick then re-initialises only the slots of the leaving and
 * arriving pages.
 */
package com.brimemex.capnsbeeaddon.compat.jei.TradingBee;

import com.brimemex.capnsbeeaddon.compat.jei.TradingBee.TradingBeeRecipes.Entry;
import com.brimemex.capnsbeeaddon.compat.jei.TradingBee.TradingBeeRecipes.Mode;
import com.brimemex.capnsbeeaddon.compat.jei.common.BeeEffectRecipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredientRenderer;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IFocus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * A trading bee's whole pool, shown a page at a time.
 */
public final class TradingBeeRecipe implements BeeEffectRecipe {

    /** Off the screen, where the hidden slots sit out of the way. */
    private static final int HIDDEN_POSITION = -10000;

    private static final int BUTTON_WIDTH = 18;

    /** Extra Utilities 2's fake copy item. */
    private static final ResourceLocation FAKE_COPY = new ResourceLocation("extrautils2", "fakecopy");

    /** Paints nothing at all, for the stacks that only hold a cell's place. */
    private static final IIngredientRenderer<ItemStack> HIDDEN_RENDERER = (minecraft, x, y, stack) -> {};

    private final Mode mode;
    /**
     * An entry's index fixes both its slot number (index + 1) and its page.
     */
    private final List<Entry> entries;
    private final TradingBeeRecipeLayout layout;

    /**
     * Null until setRecipe runs, and handleClick returns false while it is null.
     */
    private IGuiItemStackGroup items;
    /**
     * Zero-based. setRecipe changes it only for a matching focus, so otherwise the page last shown
     * is kept.
     */
    private int page;

    public TradingBeeRecipe(Mode mode, List<Entry> entries)
    {
        this.mode = mode;
        this.entries = Collections.unmodifiableList(new ArrayList<Entry>(entries));
        this.layout = new TradingBeeRecipeLayout(entries.size());
    }

    // -- Inputs and outputs -----------------------------------------------------------------------

    @Override
    public ItemStack getInput()
    {
        return this.mode.isBusiness() ? ItemStack.field_190927_a : new ItemStack(Items.field_151166_bC);
    }

    @Override
    public boolean acceptsInput(ItemStack input)
    {
        // Business mode accepts any stack that matches an entry. Other modes accept only a stack
        // that isEmerald approves.
        return this.mode.isBusiness() ? this.findEntry(input) >= 0 : isEmerald(input);
    }

    public boolean acceptsOutput(ItemStack output)
    {
        if (this.mode.isBusiness())
        {
            // In business mode only func_77973_b results are compared, and func_190926_b stacks
            // are refused.
            return !output.func_190926_b() && output.func_77973_b() == Items.field_151166_bC;
        }
        else
        {
            return this.findEntry(output) >= 0;
        }
    }

    private static boolean isEmerald(ItemStack stack)
    {
        // Forge's canItemStacksStack compares the stack with a fresh one-count emerald, so stack
        // data beyond the item type also has to agree.
        return !stack.func_190926_b() && ItemHandlerHelper.canItemStacksStack(new ItemStack(Items.field_151166_bC), stack);
    }

    private int findEntry(ItemStack stack)
    {
        // A linear scan: when several entries match, the lowest index wins, and −1 means none
        // matched.
        for (int i = 0; i < this.entries.size(); ++i)
        {
            if (this.entries.get(i).matches(stack, this.mode))
            {
                return i;
            }
        }

        return -1;
    }

    // -- Ingredients ------------------------------------------------------------------------------

    public void getIngredients(IIngredients ingredients)
    {
        List<ItemStack> goods = new ArrayList<ItemStack>();

        for (Entry entry : this.entries)
        {
            goods.add(entry.getStack(this.mode));
        }

        // The goods keep the entries' order and sit on the input side in business mode and the
        // output side otherwise, with the emerald opposite them.
        if (this.mode.isBusiness())
        {
            ingredients.setInputs(VanillaTypes.ITEM, goods);
            ingredients.setOutput(VanillaTypes.ITEM, new ItemStack(Items.field_151166_bC));
        }
        else
        {
            ingredients.setInput(VanillaTypes.ITEM, new ItemStack(Items.field_151166_bC));
            ingredients.setOutputs(VanillaTypes.ITEM, goods);
        }
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, IIngredients ingredients)
    {
        // Kept so that handleClick can re-initialise slots later.
        this.items = recipeLayout.getItemStacks();
        this.items.setOverrideDisplayFocus(null);

        // Land on the page of the entry the viewer came here to look up.
        IFocus<?> focus = recipeLayout.getFocus();

        // Only a stack focus on the goods' side moves the page. With a page size of 12, for
        // example, a focus matching entry 25 opens page 2.
        if (focus != null
                && focus.getValue() instanceof ItemStack
                && focus.getMode() == (this.mode.isBusiness() ? IFocus.Mode.INPUT : IFocus.Mode.OUTPUT))
        {
            int focused = this.findEntry((ItemStack) focus.getValue());

            if (focused >= 0)
            {
                this.page = focused / this.layout.pageSize;
            }
        }

        // Slot 0 holds the emerald.
        this.items.init(0, !this.mode.isBusiness(), TradingBeeRecipeLayout.EMERALD_X, 0);
        this.items.set(0, new ItemStack(Items.field_151166_bC));

        int first = this.page * this.layout.pageSize;

        for (int i = 0; i < this.entries.size(); ++i)
        {
            // Every entry gets a slot, so hover and lookup cover the whole pool. Entries outside
            // first to first + pageSize − 1 get cell −1 and are parked off screen.
            this.initSlot(i, i >= first && i < first + this.layout.pageSize ? i - first : -1);
        }

        this.items.addTooltipCallback((slot, input, ingredient, tooltip) ->
        {
            // Slot 0 is the emerald and has no entry. Any other slot s maps to entry s − 1.
            if (slot <= 0 || slot > this.entries.size())
            {
                return;
            }

            Entry entry = this.entries.get(slot - 1);

            this.addTradeTooltip(entry, tooltip);

            // Junk sellers may show Extra Utilities 2's fake copy item; flag it.
            if (this.mode == Mode.JUNK_SELLER
                    && !ingredient.func_190926_b()
                    && FAKE_COPY.equals(ingredient.func_77973_b().getRegistryName()))
            {
                tooltip.add(TextFormatting.RED + I18n.func_135052_a("jei.capnsbeeaddon.trading.fake_copy"));
            }
        });
    }

    /**
     * Notes on a trade that the picture alone cannot show: amounts that may
     * vary, and goods that may come with random enchantments.
     */
    private void addTradeTooltip(Entry entry, List<String> tooltip)
    {
        if (entry.amountsMayVary())
        {
            tooltip.add(I18n.func_135052_a("jei.capnsbeeaddon.trading.amounts_vary"));
        }

        // Added only outside business mode, when any offer has the enchanted flag or has an output
        // for which func_77948_v is true.
        boolean mayHaveEnchantments = !this.mode.isBusiness()
                && entry.getOffers().stream().anyMatch(offer -> offer.enchanted || offer.output.func_77948_v());

        if (mayHaveEnchantments)
        {
            tooltip.add(TextFormatting.RED + I18n.func_135052_a("jei.capnsbeeaddon.trading.random_enchants"));
        }
    }

    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY)
    {
        // A negative footerY means there is no footer: nothing is drawn here, and handleClick
        // ignores clicks.
        if (this.layout.footerY < 0)
        {
            return;
        }

        FontRenderer font = minecraft.field_71466_p;
        // Centres the text vertically in the footer. For example, a 12-pixel footer with a 9-pixel
        // font height gives footerY + 1.
        int y = this.layout.footerY + (TradingBeeRecipeLayout.FOOTER_HEIGHT - font.field_78288_b) / 2;

        String pageText = I18n.func_135052_a("jei.capnsbeeaddon.trading.page",
                this.page + 1, this.layout.pages(this.entries.size()));
        font.func_78276_b(pageText, (recipeWidth - font.func_78256_a(pageText)) / 2, y, 0x606060);

        // Each arrow is centred in an 18-pixel button at its end of the card and turns to the
        // lighter grey when there is no page in that direction. For the >, WIDTH − (18 + w) / 2
        // centres it in the last 18 pixels.
        font.func_78276_b("<", (BUTTON_WIDTH - font.func_78256_a("<")) / 2,
                y, this.page > 0 ? 0x404040 : 0xA0A0A0);
        font.func_78276_b(">", TradingBeeRecipeLayout.WIDTH - (BUTTON_WIDTH + font.func_78256_a(">")) / 2,
                y, this.page + 1 < this.layout.pages(this.entries.size()) ? 0x404040 : 0xA0A0A0);
    }

    public List<String> getTooltipStrings(int mouseX, int mouseY)
    {
        // Hovering over the full-width band from LABEL_Y down to GRID_Y shows the pool hint and
        // the grey note about neighbours.
        if (mouseX >= 0 && mouseX < TradingBeeRecipeLayout.WIDTH && mouseY >= TradingBeeRecipeLayout.LABEL_Y && mouseY < TradingBeeRecipeLayout.GRID_Y)
        {
            return Arrays.asList(
                    I18n.func_135052_a(this.mode.translation + ".pool_hint"),
                    TextFormatting.GRAY + I18n.func_135052_a("jei.capnsbeeaddon.trading.adjacent"));
        }

        return Collections.emptyList();
    }

    public boolean handleClick(Minecraft minecraft, int mouseX, int mouseY, int mouseButton)
    {
        // Only left-button (0) clicks inside the footer band count, and only once setRecipe has
        // stored items.
        if (mouseButton != 0 || this.items == null || this.layout.footerY < 0
                || mouseY < this.layout.footerY || mouseY >= this.layout.footerY + TradingBeeRecipeLayout.FOOTER_HEIGHT)
        {
            return false;
        }

        int target;

        if (mouseX >= 0 && mouseX < BUTTON_WIDTH)
        {
            target = this.page - 1;
        }
        else if (mouseX >= 144 && mouseX < TradingBeeRecipeLayout.WIDTH)
        {
            target = this.page + 1;
        }
        else
        {
            return false;
        }

        if (target < 0 || target >= this.layout.pages(this.entries.size()))
        {
            // The click is consumed even when there is no page to move to.
            return true;
        }

        int oldPage = this.page;
        this.page = target;

        // Park the page that is leaving first so that the two can never overlap,
        // and then place the one that is arriving.
        this.positionPage(oldPage, false);
        this.positionPage(this.page, true);
        return true;
    }

    /**
     * With 30 entries and a page size of 12, for example, page 2 covers entries 24 to 29, and the
     * min keeps the last page inside the list.
     */
    private void positionPage(int target, boolean visible)
    {
        int first = target * this.layout.pageSize;

        for (int entry = first; entry < Math.min(first + this.layout.pageSize, this.entries.size()); ++entry)
        {
            this.initSlot(entry, visible ? entry - first : -1);
        }
    }

    /** Hidden slots are moved off screen with a renderer that draws nothing. */
    private void initSlot(int entry, int cell)
    {
        // Entry i lives in slot i + 1 because slot 0 is the emerald.
        int slot = entry + 1;

        if (cell < 0)
        {
            // A parked slot keeps the goods' input or output role and an 18×18 size, but sits at
            // (−10000, −10000) and draws nothing.
            this.items.init(slot, this.mode.isBusiness(), HIDDEN_RENDERER, HIDDEN_POSITION, HIDDEN_POSITION, BUTTON_WIDTH, BUTTON_WIDTH, 1, 1);
        }
        else
        {
            this.items.init(slot, this.mode.isBusiness(), this.layout.gridX(cell), this.layout.gridY(cell));
        }

        // The stack is set after every init, whether the slot is parked or shown, so the slot
        // always holds its entry's stack for this mode.
        this.items.set(slot, this.entries.get(entry).getStack(this.mode));
    }
}
