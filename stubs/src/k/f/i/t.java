/*
 * Stand-in (see r): the form POST that r.o(path) returns; its parameters go in the body.
 */
package k.f.i;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class t extends r {
    t(String url) {
        super(url);
    }

    @Override
    Request request() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
