// Stand-in for Cardinal Components API v5: components, their keys and the registry of keys.
package dev.onyxstudios.cca.api.v3.component

import dev.onyxstudios.cca.api.v3.entity.EntityComponents
import net.minecraft.class_1297
import net.minecraft.class_2487
import net.minecraft.class_2960
import net.minecraft.class_310

interface Component {
    fun readFromNbt(tag: class_2487)
    fun writeToNbt(tag: class_2487)
}

class ComponentKey<C : Component>(val id: class_2960) {
    @Suppress("UNCHECKED_CAST")
    fun get(provider: Any) = (provider as class_1297).components.getOrPut(this) { EntityComponents.create(this, provider) } as C

    /** Sends the server copy's NBT into the client's own copy of that entity. */
    fun sync(provider: Any) {
        val tag = class_2487().also(get(provider)::writeToNbt)
        val client = class_310.method_1551().field_1724
        // Reaches only a local player of the same UUID; CCA sends to every watching player.
        if (client?.method_5667() == (provider as class_1297).method_5667()) get(client!!).readFromNbt(tag)
    }
}

object ComponentRegistry {
    private val keys = HashMap<class_2960, ComponentKey<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <C : Component> getOrCreate(id: class_2960, type: Class<C>) = keys.getOrPut(id) { ComponentKey<C>(id) } as ComponentKey<C>
}
