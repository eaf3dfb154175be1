/*
 * Grows a small ore tree in a server world from an ore-type name. The name is mapped by three
 * switches to a log block, a crown block and the ground block required beneath. If the ground
 * matches, 4 to 6 upright logs are stacked and four rows of crown blocks are layered around the
 * top. placeLeavesRow builds each row with shouldSkipLocation trimming corners. Every member is
 * static, and the only state is the two constant name arrays.
 */
package com.brisavex.worldgen;

import com.brisavex.BrisaVex;
import com.brisavex.registry.ModOreTreeBlocks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

/**
 * Generates ore trees with a trunk of ore logs and a crown of ore blocks.
 */
public class OreTreeGenerator {
    
    /**
     * Available ore types for tree generation
     */
    private static final String[] ORE_TYPES = {
        "coal", "iron", "gold", "diamond", "emerald", "copper",
        "redstone", "lapis", "quartz", "amethyst", "netherite"
    };
    
    /**
     * Nether ore types
     */
    private static final String[] NETHER_ORE_TYPES = {
        "quartz", "amethyst", "netherite"
    };
    
    /**
     * Gets the log block for an ore type
     */
    private static Block getLogBlock(String oreType) {
        // Maps the name to the mod's log block. An unlisted name gives null, which generateOreTree
        // treats as a rejection. A null name makes the string switch throw NullPointerException.
        return switch (oreType) {
            case "coal" -> ModOreTreeBlocks.COAL_LOG;
            case "iron" -> ModOreTreeBlocks.IRON_LOG;
            case "gold" -> ModOreTreeBlocks.GOLD_LOG;
            case "diamond" -> ModOreTreeBlocks.DIAMOND_LOG;
            case "emerald" -> ModOreTreeBlocks.EMERALD_LOG;
            case "copper" -> ModOreTreeBlocks.COPPER_LOG;
            case "redstone" -> ModOreTreeBlocks.REDSTONE_LOG;
            case "lapis" -> ModOreTreeBlocks.LAPIS_LOG;
            case "quartz" -> ModOreTreeBlocks.QUARTZ_LOG;
            case "amethyst" -> ModOreTreeBlocks.AMETHYST_LOG;
            case "netherite" -> ModOreTreeBlocks.NETHERITE_LOG;
            default -> null;
        };
    }
    
    /**
     * Gets the vanilla leaf-ore block for an ore type
     */
    private static Block getLeafBlock(String oreType) {
        // Picks the block used for the crown. Amethyst and netherite use non-ore blocks, and an
        // unlisted name falls back to coal ore instead of null.
        return switch (oreType) {
            case "coal" -> Blocks.COAL_ORE;
            case "iron" -> Blocks.IRON_ORE;
            case "gold" -> Blocks.GOLD_ORE;
            case "diamond" -> Blocks.DIAMOND_ORE;
            case "emerald" -> Blocks.EMERALD_ORE;
            case "copper" -> Blocks.COPPER_ORE;
            case "redstone" -> Blocks.REDSTONE_ORE;
            case "lapis" -> Blocks.LAPIS_ORE;
            case "quartz" -> Blocks.NETHER_QUARTZ_ORE;
            case "amethyst" -> Blocks.AMETHYST_BLOCK;
            case "netherite" -> Blocks.ANCIENT_DEBRIS;
            default -> Blocks.COAL_ORE;
        };
    }
    
    /**
     * Gets the block types that can be planted on
     */
    private static Block getPlantBlock(String oreType) {
        // Gives the block that must sit under the growth position. For copper only the plain block
        // is returned; generateOreTree accepts the weathered stages separately.
        return switch (oreType) {
            case "coal" -> Blocks.COAL_BLOCK;
            case "iron" -> Blocks.IRON_BLOCK;
            case "gold" -> Blocks.GOLD_BLOCK;
            case "diamond" -> Blocks.DIAMOND_BLOCK;
            case "emerald" -> Blocks.EMERALD_BLOCK;
            case "copper" -> Blocks.COPPER_BLOCK;
            case "redstone" -> Blocks.REDSTONE_BLOCK;
            case "lapis" -> Blocks.LAPIS_BLOCK;
            case "quartz" -> Blocks.QUARTZ_BLOCK;
            case "amethyst" -> Blocks.AMETHYST_BLOCK;
            case "netherite" -> Blocks.ANCIENT_DEBRIS;
            default -> Blocks.COAL_BLOCK;
        };
    }
    
    /**
     * Check if an ore type is a Nether ore type
     */
    private static boolean isNetherOreType(String oreType) {
        // Linear scan over the nether list; a null or unlisted name returns false.
        for (String type : NETHER_ORE_TYPES) {
            if (type.equals(oreType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generates an ore tree at the given position if the block below matches the ore type.
     */
    public static boolean generateOreTree(ServerLevel level, BlockPos pos, RandomSource random, String oreType) {
        Block logBlock = getLogBlock(oreType);
        Block leafBlock = getLeafBlock(oreType);
        Block plantBlock = getPlantBlock(oreType);
        
        // Unlisted names reach this branch through the null from getLogBlock, and nothing is
        // placed.
        if (logBlock == null || leafBlock == null) {
            BrisaVex.LOGGER.warn("Unknown ore type: " + oreType);
            return false;
        }
        
        // Check ground
        Block groundBlock = level.getBlockState(pos.below()).getBlock();
        
        boolean validGround = false;
        if ("copper".equals(oreType)) {
            // Copper is accepted in any of these four oxidation stages, not only the block from
            // getPlantBlock.
            validGround = (groundBlock == Blocks.COPPER_BLOCK || 
                          groundBlock == Blocks.EXPOSED_COPPER || 
                          groundBlock == Blocks.WEATHERED_COPPER || 
                          groundBlock == Blocks.OXIDIZED_COPPER);
        } else {
            validGround = (groundBlock == plantBlock);
        }
        
        if (!validGround) {
            return false;
        }
        
        // Anything thrown while placing is logged and reported as false. Blocks set before the
        // failure stay in the world.
        try {
            // 1. Place trunk
            int treeHeight = 4 + random.nextInt(3); // 4-6 tall
            
            // The log block must have the AXIS property; setValue on a block without it throws,
            // and the catch below turns that into false.
            BlockState logState = logBlock.defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.Y);
            
            // y starts at 0, so the first log replaces the block at pos itself, resting on the
            // checked ground; a height of 6 fills pos through pos+5.
            for (int y = 0; y < treeHeight; y++) {
                level.setBlock(pos.above(y), logState, Block.UPDATE_ALL | Block.UPDATE_KNOWN_SHAPE);
            }
            
            // 2. Place foliage
            BlockPos trunkTop = pos.above(treeHeight);
            int foliageHeight = 3;
            int leafRadius = 2;
            int offset = 0;
            
            // Create a dummy attachment
            FoliagePlacer.FoliageAttachment attachment = new FoliagePlacer.FoliageAttachment(trunkTop, 0, false);
            
            // Create the setter that records and places foliage
            FoliagePlacer.FoliageSetter foliageSetter = new FoliagePlacer.FoliageSetter() {
                // Immutable copies are stored because placeLeavesRow passes one MutableBlockPos
                // that moves on every iteration. Storing it directly would leave set entries that
                // change afterwards.
                private final Set<BlockPos> set = new HashSet<>();
                @Override
                public void set(BlockPos p, BlockState state) {
                    set.add(p.immutable());
                    level.setBlock(p, state, Block.UPDATE_ALL | Block.UPDATE_KNOWN_SHAPE);
                }
                @Override
                public boolean isSet(BlockPos p) {
                    return set.contains(p.immutable());
                }
            };
            
            // Loop from top to bottom
            
            BlockState leafState = leafBlock.defaultBlockState();
            
            for (int yo = offset; yo >= offset - foliageHeight; yo--) {
                // Integer division truncates toward zero, so yo = 0, -1, -2, -3 give radii 1, 1,
                // 2, 2. The two upper rows are 3x3 and the two lower rows are 5x5.
                int currentRadius = Math.max(leafRadius + attachment.radiusOffset() - 1 - yo / 2, 0);
                
                // attachment.pos() is trunkTop, one block above the last log. Row yo = -1 is level
                // with the top log, and the lower rows surround the trunk.
                placeLeavesRow(level, foliageSetter, random, leafState, attachment.pos(), currentRadius, yo, attachment.doubleTrunk());
            }

            BrisaVex.LOGGER.info("Successfully grew ore tree at " + pos);
            return true;
        } catch (Exception e) {
            BrisaVex.LOGGER.error("Error growing ore tree at " + pos, e);
            return false;
        }
    }
    
    private static void placeLeavesRow(ServerLevel level, FoliagePlacer.FoliageSetter foliageSetter, RandomSource random,
                                     BlockState leafState, BlockPos origin, int currentRadius, int y, boolean doubleTrunk) {
        // A double trunk widens the square by one column on the positive x and z sides to cover
        // the second trunk.
        int offset = doubleTrunk ? 1 : 0;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        
        // Scans a square of side 2r+1, or 2r+2 for a double trunk, centred on origin at height y.
        for (int dx = -currentRadius; dx <= currentRadius + offset; ++dx) {
            for (int dz = -currentRadius; dz <= currentRadius + offset; ++dz) {
                // Corner positions may be dropped here before any world access.
                if (shouldSkipLocation(random, dx, y, dz, currentRadius, doubleTrunk)) {
                    continue;
                }

                pos.setWithOffset(origin, dx, y, dz);
                // Check if valid position (air or replaceable)
                if (TreeFeature.validTreePos(level, pos)) {
                    level.setBlock(pos, leafState, Block.UPDATE_ALL | Block.UPDATE_KNOWN_SHAPE);
                    // Also records the position in the setter, which sets the same state a second
                    // time.
                    foliageSetter.set(pos, leafState);
                }
            }
        }
    }
    
    /**
     * Decides per position whether a square corner is left empty. Edges and interior are never
     * skipped.
     */
    private static boolean shouldSkipLocation(RandomSource random, int dx, int y, int dz, int currentRadius, boolean doubleTrunk) {
        // If not double trunk, just check against current radius
        int minDx = Math.abs(dx);
        int minDz = Math.abs(dz);
        
        if (doubleTrunk) {
            // Logic for double trunk
            minDx = Math.min(Math.abs(dx), Math.abs(dx - 1));
            minDz = Math.min(Math.abs(dz), Math.abs(dz - 1));
        }
        
        // Corners: randomly skipped, always skipped on the top row
        if (minDx == currentRadius && minDz == currentRadius) {
            // nextInt runs before the y test, so every corner consumes one random value even on
            // the top row. A radius-1 top row therefore always becomes a plus of 5 blocks, while
            // lower rows lose each corner half the time.
            return random.nextInt(2) == 0 || y == 0;
        }
        
        return false;
    }
    
    /**
     * Returns the list of ore types
     */
    public static String[] getOreTypes() {
        // Lists every name the switches handle. The internal array itself is returned.
        return ORE_TYPES;
    }
    
    /**
     * Returns the list of Nether ore types
     */
    public static String[] getNetherOreTypes() {
        // Holds a subset of the main list.
        return NETHER_ORE_TYPES;
    }
    
    /**
     * Initialize the tree generator
     */
    public static void init() {
        // Only logs a message; the generator has no state to set up.
        BrisaVex.LOGGER.info("OreTreeGenerator initialized");
    }
}
