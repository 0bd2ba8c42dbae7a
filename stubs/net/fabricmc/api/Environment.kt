// Stand-in for Fabric's side marker.
package net.fabricmc.api

enum class EnvType { CLIENT }

@Target(AnnotationTarget.FILE, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class Environment(val value: EnvType)
