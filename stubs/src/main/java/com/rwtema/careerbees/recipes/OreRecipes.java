// Stand-in for Career Bees's com.rwtema.careerbees.recipes.OreRecipes: only the members the add-on calls.
package com.rwtema.careerbees.recipes;

public class OreRecipes {
    public static final OreConversion ORE_TO_DUST = new OreConversion("ore", "dust");
}
