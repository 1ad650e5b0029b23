// Stand-in for Career Bees's com.rwtema.careerbees.BeeMod: only the members the add-on calls.
package com.rwtema.careerbees;

import com.rwtema.careerbees.items.ItemIngredients;

/** The mod instance and the items other classes look up; set by standin.CareerBeesContent.register(). */
public class BeeMod {
    public static BeeMod instance;

    public ItemIngredients itemIngredients;
}
