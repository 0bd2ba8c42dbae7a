// Stand-in for Fabric Loader: installed as the JVM's system class loader, it defines the game's and the
// mods' classes itself (those on the class path outside jars), passing them through the real Mixin
// transformer, and calls the entrypoints that fabric.mod.json names.
package net.fabricmc.loader

import com.google.gson.JsonParser
import com.llamalad7.mixinextras.MixinExtrasBootstrap
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.mixin.MixinEnvironment
import org.spongepowered.asm.mixin.Mixins
import org.spongepowered.asm.mixin.transformer.IMixinTransformer
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory
import org.spongepowered.asm.service.*

class FabricLoader(parent: ClassLoader) : ClassLoader(parent) {
    private val transformer by lazy {
        MixinBootstrap.init()
        // Each mixins entry is read as a string; Fabric Loader also accepts objects naming a
        // config and environment, which this stub fails on.
        mods.flatMap { it["mixins"].asJsonArray }.forEach { Mixins.addConfiguration(it.asString) }
        MixinExtrasBootstrap.init()
        MixinService.transformer
    }

    override fun loadClass(name: String, resolve: Boolean): Class<*> = synchronized(getClassLoadingLock(name)) {
        val url = parent.getResource(name.replace('.', '/') + ".class")
        // Only classes found as plain files are transformed here; Fabric Loader also transforms
        // classes inside mod jars.
        if (url?.protocol != "file" || name.startsWith("net.fabricmc.loader.")) return super.loadClass(name, resolve)
        findLoadedClass(name) ?: transformer.transformClass(MixinEnvironment.getDefaultEnvironment(), name, url.readBytes())
            .let { defineClass(name, it, 0, it.size) }
    }

    // Entrypoints must be Class::method strings; Fabric Loader also takes bare class names and
    // objects naming an adapter.
    companion object {
        /**
         * Every fabric.mod.json on the class path is a mod, with none of Fabric Loader's
         * dependency checks.
         */
        private val mods by lazy {
            getSystemResources("fabric.mod.json").toList().map { JsonParser.parseString(it.readText()).asJsonObject }
        }
        private val launched by lazy {
            entrypoints("main")
            entrypoints("client")
        }

        /** Starts the game as a client does: the main entrypoints, then the client ones. Runs once. */
        fun launch() = launched

        /** Calls each `Class::method` entrypoint under the key with the arguments. */
        fun entrypoints(key: String, vararg args: Any) = mods.flatMap { it["entrypoints"].asJsonObject[key]?.asJsonArray ?: listOf() }
            .map { it.asString.split("::") }
            .forEach { (owner, method) -> Class.forName(owner, true, getSystemClassLoader()).methods.first { it.name == method }.invoke(null, *args) }
    }
}

/** The Mixin service of this loader; Mixin finds it through META-INF/services. */
class MixinService : MixinServiceAbstract(), IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private data class Key(val name: String) : IPropertyKey
    private val properties = HashMap<IPropertyKey, Any?>()

    override fun getName() = "hexmu's Fabric Loader stand-in"
    override fun isValid() = true
    override fun offer(internal: IMixinInternal) {
        if (internal is IMixinTransformerFactory) transformer = internal.createTransformer()
        super.offer(internal)
    }
    override fun getClassProvider() = this
    override fun getBytecodeProvider() = this
    override fun getTransformerProvider() = null
    override fun getClassTracker() = null
    override fun getAuditTrail() = null
    override fun getPlatformAgents() = listOf<String>()
    override fun getPrimaryContainer() = ContainerHandleVirtual(name)
    override fun getResourceAsStream(name: String) = ClassLoader.getSystemResourceAsStream(name)

    override fun getClassPath() = arrayOf<java.net.URL>()
    override fun findClass(name: String) = findClass(name, true)
    override fun findClass(name: String, initialize: Boolean): Class<*> = Class.forName(name, initialize, ClassLoader.getSystemClassLoader())
    override fun findAgentClass(name: String, initialize: Boolean) = findClass(name, initialize)
    override fun getClassNode(name: String) = getClassNode(name, true)
    override fun getClassNode(name: String, runTransformers: Boolean) = getClassNode(name, runTransformers, 0)
    override fun getClassNode(name: String, runTransformers: Boolean, readerFlags: Int) = ClassNode().also {
        ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(it, readerFlags)
    }

    override fun resolveKey(name: String): IPropertyKey = Key(name)
    @Suppress("UNCHECKED_CAST") override fun <T> getProperty(key: IPropertyKey) = properties[key] as T
    override fun setProperty(key: IPropertyKey, value: Any?) { properties[key] = value }
    @Suppress("UNCHECKED_CAST") override fun <T> getProperty(key: IPropertyKey, default: T) = properties[key] as T ?: default
    override fun getPropertyString(key: IPropertyKey, default: String) = properties[key]?.toString() ?: default

    companion object {
        lateinit var transformer: IMixinTransformer
    }
}
