/*
 * Builder for AppInfo that ignores its argument and always starts from AppInfo's default instance.
 */
package app.codec;

import util.SupplierUtils;

public final class AppInfoBuilder extends MessageBuilder<AppInfo, AppInfoBuilder> {
    public AppInfoBuilder(SupplierUtils marker) {
        super(AppInfo.getDefaultInstance());
    }
}
