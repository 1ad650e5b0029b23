// Stand-in for The One Probe's runtime (host program part): takes the IMC function, keeps the
// providers and probes a block into a recording IProbeInfo whose rows read back as strings.
package standin.top;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mcjty.theoneprobe.api.ElementAlignment;
import mcjty.theoneprobe.api.ILayoutStyle;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class ProbeRuntime {
    private static final List<IProbeInfoProvider> PROVIDERS = new ArrayList<>();
    private static final Pattern TRANSLATED = Pattern.compile("\\{\\*(.*?)\\*\\}");

    private static final ITheOneProbe PROBE = provider -> {
        // A provider with an ID already known replaces the older one, as The One Probe does.
        for (int i = 0; i < PROVIDERS.size(); i++) {
            if (PROVIDERS.get(i).getID().equals(provider.getID())) {
                PROVIDERS.set(i, provider);
                return;
            }
        }
        PROVIDERS.add(provider);
    };

    private ProbeRuntime() {
    }

    /** IMC for "theoneprobe": "getTheOneProbe" names a Function<ITheOneProbe, Void> class to apply. */
    @SuppressWarnings("unchecked")
    public static void receiveImc(String key, String functionClassName) {
        if (!"getTheOneProbe".equals(key)) {
            return;
        }
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class<?> type = Class.forName(functionClassName, true,
                    loader != null ? loader : ProbeRuntime.class.getClassLoader());
            ((Function<ITheOneProbe, Void>) type.getDeclaredConstructor().newInstance()).apply(PROBE);
        } catch (ReflectiveOperationException | ClassCastException e) {
            // Where The One Probe logs a function class it cannot load or apply and carries on,
            // this stub throws, so a bad class name stops the caller.
            throw new IllegalStateException("The One Probe cannot use " + functionClassName, e);
        }
    }

    public static List<IProbeInfoProvider> providers() {
        return Collections.unmodifiableList(PROVIDERS);
    }

    /** Runs every provider for the block at pos, as the probe does when a player looks at it. */
    public static Info probe(ProbeMode mode, EntityPlayer player, World world, IBlockState state, BlockPos pos) {
        Info info = new Info(false);
        // Only providers registered through receiveImc run here; The One Probe also runs its own
        // built-in providers, so rows it adds by itself never appear in this recording.
        for (IProbeInfoProvider provider : PROVIDERS) {
            // The hit data is a lambda built from pos alone, whereas The One Probe also reports
            // the side hit, the hit vector and the pick block of what the player is looking at.
            provider.addProbeInfo(mode, info, player, world, state, () -> pos);
        }
        return info;
    }

    /** A recording probe info: a column (the top) or a row made with horizontal(style). */
    public static final class Info implements IProbeInfo {
        public final boolean horizontal;
        public final List<Object> elements = new ArrayList<>();
        private Style style = new Style();

        private Info(boolean horizontal) {
            this.horizontal = horizontal;
        }

        @Override
        public ILayoutStyle defaultLayoutStyle() {
            return new Style();
        }

        @Override
        public IProbeInfo horizontal(ILayoutStyle style) {
            Info row = new Info(true);
            row.style = (Style) style;
            elements.add(row);
            return row;
        }

        @Override
        public IProbeInfo item(ItemStack stack) {
            elements.add(stack);
            return this;
        }

        @Override
        public IProbeInfo text(String text) {
            elements.add(text);
            return this;
        }

        public ILayoutStyle style() {
            return style;
        }

        /**
         * The rows as the client shows them: "{*key*}" is translated, an item shows as
         * "[display name]", and the elements of a row are joined with a space.
         */
        public List<String> lines() {
            List<String> lines = new ArrayList<>();
            StringBuilder row = new StringBuilder();
            for (Object element : elements) {
                String shown = element instanceof Info ? String.join(" ", ((Info) element).lines()) : show(element);
                if (horizontal) {
                    row.append(row.length() == 0 ? "" : " ").append(shown);
                } else {
                    lines.add(shown);
                }
            }
            if (horizontal) {
                lines.add(row.toString());
            }
            return lines;
        }

        private static String show(Object element) {
            if (element instanceof ItemStack) {
                return "[" + ((ItemStack) element).func_82833_r() + "]";
            }
            Matcher matcher = TRANSLATED.matcher((String) element);
            StringBuffer shown = new StringBuffer();
            while (matcher.find()) {
                matcher.appendReplacement(shown, Matcher.quoteReplacement(I18n.func_135052_a(matcher.group(1))));
            }
            return matcher.appendTail(shown).toString();
        }
    }

    private static final class Style implements ILayoutStyle {
        private ElementAlignment alignment = ElementAlignment.ALIGN_TOPLEFT;
        private int spacing = -1;

        @Override
        public ILayoutStyle alignment(ElementAlignment alignment) {
            this.alignment = alignment;
            return this;
        }

        @Override
        public ElementAlignment getAlignment() {
            return alignment;
        }

        @Override
        public ILayoutStyle spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        @Override
        public int getSpacing() {
            return spacing;
        }
    }
}
