package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The stub server's in-memory data: the collections of the seed file, and what users did since
 * (logins, likes and collects, follows, carts, uploads, saved resumes).
 */
final class Store {
    final JSONObject db;
    private int nextId = 10000;

    /** login token -> UserID */
    final Map<String, Integer> sessions = new HashMap<>();
    /** mobile -> the SMS code last issued */
    final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat bind key -> WeChat code, until a mobile is bound */
    final Map<String, String> pendingBinds = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    /** stored files: path -> bytes */
    final Map<String, byte[]> files = new HashMap<>();
    /** "action:InfoType:InfoID" -> the users who turned it on */
    final Map<String, Set<Integer>> toggles = new HashMap<>();
    /** UserID -> the users they follow */
    final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** UserID -> the authors they asked to see fewer of (减少推荐) */
    final Map<Integer, Set<Integer>> fewer = new HashMap<>();
    /** UserID -> cart lines */
    final Map<Integer, JSONArray> carts = new HashMap<>();
    /** UserID -> saved resume parts */
    final Map<Integer, JSONObject> resumes = new HashMap<>();
    /** UserID -> circle class order */
    final Map<Integer, JSONArray> circleClassOrders = new HashMap<>();
    /** UserID -> reports made */
    final List<JSONObject> tipOffs = new ArrayList<>();

    private Store(JSONObject db) {
        this.db = db;
        // Likes and collects the seed starts with: {Action, InfoType, InfoID, UserID}.
        for (Object o : list("marks")) {
            JSONObject m = (JSONObject) o;
            toggle(m.getString("Action"), m.getIntValue("InfoType"), m.getIntValue("InfoID"), m.getIntValue("UserID"));
        }
    }

    static Store load(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("seed not found on the class path: " + resource);
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Store(JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JSONArray list(String name) {
        JSONArray list = db.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            db.put(name, list);
        }
        return list;
    }

    JSONObject find(String name, String idKey, int id) {
        for (Object o : list(name)) {
            JSONObject item = (JSONObject) o;
            if (item.getIntValue(idKey) == id) {
                return item;
            }
        }
        return null;
    }

    List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(name)) {
            if (test.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    int nextId() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    boolean isOn(String action, int infoType, int infoId, Integer userId) {
        Set<Integer> users = toggles.get(action + ":" + infoType + ":" + infoId);
        return userId != null && users != null && users.contains(userId);
    }

    /** Turns the user's mark on or off; true when it is on afterwards. */
    boolean toggle(String action, int infoType, int infoId, int userId) {
        Set<Integer> users = toggles.computeIfAbsent(action + ":" + infoType + ":" + infoId, k -> new HashSet<>());
        if (users.remove(userId)) {
            return false;
        }
        users.add(userId);
        return true;
    }

    /** The items of one InfoType the user has marked, most recent last. */
    List<Integer> marked(String action, int infoType, int userId) {
        List<Integer> ids = new ArrayList<>();
        String prefix = action + ":" + infoType + ":";
        for (Map.Entry<String, Set<Integer>> e : toggles.entrySet()) {
            if (e.getKey().startsWith(prefix) && e.getValue().contains(userId)) {
                ids.add(Integer.parseInt(e.getKey().substring(prefix.length())));
            }
        }
        ids.sort(Comparator.naturalOrder());
        return ids;
    }
}
