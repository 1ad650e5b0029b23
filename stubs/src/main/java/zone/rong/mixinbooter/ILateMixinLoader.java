// Stand-in for MixinBooter's zone.rong.mixinbooter.ILateMixinLoader: only the members the add-on calls.
package zone.rong.mixinbooter;

import java.util.List;

public interface ILateMixinLoader {
    List<String> getMixinConfigs();
}
