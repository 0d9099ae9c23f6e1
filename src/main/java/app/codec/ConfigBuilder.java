/*
 * Builder for ConfigMessage that starts from its default instance; the marker constructor ignores
 * its argument.
 */
package app.codec;

import markers.BuilderMarker;

public final class ConfigBuilder extends MessageBuilder<ConfigMessage, ConfigBuilder> {
    public ConfigBuilder() {
        super(ConfigMessage.defaultInstance());
    }

    public ConfigBuilder(BuilderMarker marker) {
        this();
    }
}
