/*
 * Downloads a web page named by the intent's "url" extra, cuts it down to the article body and
 * shows it as styled text under a title from the "title" extra. loadArticle fetches on a new
 * thread, because network work may not run on the main thread, and hands the cleaned HTML back
 * through topBar.post, because views may only be touched on the main thread. The loading dialog
 * shown before the thread starts is dismissed on both the success and the failure path. An ad is
 * requested right after the load starts.
 */
package yue.jian.tianxia.activty;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import yue.jian.tianxia.R;
import yue.jian.tianxia.ad.BaseAdActivity;

public class ArticleDetailActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.result)
    TextView resultText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loadArticle(getIntent().getStringExtra("url"));

        loadAd();
    }

    private void loadArticle(final String url) {
        showLoading("正在查询...");
        new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    // This call blocks until the page is downloaded and parsed; an IOException
                    // from it goes to the failure tip instead of the text.
                    Document doc = Jsoup.connect(url).get();

                    // Only the inner HTML of elements with this class is kept. If several match,
                    // their contents are joined; if none match, the result is empty and an empty
                    // text is shown.
                    Elements data = doc.getElementsByClass("main_zhengw");
                    String result = data.html();

                    // The longer marker is tried first because the shorter one is its prefix, and
                    // searching for the shorter one alone could stop at an earlier stray match.
                    // Example: with the longer marker at index 800, the text becomes its first 800
                    // characters; with neither marker present, it is kept whole.
                    int idx = result.indexOf("小编精心推荐阅读");
                    if (idx == -1) {
                        idx = result.indexOf("小编精心推荐");
                    }

                    if (idx != -1) {
                        result = result.substring(0, idx);
                    }

                    // Anything from the first table body onward is also dropped, so a table after
                    // the article is cut away.
                    if (result.contains("<tbody>")) {
                        idx = result.indexOf("<tbody>");
                        if (idx != -1) {
                            result = result.substring(0, idx);
                        }
                    }

                    // Boilerplate is removed only after cutting, so it only affects the kept part.
                    // The full notice goes before the bare site name, since removing the name
                    // first would break the notice apart and leave its remainder in the text.
                    result = result.replace("本文为出国留学网编辑原创文章，版权归出国留学网所有，未经授权杜绝转载，违者追究法律责任。", "");
                    result = result.replace("出国留学网", "");
                    result = result.replace("www.liuxue86.com", "首页范文");

                    final String cleaned = result;
                    // Html.fromHtml turns the kept markup into styled text on the main thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            resultText.setText(Html.fromHtml(cleaned));
                        }
                    });
                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            showFailTip(topBar, "查询失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
