// Stand-in for Hex Casting's NBTHelper.
package at.petrak.hexcasting.api.utils

import net.minecraft.class_2487

object NBTHelper {
    fun getUUID(tag: class_2487, key: String) = if (tag.method_25928(key)) tag.method_25926(key) else null
}
