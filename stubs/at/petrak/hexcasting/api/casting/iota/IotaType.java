// Stand-in for Hex Casting's IotaType: writes an iota into a tag and rebuilds it, finding an entity again
// in the world by its UUID. hexmu's IotaTypeMixin wraps both methods.
package at.petrak.hexcasting.api.casting.iota;

import net.minecraft.class_2487;
import net.minecraft.class_3218;

public abstract class IotaType {
    private static final String TYPE = "hexcasting:type", DATA = "hexcasting:data";

    public static class_2487 serialize(Iota iota) {
        var tag = new class_2487();
        if (iota instanceof DoubleIota number) {
            tag.method_10582(TYPE, "hexcasting:double");
            tag.method_10549(DATA, number.getDouble());
        } else if (iota instanceof EntityIota entity) {
            tag.method_10582(TYPE, "hexcasting:entity");
            tag.method_25927(DATA, entity.getEntity().method_5667());
        } else {
            // Any other iota is written as a null iota here; Hex Casting writes each registered
            // type.
            tag.method_10582(TYPE, "hexcasting:null");
        }
        return tag;
    }

    public static Iota deserialize(class_2487 tag, class_3218 world) {
        switch (tag.method_10558(TYPE)) {
            case "hexcasting:double":
                return new DoubleIota(tag.method_10574(DATA));
            case "hexcasting:entity":
                var entity = world.method_14190(tag.method_25926(DATA));
                if (entity != null) return new EntityIota(entity);
                // an entity that is no longer in the world falls through to a null iota
            default:
                return new NullIota();
        }
    }
}
