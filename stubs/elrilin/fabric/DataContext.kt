// Stand-in for elrilin's data generation context: it only takes the generator.
package elrilin.fabric

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator

class DataContext(val generator: FabricDataGenerator)
