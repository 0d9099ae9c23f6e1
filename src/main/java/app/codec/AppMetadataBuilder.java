/*
 * Builder whose argument picks the starting default message: 1 gives ConfigMessage, 2 gives
 * RuleMessage, 3 gives FilterMessage, and any other value, such as 0 or 7, gives SettingsMessage.
 */
package app.codec;

public final class AppMetadataBuilder
        extends MessageBuilder<SettingsMessage, AppMetadataBuilder> {
    public AppMetadataBuilder(int in) {
        super(in == 1 ? ConfigMessage.defaultInstance() :
                (in == 2 ? RuleMessage.getDefaultInstance() :
                        (in == 3 ? FilterMessage.getDefaultInstance() : SettingsMessage.defaultInstance())));
    }
}
