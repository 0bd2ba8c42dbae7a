// Stand-in for Hex Casting's mishaps: a cast that goes wrong.
package at.petrak.hexcasting.api.casting.mishaps

class Mishap(message: String) : RuntimeException(message)
