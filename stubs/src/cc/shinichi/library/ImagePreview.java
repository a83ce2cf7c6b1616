/*
 * Stand-in for ImagePreview, the image previewer library the app was built with (not served):
 * getInstance() the instance, setContext, setIndex, setImageList, setEnableClickClose,
 * setShowDownButton, and start() opens PreviewActivity paging through the URLs from the index.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> urls;
    private boolean tapCloses;
    private boolean showSave;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> urls) {
        this.urls = urls;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean tapCloses) {
        this.tapCloses = tapCloses;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showSave) {
        this.showSave = showSave;
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra(PreviewActivity.URLS, new ArrayList<>(urls))
                .putExtra(PreviewActivity.INDEX, index)
                .putExtra(PreviewActivity.TAP_CLOSES, tapCloses)
                .putExtra(PreviewActivity.SAVE, showSave);
        context.startActivity(intent);
        context = null;
    }
}
