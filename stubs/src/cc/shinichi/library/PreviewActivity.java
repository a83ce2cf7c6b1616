/*
 * Stand-in (see ImagePreview): the preview screen. It pages through the URLs from the index, each loaded with
 * Glide; a tap on the image closes it when asked, and the save button writes the shown image into
 * the app's pictures folder.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;

public class PreviewActivity extends Activity {
    static final String URLS = "urls";
    static final String INDEX = "index";
    static final String TAP_CLOSES = "tapCloses";
    static final String SAVE = "save";

    private List<String> urls;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra(URLS);
        final boolean tapCloses = getIntent().getBooleanExtra(TAP_CLOSES, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // This is a plain ImageView with no zoom or pan, unlike the library's viewer,
                // which can zoom into large images.
                ImageView image = new ImageView(PreviewActivity.this);
                Glide.with(PreviewActivity.this).load(urls.get(position)).into(image);
                if (tapCloses) {
                    image.setOnClickListener(v -> finish());
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(INDEX, 0), false);
        root.addView(pager);

        if (getIntent().getBooleanExtra(SAVE, false)) {
            Button save = new Button(this);
            save.setText("保存");
            save.setOnClickListener(v -> save(urls.get(pager.getCurrentItem())));
            root.addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
    }

    private void save(final String url) {
        new Thread(() -> {
            String tip;
            try {
                File image = Glide.with(getApplicationContext()).asFile().load(url).submit().get();
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File target = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                try (BufferedSink sink = Okio.buffer(Okio.sink(target))) {
                    sink.writeAll(Okio.source(image));
                }
                tip = "已保存到 " + target.getPath();
            } catch (Exception e) {
                tip = "保存失败";
            }
            final String shown = tip;
            runOnUiThread(() -> Toast.makeText(this, shown, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
