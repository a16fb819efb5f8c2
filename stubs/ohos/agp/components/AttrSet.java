// Stand-in for the HarmonyOS SDK: the attributes of one component in a layout.
package ohos.agp.components;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class AttrSet {
    private final Map<String, Attr> attrs = new HashMap<>();

    public AttrSet add(String name, Object value) {
        attrs.put(name, new Attr(value));
        return this;
    }

    public Optional<Attr> getAttr(String name) {
        return Optional.ofNullable(attrs.get(name));
    }
}
