// Stand-in for an outside helper library that no registry serves: a task that reaches no network.
package b2;

import android.content.Context;

public class g_2 {
    public g_2(Context context, boolean flag, String value, Object extra, a_2 callback) {
    }

    public void execute() {
    }
}
