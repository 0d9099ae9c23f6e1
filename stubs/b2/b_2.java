// Stand-in for an outside helper library that no registry serves: holds what the activity hands on.
package b2;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    public final Context a;
    public final String d;

    public b_2(Activity activity) {
        this.a = activity;
        this.d = activity.getPackageName();
    }
}
