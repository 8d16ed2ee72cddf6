// Stand-in for Forge 43 (not Forge): kinds of plant.
package net.minecraftforge.common;

/**
 * Only two kinds here; Forge also has desert, beach, cave, nether and crop.
 */
public enum PlantType {
    PLAINS, WATER
}
