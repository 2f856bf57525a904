/* Part of the backend replacement (see BackendServer): one request's form fields and its caller. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class Req {
    final Store store;
    final String path;
    private final Map<String, List<String>> form;

    Req(Store store, String path, Map<String, List<String>> form) {
        this.store = store;
        this.path = path;
        this.form = form;
    }

    /** The field's value; "" when the app sent none (Retrofit leaves null fields out). */
    String str(String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    /** The field's value, or an "-2 参数错误" answer when it is missing or blank. */
    String need(String name) {
        String value = str(name).trim();
        if (value.isEmpty()) throw new ApiError("-2", "参数错误: " + name);
        return value;
    }

    List<String> list(String name) {
        List<String> values = form.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    int num(String name, int defaultValue) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The logged-in user the "token" field names; "101 未登录" when it names none. */
    JsonObject user() {
        return store.userByToken(str("token"));
    }
}
