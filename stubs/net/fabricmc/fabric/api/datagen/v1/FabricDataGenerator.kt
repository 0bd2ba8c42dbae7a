// Stand-in for Fabric API's data generator, handed to the fabric-datagen entrypoints.
package net.fabricmc.fabric.api.datagen.v1

class FabricDataGenerator
