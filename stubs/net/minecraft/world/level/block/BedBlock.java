// Stand-in for Minecraft's BedBlock: only what CursedGear calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Its properties are bare names without allowed values.
 */
public class BedBlock extends Block {
    public static final Property<Direction> f_54117_ = new Property<>("facing");
    public static final Property<BedPart> f_49440_ = new Property<>("part");
}
