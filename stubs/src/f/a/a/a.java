/*
 * Stand-in for the image previewer library the app was built with (not served), under the names
 * its callers use: l() the instance, F(context), H(index), G(urls), I(tap closes), J(save button),
 * and K() opens PreviewActivity paging through the URLs from the index.
 */
package f.a.a;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class a {
    private static final a INSTANCE = new a();

    private Context context;
    private int index;
    private List<String> urls;
    private boolean tapCloses;
    private boolean showSave;

    public static a l() {
        return INSTANCE;
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a H(int index) {
        this.index = index;
        return this;
    }

    public a G(List<String> urls) {
        this.urls = urls;
        return this;
    }

    public a I(boolean tapCloses) {
        this.tapCloses = tapCloses;
        return this;
    }

    public a J(boolean showSave) {
        this.showSave = showSave;
        return this;
    }

    public void K() {
        Intent intent = new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra(PreviewActivity.URLS, new ArrayList<>(urls))
                .putExtra(PreviewActivity.INDEX, index)
                .putExtra(PreviewActivity.TAP_CLOSES, tapCloses)
                .putExtra(PreviewActivity.SAVE, showSave);
        context.startActivity(intent);
        context = null;
    }
}
