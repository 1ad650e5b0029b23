// Stand-in for Forestry's forestry.api.apiculture.EnumBeeChromosome: only the members the add-on calls.
package forestry.api.apiculture;

/** The chromosomes of a bee genome, in Forestry's order (the ordinal is the slot). */
public enum EnumBeeChromosome {
    SPECIES, SPEED, LIFESPAN, FERTILITY, TEMPERATURE_TOLERANCE, NEVER_SLEEPS, HUMIDITY_TOLERANCE,
    TOLERATES_RAIN, CAVE_DWELLING, FLOWER_PROVIDER, FLOWERING, TERRITORY, EFFECT
}
