// Stand-in for Hex Casting's CCA initializer; CCA calls it, and hexmu's mixin adds its own components.
package at.petrak.hexcasting.fabric.cc

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry

class HexCardinalComponents {
    /** Hex Casting's own entity components are not stood in for. */
    fun registerEntityComponentFactories(registry: EntityComponentFactoryRegistry) {}
}
