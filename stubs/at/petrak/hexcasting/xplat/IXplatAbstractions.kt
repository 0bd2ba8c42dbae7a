// Stand-in for Hex Casting's platform abstraction: it holds the action registry.
package at.petrak.hexcasting.xplat

import at.petrak.hexcasting.api.casting.ActionRegistryEntry
import net.minecraft.class_2378

interface IXplatAbstractions {
    fun getActionRegistry(): class_2378<ActionRegistryEntry>

    companion object {
        val INSTANCE: IXplatAbstractions = object : IXplatAbstractions {
            private val actions = class_2378<ActionRegistryEntry>()
            override fun getActionRegistry() = actions
        }
    }
}
