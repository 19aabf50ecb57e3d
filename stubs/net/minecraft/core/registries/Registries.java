// Stand-in for Minecraft's Registries: a DeferredRegister takes its type from its field.
package net.minecraft.core.registries;

public class Registries {
    public static final Object BLOCK = "block";
    public static final Object DATA_COMPONENT_TYPE = "data_component_type";
    public static final Object ENTITY_TYPE = "entity_type";
    public static final Object BLOCK_ENTITY_TYPE = "block_entity_type";
    public static final Object CREATIVE_MODE_TAB = "creative_mode_tab";
}
