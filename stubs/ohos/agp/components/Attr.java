// Stand-in for the HarmonyOS SDK: one layout attribute, holding the value that the layout gives it.
package ohos.agp.components;

import ohos.agp.components.element.PixelMapElement;

public class Attr {
    private final Object value;

    Attr(Object value) {
        this.value = value;
    }

    public PixelMapElement getElement() {
        return (PixelMapElement) value;
    }

    public float getFloatValue() {
        return Float.parseFloat(getStringValue());
    }

    public String getStringValue() {
        return value.toString();
    }
}
