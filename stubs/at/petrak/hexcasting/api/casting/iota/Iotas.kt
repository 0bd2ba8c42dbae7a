// Stand-in for Hex Casting's iotas: the null, number and entity iotas.
package at.petrak.hexcasting.api.casting.iota

import net.minecraft.class_1297

abstract class Iota

class NullIota : Iota()

class DoubleIota(val double: Double) : Iota()

class EntityIota(val entity: class_1297) : Iota()
