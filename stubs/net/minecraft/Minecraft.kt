// Stand-in for Minecraft 1.20.1, in its intermediary names: only the classes and members that hexmu and
// the other stand-ins call. The game itself is not here.
package net.minecraft

import dev.onyxstudios.cca.api.v3.component.Component
import dev.onyxstudios.cca.api.v3.component.ComponentKey
import java.util.UUID

/** Identifier */
data class class_2960(val namespace: String, val path: String)

/** Registry */
class class_2378<T> : Iterable<T> {
    /**
     * A repeated id overwrites here; Minecraft's registry throws on a duplicate id.
     */
    private val entries = LinkedHashMap<class_2960, T>()
    override fun iterator() = entries.values.iterator()

    companion object {
        /** register */
        fun <T> method_10230(registry: class_2378<T>, id: class_2960, entry: T): T = entry.also { registry.entries[id] = it }
    }
}

/** NbtCompound */
class class_2487 {
    private val values = LinkedHashMap<String, Any>()
    fun method_10566(key: String, value: class_2487) { values[key] = value }
    fun method_10582(key: String, value: String) { values[key] = value }
    fun method_10549(key: String, value: Double) { values[key] = value }
    fun method_10556(key: String, value: Boolean) { values[key] = value }
    fun method_25927(key: String, value: UUID) { values[key] = value }
    fun method_10562(key: String) = values[key] as? class_2487 ?: class_2487()
    fun method_10558(key: String) = values[key] as? String ?: ""
    fun method_10574(key: String) = values[key] as? Double ?: 0.0
    fun method_10577(key: String) = values[key] as? Boolean ?: false
    fun method_25926(key: String) = values[key] as UUID
    fun method_25928(key: String) = values[key] is UUID
    /** contains(key, type); 10 is the compound type, the only one asked for */
    fun method_10573(key: String, type: Int) = type == 10 && values[key] is class_2487
    fun method_10551(key: String) { values.remove(key) }
    override fun toString() = values.toString()
}

/** Entity; CCA gives it its components. */
open class class_1297(private val uuid: UUID) {
    val components = HashMap<ComponentKey<*>, Component>()
    /** getUuid */
    fun method_5667() = uuid
    fun <C : Component> getComponent(key: ComponentKey<C>) = key.get(this)
    override fun toString() = uuid.toString()
}

/** PlayerEntity */
open class class_1657(uuid: UUID) : class_1297(uuid)

/** ServerWorld */
class class_3218 {
    /**
     * A repeated UUID replaces the old entity here; Minecraft refuses the new one.
     */
    private val entities = HashMap<UUID, class_1297>()
    /** spawnEntity */
    fun method_8649(entity: class_1297) = entities.put(entity.method_5667(), entity) == null
    /** getEntity */
    fun method_14190(uuid: UUID) = entities[uuid]
}

/** MinecraftClient; field_1724 is its own copy of the local player. */
class class_310 {
    var field_1724: class_1657? = null

    companion object {
        private val instance = class_310()
        /** getInstance */
        fun method_1551() = instance
    }
}
