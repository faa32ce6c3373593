/*
 * Lets an enum option serve as a DefaultValue whose value is simply its label.
 */
package app.ads.config;

import configvalue.DefaultValue;

/** A remote-config enum option; its label is the value stored in preferences (xi.ConfigEnum). */
public interface Labeled extends DefaultValue {
    String getLabel();

    @Override
    default String getValue() {
        return getLabel();
    }
}
